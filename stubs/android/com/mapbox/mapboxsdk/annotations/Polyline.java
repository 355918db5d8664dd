// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A line through points on the map; made from {@link PolylineOptions}.
 */
public final class Polyline extends Annotation {
    private final List<LatLng> points = new ArrayList<>();
    private int color;
    private float width;

    Polyline() {
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    void addPoint(LatLng point) {
        points.add(point);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
