package com.lantalio.connectedcar.api;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.squareup.moshi.Moshi;
import com.lantalio.connectedcar.api.authenticationmanager.SessionAuthenticator;
import com.lantalio.connectedcar.api.interceptors.HeaderInterceptor;
import com.lantalio.connectedcar.api.errorresponse.ErrorResponseConverter;
import com.lantalio.connectedcar.api.models.ApiError;
import com.lantalio.connectedcar.api.models.ApiTokenRequest;
import com.lantalio.connectedcar.api.models.TokenResponse;
import com.lantalio.connectedcar.api.models.data.Attribute;
import com.lantalio.connectedcar.api.models.data.Device2;
import com.lantalio.connectedcar.api.models.data.DeviceId;
import com.lantalio.connectedcar.api.models.data.Coordinates;
import com.lantalio.connectedcar.api.models.data.DeviceRegistration;
import com.lantalio.connectedcar.api.models.data.ResponseCode;
import com.lantalio.connectedcar.api.models.data.DeviceRegistrationWithGroups;
import com.lantalio.connectedcar.api.models.data.UserDevices;
import com.lantalio.connectedcar.api.models.data.TripScore;
import com.lantalio.connectedcar.api.models.data.Trip2;
import com.lantalio.connectedcar.api.models.data.Vehicle2;
import com.lantalio.connectedcar.api.models.data.VehicleSeed;
import com.lantalio.connectedcar.api.models.data.StreetAddress;
import com.lantalio.connectedcar.api.models.data.ImagePaths;
import com.lantalio.connectedcar.api.models.data.BadgeImages;
import com.lantalio.connectedcar.api.models.data.BadgeList;
import com.lantalio.connectedcar.api.models.data.AchievedBadges;
import com.lantalio.connectedcar.api.models.data.Badge2;
import com.lantalio.connectedcar.api.models.data.FaultRecord;
import com.lantalio.connectedcar.api.models.data.VehicleEvent;
import com.lantalio.connectedcar.api.models.data.EventAttribute;
import com.lantalio.connectedcar.api.models.data.DeviceInstallGuide;
import com.lantalio.connectedcar.api.models.data.VehicleInstallInfo;
import com.lantalio.connectedcar.api.models.data.InstallStep;
import com.lantalio.connectedcar.api.models.data.StatisticsGroup;
import com.lantalio.connectedcar.api.models.data.StatisticsBucket;
import com.lantalio.connectedcar.api.models.VehicleLookupRequest;
import com.lantalio.connectedcar.api.responses.ErrorsResponse;
import com.lantalio.connectedcar.api.responses.ApiResponse;
import com.lantalio.connectedcar.api.responses.DataResponse;
import com.lantalio.connectedcar.api.responses.TripsResponse;
import com.lantalio.connectedcar.api.serialization.DateAdapter;
import com.lantalio.connectedcar.api.serialization.DefaultValueAdapter;
import com.lantalio.connectedcar.api.service.AuthService;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.models.Session;
import com.lantalio.connectedcar.data.types.OAuthError;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Authenticator used for refreshing the OAuth token
 *
 * Client for obtaining a new OAuth access token via refreshing the old one
 */
public class TokenAuthenticator implements Authenticator
{
    //region -- Private Properties

    private final HeaderInterceptor authInterceptor;
    private final Settings settings;
    private String baseUrl;
	private Retrofit retrofit;
    private AuthService authService;
    private ErrorResponseConverter errorParser;

    private final SessionAuthenticator sessionListener;

    //endregion // Private Properties


    TokenAuthenticator(HeaderInterceptor authInterceptor, Settings settings, SessionAuthenticator sessionListener)
    {
        this.authInterceptor = authInterceptor;
        this.settings = settings;
        this.sessionListener = sessionListener;
    }

    //region -- Private Methods

    private int countPriorResponses(Response response)
    {
        int result = 1;
        Response priorResponse = response.priorResponse();
        while (priorResponse != null)
        {
        	++result;
            priorResponse = priorResponse.priorResponse();
        }

        return result;
    }

