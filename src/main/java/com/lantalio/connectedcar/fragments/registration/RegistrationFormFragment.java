/*
 * Runs the sign-up form. On every keystroke it copies the email, membership number, postcode,
 * password, car name and phone fields into a SignUpRequest, and the two confirmation fields into
 * separate strings. It then re-runs the whole-form check to decide which of two submit buttons is
 * visible. When a field loses focus, that field's validation result and message are shown; when it
 * gains focus, it returns to its default look. Pressing the enabled submit button copies the
 * fields once more, checks again, hides the keyboard and hands the request to the weakly held
 * RegistrationFormView. The instance is retained across configuration changes, so the request and
 * the typed values persist.
 */
package com.lantalio.connectedcar.fragments.registration;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.models.SignUpRequest;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.validators.RegistrationValidator;
import com.lantalio.connectedcar.data.validators.ValidationResult;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.views.FieldValidationLayout;
import com.lantalio.connectedcar.views.PasswordEditText;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * The fragment is itself the text watcher, click listener and focus listener for many views, so
 * each callback tells the views apart by comparing the view it receives against the bound fields.
 */
public class RegistrationFormFragment extends AbstractRootFragment
    implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    @BindString(R.string.register_activity_title)
    protected String actionBarTitle;

    @BindString(R.string.validation_invalid_email)
    protected String validationInvalidEmail;

    @BindString(R.string.registration_not_matched_email_address)
    protected String validationEmailAddressesDoNotMatch;

    @BindString(R.string.validation_missing_password)
    protected String validationMissingPassword;

    @BindString(R.string.validation_invalid_password)
    protected String validationInvalidPassword;

    @BindString(R.string.registration_confirm_password_placeholder)
    protected String validationMissingConfirmPassword;

    @BindString(R.string.registration_not_matched_password)
    protected String validationPasswordDoNotMatch;

    @BindString(R.string.validation_missing_membership_number)
        protected String validationMissingMembershipNumber;

    @BindString(R.string.validation_missing_postcode)
    protected String validationMissingPostcode;

    @BindString(R.string.validation_missing_email)
    protected String validationMissingEmail;

    /**
     * Supplies every per-field and whole-form check. Each check reads registrationData, so
     * copyFieldsToData must run before a check can reflect the current text.
     */
    @Inject protected RegistrationValidator validator;

    @BindView(R.id.registration_email_field_layout)
    protected FieldValidationLayout emailFieldLayout;
    @BindView(R.id.registration_confirm_email_field_layout)
    protected FieldValidationLayout confirmEmailFieldLayout;
    @BindView(R.id.registration_membership_field_layout)
    protected FieldValidationLayout membershipFieldLayout;
    @BindView(R.id.registration_postcode_field_layout)
    protected FieldValidationLayout postcodeFieldLayout;
    @BindView(R.id.registration_password_field_layout)
    protected FieldValidationLayout passwordFieldLayout;
    @BindView(R.id.registration_confirm_password_field_layout)
    protected FieldValidationLayout confirmPasswordFieldLayout;
    /**
     * Shows validation for fnolEntry, whose text is stored in the request as phoneNumber.
     */
    @BindView(R.id.registration_fnol_layout)
    protected FieldValidationLayout fnolFieldLayout;

    @BindView(R.id.registration_email_field)
    protected EditText emailField;

    @BindView(R.id.registration_confirm_email_field)
    protected EditText confirmEmailField;

    @BindView(R.id.registration_membership_no_field)
    protected EditText membershipNoField;

    @BindView(R.id.registration_postcode_field)
    protected EditText postcodeField;

    @BindView(R.id.registration_password_field)
    protected PasswordEditText passwordField;
    @BindView(R.id.registration_confirm_password_field)
    protected PasswordEditText confirmPasswordField;

    @BindView(R.id.registration_fnol_group)
    protected ViewGroup fnolGroup;

    @BindView(R.id.registration_car_name_group)
    protected ViewGroup nameMyCarGroup;
    @BindView(R.id.registration_fnol_field)
    protected EditText fnolEntry;
    @BindView(R.id.registration_car_name_field)
    protected EditText nameMyCarEntry;

    @BindView(R.id.registration_membership_no_label)
    protected TextView membershipNoLabel;

    @BindView(R.id.registration_disclaimer) protected TextView registrationDisclaimerView;

    /**
     * The two buttons stand in for an enabled and a disabled state: updateSubmitButtons keeps
     * exactly one of them visible, and only submitButton gets a click listener.
     */
    @BindView(R.id.registration_submit_button)
    protected Button submitButton;
    @BindView(R.id.registration_submit_button_disabled)
    protected Button submitButtonDisabled;

    @BindView(R.id.registration_form_scroll_view)
    protected ScrollView registrationFormScrollView;

    /**
     * Created on the first onViewCreated and kept because the instance is retained. Every
     * validator call and every text or focus callback reads it, so it must exist before the
     * watchers and listeners are attached.
     */
    private SignUpRequest registrationData;

    private WeakReference<RegistrationFormView> listener;

    /**
     * Confirmation values live outside the request; the validator only compares them against it.
     */
    String confirmPassword = "";
    String confirmEmail = "";

    @Inject protected Tracker analyticsTracker;

    /**
     * Retaining the instance keeps registrationData and the confirmation strings when the activity
     * is recreated. onViewCreated relies on this to skip resetting the field states.
     */
    public RegistrationFormFragment() {
        // Required empty public constructor
        setRetainInstance(true);
    }

    /**
     * The listener set here is replaced in onAttach when the parent fragment or the host context
     * implements RegistrationFormView.
     */
    public static RegistrationFormFragment newInstance(RegistrationFormView listener) {
        RegistrationFormFragment fragment = new RegistrationFormFragment();

        fragment.listener = new WeakReference<>(listener);

        return fragment;
    }

    /**
     * The parent fragment takes precedence over the context. If neither implements
     * RegistrationFormView, the listener from newInstance stays in place.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof RegistrationFormView) {
            listener = new WeakReference<>((RegistrationFormView) getParentFragment());
        } else if (context instanceof RegistrationFormView) {
            listener = new WeakReference<>((RegistrationFormView) context);
        }
    }

    /**
     * Maps a result to a message: MISSING gives validationMissing, INVALID gives
     * validationInvalid, and VALID or any other value gives null. Callers pass null for a case
     * they never label; for example, the phone check passes null for MISSING, so a MISSING phone
     * result shows no message.
     */
    private String validationMessage(
            ValidationResult result, String validationMissing, String validationInvalid) {
        switch (result) {
            case MISSING:
                return validationMissing;
            case INVALID:
                return validationInvalid;
            case VALID:
            default:
                return null;
        }
    }

    private void hideNameMyCarGroup() {
        nameMyCarGroup.setVisibility(View.GONE);
    }

    private void showFnolGroup() {
        fnolGroup.setVisibility(View.VISIBLE);
    }

    @Override protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_registration_form, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Resources res = getResources();
        registrationDisclaimerView.setText(res.getString(R.string.registration_disclaimer_top));

        membershipNoLabel.setText(res.getString(R.string.registration_membership_no_field,
                                                "Motoring Club"));

        updateNavigation();

        // Null only on the first view creation. After a recreation, the retained request keeps its
        // values, and the field layouts are not reset to DEFAULT.
        if (registrationData == null) {

            registrationData = new SignUpRequest();

            emailFieldLayout.setValidationState(FieldValidationLayout.ValidationState.DEFAULT);
            confirmEmailFieldLayout.setValidationState(FieldValidationLayout.ValidationState.DEFAULT);
            membershipFieldLayout.setValidationState(FieldValidationLayout.ValidationState.DEFAULT);
            postcodeFieldLayout.setValidationState(FieldValidationLayout.ValidationState.DEFAULT);
            passwordFieldLayout.setValidationState(FieldValidationLayout.ValidationState.DEFAULT);
            confirmPasswordFieldLayout.setValidationState(FieldValidationLayout.ValidationState.DEFAULT);
            fnolFieldLayout.setValidationState(FieldValidationLayout.ValidationState.DEFAULT);

        }
        // Must come after the request exists, because isFormValid passes registrationData to the
        // validator.
        updateSubmitButtons();

        hideNameMyCarGroup();
        showFnolGroup();

        // Only the enabled button is wired; tapping the disabled one does nothing here.
        submitButton.setOnClickListener(this);

        setupOptionalFields();
        // Added after registrationData is set up, because the first onTextChanged writes straight
        // into it.
        addTextWatchers();
        setFocusListeners();

        // Done validates the password and then clears focus. Clearing focus also fires
        // onFocusChange with hasFocus false, which repeats the password check and runs the
        // confirm-password check. Returning false leaves the action unconsumed, so the default
        // editor handling still runs.
        passwordField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                final ValidationResult result =
                        validator.validatePassword(registrationData);
                passwordFieldLayout.showValidation(
                        FieldValidationLayout.ValidationState.parseResult(result),
                        validationMessage(
                                result, validationMissingPassword, validationInvalidPassword));
                passwordField.clearFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(passwordField.getWindowToken(),0);
            }
            return false;
        });

        // Any touch on the scroll view drops focus from every field, which runs the blur
        // validation of whichever field was focused. Returning false lets the touch go on to
        // scroll the form.
        registrationFormScrollView.setOnTouchListener((v, event) -> {
            clearFocusAndHideKeyboard();
            return false;
        });

        // Both password fields report the same reveal-password event, so the tracker cannot tell
        // which field was toggled.
        passwordField.setToggleNotifier(() -> {
            analyticsTracker.trackButtonAction(Category.REGISTRATION, Screen.REGISTRATION_FORM,
                                               com.lantalio.connectedcar.core.helpers.analytics.Button2.REVEAL_PASSWORD_BUTTON,
                                               Action.CLICKED);
        });
        confirmPasswordField.setToggleNotifier(() -> {
            analyticsTracker.trackButtonAction(Category.REGISTRATION, Screen.REGISTRATION_FORM,
                                               com.lantalio.connectedcar.core.helpers.analytics.Button2.REVEAL_PASSWORD_BUTTON,
                                               Action.CLICKED);
        });

    }

    @Override public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to the form counts as another view.
        analyticsTracker.trackScreenEvent(Category.REGISTRATION, Screen.REGISTRATION_FORM);
    }

    /**
     * Clearing focus sends onFocusChange(false) to the focused field, so its validation message
     * appears as a side effect. The keyboard is closed using window tokens taken from the two
     * email layouts.
     */
    private void clearFocusAndHideKeyboard() {
        emailField.clearFocus();
        confirmEmailField.clearFocus();
        membershipNoField.clearFocus();
        postcodeField.clearFocus();
        passwordField.clearFocus();
        confirmPasswordField.clearFocus();

        nameMyCarEntry.clearFocus();
        fnolEntry.clearFocus();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(emailFieldLayout.getWindowToken(),0);
        imm.hideSoftInputFromWindow(confirmEmailFieldLayout.getWindowToken(),0);
    }

    @Override public void onPause() {
        // Runs before super.onPause, so blur validation and keyboard hiding happen while the
        // activity is still attached, which the getActivity() call above depends on.
        clearFocusAndHideKeyboard();
        super.onPause();
    }

    /**
     * Returns without effect when neither newInstance nor onAttach supplied a listener, or when
     * the referenced view has been collected.
     */
    private void updateNavigation() {
        if (listener == null) {
            return;
        }
        RegistrationFormView registrationFormView = listener.get();
        if (registrationFormView != null) {
            registrationFormView.updateNavigationVisibility(true, true);
            registrationFormView.updateNavigationDetails(actionBarTitle);
        }
    }

    /**
     * nameMyCarEntry gets no focus listener, so the hidden car-name field never shows validation.
     */
    private void setFocusListeners() {

        emailField.setOnFocusChangeListener(this);
        confirmEmailField.setOnFocusChangeListener(this);
        membershipNoField.setOnFocusChangeListener(this);
        postcodeField.setOnFocusChangeListener(this);
        passwordField.setOnFocusChangeListener(this);
        confirmPasswordField.setOnFocusChangeListener(this);
        fnolEntry.setOnFocusChangeListener(this);

    }

    private void setupOptionalFields() {

    }

    /**
     * Every watched field shares this fragment as its watcher, so a keystroke in any one of them
     * re-copies all fields and re-checks the whole form. nameMyCarEntry is not watched, but
     * copyFieldsToData still reads it.
     */
    private void addTextWatchers() {

        emailField.addTextChangedListener(this);
        confirmEmailField.addTextChangedListener(this);

        membershipNoField.addTextChangedListener(this);
        postcodeField.addTextChangedListener(this);
        passwordField.addTextChangedListener(this);
        confirmPasswordField.addTextChangedListener(this);

        fnolEntry.addTextChangedListener(this);
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The work is done here; the other two TextWatcher callbacks are empty. Copying first means
     * updateSubmitButtons checks text that already includes this keystroke.
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        copyFieldsToData();
        updateSubmitButtons();
    }

    @Override public void afterTextChanged(Editable s) {

    }

    /**
     * An empty confirmation returns to DEFAULT rather than showing an error. Otherwise the layout
     * gets the state parsed from the result, and the do-not-match message is passed whatever that
     * result is.
     */
    private void validateConfirmEmail() {
        if (confirmEmail.length() == 0) {
            confirmEmailFieldLayout.setValidationState(FieldValidationLayout.ValidationState.DEFAULT);
        } else {
            final ValidationResult result =
                    validator.confirmEmail(registrationData, confirmEmail);

            confirmEmailFieldLayout.showValidation(
                    FieldValidationLayout.ValidationState.parseResult(result),
                    validationEmailAddressesDoNotMatch);
        }
    }

    /**
     * Same rule as validateConfirmEmail: empty text resets the layout, and any other text is
     * compared with the stored password. The do-not-match message is passed for every result.
     */
    private void validateConfirmPassword() {
        if (confirmPassword.length() == 0) {
            confirmPasswordFieldLayout.setValidationState(FieldValidationLayout.ValidationState.DEFAULT);
        } else {
            final ValidationResult result =
                    validator.confirmPassword(registrationData, confirmPassword);

            confirmPasswordFieldLayout.showValidation(
                    FieldValidationLayout.ValidationState.parseResult(result),
                    validationPasswordDoNotMatch);
        }
    }

    /**
     * Gaining focus clears any shown error on the matching layout, and views not listed are
     * ignored. Losing focus validates only that field, against registrationData as last copied by
     * onTextChanged.
     */
    @Override public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            FieldValidationLayout fieldValidationLayout;
            if (view.equals(emailField)) {
                fieldValidationLayout = emailFieldLayout;
            } else if (view.equals(confirmEmailField)) {
                fieldValidationLayout = confirmEmailFieldLayout;
            } else if (view.equals(membershipNoField)) {
                fieldValidationLayout = membershipFieldLayout;
            } else if (view.equals(postcodeField)) {
                fieldValidationLayout = postcodeFieldLayout;
            } else if (view.equals(passwordField)) {
                fieldValidationLayout = passwordFieldLayout;
            } else if (view.equals(confirmPasswordField)) {
                fieldValidationLayout = confirmPasswordFieldLayout;
            } else if (view.equals(fnolEntry)) {
                fieldValidationLayout = fnolFieldLayout;
            } else {
                return;
            }
            fieldValidationLayout.showValidation(FieldValidationLayout.ValidationState.DEFAULT, null);
        } else {
            if (view.equals(emailField)) {
                final ValidationResult result = validator.validateEmail(registrationData);
                emailFieldLayout.showValidation(
                    FieldValidationLayout.ValidationState.parseResult(result),
                        validationMessage(
                                result, validationMissingEmail, validationInvalidEmail));
            } else if (view.equals(confirmEmailField)) {
                validateConfirmEmail();


            } else if (view.equals(membershipNoField)) {
                // Checked through validator.requireFirstName. Only a MISSING result has a message
                // here, so any other failing result shows its state without text.
                final ValidationResult result = validator.requireFirstName(registrationData);
                membershipFieldLayout.showValidation(
                    FieldValidationLayout.ValidationState.parseResult(result),
                    validationMessage(result, validationMissingMembershipNumber, null));

            } else if (view.equals(postcodeField)) {
                // Checked through validator.requireLastName. As with the membership number, only
                // MISSING carries a message.
                final ValidationResult result = validator.requireLastName(registrationData);
                postcodeFieldLayout.showValidation(
                    FieldValidationLayout.ValidationState.parseResult(result),
                    validationMessage(result, validationMissingPostcode, null));

            } else if (view.equals(passwordField)) {
                final ValidationResult result =
                    validator.validatePassword(registrationData);
                passwordFieldLayout.showValidation(
                    FieldValidationLayout.ValidationState.parseResult(result),
                    validationMessage(
                                result, validationMissingPassword, validationInvalidPassword));
                // Re-checks the confirmation whenever the password field loses focus, so a
                // confirmation that matched the earlier password now shows a mismatch.
                validateConfirmPassword();
            } else if (view.equals(confirmPasswordField)) {
                validateConfirmPassword();

            } else if (view.equals(fnolEntry)) {
                // Only INVALID has a message here, and it is read from resources on each blur.
                final ValidationResult result = validator.validatePhone(registrationData);
                fnolFieldLayout.showValidation(
                    FieldValidationLayout.ValidationState.parseResult(result),
                    validationMessage(result, null, getString(R.string.fnol_wrong_format_message)));
            }
        }
    }

    /**
     * The click is tracked before the form is re-checked, so it is counted even when the check
     * below fails.
     */
    @Override public void onClick(View v) {
        if (!v.equals(submitButton)) {
            return;
        }
        analyticsTracker.trackButtonAction(Category.REGISTRATION, Screen.REGISTRATION_FORM,
                                           com.lantalio.connectedcar.core.helpers.analytics.Button2.SUBMIT_BUTTON,
                                           Action.CLICKED);

        // Copies again so the submitted request matches the fields at the moment of the click.
        copyFieldsToData();

        if (isFormValid()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(passwordField.getWindowToken(),0);
            imm.hideSoftInputFromWindow(confirmPasswordField.getWindowToken(),0);

            // When the listener is absent or collected, the click ends after hiding the keyboard,
            // and nothing is submitted.
            if (listener == null) {
                return;
            }
            RegistrationFormView registrationFormView = listener.get();
            if (registrationFormView == null) {
                return;
            }
            registrationFormView.submitRegistration(registrationData);
        }
    }

    /**
     * Only the two confirmation strings are trimmed. For example, a confirmation typed as " x " is
     * stored as "x", while the same text in the email field is stored unchanged.
     */
    private void copyFieldsToData() {
        registrationData.emailAddress = emailField.getText().toString();
        registrationData.membershipNumber = membershipNoField.getText().toString();
        registrationData.postcode = postcodeField.getText().toString();
        registrationData.password = passwordField.getText().toString();

        confirmPassword = confirmPasswordField.getText().toString().trim();
        confirmEmail = confirmEmailField.getText().toString().trim();

        registrationData.vehicleName = nameMyCarEntry.getText().toString();
        registrationData.phoneNumber = fnolEntry.getText().toString();
    }

    /**
     * INVISIBLE keeps both buttons' space in the layout, so swapping them does not shift the rest
     * of the form.
     */
    private void updateSubmitButtons() {
        boolean isFormValid = isFormValid();
        submitButtonDisabled.setVisibility(isFormValid ? View.INVISIBLE : View.VISIBLE);
        submitButton.setVisibility(isFormValid ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * All three checks must return VALID. Because && short-circuits, the confirmation checks run
     * only when validator.isValid accepts the request.
     */
    private boolean isFormValid() {
        return validator.isValid(registrationData) &&
                ValidationResult.VALID == validator.confirmPassword(registrationData, confirmPassword) &&
                ValidationResult.VALID == validator.confirmEmail(registrationData, confirmEmail);
    }

}
