// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.maps;

/**
 * Told when the {@link MapboxMap} of a {@link MapView} is ready.
 */
public interface OnMapReadyCallback {

    void onMapReady(MapboxMap mapboxMap);
}
