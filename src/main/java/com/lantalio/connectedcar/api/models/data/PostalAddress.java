package com.lantalio.connectedcar.api.models.data;

public class PostalAddress {

    @com.e.a.f(a = "moniker")
    public String moniker;

    @com.e.a.f(a = "location")
    public GeoPoint location;

    @com.e.a.f(a = "streetNumber")
    public String streetNumber;

    @com.e.a.f(a = "streetName")
    public String streetName;

    @com.e.a.f(a = "streetType")
    public String streetType;

    @com.e.a.f(a = "suburb")
    public String suburb;

    @com.e.a.f(a = "areaCode")
    public String areaCode;

    @com.e.a.f(a = "stateRegion")
    public String stateRegion;

    @com.e.a.f(a = "country")
    public String country;
}
