/*
 * Shows a fitment guide for the current vehicle by first showing a loading fragment, then looking
 * up the current vehicle, then the current device, and finally asking the fitment guide repository
 * for the guide that matches make, model, year and device model. Outcomes are
 * FitmentGuideEvent.Found or NotFound objects, and the subscriber methods turn them into the
 * details fragment or the loading fragment's error state. The isFromMoreScreen flag comes from the
 * launching intent and must be read before the fragments are built, because DetailsFragment
 * receives it at creation.
 */
package com.lantalio.connectedcar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import butterknife.BindString;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.events.FitmentGuideEvent;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.FitmentGuide;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.DeviceQuery;
import com.lantalio.connectedcar.data.queries.FitmentGuideRepository;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.fitment.DetailsFragment;
import com.lantalio.connectedcar.fragments.fitment.LoadingFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Activity for showing the Fitment guide details to the users.
 */
public class FitmentGuideActivity extends AbstractRootAppCompatActivity {

    /**
     * Extra key written by getFromMoreActivityExtras and read back by checkParameters.
     */
    private static final String FROM_MORE_SCREEN_KEY = "called-from-more-screen";

    @BindString(R.string.more_item_fitment_guide) protected String toolbarTitle;

    @Inject protected AsyncRunner executor;

    @Inject protected FitmentGuideRepository fitmentQuery;

    @Inject protected VehicleRepository vehicleQuery;
    @Inject protected DeviceQuery query;

    @Inject protected Tracker analyticsHelper;

    /**
     * Receives the repository's guide result; it must exist before startDataRequest, whose device
     * callback passes it to getFitmentGuide.
     */
    FitmentGuideHandler handler;

    private LoadingFragment loadingFragment;
    private DetailsFragment detailsFragment;

    private boolean isFromMoreScreen;

    private TypedResultPromise<Device, ApiErrorType> deviceToken;

