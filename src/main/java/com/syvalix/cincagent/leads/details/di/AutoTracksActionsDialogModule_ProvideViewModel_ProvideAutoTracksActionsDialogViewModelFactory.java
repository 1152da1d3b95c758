/*
 * Supplies a ViewModel, typed only as the base class, that the ProvideViewModel module method
 * builds from an AutoTracksRepository. get() fetches the repository from its provider and forwards
 * it to the static helper, which throws if the module returns null. create() is a static
 * alternative to the constructor.
 */
package com.syvalix.cincagent.leads.details.di;

import androidx.lifecycle.ViewModel;

import com.syvalix.cincagent.leads.details.model.AutoTracksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoTracksActionsDialogModule_ProvideViewModel_ProvideAutoTracksActionsDialogViewModelFactory implements Factory<ViewModel> {
  private final AutoTracksActionsDialogModule.ProvideViewModel module;

  /**
   * Read once per get() call; whether the same repository comes back each time depends on how this
   * provider is bound.
   */
  private final Provider<AutoTracksRepository> autoTracksRepositoryProvider;

  public AutoTracksActionsDialogModule_ProvideViewModel_ProvideAutoTracksActionsDialogViewModelFactory(
      AutoTracksActionsDialogModule.ProvideViewModel module,
      Provider<AutoTracksRepository> autoTracksRepositoryProvider) {
    this.module = module;
    this.autoTracksRepositoryProvider = autoTracksRepositoryProvider;
  }

  public static AutoTracksActionsDialogModule_ProvideViewModel_ProvideAutoTracksActionsDialogViewModelFactory create(
      AutoTracksActionsDialogModule.ProvideViewModel module,
      Provider<AutoTracksRepository> autoTracksRepositoryProvider) {
    return new AutoTracksActionsDialogModule_ProvideViewModel_ProvideAutoTracksActionsDialogViewModelFactory(module, autoTracksRepositoryProvider);
  }

  public static ViewModel provideAutoTracksActionsDialogViewModel(
      AutoTracksActionsDialogModule.ProvideViewModel instance,
      AutoTracksRepository autoTracksRepository) {
    // A null return becomes a NullPointerException here, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideAutoTracksActionsDialogViewModel(autoTracksRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewModel get() {
    return provideAutoTracksActionsDialogViewModel(module, autoTracksRepositoryProvider.get());
  }
}
