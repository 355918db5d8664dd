/*
 * Base for dashboard tiles that ties a tile view, a coordinator and an event bus together for one
 * bind/unbind cycle. bind stores the three, registers for bus events, lets the subclass set up the
 * tile and hook clicks, then draws the tile once. Loading-state and view-bind events redraw it,
 * and unbind or view-unbind events release everything. Subclasses supply initTile and updateTile
 * and read the bus through getEventBus.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.view.View;

import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewBindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import com.lantalio.connectedcar.views.GenericDashboardTile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Class to manage the ownership of part of a GenericDashboardTile.
 */
public abstract class DashboardTileOwner implements View.OnClickListener, Owner {

    private EventBus eventBus;
    private ToplevelCoordinator dashboardCoordinator;
    private GenericDashboardTile tile;

    protected EventBus getEventBus() {
        return eventBus;
    }

    protected abstract void updateTile(ToplevelCoordinator dashboardCoordinator, GenericDashboardTile tile);

    protected abstract void initTile(GenericDashboardTile tile);

    /**
     * Calling bind again before an unbind makes EventBus.register throw, since the owner is still
     * registered. Any argument may be null, and the steps that need it are skipped.
     */
    public void bind(EventBus eventBus, ToplevelCoordinator dashboardCoordinator, GenericDashboardTile tile) {

        this.eventBus = eventBus;
        this.dashboardCoordinator = dashboardCoordinator;
        this.tile = tile;

        if (eventBus != null)
            eventBus.register(this);

        if (tile != null) {
            // initTile runs before updateTile so that the refresh can override the default title
            // and text set here.
            initTile(tile);
            tile.setOnClickListener(this);
        }

        if (dashboardCoordinator != null && tile != null) {
            updateTile(dashboardCoordinator, tile);
            tile.updateState(false);
        }
    }

    @Subscribe
    public void handleLoadingStateChangedEvent(LoadingStateChangedEvent e) {
        if (dashboardCoordinator != null && tile != null) {
            updateTile(dashboardCoordinator, tile);
            // Passes true here but false on bind and view bind, which is the only difference
            // between these refresh paths.
            tile.updateState(true);
        }
    }

    @Subscribe
    public void handleOnPause(OnPauseEvent ev) {
    }

    @Subscribe
    public void handleOnResume(OnResumeEvent ev) {
    }

    @Subscribe
    public void handleUnbind(UnbindEvent ev) {
        // The click listener stays on the view. After this, onClick in the shown subclasses finds
        // no bus and does nothing, and every refresh handler skips.
        if (eventBus != null)
            eventBus.unregister(this);
        eventBus = null;
        dashboardCoordinator = null;
        tile = null;
    }

    @Subscribe
    public void handleViewBind(ViewBindEvent e) {
        if (dashboardCoordinator != null && tile != null) {
            updateTile(dashboardCoordinator, tile);
            tile.updateState(false);
        }
    }

    @Subscribe
    public void handleViewUnbind(ViewUnbindEvent ev) {
        handleUnbind(null);
    }

}
