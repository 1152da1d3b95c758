/*
 * Supplies an okhttp3 EventListener that ApiModule.provideTracker builds from the Application. The
 * OkHttpClient factory in this package takes an EventListener provider as its tracker input.
 */
package com.syvalix.cincagent.di.subcomponents;

import okhttp3.EventListener;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTrackerFactory implements Factory<EventListener> {
  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideTrackerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EventListener get() {
    // The Application is requested on every call, and a null listener throws NullPointerException.
    return Preconditions.checkNotNull(
        ApiModule.provideTracker(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideTrackerFactory create(
      Provider<Application> applicationProvider) {
    return new ApiModule_ProvideTrackerFactory(applicationProvider);
  }

  /**
   * Direct form for a caller that already holds the Application.
   */
  public static EventListener proxyProvideTracker(Application application) {
    return Preconditions.checkNotNull(
        ApiModule.provideTracker(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
