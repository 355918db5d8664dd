/*
 * Shows the current vehicle's fuel level as a gauge with a title and message, driven by a
 * three-value state: loading, empty or loaded. Creating the view starts an asynchronous
 * stored-vehicle request. Its callback checks the fuel level, stores the vehicle and status, and
 * calls refreshView, which passes to one show method that sets texts, colours, the gauge and the
 * host's navigation bar. The pending request is suppressed on pause, released with deliver on
 * resume and cancelled when the view is destroyed. A vehicle-change notification starts the whole
 * cycle again.
 */
package com.lantalio.connectedcar.fragments.fuellevel;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.dashboard.FaultCodesDataListener;
import com.lantalio.connectedcar.fragments.dashboard.NavigationHost;
import com.lantalio.connectedcar.ui.SnackbarOwner;
import com.lantalio.connectedcar.views.FuelLevelView;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Locale;

/**
    <p>Fragment for the display of the current vehicle's fuel level.</p>

 Once the view is created, the fragment requests the stored vehicle using a query. If the query
 resolves successfully with a vehicle whose fuel level lies above -1 and at most 100, the fragment
 presents it. If the fetch fails or the vehicle or its fuel level is missing or out of range, the
 fragment shows its empty state.
**/
@SuppressWarnings("WeakerAccess")
public class FuelLevelFragment extends AbstractRootFragment implements FaultCodesDataListener,
        FuelLevelView.FuelLevelAnimationListener {

    @BindView(R.id.loading_layout)
    protected ViewGroup loadingLayout;

    @BindView(R.id.fuel_level_status)
    protected FuelLevelView fuelLevelView;

    @BindView(R.id.fuel_level_title)
    protected TextView tvTitle;

    @BindView(R.id.fuel_level_message)
    protected TextView tvMessage;

    @BindColor(R.color.fuelLevel_TextPrimary)
    protected int normalTitleColor;

    @BindColor(R.color.fuelLevel_TextLight)
    protected int noDataTitleColor;

    @BindColor(R.color.fuelLevel_TextSecondary)
    protected int normalMessageColor;

    @BindColor(R.color.fuelLevel_TextLight)
    protected int noDataMessageColor;

    /**
     * A fuel level strictly above this value gets the good title.
     */
    @BindInt(R.integer.fuelLevel_Good)
    protected int goodLevel;

    /**
     * Levels above this value, up to and including goodLevel, get the low title; levels at or
     * below it get the critical title.
     */
    @BindInt(R.integer.fuelLevel_Low)
    protected int criticalLevel;

    @BindString(R.string.fuel_level_screen_title)
    protected String screenTitle;

    /**
     * Format string with one integer placeholder, filled with the rounded fuel level both in
     * showLoaded and on each animation step.
     */
    @BindString(R.string.fuel_level_subtitle_normal)
    protected String fuelLeftFormat;

    /**
     * This field and the next two are set through FuelLevelFragmentInjector, never by this class
     * itself.
     */
    protected Tracker analytics;

    protected VehicleRepository vehicleQuery;

    /**
     * Attached to the activity and view in onResume and detached in onPause.
     */
    protected SnackbarOwner uiController;

    private enum State {
        LOADING,
        EMPTY,
        LOADED
    }

    /**
     * Given to the host's navigation bar only in the loaded state; the other states pass null.
     */
    private Date lastUpdated;
    /**
     * Held weakly so the fragment never keeps the host reachable; attachNavigationListener may
     * replace it.
     */
    private WeakReference<NavigationHost> navigationListener;
    /**
     * The last decided state. refreshView redraws from it, so changing it without calling
     * refreshView leaves the screen as it was.
     */
    State status = State.LOADING;
    /**
     * Read only by showLoaded, so setVehicle must store it before the state becomes LOADED.
     */
    private Vehicle vehicle;

    /**
     * Non-null only while a request is pending: both callbacks clear it, so the lifecycle methods
     * skip a request that has already answered.
     */
    TypedResultPromise<Vehicle, ApiErrorType> vehicleRequest;

    // region Construction & Lifecycle

    public static FuelLevelFragment newInstance(NavigationHost host,
                                                Date lastUpdated) {
        // The host and date live in plain fields, not in fragment arguments, so a fragment
        // recreated without newInstance has neither; attachNavigationListener recovers the host
        // only.
        FuelLevelFragment f = new FuelLevelFragment();
        f.navigationListener = new WeakReference<>(host);
        f.lastUpdated = lastUpdated;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fuel_level, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The gauge is configured before the first request, so a result arriving later animates
        // and reports each step to fuelLevelValueChanged.
        fuelLevelView.setStrokeWidth(20);
        fuelLevelView.setAnimationEnabled(true);
        fuelLevelView.setOnAnimationChangeListener(this);
        // The host is resolved before refresh, because showLoading pushes the navigation state
        // straight away.
        attachNavigationListener();
        refresh();
    }

    @Override
    public void onDestroyView() {
        // The pending request is cancelled before the parent tears the views down.
        if (vehicleRequest != null) {
            vehicleRequest.cancel();
        }
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with deliver in onResume; a request that has already answered is null and is
        // skipped.
        if (vehicleRequest != null) {
            vehicleRequest.suppress();
        }
        uiController.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (vehicleRequest != null) {
            vehicleRequest.deliver();
        }

        uiController.attach(getActivity(), null, getView());
        analytics.trackScreenEvent(Category.FUEL_LEVEL, Screen.FUEL_LEVEL_DETAILS);

        // Redraws from the stored status, so the screen matches any result that came in while
        // paused; on the first resume the status is still LOADING and loading is shown again.
        this.refreshView();
    }

    @Override
    protected void inject(ConnectedCarInjector component) {
        component.inject(this);
    }

    @Override
    public void onDeviceSelected(Device device) {
        // Discard the callback
    }

    @Override
    public void onVehicleSelected(Vehicle vehicle) {
        // Any vehicle change starts a fresh request, and the loading state stays up until it
        // answers.
        refresh();
    }

    @Override
    public void onDataError(ApiErrorType errorType) {
        // Discard the callback
    }

    // endregion

    // region State management

    /**
       Requests the stored vehicle again; the loading state is shown until the result arrives.
     **/
    private void refresh() { requestVehicle(); }

    /**
     * Shows the overlay and asks the host for both the menu and the back arrow, with no date.
     */
    private void showLoading() {
        status = State.LOADING;
        loadingLayout.setVisibility(View.VISIBLE);
        pushNavigationState(screenTitle, true, true, null);
    }

    /**
     * No data: the overlay, menu and back arrow are hidden, the no-data texts use the light
     * colours, and the gauge is reset.
     */
    @SuppressWarnings("ConstantConditions")
    private void showEmpty() {
        status = State.EMPTY;
        loadingLayout.setVisibility(View.GONE);
        pushNavigationState(screenTitle, false, false, null);
        tvTitle.setText(R.string.fuel_level_title_no_data);
        tvTitle.setTextColor(noDataTitleColor);
        tvMessage.setText(R.string.fuel_level_subtitle_no_data);
        tvMessage.setTextColor(noDataMessageColor);
        fuelLevelView.reset();
    }

    @SuppressWarnings("ConstantConditions")
    private void showLoaded() {
        status = State.LOADED;
        loadingLayout.setVisibility(View.GONE);
        // Menu hidden, back arrow shown and the update date passed, unlike in the other two
        // states.
        pushNavigationState(screenTitle, false, true, lastUpdated);
        tvTitle.setTextColor(normalTitleColor);
        tvMessage.setTextColor(normalMessageColor);

        // For example, a level of 42.6 rounds to 43 for the message, while the unrounded 42.6
        // picks the title and drives the gauge.
        int roundedFuelLevel = Math.round(vehicle.fuelLevel);
        String messageText = String.format(Locale.ENGLISH, fuelLeftFormat, roundedFuelLevel);
        tvMessage.setText(messageText);
        // The comparisons are strict: a level equal to goodLevel gets the low title, and one equal
        // to criticalLevel gets the critical title.
        if (vehicle.fuelLevel > goodLevel) {
            tvTitle.setText(R.string.fuel_level_title_good);
        } else if (vehicle.fuelLevel > criticalLevel) {
            tvTitle.setText(R.string.fuel_level_title_low);
        } else {
            tvTitle.setText(R.string.fuel_level_title_critical);
        }
        // The gauge animates toward the level and reports intermediate values to
        // fuelLevelValueChanged, which rewrites the message as it goes.
        fuelLevelView.setFuelLevelAnimated(vehicle.fuelLevel, true);
    }

    private void requestVehicle() {
        if (vehicleRequest != null) {
            vehicleRequest.cancel();
        }
        // Loading is shown first, so the result the callback draws later replaces it instead of
        // being covered by it.
        showLoading();
        this.vehicleRequest = vehicleQuery.observeStoredVehicle(
                new TypedResultCallback<Vehicle, ApiErrorType>() {
                    @Override
                    public void handleFailure(ApiErrorType error, TypedResultPromise req) {
                        // The field is cleared first, so the lifecycle methods stop touching a
                        // finished request.
                        FuelLevelFragment.this.vehicleRequest = null;
                        status = State.EMPTY;
                        refreshView();
                    }

                    @Override
                    public void handleSuccess(Vehicle result, TypedResultPromise req) {
                        FuelLevelFragment.this.vehicleRequest = null;
                        // The accepted range is above -1 up to 100 inclusive: 100 and -0.5 pass,
                        // while 100.5 and -1 fail.
                        if ((result != null)
                                && (result.fuelLevel != null)
                                && !(result.fuelLevel <= Vehicle.NO_FUEL_LEVEL)
                                && !(result.fuelLevel > Vehicle.FULL_FUEL_LEVEL)) {
                            setVehicle(result);
                        } else {
                            // Rejected data takes the same path as a failed fetch, ending in the
                            // empty state.
                            this.handleFailure(ApiErrorType.UNKNOWN, req);
                        }
                    }
                });
    }

    private void attachNavigationListener() {
        // Falls back to the activity when no host was passed or the weak reference has been
        // cleared; a live reference is kept as it is.
        if (navigationListener == null || navigationListener.get() == null) {
            Activity host = getActivity();
            if (host instanceof NavigationHost) {
                navigationListener = new WeakReference<>((NavigationHost) host);
            }
        }
    }

    /**
     * Does nothing if the host is gone. The host method takes the date before the back-arrow flag,
     * so the arguments are reordered here.
     */
    private void pushNavigationState(String title,
                                     boolean showMenu,
                                     boolean showBackArrow,
                                     Date lastUpdated) {
        NavigationHost host = navigationListener.get();
        if (host != null) {
            host.updateNavigation(title, showMenu, lastUpdated, showBackArrow);
        }
    }

    void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        this.status = State.LOADED;
        this.refreshView();
    }

    /**
     * Returns true only when the loaded state was drawn; any status other than LOADING or LOADED
     * draws the empty state.
     */
    boolean refreshView() {
        // Figure out what the view state should be and load with the available data.
        State viewState = this.status;
        switch (viewState) {
            case LOADING: {
                this.showLoading();
                return false;
            }
            case LOADED: {
                this.showLoaded();
                return true;
            }
            case EMPTY:
            default: {
                this.showEmpty();
                return false;
            }
        }
    }


    @Override
    public void fuelLevelValueChanged(float value) {

        // Steps are ignored unless the state is loaded, so the loading and no-data texts are never
        // replaced by a gauge value.
        if (status == State.LOADED) {
            // Uses the same rounding and format as showLoaded; for example, a step at 17.4 shows
            // 17.
            int roundedFuelLevel = Math.round(value);
            String messageText = String.format(Locale.ENGLISH, fuelLeftFormat, roundedFuelLevel);
            tvMessage.setText(messageText);
        }
    }
    // endregion
}
