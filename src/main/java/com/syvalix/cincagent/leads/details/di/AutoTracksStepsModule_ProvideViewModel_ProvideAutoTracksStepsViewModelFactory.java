/*
 * Supplies a ViewModel built from an AutoTracksRepository and exposes it only under the base
 * ViewModel type. Each get call takes the repository from its provider and passes it, with the
 * stored ProvideViewModel module, to the static provide method.
 */
package com.syvalix.cincagent.leads.details.di;

import androidx.lifecycle.ViewModel;

import com.syvalix.cincagent.leads.details.model.AutoTracksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoTracksStepsModule_ProvideViewModel_ProvideAutoTracksStepsViewModelFactory implements Factory<ViewModel> {
  private final AutoTracksStepsModule.ProvideViewModel module;

  private final Provider<AutoTracksRepository> repositoryProvider;

  public AutoTracksStepsModule_ProvideViewModel_ProvideAutoTracksStepsViewModelFactory(
      AutoTracksStepsModule.ProvideViewModel module,
      Provider<AutoTracksRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel get() {
    // The repository is resolved on every call, so the provider's scope decides whether separate
    // view models share one repository.
    return provideAutoTracksStepsViewModel(module, repositoryProvider.get());
  }

  public static AutoTracksStepsModule_ProvideViewModel_ProvideAutoTracksStepsViewModelFactory create(
      AutoTracksStepsModule.ProvideViewModel module,
      Provider<AutoTracksRepository> repositoryProvider) {
    return new AutoTracksStepsModule_ProvideViewModel_ProvideAutoTracksStepsViewModelFactory(module, repositoryProvider);
  }

  public static ViewModel provideAutoTracksStepsViewModel(
      AutoTracksStepsModule.ProvideViewModel instance, AutoTracksRepository repository) {
    // A null from the module fails right here instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideAutoTracksStepsViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
