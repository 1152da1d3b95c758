/*
 * Supplies an AutoTracksActionsDialogViewModel by passing a ViewModelProvider.Factory and an
 * AutoTracksActionsDialogFragment to the InjectViewModel module's provider method. get() pulls
 * both inputs from their providers on each call and hands them to the static helper, which rejects
 * a null result. The static create method and the static helper let callers build this factory, or
 * obtain a view model directly, without calling the constructor or get().
 */
package com.syvalix.cincagent.leads.details.di;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.leads.details.ui.AutoTracksActionsDialogFragment;
import com.syvalix.cincagent.leads.details.ui.AutoTracksActionsDialogViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoTracksActionsDialogModule_InjectViewModel_ProvideAutoTracksActionsDialogViewModelFactory implements Factory<AutoTracksActionsDialogViewModel> {
  /**
   * Module instance whose provider method does the actual construction; it is fixed for this
   * factory's lifetime.
   */
  private final AutoTracksActionsDialogModule.InjectViewModel module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AutoTracksActionsDialogFragment> targetProvider;

  public AutoTracksActionsDialogModule_InjectViewModel_ProvideAutoTracksActionsDialogViewModelFactory(
      AutoTracksActionsDialogModule.InjectViewModel module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AutoTracksActionsDialogFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  public static AutoTracksActionsDialogModule_InjectViewModel_ProvideAutoTracksActionsDialogViewModelFactory create(
      AutoTracksActionsDialogModule.InjectViewModel module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AutoTracksActionsDialogFragment> targetProvider) {
    return new AutoTracksActionsDialogModule_InjectViewModel_ProvideAutoTracksActionsDialogViewModelFactory(module, factoryProvider, targetProvider);
  }

  public static AutoTracksActionsDialogViewModel provideAutoTracksActionsDialogViewModel(
      AutoTracksActionsDialogModule.InjectViewModel instance, ViewModelProvider.Factory factory,
      AutoTracksActionsDialogFragment target) {
    // A null from the module method is not passed on: checkNotNull throws a NullPointerException
    // carrying this message instead.
    return Preconditions.checkNotNull(instance.provideAutoTracksActionsDialogViewModel(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AutoTracksActionsDialogViewModel get() {
    // Both providers are asked again on every call, so this factory caches no view model itself.
    return provideAutoTracksActionsDialogViewModel(module, factoryProvider.get(), targetProvider.get());
  }
}
