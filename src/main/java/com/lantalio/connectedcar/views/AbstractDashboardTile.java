/*
 * Base for dashboard tiles that switch between two inner layouts, an inactive root and an active
 * root. Depth is shown with elevation on newer platforms and with border views on older ones.
 * Subclasses inflate a layout containing the bound ids, call setActive to choose the state, then
 * call updateState to apply visibilities, borders and elevation, optionally as a crossfade. Clicks
 * and clickability are routed only to activeRootLayout. Measurement passes the width spec through
 * as the height spec, multiplied by aspectRatio.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lantalio.connectedcar.R;

public abstract class AbstractDashboardTile extends FrameLayout {

    /**
     * Inner layout shown while the tile is inactive; once updateState settles, exactly one of this
     * and activeRootLayout is visible.
     */
    @BindView(R.id.root)
    protected ViewGroup rootLayout;
    @BindView(R.id.active_root)
    protected ViewGroup activeRootLayout;

    /**
     * Border views used below Lollipop in place of elevation; from Lollipop on, updateState hides
     * both of them and calls setElevation instead.
     */
    @BindView(R.id.dash_tile_border)
    protected View legacyAndroid4XBorder;
    @BindView(R.id.dash_tile_active_border)
    protected View legacyAndroid4XActiveBorder;

    /**
     * Starts true; setActive changes it, but the views only follow after updateState runs.
     */
    private boolean active = true;
    /**
     * Multiplier onMeasure applies to the width spec to get the height spec; at the default 1.0
     * the two specs are identical.
     */
    private float aspectRatio = 1.0f / 1.0f;  // Maintain a 1:1 aspect ratio by default

    public AbstractDashboardTile(Context context) {
        this(context, null);
    }

    public AbstractDashboardTile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this so calls can chain, for example setActive(false) followed by updateState; it
     * also passes the flag to the overridden setClickable, so only the active root changes
     * clickability.
     */
    public AbstractDashboardTile setActive(boolean active) {
        this.active = active;
        setClickable(this.active);
        return this;
    }

    /**
     * Sets borders or elevation first, then the root visibilities; when animate is true and a
     * visibility mismatch is found, it runs a 200 ms crossfade instead of an immediate switch.
     */
    public void updateState(boolean animate) {

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final int previousRootVisibility = rootLayout.getVisibility();
        final int previousActiveRootVisibility = activeRootLayout.getVisibility();

        if(active) {
            // setElevation only exists from API 21 (Lollipop), so older versions imitate the
            // raised look by swapping the two border views.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                legacyAndroid4XActiveBorder.setVisibility(View.VISIBLE);
                legacyAndroid4XBorder.setVisibility(View.GONE);
            }
            else {
                legacyAndroid4XActiveBorder.setVisibility(View.GONE);
                legacyAndroid4XBorder.setVisibility(View.GONE);
                // 4 dp is converted to pixels using the screen density, e.g. 4 × 2.0 = 8 px on a
                // density-2 screen; inactive tiles get 2 dp.
                setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics));
            }

            activeRootLayout.setVisibility(View.VISIBLE);
            rootLayout.setVisibility(View.GONE);
        }
        else {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                legacyAndroid4XActiveBorder.setVisibility(View.GONE);
                legacyAndroid4XBorder.setVisibility(View.VISIBLE);
            }
            else {
                legacyAndroid4XActiveBorder.setVisibility(View.GONE);
                legacyAndroid4XBorder.setVisibility(View.GONE);
                setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, metrics));
            }

            activeRootLayout.setVisibility(View.GONE);
            rootLayout.setVisibility(View.VISIBLE);
        }

        // Determine whether or not we'll need to animate the alpha values
        boolean doAlphaAnimation = false;
        {
            // Visibilities rootLayout and activeRootLayout should have for the current state; if
            // either view had something else on entry, doAlphaAnimation is set.
            int oldVisibility = active ? View.GONE : View.VISIBLE;
            int newVisibility = active ? View.VISIBLE : View.GONE;
            // If the visibility states have changed, we'll do alpha animations
            if(previousRootVisibility != oldVisibility || previousActiveRootVisibility != newVisibility) {
                doAlphaAnimation = true;
            }
        }

        // Fade the root/active root layouts based on the animation state
        if(animate && doAlphaAnimation) {

            if(active) {

                // Reset the alpha values of both items
                rootLayout.setAlpha(1f);
                // Both roots are made visible first so they fade at the same time, with the
                // incoming root starting at alpha 0.
                rootLayout.setVisibility(View.VISIBLE);

                activeRootLayout.setAlpha(0f);
                activeRootLayout.setVisibility(View.VISIBLE);

                // Fade out the inactive state and animate it to background
                rootLayout.animate()
                        // Crossfade
                        .alpha(0f)
                        // Set the animation duration
                        .setDuration(200L)
                        // Set the visibility to GONE after the fadeout
                        .withEndAction(() -> {
                            // The outgoing root's alpha is restored to 1 after hiding it, so it is
                            // fully opaque the next time it is shown.
                            rootLayout.setVisibility(View.GONE);
                            rootLayout.setAlpha(1f);
                        });

                // Fade in the active state and animate it to foreground
                activeRootLayout.animate()
                        // Crossfade
                        .alpha(1f)
                        // Set the animation duration
                        .setDuration(200L)
                        // Make sure the active view is always foreground
                        .withEndAction(() -> activeRootLayout.setVisibility(View.VISIBLE));
            }
            else {

                // Reset the alpha values of both items
                rootLayout.setAlpha(0f);
                // Mirror of the active case: the active root fades from 1 to 0 while the inactive
                // root fades in from 0, over the same 200 ms.
                rootLayout.setVisibility(View.VISIBLE);

                activeRootLayout.setAlpha(1f);
                activeRootLayout.setVisibility(View.VISIBLE);

                // Fade out the active state and animate it to background
                activeRootLayout.animate()
                        // Crossfade
                        .alpha(0f)
                        // Set the animation duration
                        .setDuration(200L)
                        // Set the visibility to GONE after the fadeout
                        .withEndAction(() -> {
                            activeRootLayout.setVisibility(View.GONE);
                            activeRootLayout.setAlpha(1f);
                        });

                // Fade in the inactive state and animate it to foreground
                rootLayout.animate()
                        // Crossfade
                        .alpha(1f)
                        // Set the animation duration
                        .setDuration(200L)
                        // Make sure the inactive view stays visible
                        .withEndAction(() -> rootLayout.setVisibility(View.VISIBLE));
            }

        }
        else {

            // Ensure the visibility and alpha values are correct
            rootLayout.setAlpha(active ? 0f : 1f);
            // Without animation the state is applied at once; alpha is set along with visibility,
            // so a root shown here is fully opaque whatever an earlier fade left behind.
            rootLayout.setVisibility(active ? View.GONE : View.VISIBLE);
            activeRootLayout.setAlpha(active ? 1f : 0f);
            activeRootLayout.setVisibility(active ? View.VISIBLE : View.GONE);

            // Disable clicking on the tile if not in the active state
            setClickable(active);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is the width spec times aspectRatio, cast to int; at the default 1.0 it
        // equals the width spec, mode bits included, so width and height get the same mode and
        // size.
        super.onMeasure(widthMeasureSpec, (int) (widthMeasureSpec * aspectRatio));
    }

    @Override
    public void setClickable(boolean clickable) {
        // Overrides View.setClickable so that only activeRootLayout's clickability changes; the
        // tile frame keeps its own flag.
        activeRootLayout.setClickable(clickable);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener goes to activeRootLayout rather than to the frame, so taps are handled only
        // while that root is visible and clickable.
        activeRootLayout.setOnClickListener(listener);
    }
}
