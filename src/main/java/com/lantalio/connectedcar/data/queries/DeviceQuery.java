/*
 * Reads and refreshes the current user's device record. Both methods run their work on the
 * AsyncRunner and first require the authentication manager to report a device id, failing with
 * UNKNOWN otherwise. fetchCurrentDevice only looks the device up in the local database, while
 * fetchAndSaveDevice fetches it from the server with deviceId and lastKnownLocation included,
 * converts the first returned item, saves it with its children in a transaction and then raises a
 * DeviceDataUpdated badge event before succeeding.
 */
package com.lantalio.connectedcar.data.queries;

import android.database.sqlite.SQLiteException;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.models.ApiError;
import com.lantalio.connectedcar.api.models.data.Device2;
import com.lantalio.connectedcar.api.responses.DataResponse;
import com.lantalio.connectedcar.api.service.DeviceService;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.coordinators.BadgesEvent;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.core.TypedResultTask;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.web.IAuthenticationManager;
import com.lantalio.connectedcar.data.models.Device;
import com.lantalio.connectedcar.data.types.ApiErrorType;
import com.lantalio.connectedcar.helpers.network.QueryBuilder;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class DeviceQuery {

    private final DeviceService service;
    private final AsyncRunner executor;
    private final QueryBuilder queryBuilder;
    private final AuthenticationManager authManager;
    private final ErrorResponseConverter errorParser;

    public DeviceQuery(RetrofitProvider retrofit,
                       AuthenticationManager authManager,
                       ErrorResponseConverter errorParser,
                       AsyncRunner executor,
                       QueryBuilder queryBuilder) {
        this.service = retrofit.createService(DeviceService.class);
        this.executor = executor;
        this.authManager = authManager;
        this.errorParser = errorParser;
        this.queryBuilder = queryBuilder;
    }

    public TypedResultPromise<Device, ApiErrorType> fetchCurrentDevice(TypedResultCallback<Device, ApiErrorType> callback) {
        TypedResultTask<Device, ApiErrorType> task = new TypedResultTask<Device, ApiErrorType>() {
            @Override
            public void run(TypedResultPromise task) {
                IAuthenticationManager.UserIdentifiers identifiers = authManager.getCurrentUserIdentifiers();
                if (identifiers == null || identifiers.deviceId == null) {
                    task.fail(ApiErrorType.UNKNOWN);
                    return;
                }

                // Local lookup only; whatever the query returns, including no row, is passed to
                // succeed since no check follows.
                Device device = new Select().from(Device.class).where("deviceId = ?", identifiers.deviceId).executeSingle();
                task.succeed(device);
            }
        };

        return executor.runTypedTask(task, callback);
    }

    public TypedResultPromise<Device, ApiErrorType> fetchAndSaveDevice(TypedResultCallback<Device, ApiErrorType> callback) {
        TypedResultTask<Device, ApiErrorType> task = new TypedResultTask<Device, ApiErrorType>() {
            @Override
            public void run(TypedResultPromise task) {
                IAuthenticationManager.UserIdentifiers identifiers = authManager.getCurrentUserIdentifiers();
                if (identifiers == null || identifiers.deviceId == null) {
                    task.fail(ApiErrorType.UNKNOWN);
                    return;
                }

                Response<DataResponse<List<Device2>>> response;
                try {
                    // Asks the server to include the deviceId and lastKnownLocation fields; the
                    // built map is sent as query parameters with getDevice.
                    Map<String, String> include = queryBuilder.include("deviceId")
                            .include("lastKnownLocation")
                            .build();

                    response = service.getDevice(identifiers.deviceId, include).execute();
                } catch (IOException | RuntimeException e) {
                    task.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                    return;
                }


                if (response == null ||
                        response.body() == null ||
                        response.body().data == null ||
                        response.body().data.isEmpty()) {
                    // An empty data list is treated like an error response: the body is converted
                    // to an ApiError and mapped to an ApiErrorType.
                    task.fail(ApiErrorType.fromResponse(errorParser.convert(response, ApiError.class)));
                    return;
                }

                // Only the first device in the list is used; parseDto returning null means that
                // item could not be converted.
                Device device = Device.parseDto(response.body().data.get(0));
                if (device == null) {
                    task.fail(ApiErrorType.UNKNOWN);
                    return;
                }

                ActiveAndroid.beginTransaction();

                try {
                    // saveWithChildren returning -1 signals a failed save; returning before
                    // setTransactionSuccessful lets the finally block end the transaction without
                    // committing, so no partial device or child rows remain.
                    if (-1 == device.saveWithChildren()) {
                        task.fail(ApiErrorType.UNKNOWN);
                        return;
                    }
                    ActiveAndroid.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    task.fail(ApiErrorType.UNKNOWN);
                    return;
                } finally {
                    ActiveAndroid.endTransaction();
                }

                // The badge event is raised only after the transaction has committed and only for
                // a successful save, and it carries the parsed device.
                BadgesCoordinator.getInstance().evaluateEvent(new BadgesEvent.DeviceDataUpdated(device));
                task.succeed(device);
            }
        };

        return executor.runTypedTask(task, callback);
    }
}
