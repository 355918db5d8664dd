package com.lantalio.connectedcar.api.authenticationmanager;

import org.jose4j.jwt.consumer.JwtContext;
import org.jose4j.jwt.consumer.NumericDateValidator;

public class ExpirationOverrideParser extends NumericDateValidator {

    private boolean expiryEnforced = true;

    @Override
    public org.jose4j.jwt.consumer.ErrorCodeValidator.Error a(JwtContext token) throws org.jose4j.jwt.MalformedClaimException {

        if (!expiryEnforced) {
            token.getJwtClaims().a(org.jose4j.jwt.NumericDate.fromSeconds(0L));
        }

        return super.a(token);
    }

    public void disableExpiry() {
        expiryEnforced = false;
    }
}
