/*
 * Adapts DatabaseModule.provideLaunchpadRoomRepository to Dagger's Factory interface. It can be
 * used through a held provider via get, or directly through the static method.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl;
import com.syvalix.cincagent.model.persistence.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields a LaunchpadRepositoryImpl, whatever the Dao naming says. It is built from the AppDatabase
 * fetched on every get call.
 */
public final class DatabaseModule_ProvideLaunchpadRoomRepositoryFactory implements Factory<LaunchpadRepositoryImpl> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideLaunchpadRoomRepositoryFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LaunchpadRepositoryImpl get() {
    // No result is cached here, so two get calls mean two calls to the module.
    return provideLaunchpadDao(appDatabaseProvider.get());
  }

  /**
   * create only wraps the provider and does not call it, so no database is touched until get.
   */
  public static DatabaseModule_ProvideLaunchpadRoomRepositoryFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideLaunchpadRoomRepositoryFactory(appDatabaseProvider);
  }

  /**
   * If DatabaseModule.provideLaunchpadRoomRepository returns null, this throws
   * NullPointerException.
   */
  public static LaunchpadRepositoryImpl provideLaunchpadDao(AppDatabase appDatabase) {
    // checkNotNull returns the module's repository unchanged when it is not null.
    return Preconditions.checkNotNull(DatabaseModule.provideLaunchpadRoomRepository(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
