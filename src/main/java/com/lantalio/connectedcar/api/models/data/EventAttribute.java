/*
 * A description, name and value triple attached to a vehicle event; absent keys stay null.
 */
package com.lantalio.connectedcar.api.models.data;

import com.squareup.moshi.Json;

public class EventAttribute {
    @Json(name = "description")
    public String description = null;
    @Json(name = "name")
    public String name = null;
    @Json(name = "value")
    public String value = null;
}
