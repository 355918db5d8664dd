// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.geometry;

import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException;

import java.util.ArrayList;
import java.util.List;

/**
 * A latitude/longitude aligned rectangle.
 */
public class LatLngBounds {
    private final double latitudeNorth;
    private final double latitudeSouth;
    private final double longitudeEast;
    private final double longitudeWest;

    LatLngBounds(double northLatitude, double eastLongitude, double southLatitude, double westLongitude) {
        this.latitudeNorth = northLatitude;
        this.longitudeEast = eastLongitude;
        this.latitudeSouth = southLatitude;
        this.longitudeWest = westLongitude;
    }

    public double getLatNorth() {
        return latitudeNorth;
    }

    public double getLatSouth() {
        return latitudeSouth;
    }

    public double getLonEast() {
        return longitudeEast;
    }

    public double getLonWest() {
        return longitudeWest;
    }

    /**
     * Builds the smallest bounds that include every point given.
     */
    public static final class Builder {
        private final List<LatLng> latLngList = new ArrayList<>();

        public Builder() {
        }

        public Builder include(LatLng latLng) {
            latLngList.add(latLng);
            return this;
        }

        public LatLngBounds build() {
            if (latLngList.size() < 2) {
                throw new InvalidLatLngBoundsException(latLngList.size());
            }
            double minLat = 90;
            double minLon = 180;
            double maxLat = -90;
            double maxLon = -180;
            for (LatLng latLng : latLngList) {
                minLat = Math.min(minLat, latLng.getLatitude());
                minLon = Math.min(minLon, latLng.getLongitude());
                maxLat = Math.max(maxLat, latLng.getLatitude());
                maxLon = Math.max(maxLon, latLng.getLongitude());
            }
            return new LatLngBounds(maxLat, maxLon, minLat, minLon);
        }
    }
}
