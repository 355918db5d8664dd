// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Something added to a {@link MapboxMap}: a marker or a polyline.
 */
public abstract class Annotation {
    private MapboxMap mapboxMap;

    protected Annotation() {
    }

    /**
     * Removes this annotation from the map it was added to.
     */
    public void remove() {
        if (mapboxMap == null) {
            return;
        }
        mapboxMap.removeAnnotation(this);
    }

    public void setMapboxMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }
}
