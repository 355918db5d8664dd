/*
 * Assigns the Settings dependency straight to a SettingsFragment's field.
 */
package com.lantalio.connectedcar.fragments;

import com.lantalio.connectedcar.core.Settings;

import javax.inject.Provider;

/**
 * Each injectMembers call pulls one Settings from the provider. When that provider is backed by
 * PlatformModule.provideSettings, which builds a new Settings per call, each injected fragment
 * ends up with its own Settings object.
 */
public final class SettingsFragment_MembersInjector implements dagger.MembersInjector<SettingsFragment> {
  private final Provider<Settings> settingsProvider;

  public SettingsFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(SettingsFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
