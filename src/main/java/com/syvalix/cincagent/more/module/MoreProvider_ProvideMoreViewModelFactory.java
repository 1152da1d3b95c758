/*
 * Dagger factory for MoreViewModel. get() reads a ViewModelProvider.Factory and the MoreFragment
 * from their providers and passes both, with the stored MoreProvider, to the static
 * provideMoreViewModel. That method calls the module and throws on null.
 */
package com.syvalix.cincagent.more.module;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.more.ui.MoreFragment;
import com.syvalix.cincagent.more.ui.MoreViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreProvider_ProvideMoreViewModelFactory implements Factory<MoreViewModel> {
  /**
   * Stored because provideMoreViewModel is called on this module instance.
   */
  private final MoreProvider module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<MoreFragment> fragmentProvider;

  public MoreProvider_ProvideMoreViewModelFactory(MoreProvider module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<MoreFragment> fragmentProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MoreViewModel get() {
    // The factory and fragment are resolved fresh on each call, in the module method's parameter
    // order.
    return provideMoreViewModel(module, factoryProvider.get(), fragmentProvider.get());
  }

  public static MoreViewModel provideMoreViewModel(MoreProvider module,
      ViewModelProvider.Factory factory, MoreFragment fragment) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMoreViewModel(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
