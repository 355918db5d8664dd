/*
 * None of the @Provides methods carries a scope annotation, so Dagger calls each one again on
 * every request, and most of them return a new object each time. There are two exceptions:
 * provideEventBus hands out the shared default bus, and provideContext returns whatever the
 * application's static accessor holds. Several providers depend on others through their
 * parameters: Settings and AddressMaps need the Context, the session authenticator needs the
 * JwtConsumer, and the routing and maps helpers need an AsyncRunner, which this module does not
 * itself provide. The constants are package-visible and fixed when the class loads, and
 * ANALYTICS_CONFIG is one instance shared by every Tracker built here.
 */
package com.lantalio.connectedcar.dependencyinjection;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.analytics.AnalyticsHelperImpl;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.api.authenticationmanager.SessionAuthenticator;
import com.lantalio.connectedcar.api.authenticationmanager.TokenSessionAuthenticator;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.data.analytics.EventNameBuilder;
import com.lantalio.connectedcar.core.helpers.analytics.AnalyticsConfig;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.init.Initializer;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.core.helpers.pushes.BaseNotificationsHelper;
import com.lantalio.connectedcar.core.helpers.pushes.NotificationsHelper;
import com.lantalio.connectedcar.crashreporting.CrashReporterImpl;
import com.lantalio.connectedcar.data.maps.AddressMaps;
import com.lantalio.connectedcar.data.units.MetricUnitConverter;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.helpers.maps.LocationPermissionRoutingHelper;
import com.lantalio.connectedcar.helpers.maps.MapboxMapsHelper;
import com.lantalio.connectedcar.helpers.maps.RoutingHelper;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTimeZone;
import org.jose4j.jwt.consumer.JwtConsumer;
import org.jose4j.jwt.consumer.JwtConsumerBuilder;

/**
 * Provides the platform pieces the application component wires together: the application context, the stored
 * settings, the token parser, the maps, routing, push and analytics helpers, and the crash reporter. The keys
 * below are placeholders; the real ones are not part of the source.
 */
@Module
public class PlatformModule {

    /**
     * Passed as the last argument to MapboxMapsHelper in mapsHelper.
     */
    static final String MAPBOX_ACCESS_TOKEN = "pk.placeholder";

    /**
     * Handed to a new CrashReporterImpl each time provideStartupHelper runs.
     */
    static final String CRASH_REPORTER_APP_ID = "00000000000000000000000000000000";

    /**
     * Created once when the class loads; every AnalyticsHelperImpl from provideAnalyticsHelper
     * receives this same object.
     */
    static final AnalyticsConfig ANALYTICS_CONFIG = new AnalyticsConfig("placeholder", "main", "dev");

    @Provides
    Context provideContext() {
        // Reads the context from the application's static accessor, so it returns whatever that
        // accessor holds when the binding is requested.
        return ConnectedCarApplication.context();
    }

    @Provides
    Settings provideSettings(Context context) {
        // A new Settings is made per call, so two places that each request Settings get separate
        // objects.
        return new Settings(context);
    }

    /**
     * Reads the claims of the access tokens the backend issues; the app holds no key, so the signature is not
     * checked, and a token must carry an expiry time.
     */
    @Provides
    JwtConsumer provideJwtConsumer() {
        // Skipping default audience validation means the token's aud claim is not compared with
        // any expected audience, so tokens are accepted whatever audience they name.
        return new JwtConsumerBuilder()
                .setSkipSignatureVerification()
                .setRequireExpirationTime()
                .setSkipDefaultAudienceValidation()
                .build();
    }

    @Provides
    SessionAuthenticator provideSessionAuthenticator(JwtConsumer jwtConsumer) {
        // Wraps the injected JwtConsumer, so the token rules built in provideJwtConsumer govern
        // session authentication.
        return new TokenSessionAuthenticator(jwtConsumer);
    }

    @Provides
    RoutingHelper provideRoutingHelper(AsyncRunner asyncRunner) {
        // Binds RoutingHelper to a new LocationPermissionRoutingHelper built with the injected
        // AsyncRunner.
        return new LocationPermissionRoutingHelper(asyncRunner);
    }

    @Provides
    NotificationsHelper provideNotificationsHelper() {
        // Only register() is overridden. It pushes the token FirebaseInstanceId holds at that
        // moment to the inherited delegate, so the delegate must be non-null when register runs.
        // Whatever getToken returns is passed on unchanged.
        return new BaseNotificationsHelper() {
            @Override
            public void register() {
                delegate.onTokenChanged(FirebaseInstanceId.getInstance().getToken());
            }
        };
    }

    @Provides
    EventBus provideEventBus() {
        // Returns the process-wide default bus, so this binding is shared even without a scope.
        // Subscribers registered on EventBus.getDefault() elsewhere receive events posted through
        // injected buses.
        return EventBus.getDefault();
    }

    @Provides
    Tracker provideAnalyticsHelper(AuthenticationManager authenticationManager, EventNameBuilder eventNameBuilder,
            EventBus eventBus) {
        // Combines the shared config, the injected collaborators and the application object
        // obtained from the static ConnectedCarApplication.instance().
        return new AnalyticsHelperImpl(ANALYTICS_CONFIG, eventNameBuilder, eventBus, authenticationManager,
                ConnectedCarApplication.instance());
    }

    @Provides
    DateTimeZone provideTimeZone() {
        // Reads the default zone at call time; objects built earlier keep the zone they were
        // given.
        return DateTimeZone.getDefault();
    }

    @Provides
    Locale provideLocale() {
        return Locale.getDefault();
    }

    @Provides
    AddressMaps provideAddressMaps(Context context, DateTimeZone timeZone) {
        // The three strings are read through the injected context and passed in morning,
        // afternoon, evening order, followed by the zone. The order here decides which string
        // lands in each constructor slot.
        return new AddressMaps(context.getString(R.string.address_maps_morning_trip),
                context.getString(R.string.address_maps_afternoon_trip),
                context.getString(R.string.address_maps_evening_trip), timeZone);
    }

    @Provides
    UnitConverter provideDistanceUnit() {
        // Always metric; no setting or locale is consulted when choosing the converter.
        return new MetricUnitConverter();
    }

    @Provides
    MapsHelper mapsHelper(AsyncRunner asyncRunner) {
        // The color and drawable resource IDs are passed as ints for the helper to use later,
        // together with MAPBOX_ACCESS_TOKEN.
        return new MapboxMapsHelper(asyncRunner, R.color.colorPrimary, R.drawable.pin_mycar_small,
                R.drawable.findmycar_map_pin_empty, MAPBOX_ACCESS_TOKEN);
    }

    @Provides
    Initializer provideStartupHelper() {
        // The startup Initializer is a crash reporter built from CRASH_REPORTER_APP_ID, and a new
        // one is created on each request.
        return new CrashReporterImpl(CRASH_REPORTER_APP_ID);
    }
}
