/*
 * Turns a Retrofit token response into a saved, verified session and reports the outcome through
 * the listener promise. onResponse sends failed or bodiless responses to handleError, which tries
 * an OAuth-style error body and then a generic errors list. Good responses go to handleTokens,
 * which builds a Session and then, on a background thread, saves it, passes it to the injected
 * SessionAuthenticator and waits for the vehicle's battery status. It succeeds with both the
 * session and the vehicle. setListener must be called before the call completes, because every
 * path returns silently while the listener is null.
 */
package com.lantalio.connectedcar.api.authenticationmanager;

import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

import com.lantalio.connectedcar.api.ApiResult;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.models.TokenResponse;
import com.lantalio.connectedcar.api.responses.ErrorsResponse;
import com.lantalio.connectedcar.api.responses.OAuthError;
import com.lantalio.connectedcar.core.core.PartialResultCallback;
import com.lantalio.connectedcar.core.core.PartialResultPromise;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.ErrorInformation;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.models.Vehicle;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.types.ApiErrorType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationCallback implements Callback<TokenResponse> {

    private final ErrorResponseConverter errorConverter;
    private final VehicleRepository vehicleQuery;
    private final SessionAuthenticator authenticator;
    /**
     * Package-private and not set by the constructor; holds the promise that receives the single
     * outcome of the token call.
     */
    TypedResultPromise<AuthenticationManager.AuthenticationResult, ErrorInformation> listener;

    public AuthenticationCallback(ErrorResponseConverter errorConverter, VehicleRepository vehicleQuery,
                                  SessionAuthenticator authenticator, RetrofitProvider retrofit) {
        this.errorConverter = errorConverter;
        this.vehicleQuery = vehicleQuery;
        this.authenticator = authenticator;

        // The authenticator is initialized once per callback, here, so it can build what it needs
        // before authenticate runs on the background thread.
        this.authenticator.initialize(retrofit);
    }

    private void handleTokens(final TokenResponse tokenDto) {
        if (listener == null) {
            return;
        }

        // Both tokens must be present
        if (tokenDto.accessToken == null || tokenDto.refreshToken == null ||
                tokenDto.accessToken.isEmpty() || tokenDto.refreshToken.isEmpty()) {
            timber.log.Timber.e("Some important data (access_token or refresh_token) was missing in the response.");
            listener.fail(null);
            return;
        }

        final Session session = new Session();

        // Convert to session
        session.setTokensFrom(tokenDto);

        // Set additional fields
        session.setExpires(org.jose4j.jwt.NumericDate.fromSeconds(org.jose4j.jwt.NumericDate.now().getValue() + tokenDto.expiresIn));
        session.hasConfirmedDetails = false;

        // Saving, authenticating and the battery query run off the calling thread because
        // authenticate may block on network calls.
        AsyncTask.execute(() -> {

            // Store new session
            long id;
            try {
                id = session.save();
            } catch (SQLiteException e) {
                listener.fail(null);
                return;
            }
            // A save result of -1 is treated as a failed insert.
            if (id == -1 || authenticator == null) {
                listener.fail(null);
                return;
            }

            if (!authenticator.authenticate(session, listener)) {

                // The authenticator may already have failed the promise with a specific error, as
                // the remote one does on HTTP 400 or 403, so this only fails a promise that is
                // still open and avoids a second completion.
                if (!listener.isCompleted()) {
                    listener.fail(null);
                }
                return;
            }

            // Success waits on the vehicle whose id authenticate filled into the session; the
            // battery status result becomes part of the authentication result.
            vehicleQuery.observeBatteryStatus(new PartialResultCallback<Vehicle, ApiErrorType>() {
                @Override
                public void handleFailure(ApiErrorType error, PartialResultPromise promise) {
                    listener.fail(null);
                }

                @Override
                public void handleFailure(ApiErrorType error, Vehicle value, PartialResultPromise promise) {
                    // A failure that carries a partial vehicle value is handled like a plain
                    // failure.
                    handleFailure(error, promise);
                }

                @Override
                public void handleSuccess(Vehicle value, PartialResultPromise promise) {

                    // A cancelled battery query counts as a failed login even though it delivered
                    // a vehicle.
                    if (promise.isCancelled()) {
                        listener.fail(null);
                        return;
                    }

                    listener.succeed(new AuthenticationManager.AuthenticationResult(session, value));
                }
            }, session.getVehicleId());
        });
    }

    private void handleError(Response<TokenResponse> response) {
        if (listener == null) {
            return;
        }

        // Retrieve error from response body
        ApiResult<OAuthError> oAuthResult = errorConverter.convert(response, OAuthError.class);
        OAuthError errorDto = oAuthResult != null ? oAuthResult.value : null;
        if (errorDto != null && errorDto.getError() != null && !errorDto.getError().isEmpty()) {
            ErrorInformation errInfo = new ErrorInformation(errorDto.getError(), errorDto.getErrorDescription());
            listener.fail(errInfo);
            return;
        }

        // Otherwise falls back to the generic errors list and reports only the first entry's code,
        // with no description.
        ApiResult<ErrorsResponse> aeResult = errorConverter.convert(response, ErrorsResponse.class);
        ErrorsResponse errors = aeResult != null ? aeResult.value : null;
        if (errors != null && errors.getErrors() != null && !errors.getErrors().isEmpty()) {
            ErrorInformation errInfo = new ErrorInformation(errors.getErrors().get(0).code, null);
            listener.fail(errInfo);
            return;
        }

        // With no readable error body, for example when the converter returns null, the promise
        // fails with null.
        listener.fail(null);
    }

    public void setListener(TypedResultPromise<AuthenticationManager.AuthenticationResult, ErrorInformation> listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<TokenResponse> call, Throwable t) {
        if (listener == null) {
            return;
        }

        // A transport failure has no HTTP response to parse, so it fails with null.
        listener.fail(null);
    }

    @Override
    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
        // A 2xx response with a null body also goes to handleError; Retrofit gives no error body
        // for successful responses, so this ends in fail(null).
        if (!response.isSuccessful() || response.body() == null) {
            handleError(response);
        } else {
            handleTokens(response.body());
        }
    }
}
