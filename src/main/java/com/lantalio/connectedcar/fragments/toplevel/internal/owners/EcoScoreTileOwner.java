/*
 * Drives the eco score tile, which uses its own view type rather than the base owner's, from the
 * coordinator's score summary and the repository's latest trip. bind registers on the bus, hooks
 * clicks and shows either the summary or an empty tile. Loading-state and view-bind events rerun
 * updateTile, which also shows a loading state while the coordinator updates. Unbind events drop
 * the bus and tile and detach the click listener, after which refreshes and clicks do nothing.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.view.View;

import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewBindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.views.DashboardTileEcoScore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EcoScoreTileOwner implements View.OnClickListener, Owner {

    /**
     * Set by EcoScoreTileOwnerFactory.create, and read in updateTile whenever the coordinator is
     * not updating.
     */
    protected TripRepository statsCollection;

    private EventBus eventBus;
    private DashboardTileEcoScore tile;
    private ToplevelCoordinator dashboardCoordinator;

    public void bind(EventBus eventBus, ToplevelCoordinator dashboardCoordinator, DashboardTileEcoScore tile) {

        this.eventBus = eventBus;
        this.tile = tile;
        this.dashboardCoordinator = dashboardCoordinator;

        if (eventBus != null)
            eventBus.register(this);

        if (tile != null) {
            tile.setOnClickListener(this);
            // At bind time only the summary and its last-7-days part are checked; unlike
            // updateTile, this step does not check the update flag, the latest trip or the total
            // score.
            if (dashboardCoordinator != null && dashboardCoordinator.getScoreSummary() != null && dashboardCoordinator.getScoreSummary().last7Days != null) {
                tile.updateSummary(dashboardCoordinator.getScoreSummary(), dashboardCoordinator.getDeviceLocationTime());
                tile.setState(DashboardTileEcoScore.State.LOADED);
            } else {
                tile.updateSummary(null, null);
                tile.setState(DashboardTileEcoScore.State.EMPTY);
            }
        }
    }

    @Subscribe
    public void handleLoadingStateChangedEvent(LoadingStateChangedEvent e) {
        updateTile();
    }

    @Subscribe
    public void handleOnPause(OnPauseEvent ev) {
    }

    @Subscribe
    public void handleOnResume(OnResumeEvent ev) {
    }

    @Subscribe
    public void handleUnbind(UnbindEvent ev) {
        if (eventBus != null)
            eventBus.unregister(this);

        if (tile != null)
            tile.setOnClickListener(null);

        // The coordinator reference is kept, but updateTile still exits because tile is null.
        eventBus = null;
        tile = null;
    }

    @Subscribe
    public void handleViewBind(ViewBindEvent e) {
        updateTile();
    }

    @Subscribe
    public void handleViewUnbind(ViewUnbindEvent ev) {
        handleUnbind(null);
    }

    private void updateTile() {

        if (tile == null || dashboardCoordinator == null)
            return;

        tile.setActive(true);

        // While the coordinator is updating, the tile shows loading with no summary, whatever data
        // it held earlier.
        if (dashboardCoordinator.isUpdating()) {
            tile.setState(DashboardTileEcoScore.State.LOADING);
            tile.updateSummary(null, null);
        } else {
            // && binds tighter than ||, so the first clause is a failed update with no summary.
            // Any missing link (no latest trip, no summary, no last-7-days part or no total score)
            // also gives an empty tile.
            if (dashboardCoordinator.isScoreSummaryUpdateFailed() && dashboardCoordinator.getScoreSummary() == null ||
                    statsCollection.getLatestTrip() == null ||
                    dashboardCoordinator.getScoreSummary() == null ||
                    dashboardCoordinator.getScoreSummary().last7Days == null ||
                    dashboardCoordinator.getScoreSummary().last7Days.totalEcoScore == null) {
                tile.setState(DashboardTileEcoScore.State.EMPTY);
                tile.updateSummary(null, null);
            } else {
                tile.setState(DashboardTileEcoScore.State.LOADED);
                tile.updateSummary(dashboardCoordinator.getScoreSummary(), dashboardCoordinator.getDeviceLocationTime());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (eventBus == null)
            return;
        eventBus.post(new NavigationHandler.NavigationRequestedEvent(NavigationHandler.NavigationRequestedEvent.NavigationTarget.ECO_SCORE));
    }
}
