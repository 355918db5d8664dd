/*
 * Permissions step with two jobs: getting the location permission and turning on SMS alert
 * consent, plus Skip and Continue buttons. The factory stores two flags in the arguments, and
 * onCreateView uses them to mark a step as already done. Each finished step disables its button,
 * reports to the listener, and calls updateContinueButton. Once both steps are done, Continue
 * replaces Skip. Location results come back through onRequestPermissionsResult under request code
 * 2934. SMS consent goes through ConsentQuery, and progress events are handed to eventBus.post.
 */
package com.lantalio.connectedcar.fragments.permissions;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.ConsentQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.SmsAlertUpdatingEvent;
import com.lantalio.connectedcar.helpers.ui.PermissionsHelper;

import org.greenrobot.eventbus.EventBus;

public class LocationPermissionFragment extends AbstractRootFragment {
    protected Tracker analytics;
    protected PermissionsHelper permissionsHelper;
    protected EventBus eventBus;
    @BindView(R.id.action)
    protected Button actionButton;
    @BindView(R.id.continue_button)
    protected Button continueButton;
    @BindView(R.id.action_sms_alert)
    protected Button actionButtonSmsAlert;
    @BindView(R.id.skip_button)
    protected Button skipButton;
    /**
     * Package-private and set by LocationPermissionFragmentInjector; turnOnSmsAlerts uses it to
     * send the consent call.
     */
    ConsentQuery smsAlertQuery;
    /**
     * Null until the location button has been pressed. onRequestPermissionsResult reads its status
     * to decide between granted and forbidden.
     */
    private PermissionsHelper.PermissionTask permissionTask;
    /**
     * Set only by newInstance and not kept in the arguments. Every callback checks it for null
     * first.
     */
    private LocationPermissionListener listener;

