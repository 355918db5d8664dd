/*
 * Completes a session from the claims in its own access token rather than from the network. The
 * injected JwtConsumer parses and validates the token. Selected string claims and the expiration
 * time are copied onto the session, which is then saved in a transaction. Any parse, validation or
 * claim-type error returns false without completing the promise, leaving that to the caller.
 */
package com.lantalio.connectedcar.api.authenticationmanager;

import android.database.sqlite.SQLiteException;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.ErrorInformation;
import com.lantalio.connectedcar.data.models.Session;

public class TokenSessionAuthenticator implements SessionAuthenticator {

    private final org.jose4j.jwt.consumer.JwtConsumer tokenParser;

    public TokenSessionAuthenticator(org.jose4j.jwt.consumer.JwtConsumer tokenParser) {
        this.tokenParser = tokenParser;
    }

    /**
     * Nothing to set up, since this authenticator makes no HTTP calls.
     */
    @Override
    public void initialize(RetrofitProvider retrofit) {

    }

    @Override
    public boolean authenticate(Session session, TypedResultPromise<AuthenticationManager.AuthenticationResult, ErrorInformation> promise) {

        org.jose4j.jwt.consumer.JwtContext jwt;
        org.jose4j.jwt.JwtClaims claims;

        try {
            // process throws InvalidJwtException when parsing fails or the consumer's validation
            // rules reject the token.
            jwt = tokenParser.process(session.accessToken);
        } catch (org.jose4j.jwt.consumer.InvalidJwtException e) {
            return false;
        }

        claims = jwt.getJwtClaims();

        try {
            // Each claim is copied only when present, so a missing claim keeps the session's
            // current value; a claim that is not a string raises MalformedClaimException.
            String driverId = claims.getClaimValue("DriverId", String.class);
            if (driverId != null) {
                session.setDriverId(driverId);
            }

            String vehicleId = claims.getClaimValue("VehicleId", String.class);
            if (vehicleId != null) {
                session.setVehicleId(vehicleId);
            }

            String deviceId = claims.getClaimValue("DeviceId", String.class);
            if (deviceId != null) {
                session.setDeviceId(deviceId);
            }

            String deviceSerialNumber = claims.getClaimValue("DeviceSerialNumber", String.class);
            if (deviceSerialNumber != null) {
                session.setDeviceSerialNo(deviceSerialNumber);
            }

            // The token's exp claim, when present, replaces the expiry set earlier from expiresIn.
            org.jose4j.jwt.NumericDate expiration = claims.getExpirationTime();
            if (expiration != null) {
                session.setExpires(expiration);
            }

        } catch (org.jose4j.jwt.MalformedClaimException e) {
            return false;
        }

        // A save that throws skips setTransactionSuccessful, so endTransaction rolls back.
        ActiveAndroid.beginTransaction();
        try {
            session.save();
            ActiveAndroid.setTransactionSuccessful();
        } catch (SQLiteException e) {
            return false;
        } finally {
            ActiveAndroid.endTransaction();
        }

        return true;
    }
}
