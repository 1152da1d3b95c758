/*
 * Produces an AutoTracksApplyViewModel from a ViewModelProvider.Factory and an
 * AutoTracksApplyFragment, both drawn from providers, by calling the InjectViewModel module's
 * provider method. get() resolves the two providers and delegates to the static helper, which
 * enforces a non-null result. create() builds the factory without the constructor.
 */
package com.syvalix.cincagent.leads.details.di;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.leads.details.ui.AutoTracksApplyFragment;
import com.syvalix.cincagent.leads.details.ui.AutoTracksApplyViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoTracksApplyModule_InjectViewModel_ProvideAutoTracksApplyViewModelFactory implements Factory<AutoTracksApplyViewModel> {
  /**
   * Module whose provider method builds the view model; it is set once and never replaced.
   */
  private final AutoTracksApplyModule.InjectViewModel module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AutoTracksApplyFragment> targetProvider;

  public AutoTracksApplyModule_InjectViewModel_ProvideAutoTracksApplyViewModelFactory(
      AutoTracksApplyModule.InjectViewModel module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AutoTracksApplyFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  public static AutoTracksApplyModule_InjectViewModel_ProvideAutoTracksApplyViewModelFactory create(
      AutoTracksApplyModule.InjectViewModel module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AutoTracksApplyFragment> targetProvider) {
    return new AutoTracksApplyModule_InjectViewModel_ProvideAutoTracksApplyViewModelFactory(module, factoryProvider, targetProvider);
  }

  public static AutoTracksApplyViewModel provideAutoTracksApplyViewModel(
      AutoTracksApplyModule.InjectViewModel instance, ViewModelProvider.Factory factory,
      AutoTracksApplyFragment target) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message rather than letting null escape.
    return Preconditions.checkNotNull(instance.provideAutoTracksApplyViewModel(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AutoTracksApplyViewModel get() {
    // Both inputs are resolved fresh from their providers on each call; nothing is cached in this
    // class.
    return provideAutoTracksApplyViewModel(module, factoryProvider.get(), targetProvider.get());
  }
}
