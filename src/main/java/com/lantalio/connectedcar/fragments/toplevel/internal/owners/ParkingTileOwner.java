/*
 * Sets up the parking tile on top of the shared dashboard tile base. Every state uses the same
 * parking icon, the title and subtitle are fixed, and the GOOD state is set once in initTile.
 * updateTile only marks the tile active, so coordinator data never changes what it shows. A click
 * posts a parking navigation request on the base class's bus.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.content.res.Resources;
import android.view.View;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.views.GenericDashboardTile;

import org.greenrobot.eventbus.EventBus;

/**
 * Manages the parking tile.
 */

public class ParkingTileOwner extends DashboardTileOwner {

    @Override
    protected void updateTile(ToplevelCoordinator coordinator, GenericDashboardTile tile) {
        tile.setActive(true);
    }

    @Override
    protected void initTile(GenericDashboardTile tile) {
        Resources resources = tile.getResources();

        tile.setGoodIcon(R.drawable.overview_card_fuel_parking)
            .setWarningIcon(R.drawable.overview_card_fuel_parking)
            .setBadIcon(R.drawable.overview_card_fuel_parking)
            .setEmptyIcon(R.drawable.overview_card_fuel_parking)
            .setTitle(resources.getString(R.string.dash_parking_tile_title));

        tile.setState(GenericDashboardTile.State.GOOD);
        tile.setSubtitle(resources.getString(R.string.dash_parking_tile_subtitle));
    }

    @Override
    public void onClick(View v) {
        // With no bus the click is ignored.
        EventBus eventBus = getEventBus();
        if (eventBus == null) return;
        eventBus.post(new NavigationHandler.NavigationRequestedEvent(NavigationHandler.NavigationRequestedEvent.NavigationTarget.PARKING));
    }
}