    private boolean reloadOnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fitment_guide);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();

        // Everything below, including the data request, runs only when the support action bar
        // exists.
        if (actionBar == null) return;

        // Runs before buildFragments so isFromMoreScreen already holds the intent value when
        // DetailsFragment is created.
        checkParameters();

        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        setNavTitleText(toolbarTitle);

        buildFragments();

        // Use the global event bus to deliver the asynchronous fitment guide results.
        handler = new FitmentGuideHandler(getGlobalEventBus());

        // Runs last, because its callbacks need the handler and both fragments to be set already.
        startDataRequest();
    }

    @Override
    public void onResume() {
        super.onResume();

        analyticsHelper.trackScreenEvent(Category.OVERVIEW, Screen.FITMENT_GUIDE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (reloadOnStart) {
            reloadOnStart = false;
            startDataRequest();
        }
    }

    @Override
    protected void onStop() {
        if (deviceToken != null) {
            deviceToken.cancel();
            deviceToken = null;
            reloadOnStart = true;
        }
        super.onStop();
    }

    /**
     * Both fragments are created once and reused; the loading and details states swap them into
     * the same container.
     */
    private void buildFragments() {
        loadingFragment = LoadingFragment.newInstance();

        detailsFragment = DetailsFragment.newInstance(isFromMoreScreen);
    }

    private void checkParameters() {
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle intentExtra = intent.getExtras();

            if (intentExtra != null) {
                // A missing intent, missing extras or a missing key all leave the flag false.
                isFromMoreScreen = intentExtra.getBoolean(FROM_MORE_SCREEN_KEY, false);
            }
        }}

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    /**
     * For callers opening this screen from the more screen: put the returned bundle into the
     * launching intent's extras so checkParameters reads true.
     */
    public static Bundle getFromMoreActivityExtras() {
        Bundle b = new Bundle();
        b.putBoolean(FROM_MORE_SCREEN_KEY, true);
        return b;
    }

    private void setGuide(FitmentGuide guide) {

        // Replaces whatever fragment is in the container, normally the loading fragment, with the
        // reused details fragment before handing it the guide.
        getFragmentManager().beginTransaction()
                            .replace(R.id.container, detailsFragment)
                            .commit();

        detailsFragment.setGuide(guide);

    }

    /**
     * True swaps the loading fragment into the container and calls showLoading. False only calls
     * showError without a transaction, so it relies on the loading fragment still being the one
     * shown from the earlier true call, as startDataRequest arranges.
     */
    private void setLoadingState(boolean isLoading) {
        if (isLoading) {
            getFragmentManager().beginTransaction()
                                .replace(R.id.container, loadingFragment)
                                .commit();

            loadingFragment.showLoading();
        } else {
            loadingFragment.showError();
        }
    }

    private void startDataRequest() {

        // Get the vehicle and associated device information.
        setLoadingState(true);

        // The lookups are chained: vehicle, then device, then guide. Every failure or missing
        // value along the chain produces a NotFound event instead of continuing.
        vehicleQuery.observeCurrentVehicle(new TypedResultCallback<Vehicle, ApiErrorType>() {
            @Override
            public void handleFailure(ApiErrorType error, TypedResultPromise typedResultPromise) {
                // In the unlike event we have no vehicle, alert the user.
                postToGlobalEventBus(new FitmentGuideEvent.NotFound(error));
            }

            @Override
            public void handleSuccess(Vehicle vehicle, TypedResultPromise typedResultPromise) {
                // A vehicle missing make, model or year can't form the guide query, so it is
                // treated as not found with ApiErrorType.UNKNOWN rather than a repository error.
                if ((vehicle == null) || (vehicle.make == null) || (vehicle.model == null) || (vehicle.modelYear == null)) {
                    // In the unlike event we have no vehicle, or partial information on the vehicle,
                    // alert the user.
                    postToGlobalEventBus(new FitmentGuideEvent.NotFound(ApiErrorType.UNKNOWN));
                } else {

                    TypedResultCallback<Device, ApiErrorType> deviceCallback = new TypedResultCallback<Device, ApiErrorType>() {
                        @Override
                        public void handleFailure(ApiErrorType error, TypedResultPromise typedResultPromise) {
                            deviceToken = null;
                            // In the unlike event we have no device, alert the user.
                            postToGlobalEventBus(new FitmentGuideEvent.NotFound(error));
                        }

                        @Override
                        public void handleSuccess(Device device, TypedResultPromise typedResultPromise) {
                            deviceToken = null;
                            // A successful but empty device result is routed through handleFailure
                            // with UNKNOWN, so both cases post the same NotFound event.
                            if (device == null) {
                                handleFailure(ApiErrorType.UNKNOWN, typedResultPromise);
                            } else {
                                // This will post an appropriate message to the global bus, causing the
                                // fragment to change appropriately.
                                fitmentQuery.getFitmentGuide(
                                        handler,
                                        vehicle.make,
                                        vehicle.model,
                                        vehicle.modelYear.toString(),
                                        device.deviceModel);
                            }
                        }
                    };

                    // The device is requested only after a complete vehicle is known, since the
                    // guide query needs both the vehicle fields and device.deviceModel.
                    deviceToken = query.fetchCurrentDevice(deviceCallback);
                }
            }
        });

    }

    /**
     * MAIN thread mode runs the fragment transaction in setGuide on the UI thread, whatever thread
     * produced the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleOnFitmentGuideFound(final FitmentGuideEvent.Found event) {
        setGuide(event.guide);
    }

    /**
     * The error carried by the event is not used; every NotFound cause shows the same error state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleOnFitmentGuideNotFound(FitmentGuideEvent.NotFound outcome) {
        setLoadingState(false);
    }

    /**
     * As a static nested class it holds only the event bus and no reference to the activity. It
     * wraps the repository's success and failure into FitmentGuideEvent.Found and NotFound objects
     * and passes each to the bus's post method.
     */
    private static class FitmentGuideHandler implements TypedResultCallback<FitmentGuide, ApiErrorType> {

        private final EventBus eventBus;

        FitmentGuideHandler(EventBus eventBus) {
            this.eventBus = eventBus;
        }

        @Override
        public void handleSuccess(FitmentGuide guide, TypedResultPromise typedResultPromise) {
            eventBus.post(new FitmentGuideEvent.Found(guide));
        }

        @Override
        public void handleFailure(ApiErrorType error, TypedResultPromise typedResultPromise) {
            eventBus.post(new FitmentGuideEvent.NotFound(error));
        }

    }
}
