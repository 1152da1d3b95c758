/*
 * Supplies the OkHttp Interceptor from ApiModule; because that method takes no inputs, the factory
 * holds no providers and one shared factory instance serves every request.
 */
package com.syvalix.cincagent.di.subcomponents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class InterceptorFactory implements Factory<Interceptor> {
  private static final InterceptorFactory INSTANCE = new InterceptorFactory();

  @Override
  public Interceptor get() {
    return provideInterceptor();
  }

  public static InterceptorFactory create() {
    // Returns the same field-less factory every time, yet get still runs the module method on each
    // call.
    return INSTANCE;
  }

  /**
   * Calls ApiModule.provideInterceptor on each use. A null result throws NullPointerException.
   */
  public static Interceptor provideInterceptor() {
    return Preconditions.checkNotNull(ApiModule.provideInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
