package com.lantalio.connectedcar.fragments.badges;

import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.ui.SnackbarOwner;

public final class AchieveFragment_MembersInjector implements dagger.MembersInjector<AchieveFragment> {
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
