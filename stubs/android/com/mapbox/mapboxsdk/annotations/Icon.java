// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

/**
 * An image for a marker, made by {@link IconFactory}.
 */
public class Icon {
    private final String id;
    private final Bitmap bitmap;

    Icon(String id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }
}
