/*
 * Supplies a PermissionsActivity with the settings store and a permissions helper. injectMembers
 * gets one instance from each stored provider, settings first. It writes them into the activity
 * through two static setters that perform plain field assignment.
 */
package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.helpers.ui.PermissionsHelper;

import javax.inject.Provider;

public final class PermissionsActivity_MembersInjector implements dagger.MembersInjector<PermissionsActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  public PermissionsActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<PermissionsHelper> permissionsHelperProvider) {
    this.settingsProvider = settingsProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
  }

  @Override
  public void injectMembers(PermissionsActivity instance) {
    injectSettings(instance, settingsProvider.get());
    injectPermissionsHelper(instance, permissionsHelperProvider.get());
  }

  public static void injectSettings(PermissionsActivity permissionsActivity, Settings settings) {
    permissionsActivity.settings = settings;
  }

  /**
   * Can be called alone to replace the helper on an existing activity without touching its
   * settings.
   */
  public static void injectPermissionsHelper(PermissionsActivity permissionsActivity, PermissionsHelper permissionsHelper) {
    permissionsActivity.permissionsHelper = permissionsHelper;
  }
}
