/*
 * Dagger factory for LaunchpadPresenter. It keeps the module instance because createModel is an
 * instance method, and on each get it resolves the API client and the repository and calls the
 * module, which yields a new presenter each time.
 */
package com.syvalix.cincagent.launchpad.di;

import com.syvalix.cincagent.launchpad.model.LaunchpadPresenter;
import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LaunchpadModuleProvideModelFactory implements Factory<LaunchpadPresenter> {
  private final LaunchpadModule module;

  private final Provider<LaunchpadApiClient> apiProvider;

  private final Provider<LaunchpadRepositoryImpl> repoProvider;

  public LaunchpadModuleProvideModelFactory(
          LaunchpadModule module,
          Provider<LaunchpadApiClient> apiProvider,
          Provider<LaunchpadRepositoryImpl> repoProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public LaunchpadPresenter get() {
    return provideModel(module, apiProvider.get(), repoProvider.get());
  }

  public static LaunchpadPresenter provideModel(
          LaunchpadModule instance, LaunchpadApiClient api, LaunchpadRepositoryImpl repo) {
    // Rejects a null from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createModel(api, repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
