package com.lantalio.connectedcar.fragments.login;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.OnboardingActivity;
import com.lantalio.connectedcar.activities.RegistrationActivity;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.models.ErrorInformation;
import com.lantalio.connectedcar.data.types.OAuthError;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

import java.lang.ref.WeakReference;

/**
 * The controller for the view that displays the results of a login request.
 *
 * The results can either be that the login was successful and the result is handed to the
 * listener, or there could have been failures. If there were failures, this fragment displays
 * detailed error information and allows the user to return to the login form to try again.
 */
public class LoginProgressFragment extends AbstractRootFragment
        implements TypedResultCallback, View.OnClickListener
{
    /**
     * The title used for displaying an error.
     */
    protected String errorTitle;

    /**
     * The string that defines the display for the error that indicates the email/password
     * combination value
     */
    @BindString(R.string.error_invalid_username_password_text) protected String errorInvalidUsernamePasswordText;

    /**
     * The string that defines the display for the error when viewing whether there was an error
     * with a bad username/password combo.
     */
    @BindString(R.string.error_invalid_username_password_title) protected String errorInvalidUsernamePasswordTitle;

    /**
     * The string that defines the display for the error when viewing whether there was an un-handled
     * error condition encountered.
     */
    @BindString(R.string.error_unknown_login_text) protected String errorUnknownText;

    /**
     * The view shown while the login request is in progress.
     */
    @BindView(R.id.login_loading_layout) protected View loadingProgressView;

    /**
     * The layout that contains the error views.
     */
    @BindView(R.id.login_error_layout) protected ViewGroup errorLayout;

    /**
     * The view for displaying the error title.
     */
    @BindView(R.id.login_progress_error_title) protected TextView errorTitleView;

    /**
     * The view for displaying detail on the error that occurred.
     */
    @BindView(R.id.login_progress_error_text) protected TextView errorTextView;

    /**
     * The button for transitioning back to the login available from the error view.
     */
    @BindView(R.id.login_progress_back_button) protected Button backButton;

    /**
     * The listener for whenever the form has been validated or there is an error that is
     * preventing the login from continuing.
     */
    private WeakReference<LoginFragmentListener> listener;

    /**
     * The analytics tracker to use for notifying the server about analytics.
     */
    protected Tracker analyticsTracker;

    /**
     * A flag to allow deferred handling of authentication success until the view has been
     * created.
     */
    private boolean hasPendingSuccess;

    /**
     * A flag to allow deferred handling of authentication failure until the view has been
     * created.
     */
    private boolean hasPendingFailure;

    /**
     * Flag to tell the login if the onboarding flow should be started
     */
    private boolean needsOnboarding;

    /**
     * Stores the authentication result value until the view has been created.
     */
    private AuthenticationManager.AuthenticationResult pendingResult;

    /**
     * Stores an error value that will be displayed once the view has been created.
     */
    private ErrorInformation pendingError;

    /**
     * The login process identifier passed on to the registration screen.
     */
    private String loginProcessId;

    /**
     * Whether the view has been created and results can be displayed.
     */
    private boolean viewCreated;

    /**
     * The deferred promise that triggered this fragment for delivery during this fragment's
     * lifecycle.
     */
    private TypedResultPromise<AuthenticationManager.AuthenticationResult, ErrorInformation> lifecycleCallback;

    //region Static Methods
    /**
     * Creates a fragment that sends its login notifications to the given listener.
     *
     * @return The fragment instance.
     */
    public static LoginProgressFragment newInstance(LoginFragmentListener listener) {
        LoginProgressFragment instance = new LoginProgressFragment();
        instance.setArguments(new Bundle());
        instance.listener = new WeakReference<>(listener);
        return instance;
    }
    // endregion

    // region Private Methods
    /**
     * Sets up the layout for displaying the non-error state information.
     */
    private void showLoadingState() {
        this.loadingProgressView.setVisibility(View.VISIBLE);
        this.errorLayout.setVisibility(View.GONE);
    }

    /**
     * Passes the authentication result to the listener, or defers it until the view has been
     * created.
     *
     * @param result The results of authentication.
     */
    public void showAuthResult(
            AuthenticationManager.AuthenticationResult result,
            TypedResultPromise promise )
    {
        this.pendingResult = result;
        if (!this.viewCreated) {
            this.hasPendingSuccess = true;
            return;
        }

        if (this.listener == null) return;
        LoginFragmentListener listener = this.listener.get();
        if (listener == null) return;

        listener.finishLogin(result);
    }

    public void setResultCallback(TypedResultPromise<AuthenticationManager.AuthenticationResult, ErrorInformation> lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    /**
     * Shows the error view for the information provided as part of the error.
     *
     * @param error The error to display.
     */
    public void showError(
            ErrorInformation error,
            TypedResultPromise promise )
    {
        if (!this.viewCreated) {
            this.pendingError = error;
            this.hasPendingFailure = true;
            return;
        }

        // Create the default title
        if (TextUtils.isEmpty(this.errorTitle)) {
            Resources res = getResources();
            this.errorTitle = res.getString(R.string.error_unknown_login_title, "Example Motor Club");
        }

        if(error == null) {
            this.errorTitleView.setText(this.errorTitle);
            this.errorTextView.setText(this.errorUnknownText);
            this.loadingProgressView.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.VISIBLE);
            return;
        }

        String description = error.getErrorDescription();
        // An unconfirmed email is handled by the registration screen, so the error screen is
        // only shown for other errors
        if((description == null) || !(description.equals("email_not_confirmed") || description.equals("UA60002_EMAIL_NOT_CONFIRMED")))
        {    // Hide loading state and show error screen
            this.loadingProgressView.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.VISIBLE);
        }

        OAuthError errorType = OAuthError.fromCode(error.getError());

        if(errorType == null) {
            this.errorTitleView.setText(this.errorTitle);
            this.errorTextView.setText(this.errorUnknownText);
            return;
        } else if(errorType == OAuthError.INVALID_GRANT) {
            // Default action if no more specific error response is to display bad email/password
            // combination error feedback
            if( (description != null)
                && (description.equals("email_not_confirmed") ||
                    description.equals("UA60002_EMAIL_NOT_CONFIRMED"))) {
                Intent intent = new Intent(getActivity(), RegistrationActivity.class);
                intent.putExtra("INTENT_FROM_LOGIN_PROCESS", this.loginProcessId);
                getActivity().startActivityForResult(intent, 1);
            } else {
                this.errorTitleView.setText(this.errorInvalidUsernamePasswordTitle);
                this.errorTextView.setText(this.errorInvalidUsernamePasswordText);
            }
        } else if( errorType == OAuthError.NO_CONTRACT_ERROR ) {
            this.errorTitleView.setText(R.string.error_no_contract_title);
            this.errorTextView.setText(R.string.error_no_contract_text);
        } else if( errorType == OAuthError.NO_CONNECTEDCAR_PRODUCT_ERROR ) {
            this.errorTitleView.setText(R.string.error_no_connectedcar_product_title);
            this.errorTextView.setText(R.string.error_no_connectedcar_product_text);
            this.needsOnboarding = true;
        } else {
            this.errorTitleView.setText(this.errorTitle);
            this.errorTextView.setText(this.errorUnknownText);
        }

        this.analyticsTracker.trackAction(Action.LOGIN_FORM_FAILED);
    }
    // endregion

    // region AbstractRootFragment Overrides
    @Override protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }
    // endregion

    // region Accessor Methods
    /**
     * Assigns the login process ID.
     *
     * @param processId The process id.
     */
    public void setLoginProcessId(String processId) {
        this.loginProcessId = processId;
    }

    // endregion

    // region TypedResultCallback Overrides
    @Override public void handleFailure(Object error, TypedResultPromise promise) {
        showError((ErrorInformation) error, promise);
    }

    @Override public void handleSuccess(Object result, TypedResultPromise promise) {
        showAuthResult((AuthenticationManager.AuthenticationResult)result, promise);
    }
    // endregion

    // region View.OnClickListener Overrides
    @Override public void onClick(View v) {
        if (!this.backButton.equals(v)) return;

        // If there wasn't a succesful login because there is no connectedcar product then
        // we should kick the user back into the onboarding flow. Otherwise we will return them
        // to the login screen
        if (this.needsOnboarding) {
            Intent intent = new Intent(getActivity(), OnboardingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(intent);
        } else {
            getActivity().onBackPressed();
        }
    }
    // endregion

    // region Fragment Overrides
    @Override public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_login_progress, container, false);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        if (this.lifecycleCallback != null) {
            this.lifecycleCallback.cancel();
            this.lifecycleCallback = null; // Just so we don't hold onto it
        }
    }

    @Override public void onPause() {
        super.onPause();

        if (this.lifecycleCallback != null) {
            this.lifecycleCallback.suppress();
        }
    }

    @Override public void onResume() {
        super.onResume();

        if (this.lifecycleCallback != null) {
            this.lifecycleCallback.deliver();
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.viewCreated = true;

        this.backButton.setOnClickListener(this);
        this.needsOnboarding = false;

        // The operations above can be fired before the view is ready, if that is the case then
        // these flags will be true, and we can switch to the error mode, otherwise set it to
        // loading state.
        if (this.hasPendingFailure) {
            this.hasPendingFailure = false;
            showError(this.pendingError, null);
        } else if (this.hasPendingSuccess) {
            this.hasPendingSuccess = false;
            showAuthResult(this.pendingResult, null);
        } else {
            showLoadingState();
        }

        if ( this.listener == null && getActivity() instanceof LoginFragmentListener ) {
            this.listener = new WeakReference<>( (LoginFragmentListener) getActivity() );
        }
        if ( this.listener == null ) return;
        LoginFragmentListener listener = this.listener.get();
        if ( listener == null ) return;

        // Hide the navigation controls
        listener.updateNavigationVisibility(false);
        listener.setBackgroundState(false);
    }
    //endregion
}
