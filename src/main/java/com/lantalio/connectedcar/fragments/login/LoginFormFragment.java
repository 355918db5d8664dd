package com.lantalio.connectedcar.fragments.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.ResetPasswordActivity;
import com.lantalio.connectedcar.api.models.ApiTokenRequest;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.validators.ApiTokenRequestValidator;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.views.PasswordEditText;

import java.lang.ref.WeakReference;

/**
 * The controller for the login form layout.
 *
 * This fragment validates the user input and notifies the {@link LoginFragmentListener} when the
 * user is ready to login with its values.
 */
public class LoginFormFragment extends AbstractRootFragment
        implements TextWatcher, View.OnClickListener {

    /**
     * The object to send login notifications to.
     */
    private WeakReference<LoginFragmentListener> listener;

    /**
     * The current requests that has keys populated
     */
    private ApiTokenRequest tokenRequest;

    /**
     * The layout that contains all of the elements in this fragment.
     */
    @BindView(R.id.login_form_root_layout) protected ViewGroup layout;

    /**
     * The user's email address.
     */
    @BindView(R.id.login_form_email_field) protected EditText emailField;

    /**
     * The user's password.
     */
    @BindView(R.id.login_form_password_field) protected PasswordEditText passwordField;

    /**
     * The button that triggers the navigation to the forgot password screen.
     */
    @BindView(R.id.login_forgot_password_button) protected TextView forgotPasswordButton;

    /**
     * The text definition for the forgot password link.
     */
    @BindString(R.string.login_form_forgot_password_text) protected String forgotPasswordLinkText;

    /**
     * The button that, when clicked, validates the input and ensures it is valid before sending
     * the {@link LoginFragmentListener#submitLogin} event.
     */
    @BindView(R.id.login_form_login_button) protected Button submitButton;

    /**
     * The analytics tracker for reporting analytics.
     */
    protected Tracker analyticsTracker;

    /**
     * The object that validates that the data input by a user is valid.
     */
    protected ApiTokenRequestValidator requestValidator;

    // region Static Methods
    /**
     * Creates a fragment that sends its login notifications to the given listener.
     *
     * @return The fragment instance.
     */
    public static LoginFormFragment newInstance(LoginFragmentListener listener) {
        LoginFormFragment instance = new LoginFormFragment();
        instance.listener = new WeakReference<>(listener);
        return instance;
    }
    // endregion

    // region Private Methods
    /**
     * Updates the UI state based on whether the input provided by the user is valid.
     *
     * The UI will disable/enable the submit button so that the user knows that the input is
     * valid.
     */
    private void updateSubmitState() {
        if (this.tokenRequest == null) return;

        // Display the login option once it is valid.
        this.submitButton.setEnabled(
                this.requestValidator.validate(this.tokenRequest));
    }

    /**
     * Tells the listener to initiate the login process.
     *
     * If the listener has not been set, this method is a NO-OP. Likewise, if it the token request
     * is {@code null} this method will have no effect.
     */
    private void attemptLogin() {
        // Make sure that the object state is ok
        if (this.listener == null) return;
        if (this.tokenRequest == null) return;

        // Dismiss the keyboard
        InputMethodManager imm = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.passwordField.getWindowToken(), 0);

        // Verify that the request is valid
        if (!this.requestValidator.validate(this.tokenRequest)) return;

        // Get the notification listener
        LoginFragmentListener listener = this.listener.get();
        if (listener == null) return;

        // Send the notification
        listener.submitLogin(this.tokenRequest);
    }

    /**
     * Updates the token request so that the username and password values match whatever the user
     * has typed.
     *
     * If the token request is {@code null} then this method will have no effect.
     */
    private void updateRequestFromFields() {
        if (this.tokenRequest == null ) return;

        this.tokenRequest.username = this.emailField.getText().toString();
        this.tokenRequest.password = this.passwordField.getText().toString();
    }
    //endregion

    // region AbstractRootFragment Overrides
    @Override protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }
    // endregion

    // region TextWatcher Overrides
    @Override public void afterTextChanged(Editable s) {
        updateRequestFromFields();
        updateSubmitState();
    }

    @Override public void beforeTextChanged(
            CharSequence s, int start, int count, int after
    ) { }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
    // endregion

    // region View.OnClickListener Overrides
    @Override public void onClick(View v) {
        if (!this.submitButton.equals(v)) return;

        attemptLogin();
        this.analyticsTracker.trackButtonAction(
                Category.LOGIN,
                Screen.LOGIN_FORM,
                com.lantalio.connectedcar.core.helpers.analytics.Button2.SIGN_IN_BUTTON,
                Action.CLICKED);
    }
    // endregion

    // region Fragment Overrides
    @Override public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_login_form, container, false);
    }

    @Override public void onResume() {
        super.onResume();
        this.analyticsTracker.trackScreenEvent(Category.LOGIN, Screen.LOGIN_FORM);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.forgotPasswordButton.setText(Html.fromHtml(this.forgotPasswordLinkText));

        if (this.tokenRequest == null ) {
            this.tokenRequest = new ApiTokenRequest();
            this.tokenRequest.grantType = ApiTokenRequest.GrantTypeEnum.password.toString();
        }

        // Watch for whenever the text fields are changed so that we can update whether this
        // screen's state as one where the fields are filled out correctly.
        updateSubmitState();
        this.emailField.addTextChangedListener(this);
        this.passwordField.addTextChangedListener(this);
        this.submitButton.setOnClickListener(this);

        this.passwordField.setOnEditorActionListener((TextView view2, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                this.passwordField.clearFocus();
                attemptLogin();
            }
            return false;
        });

        this.layout.setOnTouchListener((View view2, MotionEvent event) -> {
            // Dismiss the keyboard
            this.emailField.clearFocus();
            this.passwordField.clearFocus();
            InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.passwordField.getWindowToken(), 0);

            return false;
        });

        this.forgotPasswordButton.setOnClickListener(view2 -> {
            this.analyticsTracker.trackButtonAction(
                    Category.LOGIN,
                    Screen.LOGIN_FORM,
                    com.lantalio.connectedcar.core.helpers.analytics.Button2.FORGOT_PASSWORD_BUTTON,
                    Action.CLICKED);

            Intent intent;
            if("native".equalsIgnoreCase("native"))
            {   // Launch the internal forgot password screen
                intent = new Intent(getActivity(), ResetPasswordActivity.class);
                intent.putExtra("initial-screen", "form");
                intent.putExtra("email", this.emailField.getText().toString());
            }
            else
            {   // Open the forgot password page in the browser
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
            }
            startActivity(intent);
        });

        this.passwordField.setToggleNotifier(() ->
                this.analyticsTracker.trackButtonAction(
                        Category.LOGIN,
                        Screen.LOGIN_FORM,
                        com.lantalio.connectedcar.core.helpers.analytics.Button2.REVEAL_PASSWORD_BUTTON,
                        Action.CLICKED));

        if (this.listener == null) {
            if (getParentFragment() instanceof LoginFragmentListener) {
                this.listener = new WeakReference<>((LoginFragmentListener) getParentFragment());
            } else if (getActivity() instanceof LoginFragmentListener) {
                this.listener = new WeakReference<>((LoginFragmentListener) getActivity());
            }
        }
        if (this.listener == null) return;
        LoginFragmentListener listener = this.listener.get();
        if (listener == null) return;

        listener.setBackgroundState(true);
        listener.updateNavigationVisibility(true);
    }
    //endregion
}
