/*
 * Builds a ViewModelProvider.Factory from a map of ViewModel classes to their providers by calling
 * provideViewModelFactory on a held ViewModelFactoryModule, and rejects a null result.
 */
package com.syvalix.cincagent.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  /**
   * Resolved afresh on every get(), so the map handed to the module is whatever this provider
   * returns at that moment.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactoryModule_ProvideViewModelFactoryFactory(ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Preconditions.checkNotNull throws NullPointerException with the given message when the
    // module returns null.
    return Preconditions.checkNotNull(
        module.provideViewModelFactory(creatorsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelProvider.Factory provideViewModelFactory(ViewModelFactoryModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // Same null check as get(), but for callers that already hold the module and the map, so no
    // provider is consulted.
    return Preconditions.checkNotNull(
        instance.provideViewModelFactory(creators),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
