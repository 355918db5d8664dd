/*
 * Sets up a fixed tile whose content does not depend on coordinator data, and turns taps into a
 * HERE_TO_THERE navigation request. Its text is set once in initTile, and each refresh only marks
 * the tile active and visible.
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
 * Owner of the HereToThere tile.
 */
public class HereToThereTileOwner extends DashboardTileOwner {

    /**
     * The coordinator is ignored, and the tile state is not changed here.
     */
    @Override
    protected void updateTile(ToplevelCoordinator dashboardCoordinator, GenericDashboardTile tile) {
        tile.setActive(true);
        tile.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initTile(GenericDashboardTile tile) {

        Resources res = tile.getResources();

        // All four state icons use the same drawable, so the tile looks the same in every state.
        tile
                .setEmptyIcon(R.drawable.overview_card_heretothere_empty)
                .setBadIcon(R.drawable.overview_card_heretothere_empty)
                .setWarningIcon(R.drawable.overview_card_heretothere_empty)
                .setGoodIcon(R.drawable.overview_card_heretothere_empty)
                .setTitle(res.getString(R.string.dash_h2t_title))
                .setSubtitle(res.getString(R.string.dash_h2t_subtitle));
    }

    @Override
    public void onClick(View v) {
        EventBus bus = getEventBus();
        if (bus == null)
            return;
        bus.post(new NavigationHandler.NavigationRequestedEvent(NavigationHandler.NavigationRequestedEvent.NavigationTarget.HERE_TO_THERE));
    }
}
