/*
 * Supplies Retrofit to Dagger by combining a Gson instance, an OkHttpClient and a base URL string,
 * each from its own provider, in ApiModule.provideRetrofit. The resulting Retrofit is the type
 * ApiModule_CreateNoteApiFactory and UploadServiceFactory take to build their service interfaces,
 * so they inherit its converter, client and base URL.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Bound as a plain String, so the base URL is whatever String binding the component supplies; it
   * is read again on every get.
   */
  private final Provider<String> baseUrlProvider;

  public RetrofitFactory(Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider) {
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Each get fetches all three inputs fresh from their providers before calling the module
    // method.
    return provideRetrofit(gsonProvider.get(), clientProvider.get(), baseUrlProvider.get());
  }

  public static RetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    return new RetrofitFactory(gsonProvider, clientProvider, baseUrlProvider);
  }

  /**
   * If ApiModule.provideRetrofit returns null, this throws NullPointerException with the message
   * below.
   */
  public static Retrofit provideRetrofit(Gson gson, OkHttpClient client, String baseUrl) {
    return Preconditions.checkNotNull(ApiModule.provideRetrofit(gson, client, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
