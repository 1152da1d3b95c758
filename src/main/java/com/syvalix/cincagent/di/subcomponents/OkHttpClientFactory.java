/*
 * Builds the OkHttpClient for Dagger from four inputs, a Cache, a general Interceptor, an
 * UnauthorizedInterceptor and an okhttp EventListener, each read from its own provider and passed
 * to ApiModule.createOkHttpClient. No client is stored in the factory, so reuse depends on how the
 * component scopes this binding.
 */
package com.syvalix.cincagent.di.subcomponents;

import okhttp3.EventListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  private final Provider<Interceptor> interceptorProvider;

  /**
   * Named session but typed UnauthorizedInterceptor; it travels as the third argument, apart from
   * the general interceptor in the second.
   */
  private final Provider<UnauthorizedInterceptor> sessionProvider;

  private final Provider<EventListener> listenerProvider;

  public OkHttpClientFactory(Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<UnauthorizedInterceptor> sessionProvider,
      Provider<EventListener> listenerProvider) {
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.sessionProvider = sessionProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are called in field order on every get, and the module method runs again
    // each time.
    return provideOkHttpClient(cacheProvider.get(), interceptorProvider.get(), sessionProvider.get(), listenerProvider.get());
  }

  public static OkHttpClientFactory create(Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<UnauthorizedInterceptor> sessionProvider,
      Provider<EventListener> listenerProvider) {
    return new OkHttpClientFactory(cacheProvider, interceptorProvider, sessionProvider, listenerProvider);
  }

  public static OkHttpClient provideOkHttpClient(Cache cache, Interceptor interceptor,
      UnauthorizedInterceptor session, EventListener listener) {
    // A null client throws NullPointerException here, so a consumer never receives a null client
    // from this factory.
    return Preconditions.checkNotNull(ApiModule.createOkHttpClient(cache, interceptor, session, listener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
