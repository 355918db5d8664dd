// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Describes a {@link MarkerView} to add with {@link com.mapbox.mapboxsdk.maps.MapboxMap#addMarker}.
 */
public class MarkerViewOptions {
    LatLng position;
    Icon icon;
    String title;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerViewOptions() {
    }

    public MarkerViewOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerViewOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerViewOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public MarkerViewOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerView getMarker() {
        return new MarkerView(this);
    }
}
