/*
 * Dagger factory for ChangeSubdomainViewModel. get() takes a ViewModelProvider.Factory and the
 * ChangeSubdomainFragment from their providers and passes them, with the stored
 * ChangeSubdomainProvider, to the static provideChangeSubdomainViewModel. That method calls the
 * module and throws on a null result.
 */
package com.syvalix.cincagent.more.module;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.more.ui.change_subdomain.ChangeSubdomainFragment;
import com.syvalix.cincagent.more.ui.change_subdomain.ChangeSubdomainViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeSubdomainProvider_ProvideChangeSubdomainViewModelFactory implements Factory<ChangeSubdomainViewModel> {
  /**
   * Held as an object because the module's provideChangeSubdomainViewModel is an instance method.
   */
  private final ChangeSubdomainProvider module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ChangeSubdomainFragment> fragmentProvider;

  public ChangeSubdomainProvider_ProvideChangeSubdomainViewModelFactory(ChangeSubdomainProvider module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ChangeSubdomainFragment> fragmentProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChangeSubdomainViewModel get() {
    // Both providers are queried on each get(), in the same order as the module method's
    // parameters: factory first, then fragment.
    return provideChangeSubdomainViewModel(module, factoryProvider.get(), fragmentProvider.get());
  }

  public static ChangeSubdomainViewModel provideChangeSubdomainViewModel(ChangeSubdomainProvider module,
      ViewModelProvider.Factory factory, ChangeSubdomainFragment fragment) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideChangeSubdomainViewModel(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
