/*
 * Sets up the app when its process starts and keeps a static handle to itself for code that has no
 * Context. onCreate builds the Dagger component and injects the protected fields. It then starts
 * logging, Joda-Time, the ActiveAndroid database and its schema migration, counts the launch, and
 * sets up routing, maps, activity tracking, the security provider and push notifications. An
 * activity-lifecycle callback counts resumed activities: it restarts the trip export service on
 * return to the foreground, and stops that service a minute after the last activity stops. Many
 * public methods are alias names that forward to another method.
 */
package com.lantalio.connectedcar.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.api.pushnotifications.PushNotificationManager;
import com.lantalio.connectedcar.core.helpers.init.Initializer;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.core.helpers.pushes.NotificationsHelper;
import com.lantalio.connectedcar.data.DatabaseContentProvider;
import com.lantalio.connectedcar.data.migration.SchemaMigrator;
import com.lantalio.connectedcar.data.queries.LeaderboardRepository;
import com.lantalio.connectedcar.dependencyinjection.DaggerApplicationComponent;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.dependencyinjection.PlatformModule;
import com.lantalio.connectedcar.helpers.LoggingInitializer;
import com.lantalio.connectedcar.helpers.maps.RoutingHelper;
import com.lantalio.connectedcar.services.TripExportService;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

public class ConnectedCarApplication extends MultiDexApplication {

    /**
     * Set in onCreate and null before that. A call to context() before the Application is created
     * therefore throws NullPointerException.
     */
    private static ConnectedCarApplication instance;
    private ConnectedCarInjector injector;

    /**
     * These fields are filled by injector.inject(this) in onCreate and stay null until then.
     * onCreate uses them in its later steps, so injection has to happen first.
     */
    protected RetrofitProvider retrofitProvider;
    protected Settings settings;
    protected Initializer initializer;
    protected MapsHelper mapsHelper;
    protected NotificationsHelper notificationsHelper;
    protected SchemaMigrator schemaMigrator;
    protected RoutingHelper routingHelper;

    Intent exportServiceIntent;

    private ApplicationStateMonitoring applicationStateMonitoring;

    public static ConnectedCarApplication instance() {
        return instance;
    }

    /**
     * Returns the versionName the package manager reports for this package, or null if the lookup
     * throws NameNotFoundException.
     */
    public static String appVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Context context() {
        return instance.getApplicationContext();
    }

    private void setUpActivityLifecycle() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Counts activities that are resumed and not yet paused. When activity A opens
            // activity B, A pauses (count 0), then B resumes (count 1), then A stops while the
            // count is 1, so no stop gets scheduled.
            int currentlyRunningActivities;
            Handler handler = new Handler();
            // 1000 * 60 ms is one minute.
            int stopServiceDelay = 1000 * 60;
            // Reads exportServiceIntent when it runs, not when it is created, so it is enough that
            // onCreate assigns the intent later on.
            Runnable stopServiceRunnable = () -> ConnectedCarApplication.this.stopService(exportServiceIntent);


            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentlyRunningActivities++;
                // Only the change from 0 to 1 acts, which means a return to the foreground. It
                // cancels a pending delayed stop, so a return within the minute keeps the service
                // alive, and it restarts the service if an export is still marked as started.
                if (currentlyRunningActivities == 1) {
                    handler.removeCallbacks(stopServiceRunnable);
                    if (settings.isExportTripStarted()) {
                        startTripExportService();
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                currentlyRunningActivities--;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The count is 0 here only when no other activity has resumed, as when the user
                // leaves the app. In that case the service stop is scheduled, and
                // onActivityResumed can cancel it.
                if (currentlyRunningActivities == 0) {
                    handler.postDelayed(stopServiceRunnable, stopServiceDelay);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // isInForeground reads this object, which exists only after onCreate reaches
        // setUpActivityLifecycle.
        applicationStateMonitoring = new ApplicationStateMonitoring();
        applicationStateMonitoring.register(this);
    }

    /**
     * Passes the title and message to TripExportService as the "title" and "message" extras.
     * startTripExportService starts the same service with no extras.
     */
    public void startTripExport(String title, String message) {
        Intent intent = new Intent(this, TripExportService.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        startService(intent);
    }

    public boolean isInForeground() {
        return applicationStateMonitoring.isInForeground();
    }

    public void startTripExportService() {
        Intent intent = new Intent(this, TripExportService.class);
        startService(intent);
    }

    public ConnectedCarInjector getInjector() {
        return injector;
    }

    public static ConnectedCarApplication getInstance() {
        return instance();
    }

    public static Context getContext() {
        return context();
    }

    public static Context getAppContext() {
        return context();
    }

    public static String getAppVersion(Context context) {
        return appVersionName(context);
    }

    public ConnectedCarInjector getComponent() {
        return getInjector();
    }

    public ConnectedCarInjector getAppComponent() {
        return getInjector();
    }

    public boolean isAppInForeground() {
        return isInForeground();
    }

    public void handleTripExportNotification(String title, String message) {
        startTripExport(title, message);
    }

    public void startTripExport() {
        startTripExportService();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The component has to be built and injected before any injected field is used just below.
        injector = DaggerApplicationComponent.builder()
                .platformModule(new PlatformModule())
                .build();
        injector.inject(this);

        LoggingInitializer.initialize(this, retrofitProvider);
        JodaTimeAndroid.init(this);

        // When ActiveAndroid throws SQLiteException, the error is logged and startup goes on. The
        // failure is recorded here so that the migrator is told about it.
        boolean activeAndroidCreatedSuccessfully = true;
        Configuration dbConfig = DatabaseContentProvider.buildConfiguration(context());
        try {
            ActiveAndroid.initialize(dbConfig, false);
        } catch (SQLiteException e) {
            Timber.i(e, "Error creating ActiveAndroid");
            activeAndroidCreatedSuccessfully = false;
        }

        // Runs whether or not ActiveAndroid started, because it receives the success flag.
        schemaMigrator.migrate(this, dbConfig, false, activeAndroidCreatedSuccessfully);

        // Counts one launch for each process start.
        settings.incrementLaunchCounter();

        routingHelper.initialise(this);
        mapsHelper.initialise(this);

        // Registers the lifecycle callbacks and creates applicationStateMonitoring.
        setUpActivityLifecycle();

        initializer.initialize(this);

        exportServiceIntent = new Intent(context(), TripExportService.class);

        // Updates the security provider through Google Play services. Repairable and unavailable
        // errors are only logged, so the app starts without the update.
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            Timber.i(e, "Error creating Play Services");
        }

        // The notifications helper gets its context and the enabled flag before initialize runs.
        notificationsHelper.setContext(getApplicationContext());
        notificationsHelper.setNotificationsEnabled(true);
        notificationsHelper.initialize(new PushNotificationManager());

        // Clears the leaderboard cache on every process start.
        LeaderboardRepository.clearLeaderboardCache();

    }
}
