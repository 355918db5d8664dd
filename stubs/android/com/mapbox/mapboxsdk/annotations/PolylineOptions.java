// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Describes a {@link Polyline} to add with {@link com.mapbox.mapboxsdk.maps.MapboxMap#addPolyline}.
 */
public final class PolylineOptions {
    private final Polyline polyline = new Polyline();

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng point) {
        polyline.addPoint(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            add(point);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        polyline.setColor(color);
        return this;
    }

    public PolylineOptions width(float width) {
        polyline.setWidth(width);
        return this;
    }

    public Polyline getPolyline() {
        return polyline;
    }
}
