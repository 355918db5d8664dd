/*
 * Adapts the Mapbox SDK to the app's MapsHelper contract. Setup runs in stages: initialise
 * registers the access token, and createMapView finds the MapView and weakly keeps its context for
 * building icons. loadMapAt then obtains the MapboxMap asynchronously. Until that happens, the
 * annotation, route, camera and location methods return null, fail or do nothing. Gesture flags
 * set early are stored and reapplied once the map is ready. Location fixes arrive through
 * onMyLocationChange, which caches the last fix and completes a waiting requestLocation promise.
 * Geocoding runs as a task on the AsyncRunner, and static map URLs are built without needing the
 * map.
 */
package com.lantalio.connectedcar.helpers.maps;

import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerViewManager;
import com.mapbox.mapboxsdk.annotations.MarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.services.commons.ServicesException;
import com.mapbox.services.commons.models.Position;
import com.mapbox.services.geocoding.v5.MapboxGeocoding;
import com.mapbox.services.geocoding.v5.models.CarmenFeature;
import com.mapbox.services.geocoding.v5.models.GeocodingResponse;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.core.TypedResultTask;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.core.helpers.maps.RouteShapes;
import com.lantalio.connectedcar.core.helpers.maps.SearchResult;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Response;

/**
 * {@link MapsHelper} implementation using Mapbox.
 */
public class MapboxMapsHelper implements MapboxMap.OnMyLocationChangeListener, MapsHelper {
    private final AsyncRunner executor;
    private final int routeColor;
    private final int startIconResource;
    private final int endIconResource;
    private final String accessToken;
    /**
     * Most recent fix from onMyLocationChange; requestLocation answers from it at once whenever it
     * is set, however old it is.
     */
    private Location lastLocation;

    /**
     * Holds at most one waiting request; a later requestLocation before the first fix replaces it.
     */
    private TypedResultPromise<Location, Void> pendingLocationRequest;
    /**
     * Assigned only in onMapReady and never cleared, so it stays null until the map has loaded;
     * the null checks throughout guard against that window.
     */
    MapboxMap mapboxMap;

    private MapView mapView;
    /**
     * Requested UI settings are kept in fields so values set before the map loads can be applied
     * in onMapReady.
     */
    private boolean scrollGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean zoomControlsEnabled = false;
    /**
     * Set by createMapView from the MapView's own context and cleared by onDestroyView; icon
     * creation returns null whenever it is missing or collected.
     */
    private WeakReference<Context> contextRef;
    /**
     * Optional override from setZoom; when non-null, animateCamera uses it instead of the camera's
     * current zoom as the baseline.
     */
    private Double zoom;
    /**
     * Held weakly so the helper does not keep the notifier alive.
     */
    private WeakReference<MapsAnnotationClickNotifier> clickNotifier;
    /**
     * Comma-joined feature types passed with every geocoding query, giving
     * "address,country,neighborhood,place,poi,postcode,region".
     */
    private final static String geocodingTypes = TextUtils.join(",",
            new String[]{"address", "country", "neighborhood", "place", "poi", "postcode", "region"});

    /**
     * Creates an instance of the helper class.
     *
     * @param executor       asynchronous task runner
     * @param routeColor     resource ID for the route colour
     * @param startIconResource resource ID for the starting point icon
     * @param endIconResource   resource ID for the ending point icon
     * @param accessToken    Mapbox access token
     */
    public MapboxMapsHelper(final AsyncRunner executor, final int routeColor, int startIconResource, int endIconResource, final String accessToken) {
        // Nothing touches Mapbox here; initialise, createMapView and loadMapAt must follow before
        // the map can be used.
        this.executor = executor;
        this.routeColor = routeColor;
        this.startIconResource = startIconResource;
        this.endIconResource = endIconResource;
        this.accessToken = accessToken;
    }

    /**
     * Converts parsed route points to Mapbox LatLng values in the same order, for
     * PolylineOptions.addAll.
     */
    private List<LatLng> toLatLngs(List<CoordinatePair> coordinatePairs) {
        List<LatLng> latlngs = new ArrayList<LatLng>();
        for (CoordinatePair coord : coordinatePairs) {
            latlngs.add(new LatLng(coord.getLatitude(), coord.getLongitude()));
        }
        return latlngs;
    }

