/*
 * Builds a base-typed ViewModel through the ProvideViewModel module method, using an
 * AutoTracksRepository obtained from a provider. get() resolves the repository and passes it to
 * the static helper, which rejects a null result.
 */
package com.syvalix.cincagent.leads.details.di;

import androidx.lifecycle.ViewModel;

import com.syvalix.cincagent.leads.details.model.AutoTracksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoTracksApplyModule_ProvideViewModel_ProvideAutoTracksApplyViewModelFactory implements Factory<ViewModel> {
  private final AutoTracksApplyModule.ProvideViewModel module;

  /**
   * Resolved on every get() call rather than being stored here.
   */
  private final Provider<AutoTracksRepository> autoTracksRepositoryProvider;

  public AutoTracksApplyModule_ProvideViewModel_ProvideAutoTracksApplyViewModelFactory(
      AutoTracksApplyModule.ProvideViewModel module,
      Provider<AutoTracksRepository> autoTracksRepositoryProvider) {
    this.module = module;
    this.autoTracksRepositoryProvider = autoTracksRepositoryProvider;
  }

  public static AutoTracksApplyModule_ProvideViewModel_ProvideAutoTracksApplyViewModelFactory create(
      AutoTracksApplyModule.ProvideViewModel module,
      Provider<AutoTracksRepository> autoTracksRepositoryProvider) {
    return new AutoTracksApplyModule_ProvideViewModel_ProvideAutoTracksApplyViewModelFactory(module, autoTracksRepositoryProvider);
  }

  public static ViewModel provideAutoTracksApplyViewModel(AutoTracksApplyModule.ProvideViewModel instance,
      AutoTracksRepository autoTracksRepository) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideAutoTracksApplyViewModel(autoTracksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModel get() {
    return provideAutoTracksApplyViewModel(module, autoTracksRepositoryProvider.get());
  }
}
