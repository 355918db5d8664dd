/*
 * Fills HeaderInterceptor's settings field from a Settings provider, either on an existing
 * instance through injectMembers or through the static injectSettings, which the factory calls
 * directly.
 */
package com.lantalio.connectedcar.api.interceptors;

import com.lantalio.connectedcar.core.Settings;

import javax.inject.Provider;

public final class HeaderInterceptorMembersInjector implements dagger.MembersInjector<HeaderInterceptor> {
  private final Provider<Settings> settingsProvider;

  public HeaderInterceptorMembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(HeaderInterceptor instance) {
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Can assign the field because settings is protected and this class is in the same package.
   */
  public static void injectSettings(HeaderInterceptor instance, Settings settings) {
    instance.settings = settings;
  }
}
