/*
 * Fills nine dependency fields of a TripDetailEventsFragment: settings, analytics, maps, trip data
 * queries, a snackbar helper, a time zone and an event bus. The constructor captures one provider
 * per field. injectMembers draws from each in declaration order and passes the value to a static
 * setter that writes the fragment field directly. Several setter names differ from the fields they
 * fill, so read each setter body when tracing where a dependency comes from.
 */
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

import javax.inject.Provider;

public final class TripDetailEventsFragment_MembersInjector implements MembersInjector<TripDetailEventsFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Tracker> analyticsProvider;

  private final Provider<MapsHelper> mapsHelperProvider;

  /**
   * Its TripRepository goes into the fragment's tripCollection field.
   */
  private final Provider<TripRepository> collectionsProvider;

  private final Provider<TripCoordinatesQuery> tripQueryProvider;

  /**
   * Its TripQuery goes into the fragment's tripUpdater field.
   */
  private final Provider<TripQuery> eventQueryProvider;

  private final Provider<SnackbarOwner> uiHelperProvider;

  /**
   * Supplies the DateTimeZone stored in dateTimeZone. The field keeps the zone object the provider
   * returned at injection time until injectLibraryService or injectMembers runs again.
   */
  private final Provider<DateTimeZone> libraryServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  public TripDetailEventsFragment_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<Tracker> analyticsProvider,
      Provider<MapsHelper> mapsHelperProvider,
      Provider<TripRepository> collectionsProvider,
      Provider<TripCoordinatesQuery> tripQueryProvider,
      Provider<TripQuery> eventQueryProvider,
      Provider<SnackbarOwner> uiHelperProvider,
      Provider<DateTimeZone> libraryServiceProvider,
      Provider<EventBus> eventBusProvider) {
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapsHelperProvider = mapsHelperProvider;
    this.collectionsProvider = collectionsProvider;
    this.tripQueryProvider = tripQueryProvider;
    this.eventQueryProvider = eventQueryProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.libraryServiceProvider = libraryServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Nine get() calls run in a fixed order, and each result is stored even if null. Re-running this
   * on the same fragment overwrites all nine fields. A provider that throws midway leaves the
   * earlier fields updated and the later ones as they were.
   */
  @Override
  public void injectMembers(TripDetailEventsFragment instance) {
    injectSettings(instance, settingsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMapsHelper(instance, mapsHelperProvider.get());
    injectCollections(instance, collectionsProvider.get());
    injectTripQuery(instance, tripQueryProvider.get());
    injectEventQuery(instance, eventQueryProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
    injectLibraryService(instance, libraryServiceProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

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

  /**
   * The method is injectEventQuery, the value is a TripQuery, and the field is tripUpdater.
   */
  public static void injectEventQuery(TripDetailEventsFragment instance, TripQuery tripUpdater) {
    instance.tripUpdater = tripUpdater;
  }

  public static void injectUiHelper(TripDetailEventsFragment instance, SnackbarOwner messageHelper) {
    instance.messageHelper = messageHelper;
  }

  /**
   * The method is named for a library service, but the value is a DateTimeZone and it lands in
   * dateTimeZone.
   */
  public static void injectLibraryService(TripDetailEventsFragment instance, DateTimeZone dateTimeZone) {
    instance.dateTimeZone = dateTimeZone;
  }

  public static void injectEventBus(TripDetailEventsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
