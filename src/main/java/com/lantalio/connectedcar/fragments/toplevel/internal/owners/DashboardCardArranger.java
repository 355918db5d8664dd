/*
 * Arranges a fixed set of dashboard card views inside one container, choosing their order and
 * which of them appear from current device, vehicle, fault and driver-summary data. bind stores
 * the container, the data sources and the card views, registers for events and runs a first
 * arrangement; each subscribed data event, and refresh, repeats the same arrangement. Each pass
 * empties the container, writes an Integer rank into every card's view tag, sorts the card list by
 * those tags and re-adds the cards whose tag is above the hide value. The tags are the only state
 * passed between these steps, so the steps must run in that order. handleUnbind, also reached
 * through ViewUnbindEvent, unregisters and clears the references the readiness check tests, so
 * later passes stop.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lantalio.connectedcar.core.coordinators.DriverSummaryCoordinator;
import com.lantalio.connectedcar.core.coordinators.DriverSummaryEvent;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Dtc;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.types.BatteryState;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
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
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ScoreSummaryEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataLoadedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleFaultsDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleFaultsDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewBindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Owner so the shared pause, resume and unbind events reach it; an instance holds live
 * view references from bind until unbind.
 */
public class DashboardCardArranger implements Owner {

    /**
     * Cards that take part in ordering, filled by bind; it is sorted in place, so its order after
     * one pass is the starting order for the next.
     */
    private final List<View> sortableViews = new ArrayList<>();
    private EventBus eventBus;
    private ToplevelCoordinator dataCoordinator;
    private ViewGroup container;
    private View batteryStatusView;
    private DriverSummaryCoordinator coreCoordinator;
    private View faultsView;
    private View fuelLevelView;
    private View fitmentView;
    private View diagnosticsView;
    private View deviceView;
    private View vehicleView;
    private View locationView;
    private View summaryView;
    private View trailingView;
    private View footerView;

