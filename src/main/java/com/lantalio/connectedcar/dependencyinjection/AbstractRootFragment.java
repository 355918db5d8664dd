/*
 * A base fragment that injects its dependencies once in onCreate and provides an authentication
 * guard. ensureAuthenticated returns true at once for a valid session. Otherwise it shows a dialog
 * that cannot be cancelled, restarts the onboarding and login stack, and returns false so the
 * caller can stop its work.
 */
package com.lantalio.connectedcar.dependencyinjection;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.LoginActivity;
import com.lantalio.connectedcar.activities.OnboardingActivity;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.core.ConnectedCarApplication;

public abstract class AbstractRootFragment extends Fragment {

  protected AuthenticationManager authenticationManager;
  @BindString(R.string.error_alert_ok_button_title) protected String errorAlertOKButtonText;
  private boolean injected;

  protected abstract void inject(ConnectedCarInjector injector);

  /**
   * Returns false straight after showing the dialog, before the user taps anything; the restart
   * happens later from the button. The flags on the onboarding intent clear the current task.
   */
  protected boolean ensureAuthenticated() {
    if (authenticationManager.hasValidSession()) {
      return true;
    }
    Activity activity = getActivity();
    Intent onboardingIntent = new Intent(activity, OnboardingActivity.class);
    final Intent loginIntent = new Intent(activity, LoginActivity.class);

    onboardingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
        | Intent.FLAG_ACTIVITY_NEW_TASK);

    new AlertDialog.Builder(activity)
        .setMessage(
            getResources().getString(R.string.error_unauthorized_failure,
                "Motoring Club"))
        .setNeutralButton(errorAlertOKButtonText,
            (di, which) -> activity.startActivities(new Intent[] {
                onboardingIntent, loginIntent }))
        .setCancelable(false).show();
    return false;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!injected) {
      // Needs an attached activity whose application is a ConnectedCarApplication.
      ConnectedCarApplication application = (ConnectedCarApplication) getActivity().getApplication();
      application.getInjector().inject(this);
      inject(application.getInjector());
      injected = true;
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binds against the host activity, not the fragment's view, so only the resource string is
    // bound, through the Context-based binding constructor.
    ButterKnife.bind(this, getActivity());
  }

}
