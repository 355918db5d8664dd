/*
 * Static helpers that write injected dependencies straight into an OdometerDialogFragment's
 * fields. Each method sets one field and overwrites any earlier value, so they can run in any
 * order. They must all run before the fragment uses those fields.
 */
package com.lantalio.connectedcar.fragments.odometer;

import dagger.MembersInjector;

import com.lantalio.connectedcar.data.collections.TripRepository;
import com.lantalio.connectedcar.data.units.UnitConverter;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class OdometerDialogFragment_MembersInjector implements MembersInjector<OdometerDialogFragment> {
  private final Provider<UnitConverter> odometerConverterProvider;

  private final Provider<TripRepository> collectionProvider;

  private final Provider<EventBus> eventBusProvider;

  public OdometerDialogFragment_MembersInjector(
      Provider<UnitConverter> odometerConverterProvider,
      Provider<TripRepository> collectionProvider,
      Provider<EventBus> eventBusProvider) {
    this.odometerConverterProvider = odometerConverterProvider;
    this.collectionProvider = collectionProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(OdometerDialogFragment instance) {
    injectOdometerConverter(instance, odometerConverterProvider.get());
    injectCollection(instance, collectionProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Sets the fragment's odometerConverter field, which the fragment uses for unit conversion.
   */
  public static void injectOdometerConverter(OdometerDialogFragment instance,
      UnitConverter odometerConverter) {
    instance.odometerConverter = odometerConverter;
  }

  /**
   * The parameter is named collection, but it is stored in the fragment's tripRepository field.
   */
  public static void injectCollection(OdometerDialogFragment instance,
      TripRepository collection) {
    instance.tripRepository = collection;
  }

  public static void injectEventBus(OdometerDialogFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
