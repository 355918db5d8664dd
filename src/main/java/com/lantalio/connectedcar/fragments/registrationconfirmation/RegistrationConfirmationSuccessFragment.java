/*
 * Shows the registration-complete screen. onViewCreated fills the title, sets the toolbar through
 * the listener and attaches the next button. Tapping next stores in Settings that registration is
 * complete along with the current app version, then asks the listener to show the main content. A
 * screen event is tracked on every resume.
 */
package com.lantalio.connectedcar.fragments.registrationconfirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

import java.lang.ref.WeakReference;

public class RegistrationConfirmationSuccessFragment extends AbstractRootFragment implements
    View.OnClickListener {

  /**
   * Stays null when the fragment was recreated without newInstance; both uses return early in that
   * case.
   */
  private WeakReference<RegistrationConfirmationListener> listenerRef;

  @BindView(R.id.registration_confirmation_success_next_button)
  protected Button nextButton;
  @BindView(R.id.registration_confirmation_title)
  protected TextView titleView;
  @BindString(R.string.registration_confirmation_success_toolbar_title)
  protected String toolbarTitle;

  /**
   * Receives the completion flag and the app version when next is tapped; it must be set before
   * then.
   */
  protected Settings settings;
  protected Tracker analyticsTracker;

  public RegistrationConfirmationSuccessFragment() {
  }

  /**
   * Attaches an empty arguments Bundle and keeps the listener only weakly.
   */
  public static RegistrationConfirmationSuccessFragment newInstance(
          RegistrationConfirmationListener listener) {
    RegistrationConfirmationSuccessFragment instance = new RegistrationConfirmationSuccessFragment();

    Bundle args = new Bundle();
    instance.setArguments(args);

    instance.listenerRef = new WeakReference<>(listener);

    return instance;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_registration_confirmation_success, container, false);
  }

  @Override
  protected void inject(final ConnectedCarInjector injector) {
    injector.inject(this);
  }

  /**
   * Ignores clicks from other views. With no live listener, nothing is written to settings either.
   */
  @Override
  public void onClick(View v) {
    if (!nextButton.equals(v)) {
      return;
    }
    if (listenerRef == null) {
      return;
    }
    final RegistrationConfirmationListener listener = listenerRef.get();
    if (listener == null) {
      return;
    }
    // Settings are written before showMainContent so the completion flag is already stored when
    // the main content loads.
    settings.setRegistrationCompleted(true);
    settings.setRegistrationAppVersion(ConnectedCarApplication.getAppVersion(getActivity()));
    listener.showMainContent();
  }

  /**
   * Tracks the success screen on every resume, including returns from the background.
   */
  @Override
  public void onResume() {
    super.onResume();
    analyticsTracker.trackScreenEvent(Category.REGISTRATION,
            Screen.AFTER_CONFIRMED_EMAIL_SUCCEEDED);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The title string takes a fixed app name as its format argument.
    titleView.setText(
            getResources().getString(R.string.registration_complete_title, "Car Genie"));
    // An early return here also skips attaching the click listener, which leaves the next button
    // inactive.
    if (listenerRef == null) {
      return;
    }
    final RegistrationConfirmationListener listener = listenerRef.get();
    if (listener == null) {
      return;
    }
    listener.updateNavigationTitle(toolbarTitle);
    listener.updateNavigationVisibility(true);

    nextButton.setOnClickListener(this);
  }
}
