/*
 * Dagger factory yielding the ViewModel made by
 * EditPersonalInfoViewModelFactory.createEditPersonalInfoViewModel. get() fetches a MoreRepository
 * and passes it, with the stored module, to the static provideHelpViewModel, which refuses a null
 * result.
 */
package com.syvalix.cincagent.more.module;

import androidx.lifecycle.ViewModel;

import com.syvalix.cincagent.more.model.MoreRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposed as Factory<ViewModel>, so only the base ViewModel type is visible to whatever consumes
 * this binding.
 */
public final class EditPersonalInfoViewModelFactory_CreateEditPersonalInfoViewModelFactory implements Factory<ViewModel> {
  private final EditPersonalInfoViewModelFactory module;

  private final Provider<MoreRepository> repositoryProvider;

  public EditPersonalInfoViewModelFactory_CreateEditPersonalInfoViewModelFactory(EditPersonalInfoViewModelFactory module,
      Provider<MoreRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel get() {
    return provideHelpViewModel(module, repositoryProvider.get());
  }

  /**
   * create wraps the module and provider without resolving anything; the repository is fetched
   * only inside get().
   */
  public static EditPersonalInfoViewModelFactory_CreateEditPersonalInfoViewModelFactory create(EditPersonalInfoViewModelFactory module,
      Provider<MoreRepository> repositoryProvider) {
    return new EditPersonalInfoViewModelFactory_CreateEditPersonalInfoViewModelFactory(module, repositoryProvider);
  }

  public static ViewModel provideHelpViewModel(EditPersonalInfoViewModelFactory module,
      MoreRepository repository) {
    // A null from createEditPersonalInfoViewModel throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createEditPersonalInfoViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
