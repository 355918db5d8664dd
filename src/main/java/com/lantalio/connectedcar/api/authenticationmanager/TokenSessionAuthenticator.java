package com.lantalio.connectedcar.api.authenticationmanager;

import android.database.sqlite.SQLiteException;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.ErrorInformation;
import com.lantalio.connectedcar.data.models.Session;

public class TokenSessionAuthenticator implements SessionAuthenticator {

    private final org.b.h.a.i tokenParser;

    public TokenSessionAuthenticator(org.b.h.a.i tokenParser) {
        this.tokenParser = tokenParser;
    }

    @Override
    public void initialize(RetrofitProvider retrofit) {

    }

    @Override
    public boolean authenticate(Session session, TypedResultPromise<AuthenticationManager.AuthenticationResult, ErrorInformation> promise) {

        org.b.h.a.k jwt;
        org.b.h.b_2 claims;

        try {
            jwt = tokenParser.a(session.accessToken);
        } catch (org.b.h.a.c_2 e) {
            return false;
        }

        claims = jwt.a();

        try {
            String driverId = claims.a("DriverId", String.class);
            if (driverId != null) {
                session.setDriverId(driverId);
            }

            String vehicleId = claims.a("VehicleId", String.class);
            if (vehicleId != null) {
                session.setVehicleId(vehicleId);
            }

            String deviceId = claims.a("DeviceId", String.class);
            if (deviceId != null) {
                session.setDeviceId(deviceId);
            }

            String deviceSerialNumber = claims.a("DeviceSerialNumber", String.class);
            if (deviceSerialNumber != null) {
                session.setDeviceSerialNo(deviceSerialNumber);
            }

            org.b.h.d_2 expiration = claims.e();
            if (expiration != null) {
                session.setExpires(expiration);
            }

        } catch (org.b.h.c_2 e) {
            return false;
        }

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
