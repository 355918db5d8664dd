// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.annotations;

/**
 * A {@link Marker} shown as an Android view; made from {@link MarkerViewOptions}.
 */
public class MarkerView extends Marker {
    private final float anchorU;
    private final float anchorV;

    MarkerView(MarkerViewOptions options) {
        super(options.position, options.icon, options.title);
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }
}
