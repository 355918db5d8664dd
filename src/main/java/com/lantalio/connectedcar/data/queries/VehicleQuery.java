/*
 * Refreshes the current vehicle's connection and driving flags from the server's product status
 * and stores them. fetchVehicle needs a session with a vehicle id and a locally stored vehicle for
 * it, calls getStatus, records any failure on the task, and only when the task is still open
 * updates the vehicle, merges a cached fuel level into it and saves it under the Vehicle class
 * lock.
 */
package com.lantalio.connectedcar.data.queries;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.models.ApiError;
import com.lantalio.connectedcar.api.models.data.ProductStatus;
import com.lantalio.connectedcar.api.service.StatusService;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.core.TypedResultTask;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.types.ApiErrorType;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class VehicleQuery {

    private final StatusService service;
    private final AsyncRunner executor;
    private final ErrorResponseConverter errorParser;

    public VehicleQuery(RetrofitProvider retrofit,
                        ErrorResponseConverter errorParser,
                        AsyncRunner executor) {
        this.executor = executor;
        this.service = retrofit.createService(StatusService.class);
        this.errorParser = errorParser;
    }

    public TypedResultPromise<Vehicle, ApiErrorType> fetchVehicle(TypedResultCallback<Vehicle, ApiErrorType> callback) {
        TypedResultTask<Vehicle, ApiErrorType> task = new TypedResultTask<Vehicle, ApiErrorType>() {
            @Override
            public void run(TypedResultPromise task) {
                if (Session.getCurrentSession() == null ||
                        Session.getCurrentSession().getVehicleId() == null) {
                    task.fail(ApiErrorType.UNKNOWN);
                    return;
                }

                // The local vehicle is loaded before the network call, but its absence is only
                // reported once the status request has finished.
                Vehicle vehicle = Vehicle.getVehicleForId(Session.getCurrentSession().getVehicleId());

                ProductStatus status;
                Response<ProductStatus> response;
                try {
                    response = service.getStatus().execute();
                } catch (IOException | RuntimeException e) {
                    task.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                    return;
                }

                if(response == null) {
                    task.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                }

                // As in the other queries, only a non-200 response without a body is mapped
                // through the error converter.
                if (response.code() != 200 && response.body() == null) {
                    task.fail(ApiErrorType.fromResponse(errorParser.convert(response, ApiError.class)));
                }

                status = response.body();

                if (vehicle == null) {
                    task.fail(ApiErrorType.UNKNOWN);
                }

                // Each failure branch above only marks the task; this single check returns when
                // any of them fired, so no update or save happens after a failure.
                if (task.isCompleted()) {
                    return;
                }

                if (status != null) {
                    if (status.productStatus != null) {
                        // isConnected becomes true only for a productStatus of exactly OK; when
                        // the field is absent the stored flag is left unchanged.
                        vehicle.isConnected = "OK".equals(status.productStatus);
                    }

                    if (status.vehicleStatus != null) {
                        List<String> vehicleStatusList = Arrays.asList(status.vehicleStatus);
                        // isDriving is true when the status values contain isDriving and false
                        // otherwise; when vehicleStatus is absent the stored flag is left
                        // unchanged.
                        vehicle.isDriving = vehicleStatusList.contains("isDriving");
                    }
                }

                // the fuel level may have been stored while the status was fetched
                synchronized (Vehicle.class) {
                    // Holding the Vehicle.class lock makes the import and the save one step with
                    // respect to any other code that locks on Vehicle.class.
                    Vehicle.importCachedFuelLevelIfAvailableInto(vehicle);
                    vehicle.save();
                }

                task.succeed(vehicle);
            }
        };

        return executor.runTypedTask(task, callback);
    }
}
