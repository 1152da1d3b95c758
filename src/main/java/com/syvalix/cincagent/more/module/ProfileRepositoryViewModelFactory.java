/*
 * Dagger factory yielding the ViewModel built by ProfileViewModelFactory.createProfileViewModel.
 * get() fetches a MoreRepository and passes it, with the stored module, to the static
 * provideProfileViewModel, which rejects a null result.
 */
package com.syvalix.cincagent.more.module;

import androidx.lifecycle.ViewModel;

import com.syvalix.cincagent.more.model.MoreRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Typed as Factory<ViewModel>, so consumers see the base ViewModel type only.
 */
public final class ProfileRepositoryViewModelFactory implements Factory<ViewModel> {
  private final ProfileViewModelFactory module;

  private final Provider<MoreRepository> repositoryProvider;

  public ProfileRepositoryViewModelFactory(ProfileViewModelFactory module,
      Provider<MoreRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel get() {
    return provideProfileViewModel(module, repositoryProvider.get());
  }

  /**
   * create stores the module and provider without resolving the repository.
   */
  public static ProfileRepositoryViewModelFactory create(ProfileViewModelFactory module,
      Provider<MoreRepository> repositoryProvider) {
    return new ProfileRepositoryViewModelFactory(module, repositoryProvider);
  }

  public static ViewModel provideProfileViewModel(ProfileViewModelFactory module,
      MoreRepository repository) {
    // A null from createProfileViewModel throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.createProfileViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
