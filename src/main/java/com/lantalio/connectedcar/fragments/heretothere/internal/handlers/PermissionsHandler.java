package com.lantalio.connectedcar.fragments.heretothere.internal.handlers;

import android.Manifest;
import android.app.Fragment;

import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.PermissionDeniedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.PermissionGrantedEvent;
import com.lantalio.connectedcar.fragments.heretothere.internal.events.PermissionRequestedEvent;
import com.lantalio.connectedcar.helpers.ui.PermissionsHelper;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Utility handler for dispatching permission events. Responsible for driving the outcome of permission requests within the
 * scope of the owning class.
 */
public class PermissionsHandler implements Handler {

    /**
     * Greenrobot event issuing component that injects externally to this handler
     */
    private EventBus eventBus;

    /**
     * Permissions helper component that injects externally to this handler
     */
    private PermissionsHelper permissionsHelper;

    /**
     * Parent fragment component that injects externally to this handler
     */
    private Fragment fragment;

    /**
     * Task management
     */
    private final Set<PermissionsHelper.PermissionTask> tasks = new HashSet<>();

    /**
     * Class which binds the grant result arguments for {@link android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback#onRequestPermissionsResult(int, String[], int[])}
     */
    public static class NotifyPermissionResultEvent {

        /**
         * @see #getIdentifier()
         */
        private final int identifier;

        /**
         * @see #getPermissions()
         */
        private final String[] permissions;

        /**
         * @see #getGrantResults()
         */
        private final int[] grantResults;

        /**
         * Primary constructor that binds values at construction time
         *
         * @param identifier the given request identifier
         * @param permissions the given permission keys
         * @param grantResults the given grant results
         */
        public NotifyPermissionResultEvent(int identifier, String[] permissions, int[] grantResults) {
            this.identifier = identifier;
            this.permissions = permissions.clone();
            this.grantResults = grantResults.clone();
        }

        /**
         * Returns the permission grant results
         *
         * @return an array of grant results
         */
        int[] getGrantResults() {
            return this.grantResults.clone();
        }

        /**
         * Returns the internal request identifier
         *
         * @return the result identifier
         */
        int getIdentifier() {
            return this.identifier;
        }

        /**
         * Returns the result permission keys
         *
         * @return an array of {@link android.Manifest.permission} keys
         */
        String[] getPermissions() {
            return this.permissions.clone();
        }
    }

    /**
     * Delayed initialisation method that must be called before an event bus is usable within this handler
     *
     * @param eventBus        object
     * @param permissionsHelper object
     * @param parentFragment  object
     */
    public void attach(EventBus eventBus, PermissionsHelper permissionsHelper, Fragment parentFragment) {
        this.eventBus = eventBus;
        this.permissionsHelper = permissionsHelper;
        this.fragment = parentFragment;

        if (this.eventBus != null) {
            this.eventBus.register(this);
        }
    }

    /**
     * Main consumer and handler of {@link NotifyPermissionResultEvent} messages
     *
     * @param e the event arguments
     */
    @Subscribe
    public void handleNotifyPermissionResult(NotifyPermissionResultEvent e) {
        if (this.eventBus == null) {
            return;
        }
        if (this.permissionsHelper == null || this.fragment == null) {
            this.eventBus.post(new PermissionDeniedEvent());
            return;
        }

        PermissionsHelper.PermissionTask task = this.permissionsHelper.handleResult(
                e.getIdentifier(),
                e.getPermissions(),
                e.getGrantResults()
        );

        if (task == null) {
            this.eventBus.post(new PermissionDeniedEvent());
            return;
        }
        if (task.getStatus() != PermissionsHelper.PermissionTaskStatus.GRANTED_FULL) {
            this.eventBus.post(new PermissionDeniedEvent());
            return;
        }

        this.eventBus.post(new PermissionGrantedEvent(e.getIdentifier()));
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
     * Usual callback from this handler's client components in order to instigate external permission request flow
     *
     * @param e the event arguments
     */
    @Subscribe
    public void handlePermissionsRequested(PermissionRequestedEvent e) {

        if (this.eventBus == null) {
            return;
        }
        if (this.permissionsHelper == null || this.fragment == null) {
            this.eventBus.post(new PermissionDeniedEvent());
            return;
        }

        if (this.permissionsHelper.hasPermission(this.fragment.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (this.permissionsHelper.hasPermission(this.fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                this.eventBus.post(new PermissionGrantedEvent(e.getRequestIdentifier()));
                return;
            }
        }

        this.tasks.add(
                this.permissionsHelper.requestPermissions(
                        this.fragment,
                        e.getRequestIdentifier(),
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
        );
    }

    /**
     * Must be called when the states of this handler should be safely destroyed
     *
     * @param e the event arguments
     */
    @Override
    @Subscribe
    public void handleUnbind(UnbindEvent e) {

        // We should cancel all tasks started by this fragment/handler
        for (PermissionsHelper.PermissionTask task : this.tasks) {
            task.cancel();
        }

        this.tasks.clear();

        if (this.eventBus != null) {
            this.eventBus.unregister(this);
        }

        this.eventBus = null;
        this.permissionsHelper = null;
        this.fragment = null;
    }
}
