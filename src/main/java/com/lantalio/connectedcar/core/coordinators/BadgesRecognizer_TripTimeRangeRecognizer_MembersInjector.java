/*
 * Sets the timezone field of the nested BadgesRecognizer.TripTimeRangeRecognizer class.
 * injectMembers takes a DateTimeZone from the provider on each call, and injectTimezone stores any
 * zone it is given, so a fixed zone can be set directly.
 */
package com.lantalio.connectedcar.core.coordinators;

import org.joda.time.DateTimeZone;

import javax.inject.Provider;

public final class BadgesRecognizer_TripTimeRangeRecognizer_MembersInjector implements dagger.MembersInjector<BadgesRecognizer.TripTimeRangeRecognizer> {
  private final Provider<DateTimeZone> timezoneProvider;

  public BadgesRecognizer_TripTimeRangeRecognizer_MembersInjector(Provider<DateTimeZone> timezoneProvider) {
    this.timezoneProvider = timezoneProvider;
  }

  @Override
  public void injectMembers(BadgesRecognizer.TripTimeRangeRecognizer instance) {
    injectTimezone(instance, timezoneProvider.get());
  }

  public static void injectTimezone(BadgesRecognizer.TripTimeRangeRecognizer instance, DateTimeZone timezone) {  
    instance.timezone = timezone;
  }
}