    /**
     * Checks if a given string can be parsed as a UUID.
     * @param text string to check
     * @return {@code true} if parseable, {@code false} otherwise
     */
    private boolean isUuid(String text) {
        // Null or empty marker titles are rejected before parsing.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            // UUID.fromString throws IllegalArgumentException for malformed text, so the catch
            // below decides the false case.
            return UUID.fromString(text) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // cache of Icons to reuse of the same res ID
    private final SparseArray<Icon> iconCache = new SparseArray<>();

    /**
     * Resource -1 means no icon and yields null. A cached icon is returned even after the context
     * is gone. A cache miss needs a live context; otherwise it returns null and caches nothing.
     */
    private Icon iconForResource(int res) {
        if (res == -1) {
            return null;
        }

        // SparseArray.indexOfKey is negative when the key is absent.
        if (iconCache.indexOfKey(res) > -1) {
            return iconCache.get(res);
        }

        if (contextRef != null) {
            Context context = contextRef.get();
            if (context == null) {
                return null;
            }
            Icon icon = IconFactory.getInstance(context).fromResource(res);
            iconCache.put(res, icon);
            return icon;
        }
        return null;
    }

    /**
     * Called from onMapReady and onResume; onPause removes it, so location callbacks stop between
     * a pause and the next resume.
     */
    private void registerLocationListener() {
        if (this.mapboxMap != null) {
            this.mapboxMap.setOnMyLocationChangeListener(this);
        }
    }

    private void unregisterLocationListener() {
        if (this.mapboxMap != null) {
            this.mapboxMap.setOnMyLocationChangeListener(null);
        }
    }

    /**
     * Unlike resource icons, bitmap icons are built fresh on each call and not cached; a null
     * bitmap or a missing context gives null.
     */
    Icon iconFromBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;

        if (contextRef != null) {
            Context context = contextRef.get();
            if (context == null) {
                return null;
            }
            return IconFactory.getInstance(context).fromBitmap(bitmap);
        }
        return null;
    }

    /**
     * Boxed variant for annotation drawables, which are null for bitmap-based annotations.
     */
    Icon iconForResourceId(Integer res) {
        if (res == null) return null;
        return iconForResource(res);
    }

    @Override
    public TypedResultPromise<List<SearchResult>, Void> geocode(final Location nearLocation, final String searchText, TypedResultCallback<List<SearchResult>, Void> handler) {
        MapboxGeocoding service;
        Position coords = null;

        // A proximity bias is set only when a location is given; otherwise coords stays null and
        // is passed to the builder as null.
        if (nearLocation != null) {
            coords = Position.fromCoordinates(nearLocation.getLongitude(), nearLocation.getLatitude());
        }

        // The query is restricted to country code "gb" and the fixed type list; this only prepares
        // the request, and the network call runs later on the executor.
        service = new MapboxGeocoding(
                new MapboxGeocoding.Builder()
                    .setAccessToken(accessToken)
                    .setProximity(coords)
                    .setLocation(searchText)
                    .setCountry("gb")
                    .setGeocodingType(geocodingTypes));

        final MapboxGeocoding call = service;

        // Every failure path fails the promise with null, since the error type is Void.
        return executor.runTypedTask(new TypedResultTask<List<SearchResult>, Void>() {
            @Override
            public void run(TypedResultPromise<List<SearchResult>, Void> promise) {

                Response<GeocodingResponse> response;
                try {
                    response = call.executeCall();
                } catch (IOException e) {
                    promise.fail(null);
                    return;
                }

                // A missing response, an HTTP error body, an empty body or a null feature list all
                // count as failure, not an empty result.
                if (response == null || response.errorBody() != null || response.body() == null || response.body().getFeatures() == null) {
                    promise.fail(null);
                    return;
                }

                List<CarmenFeature> features = response.body().getFeatures();
                List<SearchResult> results = new ArrayList<>();

                for (CarmenFeature feature : features) {

                    //Mapbox should return lon/lat, so we just return the first 2 values in this array
                    if (feature.getCenter().length < 2) continue;

                    // Index 1 of the center is passed before index 0, turning the
                    // longitude/latitude pair into latitude-first order; for a center of [-0.12,
                    // 51.5], latitude 51.5 and longitude -0.12 are passed.
                    results.add(new SearchResult(feature.getId(), feature.getPlaceName(), feature.getText(),
                            feature.getCenter()[1], feature.getCenter()[0]));
                }

                // Succeeds with an empty list when no feature is returned or none has a two-value
                // center.
                promise.succeed(results);
            }
        }, handler);
    }

