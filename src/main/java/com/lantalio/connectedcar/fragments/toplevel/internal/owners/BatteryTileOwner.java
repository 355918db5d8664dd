/*
 * Fills the battery dashboard tile from the coordinator's vehicle and the repository's latest
 * trip, and turns taps into a BATTERY_HEALTH navigation request. The base class calls initTile
 * once on bind to set the icon for each state and the default title, then calls updateTile on each
 * refresh. updateTile maps the vehicle's battery label to a tile state, a title and a voltage
 * subtitle, and sets a caption from the coordinator's device location time. The repository field
 * is filled by the factory.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.content.res.Resources;
import android.view.View;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.Formatters;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.types.BatteryState;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.views.GenericDashboardTile;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;

import java.util.Date;

public class BatteryTileOwner extends DashboardTileOwner {

    /**
     * Set by BatteryTileOwnerFactory.create; it must be set before updateTile runs with a vehicle,
     * because it is read there without a null check.
     */
    protected TripRepository statsCollection;

    @Override
    protected void updateTile(ToplevelCoordinator dashboardCoordinator, GenericDashboardTile tile) {

        Resources res = tile.getResources();

        Vehicle vehicle = dashboardCoordinator.getVehicle();

        tile.setActive(true);

        // With no vehicle the tile shows the empty message and state, and the caption keeps
        // whatever it held before.
        if (vehicle == null) {
            tile.setSubtitle(res.getString(R.string.dash_battery_tile_empty));
            tile.setState(GenericDashboardTile.State.EMPTY);
            return;
        }

        GenericDashboardTile.State tileState;

        BatteryState state = BatteryState.fromLabel(vehicle.batteryStatus);
        // Stays 0 when no trip voltage is known, so the thresholds below treat it as low: a GOOD
        // battery then shows "> 11.5 V".
        Double batteryVoltage = 0d;

        // A known resting voltage, e.g. 12.6, is shown through the voltage formatter with a " V"
        // suffix; the cases below may replace it.
        if (statsCollection.getLatestTrip() != null && statsCollection.getLatestTrip().restingBatteryVoltage != null) {
            batteryVoltage = statsCollection.getLatestTrip().restingBatteryVoltage;
            tile.setSubtitle(Formatters.voltageFormat.format(batteryVoltage) + " V");
        }

        switch (state) {
            case GOOD:
                tileState = GenericDashboardTile.State.GOOD;
                tile.setTitle(res.getString(R.string.tile_battery_health_healthy_title));
                // The measured subtitle is kept only when it agrees with the state: GOOD at 11.2
                // V, or with no reading (0), is replaced by the threshold text.
                if (batteryVoltage <= 11.5)
                    tile.setSubtitle("> 11.5 V");
                break;
            case LOW:
            case BATTERY_NEEDS_CHARGING:
                tileState = GenericDashboardTile.State.WARNING;
                tile.setTitle(res.getString(R.string.tile_battery_health_needs_charging_title));
                // LOW at 12.1 V is replaced by "< 11.5 V". At 11.3 V the measured value stays, and
                // with no reading the subtitle is left as previously set.
                if (batteryVoltage > 11.5)
                    tile.setSubtitle("< 11.5 V");
                break;
            case BAD:
            case POSSIBLY_FAULTY:
                tileState = GenericDashboardTile.State.BAD;
                tile.setTitle(res.getString(R.string.tile_battery_health_faulty_title));
                if (batteryVoltage > 11.0)
                    tile.setSubtitle("< 11.0 V");
                break;
            // Any other label resets the title and subtitle to the empty texts.
            default:
                tileState = GenericDashboardTile.State.EMPTY;
                tile.setTitle(res.getString(R.string.dash_battery_tile_title));
                tile.setSubtitle(res.getString(R.string.dash_battery_tile_empty));
                break;
        }

        tile.setState(tileState);

        Date lastDate = dashboardCoordinator.getDeviceLocationTime();
        String caption;

        if (lastDate == null) {
            caption = "";
        } else {
            // The stored instant is shown in the device's default time zone.
            DateTime date = new DateTime(lastDate, DateTimeZone.UTC).withZone(DateTimeZone.getDefault());
            String dateStr = Formatters.dateFormatter.format(date);
            caption = res.getString(R.string.dash_date_caption, dateStr);
        }

        tile.setCaption(caption);
    }

    @Override
    protected void initTile(GenericDashboardTile tile) {

        Resources res = tile.getResources();

        tile
                .setEmptyIcon(R.drawable.overview_card_battery_empty)
                .setGoodIcon(R.drawable.overview_card_battery_healthy)
                .setWarningIcon(R.drawable.overview_card_battery_low)
                .setBadIcon(R.drawable.overview_card_battery_fault)
                .setTitle(res.getString(R.string.dash_battery_tile_title));
    }

    @Override
    public void onClick(View v) {
        EventBus bus = getEventBus();
        if (bus == null)
            return;
        bus.post(new NavigationHandler.NavigationRequestedEvent(NavigationHandler.NavigationRequestedEvent.NavigationTarget.BATTERY_HEALTH));
    }
}
