/*
 * Shows the current vehicle's battery health as an image, title and description, with an optional
 * resting voltage from the latest trip and a call button that opens the phone dialer. `onResume`
 * attaches the snackbar overlay and calls `loadVehicle`, which reuses the cached `vehicle` or
 * starts a `PartialResultPromise` request whose callbacks store the result and redraw through
 * `updateStatusViews`. While that request is in flight, `onPause` suppresses its results,
 * `onResume` delivers them and `onStop` cancels it. Vehicles chosen through `onVehicleSelected`
 * replace the cache directly. After every redraw, and when the view is created, the weakly held
 * `NavigationHost` is given the title and `navigationDate`.
 */
package com.lantalio.connectedcar.fragments.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.PartialResultCallback;
import com.lantalio.connectedcar.core.core.PartialResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.data.types.BatteryState;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.ui.ActionBarController;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import java.lang.ref.WeakReference;
import java.util.Date;

public class BatteryHealthFragment extends AbstractRootFragment implements FaultCodesDataListener {

    @BindView(R.id.battery_health_status_image)
    protected ImageView statusImage;

    @BindView(R.id.battery_health_status_title)
    protected TextView statusTitle;

    @BindView(R.id.battery_health_status_description)
    protected TextView statusDescription;

    @BindView(R.id.battery_health_call_us_button)
    protected Button callUsButton;

    @BindView(R.id.battery_health_voltage_container)
    protected LinearLayout batteryVoltageContainer;

    @BindView(R.id.battery_voltage_text)
    protected TextView batteryVoltageText;

    protected Settings settings;
    protected VehicleRepository vehicleQuery;
    protected TripRepository batteryDataStore;

    protected InternetConnectivityBroadcastReceiver connectivityReceiver;
    /**
     * A weak reference keeps this fragment from holding the host alive, so every use must check
     * both the reference and `get()` for null.
     */
    private WeakReference<NavigationHost> navigationListener;
    /**
     * A one-shot flag set by `newInstance`: it forces one reload and is cleared as soon as that
     * reload starts.
     */
    private boolean forceRefresh;
    private Date navigationDate;
    protected Tracker analytics;
    protected ActionBarController presenter;
    protected SnackbarOwner statusOverlay;

    /**
     * The cached vehicle. `loadVehicle` only fetches again when this is null or a refresh is
     * requested.
     */
    Vehicle vehicle;

    /**
     * Non-null only while a load is pending. Each callback and `onStop` reset it to null, which
     * tells `onPause` and `onResume` whether there is anything to suppress or deliver.
     */
    PartialResultPromise<Vehicle, ApiErrorType> request;

    /**
     * Lets `onVehicleSelected` skip redrawing when it arrives before the views exist.
     */
    private boolean viewCreated;

    /**
     * The host, refresh flag and date are stored straight into fields rather than an argument
     * bundle.
     */
    public static BatteryHealthFragment newInstance(final NavigationHost navigationHost, boolean forceRefresh, Date navigationDate) {
        BatteryHealthFragment fragment = new BatteryHealthFragment();
        fragment.navigationListener = new WeakReference<NavigationHost>(navigationHost);
        fragment.forceRefresh = forceRefresh;
        fragment.navigationDate = navigationDate;
        return fragment;
    }

    private void loadVehicle() {
        // Both refresh flags are cleared before the request starts, so a later resume during the
        // same load does not request again.
        boolean vehicleRefreshRequested = settings.isVehicleRefreshRequested();

        // Reuse the cached vehicle unless a reload was requested or nothing is loaded yet
        if (vehicle == null || vehicleRefreshRequested || forceRefresh) {
            settings.clearVehicleRefreshRequested();
            forceRefresh = false;
            request = vehicleQuery.observeCurrentBatteryStatus(new PartialResultCallback<Vehicle, ApiErrorType>() {
                @Override
                public void handleSuccess(Vehicle result, PartialResultPromise promise) {
                    // A null success result keeps the previous vehicle, and the views are still
                    // redrawn from it.
                    if (result != null) {
                        vehicle = result;
                    }

                    request = null;
                    updateStatusViews();
                }

                // A failure with an interim vehicle is treated like a plain failure, so the
                // interim value is dropped.
                @Override
                public void handleFailure(ApiErrorType failure, Vehicle interim, PartialResultPromise promise) {
                    handleFailure(failure, promise);
                }

                @Override
                public void handleFailure(ApiErrorType failure, PartialResultPromise promise) {
                    // On failure the views are still redrawn from the cached vehicle, or as
                    // unknown if there is none, before the error snackbar is shown.
                    request = null;
                    updateStatusViews();
                    onDataError(failure);
                }
            });
        } else {
            updateStatusViews();
        }
    }

    /**
     * Selecting a device has no effect on this screen.
     */
    @Override
    public void onDeviceSelected(Device device) {

    }

    @Override
    public void onVehicleSelected(Vehicle vehicle) {
        this.vehicle = vehicle;
        if (viewCreated) {
            updateStatusViews();
            // Any error message left on the overlay is cleared once a vehicle arrives.
            statusOverlay.dismiss();
        }
    }

