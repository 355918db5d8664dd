/*
 * Writes the injected AuthenticationManager straight into an AbstractRootListFragment's
 * package-visible field, replacing whatever it held before.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.api.AuthenticationManager;

import javax.inject.Provider;

/**
 * A single provider feeds the one field. injectMembers fetches a fresh value on each call, so
 * injecting the same list fragment twice replaces the first manager with whatever the provider
 * returns the second time.
 */
public final class AbstractRootListFragment_MembersInjector implements dagger.MembersInjector<AbstractRootListFragment> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AbstractRootListFragment_MembersInjector(Provider<AuthenticationManager> authenticationManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public void injectMembers(AbstractRootListFragment instance) {
    setAuthenticationManager(instance, authenticationManagerProvider.get());
  }

  /**
   * Can be called without an injector instance to put any chosen manager on the fragment.
   */
  public static void setAuthenticationManager(AbstractRootListFragment instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }
}
