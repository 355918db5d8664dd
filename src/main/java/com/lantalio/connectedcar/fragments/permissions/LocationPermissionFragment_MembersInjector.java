/*
 * Static helpers that put the PermissionsHelper, Tracker, EventBus and ConsentQuery into
 * LocationPermissionFragment's fields. Each sets one field and can run in any order. All of them
 * must run before the fragment's first click or resume, because its methods use these fields
 * without null checks.
 */
package com.lantalio.connectedcar.fragments.permissions;

import dagger.MembersInjector;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.queries.ConsentQuery;
import com.lantalio.connectedcar.helpers.ui.PermissionsHelper;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class LocationPermissionFragment_MembersInjector implements MembersInjector<LocationPermissionFragment> {
  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<Tracker> analyticsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ConsentQuery> smsAlertQueryProvider;

  public LocationPermissionFragment_MembersInjector(
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<Tracker> analyticsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ConsentQuery> smsAlertQueryProvider) {
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
    this.smsAlertQueryProvider = smsAlertQueryProvider;
  }

  @Override
  public void injectMembers(LocationPermissionFragment instance) {
    injectPermissionsHelper(instance, permissionsHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSmsAlertQuery(instance, smsAlertQueryProvider.get());
  }

  public static void injectPermissionsHelper(LocationPermissionFragment instance,
      PermissionsHelper permissionsHelper) {
    instance.permissionsHelper = permissionsHelper;
  }

  public static void injectAnalytics(LocationPermissionFragment instance, Tracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectEventBus(LocationPermissionFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * smsAlertQuery is package-private, so this helper must stay in the fragment's package to assign
   * it.
   */
  public static void injectSmsAlertQuery(LocationPermissionFragment instance,
      ConsentQuery smsAlertQuery) {
    instance.smsAlertQuery = smsAlertQuery;
  }
}
