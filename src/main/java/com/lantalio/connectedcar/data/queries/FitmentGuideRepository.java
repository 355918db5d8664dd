/*
 * Fetches a vehicle fitment guide from the remote fitment service and reports the outcome through
 * a typed promise. getFitmentGuide hands a task to the AsyncRunner, which passes a promise into
 * fetchFitmentGuide. That method checks its inputs, makes the HTTP call synchronously, maps
 * transport and HTTP failures to ApiErrorType values, and turns the response body into a
 * FitmentGuide before succeeding the promise.
 */
package com.lantalio.connectedcar.data.queries;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.models.ApiErrorDetail;
import com.lantalio.connectedcar.api.models.data.VehicleInstallInfo;
import com.lantalio.connectedcar.api.service.FitmentService;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.FitmentGuide;
import com.lantalio.connectedcar.data.types.ApiErrorType;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Response;

public class FitmentGuideRepository {
    private final FitmentService fitmentGuideApi;
    private final ErrorResponseConverter errorParser;
    private final AsyncRunner scheduler;

    public FitmentGuideRepository(RetrofitProvider retrofitProviderProvider, ErrorResponseConverter errorParser, AsyncRunner scheduler) {
        this.scheduler = scheduler;
        this.fitmentGuideApi = retrofitProviderProvider.createService(FitmentService.class);
        this.errorParser = errorParser;
    }

    private void fetchFitmentGuide(String make, String model, String year, TypedResultPromise<FitmentGuide, ApiErrorType> result, String carType) {
        if(make == null || model == null || year == null) {
            result.fail(ApiErrorType.UNKNOWN);
            return;
        }

        // Integer.valueOf throws NumberFormatException for a non-numeric year such as "20x1", and
        // this method does not catch it.
        int intYear = Integer.valueOf(year);

        // Download latest fitment guide from server
        Response<VehicleInstallInfo> fitmentGuideResponse;

        try {
            // execute() blocks the calling thread, which is why this runs inside the scheduler
            // task; any IOException or RuntimeException is reported as a connection error.
            fitmentGuideResponse = fitmentGuideApi.getFitment(make, model, year, carType).execute();
        } catch (IOException | RuntimeException ignored) {
            // Could not connect to API
            result.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
            return;
        }

        if (fitmentGuideResponse == null) {
            result.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
            return;
        }

        // Only a non-200 response with no body is treated as an API error; a non-200 that has a
        // body, or a 200 with a null body, goes on to the conversion below.
        if (fitmentGuideResponse.code() != HttpURLConnection.HTTP_OK && fitmentGuideResponse.body() == null) {
            // Work out why the guide download failed
            result.fail(ApiErrorType.fromResponse(errorParser.convert(fitmentGuideResponse, ApiErrorDetail.class)));
            return;
        }

        // The year reaches the model as an int, so "2019" becomes 2019; a null conversion result
        // fails the promise with UNKNOWN.
        FitmentGuide fitmentGuide = FitmentGuide.fromDtoFitmentGuide(make, model, intYear, fitmentGuideResponse.body());
        if (fitmentGuide == null) {
            result.fail(ApiErrorType.UNKNOWN);
            return;
        }

        // Cancellation is only checked on success; failures above are always reported
        if (result.isCancelled()) {
            return;
        }

        result.succeed(fitmentGuide);
    }

    public TypedResultPromise<FitmentGuide, ApiErrorType> getFitmentGuide(
            TypedResultCallback<FitmentGuide, ApiErrorType> userCallback,
            String make,
            String model,
            String year,
            String carType) {
        // runTypedTask gets the lambda and userCallback and returns a promise; the lambda passes
        // that promise to fetchFitmentGuide with the captured arguments, with carType moved to the
        // last parameter.
        return scheduler.runTypedTask(promise -> fetchFitmentGuide(make, model, year, promise,carType), userCallback);
    }

}
