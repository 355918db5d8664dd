/*
 * Supplies current petrol and diesel prices. A cached FuelCost row from the local ActiveAndroid
 * database is served while it is under 12 hours old; otherwise fresh pricing is downloaded.
 * getFuelCost schedules fetchFuelCost on the AsyncRunner. That method reads the cache, calls the
 * fuel costs service synchronously, checks the prices, and replaces the stored rows inside one
 * transaction before succeeding the promise. Because of the delete-then-save step, the table holds
 * a single record after each successful refresh.
 */
package com.lantalio.connectedcar.data.queries;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.models.ApiErrorDetail;
import com.lantalio.connectedcar.api.models.data.FuelPricing;
import com.lantalio.connectedcar.api.service.FuelCostsService;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.FuelCost;
import com.lantalio.connectedcar.data.types.ApiErrorType;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class FuelCostRepository {
    private final AuthenticationManager authenticationManager;
    private final FuelCostsService fuelCostApi;
    private final ErrorResponseConverter errorParser;
    private final AsyncRunner scheduler;

    public FuelCostRepository(RetrofitProvider retrofitProviderProvider, AuthenticationManager authenticationManager, ErrorResponseConverter errorParser, AsyncRunner scheduler) {
        this.scheduler = scheduler;
        this.fuelCostApi = retrofitProviderProvider.createService(FuelCostsService.class);
        this.authenticationManager = authenticationManager;
        this.errorParser = errorParser;
    }

    /**
     * executeSingle returns the first FuelCost row, or null when the table is empty, which forces
     * a download.
     */
    private FuelCost loadCachedFuelCost() {
        return new Select()
                .from(FuelCost.class)
                .executeSingle();
    }

    private boolean isCacheFresh(Long lastUpdated) {
        // Worked example: an update 13 hours ago gives 46,800,000 ms, which converts to 13 hours,
        // so the cache is stale. TimeUnit.convert truncates, so 11 h 59 min counts as 11 hours and
        // is still fresh.
        long timeSinceLastUpdate = System.currentTimeMillis() - lastUpdated;
        long timeSinceLastUpdateInHours = TimeUnit.HOURS.convert(timeSinceLastUpdate, TimeUnit.MILLISECONDS);
        return timeSinceLastUpdateInHours < 12;
    }

    private void fetchFuelCost(TypedResultPromise<FuelCost, ApiErrorType> result) {

        // Attempt to load saved value
        final FuelCost originalFuelCosts = loadCachedFuelCost();

        // Check if we need fresh data
        if (originalFuelCosts != null &&
                isCacheFresh(originalFuelCosts.lastUpdateDate.getTime())) {
            // Data is fresh enough, return immediately
            result.succeed(originalFuelCosts);
            return;
        }

        // Download latest fuel price from server
        Response<FuelPricing> fuelCostsResponse;

        try {
            // This is a blocking call on the scheduler's thread. A failed request fails the
            // promise straight away, even when a stale cached row was loaded above.
            fuelCostsResponse = fuelCostApi.getFuelCosts().execute();
        } catch (IOException | RuntimeException ignored) {
            // Could not connect to API
            result.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
            return;
        }

        // A missing response, or a 200 whose body is null, is reported as a connection error
        // instead of being parsed.
        if (fuelCostsResponse == null || (fuelCostsResponse.code() == HttpURLConnection.HTTP_OK && fuelCostsResponse.body() == null)) {
            result.fail(ApiErrorType.HTTP_CONNECTION_ERROR);
            return;
        }

        // A non-200 with no body has its error body converted to ApiErrorDetail and mapped to an
        // ApiErrorType; a non-200 that does carry a body goes on to the price check.
        if (fuelCostsResponse.code() != HttpURLConnection.HTTP_OK && fuelCostsResponse.body() == null) {
            // Work out why the fuel price download failed
            result.fail(ApiErrorType.fromResponse(errorParser.convert(fuelCostsResponse, ApiErrorDetail.class)));
            return;
        }

        // Get fuel cost response
        FuelPricing fuelCostPricing = fuelCostsResponse.body();

        // Sanity check the fuel costs
        if (fuelCostPricing.petrol <= 0 || fuelCostPricing.diesel <= 0) {
            // Any zero or negative price, for example diesel = 0, rejects the whole response and
            // leaves the existing stored row as it was.
            result.fail(ApiErrorType.UNKNOWN);
            return;
        }

        // Success, delete and replace existing fuel cost record
        FuelCost fuelCost = FuelCost.parseDto(fuelCostPricing);
        // The delete and the save share one transaction, so if save fails, endTransaction in the
        // finally block rolls back the delete and the previous row stays in place.
        ActiveAndroid.beginTransaction();
        try {
        new Delete()
            .from(FuelCost.class)
            .execute();
        fuelCost.save();
        ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        // The promise succeeds only after the transaction has ended, with the newly saved record.
        result.succeed(fuelCost);
    }

    public TypedResultPromise<FuelCost, ApiErrorType> getFuelCost(
            TypedResultCallback<FuelCost, ApiErrorType> userCallback) {
        // runTypedTask creates the promise that fetchFuelCost receives as its only argument, and
        // returns it to the caller.
        return scheduler.runTypedTask(this::fetchFuelCost, userCallback);
    }
}
