/*
 * Writes the injected AuthenticationManager straight into an AbstractRootListFragment's
 * package-visible field, replacing whatever it held before.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.api.AuthenticationManager;

public final class AbstractRootListFragment_MembersInjector implements dagger.MembersInjector<AbstractRootListFragment> {
  public static void setAuthenticationManager(AbstractRootListFragment instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }
}
