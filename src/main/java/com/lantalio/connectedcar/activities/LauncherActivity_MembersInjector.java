/*
 * Injects the settings store, background runner and analytics tracker into a LauncherActivity. The
 * constructor takes the three providers in that order, and injectMembers fetches and assigns them
 * in the same order, one field per public static setter. Each call to injectMembers fetches from
 * all three providers again and overwrites whatever the fields held.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements dagger.MembersInjector<LauncherActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<AsyncRunner> executorProvider;

  private final Provider<Tracker> analyticsHelperProvider;

  public LauncherActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<AsyncRunner> executorProvider,
      Provider<Tracker> analyticsHelperProvider) {
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    injectSettings(instance, settingsProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

 
  /**
   * Stores the reference it is given; the Settings object is neither copied nor checked.
   */
  public static void injectSettings(LauncherActivity launcherActivity, Settings settings) {
    launcherActivity.settings = settings;
  }

  /**
   * The executor field receives an AsyncRunner, not a java.util.concurrent Executor.
   */
  public static void injectExecutor(LauncherActivity launcherActivity, AsyncRunner executor) {
        launcherActivity.executor = executor;
  }

  public static void injectAnalyticsHelper(LauncherActivity launcherActivity, Tracker analyticsHelper) {
    launcherActivity.analyticsHelper = analyticsHelper;
  }
}
