/*
 * One installation step: its text and an image reference, both nullable.
 */
package com.lantalio.connectedcar.api.models.data;

import com.squareup.moshi.Json;

public class InstallStep {
    @Json(name = "text")
    public String text = null;
    @Json(name = "image")
    public String image = null;
}
