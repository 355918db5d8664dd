/*
 * Caches each Typeface by asset path in one static map shared by all callers, so createFromAsset
 * runs once per path; the map is never cleared.
 */
package com.lantalio.connectedcar.ui;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from the app's assets, each path only once.
 */
public class FontLoader {

    private static final Map<String, Typeface> typefaces = new HashMap<>();

    public static Typeface loadTypeface(String path, Context context) {
        Typeface typeface = typefaces.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            typefaces.put(path, typeface);
        }
        return typeface;
    }
}
