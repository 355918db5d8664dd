/*
 * Retrofit callback for bodiless calls that reports to a string-result promise. A 2xx response
 * succeeds with no value. Other responses fail with the code of the first entry in the parsed
 * errors list, or with null when none can be read. Network failures fail with null. The promise
 * comes from setListener, and results that arrive while it is null are dropped.
 */
package com.lantalio.connectedcar.api.authenticationmanager;

import com.lantalio.connectedcar.api.ApiResult;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.models.ApiErrorDetail;
import com.lantalio.connectedcar.api.responses.ErrorsResponse;
import com.lantalio.connectedcar.core.core.ResultPromise;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StrictVoidResponseCallback implements Callback<Void> {

    private final ErrorResponseConverter errorConverter;
    private ResultPromise<String> listener;

    public StrictVoidResponseCallback(ErrorResponseConverter errorConverter) {
        this.errorConverter = errorConverter;
    }

    private void onSuccess() {
        if (listener == null) {
            return;
        }

        listener.succeed();
    }

    private void handleError(Response<Void> response) {
        if (listener == null) {
            return;
        }

        // The converter returns null when no Retrofit instance or error body is available, which
        // ends in fail(null) below.
        ApiResult<ErrorsResponse> aeResult = errorConverter.convert(response, ErrorsResponse.class);
        ErrorsResponse errors = aeResult != null ? aeResult.value : null;
        if (errors != null && errors.getErrors() != null && !errors.getErrors().isEmpty()) {
            // Only the first error's code is passed on; later entries are ignored.
            ApiErrorDetail temp = errors.getErrors().get(0);
            // Get first error.
            listener.fail(temp.code);
            return;
        }

        listener.fail(null);
    }

    public void setListener(ResultPromise<String> listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        if (listener == null) {
            return;
        }

        listener.fail(null);
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Success is decided by status code alone; no body is read.
        if (response.isSuccessful()) {
            onSuccess();
        } else {
            handleError(response);
        }
    }
}
