/*
 * Fills fifteen dependency fields of a TripDetailOverviewFragment, from settings and analytics
 * through trip, fuel cost and vehicle repositories to two separate UiHelper slots. The constructor
 * keeps one provider per field. injectMembers asks each for a value in declaration order and
 * passes it to a static setter that writes the fragment field directly. Many setter and provider
 * names differ from the field they fill: tripStoreProvider feeds a UnitConverter into tripStore,
 * and statsQueryProvider feeds a VehicleRepository into sessionQueries. Trace by setter body, not
 * by name.
 */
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

import javax.inject.Provider;

public final class TripDetailOverviewFragment_MembersInjector implements MembersInjector<TripDetailOverviewFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Tracker> analyticsProvider;

  private final Provider<MapsHelper> mapsHelperProvider;

  /**
   * Supplies the UnitConverter stored in tripStore.
   */
  private final Provider<UnitConverter> tripStoreProvider;

  private final Provider<TripRepository> collectionsProvider;

  private final Provider<AddressMaps> addressMapsProvider;

  /**
   * Supplies the FuelCostRepository stored in fuelCostQueries.
   */
  private final Provider<FuelCostRepository> historyQueryProvider;

  /**
   * Supplies the TripCoordinatesQuery stored in tripStatistics.
   */
  private final Provider<TripCoordinatesQuery> tripQueryProvider;

  private final Provider<TripQuery> eventQueryProvider;

  private final Provider<VehicleRepository> statsQueryProvider;

  /**
   * First of the two UiHelper providers; this one fills viewHelper.
   */
  private final Provider<UiHelper> viewHelperProvider;

  private final Provider<SnackbarOwner> uiHelperProvider;

  private final Provider<DateTimeZone> libraryServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Second UiHelper provider, filling statisticBinder. Each get() is a separate call, so whether
   * it yields the same object as viewHelperProvider depends on how each provider was bound.
   */
  private final Provider<UiHelper> secondaryViewHelperProvider;

  /**
   * viewHelperProvider and secondaryViewHelperProvider share a type. Swapping those two arguments
   * still compiles but puts each UiHelper in the other's field, so keep the argument order
   * matching the fields above.
   */
  public TripDetailOverviewFragment_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<Tracker> analyticsProvider,
      Provider<MapsHelper> mapsHelperProvider,
      Provider<UnitConverter> tripStoreProvider,
      Provider<TripRepository> collectionsProvider,
      Provider<AddressMaps> addressMapsProvider,
      Provider<FuelCostRepository> historyQueryProvider,
      Provider<TripCoordinatesQuery> tripQueryProvider,
      Provider<TripQuery> eventQueryProvider,
      Provider<VehicleRepository> statsQueryProvider,
      Provider<UiHelper> viewHelperProvider,
      Provider<SnackbarOwner> uiHelperProvider,
      Provider<DateTimeZone> libraryServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UiHelper> secondaryViewHelperProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapsHelperProvider = mapsHelperProvider;
    this.tripStoreProvider = tripStoreProvider;
    this.collectionsProvider = collectionsProvider;
    this.addressMapsProvider = addressMapsProvider;
    this.historyQueryProvider = historyQueryProvider;
    this.tripQueryProvider = tripQueryProvider;
    this.eventQueryProvider = eventQueryProvider;
    this.statsQueryProvider = statsQueryProvider;
    this.viewHelperProvider = viewHelperProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.libraryServiceProvider = libraryServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.secondaryViewHelperProvider = secondaryViewHelperProvider;
  }

  /**
   * Fifteen get() calls run in order, ending with the secondary UiHelper, and each value is stored
   * even if null. If the eleventh provider, viewHelperProvider, throws, the first ten fields are
   * already set. The remaining five, viewHelper included, keep their previous values.
   */
  @Override
  public void injectMembers(TripDetailOverviewFragment instance) {
    injectSettings(instance, settingsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMapsHelper(instance, mapsHelperProvider.get());
    injectTripStore(instance, tripStoreProvider.get());
    injectCollections(instance, collectionsProvider.get());
    injectAddressMaps(instance, addressMapsProvider.get());
    injectHistoryQuery(instance, historyQueryProvider.get());
    injectTripQuery(instance, tripQueryProvider.get());
    injectEventQuery(instance, eventQueryProvider.get());
    injectStatsQuery(instance, statsQueryProvider.get());
    injectViewHelper(instance, viewHelperProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectLibraryService(instance, libraryServiceProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSecondaryViewHelper(instance, secondaryViewHelperProvider.get());
  }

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

  /**
   * The SnackbarOwner arrives through injectUiHelper but is stored in dialogHelper.
   */
  public static void injectUiHelper(TripDetailOverviewFragment instance, SnackbarOwner dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  /**
   * Stores the DateTimeZone object the provider returned. The field keeps it until this setter or
   * injectMembers runs again.
   */
  public static void injectLibraryService(TripDetailOverviewFragment instance, DateTimeZone timeZone) {
    instance.timeZone = timeZone;
  }

  public static void injectEventBus(TripDetailOverviewFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Writes the second UiHelper into statisticBinder and leaves viewHelper untouched.
   */
  public static void injectSecondaryViewHelper(TripDetailOverviewFragment instance, UiHelper statisticBinder) {
    instance.statisticBinder = statisticBinder;
  }
}
