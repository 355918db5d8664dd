/*
 * Collects the email address for a password-reset request, checks it as the user types and passes
 * it to a ResetPasswordListener on submit. It is built with newInstance, which stores the weakly
 * held listener and an optional prefilled email; an instance the framework restores after the
 * activity is recreated takes the activity as its listener instead. onViewCreated wires
 * the field's text watcher, its Done action and the submit button. All three share one
 * EmailRequest, which syncEmailFromField keeps equal to the field text. Submit is enabled whenever
 * the address validates, but error messages stay hidden until the first Done action sets
 * validationEnabled.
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
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.models.EmailRequest;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.validators.FieldValidator;
import com.lantalio.connectedcar.data.validators.ValidationResult;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.views.FieldValidationLayout;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ResetPasswordFormFragment extends AbstractRootFragment implements TextWatcher, View.OnClickListener {

	@Inject
	protected Tracker analyticsTracker;

	@Inject
	protected FieldValidator validator;

	/**
	 * The request handed to the listener. It is null until newInstance gets a non-empty email or
	 * onViewCreated creates an empty one, and its address is overwritten from the field on every
	 * edit and on submit.
	 */
	private EmailRequest emailRequest;
	/**
	 * Stays false until the first IME Done action, so error text is not shown while the user is
	 * still typing. Submit enabling is updated either way.
	 */
	private boolean validationEnabled;
	/**
	 * Held weakly so the fragment does not keep the listener alive. Once the listener is cleared,
	 * navigation updates and submissions are skipped without notice.
	 */
	private WeakReference<ResetPasswordListener> listenerRef;

	@BindView(R.id.reset_password_email_field) protected TextView emailField;
	@BindView(R.id.reset_password_email_field_layout) protected FieldValidationLayout emailFieldLayout;
	@BindView(R.id.reset_password_submit_button) protected Button submitButton;
	@BindView(R.id.reset_password_instructions_text) protected TextView instructionsText;
	@BindString(R.string.reset_password_form_title) protected String title;
	@BindString(R.string.validation_missing_email) protected String validationMissingEmail;
	@BindString(R.string.validation_invalid_email) protected String validationInvalidEmail;

	public static ResetPasswordFormFragment newInstance(String email, ResetPasswordListener listener)
	{
		ResetPasswordFormFragment fragment = new ResetPasswordFormFragment();
		fragment.listenerRef = new WeakReference<ResetPasswordListener>(listener);
		// A null or empty email leaves emailRequest null, e.g. newInstance("", l) later shows an
		// empty field in the DEFAULT state. A non-empty one prefills the field in onViewCreated.
		if(email != null && email.length() > 0) {
			fragment.emailRequest = new EmailRequest();
			fragment.emailRequest.emailAddress = email;
		}
		return fragment;
	}

	@Override
	protected void inject(ConnectedCarInjector injector)
	{
		injector.inject(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		analyticsTracker.trackScreenEvent(Category.RESET_PASSWORD, Screen.REQUEST_RESET_PASSWORD);
	}

	/**
	 * Maps a result to error text and returns null for VALID. Callers treat null as valid, so any
	 * result not listed in the switch also counts as valid.
	 */
	private String getValidationMessage(ValidationResult result, String missing, String invalid) {
		String validationMessage = null;
		switch(result) {
			case VALID:
				break;
			case INVALID:
				validationMessage = invalid;
				break;
			case MISSING:
				validationMessage = missing;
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
		View view = inflater.inflate(R.layout.fragment_reset_password_form, container, false);
		return view;
	}

	@Override
	public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		String instructions = getResources().getString(R.string.reset_password_form_instructions, "Car Genie");
		instructionsText.setText(instructions);

		if(listenerRef == null && getActivity() instanceof ResetPasswordListener) {
			listenerRef = new WeakReference<ResetPasswordListener>((ResetPasswordListener) getActivity());
		}
		// With no live listener the method stops here, before the request is created and before
		// any click, text or editor listeners are attached.
		if(listenerRef == null) {
			return;
		}
		ResetPasswordListener listener = listenerRef.get();
		if(listener == null) {
			return;
		}

		listener.updateNavigation(title, true, true);
		if(this.emailRequest == null) {
			this.emailRequest = new EmailRequest();

			emailFieldLayout.setValidationState(FieldValidationLayout.ValidationState.DEFAULT);
		} else {
			// The text is set before the watcher is added below, so prefilling does not run
			// onTextChanged or show validation.
			emailField.setText(this.emailRequest.emailAddress);
			setSubmitEnabled(validator.isValid(emailRequest));
		}
		submitButton.setOnClickListener(this);

		emailField.addTextChangedListener(this);

		// On Done this validates the current request, which already holds the latest text, and
		// shows the result. It then turns on live validation, drops focus and hides the keyboard.
		// Returning false lets the default action handling continue.
		emailField.setOnEditorActionListener((v, actionId, event) -> {
			if(actionId == EditorInfo.IME_ACTION_DONE) {

				String validationMessage;
				FieldValidationLayout.ValidationState state;
				ValidationResult result = validator.validate(emailRequest);

				validationMessage = getValidationMessage(result, validationMissingEmail, validationInvalidEmail);
				state = validationMessage == null ? FieldValidationLayout.ValidationState.VALID : FieldValidationLayout.ValidationState.INVALID;

				validationEnabled = true;

				emailFieldLayout.showValidation(state, validationMessage);

				emailFieldLayout.clearFocus();

				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(emailFieldLayout.getWindowToken(), 0);
			}
			return false;
		});

		setSubmitEnabled(validator.isValid(emailRequest));

	}

	@Override
	public void onTextChanged(final CharSequence text, final int start, final int count, final int beforeText)
	{
		// The sync runs first so that validation sees the text including this edit.
		syncEmailFromField();

		String validationMessage;
		ValidationResult result = validator.validate(emailRequest);

		validationMessage = getValidationMessage(result, validationMissingEmail, validationInvalidEmail);
		// Submit follows the same null-message rule, e.g. a MISSING result for an emptied field
		// disables it even before validationEnabled is set.
		setSubmitEnabled(validationMessage == null);

		if(validationEnabled) {
			FieldValidationLayout.ValidationState state = validationMessage == null ? FieldValidationLayout.ValidationState.VALID : FieldValidationLayout.ValidationState.INVALID;
			emailFieldLayout.showValidation(state, validationMessage);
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
		// The request is re-synced after the keyboard is hidden so it carries the field's final
		// text, and it is checked with isValid rather than the message mapping. The click is
		// tracked only after a live listener has received the request.
		if(submitButton.equals(v)) {
			// Remove focus from the email field.
			emailFieldLayout.clearFocus();

			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(emailFieldLayout.getWindowToken(), 0);

			syncEmailFromField();

			if (validator.isValid(emailRequest)) {
				if (this.listenerRef == null) {
					return;
				}
				ResetPasswordListener listener = this.listenerRef.get();
				if (listener == null) {
					return;
				}
				listener.submitResetRequest(emailRequest);

				analyticsTracker.trackButtonAction(Category.RESET_PASSWORD, Screen.REQUEST_RESET_PASSWORD, Button2.RESET_PASSWORD_BUTTON, Action.CLICKED);
			}
		}
	}

	private void syncEmailFromField()
	{
		// emailRequest is null here only when onViewCreated returned early for lack of a listener
		// and no email was prefilled.
		if(this.emailRequest == null) {
			return;
		}
		this.emailRequest.emailAddress = emailField.getText().toString();
	}
}
