/*
 * Assigns the dongle manager dependency straight to a DonglePostflightFragment's field.
 */
package com.lantalio.connectedcar.fragments.authentication;

import org.jose4j.jwt.consumer.JwtConsumer;

public final class DonglePostflightFragment_MembersInjector implements dagger.MembersInjector<DonglePostflightFragment> {

  public static void injectDongleManager(DonglePostflightFragment instance, JwtConsumer dongleManager) {
    instance.dongleManager = dongleManager;
  }
}
