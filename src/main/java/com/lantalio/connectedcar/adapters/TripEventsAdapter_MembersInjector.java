/*
 * Sets a TripEventsAdapter's timeZone field: injectMembers asks the provider for a DateTimeZone on
 * each call, and injectTimeZone writes whatever zone it is given straight into the field.
 */
package com.lantalio.connectedcar.adapters;

import org.joda.time.DateTimeZone;

import javax.inject.Provider;

public final class TripEventsAdapter_MembersInjector implements dagger.MembersInjector<TripEventsAdapter> {
  private final Provider<DateTimeZone> timeZoneProvider;

  public TripEventsAdapter_MembersInjector(Provider<DateTimeZone> timeZoneProvider) {
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public void injectMembers(TripEventsAdapter instance) {
    injectTimeZone(instance, timeZoneProvider.get());
  }

  public static void injectTimeZone(TripEventsAdapter instance, DateTimeZone timeZone) {
    instance.timeZone = timeZone;
  }
}
