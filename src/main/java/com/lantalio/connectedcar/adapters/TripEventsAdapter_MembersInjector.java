package com.lantalio.connectedcar.adapters;

import org.joda.time.DateTimeZone;

public final class TripEventsAdapter_MembersInjector implements dagger.MembersInjector<TripEventsAdapter> {

  public static void injectTimeZone(TripEventsAdapter instance, DateTimeZone timeZone) {
    instance.timeZone = timeZone;
  }
}
