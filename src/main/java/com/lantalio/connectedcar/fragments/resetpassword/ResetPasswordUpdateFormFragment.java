/*
 * Collects a new password to finish a password reset and sends it, with the reset token, to a
 * ResetPasswordListener. newInstance creates the listener reference and the ApiTokenRequest that
 * every other method reads, so the fragment has to be built with it. Each edit copies the field
 * into the request and checks the password alone with validatePassword. submitIfValid gates the
 * actual send on validate over the whole request. Both the Done key and the submit button lead to
 * submitIfValid, and error text is shown live only after the first Done.
 */
package com.lantalio.connectedcar.fragments.resetpassword;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.models.ApiTokenRequest;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.validators.ApiTokenRequestValidator;
import com.lantalio.connectedcar.data.validators.ValidationResult;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.views.FieldValidationLayout;
import com.lantalio.connectedcar.views.PasswordEditText;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ResetPasswordUpdateFormFragment extends AbstractRootFragment implements TextWatcher, View.OnClickListener {

	@Inject
	protected Tracker analyticsTracker;

	@Inject
	protected ApiTokenRequestValidator validator;

	/**
	 * Built in newInstance, or in onCreate from the arguments, with the reset grant type and the
	 * given token. Only the password changes afterwards, copied from the field.
	 */
	private ApiTokenRequest tokenRequest;
	private static final String ARG_RESET_TOKEN = "reset_token";

	private boolean validationEnabled;
	private WeakReference<ResetPasswordListener> listenerRef;
	/**
	 * Kept on the fragment instance rather than the view, so when the view is recreated the field
	 * is not put back into the DEFAULT state.
	 */
	private boolean initialStateShown;

	@BindString(R.string.validation_missing_password) protected String validationMissingPassword;
	@BindString(R.string.validation_invalid_password) protected String validationInvalidPassword;
	@BindString(R.string.reset_password_update_navigation_title) protected String navTitle;
	@BindView(R.id.reset_password_update_password_field_layout) protected FieldValidationLayout passwordFieldLayout;
	@BindView(R.id.reset_password_update_password_field) protected PasswordEditText passwordField;
	@BindView(R.id.reset_password_update_submit_button) protected Button submitButton;

	public static ResetPasswordUpdateFormFragment newInstance(ResetPasswordListener listener, String resetToken)
	{
		ResetPasswordUpdateFormFragment fragment = new ResetPasswordUpdateFormFragment();
		fragment.listenerRef = new WeakReference<ResetPasswordListener>(listener);

		Bundle args = new Bundle();
		args.putString(ARG_RESET_TOKEN, resetToken);
		fragment.setArguments(args);

		fragment.tokenRequest = new ApiTokenRequest();
		// The request is complete apart from the password: the grant type comes from the
		// reset_password constant's toString, and the token is stored exactly as passed.
		fragment.tokenRequest.grantType = ApiTokenRequest.GrantTypeEnum.reset_password.toString();
		fragment.tokenRequest.resetToken = resetToken;

		return fragment;
	}

	@Override
	protected void inject(ConnectedCarInjector injector)
	{
		injector.inject(this);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (tokenRequest == null && getArguments() != null) {
			tokenRequest = new ApiTokenRequest();
			tokenRequest.grantType = ApiTokenRequest.GrantTypeEnum.reset_password.toString();
			tokenRequest.resetToken = getArguments().getString(ARG_RESET_TOKEN);
		}
		if (listenerRef == null) {
			if (getParentFragment() instanceof ResetPasswordListener) {
				listenerRef = new WeakReference<ResetPasswordListener>((ResetPasswordListener) getParentFragment());
			} else if (getActivity() instanceof ResetPasswordListener) {
				listenerRef = new WeakReference<ResetPasswordListener>((ResetPasswordListener) getActivity());
			}
		}
	}

	/**
	 * Returns null for VALID and for any result not listed. The displayed state comes separately
	 * from ValidationState.parseResult.
	 */
	private String getValidationMessage(ValidationResult result) {
		String validationMessage = null;
		switch(result) {
			case VALID:
				break;
			case INVALID:
				validationMessage = validationInvalidPassword;
				break;
			case MISSING:
				validationMessage = validationMissingPassword;
				break;
		}
		return validationMessage;
	}

	private void setSubmitEnabled(boolean value)
	{
		submitButton.setEnabled(value);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
	{

		View view = inflater.inflate(R.layout.fragment_reset_password_update_form, container, false);
		return view;
	}

	@Override
	public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		showNavigationTitle();

		if (!initialStateShown) {
			initialStateShown = true;
			// Don't highlight the error if this is the first showing of the fragment
			passwordFieldLayout.setValidationState(FieldValidationLayout.ValidationState.DEFAULT);
		}

		submitButton.setOnClickListener(this);
		passwordField.addTextChangedListener(this);

		// Done both shows the validation result and submits. It turns on live validation, drops
		// focus, hides the keyboard, syncs the password and calls submitIfValid. Returning false
		// keeps the default action handling.
		passwordField.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				ValidationResult result = validator.validatePassword(tokenRequest);

				FieldValidationLayout.ValidationState state = FieldValidationLayout.ValidationState.parseResult(result);
				String validationMessage = getValidationMessage(result);

				validationEnabled = true;

				passwordFieldLayout.showValidation(state, validationMessage);

				// Remove focus from the password field.
				passwordFieldLayout.clearFocus();

				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(passwordFieldLayout.getWindowToken(), 0);

				syncPasswordFromField();
				submitIfValid();
			}

			return false;
		});

		// Each reveal-password toggle on the field is tracked as a button click.
		passwordField.setToggleNotifier(() -> analyticsTracker.trackButtonAction(Category.RESET_PASSWORD, Screen.VERIFICATION_OF_RESET_PASSWORD, Button2.REVEAL_PASSWORD_BUTTON, Action.CLICKED));

		// The first enabled state comes from validate on the whole request. After each edit,
		// onTextChanged instead enables submit only when the password result is VALID.
		setSubmitEnabled(validator.validate(tokenRequest));

	}

	@Override
	public void onTextChanged(final CharSequence text, final int start, final int count, final int beforeText)
	{
		syncPasswordFromField();

		// The sync runs before validation so the password check sees this edit.
		ValidationResult result = validator.validatePassword(tokenRequest);

		FieldValidationLayout.ValidationState state = FieldValidationLayout.ValidationState.parseResult(result);
		String validationMessage = getValidationMessage(result);

		setSubmitEnabled(result == ValidationResult.VALID);

		if(validationEnabled) {
			passwordFieldLayout.showValidation(state, validationMessage);
		}
	}

	@Override
	public void beforeTextChanged(final CharSequence text, final int start, final int count, final int beforeText)
	{

	}

	@Override
	public void afterTextChanged(final Editable s)
	{

	}

	@Override
	public void onClick(final View v)
	{
		if(submitButton.equals(v)) {
			// The click is tracked before any validity check, so every press is counted whether or
			// not a request is sent.
			analyticsTracker.trackButtonAction(Category.RESET_PASSWORD, Screen.VERIFICATION_OF_RESET_PASSWORD, Button2.SAVE_PASSWORD_BUTTON, Action.CLICKED);
			// Remove focus from the password field.
			passwordFieldLayout.clearFocus();

			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(passwordFieldLayout.getWindowToken(), 0);

			syncPasswordFromField();

			submitIfValid();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		analyticsTracker.trackScreenEvent(Category.RESET_PASSWORD, Screen.VERIFICATION_OF_RESET_PASSWORD);
	}

	private void syncPasswordFromField()
	{
		// tokenRequest is always set by newInstance, so this guard matters only for an instance
		// created another way.
		if(this.tokenRequest == null) {
			return;
		}
		this.tokenRequest.password = passwordField.getText().toString();
	}

	private void submitIfValid()
	{
		// validate returns a boolean for the whole request. When it is false nothing is sent, and
		// a missing listener also drops the submission without notice.
		if(validator.validate(this.tokenRequest)) {
			if(this.listenerRef == null) {
				return;
			}
			ResetPasswordListener listener = this.listenerRef.get();
			if(listener == null) {
				return;
			}
			listener.submitResetUpdateRequest(this.tokenRequest);
		}
	}

	private void showNavigationTitle() {
		if(this.listenerRef == null) {
			return;
		}
		ResetPasswordListener listener = this.listenerRef.get();
		if(listener == null) {
			return;
		}
		// Navigation uses the update title with false and true as the two flags, while the email
		// form passes true for both.
		listener.updateNavigation(navTitle, false, true);
	}

}
