/*
 * A Moshi-mapped request body with device type, token and group names; @Json gives the snake_case
 * keys used in the JSON.
 */
package com.lantalio.connectedcar.core.helpers.pushes.models;

import com.squareup.moshi.Json;

import java.util.List;

public class DeviceRegistrationRequest {

    @Json(name = "device_type")
    public String deviceType = null;

    @Json(name = "device_token")
    public String deviceToken = null;

    @Json(name = "groups")
    public List<String> groups = null;
}
