/*
 * Injects seven fields of ConnectedCarApplication: the RetrofitProvider, settings, initializer,
 * schema migrator, and the maps, notifications and routing helpers. The constructor only keeps the
 * providers. injectMembers asks each provider for a value when it runs and hands it to a matching
 * static setter, which writes the field directly. The get() calls run in a fixed order, retrofit
 * provider first and routing helper last, so any work a provider does on get() happens in that
 * order.
 */
package com.lantalio.connectedcar.core;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.core.helpers.init.Initializer;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.core.helpers.pushes.NotificationsHelper;
import com.lantalio.connectedcar.data.migration.SchemaMigrator;
import com.lantalio.connectedcar.helpers.maps.RoutingHelper;

import javax.inject.Provider;

public final class ConnectedCarApplication_MembersInjector implements dagger.MembersInjector<ConnectedCarApplication> {
    /**
     * A provider whose values are RetrofitProvider objects; injectRetrofitProvider stores them in
     * the retrofitProvider field.
     */
    private final Provider<RetrofitProvider> retrofitProviderProvider;

    private final Provider<Settings> settingsProvider;

    private final Provider<Initializer> initializerProvider;

    private final Provider<MapsHelper> mapsHelperProvider;

    private final Provider<NotificationsHelper> notificationsHelperProvider;

    private final Provider<SchemaMigrator> schemaMigratorProvider;

    private final Provider<RoutingHelper> routingHelperProvider;

    /**
     * Each parameter has its own provider type, so passing two of them in the wrong order does not
     * compile.
     */
    public ConnectedCarApplication_MembersInjector(
        Provider<RetrofitProvider> retrofitProviderProvider,
        Provider<Settings> settingsProvider,
        Provider<Initializer> initializerProvider,
        Provider<MapsHelper> mapsHelperProvider,
        Provider<NotificationsHelper> notificationsHelperProvider,
        Provider<SchemaMigrator> schemaMigratorProvider,
        Provider<RoutingHelper> routingHelperProvider) {
        this.retrofitProviderProvider = retrofitProviderProvider;
        this.settingsProvider = settingsProvider;
        this.initializerProvider = initializerProvider;
        this.mapsHelperProvider = mapsHelperProvider;
        this.notificationsHelperProvider = notificationsHelperProvider;
        this.schemaMigratorProvider = schemaMigratorProvider;
        this.routingHelperProvider = routingHelperProvider;
    }

    @Override
    public void injectMembers(ConnectedCarApplication instance) {
        // Each get() runs on every call, so injecting twice asks every provider again.
        injectRetrofitProvider(instance, retrofitProviderProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectInitializer(instance, initializerProvider.get());
        injectMapsHelper(instance, mapsHelperProvider.get());
        injectNotificationsHelper(instance, notificationsHelperProvider.get());
        injectSchemaMigrator(instance, schemaMigratorProvider.get());
        // All seven fields are set once this returns, and values are stored without null checks.
        injectRoutingHelper(instance, routingHelperProvider.get());
    }

    /**
     * Each static setter changes one field only, so a single dependency can be replaced without
     * touching the others.
     */
    public static void injectRetrofitProvider(ConnectedCarApplication instance, RetrofitProvider retrofitProvider) {

        instance.retrofitProvider = retrofitProvider;
    }


    public static void injectSettings(ConnectedCarApplication instance, Settings settings) {

        instance.settings = settings;
    }

    public static void injectInitializer(ConnectedCarApplication instance, Initializer initializer) {

        instance.initializer = initializer;
    }

    public static void injectMapsHelper(ConnectedCarApplication instance, MapsHelper mapsHelper) {

        instance.mapsHelper = mapsHelper;
    }

    public static void injectNotificationsHelper(ConnectedCarApplication instance, NotificationsHelper notificationsHelper) {

        instance.notificationsHelper = notificationsHelper;
    }

    public static void injectSchemaMigrator(ConnectedCarApplication instance, SchemaMigrator schemaMigrator) {

        // The migrator is only stored here; this class never calls it.
        instance.schemaMigrator = schemaMigrator;
    }

    public static void injectRoutingHelper(ConnectedCarApplication instance, RoutingHelper routingHelper) {

        instance.routingHelper = routingHelper;
    }

}
