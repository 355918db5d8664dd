package com.lantalio.connectedcar.api.interceptors;

import com.lantalio.connectedcar.core.Settings;

public final class HeaderInterceptorFactory implements b.a.b_2<HeaderInterceptor> {
  private final javax.a.a_2<Settings> settingsProvider;

  public HeaderInterceptorFactory(javax.a.a_2<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static HeaderInterceptorFactory create(javax.a.a_2<Settings> settingsProvider) {
    return new HeaderInterceptorFactory(settingsProvider);
  }

  public HeaderInterceptor newInstance() {
    HeaderInterceptor instance = new HeaderInterceptor();
    HeaderInterceptorMembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
