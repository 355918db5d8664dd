// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Makes {@link CameraUpdate}s for {@link MapboxMap#moveCamera} and {@link MapboxMap#animateCamera}.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraPositionUpdate(cameraPosition);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft, int paddingTop,
                                               int paddingRight, int paddingBottom) {
        return new CameraBoundsUpdate(bounds, new int[]{paddingLeft, paddingTop, paddingRight, paddingBottom});
    }

    private static final class CameraPositionUpdate implements CameraUpdate {
        private final CameraPosition cameraPosition;

        CameraPositionUpdate(CameraPosition cameraPosition) {
            this.cameraPosition = cameraPosition;
        }

        @Override
        public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
            return cameraPosition;
        }
    }

    private static final class CameraBoundsUpdate implements CameraUpdate {
        private final LatLngBounds bounds;
        private final int[] padding;

        CameraBoundsUpdate(LatLngBounds bounds, int[] padding) {
            this.bounds = bounds;
            this.padding = padding;
        }

        @Override
        public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
            return mapboxMap.getCameraForLatLngBounds(bounds, padding);
        }
    }
}
