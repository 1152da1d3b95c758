/*
 * Dagger factory yielding the ViewModel built by
 * ChangePasswordViewModelFactory.createChangePasswordViewModel. get() fetches a MoreRepository and
 * passes it, with the stored module, to the static provideLifecycleOwner, which rejects null.
 */
package com.syvalix.cincagent.more.module;

import androidx.lifecycle.ViewModel;

import com.syvalix.cincagent.more.model.MoreRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Typed as Factory<ViewModel>, so callers see only the base ViewModel type, whatever subclass the
 * module returns.
 */
public final class ChangePasswordViewModelFactory_CreateChangePasswordViewModelFactory implements Factory<ViewModel> {
  private final ChangePasswordViewModelFactory module;

  private final Provider<MoreRepository> repositoryProvider;

  public ChangePasswordViewModelFactory_CreateChangePasswordViewModelFactory(ChangePasswordViewModelFactory module,
      Provider<MoreRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel get() {
    return provideLifecycleOwner(module, repositoryProvider.get());
  }

  /**
   * create only stores the module and provider; no MoreRepository is resolved until get() runs.
   */
  public static ChangePasswordViewModelFactory_CreateChangePasswordViewModelFactory create(ChangePasswordViewModelFactory module,
      Provider<MoreRepository> repositoryProvider) {
    return new ChangePasswordViewModelFactory_CreateChangePasswordViewModelFactory(module, repositoryProvider);
  }

  public static ViewModel provideLifecycleOwner(ChangePasswordViewModelFactory module,
      MoreRepository repository) {
    // A null from createChangePasswordViewModel becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createChangePasswordViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
