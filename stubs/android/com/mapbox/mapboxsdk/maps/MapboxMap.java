// Stand-in for the Mapbox Android SDK renderer (com.mapbox.mapboxsdk:mapbox-android-sdk 5.x), whose native
// libraries exist only for Android devices. Same names and signatures as the SDK for what the app calls;
// it draws nothing and keeps the state the app sets.
package com.mapbox.mapboxsdk.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerView;
import com.mapbox.mapboxsdk.annotations.MarkerViewManager;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a {@link MapView}: keeps its camera, annotations and settings. Camera changes take effect at once;
 * "my location" comes from the Android {@link LocationManager}.
 */
public final class MapboxMap {
    private static final double MINIMUM_ZOOM = 0;
    private static final double MAXIMUM_ZOOM = 25.5;
    // the world is 512 dp wide at zoom 0
    private static final double TILE_SIZE = 512;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final MarkerViewManager markerViewManager = new MarkerViewManager();
    private final List<Annotation> annotations = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private final int[] padding = new int[4];
    private final LocationListener locationListener = location -> {
        if (onMyLocationChangeListener != null) {
            onMyLocationChangeListener.onMyLocationChange(location);
        }
    };

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MarkerViewManager getMarkerViewManager() {
        return markerViewManager;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        jumpTo(update.getCameraPosition(this));
    }

    /**
     * Moves the camera; there is no animation, the camera is at its end position on return.
     */
    public void animateCamera(CameraUpdate update) {
        jumpTo(update.getCameraPosition(this));
    }

    private void jumpTo(CameraPosition position) {
        cameraPosition = new CameraPosition(
                position.target != null ? position.target : cameraPosition.target,
                position.zoom != -1 ? Math.max(MINIMUM_ZOOM, Math.min(MAXIMUM_ZOOM, position.zoom)) : cameraPosition.zoom,
                position.tilt != -1 ? position.tilt : cameraPosition.tilt,
                position.bearing != -1 ? position.bearing : cameraPosition.bearing);
    }

    /**
     * Gets the camera that shows the bounds inside the padded frame of the map view, in Web Mercator.
     *
     * @param latLngBounds bounds to show
     * @param padding      left, top, right and bottom padding in pixels
     * @return centre of the bounds (moved for uneven padding) and the largest zoom at which they fit
     */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds latLngBounds, int[] padding) {
        double west = mercatorX(latLngBounds.getLonWest());
        double east = mercatorX(latLngBounds.getLonEast());
        double north = mercatorY(latLngBounds.getLatNorth());
        double south = mercatorY(latLngBounds.getLatSouth());
        double worldSize = Math.min((mapView.getWidth() - padding[0] - padding[2]) / (east - west),
                (mapView.getHeight() - padding[1] - padding[3]) / (south - north));
        double pixelsPerTile = TILE_SIZE * mapView.getResources().getDisplayMetrics().density;
        double zoom = Math.log(worldSize / pixelsPerTile) / Math.log(2);
        if (!(zoom >= MINIMUM_ZOOM)) {
            // also an empty frame (view not laid out yet)
            zoom = MINIMUM_ZOOM;
        }
        zoom = Math.min(MAXIMUM_ZOOM, zoom);
        worldSize = pixelsPerTile * Math.pow(2, zoom);
        double x = (west + east) / 2 + (padding[2] - padding[0]) / 2.0 / worldSize;
        double y = (north + south) / 2 + (padding[3] - padding[1]) / 2.0 / worldSize;
        LatLng target = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
        return new CameraPosition(target, zoom, 0, 0);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public MarkerView addMarker(MarkerViewOptions markerOptions) {
        return addMarker(markerOptions, null);
    }

    /**
     * Adds a marker. There is no view to wait for: the listener, if any, is told at once.
     */
    public MarkerView addMarker(MarkerViewOptions markerOptions,
                                MarkerViewManager.OnMarkerViewAddedListener onMarkerViewAddedListener) {
        MarkerView marker = markerOptions.getMarker();
        marker.setMapboxMap(this);
        annotations.add(marker);
        if (onMarkerViewAddedListener != null) {
            onMarkerViewAddedListener.onViewAdded(marker);
        }
        return marker;
    }

    public Polyline addPolyline(PolylineOptions polylineOptions) {
        Polyline polyline = polylineOptions.getPolyline();
        polyline.setMapboxMap(this);
        annotations.add(polyline);
        return polyline;
    }

    public void removeAnnotation(Annotation annotation) {
        annotations.remove(annotation);
    }

    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Annotation annotation : annotations) {
            if (annotation instanceof Marker) {
                markers.add((Marker) annotation);
            }
        }
        return markers;
    }

    public List<Polyline> getPolylines() {
        List<Polyline> polylines = new ArrayList<>();
        for (Annotation annotation : annotations) {
            if (annotation instanceof Polyline) {
                polylines.add((Polyline) annotation);
            }
        }
        return polylines;
    }

    /**
     * Turns the user's location on or off. Needs a location permission, as the SDK does; when on, the last known
     * location (if any) and then every update of the enabled providers go to the
     * {@link OnMyLocationChangeListener}.
     */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = mapView.getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(locationListener);
        if (!enabled) {
            return;
        }
        Location lastLocation = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                lastLocation = location;
            }
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
        }
        if (lastLocation != null) {
            locationListener.onLocationChanged(lastLocation);
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.onMyLocationChangeListener = listener;
    }

    void onDestroy() {
        setMyLocationEnabled(false);
    }

    /**
     * Told of the user's location while it is enabled.
     */
    public interface OnMyLocationChangeListener {

        void onMyLocationChange(Location location);
    }

    /**
     * Told when a {@link MarkerView} is clicked; returns whether the click was handled.
     */
    public interface OnMarkerViewClickListener {

        boolean onMarkerClick(Marker marker, View view, MarkerViewAdapter adapter);
    }

    /**
     * Makes the views of {@link MarkerView}s.
     */
    public abstract static class MarkerViewAdapter<U extends MarkerView> {
    }
}
