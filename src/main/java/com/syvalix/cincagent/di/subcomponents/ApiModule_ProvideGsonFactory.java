/*
 * Supplies a Gson from the no-argument ApiModule.provideGson and rejects null.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * The factory holds no state, so one shared instance serves every create() call.
   */
  private static final ApiModule_ProvideGsonFactory INSTANCE = new ApiModule_ProvideGsonFactory();

  @Override
  public Gson get() {
    // Nothing is cached here, and each get() calls provideGson again.
    return Preconditions.checkNotNull(
        ApiModule.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideGsonFactory create() {
    return INSTANCE;
  }

  public static Gson proxyProvideGson() {
    return Preconditions.checkNotNull(
        ApiModule.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
