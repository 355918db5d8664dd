/*
 * Shows a dashboard tile with an icon, title, subtitle and caption, where the icon depends on one
 * of four states. Icon resources come from XML attributes, default to a loading placeholder, and
 * can be changed through chained setters. The state and icon setters only store values.
 * updateState applies them: it loads the drawable for the current state and hides the caption
 * while the tile is empty.
 */
package com.lantalio.connectedcar.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;

@SuppressWarnings({"unused", "WeakerAccess"})
public class GenericDashboardTile extends AbstractDashboardTile {
    // Each state selects one of the four icon resources in updateState; EMPTY also hides the
    // caption.
    public enum State {
        EMPTY,
        GOOD,
        WARNING,
        BAD
    }

    @BindView(R.id.dash_tile_image)
    protected ImageView imageView;
    @BindView(R.id.dash_tile_title)
    protected CustomFontTextView titleView;
    @BindView(R.id.dash_tile_subtitle)
    protected TextView subtitleView;
    @BindView(R.id.dash_tile_caption)
    protected TextView captionView;
    @BindView(R.id.active_root)
    protected ViewGroup rootView;

    // All four default to the same placeholder, so a tile without icon attributes shows it in
    // every state.
    private int emptyIconRes = R.drawable.overview_card_loading_placeholder,
                goodIconRes = R.drawable.overview_card_loading_placeholder,
                warningIconRes = R.drawable.overview_card_loading_placeholder,
                badIconRes = R.drawable.overview_card_loading_placeholder;

    private State state = State.EMPTY;

    // Overriding this lets a subclass inflate a different layout, which must still contain the
    // bound view ids.
    protected int getLayoutId() {
        return R.layout.view_dashboard_tile;
    }

    public GenericDashboardTile(@NonNull Context context) {
        this(context, null);
    }

    public GenericDashboardTile(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(context, context.obtainStyledAttributes(attrs, R.styleable.GenericDashboardTile));
    }

    @SuppressLint("SetTextI18n")
    private void applyAttributes(Context context, TypedArray a) {
        // Inflation comes before binding because ButterKnife looks the annotated views up in the
        // inflated layout.
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);

        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setActive(false);

        // The editor preview shows a tile in the GOOD state with sample texts.
        if (isInEditMode()) {
            state = GenericDashboardTile.State.GOOD;

            titleView.setText("Title");
            subtitleView.setText("Subtitle");
            captionView.setText("Caption");
        } else {
            state = GenericDashboardTile.State.EMPTY;
        }

        // Without attributes, the state is still applied so the placeholder icon appears.
        if (a == null) {
            updateState(false);
            return;
        }

        // Each icon attribute falls back to the placeholder when it is not set.
        emptyIconRes = a.getResourceId(
                R.styleable.GenericDashboardTile_emptyIcon,
                R.drawable.overview_card_loading_placeholder);

        badIconRes = a.getResourceId(
                R.styleable.GenericDashboardTile_badIcon,
                R.drawable.overview_card_loading_placeholder);

        warningIconRes = a.getResourceId(
                R.styleable.GenericDashboardTile_warningIcon,
                R.drawable.overview_card_loading_placeholder);

        goodIconRes = a.getResourceId(
                R.styleable.GenericDashboardTile_goodIcon,
                R.drawable.overview_card_loading_placeholder);

        a.recycle();

        // Applied last so that the icons read above are used.
        updateState(false);
    }

    // Setters return the tile so calls can be chained; updateState must be called afterwards for a
    // new icon or state to show.
    public GenericDashboardTile setEmptyIcon(int iconRes) {
        emptyIconRes = iconRes;
        return this;
    }

    public GenericDashboardTile setState(State state) {
        this.state = state;
        return this;
    }

    // Text setters write straight to the views and take effect immediately.
    public GenericDashboardTile setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public GenericDashboardTile setGoodIcon(int iconRes) {
        goodIconRes = iconRes;
        return this;
    }

    public GenericDashboardTile setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
        return this;
    }

    @Override
    public void updateState(boolean animated) {
        // The superclass runs first; then the drawable for the current state is loaded afresh from
        // its resource id on each call.
        super.updateState(animated);

        switch (state) {
            case EMPTY:
                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), emptyIconRes));
                break;

            case GOOD:
                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), goodIconRes));
                break;

            case WARNING:
                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), warningIconRes));
                break;

            case BAD:
                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), badIconRes));
                break;

        }

        // INVISIBLE keeps the caption's space, so the layout does not shift between the empty and
        // filled states.
        captionView.setVisibility(state == State.EMPTY ? INVISIBLE : VISIBLE);
    }

    public GenericDashboardTile setWarningIcon(int iconRes) {
        warningIconRes = iconRes;
        return this;
    }

    public GenericDashboardTile setCaption(String caption) {
        captionView.setText(caption);
        return this;
    }

    public GenericDashboardTile setBadIcon(int iconRes) {
        badIconRes = iconRes;
        return this;
    }
}
