/*
 * Dagger factory for EditPersonalInfoViewModel. get() resolves a ViewModelProvider.Factory and the
 * EditPersonalInfoFragment from their providers and passes both, with the stored
 * EditPersonalInfoProvider, to the static provideEditPersonalInfoViewModel. That method delegates
 * to the module and rejects null.
 */
package com.syvalix.cincagent.more.module;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.more.ui.edit_personal_info.EditPersonalInfoFragment;
import com.syvalix.cincagent.more.ui.edit_personal_info.EditPersonalInfoViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPersonalInfoProvider_ProvideEditPersonalInfoViewModelFactory implements Factory<EditPersonalInfoViewModel> {
  /**
   * Instance module, kept because provideEditPersonalInfoViewModel is invoked on this object
   * rather than statically.
   */
  private final EditPersonalInfoProvider module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<EditPersonalInfoFragment> fragmentProvider;

  public EditPersonalInfoProvider_ProvideEditPersonalInfoViewModelFactory(EditPersonalInfoProvider module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<EditPersonalInfoFragment> fragmentProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EditPersonalInfoViewModel get() {
    // Each get() re-reads both providers, so the fragment passed in is whichever instance the
    // fragment binding currently supplies.
    return provideEditPersonalInfoViewModel(module, factoryProvider.get(), fragmentProvider.get());
  }

  public static EditPersonalInfoViewModel provideEditPersonalInfoViewModel(
      EditPersonalInfoProvider module, ViewModelProvider.Factory factory,
      EditPersonalInfoFragment fragment) {
    // A null ViewModel from the module throws a NullPointerException with this message rather than
    // reaching the fragment.
    return Preconditions.checkNotNull(module.provideEditPersonalInfoViewModel(factory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
