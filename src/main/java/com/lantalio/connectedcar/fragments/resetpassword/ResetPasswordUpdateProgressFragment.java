/*
 * Shows the progress and outcome of a password update request: a loading layout while it runs,
 * then a success or error screen with up to two action buttons. The host submits the request and
 * feeds its outcome back through handleSuccess and handleFailure, which forward to
 * onAuthenticationResult and onAuthenticationError. An outcome that arrives before the view exists
 * is stored and replayed by onViewCreated. All screen changes go through updateUi, which also sets
 * the host's navigation through a weakly held listener. The stored request handle is suppressed on
 * pause, delivered on resume and cancelled when the view is destroyed.
 */
package com.lantalio.connectedcar.fragments.resetpassword;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.LoginActivity;
import com.lantalio.connectedcar.activities.MainActivity;
import com.lantalio.connectedcar.activities.OnboardingActivity;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.models.ApiTokenRequest;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.EventParameter;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.models.ErrorInformation;
import com.lantalio.connectedcar.data.types.TokenError;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

import java.lang.ref.WeakReference;

public class ResetPasswordUpdateProgressFragment extends AbstractRootFragment implements TypedResultCallback {

    /**
     * Each error case has a toolbar title, a heading and a body; all four toolbar-title fields
     * read the same string resource.
     */
    @BindString(R.string.error_reset_password_update_invalid_data_toolbar_title)
    protected String invalidPasswordTitle;
    @BindString(R.string.error_invalid_password_title)
    protected String invalidPasswordTitleText;

    @BindString(R.string.error_reset_password_invalid_password_body)
    protected String invalidPasswordBodyText;

    @BindString(R.string.error_reset_password_update_invalid_data_toolbar_title)
    protected String expiredTokenTitle;
    @BindString(R.string.error_reset_password_update_token_expired_title)
    protected String expiredTokenTitleText;

    @BindString(R.string.error_reset_password_update_token_expired_body)
    protected String expiredTokenBodyText;

    @BindString(R.string.error_reset_password_update_invalid_data_toolbar_title)
    protected String invalidTokenTitle;
    @BindString(R.string.error_reset_password_update_token_invalid_title)
    protected String invalidTokenTitleText;

    @BindString(R.string.error_reset_password_update_token_invalid_body)
    protected String invalidTokenBodyText;

    @BindString(R.string.error_reset_password_update_invalid_data_toolbar_title)
    protected String unknownErrorTitle;
    @BindString(R.string.error_reset_password_update_unknown_error_title)
    protected String unknownErrorTitleText;

    @BindString(R.string.error_unknown_verification)
    protected String unknownErrorBodyText;

    @BindString(R.string.registration_confirmation_success_next_button_title)
    protected String doneButtonTitle;
    @BindString(R.string.reset_password_update_try_again_button_title)
    protected String tryAgainButtonTitle;
    @BindString(R.string.reset_password_update_support_button_title)
    protected String supportButtonTitle;
    @BindString(R.string.reset_password_update_go_back_button_title)
    protected String goBackButtonTitle;
    @BindString(R.string.reset_password_update_done_toolbar_title)
    protected String doneNavTitle;

    /**
     * Used for every screen and button event; neither this class nor its view binding assigns it,
     * and inject passes this fragment to the injector.
     */
    protected Tracker analyticsTracker;

    @BindView(R.id.reset_password_update_done_title)
    protected TextView doneTitle;
    @BindView(R.id.reset_password_update_done_body)
    protected TextView doneBody;
    @BindView(R.id.reset_password_update_button_1)
    protected Button button1;
    @BindView(R.id.reset_password_update_button_2)
    protected Button button2;
    @BindView(R.id.reset_password_update_loading_layout)
    protected ViewGroup loadingLayout;
    @BindView(R.id.reset_password_update_loading_done_layout)
    protected ViewGroup loadedLayout;
    @BindView(R.id.reset_password_update_loading_text)
    protected TextView loadingText;

    /**
     * Handle of the running request, set by the host; it is null until setRequestHandle is called
     * and again after onDestroyView.
     */
    private TypedResultPromise<AuthenticationManager.AuthenticationResult, ErrorInformation> requestHandle;
    /**
     * Held weakly; every use checks both the reference and its referent, and quietly skips its
     * work when either is gone.
     */
    private WeakReference<ResetPasswordListener> listenerRef;

