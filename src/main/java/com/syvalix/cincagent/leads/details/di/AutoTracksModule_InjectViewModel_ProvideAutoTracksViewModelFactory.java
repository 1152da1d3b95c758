/*
 * Produces an AutoTracksViewModel by passing a ViewModelProvider.Factory and an
 * AutoTracksFragment, each from its own provider, to the InjectViewModel module's provider method.
 * get() resolves both on every call and relies on the static helper to reject a null result.
 * create() builds the factory without the constructor.
 */
package com.syvalix.cincagent.leads.details.di;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.leads.details.ui.AutoTracksFragment;
import com.syvalix.cincagent.leads.details.ui.AutoTracksViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoTracksModule_InjectViewModel_ProvideAutoTracksViewModelFactory implements Factory<AutoTracksViewModel> {
  /**
   * Module instance that does the actual construction; set once by the constructor.
   */
  private final AutoTracksModule.InjectViewModel module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AutoTracksFragment> targetProvider;

  public AutoTracksModule_InjectViewModel_ProvideAutoTracksViewModelFactory(
      AutoTracksModule.InjectViewModel module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AutoTracksFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  public static AutoTracksModule_InjectViewModel_ProvideAutoTracksViewModelFactory create(
      AutoTracksModule.InjectViewModel module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AutoTracksFragment> targetProvider) {
    return new AutoTracksModule_InjectViewModel_ProvideAutoTracksViewModelFactory(module, factoryProvider, targetProvider);
  }

  public static AutoTracksViewModel provideAutoTracksViewModel(
      AutoTracksModule.InjectViewModel instance, ViewModelProvider.Factory factory, AutoTracksFragment target) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null on.
    return Preconditions.checkNotNull(instance.provideAutoTracksViewModel(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AutoTracksViewModel get() {
    // Providers are consulted on each call, so this factory holds no cached view model.
    return provideAutoTracksViewModel(module, factoryProvider.get(), targetProvider.get());
  }
}
