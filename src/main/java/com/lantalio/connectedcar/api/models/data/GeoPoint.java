/*
 * A located point with accuracy, validity and two timestamps, used by Device2 and PostalAddress.
 */
package com.lantalio.connectedcar.api.models.data;

import java.util.Date;

public class GeoPoint {

    @com.squareup.moshi.Json(name = "latitude")
    public Double latitude;

    @com.squareup.moshi.Json(name = "longitude")
    public Double longitude;

    /**
     * Integer here, while Coordinates keeps accuracy as a string, so payloads for the two types
     * are not interchangeable.
     */
    @com.squareup.moshi.Json(name = "accuracy")
    public Integer accuracy;

    @com.squareup.moshi.Json(name = "validity")
    public Double validity;

    @com.squareup.moshi.Json(name = "locationTimestamp")
    public Date locationTimestamp;

    @com.squareup.moshi.Json(name = "reportedTimestamp")
    public Date reportedTimestamp;
}
