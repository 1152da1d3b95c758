/*
 * Supplies AppDatabase to Dagger by passing the injected Application to
 * DatabaseModule.provideAppDatabase. The factory keeps no instance, so each get call runs the
 * module method again, and any reuse comes from how the component wraps this factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import android.app.Application;

import com.syvalix.cincagent.model.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> applicationProvider;

  public AppDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(applicationProvider.get());
  }

  public static AppDatabaseFactory create(Provider<Application> applicationProvider) {
    return new AppDatabaseFactory(applicationProvider);
  }

  public static AppDatabase provideAppDatabase(Application application) {
    // A null from the module method throws NullPointerException with the message shown, before any
    // consumer receives it.
    return Preconditions.checkNotNull(DatabaseModule.provideAppDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
