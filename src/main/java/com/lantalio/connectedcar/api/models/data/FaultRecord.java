/*
 * One reported fault as Moshi parses it: its codes, descriptions, recommendation, timestamps,
 * first odometer reading and the trip and device it belongs to. Every field is a reference type,
 * so a missing key stays null rather than becoming zero or false.
 */
package com.lantalio.connectedcar.api.models.data;

import com.squareup.moshi.Json;

import java.util.Date;

public class FaultRecord {
    @Json(name = "id")
    public String id = null;
    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi instance that parses these
     * Date fields needs one registered.
     */
    @Json(name = "reportedTimestamp")
    public Date reportedTimestamp = null;
    @Json(name = "deviceTimestamp")
    public Date deviceTimestamp = null;
    @Json(name = "code")
    public String code = null;
    @Json(name = "classCode")
    public String classCode = null;
    @Json(name = "classDescription")
    public String classDescription = null;
    @Json(name = "description")
    public String description = null;
    @Json(name = "extendedDescription")
    public String extendedDescription = null;
    @Json(name = "recommendationCode")
    public String recommendationCode = null;
    @Json(name = "recommendationDescription")
    public String recommendationDescription = null;
    @Json(name = "faultType")
    public String faultType = null;
    @Json(name = "faultNumber")
    public String faultNumber = null;
    @Json(name = "mismatched")
    public Boolean mismatched = null;
    @Json(name = "firstReportedTimestamp")
    public Date firstReportedTimestamp = null;
    @Json(name = "tripId")
    public String tripId = null;
    @Json(name = "deviceId")
    public String deviceId = null;
    @Json(name = "isCurrent")
    public Boolean isCurrent = null;
    @Json(name = "firstReportedOdometer")
    public Double firstReportedOdometer = null;
}
