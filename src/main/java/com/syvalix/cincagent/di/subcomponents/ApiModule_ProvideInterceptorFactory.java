/*
 * Supplies an okhttp3 Interceptor from the no-argument ApiModule.provideInterceptor and throws if
 * that returns null.
 */
package com.syvalix.cincagent.di.subcomponents;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  /**
   * The factory is stateless, so create() returns this single shared instance instead of
   * allocating one.
   */
  private static final ApiModule_ProvideInterceptorFactory INSTANCE = new ApiModule_ProvideInterceptorFactory();

  @Override
  public Interceptor get() {
    // This class does not cache the interceptor, and each call invokes provideInterceptor again.
    return Preconditions.checkNotNull(
        ApiModule.provideInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideInterceptorFactory create() {
    return INSTANCE;
  }

  public static Interceptor proxyProvideInterceptor() {
    return Preconditions.checkNotNull(
        ApiModule.provideInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
