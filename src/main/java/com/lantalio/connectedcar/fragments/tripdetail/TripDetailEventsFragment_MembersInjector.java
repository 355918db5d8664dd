package com.lantalio.connectedcar.fragments.tripdetail;

import dagger.MembersInjector;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.queries.TripCoordinatesQuery;
import com.lantalio.connectedcar.data.queries.TripQuery;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;

public final class TripDetailEventsFragment_MembersInjector implements MembersInjector<TripDetailEventsFragment> {
  public static void injectSettings(TripDetailEventsFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectAnalytics(TripDetailEventsFragment instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectMapsHelper(TripDetailEventsFragment instance, MapsHelper mapsHelper) {
    instance.mapsHelper = mapsHelper;
  }

  public static void injectCollections(TripDetailEventsFragment instance, TripRepository tripCollection) {
    instance.tripCollection = tripCollection;
  }

  public static void injectTripQuery(TripDetailEventsFragment instance, TripCoordinatesQuery tripQuery) {
    instance.tripQuery = tripQuery;
  }

  public static void injectEventQuery(TripDetailEventsFragment instance, TripQuery tripUpdater) {
    instance.tripUpdater = tripUpdater;
  }

  public static void injectUiHelper(TripDetailEventsFragment instance, SnackbarOwner messageHelper) {
    instance.messageHelper = messageHelper;
  }

  public static void injectLibraryService(TripDetailEventsFragment instance, DateTimeZone dateTimeZone) {
    instance.dateTimeZone = dateTimeZone;
  }

  public static void injectEventBus(TripDetailEventsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
