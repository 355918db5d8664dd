/*
 * Postal address of a device, split into street, suburb, area code, region and country strings,
 * with a moniker and a GeoPoint location.
 */
package com.lantalio.connectedcar.api.models.data;

public class PostalAddress {

    @com.squareup.moshi.Json(name = "moniker")
    public String moniker;

    /**
     * Differs from StreetAddress only in this field's type, GeoPoint instead of Coordinates, and
     * in having no explicit constructor.
     */
    @com.squareup.moshi.Json(name = "location")
    public GeoPoint location;

    @com.squareup.moshi.Json(name = "streetNumber")
    public String streetNumber;

    @com.squareup.moshi.Json(name = "streetName")
    public String streetName;

    @com.squareup.moshi.Json(name = "streetType")
    public String streetType;

    @com.squareup.moshi.Json(name = "suburb")
    public String suburb;

    @com.squareup.moshi.Json(name = "areaCode")
    public String areaCode;

    @com.squareup.moshi.Json(name = "stateRegion")
    public String stateRegion;

    @com.squareup.moshi.Json(name = "country")
    public String country;
}