    private static Session currentSession()
    {
        return Session.getCurrentSession();
    }

    private Session saveSession(TokenResponse authResponse)
    {
        if (authResponse == null || authResponse.accessToken == null || authResponse.refreshToken == null)
        {
            return null;
        }

        final Session session = currentSession();
        if (session == null)
        {
            return null;
        }

        session.setTokensFrom(authResponse);
        // Expiry is "now" plus the lifetime reported by the token response
        session.setExpires(org.jose4j.jwt.NumericDate.fromSeconds(org.jose4j.jwt.NumericDate.now().getValue() + authResponse.expiresIn.longValue()));
        session.save();

        if (sessionListener.authenticate(session, null))
        {
	        return session;
       	}

	    return null;
    }

    private void rebuildClient()
    {

        if (baseUrl == null)
        {
            return;
        }

        OkHttpClient.Builder builder = new OkHttpClient
                .Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(authInterceptor);

        final CertificatePinner pinner = CertificatePinners.certificatePinnerFor(baseUrl);
        if (pinner != null)
        {
            builder.certificatePinner(pinner);
        }

        OkHttpClient client = builder.build();

        //Add null object adapters after the basic ones...
        final Moshi moshi = new Moshi.Builder()
                .add(Date.class, new DateAdapter())
                .add(DefaultValueAdapter.factory(String.class, null))
                .add(DefaultValueAdapter.factory(Integer.class, null))
                .add(DefaultValueAdapter.factory(Double.class, null))
                .add(DefaultValueAdapter.factory(Float.class, null))
                .add(DefaultValueAdapter.factory(List.class, null))
                .add(DefaultValueAdapter.factory(Boolean.class, null))
                //Single data models to use default-value of null
                .add(DefaultValueAdapter.factory(Attribute.class, null))
                .add(DefaultValueAdapter.factory(StreetAddress.class, null))
                .add(DefaultValueAdapter.factory(FaultRecord.class, null))
                .add(DefaultValueAdapter.factory(VehicleEvent.class, null))
                .add(DefaultValueAdapter.factory(EventAttribute.class, null))
                .add(DefaultValueAdapter.factory(DeviceInstallGuide.class, null))
                .add(DefaultValueAdapter.factory(VehicleInstallInfo.class, null))
                .add(DefaultValueAdapter.factory(InstallStep.class, null))
                .add(DefaultValueAdapter.factory(StatisticsGroup.class, null))
                .add(DefaultValueAdapter.factory(StatisticsBucket.class, null))
                .add(DefaultValueAdapter.factory(Device2.class, null))
                .add(DefaultValueAdapter.factory(DeviceId.class, null))
                .add(DefaultValueAdapter.factory(Coordinates.class, null))
                .add(DefaultValueAdapter.factory(DeviceRegistration.class, null))
                .add(DefaultValueAdapter.factory(ResponseCode.class, null))
                .add(DefaultValueAdapter.factory(DeviceRegistrationWithGroups.class, null))
                .add(DefaultValueAdapter.factory(UserDevices.class, null))
                .add(DefaultValueAdapter.factory(TripScore.class, null))
                .add(DefaultValueAdapter.factory(Trip2.class, null))
                .add(DefaultValueAdapter.factory(Vehicle2.class, null))
                .add(DefaultValueAdapter.factory(VehicleSeed.class, null))
                .add(DefaultValueAdapter.factory(Badge2.class, null))
                .add(DefaultValueAdapter.factory(BadgeList.class, null))
                .add(DefaultValueAdapter.factory(AchievedBadges.class, null))
                .add(DefaultValueAdapter.factory(ImagePaths.class, null))
                .add(DefaultValueAdapter.factory(BadgeImages.class, null))
                .add(DefaultValueAdapter.factory(VehicleLookupRequest.class, null))
                .add(DefaultValueAdapter.factory(ErrorsResponse.class, null))
                .add(DefaultValueAdapter.factory(ApiResponse.class, null))
                .add(DefaultValueAdapter.factory(DataResponse.class, null))
                .add(DefaultValueAdapter.factory(TripsResponse.class, null))
                .build();

        retrofit = new Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build();

        authService = retrofit.create(AuthService.class);
        errorParser = new ErrorResponseConverter();
    }

