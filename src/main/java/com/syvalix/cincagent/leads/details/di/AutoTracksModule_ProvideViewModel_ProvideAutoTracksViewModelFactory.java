/*
 * Builds a base-typed ViewModel through the ProvideViewModel module method from an
 * AutoTracksRepository supplied by a provider. get() resolves the repository and delegates to the
 * static helper, which refuses a null result.
 */
package com.syvalix.cincagent.leads.details.di;

import androidx.lifecycle.ViewModel;

import com.syvalix.cincagent.leads.details.model.AutoTracksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoTracksModule_ProvideViewModel_ProvideAutoTracksViewModelFactory implements Factory<ViewModel> {
  private final AutoTracksModule.ProvideViewModel module;

  /**
   * Resolved on every get() call rather than kept here.
   */
  private final Provider<AutoTracksRepository> autoTracksRepositoryProvider;

  public AutoTracksModule_ProvideViewModel_ProvideAutoTracksViewModelFactory(
      AutoTracksModule.ProvideViewModel module,
      Provider<AutoTracksRepository> autoTracksRepositoryProvider) {
    this.module = module;
    this.autoTracksRepositoryProvider = autoTracksRepositoryProvider;
  }

  public static AutoTracksModule_ProvideViewModel_ProvideAutoTracksViewModelFactory create(
      AutoTracksModule.ProvideViewModel module,
      Provider<AutoTracksRepository> autoTracksRepositoryProvider) {
    return new AutoTracksModule_ProvideViewModel_ProvideAutoTracksViewModelFactory(module, autoTracksRepositoryProvider);
  }

  public static ViewModel provideAutoTracksViewModel(AutoTracksModule.ProvideViewModel instance,
      AutoTracksRepository autoTracksRepository) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideAutoTracksViewModel(autoTracksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModel get() {
    return provideAutoTracksViewModel(module, autoTracksRepositoryProvider.get());
  }
}
