/*
 * Fills the two fields that AbstractRootRecyclerFragment reads in onCreate: the authentication
 * manager and the infinite-scroll listener. The listener must be set before onCreate installs its
 * handler, or that call throws.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.ui.InfiniteScrollRecyclerOnScrollListener;

import javax.inject.Provider;

/**
 * Pulls one value from each of two providers per injectMembers call and passes them to the static
 * setters, which write the fields directly.
 */
public final class AbstractRootRecyclerFragment_MembersInjector implements dagger.MembersInjector<AbstractRootRecyclerFragment> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<InfiniteScrollRecyclerOnScrollListener> scrollListenerProvider;

  public AbstractRootRecyclerFragment_MembersInjector(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<InfiniteScrollRecyclerOnScrollListener> scrollListenerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.scrollListenerProvider = scrollListenerProvider;
  }

  @Override
  public void injectMembers(AbstractRootRecyclerFragment instance) {
    // The authentication manager is assigned first, then the scroll listener. If the listener
    // provider throws, the fragment keeps the new manager but gets no listener from this call.
    setAuthenticationManager(instance, authenticationManagerProvider.get());
    setScrollListener(instance, scrollListenerProvider.get());
  }

  public static void setAuthenticationManager(AbstractRootRecyclerFragment instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  /**
   * The listener is stored by reference, not copied. If the provider returns one shared instance,
   * every fragment injected with it holds that same listener.
   */
  public static void setScrollListener(AbstractRootRecyclerFragment instance,
      InfiniteScrollRecyclerOnScrollListener scrollListener) {
    instance.scrollListener = scrollListener;
  }
}
