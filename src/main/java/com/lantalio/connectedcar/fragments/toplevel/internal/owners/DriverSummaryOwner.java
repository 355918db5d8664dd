/*
 * Keeps the dashboard's driver summary tile in step with two coordinators: the summary coordinator
 * supplies the summary data, and the top-level coordinator reports whether a refresh is running.
 * bind stores the collaborators, subscribes on the event bus and with the summary coordinator, and
 * paints the tile once from any summary that is already there. Later summary, loading-state and
 * view-bind events all go through refreshTile, which picks LOADING, LOADED or EMPTY. Unbinding,
 * either directly or through a view-unbind event, reverses both subscriptions and detaches the
 * click listener. A tap posts a navigation request for the summary screen while a bus is still
 * held.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.view.View;

import com.lantalio.connectedcar.core.coordinators.DriverSummaryCoordinator;
import com.lantalio.connectedcar.core.coordinators.DriverSummaryEvent;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewBindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;
import com.lantalio.connectedcar.views.DashboardTileDriverSummary;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverSummaryOwner implements View.OnClickListener, Owner {
    private EventBus eventBus;
    private ToplevelCoordinator dashboardCoordinator;
    private DriverSummaryCoordinator driverSummaryCoordinator;
    private DashboardTileDriverSummary driverSummaryTile;

    public DriverSummaryOwner() {
    }

    public void bind(
            EventBus eventBus,
            ToplevelCoordinator dashboardCoordinator,
            DriverSummaryCoordinator driverSummaryCoordinator,
            DashboardTileDriverSummary driverSummaryTile
    ) {
        this.eventBus = eventBus;
        this.driverSummaryTile = driverSummaryTile;
        this.dashboardCoordinator = dashboardCoordinator;
        this.driverSummaryCoordinator = driverSummaryCoordinator;

        if(eventBus != null) {
            eventBus.register(this);
        }

        // driverSummaryCoordinator is used here without a check, so bind requires it to be
        // non-null, unlike the bus and the tile.
        driverSummaryCoordinator.registerSubscriber(this);

        if(this.driverSummaryTile != null) {
            driverSummaryTile.setOnClickListener(this);
            // The first paint ignores whether the dashboard is updating. A summary that is already
            // complete shows as LOADED at once; anything else clears the tile to EMPTY.
            if (driverSummaryCoordinator.hasCompleteSummary()) {
                driverSummaryTile.setDriverSummary(
                        driverSummaryCoordinator.getSummary());
                driverSummaryTile.setState(DashboardTileDriverSummary.State.LOADED);
            } else {
                driverSummaryTile.setDriverSummary(null);
                driverSummaryTile.setState(DashboardTileDriverSummary.State.EMPTY);
            }
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this event on the Android main thread, so the tile
     * can be touched even when the event is posted from a background thread. The other subscribers
     * here use the default mode and run on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDriverSummaryChanged(DriverSummaryEvent event) {
        refreshTile();
    }

    @Subscribe
    public void handleLoadingStateChangedEvent(LoadingStateChangedEvent event) {
        refreshTile();
    }

    @Override
    @Subscribe
    public void handleOnPause(OnPauseEvent event) {

    }

    @Override
    @Subscribe
    public void handleOnResume(OnResumeEvent event) {

    }

    /**
     * Requires an earlier bind, because driverSummaryCoordinator is used without a null check.
     * Both coordinators are kept, but clearing the tile makes later refreshTile calls do nothing,
     * and clearing the bus makes onClick post nothing.
     */
    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent event) {
        if(this.eventBus != null) {
            this.eventBus.unregister(this);
        }

        this.driverSummaryCoordinator.unregisterSubscriber(this);

        if(driverSummaryTile != null) {
            driverSummaryTile.setOnClickListener(null);
        }

        this.eventBus = null;
        this.driverSummaryTile = null;
    }

    @Subscribe
    public void handleViewBind(ViewBindEvent event) {
        refreshTile();
    }

    @Subscribe
    public void handleViewUnbind(ViewUnbindEvent event) {
        // Passes null because handleUnbind never reads its event.
        handleUnbind(null);
    }

    @Override
    public void onClick(View v) {
        if(this.eventBus != null) {
            this.eventBus.post(
                    new NavigationHandler.NavigationRequestedEvent(
                            NavigationHandler.NavigationRequestedEvent.NavigationTarget.DRIVER_SUMMARY));
        }
    }

    /**
     * Without a tile or a dashboard coordinator there is nothing to draw. An update in progress
     * takes priority over any summary, so even a complete summary shows LOADING until isUpdating
     * turns false.
     */
    private void refreshTile() {
        if(this.driverSummaryTile != null) {
            if(this.dashboardCoordinator == null) {
                return;
            }

            this.driverSummaryTile.setActive(true);
            if(this.dashboardCoordinator.isUpdating()) {
                this.driverSummaryTile.setState(
                        DashboardTileDriverSummary.State.LOADING);
            } else {
                boolean summaryLoaded = this.driverSummaryCoordinator.hasCompleteSummary();
                if (summaryLoaded) {
                    this.driverSummaryTile.setState(DashboardTileDriverSummary.State.LOADED);
                    this.driverSummaryTile.setDriverSummary(driverSummaryCoordinator.getSummary());
                } else {
                    this.driverSummaryTile.setState(DashboardTileDriverSummary.State.EMPTY);
                }
            }
        }
    }
}
