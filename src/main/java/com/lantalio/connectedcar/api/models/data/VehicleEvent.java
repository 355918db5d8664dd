/*
 * One vehicle event as Moshi parses it: where it happened, its type and description, its reported
 * and device timestamps, and its name/value attributes.
 */
package com.lantalio.connectedcar.api.models.data;

import com.squareup.moshi.Json;

import java.util.Date;
import java.util.List;

public class VehicleEvent {
    @Json(name = "location")
    public Coordinates location = null;
    @Json(name = "type")
    public String type = null;
    @Json(name = "description")
    public String description = null;
    @Json(name = "reportedTimestamp")
    public Date reportedTimestamp = null;
    @Json(name = "deviceTimestamp")
    public Date deviceTimestamp = null;
    @Json(name = "attributes")
    public List<EventAttribute> attributes = null;
}
