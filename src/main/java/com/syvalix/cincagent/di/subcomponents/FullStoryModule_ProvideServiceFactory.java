/*
 * Supplies a ViewClickHandler from the static FullStoryModule.createUnmaskListener and rejects
 * null.
 */
package com.syvalix.cincagent.di.subcomponents;

import analytics.ViewClickHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullStoryModule_ProvideServiceFactory implements Factory<ViewClickHandler> {
  @Override
  public ViewClickHandler get() {
    // The factory has no fields, so each call simply invokes createUnmaskListener again and
    // returns its result.
    return Preconditions.checkNotNull(
        FullStoryModule.createUnmaskListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static twin of get().
   */
  public static ViewClickHandler proxyProvideService() {
    return Preconditions.checkNotNull(
        FullStoryModule.createUnmaskListener(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
