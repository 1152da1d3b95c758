/*
 * Dagger factory for SwitchDomainViewModel. get() reads a ViewModelProvider.Factory and the
 * SwitchDomainFragment from their providers and passes both, with the stored SwitchDomainProvider,
 * to the static provideSwitchDomainViewModel. That method calls the module's
 * provideSwitchDomainPersonalInfoViewModel and throws on null.
 */
package com.syvalix.cincagent.more.module;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.more.ui.switch_domain.SwitchDomainFragment;
import com.syvalix.cincagent.more.ui.switch_domain.SwitchDomainViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchDomainProvider_ProvideSwitchDomainViewModelFactory implements Factory<SwitchDomainViewModel> {
  /**
   * Stored because the module method is an instance method called on this object.
   */
  private final SwitchDomainProvider module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<SwitchDomainFragment> fragmentProvider;

  public SwitchDomainProvider_ProvideSwitchDomainViewModelFactory(SwitchDomainProvider module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SwitchDomainFragment> fragmentProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SwitchDomainViewModel get() {
    // Both providers are queried on each get(), factory first, then fragment, as the module method
    // expects.
    return provideSwitchDomainViewModel(module, factoryProvider.get(), fragmentProvider.get());
  }

  public static SwitchDomainViewModel provideSwitchDomainViewModel(SwitchDomainProvider module,
      ViewModelProvider.Factory factory, SwitchDomainFragment fragment) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSwitchDomainPersonalInfoViewModel(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