    /**
     * Walks the sorted list once and appends each placed card, so position in the container
     * follows position in the list.
     */
    private void addViewsInOrder(ViewGroup container) {
        for (View view : sortableViews) {
            int tag = (Integer) view.getTag();

            //Make sure that the view isn't currently in another VG
            ViewParent viewParent = view.getParent();

            // Detaching first is needed because Android's addView throws if the child already has
            // a parent; hidden cards are detached too, so they also leave whatever group held
            // them.
            if (viewParent instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) viewParent;

                vg.removeView(view);
            }

            // Only tags above Integer.MIN_VALUE + 1 are placed, which leaves out both the hide
            // value from assignTags and the Integer.MIN_VALUE that sortByTag gives untagged views.
            if (tag > Integer.MIN_VALUE + 1) {
                //Condition for placing the card
                container.addView(view);
            }
        }
    }

    /**
     * Does nothing until bind has supplied the container, the data coordinator and the checked
     * views, and again once handleUnbind has cleared them, so events arriving outside a binding
     * are ignored.
     */
    private void updateIfReady() {
        if (container == null ||
                batteryStatusView == null ||
                faultsView == null ||
                fuelLevelView == null ||
                diagnosticsView == null ||
                deviceView == null ||
                dataCoordinator == null ||
                summaryView == null ||
                footerView == null) {
            return;
        }

        // Clearing first makes each pass rebuild the container from scratch; tags must be written
        // before sorting because the comparator reads them.
        clearContainer();
        assignTags();
        sortByTag();
        addViewsInOrder(container);
    }

    private void clearContainer() {
        container.removeAllViews();
    }

    // Tags give the card order; a tag of Integer.MIN_VALUE + 1 keeps the card out of the container
    private void assignTags() {
        // Example: a battery label that maps to neither UNKNOWN nor GOOD, two faults,
        // isLocationAvailable() false and a complete summary give battery 2, diagnostics 3, device
        // 5, faults 8, fuel 9, fitment 9, summary 11, footer 12, trailing 13, with the vehicle
        // card hidden.
        Device device = dataCoordinator.getDevice();
        Vehicle vehicle = dataCoordinator.getVehicle();
        // UNKNOWN stays when there is no vehicle, which ranks the battery card low at 10 instead
        // of 2.
        BatteryState batteryState = BatteryState.UNKNOWN;

        if (vehicle != null) {
            batteryState = BatteryState.fromLabel(vehicle.batteryStatus);
        }

        // This flag comes from the device's last known location and drives locationView, while
        // deviceView below uses the coordinator's own isLocationAvailable().
        boolean isLocationAvailable = (device != null && device.lastKnownLocation != null);
        // Null when either the vehicle or the coordinator's fuel level is missing.
        Float fuelLevel = (vehicle == null || dataCoordinator.getFuelLevel() == null) ? null : dataCoordinator.getFuelLevel();

        boolean needsFuelLevelRefuel = (fuelLevel != null && fuelLevel < 0);
        boolean needsFuelLevelRefill = (fuelLevel != null && fuelLevel == 0);
        dataCoordinator.getFuelLevel();

        // The summary card is shown at 11 only when the driver summary is complete; otherwise it
        // gets the hide value.
        if (coreCoordinator.hasCompleteSummary()) {
            summaryView.setTag(11);
        } else {
            summaryView.setTag(Integer.MIN_VALUE + 1);
        }

        if (batteryState == BatteryState.UNKNOWN || batteryState == BatteryState.GOOD) {
            batteryStatusView.setTag(10);
        } else {
            batteryStatusView.setTag(2);
        }

        List<Dtc> faults = dataCoordinator.getFaults();
        // A null fault list counts the same as an empty one.
        boolean needsCleared = (faults == null || faults.isEmpty());

        // With faults, diagnostics (3) and faults (8) are split around the device card; without
        // faults, faults (6) comes just before diagnostics (7).
        if (needsCleared) {
            diagnosticsView.setTag(7);
        } else {
            diagnosticsView.setTag(3);
        }

        if (needsCleared) {
            faultsView.setTag(6);
        } else {
            faultsView.setTag(8);
        }

        // The device card appears at 5 only when the coordinator reports no location.
        if(dataCoordinator.isLocationAvailable()) {
            deviceView.setTag(Integer.MIN_VALUE + 1);
        } else {
            deviceView.setTag(5);
        }

        // The vehicle card gets the hide value on every pass, so it never enters the container.
        vehicleView.setTag(Integer.MIN_VALUE + 1);

        if (isLocationAvailable) {
            locationView.setTag(Integer.MIN_VALUE + 1);
        } else {
            locationView.setTag(0);
        }

        fuelLevelView.setTag(9);

        // Footer and trailing are fixed at 12 and 13, after every other rank set here.
        footerView.setTag(12);
        // Fuel and fitment share 9; Collections.sort is stable, so they keep their list order,
        // fuel first as added in bind.
        fitmentView.setTag(9);
        trailingView.setTag(13);
    }

    /**
     * Views with no tag get Integer.MIN_VALUE so the unboxing cast has a value; that value is also
     * below the placement threshold, so such a view is not re-added.
     */
    private void sortByTag() {
        Collections.sort(sortableViews, (v1, v2) -> {

            if (v1.getTag() == null) {
                v1.setTag(Integer.MIN_VALUE);
            }

            if (v2.getTag() == null) {
                v2.setTag(Integer.MIN_VALUE);
            }

            return ((Integer)v1.getTag()) - ((Integer)v2.getTag());
        });
    }

    /**
     * Lets callers force a rearrangement outside the event flow, under the same readiness check.
     */
    public void refresh() {
        updateIfReady();
    }

    /**
     * coreCoordinator must be non-null since it is used without a check; eventBus may be null, in
     * which case nothing is registered on it and passes depend on refresh or on what
     * coreCoordinator delivers.
     */
    public void bind(EventBus eventBus,
                     ToplevelCoordinator dataCoordinator,
                     ViewGroup container,
                     View batteryStatusView,
                     View faultsView,
                     View fuelLevelView,
                     View fitmentView,
                     View diagnosticsView,
                     View deviceView,
                     View vehicleView,
                     View locationView,
                     View summaryView,
                     View trailingView,
                     View footerView,
                     DriverSummaryCoordinator coreCoordinator
                     ) {
        this.eventBus = eventBus;
        this.dataCoordinator = dataCoordinator;
        this.container = container;
        this.coreCoordinator = coreCoordinator;
        this.batteryStatusView = batteryStatusView;
        this.faultsView = faultsView;
        this.fuelLevelView = fuelLevelView;
        this.fitmentView = fitmentView;
        this.diagnosticsView = diagnosticsView;
        this.deviceView = deviceView;
        this.vehicleView = vehicleView;
        this.locationView = locationView;
        this.summaryView = summaryView;
        this.trailingView = trailingView;
        this.footerView = footerView;

        // Clearing keeps a repeated bind from adding cards twice; locationView is tagged in
        // assignTags but is not one of the cards added here.
        sortableViews.clear();
        sortableViews.add(this.batteryStatusView);
        sortableViews.add(this.faultsView);
        sortableViews.add(this.fuelLevelView);
        sortableViews.add(this.diagnosticsView);
        sortableViews.add(this.deviceView);
        sortableViews.add(this.vehicleView);
        sortableViews.add(this.footerView);
        sortableViews.add(this.fitmentView);
        sortableViews.add(this.summaryView);
        sortableViews.add(this.trailingView);

        if (eventBus != null) {
            eventBus.register(this);
        }

        coreCoordinator.registerSubscriber(this);

        // First arrangement, so the container is ordered as soon as everything is present.
        updateIfReady();
    }

    /**
     * Each data event, whether updating, updated or failed, triggers the same full pass, because
     * assignTags reads current coordinator state rather than the event.
     */
    @Subscribe
    public void handleDeviceDataUpdateFailed(DeviceDataUpdateFailedEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleDeviceDataUpdated(DeviceDataUpdatedEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleDeviceDataUpdating(DeviceDataUpdatingEvent e) {
        updateIfReady();
    }

    /**
     * Only this handler asks for the main thread; the others use greenrobot's default mode and run
     * on the thread that posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDriverSummaryChangedEvent(DriverSummaryEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleFitmentDataUpdateFailed(FitmentDataUpdateFailedEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleFitmentDataUpdated(FitmentDataUpdatedEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleFitmentDataUpdating(FitmentDataUpdatingEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleFuelLevelDataUpdateFailed(FuelLevelDataUpdateFailedEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleFuelLevelDataUpdated(FuelLevelDataUpdatedEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleFuelLevelDataUpdating(FuelLevelDataUpdatingEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleLastTripEvent(LastTripEvent e) {
        updateIfReady();
    }

    /**
     * Pause and resume leave the current arrangement as it is.
     */
    @Subscribe
    @Override
    public void handleOnPause(OnPauseEvent e) {

    }

    @Subscribe
    @Override
    public void handleOnResume(OnResumeEvent e) {

    }

    @Subscribe
    public void handleScoreSummaryEvent(ScoreSummaryEvent e) {
        updateIfReady();
    }

    /**
     * Unregisters from both sources, then nulls the fields so updateIfReady returns early;
     * coreCoordinator is still called here, so bind must have run first.
     */
    @Subscribe
    @Override
    public void handleUnbind(UnbindEvent e) {
        if (eventBus != null) {
            eventBus.unregister(this);
        }

        coreCoordinator.unregisterSubscriber(this);

        eventBus = null;
        dataCoordinator = null;
        container = null;
        batteryStatusView = null;
        faultsView = null;
        fuelLevelView = null;
        diagnosticsView = null;
        deviceView = null;
        summaryView = null;
        trailingView = null;
        footerView = null;
        fitmentView = null;
    }

    @Subscribe
    public void handleVehicleDataLoaded(VehicleDataLoadedEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleVehicleDataUpdateFailed(VehicleDataUpdateFailedEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleVehicleDataUpdated(VehicleDataUpdatedEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleVehicleDataUpdating(VehicleDataUpdatingEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleVehicleFaultsDataUpdateFailed(VehicleFaultsDataUpdateFailedEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleVehicleFaultsDataUpdated(VehicleFaultsDataUpdatedEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleViewBind(ViewBindEvent e) {
        updateIfReady();
    }

    @Subscribe
    public void handleViewUnbind(ViewUnbindEvent e) {
        // handleUnbind never reads its argument, so null is passed.
        handleUnbind(null);
    }
}
