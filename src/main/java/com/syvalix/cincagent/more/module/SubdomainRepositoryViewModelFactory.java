/*
 * Dagger factory yielding the ViewModel produced by
 * ChangeSubdomainViewModelFactory.createChangeSubdomainViewModel. get() takes a MoreRepository
 * from its provider and passes it, with the stored module, to the static
 * provideSubdomainViewModel, which rejects null.
 */
package com.syvalix.cincagent.more.module;

import androidx.lifecycle.ViewModel;

import com.syvalix.cincagent.more.model.MoreRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposed as Factory<ViewModel>, hiding the concrete ViewModel subclass from whatever consumes
 * this binding.
 */
public final class SubdomainRepositoryViewModelFactory implements Factory<ViewModel> {
  private final ChangeSubdomainViewModelFactory module;

  private final Provider<MoreRepository> repositoryProvider;

  public SubdomainRepositoryViewModelFactory(ChangeSubdomainViewModelFactory module,
      Provider<MoreRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel get() {
    return provideSubdomainViewModel(module, repositoryProvider.get());
  }

  /**
   * create keeps the module and provider; the repository is resolved only when get() runs.
   */
  public static SubdomainRepositoryViewModelFactory create(ChangeSubdomainViewModelFactory module,
      Provider<MoreRepository> repositoryProvider) {
    return new SubdomainRepositoryViewModelFactory(module, repositoryProvider);
  }

  public static ViewModel provideSubdomainViewModel(ChangeSubdomainViewModelFactory module,
      MoreRepository repository) {
    // A null from createChangeSubdomainViewModel throws a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(module.createChangeSubdomainViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
