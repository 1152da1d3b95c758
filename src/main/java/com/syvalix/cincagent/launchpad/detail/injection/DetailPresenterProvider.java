/*
 * Dagger factory for DetailPresenter: each get resolves the API client and the repository from
 * their providers and asks the module for a presenter, so every call yields a new
 * DetailPresenterImpl with its own cache key and view state.
 */
package com.syvalix.cincagent.launchpad.detail.injection;

import com.syvalix.cincagent.launchpad.detail.filter.DetailPresenter;
import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailPresenterProvider implements Factory<DetailPresenter> {
  private final Provider<LaunchpadApiClient> apiProvider;

  private final Provider<LaunchpadRepositoryImpl> storageProvider;

  public DetailPresenterProvider(
          Provider<LaunchpadApiClient> apiProvider,
          Provider<LaunchpadRepositoryImpl> storageProvider) {
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public DetailPresenter get() {
    return providePresenter(apiProvider.get(), storageProvider.get());
  }

  public static DetailPresenter providePresenter(LaunchpadApiClient api, LaunchpadRepositoryImpl repo) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(DetailPresenterModule.createPresenter(api, repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