    @Override
    public void onDataError(final ApiErrorType apiError) {
        statusOverlay.showMessage(getString(R.string.error_bh_unknown));
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    void updateStatusViews() {
        // With no vehicle the state stays `UNKNOWN`, which takes the empty-state branch and hides
        // the voltage.
        BatteryState batteryState = BatteryState.UNKNOWN;
        if (vehicle != null) {
            batteryState = BatteryState.fromLabel(vehicle.batteryStatus);
        }

        boolean showVoltage = false;
        // Without a measured voltage this stays 0, so every `<=` threshold check below is true.
        // For example, `GOOD` with no trip voltage writes "> 11.5 V", but the container stays
        // hidden.
        Double voltage = 0d;

        // The voltage is shown only for a known state whose latest trip has a resting voltage. For
        // example, a reading of 12.4 is written as the formatted number plus " V".
        if (batteryState != BatteryState.UNKNOWN && batteryDataStore.getLatestTrip() != null) {
            if (batteryDataStore.getLatestTrip().restingBatteryVoltage != null) {
                showVoltage = true;
                voltage = batteryDataStore.getLatestTrip().restingBatteryVoltage;

                batteryVoltageText.setText(AppConstants.NUMBER_FORMAT.format(voltage) + " V");
            }
        }

        Activity activity = getActivity();

        switch (batteryState) {
            case GOOD:
                statusImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.battery_feature_healthy));
                statusTitle.setText(getString(R.string.battery_health_good_title));
                statusDescription.setText(getString(R.string.battery_health_good_desc));

                // Tracing `GOOD`: a reading of 11.2 is replaced by "> 11.5 V", while 12.6 keeps
                // the measured text.
                if (voltage <= 11.5) {
                    batteryVoltageText.setText("> 11.5 V");
                }

                callUsButton.setVisibility(View.GONE);
                break;
            case BATTERY_NEEDS_CHARGING:
            case LOW:
                statusImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.battery_feature_needscharge));
                statusTitle.setText(getString(R.string.battery_health_charge_title));
                // The title color is set only in this branch. The other branches leave whatever
                // color the title already has.
                statusTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorDashboardDetailTitleNotEmpty));
                statusDescription.setText(getString(R.string.battery_health_charge_desc));

                // The call button is shown on both paths. A reading of 12.0 is replaced by "< 11.5
                // V", while 11.0 keeps the measured text.
                if (voltage <= 11.5) {
                    callUsButton.setVisibility(View.VISIBLE);
                } else {
                    callUsButton.setVisibility(View.VISIBLE);
                    batteryVoltageText.setText("< 11.5 V");
                }
                break;
            case BAD:
            case POSSIBLY_FAULTY:
                statusImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.battery_feature_fault));
                statusTitle.setText(getString(R.string.battery_health_faulty_title));
                statusDescription.setText(getString(R.string.battery_health_faulty_desc));

                // Here the threshold is 11: a reading of 11.8 becomes "< 11.0 V", while 10.9 keeps
                // the measured text. The call button is shown either way.
                if (voltage <= 11) {
                    callUsButton.setVisibility(View.VISIBLE);
                } else {
                    callUsButton.setVisibility(View.VISIBLE);
                    batteryVoltageText.setText("< 11.0 V");
                }
                break;
            case UNKNOWN:
                statusImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.battery_feature_empty));
                statusTitle.setText(getString(R.string.battery_health_empty_title));
                statusDescription.setText(getString(R.string.battery_health_empty_desc));
                callUsButton.setVisibility(View.GONE);

                // The voltage row is hidden for an unknown state even if a trip voltage exists.
                showVoltage = false;
                break;
        }

        batteryVoltageContainer.setVisibility(showVoltage ? View.VISIBLE : View.GONE);

        if (navigationListener == null) {
            return;
        }

        NavigationHost navigation = navigationListener.get();
        if (navigation == null) {
            return;
        }

        navigation.updateNavigation(getString(R.string.battery_health_title), false, navigationDate);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.battery_health_information_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.setHasOptionsMenu(true);
        // With a null parent, the layout's root `LayoutParams` are not applied.
        return inflater.inflate(R.layout.fragment_battery_health, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than home opens the information dialog, and every item is reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        } else {
            BatteryHealthInformationDialogFragment fragment = BatteryHealthInformationDialogFragment.newInstance();
            fragment.show(getActivity().getFragmentManager(), "");
        }
        return true;
    }

    @Override
    public void onPause() {
        if (request != null) {
            // Suppressing keeps results from reaching the callbacks while paused. `onResume`
            // delivers them later.
            request.suppress();
        }

        statusOverlay.detach();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackScreenEvent(Category.BATTERY_HEALTH, Screen.BATTERY_HEALTH);

        if (request != null) {
            // Results held back during the pause are delivered before `loadVehicle` checks the
            // cache.
            request.deliver();
        }

        // The overlay is attached before loading, so a failure reported during the load can show
        // its message.
        statusOverlay.attach(getActivity(), null, getView());
        loadVehicle();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (request != null) {
            // Cancelling and nulling here means a later resume either uses the cache or starts a
            // fresh request.
            request.cancel();
            request = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;

        // `ACTION_DIAL` only opens the dialer with the number filled in. The user places the call,
        // so no call permission is needed.
        callUsButton.setOnClickListener((view2) ->
        {
            analytics.trackButtonAction(Category.BATTERY_HEALTH, Screen.BATTERY_HEALTH, com.lantalio.connectedcar.core.helpers.analytics.Button2.CALL_US_BUTTON, Action.CLICKED);

            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:0800 5550123"));
            startActivity(intent);
        });

        if (navigationListener == null) {
            return;
        }

        NavigationHost navigation = navigationListener.get();
        if (navigation == null) {
            return;
        }

        navigation.updateNavigation(getString(R.string.battery_health_title), false, navigationDate);
    }
}
