/*
 * Connects the pull-to-refresh layout to the event bus. A pull checks connectivity, then either
 * posts a refresh request and keeps the spinner on, or posts a no-internet event and stops it. A
 * loading-state event later stops the spinner once the coordinator is no longer updating. bind
 * must run first to register on the bus and as the layout's listener. Unbind, also started by a
 * view-unbind event, stops the spinner, detaches the listener and unregisters.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.NoInternetEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.OnRefreshRequestedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import com.lantalio.connectedcar.helpers.network.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Super simple component that binds to the swipe refresh view and handles it's behaviour.
 */

public class SwipeRefreshOwner implements SwipeRefreshLayout.OnRefreshListener, Owner {

    private EventBus eventBus;
    /**
     * Kept through unbind; only the bus and the layout are cleared.
     */
    private ToplevelCoordinator coordinator;
    private SwipeRefreshLayout refreshLayout;

    public SwipeRefreshOwner() {
        // Default c'tor
    }

    public void bind(EventBus eventBus, ToplevelCoordinator coordinator, SwipeRefreshLayout refreshLayout) {
        this.eventBus = eventBus;
        this.coordinator = coordinator;
        this.refreshLayout = refreshLayout;

        if (eventBus != null) eventBus.register(this);
        if (refreshLayout != null) refreshLayout.setOnRefreshListener(this);
    }

    @Subscribe
    public void handleLoadingStateChangedEventEvent(LoadingStateChangedEvent event) {
        // This handler only ever turns the spinner off. For example, refreshing true with
        // isUpdating false stops it, while a loading state started elsewhere never shows it.
        if (refreshLayout == null) return;
        if (coordinator == null) return;
        if (refreshLayout.isRefreshing() && !coordinator.isUpdating()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override @Subscribe public void handleOnPause(OnPauseEvent event) {}

    @Override @Subscribe public void handleOnResume(OnResumeEvent event) {}

    /**
     * Also reached with a null event from handleViewUnbind. It stops the spinner and removes the
     * listener before dropping the layout, so no further pulls reach onRefresh.
     */
    @Override @Subscribe public void handleUnbind(UnbindEvent event) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
            refreshLayout.setOnRefreshListener(null);
        }

        if (eventBus != null) {
            eventBus.unregister(this);
        }

        eventBus = null;
        refreshLayout = null;
    }

    @Subscribe
    public void handleViewUnbind(ViewUnbindEvent event) {
        handleUnbind(null);
    }

    @Override
    public void onRefresh() {
        // With no bus, before bind or after unbind, the spinner is just stopped.
        if (eventBus != null) {
            if (NetworkUtils.isOnline(ConnectedCarApplication.getContext())) {
                eventBus.post(new OnRefreshRequestedEvent());
                // The spinner stays on until a loading-state event reports that updating has
                // finished.
                refreshLayout.setRefreshing(true);
            }
            else {
                eventBus.post(new NoInternetEvent());
                refreshLayout.setRefreshing(false);
            }
        }
        else {
            refreshLayout.setRefreshing(false);
        }
    }
}
