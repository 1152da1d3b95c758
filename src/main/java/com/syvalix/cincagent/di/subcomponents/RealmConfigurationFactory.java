/*
 * Supplies the Realm database configuration from RealmModule; since that method takes no inputs, a
 * single field-less factory instance serves every request.
 */
package com.syvalix.cincagent.di.subcomponents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class RealmConfigurationFactory implements Factory<RealmConfiguration> {
  /**
   * Created when the class loads and handed out by every create call, since the factory holds no
   * state to differ between uses.
   */
  private static final RealmConfigurationFactory INSTANCE = new RealmConfigurationFactory();

  @Override
  public RealmConfiguration get() {
    // Delegates straight to the static method, so get and direct static calls give the same
    // result.
    return provideRealmConfiguration();
  }

  public static RealmConfigurationFactory create() {
    return INSTANCE;
  }

  /**
   * Calls RealmModule on each use. A null result throws NullPointerException.
   */
  public static RealmConfiguration provideRealmConfiguration() {
    return Preconditions.checkNotNull(RealmModule.provideRealmConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
