package com.lantalio.connectedcar.fragments.toplevel.internal.owners;

import com.lantalio.connectedcar.data.collections.TripRepository;

import org.greenrobot.eventbus.EventBus;

public final class LastTripOwner_MembersInjector implements
    dagger.MembersInjector<LastTripOwner> {
  public static void injectTripCollection(LastTripOwner instance, TripRepository tripCollection) {
    instance.tripCollection = tripCollection;
  }

  public static void injectEventBus(LastTripOwner instance, EventBus navigationBus) {
    instance.navigationBus = navigationBus;
  }
}
