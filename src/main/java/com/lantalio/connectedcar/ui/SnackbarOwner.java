package com.lantalio.connectedcar.ui;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows error and status messages as a snackbar anchored to the view of the screen it is attached
 * to. One instance is shared by the screens, so each attaches it again when it comes into view.
 * Given an event bus, it also detaches itself when that bus posts a {@link ViewUnbindEvent}.
 */
public class SnackbarOwner {

    private Activity activity;
    private EventBus eventBus;
    private View view;
    private Snackbar snackbar;

    public SnackbarOwner() {
        // Default c'tor
    }

    public void attach(Activity activity, EventBus eventBus, View view) {
        if (this.eventBus != null && this.eventBus != eventBus) {
            this.eventBus.unregister(this);
        }

        this.activity = activity;
        this.eventBus = eventBus;
        this.view = view;

        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void detach() {
        dismiss();

        if (eventBus != null) {
            eventBus.unregister(this);
        }

        activity = null;
        eventBus = null;
        view = null;
    }

    public void dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    public void showMessage(String message) {
        showMessage(message, false);
    }

    /**
     * @param indefinite true keeps the message up until it is dismissed, false hides it after a while
     */
    public void showMessage(String message, boolean indefinite) {
        if (view == null) return;

        dismiss();
        snackbar = Snackbar.make(view, message, indefinite ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public void internetConnectionAvailabilityChanged(boolean internetAvailable) {
        if (internetAvailable) {
            dismiss();
        } else if (activity != null) {
            showMessage(activity.getString(R.string.error_offline_snackbar_title));
        }
    }

    @Subscribe
    public void handleViewUnbind(ViewUnbindEvent event) {
        detach();
    }
}
