/*
 * Dagger factory turning the RealmConfiguration binding into a RealmLaunchpadStorage: get pulls
 * the configuration from its provider and passes it to the static method, which calls RealmModule
 * and rejects a null result.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.launchpad.model.RealmLaunchpadStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Yields the concrete RealmLaunchpadStorage type. It is built from the RealmConfiguration fetched
 * on every get call.
 */
public final class RealmModule_ProvideLaunchpadRealmRepositoryFactory implements Factory<RealmLaunchpadStorage> {
  /**
   * Held as a provider, so the configuration is only requested when get runs.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public RealmModule_ProvideLaunchpadRealmRepositoryFactory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public RealmLaunchpadStorage get() {
    // No storage is cached here; whether instances are reused depends on the component wiring this
    // factory.
    return provideLaunchpadRepository(realmConfigurationProvider.get());
  }

  public static RealmModule_ProvideLaunchpadRealmRepositoryFactory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new RealmModule_ProvideLaunchpadRealmRepositoryFactory(realmConfigurationProvider);
  }

  /**
   * If RealmModule.provideLaunchpadRealmRepository returns null, this throws NullPointerException
   * with the message below.
   */
  public static RealmLaunchpadStorage provideLaunchpadRepository(
      RealmConfiguration realmConfiguration) {
    return Preconditions.checkNotNull(RealmModule.provideLaunchpadRealmRepository(realmConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
