/*
 * Builds Retrofit instances and service proxies for the app's API, choosing the server from shared
 * preferences once at construction. Every client it makes gets the header and auth interceptors
 * and a token authenticator. Each createService, createServiceForUrl or getRetrofit call goes
 * through buildRetrofit and buildRetrofitBuilder, which assemble a new OkHttp client, Moshi
 * instance and Retrofit from the current interceptor lists, so nothing is reused between calls.
 * During construction the authenticator learns the resolved base URL and receives this provider as
 * its session listener. Builds that Retrofit rejects come back as null rather than as an
 * exception.
 */
package com.lantalio.connectedcar.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Patterns;

import com.lantalio.connectedcar.api.interceptors.AuthInterceptor;
import com.lantalio.connectedcar.api.interceptors.HeaderInterceptor;
import com.lantalio.connectedcar.api.models.VehicleLookupRequest;
import com.lantalio.connectedcar.api.models.data.AchievedBadges;
import com.lantalio.connectedcar.api.models.data.Attribute;
import com.lantalio.connectedcar.api.models.data.Badge2;
import com.lantalio.connectedcar.api.models.data.BadgeImages;
import com.lantalio.connectedcar.api.models.data.BadgeList;
import com.lantalio.connectedcar.api.models.data.Device2;
import com.lantalio.connectedcar.api.models.data.DeviceId;
import com.lantalio.connectedcar.api.models.data.Coordinates;
import com.lantalio.connectedcar.api.models.data.DeviceRegistration;
import com.lantalio.connectedcar.api.models.data.ImagePaths;
import com.lantalio.connectedcar.api.models.data.ResponseCode;
import com.lantalio.connectedcar.api.models.data.DeviceRegistrationWithGroups;
import com.lantalio.connectedcar.api.models.data.StreetAddress;
import com.lantalio.connectedcar.api.models.data.UserDevices;
import com.lantalio.connectedcar.api.models.data.TripScore;
import com.lantalio.connectedcar.api.models.data.Trip2;
import com.lantalio.connectedcar.api.models.data.Vehicle2;
import com.lantalio.connectedcar.api.models.data.VehicleInstallInfo;
import com.lantalio.connectedcar.api.models.data.VehicleSeed;
import com.lantalio.connectedcar.api.models.data.FaultRecord;
import com.lantalio.connectedcar.api.models.data.VehicleEvent;
import com.lantalio.connectedcar.api.models.data.EventAttribute;
import com.lantalio.connectedcar.api.models.data.DeviceInstallGuide;
import com.lantalio.connectedcar.api.models.data.InstallStep;
import com.lantalio.connectedcar.api.models.data.StatisticsGroup;
import com.lantalio.connectedcar.api.models.data.StatisticsBucket;
import com.lantalio.connectedcar.api.responses.ApiResponse;
import com.lantalio.connectedcar.api.responses.DataResponse;
import com.lantalio.connectedcar.api.responses.ErrorsResponse;
import com.lantalio.connectedcar.api.responses.OAuthError;
import com.lantalio.connectedcar.api.responses.TripsCsvLocationResponse;
import com.lantalio.connectedcar.api.serialization.DateAdapter;
import com.lantalio.connectedcar.api.serialization.DefaultValueAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class RetrofitProvider {
    protected Context context;

    /**
     * Application interceptors, applied in insertion order to each client built after they are
     * added; a client that was already built keeps the interceptors it was given.
     */
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final List<Interceptor> networkInterceptors = new ArrayList<>();

    private final TokenAuthenticator authenticator;
    /**
     * Resolved once in the constructor and used whenever a caller passes no URL of its own; it
     * always ends with a slash.
     */
    private final String baseUrl;

    /**
     * A non-empty custom preference is used if it matches Patterns.WEB_URL. Otherwise it falls
     * back to production, even when a preset is stored. With no custom value the preset is used,
     * and with neither value production is used.
     */
    private static String resolveBaseUrl(Context context) {
        String production = "https://api.example/api/v2";

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String prefs = preferences.getString("pref_url", null);
        String customPrefs = preferences.getString("pref_url_custom", null);

        String resolvedUrl = null;
        if (TextUtils.isEmpty(customPrefs) && TextUtils.isEmpty(prefs)) {
            resolvedUrl = production;
        } else {
            if (TextUtils.isEmpty(customPrefs)) {
                // A preset entry holds the URL, optionally followed by an API key.
                String[] parts = prefs.split(" ");
                resolvedUrl = parts[0];
                if (parts.length == 2) {
                    HeaderInterceptor.setApiKey(parts[1]);
                }
            } else if (Patterns.WEB_URL.matcher(customPrefs).matches()) {
                resolvedUrl = customPrefs;
            } else {
                resolvedUrl = production;
            }
        }

        // Retrofit rejects a base URL without a trailing slash, so one is appended; for example, a
        // URL ending in api/v2 becomes api/v2/.
        if (!resolvedUrl.endsWith("/")) {
            resolvedUrl += "/";
        }
        return resolvedUrl;
    }

    public RetrofitProvider(Context context, HeaderInterceptor headerInterceptor,
                            AuthInterceptor authInterceptor, TokenAuthenticator authenticator) {
        this.context = context;
        this.authenticator = authenticator;
        // The URL must be resolved before the authenticator is configured, since setBaseUrl needs
        // it; resolving may also set the API key as a side effect.
        baseUrl = resolveBaseUrl(context);
        this.authenticator.setBaseUrl(baseUrl);
        this.authenticator.setSessionListener(this);

        // Order of interceptors is important. They get applied in the order they are added.
        addInterceptor(headerInterceptor);
        addInterceptor(authInterceptor);
    }

    /**
     * Uses the given URL or, when it is null, the stored base URL. Returns null if both are null
     * or if Retrofit rejects the URL.
     */
    private Retrofit.Builder buildRetrofitBuilder(String baseUrl) {
        if (this.baseUrl == null && baseUrl == null) {
            return null;
        }
        // Sets 30-second connect and read timeouts and attaches the token authenticator, which
        // OkHttp consults on authentication challenges.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .authenticator(authenticator);

        // Preferences are read again here instead of using the URL this client targets. The pinner
        // lookup can therefore follow a changed preference or differ from a caller's own URL, and
        // the API key side effect repeats.
        CertificatePinner certificatePinner = CertificatePinners.
                certificatePinnerFor(resolveBaseUrl(this.context));
        if (certificatePinner != null) {
            okHttpClient.certificatePinner(certificatePinner);
        }

        // Header interceptor first, then auth interceptor, then any added later, in the order the
        // constructor adds them.
        for (Interceptor interceptor : interceptors) {
            okHttpClient.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : networkInterceptors) {
            okHttpClient.addNetworkInterceptor(interceptor);
        }

        // Date values go through DateAdapter, and every other listed type is registered with
        // DefaultValueAdapter.factory and a null default.
        Moshi.Builder moshiBuilder = new Moshi.Builder().add(Date.class, new DateAdapter());
        Moshi moshi = moshiBuilder
                .add(DefaultValueAdapter.factory(String.class, null))
                .add(DefaultValueAdapter.factory(Integer.class, null))
                .add(DefaultValueAdapter.factory(Double.class, null))
                .add(DefaultValueAdapter.factory(Float.class, null))
                .add(DefaultValueAdapter.factory(List.class, null))
                .add(DefaultValueAdapter.factory(Boolean.class, null))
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
                .add(DefaultValueAdapter.factory(OAuthError.class, null))
                .add(DefaultValueAdapter.factory(TripsCsvLocationResponse.class, null))
                .build();

        Retrofit.Builder builder = null;
        try {
            // NullOnEmptyConverterFactory is added before the Moshi factory, so Retrofit asks it
            // first and it passes non-empty bodies on to Moshi. The OkHttp builder goes through
            // TlsSupport.buildForTls before it is built.
            builder = new Retrofit.Builder()
                    .baseUrl(baseUrl != null ? baseUrl : this.baseUrl)
                    .client(TlsSupport.buildForTls(okHttpClient).build())
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .addConverterFactory(MoshiConverterFactory.create(moshi));
        } catch (IllegalArgumentException exception) {
            // A base URL that Retrofit cannot parse throws IllegalArgumentException; it is logged
            // at debug level and the caller receives null.
            timber.log.Timber.d(exception, "Error creating retrofit");
            return null;
        }
        return builder;
    }

    /**
     * Returns null whenever the builder could not be made, so callers must check the result.
     */
    private Retrofit buildRetrofit(String baseUrl) {
        Retrofit.Builder builder = buildRetrofitBuilder(baseUrl);
        if (builder == null) {
            return null;
        }
        Retrofit retrofit = builder.build();
        return retrofit;
    }

    public <T> T createService(Class<T> serviceClass) {
        return createServiceForUrl(serviceClass, null);
    }

    /**
     * An empty or null URL means the stored base URL; any other URL gets a trailing slash, so api
     * becomes api/. Returns null instead of a service if the build fails.
     */
    public <T> T createServiceForUrl(Class<T> serviceClass, String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = null;
        } else {
            baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        }
        Retrofit retrofit = buildRetrofit(baseUrl);
        if (retrofit == null) {
            return null;
        }
        return retrofit.create(serviceClass);
    }

    /**
     * Builds a new Retrofit against the stored base URL on every call, and may return null.
     */
    public final Retrofit getRetrofit() {
        return buildRetrofit(null);
    }

    /**
     * Additions are synchronized on this provider, but only clients built afterwards include the
     * new interceptor.
     */
    public final void addInterceptor(Interceptor interceptor) {
        synchronized (this) {
            interceptors.add(interceptor);
        }
    }
}
