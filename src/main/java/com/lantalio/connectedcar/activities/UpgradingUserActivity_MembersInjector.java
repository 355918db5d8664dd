/*
 * Fills three fields of an UpgradingUserActivity from providers: settings, the ConsentQuery held
 * in smsAlertQuery, and the global event bus. injectMembers asks each provider for a value when it
 * runs, in that order, and passes it to a static setter that writes the field directly. Each
 * setter can also be called on its own with any value.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.data.queries.ConsentQuery;
import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class UpgradingUserActivity_MembersInjector implements dagger.MembersInjector<UpgradingUserActivity> {
  private final Provider<Settings> settingsProvider;

  /**
   * Supplies a ConsentQuery, which injectSmsAlertQuery stores in the activity's smsAlertQuery
   * field.
   */
  private final Provider<ConsentQuery> smsAlertQueryProvider;

  private final Provider<EventBus> globalEventBusProvider;

  public UpgradingUserActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<ConsentQuery> smsAlertQueryProvider,
      Provider<EventBus> globalEventBusProvider) {
    this.settingsProvider = settingsProvider;
    this.smsAlertQueryProvider = smsAlertQueryProvider;
    this.globalEventBusProvider = globalEventBusProvider;
  }

  @Override
  public void injectMembers(UpgradingUserActivity instance) {
    // get() runs on every injectMembers call, so whether the same objects come back depends on the
    // provider.
    injectSettings(instance, settingsProvider.get());
    injectSmsAlertQuery(instance, smsAlertQueryProvider.get());
    injectGlobalEventBus(instance, globalEventBusProvider.get());
  }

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
