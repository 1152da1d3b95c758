/*
 * Produces the AutoTracksStepsViewModel for an AutoTracksStepsFragment by combining a
 * ViewModelProvider.Factory with the fragment itself, and leaves the actual construction to the
 * InjectViewModel module instance. On each call, get pulls a fresh factory and target from their
 * providers. It then passes them, with the stored module, to the static provide method, which
 * refuses a null result.
 */
package com.syvalix.cincagent.leads.details.di;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.leads.details.AutoTracksStepsViewModel;
import com.syvalix.cincagent.leads.details.ui.AutoTracksStepsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoTracksStepsModule_InjectViewModel_ProvideAutoTracksStepsViewModelFactory implements Factory<AutoTracksStepsViewModel> {
  /**
   * The module instance is kept because its provide method is an instance method, unlike the
   * static module calls in the service and asset provider factories.
   */
  private final AutoTracksStepsModule.InjectViewModel module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Supplies the fragment the view model is tied to; the module method receives it as its target.
   */
  private final Provider<AutoTracksStepsFragment> targetProvider;

  public AutoTracksStepsModule_InjectViewModel_ProvideAutoTracksStepsViewModelFactory(
      AutoTracksStepsModule.InjectViewModel module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AutoTracksStepsFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public AutoTracksStepsViewModel get() {
    return provideAutoTracksStepsViewModel(module, factoryProvider.get(), targetProvider.get());
  }

  public static AutoTracksStepsModule_InjectViewModel_ProvideAutoTracksStepsViewModelFactory create(
      AutoTracksStepsModule.InjectViewModel module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AutoTracksStepsFragment> targetProvider) {
    return new AutoTracksStepsModule_InjectViewModel_ProvideAutoTracksStepsViewModelFactory(module, factoryProvider, targetProvider);
  }

  public static AutoTracksStepsViewModel provideAutoTracksStepsViewModel(
      AutoTracksStepsModule.InjectViewModel instance, ViewModelProvider.Factory factory,
      AutoTracksStepsFragment target) {
    return Preconditions.checkNotNull(instance.provideAutoTracksStepsViewModel(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
