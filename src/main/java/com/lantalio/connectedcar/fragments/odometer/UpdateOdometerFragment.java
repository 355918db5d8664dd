/*
 * Lets the user type a new odometer reading of up to six digits and sends it as the vehicle's seed
 * value. The field and submit button start disabled. Observing the current vehicle enables them
 * and prefills the field from the value passed in, and the text watcher keeps submit in step with
 * the field. Submitting posts an unsent change event, converts the typed kilometres to metres,
 * stamps the vehicle and sends the update. The result posts a second event, and the vehicle is
 * saved locally only when the server reports success.
 */
package com.lantalio.connectedcar.fragments.odometer;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.OdometerChangedEvent;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;

public class UpdateOdometerFragment extends AbstractRootFragment implements TextWatcher {

    protected VehicleRepository vehicleQuery;
    protected UnitConverter odometerConverter;
    protected EventBus eventBus;

    @BindView(R.id.update_odometer_field) protected EditText odometerField;
    @BindView(R.id.update_odometer_message) protected TextView odometerText;
    @BindView(R.id.update_odometer_submit_button) protected Button submitButton;
    protected Vehicle vehicle;

    public static UpdateOdometerFragment newInstance(Integer editOdometerValue) {
        UpdateOdometerFragment fragment = new UpdateOdometerFragment();
        Bundle args = new Bundle();
        // The value is stored unconverted and read back in onViewCreated under the same key.
        // populateOdometer treats it as metres.
        args.putInt("ARGUMENT_EDIT_ODOMETER_VALUE", editOdometerValue);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both controls stay disabled until the vehicle callback succeeds. LengthFilter(6) caps input
     * at six characters, matching the six-digit figure in the dialog. This fragment is its own
     * text watcher.
     */
    private void configureField() {
        odometerField.setEnabled(false);
        submitButton.setEnabled(false);
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        odometerField.setFilters(filters);
        odometerField.addTextChangedListener(this);
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_odometer, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume, even while the field is still disabled.
        odometerField.requestFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureField();
        // getInt returns 0 when the key is absent, so the field is prefilled with 0 in that case.
        final Integer odometerValue = getArguments().getInt("ARGUMENT_EDIT_ODOMETER_VALUE");

        TypedResultCallback<Vehicle, ApiErrorType> callback = new TypedResultCallback<Vehicle, ApiErrorType>() {
            @Override
            public void handleFailure(ApiErrorType error, TypedResultPromise promise) {
                // On failure the field is emptied and both controls are disabled, so nothing can
                // be submitted without a loaded vehicle.
                odometerField.setText(null);
                odometerField.setEnabled(false);
                submitButton.setEnabled(false);
            }

            @Override
            public void handleSuccess(Vehicle result, TypedResultPromise promise) {
                vehicle = result;
                if (vehicle.odometer != null || vehicle.seedOdometer != null) {
                    populateOdometer(odometerValue);
                } else {
                    odometerText.setText(getString(R.string.add_odometer_item_title));
                    odometerField.setText(null);
                }
                odometerField.setEnabled(true);
                submitButton.setEnabled(odometerField.getText() != null && !odometerField.getText().toString().isEmpty());
            }
        };
        vehicleQuery.observeCurrentVehicle(callback);
    }

    void populateOdometer(Integer odom) {
        odometerText.setText(getString(R.string.update_odometer_item_title));
        // Same conversion as the dialog: round, then subtract one million above 999999, so 1000500
        // becomes 500. %d gives no zero padding, so the field holds a plain editable number.
        int odometerReading = (int) Math.round(odometerConverter.metersToKilometres(Double.valueOf((double) odom)).doubleValue());
        odometerReading = odometerReading > 999999 ? odometerReading - 1000000 : odometerReading;
        odometerField.setText(String.format("%d", odometerReading));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Submit tracks only whether the field is empty. The other two watcher methods are not
        // used.
        submitButton.setEnabled(!s.toString().isEmpty());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // empty
    }

    @OnClick(R.id.update_odometer_submit_button)
    protected void onSubmitButtonClicked() {
        // The length filter caps the text at six characters, so a six-digit entry stays far below
        // the int range.
        if (odometerField.getText().toString().isEmpty()) return;

        final int odometerReading = Integer.parseInt(odometerField.getText().toString());
        odometerField.clearFocus();
        // This first event has both flags false, so the dialog's handler ignores it, since that
        // handler needs the reading both sent and updated.
        eventBus.post(new OdometerChangedEvent(odometerReading, null, false, false));

        // The vehicle is changed in memory before the server answers. seedOdometer holds metres,
        // while the typed value is kilometres.
        final int odometerMeters = odometerConverter.kilometresToMetres(odometerReading).intValue();
        vehicle.seedOdometer = odometerMeters;
        vehicle.seedOdometerTimestamp = DateTime.now(DateTimeZone.UTC).toDate();

        vehicleQuery.sendVehicleUpdate(new TypedResultCallback<Boolean, ApiErrorType>() {
            @Override
            public void handleSuccess(Boolean result, TypedResultPromise promise) {
                // The vehicle is saved only when the server returns true. The event carries metres
                // and the new timestamp, with result as the updated flag, so the dialog redraws
                // only on true.
                if (result) {
                    /* update worked */
                    vehicle.save();
                }

                eventBus.post(new OdometerChangedEvent(odometerMeters, vehicle.seedOdometerTimestamp, true, result));
            }

            @Override
            public void handleFailure(ApiErrorType error, TypedResultPromise promise) {
                // This failure event is marked sent but not updated, so the dialog ignores it. Its
                // reading is the typed value, not the converted metres.
                eventBus.post(new OdometerChangedEvent(odometerReading, null, true, false));
            }
        }, vehicle, false);
    }
}
