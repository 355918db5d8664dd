/*
 * Fills the generic fault-codes dashboard tile from the top-level coordinator's vehicle, device
 * location and fault list, and sends taps to the fault-codes screen. initTile sets the icons for
 * each state and blank text once. On each refresh, updateTile chooses the state, title, subtitle
 * and timestamp caption, reading the faults-enabled flag from the injected Settings. faultCodeMaps
 * turns a single fault code into a broad category, and that category's string resource becomes the
 * subtitle.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.content.res.Resources;
import android.view.View;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.AppConstants;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.maps.FaultCodeMaps;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.models.Dtc;
import com.lantalio.connectedcar.data.models.Location;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.views.GenericDashboardTile;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;

public class FaultCodesOwner extends DashboardTileOwner {
    protected FaultCodeMaps faultCodeMaps;
    protected Settings settings;

    public FaultCodesOwner() {
    }

    /**
     * Maps the code to one of four category strings through FaultCodeMaps. UNKNOWN and any other
     * category both fall back to the generic unknown-fault string.
     */
    private String getFaultCodeText(Resources resources, String faultCode) {
        FaultCodeMaps.FaultDescription dCode = faultCodeMaps.getFaultDescription(faultCode);

        int id;

        switch (dCode) {
            case ENGINE_GEARBOX:
                id = R.string.fault_code_engine_gearbox;
                break;
            case BRAKING_STEERING:
                id = R.string.fault_code_braking_steering;
                break;
            case INTERIOR_SAFETY:
                id = R.string.fault_code_interior_safety;
                break;
            case VEHICLE_COM_NETWORK:
                id = R.string.fault_code_vehicle_com_network;
                break;
            case UNKNOWN:
                return resources.getString(R.string.fault_code_unknown);
            default:
                return resources.getString(R.string.fault_code_unknown);
        }

        return resources.getString(id);
    }

    @Override
    protected void updateTile(ToplevelCoordinator coordinator, GenericDashboardTile tile) {
        Resources resources = tile.getResources();

        Vehicle vehicle = coordinator.getVehicle();
        Device device = coordinator.getDevice();
        Location location = (device == null) ? null : device.lastKnownLocation;
        tile.setActive(true);
        List<Dtc> faults = coordinator.getFaults();


        // No vehicle, or neither a known location nor any fault, counts as nothing to report. For
        // example, a vehicle with no device and an empty fault list lands here. This test is the
        // only place the location is read.
        if(vehicle == null || (location == null && (faults == null || faults.isEmpty()))) {
            tile.setState(GenericDashboardTile.State.EMPTY)
                    .setTitle(resources.getString(R.string.dash_faults_empty_title))
                    .setSubtitle(resources.getString(R.string.dash_faults_good_subtitle));
        } else {
            String subtitle;
                // A failed fault update with no faults and the faults setting off shows EMPTY
                // instead of GOOD, so a list that never arrived is not shown as a clean result.
                if(coordinator.isVehicleFaultsUpdateFailed() &&
                        (faults == null || faults.isEmpty()) &&
                        !settings.isFaultsEnabled()) {
                    tile.setState(GenericDashboardTile.State.EMPTY)
                            .setTitle(resources.getString(R.string.dash_faults_empty_title));

                    subtitle = resources.getString(R.string.dash_faults_good_subtitle);
                } else if(faults == null || faults.isEmpty()) {
                    tile.setState(GenericDashboardTile.State.GOOD)
                            .setTitle(resources.getString(R.string.dash_faults_good_title));

                    subtitle = "";
                } else {
                    // The fault count both selects the plural form and fills the format argument;
                    // for example, 3 faults pass 3 and 3.
                    tile.setState(GenericDashboardTile.State.BAD)
                            .setTitle(resources.getQuantityString(
                                    R.plurals.dash_faults_bad_title, faults.size(), faults.size()));

                    // Only a single fault gets a category subtitle derived from its code. Two or
                    // more faults share one generic subtitle.
                    if(faults.size() == 1) {
                        subtitle = getFaultCodeText(resources, faults.get(0).code);
                    } else {
                        subtitle = resources.getString(R.string.dash_faults_bad_multiple_subtitle);
                    }
                }
                tile.setSubtitle(subtitle);

                // The caption comes from the device location time in every non-empty state, GOOD
                // included. Without a time it is set to blank, so no earlier value stays on
                // screen.
                Date timestamp = coordinator.getDeviceLocationTime();
                if (timestamp == null) {
                    tile.setCaption("");
                } else {
                    // The Date is read as a UTC instant and then moved into the device's default
                    // zone, so the formatted caption shows local wall-clock time.
                    DateTime limit =
                        new DateTime(timestamp, DateTimeZone.UTC).withZone(DateTimeZone.getDefault());
                    tile.setCaption(resources.getString(R.string.dash_date_caption,
                        com.lantalio.connectedcar.core.DateFormatter.format(limit)));
                }
        }
    }

    @Override
    protected void initTile(GenericDashboardTile tile) {
        // The warning and bad states share one icon.
        tile.setEmptyIcon(R.drawable.overview_card_fault_empty)
                .setGoodIcon(R.drawable.overview_card_fault_nofaults)
                .setWarningIcon(R.drawable.overview_card_fault)
                .setBadIcon(R.drawable.overview_card_fault)
                .setTitle("")
                .setSubtitle("");
    }

    @Override
    public void onClick(View v) {
        // When getEventBus returns null, the tap is dropped.
        EventBus eventBus = getEventBus();
        if(eventBus == null) {
            return;
        }

        eventBus.post(
                new NavigationHandler.NavigationRequestedEvent(
                        NavigationHandler.NavigationRequestedEvent.NavigationTarget.FAULT_CODES));
    }
}