    @Override
    public TypedResultPromise<Location, Void> requestLocation(final TypedResultCallback<Location, Void> callback) {
        final TypedResultPromise<Location, Void> promise = new TypedResultPromise<>(callback);

        // Without a loaded map, the promise fails immediately.
        if (this.mapboxMap == null) {
            promise.fail(null);
            return promise;
        }

        // Turns on the map's location tracking so fixes start arriving at onMyLocationChange.
        this.mapboxMap.setMyLocationEnabled(true);

        // A cached fix completes the promise at once; otherwise the promise waits for the next
        // onMyLocationChange.
        if (lastLocation != null) {
            promise.succeed(lastLocation);

        } else {
            pendingLocationRequest = promise;
        }

        return promise;
    }

    @Override
    public Annotation addAnnotation(double latitude, double longitude, boolean selected, int iconRes, int selectedIconRes, float anchorX, float anchorY, float selectedAnchorX, float selectedAnchorY, Context context) {
        if (this.mapboxMap == null) {
            return null;
        }

        // The marker is drawn with the selected or unselected icon and anchor according to
        // selected. Both sets are stored on the annotation so setSelected can redraw it later.
        MarkerViewOptions markerOpts = new MarkerViewOptions()
                .position(new LatLng(latitude, longitude))
                .anchor(selected ? selectedAnchorX : anchorX, selected ? selectedAnchorY : anchorY)
                .icon(iconForResource(selected ? selectedIconRes : iconRes));
        Marker marker = this.mapboxMap.addMarker(markerOpts);
        // The wrapper's constructor also titles the marker with the annotation identifier, which
        // the click listener in loadMapAt relies on.
        MapboxAnnotation anno = new MapboxAnnotation(marker, selected, null, null, iconRes, selectedIconRes);
        // Overwrites the coordinates read back from the marker with the caller's values, and
        // restates the selection and icon fields.
        anno.latitude = latitude;
        anno.longitude = longitude;
        anno.selected = selected;
        anno.bitmap = null;
        anno.selectedBitmap = null;
        anno.drawableId = iconRes;
        anno.selectedDrawableId = selectedIconRes;
        anno.setAnchorPoint(new PointF(anchorX, anchorY));
        anno.setSelectedAnchorPoint(new PointF(selectedAnchorX, selectedAnchorY));
        return anno;
    }

    @Override
    public Annotation addAnnotation(double latitude, double longitude, boolean selected, Bitmap icon, Bitmap selectedIcon, float anchorX, float anchorY, float selectedAnchorX, float selectedAnchorY, Context context) {
        if (this.mapboxMap == null) {
            return null;
        }

        MarkerViewOptions markerOpts = new MarkerViewOptions()
                .position(new LatLng(latitude, longitude))
                .anchor(selected ? selectedAnchorX : anchorX, selected ? selectedAnchorY : anchorY)
                .icon(iconFromBitmap(selected ? selectedIcon : icon));
        Marker marker = this.mapboxMap.addMarker(markerOpts);
        // Mirror of the resource overload: the bitmaps are stored and the drawable IDs are left
        // null.
        MapboxAnnotation anno = new MapboxAnnotation(marker, selected, icon, selectedIcon, null, null);
        anno.latitude = latitude;
        anno.longitude = longitude;
        anno.selected = selected;
        anno.bitmap = icon;
        anno.selectedBitmap = selectedIcon;
        anno.drawableId = null;
        anno.selectedDrawableId = null;
        anno.setAnchorPoint(new PointF(anchorX, anchorY));
        anno.setSelectedAnchorPoint(new PointF(selectedAnchorX, selectedAnchorY));
        return anno;
    }



