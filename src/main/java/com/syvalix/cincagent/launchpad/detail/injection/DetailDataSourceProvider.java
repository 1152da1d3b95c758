/*
 * Dagger factory for DetailDataSource: each get resolves the repository from its provider and goes
 * through the module, which builds a new FilterListPresenter on every call.
 */
package com.syvalix.cincagent.launchpad.detail.injection;

import com.syvalix.cincagent.launchpad.detail.filter.DetailDataSource;
import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailDataSourceProvider implements Factory<DetailDataSource> {
  private final Provider<LaunchpadRepositoryImpl> storageProvider;

  public DetailDataSourceProvider(Provider<LaunchpadRepositoryImpl> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public DetailDataSource get() {
    return provideDataSource(storageProvider.get());
  }

  public static DetailDataSource provideDataSource(LaunchpadRepositoryImpl repo) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(DetailDataSourceModule.createDataSource(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
