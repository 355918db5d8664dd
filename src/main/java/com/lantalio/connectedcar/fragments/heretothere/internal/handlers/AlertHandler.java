package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import android.app.Fragment;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.RoutingPermissionDialogDismissedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.RoutingPermissionDialogNeedsDisplayEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.UnknownErrorOccurredEvent;
import com.lantalio.connectedcar.ui.ActionBarController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Utility handler that handles situations requiring popup dialogs and snackbar messages
 */
public class AlertHandler implements Handler {

    /**
     * Greenrobot event issuing component that injects externally to this handler
     */
    private EventBus eventBus;

    /**
     * Snackbar helper implementation that injects externally to this controller
     */
    private ActionBarController snackbarHelper;

    /**
     * Parent fragment
     */
    private Fragment fragment;

    /**
     * Colour resource
     */
    @BindColor(R.color.colorPrimary)
    protected int primaryColor;

    /**
     * String resource
     */
    @BindString(R.string.ht_home_permission_proceed)
    protected String permissionDialogButtonProceed;

    /**
     * String resource
     */
    @BindString(R.string.ht_home_route_permission_title)
    protected String permissionDialogBodyTitle;

    /**
     * Delayed initialisation method that must be called before an event bus is usable within this handler
     *
     * @param eventBus        object
     * @param parentFragment  object
     * @param snackbarHelper  object
     */
    public void attach(EventBus eventBus, ActionBarController snackbarHelper, Fragment parentFragment) {
        this.eventBus = eventBus;
        this.snackbarHelper = snackbarHelper;
        this.fragment = parentFragment;

        if (this.eventBus != null) {
            this.eventBus.register(this);
        }
        if (parentFragment != null) {
            ButterKnife.bind(this, parentFragment.getActivity());
        }
    }

    /**
     * Method required for identifying <strong>{@link OnPauseEvent}</strong> handlers
     *
     * @param e the event arguments
     */
    @Override
    @Subscribe
    public void handleOnPause(OnPauseEvent e) {

    }

    /**
     * Method required for identifying <strong>{@link OnResumeEvent}</strong> handlers
     *
     * @param e the event arguments
     */
    @Override
    @Subscribe
    public void handleOnResume(OnResumeEvent e) {

    }

    /**
     * Usual callback for indicating that the permissions dialog requires to be displayed
     *
     * @param e the event arguments
     */
    @Subscribe
    public void handleRoutingPermissionDialogNeedsDisplay(RoutingPermissionDialogNeedsDisplayEvent e) {

        if (this.eventBus == null) {
            return;
        }
        if (this.fragment == null) {
            return;
        }

        new MaterialDialog.Builder(this.fragment.getActivity())
                .title(this.permissionDialogBodyTitle)
                .content(this.fragment.getString(R.string.ht_home_route_permission_body, "Car Genie"))
                .positiveColor(this.primaryColor)
                .neutralColor(this.primaryColor)
                .positiveText(this.permissionDialogButtonProceed)
                .onPositive((d, w) -> {
                    if (this.eventBus == null) {
                        return;
                    }

                    this.eventBus.post(new RoutingPermissionDialogDismissedEvent());
                })
                .cancelable(false)
                .show();
    }

    /**
     * Must be called when the states of this handler should be safely destroyed
     *
     * @param e the event arguments
     */
    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent e) {

        if (this.eventBus != null) {
            this.eventBus.unregister(this);
        }

        this.eventBus = null;
        this.snackbarHelper = null;
        this.fragment = null;
    }

    /**
     * Usual callback for when unknown errors occur
     *
     * @param e the event arguments
     */
    @Subscribe
    public void handleUnknownErrorOccurred(UnknownErrorOccurredEvent e) {
        if (this.snackbarHelper == null) {
            return;
        }
        if (this.fragment == null) {
            return;
        }

        this.snackbarHelper.makeSnackbar(this.fragment.getView(), this.fragment.getString(R.string.error_ht_home_set_unknown)).show();
    }
}
