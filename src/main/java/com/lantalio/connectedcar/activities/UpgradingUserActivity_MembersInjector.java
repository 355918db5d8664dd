package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.ConsentQuery;
import org.greenrobot.eventbus.EventBus;

public final class UpgradingUserActivity_MembersInjector implements dagger.MembersInjector<UpgradingUserActivity> {

  public static void injectSettings(UpgradingUserActivity upgradingUserActivity, Settings settings) {
    upgradingUserActivity.settings = settings;
  }

  public static void injectSmsAlertQuery(UpgradingUserActivity upgradingUserActivity, ConsentQuery smsAlertQuery) {
    upgradingUserActivity.smsAlertQuery = smsAlertQuery;

  }

  public static void injectGlobalEventBus(UpgradingUserActivity activity, EventBus eventBus) {
    activity.globalEventBus = eventBus;
  }
}
