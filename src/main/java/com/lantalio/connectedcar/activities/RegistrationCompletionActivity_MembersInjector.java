/*
 * Gives a RegistrationCompletionActivity its VerificationTokenParser, which is stored in the field
 * uriMaps. injectMembers fetches one parser from the provider each time it is called and assigns
 * it through the static setter.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.data.maps.VerificationTokenParser;

import javax.inject.Provider;

public final class RegistrationCompletionActivity_MembersInjector implements dagger.MembersInjector<RegistrationCompletionActivity> {
  private final Provider<VerificationTokenParser> uriMapsProvider;

  public RegistrationCompletionActivity_MembersInjector(Provider<VerificationTokenParser> uriMapsProvider) {
    this.uriMapsProvider = uriMapsProvider;
  }

  @Override
  public void injectMembers(RegistrationCompletionActivity instance) {
    injectUriMaps(instance, uriMapsProvider.get());
  }

  public static void injectUriMaps(RegistrationCompletionActivity registrationCompletionActivity, VerificationTokenParser uriMaps) {
    registrationCompletionActivity.uriMaps = uriMaps;
  }
}
