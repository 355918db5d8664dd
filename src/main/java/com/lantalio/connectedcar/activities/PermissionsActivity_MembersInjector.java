package com.lantalio.connectedcar.activities;

import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.helpers.ui.PermissionsHelper;

public final class PermissionsActivity_MembersInjector implements dagger.MembersInjector<PermissionsActivity> {

  public static void injectSettings(PermissionsActivity permissionsActivity, Settings settings) {
    permissionsActivity.settings = settings;
  }

  public static void injectPermissionsHelper(PermissionsActivity permissionsActivity, PermissionsHelper permissionsHelper) {
    permissionsActivity.permissionsHelper = permissionsHelper;
  }
}
