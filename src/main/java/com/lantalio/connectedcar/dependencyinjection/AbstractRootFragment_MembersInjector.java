/*
 * Sets an AbstractRootFragment's authenticationManager field directly, replacing any earlier
 * value, so the field must be visible within this package.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.api.AuthenticationManager;

public final class AbstractRootFragment_MembersInjector implements dagger.MembersInjector<AbstractRootFragment> {
  public static void setAuthenticationManager(AbstractRootFragment instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }
}
