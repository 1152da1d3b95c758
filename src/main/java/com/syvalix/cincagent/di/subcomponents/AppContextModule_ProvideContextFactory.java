/*
 * Turns the Application into the Context binding through AppContextModule.provideContext, with a
 * null check on the result. Instances are made with the public constructor.
 */
package com.syvalix.cincagent.di.subcomponents;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppContextModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> appProvider;

  public AppContextModule_ProvideContextFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // The Application provider is read each time, and a null Context throws NullPointerException.
    return Preconditions.checkNotNull(
        AppContextModule.provideContext(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Direct variant that takes the Application.
   */
  public static Context proxyProvideContext(Application app) {
    return Preconditions.checkNotNull(
        AppContextModule.provideContext(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
