package com.lantalio.connectedcar.api.interceptors;

import com.lantalio.connectedcar.core.Settings;

public final class HeaderInterceptorMembersInjector implements dagger.MembersInjector<HeaderInterceptor> {
  public static void injectSettings(HeaderInterceptor instance, Settings settings) {
    instance.settings = settings;
  }
}
