/*
 * Keeps the dashboard toolbar in step with the coordinator's vehicle: the title, the vehicle
 * details subtitle, the licence plate, and the updating, driving and connected flags. bind stores
 * the coordinator, fragment, settings and a weak reference to the navigator, registers on the bus
 * passed in and on the injected bus if present, then refreshes once. Vehicle data updating,
 * updated and failed events refresh again, as do view-bind events. Unbind events unregister from
 * both buses and drop the references, after which refreshes do nothing.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.app.Fragment;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.coordinators.BadgesEvent;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.fragments.toplevel.DashboardNavigator;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewBindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import com.lantalio.connectedcar.helpers.utils.ImageIoHelpers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;

public class ToolbarOwner implements Owner {

    /**
     * Held weakly, so this owner does not keep the navigator alive; once the reference is cleared,
     * refreshes return early.
     */
    private WeakReference<DashboardNavigator> toolbarRef;
    /**
     * Injected by ToolbarOwnerFactory.create and separate from registeredBus; it is null when the
     * owner is built with newInstance.
     */
    protected EventBus eventBus;
    private ToplevelCoordinator vehicleCoordinator;
    private Fragment fragment;
    private Settings settings;
    private EventBus registeredBus;

    /**
     * Update the title, subtitle and rego of the toolbar. The bound vehicle is used (or
     * its absence) to determine if we display car information or a default message.
     */
    private void updateToolbar() {
        // Nothing is pushed to the toolbar before bind or after unbind.
        if (vehicleCoordinator == null || fragment == null || toolbarRef == null)
            return;

        DashboardNavigator navigator = toolbarRef.get();

        if (navigator == null)
            return;

        String title = null;
        String subtitle = null;
        String rego = null;
        boolean updating = false;
        Boolean driving = null;
        Boolean connected = null;

        // While vehicle data is updating, the toolbar gets only updating=true, with null text and
        // flags.
        if (vehicleCoordinator.isVehicleDataUpdating()) {
            updating = true;
        } else {
            Vehicle vehicle = vehicleCoordinator.getVehicle();
            // With no vehicle, every value is null or false, which clears the toolbar.
            if (vehicle == null) {
                navigator.setDashboardToolbarData(null, null, null, false, null, null);
                return;
            }

            // Missing parts become empty strings so that the formatted details subtitle does not
            // show "null".
            String make = vehicle.make == null ? "" : vehicle.make;
            String model = vehicle.model == null ? "" : vehicle.model;
            String variant = vehicle.variant == null ? "" : vehicle.variant;

            if (vehicle.name == null || vehicle.name.isEmpty()) {
                // For an unnamed vehicle, a set-up prompt is shown while the settings shown count
                // is at most 5. For example, count 3 with a saved image gives the name prompt, and
                // without an image the personalise prompt. At count 6 the title stays null.
                if (settings.getShownCount() <= 5) {
                    boolean hasImage = ImageIoHelpers.hasVehicleImage(fragment.getActivity(), vehicle.vehicleId);
                    title = hasImage ? fragment.getString(R.string.name_my_car_toolbar_tap_to_set_text) :
                            fragment.getString(R.string.personalize_toolbar_tap_to_set_text);
                }
            } else {
                // we have a name for the vehicle -- evaluate badges
                title = vehicle.name;
                // The badge event is evaluated on every refresh of a named vehicle.
                BadgesEvent event = new BadgesEvent.CarGotName(vehicle.name);
                BadgesCoordinator.getInstance().evaluateEvent(event);
            }

            rego = vehicle.licensePlate;

            subtitle = fragment.getString(R.string.dashboard_vehicle_details, make, model, variant);
            driving = vehicle.isDriving;
            connected = vehicle.isConnected;
        }

        navigator.setDashboardToolbarData(rego, subtitle, title, updating, driving, connected);
    }

    /**
     * Calling bind twice without an unbind makes EventBus.register throw for a bus that already
     * holds this owner.
     */
    public void bind(EventBus registeredBus, ToplevelCoordinator vehicleCoordinator, Fragment fragment, Settings settings, WeakReference<DashboardNavigator> toolbarRef) {
        this.registeredBus = registeredBus;
        this.vehicleCoordinator = vehicleCoordinator;
        this.fragment = fragment;
        this.toolbarRef = toolbarRef;
        this.settings = settings;

        if (registeredBus != null)
            registeredBus.register(this);

        if (this.eventBus != null)
            this.eventBus.register(this);

        updateToolbar();
    }

    @Subscribe
    public void handleOnPause(OnPauseEvent ev) {
    }

    @Subscribe
    public void handleOnResume(OnResumeEvent ev) {
    }

    @Subscribe
    public void handleUnbind(UnbindEvent ev) {
        if (registeredBus != null) {
            registeredBus.unregister(this);
        }
        if (this.eventBus != null) {
            // The injected bus is checked before unregistering. registeredBus is unregistered
            // directly, because bind registers it whenever it is non-null.
            if (this.eventBus.isRegistered(this)) {
                this.eventBus.unregister(this);
            }
        }
        // Settings and the injected bus are kept; with the fragment and coordinator null,
        // updateToolbar returns early.
        registeredBus = null;
        vehicleCoordinator = null;
        toolbarRef = null;
        fragment = null;
    }

    @Subscribe
    public void handleVehicleDataUpdateFailed(VehicleDataUpdateFailedEvent e) {
        updateToolbar();
    }

    @Subscribe
    public void handleVehicleDataUpdated(VehicleDataUpdatedEvent e) {
        updateToolbar();
    }

    @Subscribe
    public void handleVehicleDataUpdating(VehicleDataUpdatingEvent e) {
        updateToolbar();
    }

    @Subscribe
    public void handleViewBind(ViewBindEvent e) {
        updateToolbar();
    }

    @Subscribe
    public void handleViewUnbind(ViewUnbindEvent ev) {
        handleUnbind(null);
    }
}
