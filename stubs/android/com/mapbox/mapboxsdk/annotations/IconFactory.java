// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Makes {@link Icon}s from resources and bitmaps.
 */
public final class IconFactory {
    private static final String ICON_ID_PREFIX = "com.mapbox.icons.icon_";
    private static IconFactory instance;
    private final Context context;
    private int nextId = 0;

    private IconFactory(Context context) {
        this.context = context;
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory(context.getApplicationContext());
        }
        return instance;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        return new Icon(ICON_ID_PREFIX + ++nextId, bitmap);
    }

    public Icon fromResource(int resourceId) {
        return fromBitmap(BitmapFactory.decodeResource(context.getResources(), resourceId));
    }
}
