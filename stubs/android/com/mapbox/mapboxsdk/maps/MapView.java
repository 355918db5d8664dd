// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * The map view: an empty {@link FrameLayout} holding a {@link MapboxMap}. The host forwards its lifecycle to it.
 */
public class MapView extends FrameLayout {
    private static final String STATE_CAMERA_POSITION = "mapbox_cameraPosition";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapboxMap mapboxMap;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapboxMap = new MapboxMap(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CAMERA_POSITION)) {
            double[] camera = savedInstanceState.getDoubleArray(STATE_CAMERA_POSITION);
            mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(camera[0], camera[1]), camera[2], camera[3], camera[4])));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA_POSITION, new double[]{camera.target.getLatitude(),
                camera.target.getLongitude(), camera.zoom, camera.tilt, camera.bearing});
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    /**
     * Stops the map: pending {@link #getMapAsync} callbacks are dropped and location updates end.
     */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        mapboxMap.onDestroy();
    }

    /**
     * Hands the map to the callback on the main thread.
     *
     * @param callback told when the map is ready
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(mapboxMap);
            }
        });
    }
}
