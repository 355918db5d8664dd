package com.lantalio.connectedcar.fragments.badges;

import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.ui.SnackbarOwner;

public final class BadgesFragment_MembersInjector implements dagger.MembersInjector<BadgesFragment> {
  public static void injectConnectivityReceiver(
      BadgesFragment instance, InternetConnectivityBroadcastReceiver connectivityReceiver) {
    instance.connectivityReceiver = connectivityReceiver;
  }

  public static void injectAnalytics(BadgesFragment instance, Tracker analytics) {
    instance.analyticsTracker = analytics;
  }

  public static void injectUi(BadgesFragment instance, SnackbarOwner ui) {
    instance.viewHelper = ui;
  }
}
