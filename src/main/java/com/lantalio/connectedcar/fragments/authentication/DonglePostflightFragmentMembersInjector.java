/*
 * Assigns the dongle manager dependency straight to a DonglePostflightFragment's field.
 */
package com.lantalio.connectedcar.fragments.authentication;

import org.b.h.a.i;

public final class DonglePostflightFragmentMembersInjector implements b.a_2<DonglePostflightFragment> {

  public static void injectDongleManager(DonglePostflightFragment instance, i dongleManager) {
    instance.dongleManager = dongleManager;
  }
}
