/*
 * A Moshi-mapped registration reply: the user id, devices as id-only objects, and groups kept as
 * untyped values.
 */
package com.lantalio.connectedcar.core.helpers.pushes.models;

import com.squareup.moshi.Json;

import java.util.List;

public class DeviceRegistrationResponse {
    @Json(name = "user_id")
    public String userId = null;

    @Json(name = "devices")
    public List<UserIdRequest> devices = null;

    /**
     * With Object as the element type, each group is decoded as whatever JSON value arrives, with
     * no fixed shape.
     */
    @Json(name = "groups")
    public List<Object> groups = null;
}
