/*
 * Reads and writes the SMS alert consent flag through a Retrofit service, running each blocking
 * call inside a task given to the task runner and reporting through a typed promise. Both methods
 * handle failures the same way: an I/O or runtime exception or a null response becomes
 * HTTP_CONNECTION_ERROR, status 401 becomes HTTP_UNAUTHORIZED, and any other unexpected outcome
 * becomes UNKNOWN, so callers only ever see ApiErrorType values.
 */
package com.lantalio.connectedcar.data.queries;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.models.data.SmsAlertSettings;
import com.lantalio.connectedcar.api.service.SmsAlertsService;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.types.ApiErrorType;

import java.io.IOException;

import retrofit2.Response;

public class ConsentQuery {
    private final SmsAlertsService consentService;
    private final AsyncRunner taskRunner;

    public ConsentQuery(RetrofitProvider serviceProvider, AsyncRunner taskRunner) {
        this.taskRunner = taskRunner;
        // The service proxy is created once per instance and shared by both methods.
        this.consentService = serviceProvider.createService(SmsAlertsService.class);
    }

    public TypedResultPromise<Boolean, ApiErrorType> getConsent(TypedResultCallback<Boolean, ApiErrorType> callback) {
        return taskRunner.runTypedTask(promise -> {
            Response<SmsAlertSettings> response;
            try {
                // execute() is the synchronous Retrofit call, so the request runs within the task
                // body handed to runTypedTask.
                response = consentService.getSmsAlerts().execute();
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
            } else if (response.code() == 200 && response.body() != null) {
                promise.succeed(response.body().smsAlertsEnabled);
                return;
            } else {
                promise.fail(ApiErrorType.UNKNOWN);
            }
        }, callback);
    }

    /**
     * Sends the new flag and succeeds with true on status 200; the callback comes first and the
     * flag second.
     */
    public TypedResultPromise<Boolean, ApiErrorType> setConsent(TypedResultCallback<Boolean, ApiErrorType> callback, boolean newConsentValue) {
        return taskRunner.runTypedTask(promise -> {
            SmsAlertSettings settings = new SmsAlertSettings();
            settings.smsAlertsEnabled = newConsentValue;
            Response<Void> response;
            try {
                response = consentService.updateSmsAlerts(settings).execute();
                // The null check sits inside the try so that every failure before a status is
                // known ends as the same connection error before response is read below.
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
