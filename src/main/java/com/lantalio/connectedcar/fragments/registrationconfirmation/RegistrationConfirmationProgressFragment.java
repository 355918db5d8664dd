/*
 * Shows a loading state while the login after email confirmation runs, then either passes a
 * successful result to the listener or shows an error screen chosen from the OAuth error code or
 * from the network state. Results that arrive before onViewCreated are stored in the pending
 * fields and replayed there, because the bound views do not exist yet. The login promise is
 * suppressed in onPause, delivered in onResume and cancelled in onDestroyView. The listener is
 * held weakly, and only the done button falls back to the host activity when the reference is
 * missing or cleared.
 */
package com.lantalio.connectedcar.fragments.registrationconfirmation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.EventParameter;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.models.ErrorInformation;
import com.lantalio.connectedcar.data.types.OAuthError;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

import java.lang.ref.WeakReference;

public class RegistrationConfirmationProgressFragment extends AbstractRootFragment implements
        TypedResultCallback {

  //We should defer executing the callback until the view has been created
  private boolean viewCreated;
  /**
   * Set together with pendingError when a failure arrives early; onViewCreated checks it before
   * pendingLogin, so a stored failure wins over a stored success.
   */
  private boolean pendingFailure;
  private ErrorInformation pendingError;
  /**
   * Set only when a success arrives before the view exists; pendingResult itself is written on
   * every success.
   */
  private boolean pendingLogin;
  private AuthenticationManager.AuthenticationResult pendingResult;
  /**
   * Promise for the running login, driven by the pause, resume and destroy-view callbacks; stays
   * null unless setLoginCallback is called.
   */
  private TypedResultPromise<AuthenticationManager.AuthenticationResult,
          ErrorInformation> loginCallback;

  /**
   * Filled from the inflated layout by the view binding class and reset to null by its unbind.
   */
  @BindView(R.id.registration_confirmation_progress_loading_layout)
  protected ViewGroup loadingLayout;
  @BindView(R.id.register_confirmation_progress_loading_text)
  protected TextView loadingText;
  @BindView(R.id.registration_confirmation_progress_loaded_layout)
  protected ViewGroup loadedLayout;
  @BindView(R.id.registration_confirmation_progress_title)
  protected TextView titleText;
  @BindView(R.id.registration_confirmation_progress_body)
  protected TextView bodyText;
  @BindView(R.id.registration_confirmation_try_again_button)
  protected Button doneButton;
  @BindView(R.id.registration_confirmation_settings_button)
  protected Button settingsButton;
  /**
   * Used as the toolbar title whenever the failure screen is shown.
   */
  @BindString(R.string.registration_confirmation_error_toolbar_title)
  protected String errorToolbarTitle;

  /**
   * Read on every failure handled after the view exists, so it must be set by then.
   */
  protected Tracker analyticsTracker;

  /**
   * Stays null when the fragment is created through the no-argument constructor instead of
   * newInstance, for example when Android recreates it; every use checks for that.
   */
  private WeakReference<RegistrationConfirmationListener> listenerRef;

  /**
   * Public no-argument constructor that Android needs to recreate the fragment; it leaves the
   * listener unset.
   */
  public RegistrationConfirmationProgressFragment() {}

  public static RegistrationConfirmationProgressFragment newInstance(
          RegistrationConfirmationListener listener) {
    RegistrationConfirmationProgressFragment instance =
            new RegistrationConfirmationProgressFragment();
    instance.listenerRef = new WeakReference<>(listener);

    return instance;
  }

  @Override
  protected void inject(final ConnectedCarInjector injector) {
    injector.inject(this);
  }

  /**
   * Unlike getListener, this does not fall back to the activity, so with no stored listener the
   * navigation is left as it is.
   */
  private void hideNavigation() {
    if (listenerRef == null) {
      return;
    }
    final RegistrationConfirmationListener listener = listenerRef.get();
    if (listener == null) {
      return;
    }
    listener.updateNavigationVisibility(false);
  }

  /**
   * Looks for a listener again only when none is stored or the stored one was cleared, adopting
   * the host activity if it implements the interface; returns null when neither works.
   */
  private RegistrationConfirmationListener getListener() {
    if (listenerRef == null || listenerRef.get() == null) {
      Activity activity = getActivity();
      if (activity instanceof RegistrationConfirmationListener) {
        listenerRef =  new WeakReference<>((RegistrationConfirmationListener)activity);
      }
    }
    return listenerRef == null ? null : listenerRef.get();
  }

  /**
   * Hides the toolbar navigation and shows only the loading layout; this runs only when no result
   * is pending at view creation.
   */
  private void showLoading() {
    RegistrationConfirmationListener listener = listenerRef == null ? null : listenerRef.get();
    if (listener != null) {
      listener.updateNavigationVisibility(false);
    }
    loadingLayout.setVisibility(View.VISIBLE);
    loadedLayout.setVisibility(View.GONE);
  }

  private void showLoaded() {
    loadingLayout.setVisibility(View.GONE);
    loadedLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Before the view exists, only stores the error and returns. Otherwise it starts from the
   * unknown-verification texts with a CONNECTION_PROBLEM reason and narrows them by OAuth code or
   * connectivity. The promise argument is not used.
   */
  public void onLoginFailure(ErrorInformation info, TypedResultPromise promise) {
    if (!viewCreated) {
      this.pendingError = info;
      this.pendingFailure = true;
      return;
    }

    showLoaded();

    if (listenerRef != null) {
      final RegistrationConfirmationListener listener = listenerRef.get();
      if (listener != null) {
        listener.updateNavigationTitle(errorToolbarTitle);
        listener.updateNavigationVisibility(true);
      }
    }

    Resources r = getResources();
    String title =  r.getString(R.string.error_unknown_verification);
    String copy = r.getString(R.string.error_unknown_verification_message);
    EventParameter.ParameterValue verificationError =
            EventParameter.ParameterValue.CONNECTION_PROBLEM;

    // Hidden by default so that only the no-connection case below shows it.
    settingsButton.setVisibility(View.GONE);
    OAuthError oAuthError = null;
    // A null info skips the code lookup and falls through to the network branch.
    if (info != null) {
      oAuthError = OAuthError.fromCode(info.getError());
    }
    // OAuth codes other than the three in the switch keep the default unknown-verification texts
    // and reason.
    if (oAuthError != null) {
      Tracker tracker = this.analyticsTracker;
      tracker.trackScreenEvent(Category.REGISTRATION, Screen.AFTER_CONFIRMED_EMAIL_FAILED,
          new EventParameter(EventParameter.Parameter.FAILURE_REASON,
              EventParameter.ParameterValue.UNSUCCESSFUL_SERVER_ANSWER));
      // Example: UNSUPPORTED_GRANT_TYPE and INVALID_REQUEST both show the bad-request texts, while
      // INVALID_GRANT shows its own texts; all three report the INVALID_GRANT reason.
      switch (oAuthError) {
        case UNSUPPORTED_GRANT_TYPE:
        case INVALID_REQUEST:
          title = r.getString(R.string.error_bad_request_verification_title);
          copy = r.getString(R.string.error_bad_request_verification_message);
          verificationError = EventParameter.ParameterValue.INVALID_GRANT;
          break;
        case INVALID_GRANT:
          title = r.getString(R.string.error_invalid_grant_verification_title);
          copy = r.getString(R.string.error_invalid_grant_verification_message);
          verificationError = EventParameter.ParameterValue.INVALID_GRANT;
          break;
        default:
          break;
      }
    } else {
      //no oauth error, might be network
      ConnectivityManager cm =
              (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
      // Null when there is no active network, which counts as not connected.
      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
      boolean isConnected = activeNetwork != null &&
              activeNetwork.isConnected();
      // When connected, the unknown-verification texts stay and only the event below is sent; when
      // offline, the no-connection texts appear with a button to open the settings.
      if (!isConnected) {
        title = r.getString(R.string.error_registration_no_connection_title);
        copy = r.getString(R.string.error_registration_no_connection_message);
        settingsButton.setVisibility(View.VISIBLE);
      }
      Tracker tracker = this.analyticsTracker;
      tracker.trackScreenEvent(Category.REGISTRATION, Screen.AFTER_CONFIRMED_EMAIL_FAILED,
          new EventParameter(EventParameter.Parameter.FAILURE_REASON,
              EventParameter.ParameterValue.CONNECTION_PROBLEM));
    }

    // Texts are set only after both branches have finished, so each case changes the two strings
    // only.
    titleText.setText(title);
    bodyText.setText(copy);

    Tracker tracker = this.analyticsTracker;
    // Sent for every handled failure, in addition to the event from whichever branch ran above.
    tracker.trackScreenEvent(Category.REGISTRATION, Screen.AFTER_CONFIRMED_EMAIL_FAILED,
        new EventParameter(EventParameter.Parameter.FAILURE_REASON,
            verificationError));
  }

  /**
   * Stores the result first so a replay from onViewCreated has it. With a created view it hands
   * the result to the stored listener's finishLogin and does nothing when that listener is
   * missing.
   */
  public void onLoginSuccess(AuthenticationManager.AuthenticationResult authenticationResult,
              TypedResultPromise authenticationResultPromise) {
    pendingResult = authenticationResult;
    if (!viewCreated) {
      pendingLogin = true;
      return;
    }

    if (listenerRef == null) {
      return;
    }
    RegistrationConfirmationListener listener = listenerRef.get();
    if (listener != null) {
      listener.finishLogin(authenticationResult);
    }
  }

  /**
   * Only stores the promise; any promise stored before is neither cancelled nor told of lifecycle
   * changes afterwards.
   */
  public void setLoginCallback(
          TypedResultPromise<AuthenticationManager.AuthenticationResult, ErrorInformation>
                  promise) {
    loginCallback = promise;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    return inflater.inflate(R.layout.fragment_registration_confirmation_progress, container,
            false);
  }

  /**
   * Cancels and drops the promise when the view goes away, so its result no longer reaches this
   * fragment's views.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (loginCallback != null) {
      loginCallback.cancel();
      loginCallback = null;
    }
  }

  /**
   * Paired with deliver in onResume, so the promise follows whether the fragment is in the
   * foreground.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (loginCallback != null) {
      loginCallback.suppress();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (loginCallback != null) {
      loginCallback.deliver();
    }
  }

  /**
   * viewCreated is set before the replay, so the replayed calls update the views instead of
   * storing the result again. They pass a null promise.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewCreated = true;

    hideNavigation();
    if (pendingFailure) {
      onLoginFailure(pendingError, null);
    } else if (pendingLogin) {
      onLoginSuccess(pendingResult, null);
    } else {
      showLoading();
    }

    // Uses getListener, so the done button still works through the host activity if the original
    // listener is gone.
    doneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        RegistrationConfirmationListener listener = getListener();
        if (listener != null) {
          listener.doneClicked();
        }
      }
    });
    // Opens the wireless settings screen; if no activity on the device handles it, the exception
    // is swallowed and the tap does nothing.
    settingsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
      }
    });
  }

  /**
   * Casts without checking; a result of another type throws ClassCastException.
   */
  @Override
  public void handleSuccess(Object result, TypedResultPromise promise) {
    this.onLoginSuccess((AuthenticationManager.AuthenticationResult) result, promise);
  }

  /**
   * Casts without checking; a null result passes through and takes the network branch of
   * onLoginFailure.
   */
  @Override
  public void handleFailure(Object result, TypedResultPromise promise) {
    this.onLoginFailure((ErrorInformation) result, promise);
  }
}
