/*
 * Reads and updates the phoneNumber field of the current user through the user service, exposing
 * it to callers as a user ID string. Each blocking call runs inside a task given to the task
 * runner and reports through a typed promise. An exception or a null response becomes
 * HTTP_CONNECTION_ERROR, 401 becomes HTTP_UNAUTHORIZED, and everything else that is not a success
 * becomes UNKNOWN.
 */
package com.lantalio.connectedcar.data.queries;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.models.data.PhoneNumber;
import com.lantalio.connectedcar.api.models.data.PhoneNumberUpdate;
import com.lantalio.connectedcar.api.service.UserService;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.types.ApiErrorType;

import java.io.IOException;

import retrofit2.Response;

public class DriverIdQuery {

    private final UserService userService;
    private final AsyncRunner taskRunner;

    public DriverIdQuery(RetrofitProvider serviceProvider, AsyncRunner taskRunner) {
        this.taskRunner = taskRunner;
        this.userService = serviceProvider.createService(UserService.class);
    }

    public TypedResultPromise<String, ApiErrorType> getUserId(TypedResultCallback<String, ApiErrorType> callback) {
        return taskRunner.runTypedTask(promise -> {
            Response<PhoneNumberUpdate> response;
            try {
                // The read uses PhoneNumberUpdate as its response type, while the write below
                // sends a PhoneNumber payload.
                response = userService.getUser().execute();
            } catch (IOException | RuntimeException e) {
                promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                return;
            }
            if (response == null) {
                promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                return;
            } else if (response.code() == 401) {
                promise.fail(ApiErrorType.HTTP_UNAUTHORIZED);
                return;
            } else if (response.code() == 200 && response.body() != null && response.body().phoneNumber != null) {
                promise.succeed(response.body().phoneNumber);
                return;
            } else {
                promise.fail(ApiErrorType.UNKNOWN);
            }
        }, callback);
    }

    /**
     * The userId argument is sent as the phoneNumber field; on status 200 the promise succeeds
     * with true.
     */
    public TypedResultPromise<Boolean, ApiErrorType> setUserId(TypedResultCallback<Boolean, ApiErrorType> callback, String userId) {
        return taskRunner.runTypedTask(promise -> {
            PhoneNumber settings = new PhoneNumber();
            settings.phoneNumber = userId;
            Response<Void> response;
            try {
                response = userService.updateUser(settings).execute();
                // The null check sits inside the try so that both ways of getting no response end
                // as the same connection error.
                if (response == null) {
                    promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                    return;
                }
            } catch (IOException | RuntimeException e) {
                promise.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
                return;
            }

            ApiErrorType errorType;
            if (response.code() == 401) {
                errorType = ApiErrorType.HTTP_UNAUTHORIZED;
            } else if (response.code() == 200) {
                promise.succeed(true);
                return;
            } else {
                errorType = ApiErrorType.UNKNOWN;
            }

            promise.fail(errorType);
        }, callback);
    }
}
