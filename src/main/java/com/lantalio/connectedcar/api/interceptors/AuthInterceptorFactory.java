/*
 * Supplies AuthInterceptor instances to Dagger through one shared factory object; each get() call
 * builds a new interceptor, since AuthInterceptor takes no dependencies.
 */
package com.lantalio.connectedcar.api.interceptors;

public final class AuthInterceptorFactory implements dagger.internal.Factory<AuthInterceptor> {
  private static final AuthInterceptorFactory INSTANCE = new AuthInterceptorFactory();

  public static AuthInterceptorFactory getInstance() {
    return INSTANCE;
  }

  public AuthInterceptor newInstance() {
    return new AuthInterceptor();
  }

  @Override
  public AuthInterceptor get() {
    return newInstance();
  }
}
