/*
 * Dagger factory for ProfileViewModel. get() resolves a ViewModelProvider.Factory and the
 * ProfileFragment from their providers and passes both, with the stored ProfileProvider, to the
 * static provideProfileViewModel. That method calls the module and rejects null.
 */
package com.syvalix.cincagent.more.module;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.more.ui.profile.ProfileFragment;
import com.syvalix.cincagent.more.ui.profile.ProfileViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileProvider_ProvideProfileViewModelFactory implements Factory<ProfileViewModel> {
  /**
   * Kept as an instance because provideProfileViewModel is invoked on this module object.
   */
  private final ProfileProvider module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ProfileFragment> fragmentProvider;

  public ProfileProvider_ProvideProfileViewModelFactory(ProfileProvider module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ProfileFragment> fragmentProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Both providers are read on every get(), factory before fragment, matching the module
    // method's parameters.
    return provideProfileViewModel(module, factoryProvider.get(), fragmentProvider.get());
  }

  public static ProfileViewModel provideProfileViewModel(ProfileProvider module,
      ViewModelProvider.Factory factory, ProfileFragment fragment) {
    // A null ViewModel from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideProfileViewModel(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
