/*
 * A Moshi model holding a single id under the JSON key "id"; registration replies use it for
 * device entries.
 */
package com.lantalio.connectedcar.core.helpers.pushes.models;

import com.squareup.moshi.Json;

public class UserIdRequest {
    @Json(name = "id")
    public String id = null;

}
