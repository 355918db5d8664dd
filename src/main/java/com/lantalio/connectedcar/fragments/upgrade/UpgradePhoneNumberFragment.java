/*
 * Lets the user enter a mobile number, checks it as they type and, on submit, asks
 * phoneNumberQuery whether the number is accepted. The PhoneNumberValidator's text watcher calls
 * back into updateValidation, which sets both the field layout's error state and whether the
 * submit button is enabled. On submit the cleaned number goes to eventBus.post twice as an
 * FnolNumberChangedEvent: once as pending, then with the query outcome. Only an accepted number is
 * written to settings. Settings must be set before the view is created, and the listener, query
 * and event bus before a submit, since none of them is null-checked.
 */
package com.lantalio.connectedcar.fragments.upgrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.queries.DriverIdQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.data.validators.PhoneNumberValidator;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FnolNumberChangedEvent;
import com.lantalio.connectedcar.views.FieldValidationLayout;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;

public class UpgradePhoneNumberFragment extends AbstractRootFragment {
    @BindView(R.id.upgrade_number_container) protected FieldValidationLayout numberFieldValidator;
    @BindView(R.id.upgrade_number_field) protected EditText numberField;
    @BindView(R.id.upgrade_number_submit_button) protected Button submitButton;

    protected DriverIdQuery phoneNumberQuery;
    protected Settings settings;
    protected EventBus eventBus;

    /**
     * Overrides the state callback so each change the validator's text watcher reports also
     * refreshes the field's error display and the submit button.
     */
    protected PhoneNumberValidator phoneNumberValidator = new PhoneNumberValidator() {
        @Override
        public void onValidationStateChanged(final boolean valid) {
            super.onValidationStateChanged(valid);
            updateValidation(valid);
        }
    };

    /**
     * Holds the stored or last submitted number; the query callbacks use the number captured at
     * submit time, not this field.
     */
    protected String phoneNumber;

    /**
     * Only newInstance assigns this, and it is not put in the arguments bundle, so it exists only
     * on the instance newInstance returned.
     */
    private UpgradePhoneNumberListener listener;
    public interface UpgradePhoneNumberListener {
        void startListeningForPhoneUpdates();
    }
    /**
     * Use this factory rather than the constructor, because it is the only place the listener is
     * set.
     */
    public static UpgradePhoneNumberFragment newInstance(final UpgradePhoneNumberListener listener) {
        UpgradePhoneNumberFragment fragment = new UpgradePhoneNumberFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    protected void inject(final ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upgrade_phone_number, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume, not only the first, so the field is ready for typing
        // whenever the screen comes back.
        numberField.requestFocus();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watcher is attached before resetNumberField fills in the text, so it sees the stored
        // number being set.
        addNumberWatcher();
        resetNumberField();
        // Enabled here even if the stored number failed validation; the check in
        // onSubmitButtonClicked is what stops an invalid number.
        submitButton.setEnabled(true);
    }

    @OnClick(R.id.upgrade_clear_button)
    protected void clearTextField() {
        // Setting null empties the field, and the validator's watcher sees that change too.
        numberField.setText(null);
        numberField.requestFocus();
    }

    @OnClick(R.id.upgrade_number_submit_button)
    protected void onSubmitButtonClicked() {
        // Re-checks the current text directly instead of relying on the last watcher state, and
        // refreshes the error display and button as a side effect.
        if (!isNumberValid()) {
            return;
        }
        listener.startListeningForPhoneUpdates();
        // The processed form, not the raw text, is the one announced, stored and sent to the
        // query.
        final String number = PhoneNumberValidator.processPhoneNumber(numberField.getText()
                .toString());
        numberField.clearFocus();

        // Announce the pending change; the final result is posted once the query completes
        eventBus.post(new FnolNumberChangedEvent(number, false, false));
        phoneNumber = number;
        // setUserId receives both the callback and the number; on success the Boolean says whether
        // the number is accepted.
        phoneNumberQuery.setUserId(new TypedResultCallback<Boolean, ApiErrorType>() {
            @Override
            public void handleSuccess(final Boolean isWhitelisted, final TypedResultPromise promise) {
                // Only an accepted number is saved, together with an update time; a rejected one
                // leaves settings untouched, but the final event is still sent.
                if (isWhitelisted) {
                    settings.setFnolNumber(number);
                    settings.setFnolNumberUpdateTime(new DateTime(DateTimeZone.UTC));
                }
                eventBus.post(new FnolNumberChangedEvent(number, true, isWhitelisted));
            }

            @Override
            public void handleFailure(final ApiErrorType error, final TypedResultPromise promise) {
                eventBus.post(new FnolNumberChangedEvent(number, true, false));
            }
        }, phoneNumber);

    }

    private void addNumberWatcher() {
        numberField.addTextChangedListener(phoneNumberValidator.getTextWatcher());
    }

    private void resetNumberField() {
        // clearTextField runs first so focus moves to the field, then the stored number, which may
        // be null, replaces the empty text.
        clearTextField();
        phoneNumber = settings.getFnolNumber();
        numberField.setText(phoneNumber);
        numberField.setEnabled(true);
    }

    /**
     * Passing null makes updateValidation read and test the field text itself instead of using a
     * state from the validator.
     */
    private boolean isNumberValid() {
        Boolean validInput = null;
        return updateValidation(validInput);
    }

    /**
     * Returns the validity it settled on. For example, a false from the watcher skips reading the
     * text, shows INVALID, disables the button and returns false.
     */
    boolean updateValidation(final Boolean validInput) {
        boolean valid;
        if (validInput == null) {
            String number = numberField.getText().toString();
            valid = phoneNumberValidator.isValid(number);
        } else {
            valid = validInput;
        }

        final FieldValidationLayout.ValidationState
            state = valid ? FieldValidationLayout.ValidationState.DEFAULT : FieldValidationLayout.ValidationState.INVALID;
        // The message is passed even in the DEFAULT state; what each state shows is up to
        // FieldValidationLayout.
        numberFieldValidator.showValidation(state, getString(R.string.enter_valid_mobile_phone_number));
        submitButton.setEnabled(valid);
        return valid;

    }


}
