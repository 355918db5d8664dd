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

    interface MapsOperationHandler {
        void handleOperationResult(boolean errorOccurred, Dialog dialog);
    }

    class Annotation {

        public final String identifier;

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

        public Bitmap getBitmap() {
            return this.bitmap;
        }

        PointF getCurrentAnchorPoint() {
            return selected ? selectedAnchor : anchor;
        }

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

    TypedResultPromise<Location, Void> requestLocation(TypedResultCallback<Location, Void> callback);

    TypedResultPromise<List<SearchResult>, Void> searchNearby(Location location, String queryText, TypedResultCallback<List<SearchResult>, Void> callback);

    void initialize(Context context);

    void showMap(Context context, FragmentManager fragmentManager, View container, int containerId, Bundle savedInstanceState);

    void showMapWithOptions(Context context, FragmentManager fragmentManager, View container, int containerId, Bundle savedInstanceState, Boolean zoomControls);

    void executeOperation(Context context, MapsOperationHandler handler);

    void executeOperationAt(Context context, MapsOperationHandler handler, double lng, double lat, double zoomLevel);

    String buildStaticMapUrl(Context context, double lat, double lng, int width, int height);

    Location getCurrentLocation();

    void moveCamera(double latitude, double longitude, double zoomLevel);

    Double getZoomLevel();
    void setZoomLevel(Double zoomLevel);

    void restoreState(Bundle savedInstanceState);

    void removeAnnotation(Annotation annotation);

    void showAnnotation(Annotation annotation, Context context);

    void setAnnotationClickListener(MapsAnnotationClickNotifier listener);

    void clear();

    Annotation addAnnotationWithBitmaps(double lat, double lng,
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

    void showRoute(Route route, Context context);

    void onResume();
    void onDestroy();
    void onStop();
    void onLowMemory();

    void setMyLocationEnabled(boolean myLocationEnabled);

    void setTrafficEnabled(boolean trafficEnabled);

    void setMapType(int mapType);


}
