/*
 * Supplies the OkHttp Cache by handing the Application from its provider to ApiModule.createCache;
 * the result is the Cache type that OkHttpClientFactory reads through its Provider<Cache>.
 */
package com.syvalix.cincagent.di.subcomponents;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final Provider<Application> applicationProvider;

  public CacheFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return provideCache(applicationProvider.get());
  }

  public static CacheFactory create(Provider<Application> applicationProvider) {
    return new CacheFactory(applicationProvider);
  }

  public static Cache provideCache(Application application) {
    // Static, so it can be called without a factory instance; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(ApiModule.createCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
