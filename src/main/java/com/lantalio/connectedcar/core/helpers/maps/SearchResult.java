package com.lantalio.connectedcar.core.helpers.maps;

/**
 * A place found by a geocoding search.
 */
public class SearchResult {

    /** The geocoder's id of the place. */
    public final String identifier;

    /** The full name of the place, e.g. "10 Downing Street, London, SW1A 2AA, United Kingdom". */
    public final String placeName;

    /** The address shown for the place: its full name. */
    public final String address;

    /** The short name of the place, e.g. "10 Downing Street". */
    public final String title;

    /** The rest of the full name after the short name, e.g. "London, SW1A 2AA, United Kingdom". */
    public final String detail;

    public final double latitude;

    public final double longitude;

    public SearchResult(String identifier, String placeName, String title, double latitude, double longitude) {
        this.identifier = identifier;
        this.placeName = placeName;
        this.address = placeName;
        this.title = title;
        this.detail = placeName != null && title != null && placeName.startsWith(title + ", ")
                ? placeName.substring(title.length() + 2)
                : placeName;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