    @Override
    public Route addRoute(double startLatitude, double startLongitude, double endLatitude, double endLongitude, String shape, boolean addMarkers, Context context) {
        if (this.mapboxMap == null) {
            return null;
        }

        CoordinatePair start = new CoordinatePair(startLatitude, startLongitude);
        CoordinatePair end = new CoordinatePair(endLatitude, endLongitude);

        PolylineOptions routeLineOpts;
        float lineWidth = 0;
        // Without a shape, the route is a straight two-point line of width 0. With a shape, the
        // points come from RouteShapes.parseRoute, and the width comes from
        // RouteShapes.getPrecision.
        if (shape == null) {
            routeLineOpts = new PolylineOptions()
                    .add(new LatLng(startLatitude, startLongitude))
                    .add(new LatLng(endLatitude, endLongitude))
                    .color(ContextCompat.getColor(context, routeColor));
        } else {
            List<LatLng> points = toLatLngs(RouteShapes.parseRoute(start, end, shape));
            routeLineOpts = new PolylineOptions()
                    .addAll(points)
                    .color(ContextCompat.getColor(context, routeColor));
            lineWidth = RouteShapes.getPrecision();
        }

        routeLineOpts.width(lineWidth);

        Polyline routeLine = this.mapboxMap.addPolyline(routeLineOpts);

        Annotation startPoint = null, endPoint = null;
        // A zero latitude or longitude counts as unset and skips the marker; start (51.5, 0.0)
        // gets no start marker even when addMarkers is true.
        if (addMarkers && startLatitude != 0 && startLongitude != 0) {
            // Both icon arguments use the same resource, so selecting the marker does not change
            // its look; the marker is anchored at its centre.
            startPoint = addAnnotation(startLatitude, startLongitude, false, startIconResource, startIconResource, 0.5f, 0.5f, 0.5f, 0.5f, context);
        }

        if (addMarkers && endLatitude != 0 && endLongitude != 0) {
            endPoint = addAnnotation(endLatitude, endLongitude, false, endIconResource, endIconResource, 0.5f, 0.5f, 0.5f, 0.5f, context);
        }

        // startPoint and endPoint may be null; zoomToRoute checks for that before reading them.
        return new MapboxRoute(startPoint, endPoint, routeLine);
    }

    @Override
    public String getStaticMapUrl(Context context, double latitude, double longitude, int width, int height) {
        int cappedWidth, cappedHeight;
        // A width above 2560 is capped at 2560 and the height is scaled by the same ratio, then
        // floored; 3000x1500 becomes 2560x1280. The height alone is never capped.
        if (width > 2560) {
            double floatHeight = 2560 * ((double)height / (double)width);
            cappedHeight = (int) Math.floor(floatHeight);
            cappedWidth = 2560;
        } else {
            cappedWidth = width;
            cappedHeight = height;
        }

        final com.mapbox.services.staticimage.v1.MapboxStaticImage request;
        try {
            // Sizes are halved because retina output doubles them, so 2560x1280 asks for 1280x640
            // at retina and returns an image of the capped pixel size.
            request = new com.mapbox.services.staticimage.v1.MapboxStaticImage
                    .Builder()
                    .setAccessToken(accessToken)
                    .setStyleId("streets-v9")
                    .setLat(latitude)
                    .setLon(longitude)
                    .setZoom(16.0)
                    .setWidth(cappedWidth / 2)
                    .setHeight(cappedHeight / 2)
                    .setRetina(true)
                    .setLogo(true)
                    .setAttribution(true)
                    .build();
        } catch (ServicesException e) {
            // If the builder rejects its parameters, null is returned instead of a URL.
            return null;
        }

        return request.getUrl().toString();
    }

    @Override
    public void onPause() {
        if (mapView == null) return;
        // Forwards to the MapView and stops location callbacks; onResume undoes both.
        mapView.onPause();
        unregisterLocationListener();
    }

    @Override
    public void moveCamera(double latitude, double longitude, double zoomLevel) {
        animateCamera(latitude, longitude, zoomLevel, false);
    }

