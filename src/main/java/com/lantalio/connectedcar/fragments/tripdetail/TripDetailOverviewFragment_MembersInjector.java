package com.lantalio.connectedcar.fragments.tripdetail;

import dagger.MembersInjector;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.core.helpers.maps.MapsHelper;
import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.maps.AddressMaps;
import com.lantalio.connectedcar.data.queries.FuelCostRepository;
import com.lantalio.connectedcar.data.queries.TripCoordinatesQuery;
import com.lantalio.connectedcar.data.queries.TripQuery;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import org.joda.time.DateTimeZone;
import org.greenrobot.eventbus.EventBus;

public final class TripDetailOverviewFragment_MembersInjector implements MembersInjector<TripDetailOverviewFragment> {
  public static void injectSettings(TripDetailOverviewFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectAnalytics(TripDetailOverviewFragment instance, Tracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectMapsHelper(TripDetailOverviewFragment instance, MapsHelper mapsHelper) {
    instance.mapsHelper = mapsHelper;
  }

  public static void injectTripStore(TripDetailOverviewFragment instance, UnitConverter tripStore) {
    instance.tripStore = tripStore;
  }

  public static void injectCollections(TripDetailOverviewFragment instance, TripRepository tripCollection) {
    instance.tripCollection = tripCollection;
  }

  public static void injectAddressMaps(TripDetailOverviewFragment instance, AddressMaps addressMaps) {
    instance.addressMaps = addressMaps;
  }

  public static void injectHistoryQuery(TripDetailOverviewFragment instance, FuelCostRepository fuelCostQueries) {
    instance.fuelCostQueries = fuelCostQueries;
  }

  public static void injectTripQuery(TripDetailOverviewFragment instance, TripCoordinatesQuery tripStatistics) {
    instance.tripStatistics = tripStatistics;
  }

  public static void injectEventQuery(TripDetailOverviewFragment instance, TripQuery tripQueries) {
    instance.tripQueries = tripQueries;
  }

  public static void injectStatsQuery(TripDetailOverviewFragment instance, VehicleRepository sessionQueries) {
    instance.sessionQueries = sessionQueries;
  }

  public static void injectViewHelper(TripDetailOverviewFragment instance, UiHelper viewHelper) {
    instance.viewHelper = viewHelper;
  }

  public static void injectUiHelper(TripDetailOverviewFragment instance, SnackbarOwner dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectLibraryService(TripDetailOverviewFragment instance, DateTimeZone timeZone) {
    instance.timeZone = timeZone;
  }

  public static void injectEventBus(TripDetailOverviewFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSecondaryViewHelper(TripDetailOverviewFragment instance, UiHelper statisticBinder) {
    instance.statisticBinder = statisticBinder;
  }
}
