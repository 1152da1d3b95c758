/*
 * Supplies an AutoTracksChecklistViewModel by taking a ViewModelProvider.Factory and an
 * AutoTracksChecklistFragment from providers and passing them to the InjectViewModel module's
 * provider method. get() resolves both providers per call and delegates to the static helper,
 * which refuses a null result. The static create method and the static helper offer ways in that
 * skip the constructor and get().
 */
package com.syvalix.cincagent.leads.details.di;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.leads.details.ui.AutoTracksChecklistFragment;
import com.syvalix.cincagent.leads.details.ui.AutoTracksChecklistViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoTracksChecklistModule_InjectViewModel_ProvideAutoTracksChecklistViewModelFactory implements Factory<AutoTracksChecklistViewModel> {
  /**
   * Module whose provider method performs the construction; it is fixed at construction time.
   */
  private final AutoTracksChecklistModule.InjectViewModel module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AutoTracksChecklistFragment> targetProvider;

  public AutoTracksChecklistModule_InjectViewModel_ProvideAutoTracksChecklistViewModelFactory(
      AutoTracksChecklistModule.InjectViewModel module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AutoTracksChecklistFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  public static AutoTracksChecklistModule_InjectViewModel_ProvideAutoTracksChecklistViewModelFactory create(
      AutoTracksChecklistModule.InjectViewModel module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AutoTracksChecklistFragment> targetProvider) {
    return new AutoTracksChecklistModule_InjectViewModel_ProvideAutoTracksChecklistViewModelFactory(module, factoryProvider, targetProvider);
  }

  public static AutoTracksChecklistViewModel provideAutoTracksChecklistViewModel(
      AutoTracksChecklistModule.InjectViewModel instance, ViewModelProvider.Factory factory,
      AutoTracksChecklistFragment target) {
    // A null from the module method triggers a NullPointerException carrying this message, so a
    // null view model never reaches callers.
    return Preconditions.checkNotNull(instance.provideAutoTracksChecklistViewModel(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AutoTracksChecklistViewModel get() {
    // Each call asks both providers again, so results are not cached here.
    return provideAutoTracksChecklistViewModel(module, factoryProvider.get(), targetProvider.get());
  }
}
