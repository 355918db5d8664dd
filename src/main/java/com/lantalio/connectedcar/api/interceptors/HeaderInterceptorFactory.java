/*
 * Builds HeaderInterceptor instances for Dagger: each get() creates a new interceptor and injects
 * a Settings from the provider straight away, so the settings field is set before the interceptor
 * handles any request.
 */
package com.lantalio.connectedcar.api.interceptors;

import com.lantalio.connectedcar.core.Settings;

public final class HeaderInterceptorFactory implements dagger.internal.Factory<HeaderInterceptor> {
  private final javax.inject.Provider<Settings> settingsProvider;

  public HeaderInterceptorFactory(javax.inject.Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static HeaderInterceptorFactory create(javax.inject.Provider<Settings> settingsProvider) {
    return new HeaderInterceptorFactory(settingsProvider);
  }

  public HeaderInterceptor newInstance() {
    HeaderInterceptor instance = new HeaderInterceptor();
    // The provider is asked once per instance, so whether instances share one Settings depends on
    // the provider's scope.
    HeaderInterceptorMembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  @Override
  public HeaderInterceptor get() {
    return newInstance();
  }
}
