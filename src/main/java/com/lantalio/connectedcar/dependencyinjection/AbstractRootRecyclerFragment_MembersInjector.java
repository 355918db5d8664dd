/*
 * Fills the two fields that AbstractRootRecyclerFragment reads in onCreate: the authentication
 * manager and the infinite-scroll listener. The listener must be set before onCreate installs its
 * handler, or that call throws.
 */
package com.lantalio.connectedcar.dependencyinjection;

import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.ui.InfiniteScrollRecyclerOnScrollListener;

public final class AbstractRootRecyclerFragment_MembersInjector implements dagger.MembersInjector<AbstractRootRecyclerFragment> {
  public static void setAuthenticationManager(AbstractRootRecyclerFragment instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void setScrollListener(AbstractRootRecyclerFragment instance,
      InfiniteScrollRecyclerOnScrollListener scrollListener) {
    instance.scrollListener = scrollListener;
  }
}
