/*
 * Supplies SharedPreferences for an Application through PreferencesModule.providePreferences.
 * create() builds a factory around the Application provider, and a static variant serves callers
 * that already hold the Application.
 */
package com.syvalix.cincagent.di.subcomponents;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public PreferencesModule_ProvidePreferencesFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is pulled on every call, and a null SharedPreferences throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        PreferencesModule.providePreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferencesModule_ProvidePreferencesFactory create(
      Provider<Application> applicationProvider) {
    return new PreferencesModule_ProvidePreferencesFactory(applicationProvider);
  }

  /**
   * Applies the same check to an Application passed in directly.
   */
  public static SharedPreferences proxyProvidePreferences(Application application) {
    return Preconditions.checkNotNull(
        PreferencesModule.providePreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
