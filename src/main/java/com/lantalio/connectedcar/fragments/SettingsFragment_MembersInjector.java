/*
 * Assigns the Settings dependency straight to a SettingsFragment's field.
 */
package com.lantalio.connectedcar.fragments;

import com.lantalio.connectedcar.core.Settings;

public final class SettingsFragment_MembersInjector implements dagger.MembersInjector<SettingsFragment> {

  public static void injectSettings(SettingsFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
