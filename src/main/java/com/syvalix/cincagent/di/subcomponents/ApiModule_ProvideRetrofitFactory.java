/*
 * Produces a Retrofit by passing a Gson, an OkHttpClient and a base URL string to
 * ApiModule.provideRetrofit, then rejects a null result. Each Provider is read again on every
 * get(), so this class memoises nothing.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Whatever String reaches this provider becomes the base URL passed to provideRetrofit.
   */
  private final Provider<String> baseUrlProvider;

  public ApiModule_ProvideRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are fetched in the order gson, client, base URL, which matches the parameter order
    // of provideRetrofit.
    return Preconditions.checkNotNull(
        ApiModule.provideRetrofit(
            gsonProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideRetrofitFactory create(
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new ApiModule_ProvideRetrofitFactory(
        gsonProvider, okHttpClientProvider, baseUrlProvider);
  }

  /**
   * Same construction for callers that already hold all three values.
   */
  public static Retrofit proxyProvideRetrofit(
      Gson gson, OkHttpClient okHttpClient, String baseUrl) {
    return Preconditions.checkNotNull(
        ApiModule.provideRetrofit(gson, okHttpClient, baseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
