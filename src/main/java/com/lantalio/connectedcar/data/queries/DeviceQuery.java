package com.lantalio.connectedcar.data.queries;

import android.database.sqlite.SQLiteException;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.api.ApiClient;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.errors.ErrorParser;
import com.lantalio.connectedcar.api.models.ApiError;
import com.lantalio.connectedcar.api.models.dto.DeviceDto;
import com.lantalio.connectedcar.api.responses.DataResponse;
import com.lantalio.connectedcar.api.service.DeviceService;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.coordinators.BadgesEvent;
import com.lantalio.connectedcar.core.core.Callback;
import com.lantalio.connectedcar.core.core.Promise;
import com.lantalio.connectedcar.core.core.Task;
import com.lantalio.connectedcar.core.core.TaskExecutor;
import com.lantalio.connectedcar.core.web.IAuthenticationManager;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.types.QueryError;
import com.lantalio.connectedcar.helpers.query.IncludeQueryBuilder;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class DeviceQuery {

    private final DeviceService service;
    private final TaskExecutor executor;
    private final IncludeQueryBuilder queryBuilder;
    private final AuthenticationManager authManager;
    private final ErrorParser errorParser;

    public DeviceQuery(ApiClient retrofit,
                       AuthenticationManager authManager,
                       ErrorParser errorParser,
                       TaskExecutor executor,
                       IncludeQueryBuilder queryBuilder) {
        this.service = retrofit.create(DeviceService.class);
        this.executor = executor;
        this.authManager = authManager;
        this.errorParser = errorParser;
        this.queryBuilder = queryBuilder;
    }

    public Promise<Device, QueryError> fetchCurrentDevice(Callback<Device, QueryError> callback) {
        Task<Object, Device> task = new Task<Object, Device>() {
            @Override
            public void run(Promise task) {
                IAuthenticationManager.UserIdentifiers identifiers = authManager.getCurrentUserIdentifiers();
                if (identifiers == null || identifiers.deviceId == null) {
                    task.fail(QueryError.UNKNOWN);
                    return;
                }

                Device device = new Select().from(Device.class).where("deviceId = ?", identifiers.deviceId).executeSingle();
                task.complete(device);
            }
        };

        return executor.runTypedTask(task, callback);
    }

    public Promise<Device, QueryError> fetchAndSaveDevice(Callback<Device, QueryError> callback) {
        Task<Object, Device> task = new Task<Object, Device>() {
            @Override
            public void run(Promise task) {
                IAuthenticationManager.UserIdentifiers identifiers = authManager.getCurrentUserIdentifiers();
                if (identifiers == null || identifiers.deviceId == null) {
                    task.fail(QueryError.UNKNOWN);
                    return;
                }

                Response<DataResponse<List<DeviceDto>>> response;
                try {
                    String include = queryBuilder.include("deviceId")
                            .include("lastKnownLocation")
                            .build();

                    response = service.getDevice(identifiers.deviceId, include).execute();
                } catch (IOException | RuntimeException e) {
                    task.fail(QueryError.HTTP_CONNECTION_ERROR);
                    return;
                }


                if (response == null ||
                        response.body() == null ||
                        response.body().data == null ||
                        response.body().data.isEmpty()) {
                    ApiError error = errorParser.convert(response, ApiError.class);
                    task.fail(QueryError.fromApiError(error));
                    return;
                }

                Device device = Device.parseDto(response.body().data.get(0));
                if (device == null) {
                    task.fail(QueryError.UNKNOWN);
                    return;
                }

                ActiveAndroid.beginTransaction();

                try {
                    if (-1 == device.saveWithChildren()) {
                        task.fail(QueryError.UNKNOWN);
                        return;
                    }
                    ActiveAndroid.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    task.fail(QueryError.UNKNOWN);
                    return;
                } finally {
                    ActiveAndroid.endTransaction();
                }

                BadgesCoordinator.getInstance().evaluateEvent(new BadgesEvent.DeviceDataUpdated(device));
                task.complete(device);
            }
        };

        return executor.runTypedTask(task, callback);
    }
}
