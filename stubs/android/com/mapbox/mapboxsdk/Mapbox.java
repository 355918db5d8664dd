// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk;

import android.content.Context;

/**
 * Holds the application context and the access token the maps are used with.
 */
public final class Mapbox {
    private static Mapbox INSTANCE;
    private final Context context;
    private final String accessToken;

    private Mapbox(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    /**
     * Gets the instance, creating it on the first call.
     *
     * @param context     any context; its application context is kept
     * @param accessToken Mapbox access token
     * @return the single instance
     */
    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (INSTANCE == null) {
            INSTANCE = new Mapbox(context.getApplicationContext(), accessToken);
        }
        return INSTANCE;
    }
}
