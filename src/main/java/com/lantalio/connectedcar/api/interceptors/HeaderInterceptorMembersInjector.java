package com.lantalio.connectedcar.api.interceptors;

import com.lantalio.connectedcar.core.Settings;

public final class HeaderInterceptorMembersInjector implements b.a_2<HeaderInterceptor> {
  public static void injectSettings(HeaderInterceptor instance, Settings settings) {
    instance.settings = settings;
  }
}
