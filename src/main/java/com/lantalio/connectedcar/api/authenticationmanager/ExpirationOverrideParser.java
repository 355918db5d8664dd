/*
 * A jose4j date validator that, once disableExpiry has been called, overwrites the token's
 * expiration claim with second 0 of the Unix epoch before running the inherited date checks.
 */
package com.lantalio.connectedcar.api.authenticationmanager;

import org.jose4j.jwt.consumer.JwtContext;
import org.jose4j.jwt.consumer.NumericDateValidator;

public class ExpirationOverrideParser extends NumericDateValidator {

    /**
     * Starts true; only disableExpiry changes it, and nothing sets it back.
     */
    private boolean expiryEnforced = true;

    @Override
    public org.jose4j.jwt.consumer.ErrorCodeValidator.Error validate(JwtContext token) throws org.jose4j.jwt.MalformedClaimException {

        if (!expiryEnforced) {
            token.getJwtClaims().setExpirationTime(org.jose4j.jwt.NumericDate.fromSeconds(0L));
        }

        return super.validate(token);
    }

    public void disableExpiry() {
        expiryEnforced = false;
    }
}
