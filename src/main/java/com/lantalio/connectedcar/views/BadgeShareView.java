/*
 * Renders a badge's image, name and share text into an off-screen bitmap. The view inflates and
 * binds itself on construction, and setBadge fills the three child views. snapshot then measures,
 * lays out and draws the whole view into a new bitmap, so it can be used without being attached to
 * a window.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.data.models.Badge;

public class BadgeShareView extends FrameLayout {

    @BindView(R.id.badge_share_image)
    protected ImageView badgeImageView;
    @BindView(R.id.badge_share_name)
    protected CustomFontTextView badgeName;
    @BindView(R.id.badge_share_description)
    protected TextView badgeDescription;


    public BadgeShareView(Context context) {
        this(context, null);
    }

    public BadgeShareView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        //Inflate the view
        inflate(getContext(), R.layout.view_badge_share, this);

        //Bind the UI elements
        ButterKnife.bind(this);
    }

    public Bitmap snapshot() {
        // Measure the view
        int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED in both directions lets the content choose its natural size, and the bitmap
        // matches that size; e.g. 300 × 400 px at 4 bytes per pixel is 480,000 bytes.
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

    public void setBadge(Badge badge) {
        // The badge's postImagePath and the badges_image_unavailable drawable, passed twice, go
        // through a chain of calls on Picasso that ends with badgeImageView.
        Picasso.with(getContext())
                .load(badge.postImagePath)
                .placeholder(R.drawable.badges_image_unavailable)
                .error(R.drawable.badges_image_unavailable)
                .into(badgeImageView);

        badgeName.setText(badge.name);
        badgeDescription.setText(badge.shareText);
    }
}