    public void animateCamera(double latitude, double longitude, double zoomLevel, boolean animate) {
        if (this.mapboxMap == null) {
            return;
        }
        // The baseline is the setZoom override if present, else the camera's current zoom.
        double currentZoom = zoom != null ? zoom : this.mapboxMap.getCameraPosition().zoom;
        CameraPosition.Builder cameraBuilder = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .bearing(0);
        // Parsed as (!animate && zoomLevel > 0) || currentZoom < zoomLevel. A non-animated call
        // with a positive level always applies it. Otherwise the level is used only to zoom in:
        // with current 15, a request for 12 keeps 15, while a request for 17 gives 17.
        if (!animate && zoomLevel > 0 || currentZoom < zoomLevel) {
            cameraBuilder = cameraBuilder.zoom(zoomLevel);
        } else {
            cameraBuilder.zoom(currentZoom);
        }
        // moveCamera also ends here, so camera changes from both entry points go through
        // animateCamera.
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraBuilder.build()));
    }

    @Override
    public void setVisibility(int viewVisibility) {
        if (mapView == null) return;
        mapView.setVisibility(viewVisibility);
    }

    @Override
    public void initialise(Context context) {
        // Registers the access token with the Mapbox singleton, which the SDK needs before a
        // MapView is used.
        Mapbox.getInstance(context, accessToken);
    }

    @Override
    public void createMapView(Context context, FragmentManager fm, View view, int id, Bundle savedInstanceState) {
        this.createMapView(context, fm, view, id, savedInstanceState, false);
    }

    @Override
    public void createMapView(Context context, FragmentManager fm, View view, int id, Bundle savedInstanceState, Boolean hide) {
        // If the id is not found, mapView stays null: lifecycle calls become no-ops and loadMapAt
        // reports failure.
        mapView = view.findViewById(id);
        if (mapView == null) {
            return;
        }
        // The MapView's onCreate must run before getMapAsync, so this method has to precede
        // loadMapAt.
        mapView.onCreate(savedInstanceState);
        if (hide) {
            // A hidden view is made visible again in onMapReady.
            mapView.setVisibility(View.INVISIBLE);
        }
        // The context is taken from the MapView, not the parameter, and is only weakly held.
        this.contextRef = new WeakReference<>(mapView.getContext());
    }

    @Override
    public void loadMap(Context context, final MapsOperationHandler completionHandler) {
        // Zero coordinates and zoom mean no initial camera move.
        this.loadMapAt(context, completionHandler, 0, 0, 0);
    }

    @Override
    public void loadMapAt(Context context, final MapsOperationHandler completionHandler,
                      double latitude, double longitude, double initialZoom) {
        // Without a map view, failure is reported at once and no map is requested.
        if (mapView == null) {
            completionHandler.handleOperationResult(false, null);
            return;
        }
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final MapboxMap mapboxMap) {
                // Storing the map enables every method that checks mapboxMap; the view is shown
                // even if createMapView hid it.
                MapboxMapsHelper.this.mapboxMap = mapboxMap;
                mapView.setVisibility(View.VISIBLE);
                registerLocationListener();
                if (completionHandler != null) {
                    // The handler is notified before the click listener, the gesture settings and
                    // the initial camera are applied.
                    completionHandler.handleOperationResult(true, null);
                }
                MarkerViewManager markerViewManager = mapboxMap.getMarkerViewManager();
                // Marker titles carry annotation identifiers, and only titles that parse as a UUID
                // reach the notifier. The listener returns true on every path.
                markerViewManager.setOnMarkerViewClickListener((marker, markerView, adapter) -> {
                    MapsAnnotationClickNotifier notifier = clickNotifier == null ? null : clickNotifier.get();
                    if (!TextUtils.isEmpty(marker.getTitle())) {
                        if (notifier == null) {
                            return true;
                        }
                        if (isUuid(marker.getTitle())) {
                            notifier.annotationWithIdentifierClicked(marker.getTitle());
                        }
                    }
                    return true;
                });
                // Reapplies settings stored while the map was still loading.
                setScrollGesturesEnabled(scrollGesturesEnabled);
                setZoomGesturesEnabled(zoomGesturesEnabled);
                setZoomControlsEnabled(zoomControlsEnabled);

                // A zero latitude, longitude or zoom skips the move, so loadMap's zeros keep the
                // default camera. moveCamera is used here rather than an animation.
                if (latitude != 0 && longitude != 0 && initialZoom != 0) {
                    CameraPosition.Builder cameraBuilder = new CameraPosition.Builder()
                            .target(new LatLng(latitude, longitude))
                            .bearing(0)
                            .zoom((float) initialZoom);
                    mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraBuilder.build()));
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mapView == null) return;
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void removeAnnotation(Annotation annotation) {
        // Annotations not created by this helper are ignored.
        if (!(annotation instanceof MapboxAnnotation)) return;
        ((MapboxAnnotation)annotation).removeFromMap();
    }

    @Override
    public void updateAnnotation(Annotation annotation, Context context) {
        if (!(annotation instanceof MapboxAnnotation)) return;
        ((MapboxAnnotation)annotation).update();
    }

    @Override
    public void setAnnotationClickNotifier(MapsAnnotationClickNotifier notifier) {
        // Once the notifier is garbage-collected, marker clicks are no longer forwarded.
        this.clickNotifier = new WeakReference<>(notifier);
    }

    @Override
    public void zoomToRoute(Route route, Context context) {
        this.zoomToRoute(route, null, context);
    }

    public void zoomToRoute(Route route, List<Annotation> extraMarkers, Context context) {
        if (this.mapboxMap == null) {
            return;
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        if (route != null) {
            // The route is cast to MapboxRoute, so it must come from this helper's addRoute.
            MapboxRoute mapboxRoute = (MapboxRoute) route;
            if (((MapboxRoute) route).startAnnotation != null) {
                double startLat = mapboxRoute.startAnnotation.latitude;
                double startLon = mapboxRoute.startAnnotation.longitude;
                boundsBuilder.include(new LatLng(startLat, startLon));
            }
            if (mapboxRoute.endAnnotation != null) {
                double endLat = mapboxRoute.endAnnotation.latitude;
                double endLon = mapboxRoute.endAnnotation.longitude;
                boundsBuilder.include(new LatLng(endLat, endLon));
            }
            if (mapboxRoute.polyline != null) {
                // Polyline points are included so that bends outside the endpoints stay in view.
                for (LatLng latLng : mapboxRoute.polyline.getPoints()) {
                    boundsBuilder.include(latLng);
                }
            }
        }
        if (extraMarkers != null && !extraMarkers.isEmpty()) {
            for (Annotation anno : extraMarkers) {
                boundsBuilder.include(new LatLng(anno.latitude, anno.longitude));
            }
        }
        // The catch covers build failures, such as when nothing was included (a null route and no
        // extra markers); the camera then stays where it was.
        try {
            LatLngBounds bounds = boundsBuilder.build();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Padding in dp is converted to pixels: 75 on the left, right and bottom, 110 on top;
            // at density 2.0 that is 150 px and 220 px.
            int lp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, metrics);
            int tp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, metrics);
            int rp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, metrics);
            int bp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, metrics);
            this.mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                    lp, tp, rp, bp));
        } catch (Exception e) {
            //Handle situations where there are no objects to zoom to
        }
    }

    @Override
    public void setZoom(Double value) {
        // This only changes the baseline used by animateCamera; getZoom still reads the live
        // camera.
        this.zoom = value;
    }

    @Override
    public void setZoomGesturesEnabled(boolean zoomGesturesEnabled) {
        // The value is stored before the null check, so it survives until onMapReady when the map
        // has not loaded yet.
        this.zoomGesturesEnabled = zoomGesturesEnabled;
        if (this.mapboxMap == null) {
            return;
        }
        UiSettings uiSettings = this.mapboxMap.getUiSettings();
        if (uiSettings != null) {
            uiSettings.setZoomGesturesEnabled(this.zoomGesturesEnabled);
        }
    }

    @Override
    public void setZoomControlsEnabled(boolean zoomControlsEnabled) {
        // Same pattern as the zoom gestures: the value is stored first and applied now only if the
        // map exists.
        this.zoomControlsEnabled = zoomControlsEnabled;
        if (this.mapboxMap == null) {
            return;
        }
        UiSettings uiSettings = this.mapboxMap.getUiSettings();
        if (uiSettings != null) {
            uiSettings.setZoomControlsEnabled(this.zoomControlsEnabled);
        }
    }

    @Override
    public void setMapPadding(int padding) {
        if (this.mapboxMap == null) {
            return;
        }
        // The same padding is set on all four sides. Unlike the gesture flags it is not stored, so
        // a call made before the map loads has no effect.
        this.mapboxMap.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void onResume() {
        if (mapView == null) return;
        mapView.onResume();
        // Re-registers the location listener that onPause removed.
        registerLocationListener();
    }

    @Override
    public void setScrollGesturesEnabled(boolean scrollGesturesEnabled) {
        // The value is stored first so onMapReady can reapply it.
        this.scrollGesturesEnabled = scrollGesturesEnabled;
        if (this.mapboxMap == null) {
            return;
        }
        UiSettings uiSettings = this.mapboxMap.getUiSettings();
        if (uiSettings != null) {
            uiSettings.setScrollGesturesEnabled(this.scrollGesturesEnabled);
        }
    }

    @Override
    public void onLowMemory() {
        if (mapView == null) return;
        mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        if (mapView == null) return;
        // This only drops the context, so later icon-cache misses return null; the MapView itself
        // is released in onDestroy.
        this.contextRef = null;
    }

    @Override
    public void onDestroy() {
        if (mapView == null) return;
        mapView.onDestroy();
        // Clearing mapView turns later lifecycle calls into no-ops; mapboxMap is left as it was.
        mapView = null;
    }

    @Override
    public Location getLastLocation() {
        // Null until the first location update arrives.
        return lastLocation;
    }

    @Override
    public Double getZoom() {
        if (this.mapboxMap == null) {
            return null;
        }
        return this.mapboxMap.getCameraPosition().zoom;
    }

    @Override
    public void onMyLocationChange(Location myLocation) {
        // Each update replaces the cached fix; a waiting request is completed once and then
        // cleared.
        lastLocation = myLocation;

        // check pending location request
        if (this.pendingLocationRequest != null) {
            this.pendingLocationRequest.succeed(myLocation);
        }
        pendingLocationRequest = null;
    }

    /**
     * Adds the drawn polyline to the base route's endpoint annotations; zoomToRoute reads all
     * three.
     */
    private static class MapboxRoute extends Route {
        Polyline polyline;

        MapboxRoute(Annotation startAnnotation, Annotation endAnnotation, Polyline polyline) {
            super(startAnnotation, endAnnotation);
            this.polyline = polyline;
        }
    }

    /**
     * A non-static inner class, because redrawing needs the outer helper's map, removeAnnotation
     * and icon builders.
     */
    private class MapboxAnnotation extends Annotation {
        Marker mapboxMarker;

        MapboxAnnotation(Marker marker, boolean selected, Bitmap iconBitmap, Bitmap selectedIconBitmap, Integer iconResourceId, Integer selectedIconResourceId) {
            // The base coordinates are read back from the marker's position.
            super(marker.getPosition().getLatitude(), marker.getPosition().getLongitude(), iconBitmap, selectedIconBitmap, iconResourceId, selectedIconResourceId);
            this.mapboxMarker = marker;
            this.selected = selected;
            // Titling the marker with the identifier lets the click listener map a tapped marker
            // back to this annotation.
            this.mapboxMarker.setTitle(identifier);
        }

        @Override
        public void removeFromMap() {
            // The base class runs first, then the marker is removed once; nulling it makes a
            // repeat call skip the SDK removal.
            super.removeFromMap();
            if (mapboxMarker != null) {
                mapboxMarker.remove();
                mapboxMarker = null;
            }
        }

        @Override
        public void setSelected(boolean selected) {
            // The icon is not changed in place: the marker is removed, and a new one is added for
            // the current state.
            super.setSelected(selected);
            if (mapboxMarker == null) return;

            // Remove the old annotation, re-add new one
            removeAnnotation(this);
            if (mapboxMap == null) {
                return;
            }
            final Bitmap iconBitmap = getBitmap();
            // Without a bitmap, the icon comes from the resource ID returned by getDrawable;
            // otherwise it comes from the bitmap captured here.
            if (iconBitmap == null) {
                final MapboxAnnotation annotation = this;
                // The re-add is posted to the main looper, so it runs on the UI thread after this
                // call returns, reading the anchor for the state at that moment.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        removeAnnotation(annotation);
                        MarkerViewOptions markerOpts = new MarkerViewOptions()
                                .position(new LatLng(annotation.latitude, annotation.longitude))
                                .icon(iconForResourceId(annotation.getDrawable()))
                                .anchor(getCurrentAnchorPointX(), getCurrentAnchorPointY())
                                .title(annotation.identifier);
                        // The new marker gets the identifier as its title again, keeping click
                        // routing working after the redraw.
                        annotation.mapboxMarker = mapboxMap.addMarker(markerOpts, null);
                    }
                });
            } else {
                final MapboxAnnotation annotation = this;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        removeAnnotation(annotation);
                        MarkerViewOptions markerOpts = new MarkerViewOptions()
                                .position(new LatLng(annotation.latitude, annotation.longitude))
                                .icon(iconFromBitmap(iconBitmap))
                                .anchor(getCurrentAnchorPointX(), getCurrentAnchorPointY())
                                .title(annotation.identifier);
                        annotation.mapboxMarker = mapboxMap.addMarker(markerOpts, null);
                    }
                });
            }
        }

        @Override
        public void update() {
            super.update();
            if (this.mapboxMarker != null) {
                // Redraws the marker in its current selection state; this is skipped once the
                // marker has been removed.
                setSelected(isSelected());
            }
        }
    }
}
