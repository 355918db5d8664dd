/*
 * Assigns the dongle manager dependency straight to a DonglePostflightFragment's field.
 */
package com.lantalio.connectedcar.fragments.authentication;

import org.jose4j.jwt.consumer.JwtConsumer;

import javax.inject.Provider;

/**
 * The dongleManager field holds a JwtConsumer, fetched from the provider once per injectMembers
 * call. When the provider is ApiClientFactory, each injection gets a newly built consumer with the
 * module's token rules.
 */
public final class DonglePostflightFragment_MembersInjector implements dagger.MembersInjector<DonglePostflightFragment> {
  private final Provider<JwtConsumer> dongleManagerProvider;

  public DonglePostflightFragment_MembersInjector(Provider<JwtConsumer> dongleManagerProvider) {
    this.dongleManagerProvider = dongleManagerProvider;
  }

  @Override
  public void injectMembers(DonglePostflightFragment instance) {
    injectDongleManager(instance, dongleManagerProvider.get());
  }

  /**
   * Overwrites the field directly, with no check on the consumer passed in.
   */
  public static void injectDongleManager(DonglePostflightFragment instance, JwtConsumer dongleManager) {
    instance.dongleManager = dongleManager;
  }
}
