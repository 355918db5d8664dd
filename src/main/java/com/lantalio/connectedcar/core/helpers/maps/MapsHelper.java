/*
 * Declares the map operations a platform implementation must provide, together with the plain
 * value types passed through them. Location requests and geocoding return typed promises. The rest
 * covers map view creation and loading, camera and zoom control, annotations and routes, gesture
 * and padding settings, and forwarding of view lifecycle calls. Annotation holds a position with
 * normal and selected images and anchors, and picks between them from its selected flag. Route
 * pairs two annotations, and CoordinatePair is an immutable latitude/longitude value.
 */
package com.lantalio.connectedcar.core.helpers.maps;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;

import java.util.List;
import java.util.UUID;

public interface MapsHelper {

    interface MapsAnnotationClickNotifier {
        void annotationWithIdentifierClicked(String identifier);
    }

    /**
     * Passed to loadMap and loadMapAt; it receives an error flag and a Dialog.
     */
    interface MapsOperationHandler {
        void handleOperationResult(boolean errorOccurred, Dialog dialog);
    }

    class Annotation {

        /**
         * A random UUID string set once in the constructor, so two annotations at identical
         * coordinates still have distinct identifiers; the other fields stay mutable.
         */
        public final String identifier;

        /**
         * The constructor sets neither anchor, so this and selectedAnchor stay null until their
         * setters run.
         */
        private PointF anchor;

        private PointF selectedAnchor;

        public boolean selected;

        public double latitude;
        public double longitude;

        public Integer drawableId;
        public Integer selectedDrawableId;
        public Bitmap bitmap;
        public Bitmap selectedBitmap;

        public void removeFromMap() {
        }

        public void update() {
        }

        public void setAnchorPoint(PointF anchor) {
            this.anchor = anchor;
        }

        public void setSelectedAnchorPoint(PointF anchor) {
            this.selectedAnchor = anchor;
        }

        /**
         * This only flips the flag; getCurrentAnchorPoint and getDrawable read it on every call,
         * so the change shows up on their next call.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void select() {

            this.setSelected(true);
        }

        public Annotation(double latitude, double longitude,
                          Bitmap bitmap, Bitmap selectedBitmap,
                          Integer drawableId, Integer selectedDrawableId) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.drawableId = drawableId;
            this.selectedDrawableId = selectedDrawableId;
            this.bitmap = bitmap;
            this.selectedBitmap = selectedBitmap;
            identifier = UUID.randomUUID().toString();
        }

        public float getCurrentAnchorPointX() {
            return getCurrentAnchorPoint().x;
        }

        public float getCurrentAnchorPointY() {
            return getCurrentAnchorPoint().y;
        }

        /**
         * This returns the unselected bitmap whatever the selected flag is, unlike getDrawable;
         * selectedBitmap has to be read from its field.
         */
        public Bitmap getBitmap() {
            return this.bitmap;
        }

        /**
         * When selected is true this returns selectedAnchor, otherwise anchor; if the chosen one
         * was never set, the X and Y getters throw NullPointerException.
         */
        PointF getCurrentAnchorPoint() {
            return selected ? selectedAnchor : anchor;
        }

        /**
         * This may be null when the chosen id was passed to the constructor as null.
         */
        public Integer getDrawable() {
            return selected ? selectedDrawableId : drawableId;
        }

        public boolean isSelected() {
            return selected;
        }

    }

    class Route {
        public final Annotation startAnnotation;
        public final Annotation endAnnotation;

        public Route(Annotation start, Annotation end) {
            startAnnotation = start;
            endAnnotation = end;
        }
    }

    class CoordinatePair {

        private final double latitude;
        private final double longitude;

        public CoordinatePair(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /**
     * Both lookups take a callback and also return a promise typed for the same result.
     */
    TypedResultPromise<Location, Void> requestLocation(TypedResultCallback<Location, Void> callback);

    TypedResultPromise<List<SearchResult>, Void> geocode(Location location, String queryText, TypedResultCallback<List<SearchResult>, Void> callback);

    void initialise(Context context);

    void createMapView(Context context, FragmentManager fragmentManager, View container, int containerId, Bundle savedInstanceState);

    void createMapView(Context context, FragmentManager fragmentManager, View container, int containerId, Bundle savedInstanceState, Boolean hide);

    void loadMap(Context context, MapsOperationHandler handler);

    void loadMapAt(Context context, MapsOperationHandler handler, double lat, double lng, double zoomLevel);

    String getStaticMapUrl(Context context, double lat, double lng, int width, int height);

    Location getLastLocation();

    void moveCamera(double latitude, double longitude, double zoomLevel);

    Double getZoom();
    void setZoom(Double zoomLevel);

    void onSaveInstanceState(Bundle outState);

    void removeAnnotation(Annotation annotation);

    void updateAnnotation(Annotation annotation, Context context);

    void setAnnotationClickNotifier(MapsAnnotationClickNotifier listener);

    /**
     * The two overloads differ only in image source, bitmaps here and drawable resource ids below;
     * normal and selected anchors are passed as separate floats.
     */
    Annotation addAnnotation(double lat, double lng,
                                        boolean selected,
                                        Bitmap bitmap, Bitmap selectedBitmap,
                                        float anchorX, float anchorY, float selectedAnchorX, float selectedAnchorY,
                                        Context context);

    Annotation addAnnotation(double lat, double lng,
                             boolean selected,
                             int drawableInt, int selectedDrawableInt,
                             float anchorX, float anchorY, float selectedAnchorX, float selectedAnchorY,
                             Context context);

    Route addRoute(double avgLat, double avgLng, double avgLatEnd, double avgLngEnd, String fromEndColor, boolean oval, Context context);

    void zoomToRoute(Route route, Context context);

    void onResume();
    void onPause();
    void onDestroy();
    void onDestroyView();
    void onLowMemory();

    void setScrollGesturesEnabled(boolean scrollGesturesEnabled);

    void setZoomGesturesEnabled(boolean zoomGesturesEnabled);

    void setZoomControlsEnabled(boolean zoomControlsEnabled);

    void setMapPadding(int padding);

    void setVisibility(int viewVisibility);


}
