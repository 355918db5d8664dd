/*
 * One string per key from mdpi through xxxhdpi; any key missing from the payload stays null, so
 * code picking one must handle absent entries.
 */
package com.lantalio.connectedcar.api.models.data;

public class ImagePaths {
    
    @com.squareup.moshi.Json(name = "mdpi")
    public String mdpi = null;
    @com.squareup.moshi.Json(name = "hdpi")
    public String hdpi = null;
    @com.squareup.moshi.Json(name = "xhdpi")
    public String xhdpi = null;
    @com.squareup.moshi.Json(name = "xxhdpi")
    public String xxhdpi = null;
    @com.squareup.moshi.Json(name = "xxxhdpi")
    public String xxxhdpi = null;
}
