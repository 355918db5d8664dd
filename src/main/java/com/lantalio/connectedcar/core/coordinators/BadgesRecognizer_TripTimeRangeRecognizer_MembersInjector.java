package com.lantalio.connectedcar.core.coordinators;

import org.joda.time.DateTimeZone;

public final class BadgesRecognizer_TripTimeRangeRecognizer_MembersInjector implements dagger.MembersInjector<BadgesRecognizer.TripTimeRangeRecognizer> {
  public static void injectTimezone(BadgesRecognizer.TripTimeRangeRecognizer instance, DateTimeZone timezone) {  
    instance.timezone = timezone;
  }
}
