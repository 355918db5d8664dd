/*
 * Shows a favourite slot with an icon, title and subtitle in one of three looks: empty,
 * highlighted or not highlighted. The icons and the title come from XML attributes. The setters
 * store a flag or the subtitle and call updateViews, which rebuilds the icon, colors and subtitle
 * from all stored fields each time. While showsEmpty is true, the bound prompt string replaces the
 * subtitle and the highlighted flag has no effect.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;

@SuppressWarnings("WeakerAccess")
public class HereToThereFavourite extends FrameLayout {
    private String title, subtitle;
    /**
     * showsEmpty starts true, so a new favourite shows the empty icon and the prompt until
     * setShowsEmpty(false) is called.
     */
    private boolean highlighted,
                    showsEmpty = true;

    private Drawable emptyIcon,
                     unhighlightedIcon,
                     highlightedIcon;

    /**
     * Prompt shown as the subtitle while the slot is empty.
     */
    @BindString(R.string.ht_favourite_set_text)
    protected String setText;

    @BindColor(R.color.colorTextUltralight)
    protected int unhighlightedTextColor;

    @BindColor(R.color.colorTeal)
    protected int highlightedTextColor;

    @BindView(R.id.root)
    protected ViewGroup rootLayout;

    @BindView(R.id.ht_favourite_icon)
    protected ImageView iconView;

    @BindView(R.id.ht_favourite_title)
    protected TextView titleView;

    @BindView(R.id.ht_favourite_subtitle)
    protected TextView subtitleView;

    public HereToThereFavourite(Context context) {
        this(context, null);
    }

    public HereToThereFavourite(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated before applyAttributes, which binds the views inside this layout.
        inflate(context, R.layout.view_here_to_there_favourite, this);
        applyAttributes(context.obtainStyledAttributes(attrs, R.styleable.HereToThereFavourite));
    }

    /**
     * Reapplies every part of the look from the stored fields, so the order of setter calls does
     * not matter.
     */
    private void updateViews() {
        titleView.setText(title);

        if (showsEmpty) {
            iconView.setImageDrawable(emptyIcon);
            titleView.setTextColor(unhighlightedTextColor);
            subtitleView.setTextColor(unhighlightedTextColor);
            subtitleView.setText(setText);
        } else {
            if (highlighted) {
                iconView.setImageDrawable(highlightedIcon);
                titleView.setTextColor(highlightedTextColor);
                subtitleView.setTextColor(highlightedTextColor);
            } else {
                iconView.setImageDrawable(unhighlightedIcon);
                titleView.setTextColor(unhighlightedTextColor);
                subtitleView.setTextColor(unhighlightedTextColor);
            }

            subtitleView.setText(subtitle);
        }
    }

    private void applyAttributes(TypedArray a) {
        ButterKnife.bind(this);
        setClickable(true);

        // Without attributes, the icons and title stay null and no view is updated until a setter
        // is called.
        if (a == null) return;

        // Attributes that are not set give null, which leaves the icon empty or the title blank.
        emptyIcon = a.getDrawable(R.styleable.HereToThereFavourite_favouriteEmptyIcon);
        unhighlightedIcon = a.getDrawable(R.styleable.HereToThereFavourite_favouriteUnhighlightedIcon);
        highlightedIcon = a.getDrawable(R.styleable.HereToThereFavourite_favouriteHighlightedIcon);
        title = a.getString(R.styleable.HereToThereFavourite_favouriteTitle);
        a.recycle();
        updateViews();
    }

    public void setHighlighted(boolean value) {
        highlighted = value;
        updateViews();
    }

    /**
     * Clicks go to the inflated root layout rather than to this frame, so the listener fires when
     * the root's area is tapped.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        rootLayout.setOnClickListener(listener);
    }

    public void setShowsEmpty(boolean value) {
        showsEmpty = value;
        updateViews();
    }

    public void setSubtitleText(String subtitleText) {
        subtitle = subtitleText;
        updateViews();
    }
}
