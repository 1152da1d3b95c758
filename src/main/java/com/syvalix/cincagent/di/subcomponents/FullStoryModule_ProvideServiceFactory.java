package com.syvalix.cincagent.di.subcomponents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no fields or providers; each get() calls createUnmaskListener afresh.
 */
public final class FullStoryModule_ProvideServiceFactory implements Factory<d.c.a.g_2> {
  @Override
  public d.c.a.g_2 get() {
    // A null listener throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        FullStoryModule.createUnmaskListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d.c.a.g_2 proxyProvideService() {
    return Preconditions.checkNotNull(
        FullStoryModule.createUnmaskListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
