// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.exceptions;

/**
 * Thrown when a LatLngBounds is built from fewer than two points.
 */
public class InvalidLatLngBoundsException extends RuntimeException {

    public InvalidLatLngBoundsException(int latLngListSize) {
        super("Cannot create a LatLngBounds from " + latLngListSize + " items");
    }
}
