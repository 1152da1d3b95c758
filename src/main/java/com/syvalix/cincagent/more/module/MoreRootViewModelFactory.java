/*
 * Dagger factory producing the ViewModel returned by MoreViewModelFactory.createMoreViewModel.
 * get() resolves a MoreRepository, a ForgotPasswordService, a RealmLaunchpadStorage and a
 * LaunchpadRepositoryImpl from four providers, in that order. It passes them with the stored
 * module to the static provideMoreRootViewModel, where a null result throws a NullPointerException
 * with the message shown. create is a static shortcut to the constructor for wiring code.
 */
package com.syvalix.cincagent.more.module;

import androidx.lifecycle.ViewModel;

import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl;
import com.syvalix.cincagent.launchpad.model.RealmLaunchpadStorage;
import com.syvalix.cincagent.login.model.ForgotPasswordService;
import com.syvalix.cincagent.more.model.MoreRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreRootViewModelFactory implements Factory<ViewModel> {
  private final MoreViewModelFactory module;

  private final Provider<MoreRepository> repositoryProvider;

  private final Provider<ForgotPasswordService> serviceProvider;

  /**
   * Requests the concrete RealmLaunchpadStorage, not LaunchpadStorage, so this value does not pass
   * through PersistenceModule_ProvidePersistenceFactory.
   */
  private final Provider<RealmLaunchpadStorage> launchpadModelProvider;

  /**
   * Requested by the LaunchpadRepositoryImpl type itself, so the graph must hold a binding for
   * exactly that class.
   */
  private final Provider<LaunchpadRepositoryImpl> launchpadModelProvider2;

  public MoreRootViewModelFactory(MoreViewModelFactory module,
      Provider<MoreRepository> repositoryProvider,
      Provider<ForgotPasswordService> serviceProvider,
      Provider<RealmLaunchpadStorage> launchpadModelProvider,
      Provider<LaunchpadRepositoryImpl> launchpadModelProvider2) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.launchpadModelProvider = launchpadModelProvider;
    this.launchpadModelProvider2 = launchpadModelProvider2;
  }

  @Override
  public ViewModel get() {
    // Providers are read left to right on every call; whether any of these objects is new per call
    // depends on its binding's scope.
    return provideMoreRootViewModel(module, repositoryProvider.get(), serviceProvider.get(), launchpadModelProvider.get(), launchpadModelProvider2.get());
  }

  public static MoreRootViewModelFactory create(MoreViewModelFactory module,
      Provider<MoreRepository> repositoryProvider,
      Provider<ForgotPasswordService> serviceProvider,
      Provider<RealmLaunchpadStorage> launchpadModelProvider,
      Provider<LaunchpadRepositoryImpl> launchpadModelProvider2) {
    return new MoreRootViewModelFactory(module, repositoryProvider, serviceProvider, launchpadModelProvider, launchpadModelProvider2);
  }

  public static ViewModel provideMoreRootViewModel(MoreViewModelFactory module,
      MoreRepository repository, ForgotPasswordService forgotPasswordService,
      RealmLaunchpadStorage launchpadStorage, LaunchpadRepositoryImpl launchpadModel) {
    // Arguments must follow createMoreViewModel's parameter order: repository, forgot-password
    // service, storage, then launchpad repository.
    return Preconditions.checkNotNull(module.createMoreViewModel(repository, forgotPasswordService, launchpadStorage, launchpadModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
