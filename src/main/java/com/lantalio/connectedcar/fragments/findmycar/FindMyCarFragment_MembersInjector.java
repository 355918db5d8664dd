package com.lantalio.connectedcar.fragments.findmycar;

import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.helpers.ui.PermissionsHelper;
import com.lantalio.connectedcar.ui.ActivityContext;

import dagger.MembersInjector;

import org.joda.time.DateTimeZone;

public final class FindMyCarFragment_MembersInjector
    implements MembersInjector<FindMyCarFragment> {
  public static void setAnalyticsTracker(FindMyCarFragment instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setMapsHelper(FindMyCarFragment instance, MapsHelper mapsHelper) {
    instance.mapsHelper = mapsHelper;
  }

  public static void setPermissionsHelper(FindMyCarFragment instance,
      PermissionsHelper permissionsHelper) {
    instance.permissionsHelper = permissionsHelper;
  }

  public static void setUiHelper(FindMyCarFragment instance, ActivityContext uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void setTimeZone(FindMyCarFragment instance, DateTimeZone timeZone) {
    instance.timeZone = timeZone;
  }
}
