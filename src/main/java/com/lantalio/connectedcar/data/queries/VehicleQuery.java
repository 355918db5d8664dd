package com.lantalio.connectedcar.data.queries;

import com.lantalio.connectedcar.api.ApiClient;
import com.lantalio.connectedcar.api.errors.ErrorParser;
import com.lantalio.connectedcar.api.models.ApiError;
import com.lantalio.connectedcar.api.models.dto.VehicleStatusDto;
import com.lantalio.connectedcar.api.service.VehicleService;
import com.lantalio.connectedcar.core.core.Callback;
import com.lantalio.connectedcar.core.core.Promise;
import com.lantalio.connectedcar.core.core.Task;
import com.lantalio.connectedcar.core.core.TaskExecutor;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.types.QueryError;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class VehicleQuery {

    private final VehicleService service;
    private final TaskExecutor executor;
    private final ErrorParser errorParser;

    public VehicleQuery(ApiClient retrofit,
                        ErrorParser errorParser,
                        TaskExecutor executor) {
        this.executor = executor;
        this.service = retrofit.create(VehicleService.class);
        this.errorParser = errorParser;
    }

    public Promise<Vehicle, QueryError> fetchVehicle(Callback<Vehicle, QueryError> callback) {
        Task<Object, Vehicle> task = new Task<Object, Vehicle>() {
            @Override
            public void run(Promise task) {
                if (Session.getCurrentSession() == null ||
                        Session.getCurrentSession().getVehicleId() == null) {
                    task.fail(QueryError.UNKNOWN);
                    return;
                }

                Vehicle vehicle = Vehicle.getVehicleForId(Session.getCurrentSession().getVehicleId());

                VehicleStatusDto status;
                Response<VehicleStatusDto> response;
                try {
                    response = service.getStatus().execute();
                } catch (IOException | RuntimeException e) {
                    task.fail(QueryError.HTTP_CONNECTION_ERROR);
                    return;
                }

                if(response == null) {
                    task.fail(QueryError.HTTP_CONNECTION_ERROR);
                }

                if (response.code() != 200 && response.body() == null) {
                    ApiError error = errorParser.convert(response, ApiError.class);
                    task.fail(QueryError.fromApiError(error));
                }

                status = response.body();

                if (vehicle == null) {
                    task.fail(QueryError.UNKNOWN);
                }

                if (task.isDone()) {
                    return;
                }

                if (status != null) {
                    if (status.productStatus != null) {
                        vehicle.isConnected = "OK".equals(status.productStatus);
                    }

                    if (status.vehicleStatus != null) {
                        List<String> vehicleStatusList = Arrays.asList(status.vehicleStatus);
                        vehicle.isDriving = vehicleStatusList.contains("isDriving");
                    }
                }

                vehicle.save();

                task.complete(vehicle);
            }
        };

        return executor.runTypedTask(task, callback);
    }
}