    /**
     * Logout method used when OAuth refresh token is invalid and we need to clear everything and start over
     */
    private void clearSession()
    {
        settings.clear();

        final NotificationManager notificationManager = (NotificationManager) ConnectedCarApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        ActiveAndroid.beginTransaction();

        try
        {
            new Delete().from(Session.class).execute();
            ActiveAndroid.setTransactionSuccessful();
        }
        finally
        {
            ActiveAndroid.endTransaction();
        }

    }

    //endregion // Private Methods


    public void setSessionListener(RetrofitProvider listener)
    {
	    if (listener != null)
	    {
		    sessionListener.initialize(listener);
	    }
    }

    /**
     * Sets the base url all requests will be executed against
     *
     * @param url base URL
     */
    void setBaseUrl(String url)
    {
    	synchronized (this)
	    {
		    baseUrl = url;
		    if (!baseUrl.endsWith("/"))
		    {
			    baseUrl += "/";
		    }

		    rebuildClient();
	    }
    }

    /**
     * Called when a Response fails to go through with the returned HTTP error code (among other failures).
     * - We are trying to refresh the OAuth token, and re-submitting the original request
     *
     * @param route  connection used to fulfill the request
     * @param response    rejected request and its response
     *
     * @return A new request to make, with refreshed authorization
     * @throws IOException
     */
    @Override
    public Request authenticate(Route route, Response response) throws IOException
    {
        if (authService == null)
        {
            return null;
        }

        // We don't want to be in an infinite loop here, so state how many times we've tried getting the tokens
        // Gracefully abort by responding with null and leaving the failed response
        if (countPriorResponses(response) >= 3)
        {
            return null;
        }

        Session session;

        synchronized (TokenAuthenticator.class)
        {
            // Retrieve the most recent tokens we have so we can be sure to hit the network with the latest one
            Session currentSession = currentSession();
            if (currentSession == null || TextUtils.isEmpty(currentSession.refreshToken))
            {
                return null;
            }

            // Explicit bail if we have a new session in the meantime (if another request got lucky)
            String currentAuthHeader = response.request().header("Authorization");
            if (currentAuthHeader != null && !currentAuthHeader.contains(currentSession.accessToken))
            {
                return response
                        .request()
                        .newBuilder()
                        .header("Authorization", "Bearer " + currentSession.accessToken)
                        .build();
            }

            Call<TokenResponse> call = authService.refreshToken(ApiTokenRequest.GrantTypeEnum.refresh_token.toString(), currentSession.refreshToken);
            retrofit2.Response<TokenResponse> refreshResponse = call.execute();
            //Handle failed response result
            if (refreshResponse == null || errorParser == null || retrofit == null)
            {
                return null;
            }
            if (!refreshResponse.isSuccessful())
            {
                ApiResult<ApiError> apiError = errorParser.convertWithRetrofit(refreshResponse, ApiError.class, retrofit);
                if (apiError == null || apiError.value == null){
                    return null;
                }

                OAuthError error = OAuthError.fromCode(apiError.value.error);
                if (error == null)
                {
                    //Unknown error code
                    return null;
                }

                if (error == OAuthError.INVALID_GRANT)
                {
                    //Refresh token was rejected, so clear the locally stored session
                    clearSession();
                    return null;
                }

                //Any other error types could be possible to retry but at the moment we do not...
                return null;
            }

            //Can we be sure that response has tokens added?
            if (refreshResponse.body() == null || refreshResponse.body().accessToken == null || refreshResponse.body().refreshToken == null){
                return null;
            }

            //Save the session with the fresh tokens and let the session listener check it
            session = saveSession(refreshResponse.body());

			if (session == null)
			{
				return null;
			}
        }

        return response.request()
                .newBuilder()
                .header("Authorization", "Bearer " + session.accessToken)
                .build();
    }
}
