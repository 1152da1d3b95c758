/*
 * Dagger factory for ChangePasswordViewModel. get() reads a ViewModelProvider.Factory and the
 * ChangePasswordFragment from their providers and passes both, with the stored
 * ChangePasswordProvider, to the static provideChangePasswordViewModel. That method calls the
 * module and rejects a null result.
 */
package com.syvalix.cincagent.more.module;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.more.ui.change_password.ChangePasswordFragment;
import com.syvalix.cincagent.more.ui.change_password.ChangePasswordViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordProvider_ProvideChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {
  /**
   * Kept as an instance because provideChangePasswordViewModel is an instance method on the
   * module, not a static one.
   */
  private final ChangePasswordProvider module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ChangePasswordFragment> fragmentProvider;

  public ChangePasswordProvider_ProvideChangePasswordViewModelFactory(ChangePasswordProvider module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ChangePasswordFragment> fragmentProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // The factory is read before the fragment, matching the parameter order of the module method.
    return provideChangePasswordViewModel(module, factoryProvider.get(), fragmentProvider.get());
  }

  public static ChangePasswordViewModel provideChangePasswordViewModel(ChangePasswordProvider module,
      ViewModelProvider.Factory factory, ChangePasswordFragment fragment) {
    // A null ViewModel from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideChangePasswordViewModel(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
