/*
 * Shows the time range choice as a bottom-anchored, full-width dialog with no title. Each of the
 * five buttons sends its range key to the listener and then dismisses the dialog. The listener is
 * set by the caller before show. Across recreation it is restored from the saved state through the
 * fragment manager, provided it is a Fragment.
 */
package com.lantalio.connectedcar.fragments.driverstats;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalio.connectedcar.R;

public class DriverStatsSelectorDialogFragment extends DialogFragment {

    public interface DriverStatsSelectorListener {
        void onStatsRangeSelected(String range);
    }
    /**
     * Package-private so DriverStatsFragment can assign it directly; it may be null after
     * recreation if nothing was saved.
     */
    DriverStatsSelectorListener listener;

    /**
     * Removes the title, uses a transparent background so the layout draws its own shape, and pins
     * the window to the bottom edge at full width. Touching outside the dialog or pressing back
     * cancels it.
     */
    private void configureDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.AppTheme_DialogAnimation;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dialog.setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A listener assigned before show takes precedence. Otherwise the fragment saved under
        // "listener" is restored, and it must implement DriverStatsSelectorListener or the cast
        // fails.
        if (listener == null && savedInstanceState != null) {
            listener = (DriverStatsSelectorListener) getFragmentManager().getFragment(savedInstanceState, "listener");
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        configureDialog(dialog);
        return dialog;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a Fragment can be stored in the bundle, so any other kind of listener is lost on
        // recreation.
        if (listener instanceof Fragment) {
            getFragmentManager().putFragment(outState, "listener", (Fragment) listener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View currentView = inflater.inflate(R.layout.fragment_driver_stats_selector_dialog, container, true);
        bindViews(currentView);
        return currentView;
    }

    /**
     * Every button handler follows the same pattern: with no listener it does nothing and the
     * dialog stays open; otherwise it reports the fixed range key and dismisses.
     */
    @OnClick(R.id.driver_stats_selector_button_7_day)
    void selectorClicked7Day() {
        if (listener == null) return;

        listener.onStatsRangeSelected("stats_range_7day");
        dismiss();
    }

    @OnClick(R.id.driver_stats_selector_button_30_day)
    void selectorClicked30Day() {
        if (listener == null) return;

        listener.onStatsRangeSelected("stats_range_30day");
        dismiss();
    }

    @OnClick(R.id.driver_stats_selector_button_1_day)
    void selectorClicked1Day() {
        if (listener == null) return;

        listener.onStatsRangeSelected("stats_range_1day");
        dismiss();
    }

    @OnClick(R.id.driver_stats_selector_button_90_day)
    void selectorClicked90Day() {
        if (listener == null) return;

        listener.onStatsRangeSelected("stats_range_90day");
        dismiss();
    }

    @OnClick(R.id.driver_stats_selector_button_alltime)
    void selectorClickedAlltime() {
        if (listener == null) return;

        listener.onStatsRangeSelected("stats_range_alltime");
        dismiss();
    }
}
