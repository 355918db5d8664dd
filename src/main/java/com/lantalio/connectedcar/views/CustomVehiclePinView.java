/*
 * Holds one circular vehicle image and can render itself to a bitmap for use as a map pin.
 * Construction inflates the layout and binds the image view. setVehicleImage swaps the drawable,
 * and snapshot should be called after it so the bitmap shows the chosen image.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.ui.CircleImageView;

/**
 * A reusable view where users can set their vehicle image which is used for a custom vehicle pin in
 * the map
 */
public class CustomVehiclePinView extends RelativeLayout {

    /**
     * Bound to custom_vehicle_pin_image; setVehicleImage is the only method here that writes to
     * it.
     */
    @BindView(R.id.custom_vehicle_pin_image)
    protected CircleImageView badgeImageView;

    /**
     * Constructor
     */
    public CustomVehiclePinView(Context context) {
        this(context, null);
    }

    /**
     * Constructor
     */
    public CustomVehiclePinView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //Inflate the view
        inflate(context, R.layout.view_custom_vehicle_pin, this);

        //Bind the UI elements
        bindViews();
    }

    /**
     * Binds the UI elements with their layout IDs
     */
    private void bindViews() {
        //Bind the views
        ButterKnife.bind(this);
    }

    /**
     * Returns a snapshot of the view
     */
    public Bitmap snapshot() {

        // Measure the view
        int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED lets the view take its natural size without a parent; for example, a 96 × 96
        // px pin becomes a 36,864-byte ARGB_8888 bitmap.
        measure(measureSpec, measureSpec);

        // Layout the view
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // Create the bitmap
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        // Draw the view on the bitmap
        draw(new Canvas(bitmap));

        // Return the bitmap
        return bitmap;
    }

    /**
     * Sets the view image
     *
     */
    public void setVehicleImage(Drawable drawable) {
        // A null drawable clears the image, so a later snapshot draws no vehicle image.
        badgeImageView.setImageDrawable(drawable);
    }
}
