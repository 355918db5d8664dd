/*
 * Fills an AchieveFragment's connectivity receiver, analytics tracker and view helper from three
 * providers, in that order, each time injectMembers runs. The static setters write package-visible
 * fields directly and can be used on their own. injectAnalytics writes the analyticsTracker field,
 * and injectUi writes viewHelper, which holds a SnackbarOwner.
 */
package com.lantalio.connectedcar.fragments.badges;

import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import javax.inject.Provider;

public final class AchieveFragment_MembersInjector implements dagger.MembersInjector<AchieveFragment> {
  private final Provider<InternetConnectivityBroadcastReceiver> connectivityReceiverProvider;

  private final Provider<Tracker> analyticsProvider;

  private final Provider<SnackbarOwner> uiProvider;

  public AchieveFragment_MembersInjector(
      Provider<InternetConnectivityBroadcastReceiver> connectivityReceiverProvider,
      Provider<Tracker> analyticsProvider,
      Provider<SnackbarOwner> uiProvider) {
    this.connectivityReceiverProvider = connectivityReceiverProvider;
    this.analyticsProvider = analyticsProvider;
    this.uiProvider = uiProvider;
  }

  @Override
  public void injectMembers(AchieveFragment instance) {
    // A provider that throws here stops injection, leaving the fields that come after it in this
    // call unset.
    injectConnectivityReceiver(instance, connectivityReceiverProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUi(instance, uiProvider.get());
  }

  public static void injectConnectivityReceiver(
      AchieveFragment instance, InternetConnectivityBroadcastReceiver connectivityReceiver) {
    instance.connectivityReceiver = connectivityReceiver;
  }

  public static void injectAnalytics(AchieveFragment instance, Tracker analytics) {
    instance.analyticsTracker = analytics;
  }

  public static void injectUi(AchieveFragment instance, SnackbarOwner ui) {
    instance.viewHelper = ui;
  }
}
