/*
 * Drives a fixed fitment-guide dashboard tile. initTile sets its icon, title and subtitle from
 * resources. updateTile always marks it active and GOOD, whatever the coordinator holds. A tap
 * posts a fitment navigation request when a bus is available.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.content.res.Resources;
import android.view.View;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.views.GenericDashboardTile;

import org.greenrobot.eventbus.EventBus;

public class FitmentOwner extends DashboardTileOwner {
    @Override
    protected void updateTile(ToplevelCoordinator coordinator, GenericDashboardTile tile) {
        tile.setActive(true);
        tile.setState(GenericDashboardTile.State.GOOD);
    }

    @Override
    protected void initTile(GenericDashboardTile tile) {
        Resources resources = tile.getResources();

        // One drawable serves both the empty and the good state, so the tile looks the same before
        // and after its first update.
        tile.setEmptyIcon(R.drawable.overview_card_fitmentguide)
                .setGoodIcon(R.drawable.overview_card_fitmentguide)
                .setTitle(resources.getString(R.string.fitment_small_tile_title))
                .setSubtitle(resources.getString(R.string.fitment_small_tile_subtitle));
    }

    @Override
    public void onClick(View v) {
        EventBus eventBus = getEventBus();
        if(eventBus == null) {
            return;
        }

        eventBus.post(
                new NavigationHandler.NavigationRequestedEvent(
                        NavigationHandler.NavigationRequestedEvent.NavigationTarget.FITMENT));
    }
}
