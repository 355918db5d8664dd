/*
 * Keeps one "vehicles" row per vehicleId, built from server Vehicle2 records. Connection status
 * and fuel level do not come from that record, so parseDto copies them from the row already stored
 * for the same id. updateFuelLevel accepts readings only from 0 to 100 and stores them with a
 * timestamp, and hasValidFuelLevel decides whether a stored reading is recent enough to use. A
 * write of a new fuel level first reloads the stored connection status, so that status is saved
 * again unchanged.
 */
package com.lantalio.connectedcar.data.models;

import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.api.models.data.Vehicle2;

import java.util.Date;

@Table(name = "vehicles")
public class Vehicle
        extends Model {

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // static properties and methods
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final long FUEL_LEVEL_CACHE_VALIDITY = 0L;
    public static final float FULL_FUEL_LEVEL = 100f;
    public static final float EMPTY_FUEL_LEVEL = 0f;
    /**
     * Sentinel for "no reading"; hasValidFuelLevel rejects this value and anything below it.
     */
    public static final float NO_FUEL_LEVEL = -1f;

    /**
     * A null or empty id returns null without querying; otherwise executeSingle gives the first
     * matching row or null.
     */
    public static Vehicle getVehicleForId(final String vehicleId) {
        if (TextUtils.isEmpty(vehicleId)) {
            return null;
        }

        return new Select()
                .from(Vehicle.class)
                .where("vehicleId = ?", vehicleId)
                .executeSingle();
    }

    /**
     * vehicle must not be null; when a stored row exists both fuel fields are overwritten, even
     * with null values.
     */
    public static void importCachedFuelLevelIfAvailableInto(final Vehicle vehicle) {

        final Vehicle cachedVehicle = Vehicle.getVehicleForId(vehicle.vehicleId);

        if (cachedVehicle != null) {
            vehicle.fuelLevel = cachedVehicle.fuelLevel;
            vehicle.fuelLevelTimestamp = cachedVehicle.fuelLevelTimestamp;
        }
    }

    /**
     * Same lookup as the fuel import, but it copies only isConnected and isDriving.
     */
    private static void importCachedStatusIfAvailableInto(final Vehicle vehicle) {

        final Vehicle cachedVehicle = Vehicle.getVehicleForId(vehicle.vehicleId);

        if (cachedVehicle != null) {

            vehicle.isConnected = cachedVehicle.isConnected;
            vehicle.isDriving = cachedVehicle.isDriving;
        }
    }

    public static Vehicle parseDto(final Vehicle2 vehicleDto) {
        if (vehicleDto == null) {
            return null;
        }

        final Vehicle vehicle = new Vehicle();

        vehicle.vehicleId = vehicleDto.id;
        vehicle.batteryStatus = vehicleDto.batteryStatus;
        vehicle.licensePlate = vehicleDto.licensePlate;
        vehicle.make = vehicleDto.make;
        vehicle.model = vehicleDto.model;
        vehicle.variant = vehicleDto.variant;
        // Both dates record the device time at parse time, not a time taken from the server
        // record.
        vehicle.lastUpdatedDate = new Date();
        vehicle.batteryStatusLastUpdatedDate = new Date();
        vehicle.modelYear = vehicleDto.modelYear;
        vehicle.name = vehicleDto.name;
        vehicle.engineType = vehicleDto.engineType;
        vehicle.odometer = vehicleDto.odometer;
        vehicle.odometerType = vehicleDto.odometerType;
        vehicle.seedOdometer = vehicleDto.seedOdometer;
        vehicle.seedOdometerTimestamp = vehicleDto.seedOdometerTimestamp;

        // Each import runs its own query for the same vehicleId, so parsing costs two lookups when
        // a stored row exists.
        Vehicle.importCachedStatusIfAvailableInto(vehicle);
        Vehicle.importCachedFuelLevelIfAvailableInto(vehicle);

        return vehicle;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // instance properties and methods
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    @Column(name = "vehicleId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String vehicleId;

    @Column(name = "licensePlate")
    public String licensePlate;

    @Column(name = "batteryStatus")
    public String batteryStatus;

    @Column(name = "lastUpdated")
    public Date lastUpdatedDate;

    @Column(name = "batteryStatusLastUpdatedDate")
    public Date batteryStatusLastUpdatedDate;

    @Column(name = "make")
    public String make;

    @Column(name = "model")
    public String model;

    @Column(name = "variant")
    public String variant;

    @Column(name = "modelYear")
    public Integer modelYear;

    @Column(name = "engineType")
    public String engineType;

    @Column(name = "odometer")
    public Integer odometer;

    @Column(name = "odometerType")
    public Integer odometerType;

    @Column(name = "seedOdometer")
    public Integer seedOdometer;

    @Column(name = "seedOdometerTimestamp")
    public Date seedOdometerTimestamp;

    // Custom name
    @Column(name = "name")
    public String name;

    // Vehicle status values
    @Column(name = "isConnected")
    public Boolean isConnected;

    @Column(name = "isDriving")
    public Boolean isDriving;

    // Fuel level cache
    @Column(name = "fuelLevel")
    public Float fuelLevel = NO_FUEL_LEVEL;
    @Column(name = "fuelLevelTimestamp")
    public Date fuelLevelTimestamp;

    /**
     * validCacheInterval is in seconds, for example 300 at 12:00:00 gives a cutoff of 11:55:00, so
     * a reading from 11:56 is valid and one from 11:54 or one without a timestamp is not.
     */
    public boolean hasValidFuelLevel(final long validCacheInterval) {
        if (fuelLevel == null) { return false; }
        if (fuelLevel.floatValue() <= NO_FUEL_LEVEL) { return false; }

        final Date now = new Date();
        final Date oldestValidTimestamp = new Date(now.getTime() - validCacheInterval * 1000);
        return (fuelLevelTimestamp != null && fuelLevelTimestamp.after(oldestValidTimestamp));
    }

    /**
     * Readings outside 0 to 100, such as 120 or -1, are ignored completely: nothing is changed or
     * saved.
     */
    public void updateFuelLevel(final float newLevel, final Date timestamp) {
        if (newLevel >= EMPTY_FUEL_LEVEL && newLevel <= FULL_FUEL_LEVEL) {
            fuelLevelTimestamp = timestamp;
            fuelLevel = Float.valueOf(newLevel);
            // the connection status may have been stored while the fuel level was fetched
            synchronized (Vehicle.class) {
                importCachedStatusIfAvailableInto(this);
                save();
            }
        }
    }
}
