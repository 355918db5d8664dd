/*
 * Maps the screen's densityDpi to the name of the matching Android resource density bucket.
 */
package com.lantalio.connectedcar.helpers.screen;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenDensity {

    public static String getDensityBucket( Context context ){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        switch ( metrics.densityDpi ){
            case DisplayMetrics.DENSITY_LOW:
                return "ldpi";
            case DisplayMetrics.DENSITY_MEDIUM:
                return  "mdpi";
            case DisplayMetrics.DENSITY_HIGH:
                return  "hdpi";
            case DisplayMetrics.DENSITY_XHIGH:
                return  "xhdpi";
            case DisplayMetrics.DENSITY_XXHIGH:
                return  "xxhdpi";
            case DisplayMetrics.DENSITY_XXXHIGH:
                return  "xxxhdpi";
        }

        // Any densityDpi that is not exactly one of the six constants falls back to xxhdpi rather
        // than to the nearest bucket. This includes a value lying between two buckets.
        return  "xxhdpi";
    }

}
