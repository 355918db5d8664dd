package com.lantalio.connectedcar.core.coordinators;

import org.a.a.f_2;

public final class TripTimeRangeRecognizerMembersInjector implements b.a_2<BadgesRecognizer.TripTimeRangeRecognizer> {
  public static void injectTimezone(BadgesRecognizer.TripTimeRangeRecognizer instance, f_2 timezone) {  
    instance.timezone = timezone;
  }
}
