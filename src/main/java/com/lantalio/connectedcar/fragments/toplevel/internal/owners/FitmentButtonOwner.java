/*
 * Shows a fitment call-to-action view inside a container only while the top-level coordinator
 * reports the location as unavailable and no update is running, and routes taps on that view to
 * the fitment screen. bind stores the views and the coordinator, subscribes to the bus and applies
 * visibility at once. Loading-state events, view-bind events and refresh all recompute it.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import android.view.View;
import android.view.ViewGroup;

import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.Owner;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LoadingStateChangedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewBindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.handlers.NavigationHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FitmentButtonOwner implements View.OnClickListener, Owner {
    private ToplevelCoordinator dashboardCoordinator;
    private EventBus eventBus;
    private ViewGroup container;
    private ViewGroup fitmentView;

    public FitmentButtonOwner() {
    }

    /**
     * Needs the coordinator, container and view all set. After handleUnbind the coordinator is
     * null, so later calls return here without touching the views. The click listener is
     * reattached on every pass, which restores it when a new bind follows an unbind.
     */
    private void updateVisibility() {
        if(dashboardCoordinator == null || container == null ||
                fitmentView == null) {
            return;
        }

        fitmentView.setOnClickListener(this);

        if (dashboardCoordinator.isLocationUnavailable() && !dashboardCoordinator.isUpdating()) {
            // Android throws when adding a view that already has a parent, so this check stops
            // repeated updates from adding it twice. Index 0 places it first in the container.
            if (fitmentView.getParent() == null) {
                container.addView(fitmentView, 0);
            }
        } else {
            container.removeView(fitmentView);
        }
    }

    public void refresh() {
        updateVisibility();
    }

    public void bind(
            EventBus eventBus, ToplevelCoordinator dashboardCoordinator,
            ViewGroup container,
            ViewGroup fitmentView) {
        this.eventBus = eventBus;
        this.dashboardCoordinator = dashboardCoordinator;
        this.container = container;
        this.fitmentView = fitmentView;

        if(eventBus != null) {
            eventBus.register(this);
        }

        updateVisibility();
    }

    @Subscribe
    public void handleLoadingDataStateHandler(LoadingStateChangedEvent event) {
        updateVisibility();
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
     * The container and view references are kept, but the view stops receiving clicks. Clearing
     * the coordinator freezes its visibility as it is.
     */
    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent event) {
        if(fitmentView != null) {
            fitmentView.setOnClickListener(null);
        }

        if(eventBus != null) {
            eventBus.unregister(this);
        }

        eventBus = null;

        dashboardCoordinator = null;
    }

    @Subscribe
    public void handleViewBind(ViewBindEvent event) {
        updateVisibility();
    }

    @Subscribe
    public void handleViewUnbind(ViewUnbindEvent event) {
        // handleUnbind does not read its argument.
        handleUnbind(null);
    }

    @Override
    public void onClick(View v) {
        if(eventBus == null) {
            return;
        }

        eventBus.post(
                new NavigationHandler.NavigationRequestedEvent(
                        NavigationHandler.NavigationRequestedEvent.NavigationTarget.FITMENT));
    }
}