    private ApiTokenRequest tokenRequest;
    /**
     * Stores an outcome that arrives before onViewCreated; pendingSuccess selects whether
     * pendingAuthResult or pendingError is replayed.
     */
    private AuthenticationManager.AuthenticationResult pendingAuthResult;
    private ErrorInformation pendingError;
    private boolean viewCreated;
    private boolean resultPending;
    private boolean pendingSuccess;
    /**
     * True once a final outcome is on screen (success, expired token or invalid token); in the
     * DONE state it turns the back button off, and isResultShown exposes it.
     */
    private boolean resultShown;

    /**
     * LOADING shows the progress layout, and DONE shows the title, body and buttons layout.
     */
    private enum UIState {
        LOADING, DONE
    }

    /**
     * Only this factory sets the listener, so a fragment built any other way updates no UI, cannot
     * retry and treats every success as needing the main screen.
     */
    public static ResetPasswordUpdateProgressFragment newInstance(ResetPasswordListener listener) {
        ResetPasswordUpdateProgressFragment fragment = new ResetPasswordUpdateProgressFragment();
        fragment.listenerRef = new WeakReference<>(listener);
        return fragment;
    }

    /**
     * Runs the view changes on the UI thread through runOnUiThread, so it can be called straight
     * from a result callback. Button texts and click listeners are applied in both states; LOADING
     * passes nulls, which clears the handlers left by an earlier result.
     */
    private void updateUi(final UIState state, final String title, final String body, final String barTitle, final String button1Title,
                          final String button2Title, final boolean button1Enabled, final boolean button2Enabled,
                          final View.OnClickListener button1Listener, final View.OnClickListener button2Listener) {
        if (listenerRef == null) {
            return;
        }
        final ResetPasswordListener listener = listenerRef.get();
        if (listener == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            switch (state) {
                case LOADING:
                    // While loading, the title is cleared and both back and close are off, so the
                    // user cannot leave mid-request.
                    listener.updateNavigation(null, false, false);
                    loadedLayout.setVisibility(View.INVISIBLE);
                    loadingLayout.setVisibility(View.VISIBLE);
                    break;
                case DONE:
                    // Back stays enabled only while no final outcome is shown; for example, after
                    // INVALID_PASSWORD resultShown is still false, so the user can go back to the
                    // form.
                    listener.updateNavigation(barTitle, !resultShown, true);
                    loadedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.INVISIBLE);
                    doneTitle.setText(title);
                    // A null body is written as empty text so that text from an earlier outcome
                    // does not remain.
                    if (body == null) {
                        doneBody.setText("");
                    } else {
                        doneBody.setText(body);
                    }
                    break;
            }
            button1.setText(button1Title);
            button2.setText(button2Title);
            // INVISIBLE rather than GONE keeps each button's space in the layout.
            button1.setVisibility(button1Enabled ? View.VISIBLE : View.INVISIBLE);
            button2.setVisibility(button2Enabled ? View.VISIBLE : View.INVISIBLE);
            button1.setOnClickListener(button1Listener);
            button2.setOnClickListener(button2Listener);
        });
    }

    /**
     * Finishing the host activity keeps back navigation from returning to the reset flow.
     */
    private void launchMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Switches to loading before asking the listener to resend the stored token request, passing
     * this fragment so the new outcome comes back here. Without a prior setTokenRequest call, the
     * request passed is null.
     */
    private void retryRequest() {
        if (listenerRef == null) {
            return;
        }
        final ResetPasswordListener listener = listenerRef.get();
        if (listener == null) {
            return;
        }
        updateUi(UIState.LOADING, null, null, null, null, null, false, false, null, null);
        listener.retryResetUpdateRequest(this, tokenRequest);
    }

    /**
     * Same effect as the user pressing back in the host activity.
     */
    private void goBack() {
        getActivity().onBackPressed();
    }

    public void onAuthenticationResult(AuthenticationManager.AuthenticationResult result, TypedResultPromise promise) {
        pendingAuthResult = result;
        // Results arriving before the view exists are replayed from onViewCreated.
        if (!viewCreated) {
            resultPending = true;
            pendingSuccess = true;
            return;
        }
        // From here on, the success path runs only with a live view.
        analyticsTracker.trackScreenEvent(Category.RESET_PASSWORD, Screen.VERIFICATION_RESET_PASSWORD_SUCCEEDED);
        resultShown = true;
        // Stays true when there is no listener, so success then always leads on to the main
        // screen.
        boolean shouldScanDongle = true;
        if (listenerRef != null) {
            ResetPasswordListener listener = listenerRef.get();
            if (listener != null) {
                // A true reply means the host has taken over the next step, so this fragment shows
                // nothing more.
                shouldScanDongle = !listener.displayDonglePostflightAndVerify(result.vehicle, result.session);
            }
        }
        if (shouldScanDongle) {
            // From API 26 (O) the main activity opens straight away and is tracked as an overview
            // button click; older versions show a done screen whose single button does the same.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                analyticsTracker.trackButtonAction(Category.RESET_PASSWORD,
                        Screen.VERIFICATION_RESET_PASSWORD_SUCCEEDED,
                        Button2.OVERVIEW_BUTTON, Action.CLICKED);
                launchMainActivity();
            } else {
                View.OnClickListener listener = (view1) -> {
                    analyticsTracker.trackButtonAction(Category.RESET_PASSWORD,
                            Screen.VERIFICATION_RESET_PASSWORD_SUCCEEDED,
                            Button2.OVERVIEW_BUTTON, Action.CLICKED);
                    launchMainActivity();
                };
                // The done title is a format string that takes the app name as its argument.
                updateUi(UIState.DONE,
                        getResources().getString(R.string.reset_password_update_done_title, "Car Genie"),
                        null, doneNavTitle, doneButtonTitle, null,
                        true, false, listener, null);
            }
        }
    }

    /**
     * Kept only for retryRequest, so it must be set before the user can retry.
     */
    public void setTokenRequest(ApiTokenRequest tokenRequest) {
        this.tokenRequest = tokenRequest;
    }

    /**
     * Must be set for the lifecycle methods to suppress, deliver or cancel the request.
     */
    public void setRequestHandle(TypedResultPromise<AuthenticationManager.AuthenticationResult, ErrorInformation> requestHandle) {
        this.requestHandle = requestHandle;
    }

    /**
     * The cast throws ClassCastException if the promise delivers anything other than
     * ErrorInformation.
     */
    @Override
    public void handleFailure(Object error, TypedResultPromise promise) {
        onAuthenticationError((ErrorInformation)error, promise);
    }

    @Override
    public void handleSuccess(Object result, TypedResultPromise promise) {
        onAuthenticationResult((AuthenticationManager.AuthenticationResult)result, promise);
    }

    /**
     * Like onAuthenticationResult, an error that arrives before the view exists is stored and
     * replayed later.
     */
    public void onAuthenticationError(ErrorInformation error, TypedResultPromise promise) {
        if (!viewCreated) {
            pendingError = error;
            resultPending = true;
            pendingSuccess = false;
            return;
        }
        // Default first button for the error screens: tracks the click and resends the request.
        View.OnClickListener button1Listener = (view) -> {
            analyticsTracker.trackButtonAction(Category.RESET_PASSWORD,
                    Screen.VERIFICATION_RESET_PASSWORD_FAILED,
                    Button2.TRY_AGAIN_BUTTON, Action.CLICKED);
            retryRequest();
        };
        // Any missing piece (the error itself, its code or its description) leads to the generic
        // unknown-error screen with a retry button.
        if (error == null || error.getError() == null || error.getErrorDescription() == null) {
            updateUi(UIState.DONE, unknownErrorTitleText, unknownErrorBodyText, unknownErrorTitle, tryAgainButtonTitle, null,
                    true, false, button1Listener, null);
            return;
        }

        // The switch below fills these in; defaults are one visible retry button and a hidden
        // second button.
        UIState state = UIState.DONE;
        String title = null;
        String body = null;
        String navTitle = null;
        String button1Title = null;
        String button2Title = null;
        boolean button1Enabled = true;
        boolean button2Enabled = false;
        View.OnClickListener finalButton1Listener = button1Listener;
        View.OnClickListener finalButton2Listener = null;
        // The lookup uses the error description, not the error code; an unrecognised description
        // gives null.
        TokenError errorCode = TokenError.fromCode(error.getErrorDescription());
        // An unknown description is tracked as an unsuccessful server answer and shows the generic
        // error with retry.
        if (errorCode == null) {
            analyticsTracker.trackScreenEvent(Category.RESET_PASSWORD,
                    Screen.VERIFICATION_RESET_PASSWORD_FAILED, new EventParameter(EventParameter.Parameter.FAILURE_REASON, EventParameter.ParameterValue.UNSUCCESSFUL_SERVER_ANSWER));
            title = unknownErrorTitleText;
            body = unknownErrorBodyText;
            navTitle = unknownErrorTitle;
            button1Title = tryAgainButtonTitle;
            finalButton1Listener = button1Listener;
        } else {
            switch (errorCode) {
                // A rejected password sends the user back to the form; resultShown is left false,
                // so back also stays enabled.
                case INVALID_PASSWORD:
                    analyticsTracker.trackScreenEvent(Category.RESET_PASSWORD,
                            Screen.VERIFICATION_RESET_PASSWORD_FAILED, new EventParameter(EventParameter.Parameter.FAILURE_REASON, EventParameter.ParameterValue.INVALID_PASSWORD));
                    title = invalidPasswordTitleText;
                    body = invalidPasswordBodyText;
                    navTitle = invalidPasswordTitle;
                    button1Title = goBackButtonTitle;
                    finalButton1Listener = (view) -> {
                        analyticsTracker.trackButtonAction(Category.RESET_PASSWORD,
                                Screen.VERIFICATION_RESET_PASSWORD_FAILED,
                                Button2.GO_BACK_BUTTON, Action.CLICKED);
                        goBack();
                    };
                    break;
                // An expired token cannot be retried; the user is sent to start again.
                case TOKEN_EXPIRED:
                    analyticsTracker.trackScreenEvent(Category.RESET_PASSWORD,
                            Screen.VERIFICATION_RESET_PASSWORD_FAILED, new EventParameter(EventParameter.Parameter.FAILURE_REASON, EventParameter.ParameterValue.TOKEN_EXPIRED));
                    // Marks a final outcome, which turns the back button off in updateUi.
                    resultShown = true;
                    title = expiredTokenTitleText;
                    body = expiredTokenBodyText;
                    navTitle = expiredTokenTitle;
                    button1Title = errorAlertOKButtonText;
                    finalButton1Listener = (view) -> {
                        Intent onboardingIntent = new Intent(getActivity(), OnboardingActivity.class);
                        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                        // The flags clear the current task and start a new one, so the onboarding
                        // screen becomes the root with the login screen above it, and the reset
                        // flow is gone from the back stack.
                        onboardingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivities(new Intent[]{onboardingIntent, loginIntent});
                    };
                    break;
                // An invalid token shows two buttons: retry, plus a support button.
                case TOKEN_INVALID:
                    analyticsTracker.trackScreenEvent(Category.RESET_PASSWORD,
                            Screen.VERIFICATION_RESET_PASSWORD_FAILED, new EventParameter(EventParameter.Parameter.FAILURE_REASON, EventParameter.ParameterValue.TOKEN_INVALID));
                    resultShown = true;
                    title = invalidTokenTitleText;
                    body = invalidTokenBodyText;
                    navTitle = invalidTokenTitle;
                    button1Title = tryAgainButtonTitle;
                    finalButton1Listener = button1Listener;
                    button2Title = supportButtonTitle;
                    button2Enabled = true;
                    // Opens a mail app addressed to support through a mailto URI.
                    finalButton2Listener = (view) -> {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "help@support.example", null));
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"help@support.example"});
                        startActivity(emailIntent);
                    };
                    break;
                // Any other TokenError value leaves the current screen as it is.
                default:
                    return;
            }
        }
        // Reached only from the unknown-description and handled-code branches; state is always
        // DONE here.
        updateUi(state, title, body, navTitle, button1Title, button2Title, button1Enabled, button2Enabled, finalButton1Listener, finalButton2Listener);
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    /**
     * Lets the host check whether a final outcome is currently on screen.
     */
    public boolean isResultShown() {
        return resultShown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_password_update_progress, container, false);
    }

    /**
     * Cancelling and clearing the handle means no outcome is delivered for a view that no longer
     * exists, and later onPause or onResume calls do nothing with it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (requestHandle != null) {
            requestHandle.cancel();
            requestHandle = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with deliver in onResume.
        if (requestHandle != null) {
            requestHandle.suppress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (requestHandle != null) {
            requestHandle.deliver();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be set before any replay, because both result handlers only store results while it
        // is false.
        viewCreated = true;
        loadingText.setText(getResources().getString(R.string.reset_password_loading));

        // With nothing stored, the screen starts fresh in loading. Otherwise the stored outcome is
        // replayed; for example, a success that arrived before the view existed leads to
        // onAuthenticationResult(pendingAuthResult, null) here.
        if (!resultPending) {
            this.resultShown = false;
            updateUi(UIState.LOADING, null, null, null, null, null, false, false, null, null);
        } else {
            if (pendingSuccess) {
                onAuthenticationResult(pendingAuthResult, null);
            } else {
                onAuthenticationError(pendingError, null);
            }
        }
    }
}
