/*
 * Shows a bottom-anchored, full-width dialog with two leaderboard filters: all drivers, or drivers
 * of the current vehicle's model. The caller can set the listener and vehicle. If no listener is
 * set when the dialog is created and the achieve container holds a LeaderboardFragment, both are
 * taken from it. Choosing an option reports the filter to the listener and dismisses; when there
 * is no listener, taps do nothing.
 */
package com.lantalio.connectedcar.fragments.badges;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.data.models.LeaderboardVehicleFilterType;
import com.lantalio.connectedcar.data.models.Vehicle;

public class LeaderboardDriverSelectorDialogFragment extends DialogFragment {
    /**
     * Package-private, so a caller in this package can assign it before showing the dialog.
     */
    LeaderboardDriverFilterSelectorListener listener;
    protected Vehicle vehicle;

    @BindView(R.id.leaderboard_driver_filter_selector_custom_driver_item) TextView customDriverItem;

    private void configureDialog(final Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Window window = dialog.getWindow();
        // getWindow may return null, and then the window styling is skipped while
        // cancel-on-outside-touch still applies.
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.AppTheme_DialogAnimation;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

            // Matching the parent width with wrapped height gives a full-width sheet at the
            // bottom.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        dialog.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    private void bindViews(final View view) {
        ButterKnife.bind(this, view);
        // The custom item's title is built from the vehicle's model, so vehicle must be set before
        // the views are bound.
        customDriverItem.setText(getString(R.string.leaderboard_driver_filter_title, vehicle.model));
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Fills the listener and vehicle from the leaderboard currently in acheive_container only
        // when no listener was given; a listener set by the caller wins.
        if (this.listener == null && getFragmentManager().findFragmentById(R.id.acheive_container) instanceof LeaderboardFragment) {
            final LeaderboardFragment leaderboard = (LeaderboardFragment) getFragmentManager().findFragmentById(R.id.acheive_container);
            this.vehicle = leaderboard.vehicle;
            this.listener = leaderboard.driverFilterListener;
        }
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        this.configureDialog(dialog);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_leaderboard_driver_filter_selector_dialog, container, true);
        this.bindViews(view);
        return view;
    }

    /**
     * Reports the ALL filter; without a listener the dialog stays open.
     */
    @OnClick(R.id.leaderboard_driver_filter_selector_all_drivers_item) void selectorClicked1Day() {
        if (this.listener == null) return;
        this.listener.onStatsRangeSelected(LeaderboardVehicleFilterType.ALL);
        this.dismiss();
    }

    @OnClick(R.id.leaderboard_driver_filter_selector_custom_driver_item) void selectorClicked7Day() {
        if (this.listener == null) return;
        // The vehicle's model is stored on the shared MODEL value before it is passed, so the
        // listener receives the model through that value.
        LeaderboardVehicleFilterType.MODEL.setModel(vehicle.model);
        this.listener.onStatsRangeSelected(LeaderboardVehicleFilterType.MODEL);
        this.dismiss();
    }

    /**
     * Receives the filter chosen in this dialog.
     */
    public interface LeaderboardDriverFilterSelectorListener {
        void onStatsRangeSelected(final LeaderboardVehicleFilterType filterType);
    }
}
