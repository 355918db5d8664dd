/*
 * Lets the user rename the current vehicle. onViewCreated disables the name field and submit
 * button, caps input at 16 characters, then observes the current vehicle through vehicleQuery. A
 * delivered vehicle fills in the name and enables the controls; a failure empties and disables
 * them. Submit sets the typed name on that vehicle, sends it with sendVehicleUpdate and reports
 * progress on eventBus, saving the vehicle locally only when the update returns true.
 */
package com.lantalio.connectedcar.fragments.settings;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.VehicleNameChangedEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NameMyCarFragment extends AbstractRootFragment {

    //region Lifecycle

    public static NameMyCarFragment newInstance(){ return new NameMyCarFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_name_my_car, container, false);
    }

    @Override
    public void onResume() {

        super.onResume();

        // Focus is requested every time the fragment resumes, not only when the view is first
        // created.
        carNameField.requestFocus();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        this.configureViews();
        this.vehicleQuery.observeCurrentVehicle(new TypedResultCallback<Vehicle, ApiErrorType>() {

            @Override
            public void handleSuccess(Vehicle result, TypedResultPromise promise) {

                // The received vehicle is kept so that onSubmitButtonClicked changes and sends
                // this same object.
                vehicle = result;

                carNameField.setText(vehicle.name);
                carNameField.setEnabled(true);
                submitButton.setEnabled(true);
            }

            @Override
            public void handleFailure(ApiErrorType error, TypedResultPromise promise) {

                // Submit is disabled here, so a click cannot reach onSubmitButtonClicked after a
                // failed load.
                carNameField.setText(null);
                carNameField.setEnabled(false);
                submitButton.setEnabled(false);
            }
        });
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {

        injector.inject(this);
    }

    //endregion

    //region View and Bind Actions

    @OnClick(R.id.change_car_name_submit_button)
    protected void onSubmitButtonClicked() {

        final String carName = carNameField.getText().toString();

        carNameField.clearFocus();

        // The event goes out with false, false before the request, and again from a callback with
        // true and the outcome.
        eventBus.post(new VehicleNameChangedEvent(carName, false,false));
        // The name is set on vehicle before sending so the update carries it, and it stays set
        // whatever the outcome.
        vehicle.name = carName;

        vehicleQuery.sendVehicleUpdate(new TypedResultCallback<Boolean, ApiErrorType>() {

            @Override
            public void handleSuccess(Boolean result, TypedResultPromise promise) {

                if(result) {

                    // vehicle.save() runs only when the update reports true.
                    vehicle.save();
                }

                eventBus.post(new VehicleNameChangedEvent(carName, true, result));
            }

            @Override
            public void handleFailure(ApiErrorType error, TypedResultPromise promise) {

                eventBus.post(new VehicleNameChangedEvent(carName, true, false));
            }
        }, vehicle, true);
    }

    //endregion

    //region Dependency Injection
    @Inject protected VehicleRepository vehicleQuery;
    @Inject protected EventBus eventBus;
    //endregion

    //region Fields

    protected Vehicle vehicle;

    //endregion

    //region Views

    @BindView(R.id.change_car_name_field)
    protected EditText carNameField;

    @BindView(R.id.change_car_name_submit_button)
    protected Button submitButton;

    //endregion

    //region Helpers

    private void configureViews() {

        carNameField.setEnabled(false);
        submitButton.setEnabled(false);

        // LengthFilter also applies to setText, so a 20-character stored name shows as its first
        // 16 characters, and typing stops at 16.
        InputFilter[] inputFilters = new InputFilter[] {new InputFilter.LengthFilter(16)};

        carNameField.setFilters(inputFilters);
    }
    //endregion

}
