/*
 * Supplies an AppDatabase for an Application. Despite the class name, the work is delegated to
 * DatabaseModule.provideAppDatabase, not to ApiModule.
 */
package com.syvalix.cincagent.di.subcomponents;

import android.app.Application;

import com.syvalix.cincagent.model.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // Each call pulls the Application from its provider and hands it on, and a null database
    // throws NullPointerException carrying the message text.
    return Preconditions.checkNotNull(
        DatabaseModule.provideAppDatabase(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new ApiModule_ProvideDatabaseFactory(applicationProvider);
  }

  /**
   * Direct variant that takes the Application itself, with the same null check.
   */
  public static AppDatabase proxyProvideDatabase(Application application) {
    return Preconditions.checkNotNull(
        DatabaseModule.provideAppDatabase(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
