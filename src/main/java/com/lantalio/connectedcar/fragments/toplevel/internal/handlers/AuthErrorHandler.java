/*
 * Watches the event bus for failed data loads and, on an HTTP unauthorized failure with no valid
 * session, shows one non-cancelable alert whose button restarts the user at onboarding and login.
 * attach() must run first to register on the bus and record the fragment, and handleUnbind()
 * unregisters and drops both. The dialogShowing flag ties the methods together:
 * showUnauthorizedDialog() sets it, and loading events clear it, as does any score or trip event
 * that is not an unauthorized failure, so a later 401 can prompt again.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.LoginActivity;
import com.lantalio.connectedcar.activities.OnboardingActivity;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.DeviceDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FitmentDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.LastTripEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ScoreSummaryEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdateFailedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleDataUpdatingEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleFaultsDataUpdateFailedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;

public class AuthErrorHandler implements Handler {
  private final AuthenticationManager authManager;

  private EventBus eventBus;
  /**
   * Held weakly so this handler does not keep the fragment alive; a null reference or a collected
   * fragment makes showUnauthorizedDialog() return without showing anything.
   */
  private WeakReference<Fragment> fragmentRef;

  /**
   * Stops several sources that fail with 401 at once from stacking dialogs; pressing the dialog's
   * button does not clear it, only the events handled below do.
   */
  private boolean dialogShowing;

  public AuthErrorHandler(AuthenticationManager authManager) {
    this.authManager = authManager;
  }

  @Override
  @Subscribe
  public void handleUnbind(UnbindEvent event) {
    if (eventBus != null) {
      eventBus.unregister(this);
    }
    eventBus = null;
    fragmentRef = null;
  }

  @Override
  @Subscribe
  public void handleOnResume(OnResumeEvent event) {
  }

  @Override
  @Subscribe
  public void handleOnPause(OnPauseEvent event) {
  }

  @Subscribe
  public void handleDeviceDataUpdateFailed(DeviceDataUpdateFailedEvent event) {
    // Other failure reasons are ignored here and leave dialogShowing unchanged.
    if (ApiErrorType.HTTP_UNAUTHORIZED == event.getReason()) {
      showUnauthorizedDialog();
    }
  }

  @Subscribe
  public void handleVehicleDataUpdateFailed(VehicleDataUpdateFailedEvent event) {
    if (ApiErrorType.HTTP_UNAUTHORIZED == event.getReason()) {
      showUnauthorizedDialog();
    }
  }

  @Subscribe
  public void handleVehicleFaultsDataUpdateFailed(VehicleFaultsDataUpdateFailedEvent event) {
    if (ApiErrorType.HTTP_UNAUTHORIZED == event.getReason()) {
      showUnauthorizedDialog();
    }
  }

  @Subscribe
  public void handleScoreSummary(ScoreSummaryEvent event) {
    // Example: a LOAD_FAILED status with a reason other than HTTP_UNAUTHORIZED, or a loading or
    // loaded event, takes the else branch and clears dialogShowing.
    if (ScoreSummaryEvent.Status.LOAD_FAILED == event.getStatus()
        && ApiErrorType.HTTP_UNAUTHORIZED == event.getFailureReason()) {
      showUnauthorizedDialog();
    } else {
      dialogShowing = false;
    }
  }

  @Subscribe
  public void handleLastTrip(LastTripEvent event) {
    if (LastTripEvent.Status.LOAD_FAILED == event.getStatus()
        && ApiErrorType.HTTP_UNAUTHORIZED == event.getFailureReason()) {
      showUnauthorizedDialog();
    } else {
      dialogShowing = false;
    }
  }

  @Subscribe
  public void handleDeviceDataUpdating(DeviceDataUpdatingEvent event) {
    dialogShowing = false;
  }

  @Subscribe
  public void handleFitmentDataUpdating(FitmentDataUpdatingEvent event) {
    dialogShowing = false;
  }

  @Subscribe
  public void handleVehicleDataUpdating(VehicleDataUpdatingEvent event) {
    dialogShowing = false;
  }

  public void attach(EventBus eventBus, Fragment fragment) {
    this.eventBus = eventBus;
    this.fragmentRef = new WeakReference<>(fragment);
    if (eventBus != null) {
      eventBus.register(this);
    }
  }

  private void showUnauthorizedDialog() {
    if (fragmentRef == null) return;
    Fragment fragment = fragmentRef.get();
    if (fragment == null) return;
    // With a valid session no dialog is shown, even for a 401.
    if (authManager.hasValidSession()) return;
    if (dialogShowing) return;

    // Set before the dialog is built, so a second 401 that arrives before the user acts is dropped
    // by the check above.
    dialogShowing = true;

    Activity activity = fragment.getActivity();
    Resources resources = fragment.getResources();

    Intent onboarding = new Intent(activity, OnboardingActivity.class);
    Intent login = new Intent(activity, LoginActivity.class);

    String message = resources.getString(R.string.error_unauthorized_failure, "Example Motoring");
    String button = resources.getString(R.string.error_alert_ok_button_title);

    // The flags on the first intent clear the current task; startActivities() then puts onboarding
    // under login, so leaving login returns to onboarding rather than to this screen.
    onboarding.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    new AlertDialog.Builder(activity)
            .setMessage(message)
            .setNeutralButton(button, (d, w) -> activity.startActivities(new Intent[]{onboarding, login}))
            .setCancelable(false)
            .show();
  }
}
