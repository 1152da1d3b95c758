/*
 * Builds a ViewModel, exposed only as the base type, through the ProvideViewModel module method,
 * using an AutoTracksRepository taken from a provider. get() resolves the repository and delegates
 * to the static helper, which throws on a null result.
 */
package com.syvalix.cincagent.leads.details.di;

import androidx.lifecycle.ViewModel;

import com.syvalix.cincagent.leads.details.model.AutoTracksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoTracksChecklistModule_ProvideViewModel_ProvideAutoTracksChecklistViewModelFactory implements Factory<ViewModel> {
  private final AutoTracksChecklistModule.ProvideViewModel module;

  /**
   * Resolved once per get() call; sharing of the repository depends on how this provider is bound.
   */
  private final Provider<AutoTracksRepository> repositoryProvider;

  public AutoTracksChecklistModule_ProvideViewModel_ProvideAutoTracksChecklistViewModelFactory(
      AutoTracksChecklistModule.ProvideViewModel module,
      Provider<AutoTracksRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AutoTracksChecklistModule_ProvideViewModel_ProvideAutoTracksChecklistViewModelFactory create(
      AutoTracksChecklistModule.ProvideViewModel module,
      Provider<AutoTracksRepository> repositoryProvider) {
    return new AutoTracksChecklistModule_ProvideViewModel_ProvideAutoTracksChecklistViewModelFactory(module, repositoryProvider);
  }

  public static ViewModel provideAutoTracksChecklistViewModel(
      AutoTracksChecklistModule.ProvideViewModel instance, AutoTracksRepository repository) {
    // A null return is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAutoTracksChecklistViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModel get() {
    return provideAutoTracksChecklistViewModel(module, repositoryProvider.get());
  }
}
