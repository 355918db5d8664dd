/*
 * In this class only the static injectFormatter assigns the owner's formatter field; injectMembers
 * holds no provider and leaves the instance untouched.
 */
package com.lantalio.connectedcar.fragments.heretothere.internal.owners;

import com.lantalio.connectedcar.ui.ActivityContext;

import dagger.MembersInjector;

public final class RouteDistanceOwner_MembersInjector implements MembersInjector<RouteDistanceOwner> {
  @Override
  public void injectMembers(RouteDistanceOwner instance) {
  }

  public static void injectFormatter(RouteDistanceOwner instance, ActivityContext formatter) {
    instance.formatter = formatter;
  }
}
