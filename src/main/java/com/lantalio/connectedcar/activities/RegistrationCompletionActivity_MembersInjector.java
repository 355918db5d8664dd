package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.data.maps.VerificationTokenParser;

public final class RegistrationCompletionActivity_MembersInjector implements dagger.MembersInjector<RegistrationCompletionActivity> {

  public static void injectUriMaps(RegistrationCompletionActivity registrationCompletionActivity, VerificationTokenParser uriMaps) {
    registrationCompletionActivity.uriMaps = uriMaps;
  }
}