    /**
     * The flags mean "still needed". Passing false marks that step as done when the view is
     * created. Example: (l, false, true) shows location as granted but leaves the SMS button
     * active.
     */
    public static LocationPermissionFragment newInstance(LocationPermissionListener listener, boolean needsLocationPermission, boolean needsSmsAlertPermission) {
        LocationPermissionFragment fragment = new LocationPermissionFragment();

        fragment.listener = listener;

        Bundle args = new Bundle();
        args.putBoolean("location", needsLocationPermission);
        args.putBoolean("smsAlert", needsSmsAlertPermission);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Disabling the button is what counts as "done" in updateContinueButton. This also calls
     * listener.locationGranted when the grant came from the arguments rather than from the user.
     */
    private void showLocationGranted() {
        actionButton.setText(R.string.permissions_location_granted);
        actionButton.setEnabled(false);

        updateContinueButton();

        if (listener != null) {
            listener.locationGranted();
        }
    }

    /**
     * A refusal also disables the button. So a denied permission still counts as finished, and the
     * user can continue.
     */
    private void showLocationForbidden() {
        actionButton.setText(R.string.permissions_location_not_granted);
        actionButton.setEnabled(false);

        updateContinueButton();

        if (listener != null) {
            listener.locationForbidden();
        }
    }

    /**
     * A step is done when its button is GONE or disabled. Example: location disabled and SMS
     * enabled keeps Skip visible; once SMS is disabled too, Skip hides and Continue shows. Nothing
     * here hides Continue again.
     */
    private void updateContinueButton() {
        boolean locationIsDone = actionButton.getVisibility() == View.GONE || !actionButton.isEnabled();
        boolean smsAlertIsDone = actionButtonSmsAlert.getVisibility() == View.GONE || !actionButtonSmsAlert.isEnabled();

        if (locationIsDone && smsAlertIsDone) {
            skipButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
        }
    }

    private void turnOnSmsAlerts() {
        // Passes eventBus.post an SmsAlertUpdatingEvent with true and the progress text before the
        // request starts. Both outcomes later pass one with false and null.
        eventBus.post(new SmsAlertUpdatingEvent(true, getString(R.string.progress_turning_on_sms_alerts)));
        // The trailing true is passed to setConsent along with the callback. The callback may run
        // off the main thread, which is why UI work goes through runOnUiThread.
        smsAlertQuery.setConsent(new TypedResultCallback<Boolean, ApiErrorType>() {
            @Override
            public void handleFailure(ApiErrorType result, TypedResultPromise promise) {
                if (!isAdded()) {
                    return;
                }
                // The builder is created from the activity before the UI-thread block, and the
                // block then shows the dialog. The SMS button stays enabled, so the user can try
                // again.
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                getActivity().runOnUiThread(() -> {
                    eventBus.post(new SmsAlertUpdatingEvent(false, null));
                    alert.setTitle(R.string.permissions_sms_alert_api_call_failed_header)
                            .setMessage(R.string.permissions_sms_alert_api_call_failed)
                            .setPositiveButton(R.string.error_alert_ok_button_title, null)
                            .show();
                });
            }

            @Override
            public void handleSuccess(Boolean result, TypedResultPromise promise) {
                if (isAdded()) {
                    getActivity().runOnUiThread(() -> {
                        eventBus.post(new SmsAlertUpdatingEvent(false, null));
                    });
                }
                // Marks the SMS step as done and notifies the listener with actionSmsAlert.
                onSmsAlertActivated();
            }
        }, true);
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    /**
     * Protected, so subclasses can override what happens when SMS alerts are on. It is used both
     * for the preset flag in onCreateView and for a successful consent call.
     */
    protected void onSmsAlertActivated() {
        actionButtonSmsAlert.setEnabled(false);
        actionButtonSmsAlert.setText(R.string.permissions_sms_alerts_on);
        updateContinueButton();
        if (listener != null) {
            listener.actionSmsAlert();
        }
    }

    /**
     * Does not call updateContinueButton, so Skip and Continue keep whatever visibility they
     * already had.
     */
    public void resetSmsAlertButton() {
        // restores the SMS alert button to its clickable initial state
        actionButtonSmsAlert.setText(R.string.permissions_turn_on_sms_alerts);
        actionButtonSmsAlert.setEnabled(true);
    }

    /**
     * Bound to continue_button by the ViewBinding class. It records a click and then defers to the
     * listener, if there is one.
     */
    @OnClick(R.id.continue_button)
    public void moveNext() {
        analytics.trackButtonAction(Category.PERMISSIONS, Screen.PERMISSIONS, Button2.PERMISSIONS_CONTINUE_BUTTON, Action.CLICKED);
        if (listener != null) {
            listener.actionContinue();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_permission, container, false);

        // Binding has to come before the argument checks, because showLocationGranted and
        // onSmsAlertActivated use the bound buttons.
        ButterKnife.bind(this, view);

        // A missing key defaults to true, so with no arguments both steps stay open.
        boolean needsLocationPermission = getArguments().getBoolean("location", true);
        if (needsLocationPermission == false) {
            showLocationGranted();
        }

        boolean needsSmsAlertPermission = getArguments().getBoolean("smsAlert", true);
        if (needsSmsAlertPermission == false) {
            onSmsAlertActivated();
        }

        return view;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 2934 is the same code requestPermissions passes to the helper, so results for other
            // codes are ignored. The helper gets the result before the task status is read.
            case 2934: {
                permissionsHelper.handleResult(requestCode, permissions, grantResults);

                // With no earlier request from this instance there is no task, so nothing is
                // shown.
                if (permissionTask == null) {
                    return;
                }

                // Partial grants count as granted; for example, only coarse location allowed still
                // calls showLocationGranted.
                if (permissionTask.getStatus() == PermissionsHelper.PermissionTaskStatus.GRANTED_PARTIAL || permissionTask.getStatus() == PermissionsHelper.PermissionTaskStatus.GRANTED_FULL) {
                    showLocationGranted();
                } else {
                    showLocationForbidden();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackScreenEvent(Category.PERMISSIONS, Screen.PERMISSIONS);
    }

    @OnClick({R.id.action})
    public void requestPermissions() {
        analytics.trackButtonAction(Category.PERMISSIONS, Screen.PERMISSIONS, Button2.PERMISSIONS_LOCATION_BUTTON, Action.CLICKED);
        // Asks for both fine and coarse location under code 2934. It keeps the returned task so
        // the result handler can check its status.
        permissionTask = permissionsHelper.requestPermissions(this, 2934,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The listener decides what skipping means; this method only records the click.
     */
    @OnClick({R.id.skip_button})
    public void skip() {
        analytics.trackButtonAction(Category.PERMISSIONS, Screen.PERMISSIONS, Button2.PERMISSIONS_SKIP_BUTTON, Action.CLICKED);
        if (listener != null) {
            listener.actionSkip();
        }
    }

    @OnClick(R.id.action_sms_alert)
    public void smsAlert() {
        analytics.trackButtonAction(Category.PERMISSIONS, Screen.PERMISSIONS, Button2.PERMISSIONS_SMS_BUTTON, Action.CLICKED);
        turnOnSmsAlerts();
    }

    /**
     * Callbacks that the fragment's host implements. Each one fires once for its step, unless the
     * user retries the SMS step.
     */
    public interface LocationPermissionListener {
        void actionSkip();

        void actionSmsAlert();

        void locationGranted();

        void locationForbidden();

        void actionContinue();
    }
}
