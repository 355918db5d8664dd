package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.core.AsyncRunner;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

public final class LauncherActivity_MembersInjector implements dagger.MembersInjector<LauncherActivity> {
 
  public static void injectSettings(LauncherActivity launcherActivity, Settings settings) {
    launcherActivity.settings = settings;
  }

  public static void injectExecutor(LauncherActivity launcherActivity, AsyncRunner executor) {
        launcherActivity.executor = executor;
  }

  public static void injectAnalyticsHelper(LauncherActivity launcherActivity, Tracker analyticsHelper) {
    launcherActivity.analyticsHelper = analyticsHelper;
  }
}
