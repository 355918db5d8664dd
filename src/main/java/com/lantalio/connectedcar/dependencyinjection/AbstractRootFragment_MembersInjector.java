/*
 * Sets an AbstractRootFragment's authenticationManager field directly, replacing any earlier
 * value, so the field must be visible within this package.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.api.AuthenticationManager;

import javax.inject.Provider;

public final class AbstractRootFragment_MembersInjector implements dagger.MembersInjector<AbstractRootFragment> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AbstractRootFragment_MembersInjector(Provider<AuthenticationManager> authenticationManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public void injectMembers(AbstractRootFragment instance) {
    setAuthenticationManager(instance, authenticationManagerProvider.get());
  }

  public static void setAuthenticationManager(AbstractRootFragment instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }
}
