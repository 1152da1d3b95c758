/*
 * Dagger factory for the LaunchpadStorage binding. get() obtains a RealmLaunchpadStorage from its
 * provider and returns it through provideLaunchpadModel, so consumers asking for LaunchpadStorage
 * receive that RealmLaunchpadStorage instance.
 */
package com.syvalix.cincagent.more.module;

import com.syvalix.cincagent.launchpad.model.LaunchpadStorage;
import com.syvalix.cincagent.launchpad.model.RealmLaunchpadStorage;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistenceModule_ProvidePersistenceFactory implements Factory<LaunchpadStorage> {
  private final Provider<RealmLaunchpadStorage> repositoryProvider;

  public PersistenceModule_ProvidePersistenceFactory(Provider<RealmLaunchpadStorage> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LaunchpadStorage get() {
    return provideLaunchpadModel(repositoryProvider.get());
  }

  /**
   * create stores the provider only; the storage is resolved inside get().
   */
  public static PersistenceModule_ProvidePersistenceFactory create(Provider<RealmLaunchpadStorage> repositoryProvider) {
    return new PersistenceModule_ProvidePersistenceFactory(repositoryProvider);
  }

  public static LaunchpadStorage provideLaunchpadModel(
      RealmLaunchpadStorage repository) {
    // The given storage itself is handed out after passing through the module.
    PersistenceModule.providePersistence(repository);
    // The null check applies to the storage object taken from the provider, not to the module
    // call's return value; a null storage throws a NullPointerException with this message.
    return Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
  }
}
