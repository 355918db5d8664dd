/*
 * Lets the user view and change a stored phone number, checking it as they type and sending it to
 * fnolQuery. onViewCreated attaches numberValidator's watcher, loads the number from settings and
 * posts a main-thread task that refills the field. numberValidator feeds each state change into
 * updateValidation, which drives the error display and the submit button. On submit, a valid
 * number is formatted, reported on eventBus before and after the request, and written back to
 * settings with a timestamp only if the query returns true.
 */
package com.lantalio.connectedcar.fragments.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;

public class FnolFragment extends AbstractRootFragment {

    //region Lifecycle

    public static FnolFragment newInstance() {

        return new FnolFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_fnol_number, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The watcher is attached before the field is filled, so the text that scheduleFillNumber
        // sets also passes through numberValidator.
        bindNumberWatcher();

        fnolNumber = settings.getFnolNumber();
        scheduleFillNumber();
        // Submit starts enabled before any validation has run; the first result from
        // numberValidator or a click can turn it off.
        submitButton.setEnabled(true);
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {

        injector.inject(this);
    }

    //endregion

    //region View and Bind Methods

    @OnClick(R.id.fnol_number_submit_button)
    protected void onSubmitButtonClicked() {

        // updateValidation(null) re-reads the field, so a click on text that fails the check only
        // shows the error and sends nothing.
        if(isNumberValid()) {

            final String formattedNumber = PhoneNumberValidator.processPhoneNumber(numberField.getText().toString());

            numberField.clearFocus();

            // The event's second and third arguments are false before the request; a callback
            // below sends another event with true and the outcome.
            eventBus.post(new FnolNumberChangedEvent(formattedNumber, false,false));
            fnolNumber = formattedNumber;

            // The callbacks use the local formatted number of this request, not the fnolNumber
            // field.
            fnolQuery.setUserId(new TypedResultCallback<Boolean, ApiErrorType>() {

                @Override
                public void handleSuccess(Boolean result, TypedResultPromise promise) {

                    if( result ) {

                        // Settings change only when the query reports true; a false result or a
                        // failure leaves the stored number as it was.
                        settings.setFnolNumber(formattedNumber);
                        settings.setFnolNumberTimestamp(new DateTime(DateTimeZone.UTC));
                    }

                    eventBus.post(new FnolNumberChangedEvent(formattedNumber, true, result));
                }

                @Override
                public void handleFailure(ApiErrorType error, TypedResultPromise promise) {

                    eventBus.post(new FnolNumberChangedEvent(formattedNumber, true, false));
                }
            }, this.fnolNumber);
        }
    }

    @OnClick(R.id.fnol_clear_button)
    protected void clearTextField() {

        numberField.setText(null);
        numberField.requestFocus();
    }

    @BindView(R.id.fnol_number_field) protected EditText numberField;

    @BindView(R.id.fnol_number_container) protected FieldValidationLayout numberFieldValidator;

    @BindView(R.id.fnol_number_submit_button) protected Button submitButton;

    //endregion

    //region Class Behaviors

    private void bindNumberWatcher() { numberField.addTextChangedListener(numberValidator.getTextWatcher()); }

    private void scheduleFillNumber() {

        // Posting to the main looper makes the refill run after onViewCreated returns, not inside
        // it.
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {

            @Override
            public void run() {

                clearTextField();

                // settings is read again here, so the field shows whatever is stored when the task
                // runs.
                fnolNumber = settings.getFnolNumber();
                numberField.setText(fnolNumber);
                numberField.requestFocus();
            }
        });
    }

    private boolean isNumberValid() {

        return updateValidation(null);
    }

    /**
     * Null means validate the current field text; true or false from numberValidator's callback is
     * applied without re-reading. For example, false shows INVALID with the wrong-format message,
     * disables submit and returns false.
     */
    boolean updateValidation(Boolean valid) {

        if(valid == null) {
            String text = numberField.getText().toString();

            valid = numberValidator.isValid(text);
        }

        FieldValidationLayout.ValidationState validationState = valid ?
                FieldValidationLayout.ValidationState.DEFAULT :
                FieldValidationLayout.ValidationState.INVALID;

        numberFieldValidator.showValidation(validationState, this.getString(R.string.fnol_wrong_format_message));

        submitButton.setEnabled(valid);

        return valid;
    }

    //endregion

    //region Dependency Injection

    @Inject protected EventBus eventBus;

    @Inject protected DriverIdQuery fnolQuery;

    @Inject protected Settings settings;

    //endregion

    //region Fields

    protected PhoneNumberValidator numberValidator = new PhoneNumberValidator() {

        // Overridden so every validation change from the text watcher reaches the error display
        // and the submit button through updateValidation.
        @Override
        public void onValidationStateChanged(boolean valid) {

            super.onValidationStateChanged(valid);

            updateValidation(valid);
        }
    };

    /**
     * Holds the number last loaded from settings or submitted.
     */
    protected String fnolNumber;

    //endregion
}
