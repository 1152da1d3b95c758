/*
 * Assembles an OkHttpClient from four dependencies, each drawn from its own provider: a Cache, an
 * Interceptor, an AppDatabase and an EventListener. They are passed to
 * ApiModule.provideOkHttpClient. The static create() wires up the providers, and the proxy method
 * accepts ready-made values instead.
 */
package com.syvalix.cincagent.di.subcomponents;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.persistence.AppDatabase;

import okhttp3.Cache;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Supplies the EventListener that is passed to the client as its tracker argument.
   */
  private final Provider<EventListener> trackerProvider;

  public ApiModule_ProvideOkHttpClientFactory(Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider, Provider<AppDatabase> databaseProvider,
      Provider<EventListener> trackerProvider) {
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.databaseProvider = databaseProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the providers are asked in the order cache,
    // interceptor, database, tracker. A null client throws NullPointerException.
    return Preconditions.checkNotNull(
        ApiModule.provideOkHttpClient(
            cacheProvider.get(),
            interceptorProvider.get(),
            databaseProvider.get(),
            trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Plain constructor call that adds no caching around the providers.
   */
  public static ApiModule_ProvideOkHttpClientFactory create(
      Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<EventListener> trackerProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(
        cacheProvider, interceptorProvider, databaseProvider, trackerProvider);
  }

  /**
   * Takes the four values directly, in the same order that provideOkHttpClient expects.
   */
  public static OkHttpClient proxyProvideOkHttpClient(
      Cache cache, Interceptor interceptor, AppDatabase database, EventListener tracker) {
    return Preconditions.checkNotNull(
        ApiModule.provideOkHttpClient(cache, interceptor, database, tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
