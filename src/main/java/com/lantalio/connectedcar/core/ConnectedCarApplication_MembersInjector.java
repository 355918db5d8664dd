package com.lantalio.connectedcar.core;

import com.lantalio.connectedcar.api.RetrofitProvider;
import com.lantalio.connectedcar.core.helpers.init.Initializer;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.core.helpers.pushes.NotificationsHelper;
import com.lantalio.connectedcar.data.migration.SchemaMigrator;
import com.lantalio.connectedcar.helpers.maps.RoutingHelper;

public final class ConnectedCarApplication_MembersInjector implements dagger.MembersInjector<ConnectedCarApplication> {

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

        instance.schemaMigrator = schemaMigrator;
    }

    public static void injectRoutingHelper(ConnectedCarApplication instance, RoutingHelper routingHelper) {

        instance.routingHelper = routingHelper;
    }

}
