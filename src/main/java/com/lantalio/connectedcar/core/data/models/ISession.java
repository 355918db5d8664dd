package com.lantalio.connectedcar.core.data.models;

import org.jose4j.jwt.NumericDate;

/**
 * The signed-in user's session: its expiry and the ids of the driver, vehicle and device it
 * belongs to.
 */
public interface ISession {

    String getDeviceId();

    void setDeviceId(String deviceId);

    String getDeviceSerialNo();

    void setDeviceSerialNo(String deviceSerialNo);

    String getDriverId();

    void setDriverId(String driverId);

    NumericDate getExpires();

    void setExpires(NumericDate expiry);

    boolean hasExpired();

    String getLicensePlate();

    void setLicensePlate(String licensePlate);

    String getVehicleId();

    void setVehicleId(String vehicleId);
}
