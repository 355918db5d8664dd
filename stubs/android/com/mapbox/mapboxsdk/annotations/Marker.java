// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * A point on the map with an icon and a title.
 */
public class Marker extends Annotation {
    private final LatLng position;
    private final Icon icon;
    private String title;

    Marker(LatLng position, Icon icon, String title) {
        this.position = position;
        this.icon = icon;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
