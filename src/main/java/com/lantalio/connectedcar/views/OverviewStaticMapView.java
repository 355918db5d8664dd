/*
 * Shows a static map image for a coordinate with a pin over it, and an error container when the
 * image fails to load. loadStaticMap first starts loading the avatar that becomes the pin. Unless
 * the same coordinates are already shown, it then gets a map URL from MapsHelper and loads it with
 * Picasso. The pin is faded in and moved down only after the image arrives. clearMap empties the
 * image and hides the pin.
 */
package com.lantalio.connectedcar.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.helpers.utils.ImageIoHelpers;

public class OverviewStaticMapView extends RelativeLayout {

    @BindView(R.id.static_map_imageview) protected ImageView imageView;
    @BindView(R.id.static_map_annotationview) protected ImageView annotationView;
    @BindView(R.id.static_map_error_textview_container) protected View errorTextContainer;

    protected Drawable pinDrawable;

    /**
     * Last requested coordinates, starting at Double.MIN_VALUE. They are checked together with
     * whether the image view holds a drawable to decide if a load is skipped.
     */
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;

    CustomVehiclePinView vehiclePinView;

    public OverviewStaticMapView(Context context) {
        this(context, null);
    }

    public OverviewStaticMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    private void initialize(Context context) {
        inflate(context, R.layout.view_static_map, this);
        ButterKnife.bind(this);

        pinDrawable = ContextCompat.getDrawable(getContext(),
                R.drawable.overview_map_pin_empty);

        // The pin starts almost fully transparent and becomes opaque only after a map image loads.
        annotationView.setAlpha(0.001f);
        annotationView.setImageDrawable(pinDrawable);
    }

    public void loadStaticMap(MapsHelper mapsHelper, Activity activity, String avatarUrl, double latitude, double longitude, boolean animated) {
        // The avatar load starts on every call, even when the map itself is skipped below. With no
        // bitmap the empty pin is used; otherwise the avatar goes into a CustomVehiclePinView, and
        // its snapshot becomes the pin.
        ImageIoHelpers.loadImage(activity, avatarUrl, bitmap -> {
            if (bitmap == null) {
                pinDrawable = ContextCompat.getDrawable(getContext(), R.drawable.overview_map_pin_empty);
            } else {
                vehiclePinView = new CustomVehiclePinView(getContext());
                vehiclePinView.setVehicleImage(bitmap);
                pinDrawable = new BitmapDrawable(getContext().getResources(),
                        vehiclePinView.snapshot());
            }
            annotationView.setImageDrawable(pinDrawable);
        });

        // skip reloading when the map already shows this location
        boolean loadStaticMap = imageView.getDrawable() == null ||
                this.latitude != latitude ||
                this.longitude != longitude;

        if (!loadStaticMap) {
            return;
        }

        this.latitude = latitude;
        this.longitude = longitude;

        if(animated) {
            annotationView.animate().alpha(0.001f).setDuration(200);
        } else {
            annotationView.setAlpha(0.001f);
        }

        int width = getLayoutParams().width;
        int height = getLayoutParams().height;

        // A layout width of zero or below, such as MATCH_PARENT or WRAP_CONTENT, is replaced by
        // the display width. The height is passed on as read.
        if (width <= 0) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point p = new Point();
            display.getSize(p);
            width = p.x;
        }

        String mapUrl = mapsHelper.getStaticMapUrl(activity, latitude, longitude,
                width, height);

        // With no URL, the pin stays hidden and the image view keeps whatever it already showed.
        if(mapUrl == null) {
            return;
        }

        // Read now from the current pin and used later in the callback, so it may be the empty
        // pin's height if the avatar has not arrived yet.
        int intrinsicHeight = pinDrawable.getIntrinsicHeight();

        Picasso.with(getContext())
                .load(mapUrl)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        errorTextContainer.setVisibility(GONE);
                        if (animated) {
                            annotationView.setTranslationY(0);
                            // Example: a height of 300 and a pin height of 60 move the pin down by
                            // 300/2 - 60 = 90 px while it fades in over 250 ms.
                            annotationView.animate().alpha(1f).translationY((height/2)-intrinsicHeight).setDuration(250);
                        } else {
                            annotationView.setAlpha(1f);
                            annotationView.setTranslationY((height/2)-intrinsicHeight);
                        }
                    }

                    @Override
                    public void onError() {
                        errorTextContainer.setVisibility(VISIBLE);
                        annotationView.setAlpha(0.001f);
                    }
                });
    }

    /**
     * Clearing the drawable makes the next loadStaticMap reload, even for the same coordinates.
     */
    public void clearMap(boolean animated) {
        imageView.setImageDrawable(null);
        errorTextContainer.setVisibility(GONE);
        if(animated) {
            annotationView.animate().alpha(0.001f).setDuration(200);
        } else {
            annotationView.setAlpha(0.001f);
        }
    }
}
