// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Looks after the {@link MarkerView}s of a map; keeps the click listener the app sets.
 */
public class MarkerViewManager {
    private MapboxMap.OnMarkerViewClickListener onMarkerViewClickListener;

    public MarkerViewManager() {
    }

    public void setOnMarkerViewClickListener(MapboxMap.OnMarkerViewClickListener listener) {
        this.onMarkerViewClickListener = listener;
    }

    /**
     * Told when the view of a {@link MarkerView} has been added.
     */
    public interface OnMarkerViewAddedListener {

        void onViewAdded(MarkerView markerView);
    }
}
