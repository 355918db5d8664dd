package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.lantalio.connectedcar.api.models.data.Coordinates;
import com.lantalio.connectedcar.api.models.data.GeoPoint;

import java.util.Date;

/**
 * Contains information relating to the geographic location of an event.
 */
@SuppressWarnings("serial")
@Table(name = "locations")
public class Location extends Model {

    /**
     * The latitude.
     */
    @Column(name = "latitude")
    public Double latitude;

    /**
     * The longitude.
     */
    @Column(name = "longitude")
    public Double longitude;

    /**
     * The accuracy of the reading.
     */
    @Column(name = "accuracy")
    public String accuracy;

    /**
     * The validity of the location reading.
     */
    @Column(name = "validity")
    public String validity;

    /**
     * The time the location data was collected.
     */
    @Column(name = "locationTimestamp")
    public Date locationTimestamp;

    /**
     * The time the location data was reported.
     */
    @Column(name = "reportedTimestamp")
    public Date reportedTimestamp;

    /**
     * Default constructor.
     */
    public Location() {
        super();
    }

    /**
     * Parses a local Location model object from a {@link GeoPoint} DTO.
     *
     * @param geoPoint
     *            a {@link GeoPoint} DTO
     * @return the local Location model object
     */
    public static Location parseDto(final GeoPoint geoPoint) {
        if (geoPoint == null) {
            return null;
        }

        if (geoPoint.latitude == null || geoPoint.longitude == null) {
            return null;
        }

        if (geoPoint.latitude.doubleValue() == 0.0
                && geoPoint.longitude.doubleValue() == 0.0) {
            return null;
        }

        final Location location = new Location();

        location.latitude = geoPoint.latitude;
        location.longitude = geoPoint.longitude;

        if (geoPoint.accuracy != null) {
            location.accuracy = Integer.toString(geoPoint.accuracy.intValue());
        }

        if (geoPoint.validity != null) {
            location.validity = Double.toString(geoPoint.validity.doubleValue());
        }

        location.locationTimestamp = geoPoint.locationTimestamp;
        location.reportedTimestamp = geoPoint.reportedTimestamp;

        return location;
    }

    public static Location parseDto(final Coordinates coordinates) {
        if (coordinates == null) {
            return null;
        }

        if (coordinates.latitude == null || coordinates.longitude == null) {
            return null;
        }

        final Location location = new Location();

        location.latitude = coordinates.latitude;
        location.longitude = coordinates.longitude;
        location.accuracy = coordinates.accuracy;
        location.validity = coordinates.validity;

        return location;
    }
}
