/*
 * Static setters that put the injected list adapter and analytics tracker into the account
 * fragment's protected fields. The fragment uses both from onViewCreated, onResume and its click
 * handlers, so they must be set before the view is created.
 */
package com.lantalio.connectedcar.fragments.more.useraccount;

import com.lantalio.connectedcar.adapters.StringListAdapter;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

public final class UserAccountSettingsFragment_MembersInjector implements dagger.MembersInjector<UserAccountSettingsFragment> {
  private final Provider<StringListAdapter> adapterProvider;

  private final Provider<Tracker> trackerProvider;

  public UserAccountSettingsFragment_MembersInjector(
      Provider<StringListAdapter> adapterProvider,
      Provider<Tracker> trackerProvider) {
    this.adapterProvider = adapterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(UserAccountSettingsFragment instance) {
    injectAdapter(instance, adapterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectAdapter(UserAccountSettingsFragment instance, StringListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectTracker(UserAccountSettingsFragment instance, Tracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
