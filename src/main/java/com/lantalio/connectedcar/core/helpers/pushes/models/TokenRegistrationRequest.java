/*
 * A Moshi-mapped request body carrying only the device type and token, under snake_case JSON keys.
 */
package com.lantalio.connectedcar.core.helpers.pushes.models;

import com.squareup.moshi.Json;

public class TokenRegistrationRequest {

    @Json(name = "device_type")
    public String deviceType = null;

    @Json(name = "device_token")
    public String deviceToken = null;
}
