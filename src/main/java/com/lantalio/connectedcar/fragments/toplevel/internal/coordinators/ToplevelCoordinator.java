/*
 * Keeps the dashboard's current view of a vehicle by listening on event buses for updating,
 * updated and failed events about the vehicle, device, fitment, faults, score summary, last trip
 * and fuel level. Each handler updates that source's flags and stores any data the event carries.
 * Callers then read the results through the getters and the combined checks such as isUpdating,
 * isAllLoadFailed and the location checks. The handlers receive nothing until setParentEventBus
 * registers them, and an UnbindEvent removes them again. LoadingStateChangedEvent starts a timer
 * on the current thread's Looper that posts LoadingTooLongEvent if loading is still on when it
 * fires.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.coordinators;

import android.os.Handler;
import android.os.Looper;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Dtc;
import com.lantalio.connectedcar.data.models.ScoreSummary;
import com.lantalio.connectedcar.data.models.Trip;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.DriverScoreQuery;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ChildActivityDismissedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ChildActivityPresentedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ConnectedStatusUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FitmentDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FitmentDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FitmentDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FuelLevelDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FuelLevelDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FuelLevelDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LastTripEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingTooLongEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.OdometerChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ScoreSummaryCacheUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ScoreSummaryEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataLoadedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleFaultsDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleFaultsDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleFaultsDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleNameChangedEvent;

import java.util.Date;
import java.util.List;

import timber.log.Timber;
import org.joda.time.DateTime;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ToplevelCoordinator {

    /**
     * Timeout in seconds, multiplied by 1000 when scheduled, so 30 gives a 30000 ms delay.
     */
    private final static int LOADING_TIMEOUT = 30;

    /**
     * Never assigned in this class, yet several handlers post follow-up events to it, so it has to
     * be set before those events arrive.
     */
    protected EventBus eventBus;
    private final Settings settings;

    /**
     * The Updating or LOADING event for a source sets its flag, and that source's Updated or
     * Failed event clears it.
     */
    private boolean vehicleDataUpdating;
    private boolean deviceDataUpdating;
    private boolean fitmentDataUpdating;
    private boolean vehicleFaultsUpdating;
    private boolean scoreSummaryUpdating;
    private boolean lastTripLoading;
    private boolean fuelLevelUpdating;

    /**
     * A source's Failed event sets its flag and its Updated event clears it; for most sources the
     * Updating event clears it too.
     */
    private boolean vehicleDataUpdateFailed;
    private boolean deviceDataUpdateFailed;
    private boolean fitmentDataUpdateFailed;
    private boolean vehicleFaultsUpdateFailed;
    private boolean scoreSummaryUpdateFailed;

    private boolean lastTripFailed;
    private boolean fuelLevelUpdateFailed;

    /**
     * True from ChildActivityPresentedEvent until ChildActivityDismissedEvent.
     */
    private boolean navigationRequested;

    private Trip lastTrip;
    private Vehicle vehicle;
    /**
     * Holds the vehicle from VehicleDataLoadedEvent; it becomes the visible vehicle only when
     * VehicleDataUpdatedEvent arrives, or when a failure event carries a vehicle.
     */
    private Vehicle loadedVehicle;
    private Device device;
    private List<Dtc> faults;
    private ScoreSummary scoreSummary;

    /**
     * Epoch zero means the data was never refreshed; each failure of that source resets its
     * timestamp to zero.
     */
    private DateTime vehicleDataTimestamp = new DateTime(0L);
    private DateTime deviceDataTimestamp = new DateTime(0L);
    /**
     * Stays at epoch zero until the first LoadingStateChangedEvent reports that loading stopped.
     */
    private DateTime loadingTimestamp = new DateTime(0L);
	/**
	 * Null until a fuel-level event or a vehicle record supplies a timestamp.
	 */
	private DateTime fuelLevelTimestamp;
    /**
     * A negative value means no reading yet. handleVehicleDataUpdated copies the vehicle's level
     * only while this is null or negative, so a reading from FuelLevelDataUpdatedEvent wins over
     * later vehicle updates.
     */
    private Float fuelLevel = -1f;
    private EventBus parentEventBus;

    /**
     * The timeout task rechecks this, and the loading handler compares it with the new state so
     * the timer changes only when the state changes.
     */
    boolean loading;
    private Handler loadingHandler;
    /**
     * Runs on the handler's thread and posts only if loading is still on at that moment.
     */
    private Runnable loadingTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (loading) {
                Timber.d("Loading time is too long! More than %d seconds.", LOADING_TIMEOUT);
                eventBus.post(new LoadingTooLongEvent());
            }
        }
    };

    public ToplevelCoordinator(Settings settings) {
        this.settings = settings;
    }

    /**
     * Creates the Handler once, on the Looper of the thread that first starts loading; the timeout
     * task later runs on that thread.
     */
    private void startLoadingTimeout() {
        if (loadingHandler == null) {
            loadingHandler = new Handler(Looper.myLooper());
        }
        loadingHandler.postDelayed(loadingTimeoutTask, LOADING_TIMEOUT * 1000L);
    }

    /**
     * Reached only when loading goes from true to false, and startLoadingTimeout has always run
     * before that, so the handler already exists.
     */
    private void cancelLoadingTimeout() {
        loadingHandler.removeCallbacks(loadingTimeoutTask);
    }

    public boolean hasLastTrip() {
        return lastTrip != null;
    }

    public Trip getLastTrip() {
        return lastTrip;
    }

    public DateTime getVehicleDataTimestamp() {
        return vehicleDataTimestamp;
    }

    /**
     * Registers this object's subscriber methods on the parent bus and, if it is already set, on
     * eventBus; no handler runs before this call.
     */
    public void setParentEventBus(EventBus parentEventBus) {
        this.parentEventBus = parentEventBus;

        if (parentEventBus != null) {
            parentEventBus.register(this);
        }

        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public boolean isVehicleDataUpdating() {
        return vehicleDataUpdating;
    }

    public DateTime getDeviceDataTimestamp() {
        return deviceDataTimestamp;
    }

    public DateTime getLoadingTimestamp() {
        return loadingTimestamp;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * Null when there is no device or the device has no last known location.
     */
    public Date getDeviceLocationTime() {
        if (getDevice() != null && getDevice().lastKnownLocation != null) {
            return getDevice().lastKnownLocation.locationTimestamp;
        }

        return null;
    }

    /**
     * Fitment and fuel-level progress are not counted here, and isTripUpdating always returns
     * false.
     */
    public boolean isUpdating() {
        return isDeviceDataUpdating() ||
                isVehicleDataUpdating() ||
                isVehicleFaultsUpdating() ||
                isScoreSummaryUpdating() ||
                isLastTripLoading() ||
                isTripUpdating();
    }

    /**
     * High priority means this state is updated before lower-priority subscribers on the same bus
     * handle the event.
     */
    @Subscribe(priority = 9999)
    public void handleChildActivityDismissed(ChildActivityDismissedEvent event) {
        navigationRequested = false;
    }

    @Subscribe(priority = 9999)
    public void handleConnectedStatusUpdated(ConnectedStatusUpdatedEvent event) {
        Timber.d("handleConnectedStatusUpdated");

        // Reposts VehicleDataUpdatedEvent so its subscribers refresh; when this object is
        // registered on eventBus, handleVehicleDataUpdated promotes the staged vehicle and renews
        // the timestamp.
        eventBus.post(new VehicleDataUpdatedEvent());
    }

    @Subscribe(priority = 9999)
    public void handleDeviceDataUpdateFailed(DeviceDataUpdateFailedEvent event) {
        Timber.d("handleDeviceDataUpdateFailed");

        // The zero timestamp marks the device data as stale, but a cached device, when present,
        // still replaces the current one so the last data stays available.
        deviceDataTimestamp = new DateTime(0L);
        deviceDataUpdating = false;
        deviceDataUpdateFailed = true;

        if (event.getCacheDevice() != null) {
            device = event.getCacheDevice();
        }
    }

    @Subscribe(priority = 9999)
    public void handleDeviceDataUpdated(DeviceDataUpdatedEvent event) {
        Timber.d("handleDeviceDataUpdated");

        deviceDataTimestamp = DateTime.now();
        device = event.getDevice();
        deviceDataUpdating = false;
        deviceDataUpdateFailed = false;
        // Stores in settings whether a location is known; a null device stores false.
        settings.setDeviceLocationSet(device != null && device.lastKnownLocation != null);
    }

    @Subscribe(priority = 9999)
    public void handleDeviceDataUpdating(DeviceDataUpdatingEvent event) {
        Timber.d("handleDeviceDataUpdating");

        deviceDataUpdating = true;
        deviceDataUpdateFailed = false;
    }

    @Subscribe(priority = 9999)
    public void handleFitmentDataUpdateFailed(FitmentDataUpdateFailedEvent event) {
        Timber.d("handleFitmentDataUpdateFailed");

        fitmentDataUpdating = false;
        fitmentDataUpdateFailed = true;
    }

    @Subscribe(priority = 9999)
    public void handleFitmentDataUpdated(FitmentDataUpdatedEvent event) {
        Timber.d("handleFitmentDataUpdated");

        fitmentDataUpdating = false;
        fitmentDataUpdateFailed = false;
    }

    @Subscribe(priority = 9999)
    public void handleFitmentDataUpdating(FitmentDataUpdatingEvent event) {
        Timber.d("handleFitmentDataUpdating");

        fitmentDataUpdating = true;
        fitmentDataUpdateFailed = false;
    }

    @Subscribe(priority = 9999)
	public void handleFuelLevelDataUpdateFailed(FuelLevelDataUpdateFailedEvent event) {
        Timber.d("handleFuelLevelDataUpdateFailed");

		fuelLevelUpdating = false;
		fuelLevelUpdateFailed = true;
	}

    @Subscribe(priority = 9999)
	public void handleFuelLevelDataUpdated(FuelLevelDataUpdatedEvent event) {
        Timber.d("handleFuelLevelDataUpdated");

		fuelLevelUpdating = false;
		fuelLevelUpdateFailed = false;
		// Stored even when null, and a null value lets the next vehicle update fill it in. The
		// previous timestamp is kept when the event carries none.
		fuelLevel = event.getFuelLevel();
		if (event.getTimestamp() != null) {
			fuelLevelTimestamp = new DateTime(event.getTimestamp().getTime());
		}
	}

    @Subscribe(priority = 9999)
	public void handleFuelLevelDataUpdating(FuelLevelDataUpdatingEvent event) {
        Timber.d("handleFuelLevelDataUpdating");

		fuelLevelUpdating = true;
		fuelLevelUpdateFailed = false;
	}

    @Subscribe(priority = 9999)
    public void handleLastTripEvent(LastTripEvent event) {
        // Handles LOADING, then LOADED; any other status counts as a failure and also clears
        // lastTrip.
        if (event.getStatus() == LastTripEvent.Status.LOADING) {
            Timber.d("handleLastTripEvent:loading");

            lastTripLoading = true;
            lastTripFailed = false;
        } else if (event.getStatus() == LastTripEvent.Status.LOADED) {
            Timber.d("handleLastTripEvent:loaded");

            lastTripFailed = false;
            lastTripLoading = false;
            lastTrip = event.getLastTrip();
            // Settings records whether any trip exists; a null trip stores false.
            settings.setTripsAvailable(lastTrip != null);
        } else {
            Timber.d("handleLastTripEvent:load_failed");

            lastTripLoading = false;
            lastTripFailed = true;
            lastTrip = null;
        }
    }

    @Subscribe(priority = 9999)
    public void handleLoadingStateChangedEvent(LoadingStateChangedEvent event) {
        boolean isLoading = event.isLoading();
        // When loading stops, the completion time is stamped even if loading was already false.
        if (!isLoading) {
            loadingTimestamp = DateTime.now();
        }

        // The timer starts or stops only on a change of state, so repeated true events do not
        // queue extra timers. For example, true, true, false posts one delayed task and then
        // removes it.
        if (loading != isLoading) {
            if (isLoading) {
                startLoadingTimeout();
            } else {
                cancelLoadingTimeout();
            }
        }
        loading = isLoading;
    }

    @Subscribe(priority = 9999)
    public void handleNavigationRequested(ChildActivityPresentedEvent event) {
        navigationRequested = true;
    }

    /**
     * Default priority, unlike most handlers here. Only a change the server confirmed is applied,
     * and it edits the current vehicle object in place, so vehicle must be set; the repost then
     * makes subscribers refresh.
     */
    @Subscribe
    public void handleOdometerChanged(OdometerChangedEvent event) {
        if (event.wasUpdatedOnServer()) {
            vehicle.seedOdometer = event.getOdometerReading();
            vehicle.seedOdometerTimestamp = event.getSeedOdometerTimestamp();

            eventBus.post(new VehicleDataUpdatedEvent());
        }
    }

    @Subscribe(priority = 9999)
    public void handleScoreSummaryEvent(ScoreSummaryEvent event) {
        if (event.getStatus() == ScoreSummaryEvent.Status.LOADING) {
            Timber.d("handleScoreSummaryEvent:loading");

            scoreSummaryUpdating = true;
            scoreSummaryUpdateFailed = false;
        } else if (event.getStatus() == ScoreSummaryEvent.Status.LOADED) {
            Timber.d("handleScoreSummaryEvent:loaded");

            scoreSummaryUpdateFailed = false;
            scoreSummaryUpdating = false;
            scoreSummary = event.getScoreSummary();

            // Passes the newly loaded summary on to subscribers of ScoreSummaryCacheUpdatedEvent.
            eventBus.post(new ScoreSummaryCacheUpdatedEvent(scoreSummary));
        } else {
            Timber.d("handleScoreSummaryEvent:load_failed");

            // On failure, the summary is replaced with DriverScoreQuery's cached one rather than
            // keeping the previous value.
            scoreSummary = DriverScoreQuery.getCachedScoreSummary();
            scoreSummaryUpdating = false;
            scoreSummaryUpdateFailed = true;
        }
    }

    @Subscribe(priority = 9999)
    public void handleUnbind(UnbindEvent event) {
        // Leaves both buses so no handler runs after unbind. eventBus is unregistered only if this
        // object is still registered there, which also covers the case where it is the same bus as
        // the parent and was already left above.
        if (parentEventBus != null) {
            parentEventBus.unregister(this);
        }

        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }

        parentEventBus = null;
    }

    @Subscribe(priority = 9999)
    public void handleVehicleDataLoaded(VehicleDataLoadedEvent event) {
        Timber.d("handleVehicleDataLoaded");
        // Only stages the vehicle; the visible vehicle changes later, on VehicleDataUpdatedEvent.
        loadedVehicle = event.getVehicle();
    }

    @Subscribe(priority = 9999)
    public void handleVehicleDataUpdateFailed(VehicleDataUpdateFailedEvent event) {
        Timber.d("handleVehicleDataUpdateFailed");
        // A failure without a vehicle drops the staged vehicle but keeps the visible one; a
        // failure with a vehicle makes it both staged and visible.
        if (event.getVehicle() == null){
            loadedVehicle = null;
        } else {
            loadedVehicle = event.getVehicle();
            vehicle = loadedVehicle;
        }

        vehicleDataTimestamp = new DateTime(0L);
        vehicleDataUpdating = false;
        vehicleDataUpdateFailed = true;
    }

    @Subscribe(priority = 9999)
    public void handleVehicleDataUpdated(VehicleDataUpdatedEvent event) {
        Timber.d("handleVehicleDataUpdated");

        // Promotes the staged vehicle, which can be null if the last failure carried none.
        vehicle = loadedVehicle;

        // The vehicle's fuel level is only a fallback. For example, with fuelLevel at -1 and
        // vehicle.fuelLevel at 0.4, the result is 0.4; if an earlier fuel event had set 0.7, the
        // 0.7 is kept.
        if ((fuelLevel == null || fuelLevel < 0) && vehicle != null) {
            fuelLevel = vehicle.fuelLevel;
            if (vehicle.fuelLevelTimestamp != null) {
                fuelLevelTimestamp = new DateTime(vehicle.fuelLevelTimestamp.getTime());
            }
        }
        vehicleDataTimestamp = DateTime.now();
        vehicleDataUpdating = false;
        vehicleDataUpdateFailed = false;
    }

    @Subscribe(priority = 9999)
    public void handleVehicleDataUpdating(VehicleDataUpdatingEvent event) {
        Timber.d("handleVehicleDataUpdating");

        vehicleDataUpdating = true;
        vehicleDataUpdateFailed = false;
    }

    @Subscribe(priority = 9999)
    public void handleVehicleFaultDataUpdating(VehicleFaultsDataUpdatingEvent event) {
        Timber.d("handleVehicleFaultDataUpdating");

        // Unlike the other Updating handlers, this leaves the failed flag set until an Updated
        // event arrives.
        vehicleFaultsUpdating = true;
    }

    @Subscribe(priority = 9999)
    public void handleVehicleFaultsDataUpdateFailed(VehicleFaultsDataUpdateFailedEvent event) {
        Timber.d("handleVehicleFaultsDataUpdateFailed");

        vehicleFaultsUpdateFailed = true;
        vehicleFaultsUpdating = false;

        // Cached faults replace the list only when present; otherwise the previous list stays.
        if (event.getCachedFaults() != null) {
            faults = event.getCachedFaults();
        }
    }

    @Subscribe(priority = 9999)
    public void handleVehicleFaultsDataUpdated(VehicleFaultsDataUpdatedEvent event) {
        Timber.d("handleVehicleFaultsDataUpdated");

        faults = event.getFaults();
        vehicleFaultsUpdateFailed = false;
        vehicleFaultsUpdating = false;
    }

    /**
     * Default priority. Only a name change the server confirmed is applied, written into the
     * current vehicle object, and then VehicleDataUpdatedEvent is reposted.
     */
    @Subscribe
    public void handleVehicleNameChanged(VehicleNameChangedEvent event) {
        if (event.wasUpdatedOnServer()) {
            vehicle.name = event.getName();

            eventBus.post(new VehicleDataUpdatedEvent());
        }
    }

    public boolean isVehicleFaultsUpdating() {
        return vehicleFaultsUpdating;
    }

    public boolean isDeviceDataUpdating() {
        return deviceDataUpdating;
    }

    public boolean isScoreSummaryUpdating() {
        return scoreSummaryUpdating;
    }

    public boolean isLastTripLoading() {
        return lastTripLoading;
    }

    public boolean isFitmentDataUpdating() {
        return fitmentDataUpdating;
    }

    /**
     * Always false, so it never changes the result of isUpdating.
     */
    public boolean isTripUpdating() {
        return false;
    }

    public boolean isVehicleDataUpdateFailed() {
        return vehicleDataUpdateFailed;
    }

    public boolean isDeviceDataUpdateFailed() {
        return deviceDataUpdateFailed;
    }

    public boolean isScoreSummaryUpdateFailed() {
        return scoreSummaryUpdateFailed;
    }

    public boolean isLastTripFailed() {
        return lastTripFailed;
    }

    public boolean isNavigationRequested() {
        return navigationRequested;
    }

    /**
     * True only when all five listed sources have failed; fitment and fuel-level failures are not
     * part of the check.
     */
    public boolean isAllLoadFailed() {
        return isVehicleDataUpdateFailed() &&
                isDeviceDataUpdateFailed() &&
                isScoreSummaryUpdateFailed() &&
                isLastTripFailed() &&
                isVehicleFaultsUpdateFailed() ;
    }

    public List<Dtc> getFaults() {
        return faults;
    }

    public boolean isVehicleFaultsUpdateFailed() {
        return vehicleFaultsUpdateFailed;
    }

    public ScoreSummary getScoreSummary() {
        return scoreSummary;
    }

	/**
	 * May be negative, meaning no reading yet, or null.
	 */
	public Float getFuelLevel() {
		return fuelLevel;
	}

    /**
     * Unavailable only when there is no device location and no last trip; a last trip alone makes
     * this false.
     */
    public boolean isLocationUnavailable() {
        Device device = getDevice();

        return !(device != null && device.lastKnownLocation != null) && !hasLastTrip();
    }

    /**
     * Also requires a device location. For example, with a last trip but no device location, both
     * this check and isLocationUnavailable return false.
     */
    public boolean isLocationAvailable() {
        return !isLocationUnavailable() && device != null && device.lastKnownLocation != null;
    }
}
