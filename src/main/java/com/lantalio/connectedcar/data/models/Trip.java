/*
 * Converts a server trip record into a row of the "trips" table and offers helpers that read and
 * store it. parseDto rejects records that lack an id, a start or end time or a distance, or whose
 * end is before their start, copies the remaining fields and builds the nested Score, Location and
 * Address models. getFinalDistance and getFinalDuration give callers a usable value or a -1
 * sentinel. saveWithChildren writes the nested models before the trip row. equals and hashCode
 * cover the Model identity and every column field, so they stay consistent with each other.
 */
package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.lantalio.connectedcar.api.models.data.Trip2;
import com.lantalio.connectedcar.helpers.data.ObjectUtils;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Duration;

@Table(name = "trips")
public class Trip
        extends Model
        implements Cloneable {

    /**
     * Saving a trip whose tripId already exists replaces the old row instead of failing, so
     * re-importing the same trip overwrites it.
     */
    @Column(name = "tripId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String tripId;

    @Column(name = "vehicleId")
    public String vehicleId;

    @Column(name = "complete")
    public Boolean complete;

    @Column(name = "startTimestamp")
    public Date startTimestamp;

    @Column(name = "endTimestamp")
    public Date endTimestamp;

    @Column(name = "duration")
    public Long duration;

    @Column(name = "labels")
    public String labels;

    @Column(name = "distance")
    public Double distance;

    @Column(name = "startOdometer")
    public Integer startOdometer;

    @Column(name = "endOdometer")
    public Integer endOdometer;

    @Column(name = "numberOfHarshBrakes")
    public Integer numberOfHarshBrakes;

    @Column(name = "numberOfHarshAccelerations")
    public Integer numberOfHarshAccelerations;

    @Column(name = "averageSpeed")
    public Double averageSpeed;

    /**
     * Stored as a reference to a Score row; under SQL CASCADE, deleting or updating the referenced
     * score row also deletes or updates this trip row.
     */
    @Column(name = "score",
            onUpdate = Column.ForeignKeyAction.CASCADE,
            onDelete = Column.ForeignKeyAction.CASCADE)
    public Score score;

    @Column(name = "idleTime")
    public Double idleTime;

    @Column(name = "maximumSpeed")
    public Double maximumSpeed;

    @Column(name = "readingCount")
    public Integer readingCount;

    @Column(name = "overSpeed")
    public Integer overSpeed;

    @Column(name = "restingBatteryVoltage")
    public Double restingBatteryVoltage;

    @Column(name = "minimumBatteryVoltage")
    public Double minimumBatteryVoltage;

    @Column(name = "routeGeometry")
    public String routeGeometry;

    @Column(name = "fuelConsumption")
    public Double fuelConsumption;

    @Column(name = "engineTimeToStart")
    public Integer engineTimeToStart;

    @Column(name = "startLocation",
            onUpdate = Column.ForeignKeyAction.CASCADE,
            onDelete = Column.ForeignKeyAction.CASCADE)
    public Location startLocation;

    @Column(name = "endLocation",
            onUpdate = Column.ForeignKeyAction.CASCADE,
            onDelete = Column.ForeignKeyAction.CASCADE)
    public Location endLocation;

    @Column(name = "startAddress",
            onUpdate = Column.ForeignKeyAction.CASCADE,
            onDelete = Column.ForeignKeyAction.CASCADE)
    public Address startAddress;

    @Column(name = "endAddress",
            onUpdate = Column.ForeignKeyAction.CASCADE,
            onDelete = Column.ForeignKeyAction.CASCADE)
    public Address endAddress;

    @Column(name = "isValidTrip")
    public Boolean isValidTrip;

    /**
     * Returns null, not a partial trip, for a null record, a missing id, start, end or distance,
     * or an end before the start; equal start and end times pass. isValidTrip needs a non-zero
     * duration and a distance whose integer part is non-zero, so a duration of 0 or a distance of
     * 0.4 gives false while 1.2 gives true.
     */
    public static Trip parseDto(Trip2 tripDto) {
        Trip trip = null;
        if (tripDto != null && tripDto.id != null && tripDto.startTimestamp != null) {
            // If no end time, drop invalid trip
            if (tripDto.endTimestamp == null) {
                return null;
            }
            // If no distance, drop invalid trip
            if (tripDto.distance == null) {
                return null;
            }
            // Both timestamps are non-null here, so wrapping them in Joda DateTime cannot fail on
            // null before the ordering check.
            DateTime endTstmp = new DateTime(tripDto.endTimestamp);
            DateTime startTstmp = new DateTime(tripDto.startTimestamp);
            if (endTstmp.isBefore(startTstmp)) {
                return null;
            }

            trip = new Trip();

            trip.tripId = tripDto.id;
            trip.vehicleId = tripDto.vehicleId;
            trip.complete = tripDto.complete;
            trip.startTimestamp = tripDto.startTimestamp;
            trip.endTimestamp = tripDto.endTimestamp;
            trip.duration = tripDto.duration;
            trip.labels = tripDto.labels;
            // distance was checked for null above, so unboxing here is safe from a null value.
            trip.distance = tripDto.distance.doubleValue();
            trip.startOdometer = tripDto.startOdometer;
            trip.endOdometer = tripDto.endOdometer;
            trip.numberOfHarshBrakes = tripDto.numberOfHarshBrakes;
            trip.numberOfHarshAccelerations = tripDto.numberOfHarshAccelerations;
            trip.averageSpeed = tripDto.averageSpeed;
            // Nested models are built here but not saved; saveWithChildren has to write them
            // before the trip row.
            trip.score = Score.parseDto(tripDto.score);
            trip.idleTime = tripDto.idleTime;
            trip.maximumSpeed = tripDto.maximumSpeed;
            trip.readingCount = tripDto.readingCount;
            trip.overSpeed = tripDto.overSpeed;
            trip.restingBatteryVoltage = tripDto.restingBatteryVoltage;
            trip.minimumBatteryVoltage = tripDto.minimumBatteryVoltage;
            trip.fuelConsumption = tripDto.fuelConsumption;
            // Narrows the value to an Integer with intValue and keeps null as null instead of
            // unboxing it.
            trip.engineTimeToStart = tripDto.engineTimeToStart != null ? tripDto.engineTimeToStart.intValue() : null;
            trip.startLocation = Location.parseDto(tripDto.startLocation);
            trip.endLocation = Location.parseDto(tripDto.endLocation);
            trip.startAddress = Address.parseDto(tripDto.startAddress);
            trip.endAddress = Address.parseDto(tripDto.endAddress);
            trip.routeGeometry = tripDto.routeGeometry;

            // a trip is valid only with a non-zero duration and distance
            trip.isValidTrip = (tripDto.duration != null
                    && tripDto.duration.longValue() != 0l
                    && tripDto.distance != null
                    && tripDto.distance.intValue() != 0);
        }
        return trip;
    }

    /**
     * Delegates to the superclass clone and only narrows the return type to Trip.
     */
    @Override
    public Trip clone()
            throws CloneNotSupportedException {
        return (Trip) super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a plain Trip.
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Model's own equality must also hold before any column is compared.
        if (!super.equals(obj)) {
            return false;
        }
        Trip other = (Trip) obj;
        // Compares every column field, each through ObjectUtils.equal; a new column has to be
        // added here and in hashCode together.
        return ObjectUtils.equal(this.tripId, other.tripId) &&
                ObjectUtils.equal(this.vehicleId, other.vehicleId) &&
                ObjectUtils.equal(this.complete, other.complete) &&
                ObjectUtils.equal(this.startTimestamp, other.startTimestamp) &&
                ObjectUtils.equal(this.endTimestamp, other.endTimestamp) &&
                ObjectUtils.equal(this.duration, other.duration) &&
                ObjectUtils.equal(this.labels, other.labels) &&
                ObjectUtils.equal(this.distance, other.distance) &&
                ObjectUtils.equal(this.startOdometer, other.startOdometer) &&
                ObjectUtils.equal(this.endOdometer, other.endOdometer) &&
                ObjectUtils.equal(this.numberOfHarshBrakes, other.numberOfHarshBrakes) &&
                ObjectUtils.equal(this.numberOfHarshAccelerations, other.numberOfHarshAccelerations) &&
                ObjectUtils.equal(this.averageSpeed, other.averageSpeed) &&
                ObjectUtils.equal(this.score, other.score) &&
                ObjectUtils.equal(this.idleTime, other.idleTime) &&
                ObjectUtils.equal(this.maximumSpeed, other.maximumSpeed) &&
                ObjectUtils.equal(this.readingCount, other.readingCount) &&
                ObjectUtils.equal(this.overSpeed, other.overSpeed) &&
                ObjectUtils.equal(this.restingBatteryVoltage, other.restingBatteryVoltage) &&
                ObjectUtils.equal(this.minimumBatteryVoltage, other.minimumBatteryVoltage) &&
                ObjectUtils.equal(this.routeGeometry, other.routeGeometry) &&
                ObjectUtils.equal(this.fuelConsumption, other.fuelConsumption) &&
                ObjectUtils.equal(this.engineTimeToStart, other.engineTimeToStart) &&
                ObjectUtils.equal(this.startLocation, other.startLocation) &&
                ObjectUtils.equal(this.endLocation, other.endLocation) &&
                ObjectUtils.equal(this.startAddress, other.startAddress) &&
                ObjectUtils.equal(this.endAddress, other.endAddress) &&
                ObjectUtils.equal(this.isValidTrip, other.isValidTrip);
    }

    /**
     * Returns the stored distance, or -1 if it is missing or not positive
     */
    public double getFinalDistance() {
        // A stored 0.0 or a negative value gives -1.0, so callers can test the result with < 0
        // instead of handling null.
        if (this.distance == null || this.distance <= 0) {
            return -1.0;
        }
        return this.distance.doubleValue();
    }

    /**
     * Returns the stored duration, or one computed from the timestamps if the stored field is not suitable,
     * or -1 if neither is available
     */
    public long getFinalDuration() {
        // Falls back to the timestamps when the stored duration is null, zero or negative.
        if (this.duration == null || this.duration <= 0) {

            if (this.startTimestamp != null && this.endTimestamp != null) {
                DateTime startTS = new DateTime(this.startTimestamp);
                DateTime endTS = new DateTime(this.endTimestamp);

                // Joda measures the interval in milliseconds, for example 10:00:00 to 10:15:00
                // gives 900000; an end before the start gives a negative result.
                Duration dur = new Duration(startTS, endTS);
                return dur.getMillis();
            }
            // -1 is returned only when the stored duration is unusable and at least one timestamp
            // is missing.
            return -1;
        }

        return this.duration.longValue();
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, plus Model's hash, so equal trips get equal
        // hashes.
        return ObjectUtils.hash(super.hashCode(),
                this.tripId,
                this.vehicleId,
                this.complete,
                this.startTimestamp,
                this.endTimestamp,
                this.duration,
                this.labels,
                this.distance,
                this.startOdometer,
                this.endOdometer,
                this.numberOfHarshBrakes,
                this.numberOfHarshAccelerations,
                this.averageSpeed,
                this.score,
                this.idleTime,
                this.maximumSpeed,
                this.readingCount,
                this.overSpeed,
                this.restingBatteryVoltage,
                this.minimumBatteryVoltage,
                this.routeGeometry,
                this.fuelConsumption,
                this.engineTimeToStart,
                this.startLocation,
                this.endLocation,
                this.startAddress,
                this.endAddress,
                this.isValidTrip);
    }

    /**
     * Saves all nested models first and saves this trip only if none of them failed
     */
    public void saveWithChildren() {

        // Every present child is saved even after an earlier one fails; the flag only decides
        // whether the trip row is written.
        boolean failed = false;

        if (this.score != null) {
            final Long scoreId = this.score.save();
            // A save result of -1 is treated as a failed write.
            if (scoreId == -1) {
                failed = true;
            }
        }

        if (this.startAddress != null) {
            final Long startAddressId = this.startAddress.save();
            if (startAddressId == -1) {
                failed = true;
            }
        }

        if (this.endAddress != null) {
            final Long endAddressId = this.endAddress.save();
            if (endAddressId == -1) {
                failed = true;
            }
        }

        if (this.startLocation != null) {
            final Long startLocationId = this.startLocation.save();
            if (startLocationId == -1) {
                failed = true;
            }
        }

        if (this.endLocation != null) {
            final Long endLocationId = this.endLocation.save();
            if (endLocationId == -1) {
                failed = true;
            }
        }

        // When a child fails the trip row is skipped, but children that were already saved stay in
        // the database.
        if (failed) {
            return;
        }

        // Saved last, once each present child has been written.
        this.save();
    }

    /**
     * Carries only a labels value, the single field this type sends for a partial trip update.
     */
    public static class TripPatch {

        String labels;

        public TripPatch(String labels) {
            this.labels = labels;
        }
    }
}
