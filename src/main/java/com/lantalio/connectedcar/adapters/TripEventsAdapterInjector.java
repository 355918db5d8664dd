package com.lantalio.connectedcar.adapters;

import org.a.a.f_2;

public final class TripEventsAdapterInjector implements b.a_2<TripEventsAdapter> {

  public static void injectTimeZone(TripEventsAdapter instance, f_2 timeZone) {
    instance.timeZone = timeZone;
  }
}
