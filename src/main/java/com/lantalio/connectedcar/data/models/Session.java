/*
 * Persists the signed-in driver's tokens and vehicle, device and licence identifiers as a row that
 * the rest of the app reads through ISession. The newest row is treated as the current session.
 * Expiry is held as epoch seconds and converted to and from jose4j NumericDate at the interface
 * boundary. The two setValues-style methods merge only the non-null fields of an API response and
 * return this, so calls can be chained before saving.
 */
package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.api.models.VehicleLookupRequest;
import com.lantalio.connectedcar.api.models.TokenResponse;
import com.lantalio.connectedcar.core.data.models.ISession;

import org.jose4j.jwt.NumericDate;

/**
 * Stores the user's driving session.
 */
@SuppressWarnings("serial")
@Table(name = "sessions")
public class Session extends Model implements ISession {

    /**
     * The expiry date of the access token.
     */
    @Column(name = "expires")
    public Long expires = Long.valueOf(0);

    /**
     * The bearer access token.
     */
    @Column(name = "accessToken")
    public String accessToken;

    /**
     * The refresh token.
     */
    @Column(name = "refreshToken")
    public String refreshToken;

    /**
     * The user ID.
     */
    @Column(name = "driverId")
    public String driverId;

    /**
     * The vehicle ID.
     */
    @Column(name = "vehicleId")
    public String vehicleId;

    /**
     * The device ID.
     */
    @Column(name = "deviceId")
    public String deviceId;

    /**
     * The device serial code.
     */
    @Column(name = "deviceSerialNo")
    public String deviceSerialNo;

    /**
     * The user vehicle license plate.
     */
    @Column(name = "licensePlate")
    public String licensePlate;

    /**
     * Whether the user has confirmed their personal details.
     */
    @Column(name = "hasConfirmedDetails")
    public Boolean hasConfirmedDetails;

    public static Session getCurrentSession() {
        // Sorting by the row Id in descending order makes the most recently inserted session win
        // when several rows exist.
        return new Select().from(Session.class).orderBy("Id DESC")
                .executeSingle();
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    @Override
    public String getDriverId() {
        return driverId;
    }

    @Override
    public NumericDate getExpires() {
        // The stored value is treated as seconds since the epoch, matching what setExpires writes.
        return NumericDate.fromSeconds(expires.longValue());
    }

    @Override
    public String getLicensePlate() {
        return licensePlate;
    }

    @Override
    public String getVehicleId() {
        return vehicleId;
    }

    @Override
    public boolean hasExpired() {
        // Because expires defaults to 0, a session whose expiry was never set reads as expired.
        final NumericDate expires = getExpires();
        final NumericDate currentTime = NumericDate.now();

        // The comparison is strict, so an expiry exactly equal to the current second does not yet
        // count as expired.
        return expires.isBefore(currentTime);
    }

    @Override
    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void setDeviceSerialNo(final String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    @Override
    public void setDriverId(final String driverId) {
        this.driverId = driverId;
    }

    @Override
    public void setExpires(final NumericDate expiry) {
        // NumericDate values are in seconds, so the column keeps seconds and not milliseconds.
        expires = Long.valueOf(expiry.getValue());
    }

    @Override
    public void setLicensePlate(final String licensePlate) {
        this.licensePlate = licensePlate;
    }

    /**
     * A null response or null token leaves the existing value untouched, so a response carrying
     * only a new access token keeps the old refresh token.
     */
    public Session setTokensFrom(final TokenResponse tokenResponse) {
        if (tokenResponse != null) {
            if (tokenResponse.accessToken != null) {
                this.accessToken = tokenResponse.accessToken;
            }

            if (tokenResponse.refreshToken != null) {
                this.refreshToken = tokenResponse.refreshToken;
            }
        }

        return this;
    }

    /**
     * Copies only the non-null identifiers through the setters; the device serial number is never
     * taken from this request.
     */
    public Session setValuesFrom(final VehicleLookupRequest vehicleLookupRequest) {
        if (vehicleLookupRequest != null) {
            if (vehicleLookupRequest.deviceId != null) {
                this.setDeviceId(vehicleLookupRequest.deviceId);
            }
            if (vehicleLookupRequest.vehicleId != null) {
                this.setVehicleId(vehicleLookupRequest.vehicleId);
            }
            if (vehicleLookupRequest.driverId != null) {
                this.setDriverId(vehicleLookupRequest.driverId);
            }
            if (vehicleLookupRequest.licensePlate != null) {
                this.setLicensePlate(vehicleLookupRequest.licensePlate);
            }
        }

        return this;
    }

    @Override
    public void setVehicleId(final String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
