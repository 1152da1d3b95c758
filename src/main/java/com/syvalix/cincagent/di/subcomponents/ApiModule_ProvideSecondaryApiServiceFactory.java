/*
 * Supplies a DialerApi by passing a Retrofit from its provider to
 * ApiModule.provideSecondaryApiService, and raises NullPointerException if that returns null.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.api.DialerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSecondaryApiServiceFactory implements Factory<DialerApi> {
  /**
   * Consulted once per get(). The UserInfoApi and FileUploadService factories in this package also
   * take a Provider<Retrofit>.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSecondaryApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DialerApi get() {
    return Preconditions.checkNotNull(
        ApiModule.provideSecondaryApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideSecondaryApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSecondaryApiServiceFactory(retrofitProvider);
  }

  /**
   * Takes the Retrofit directly and applies the identical null check.
   */
  public static DialerApi proxyProvideSecondaryApiService(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        ApiModule.provideSecondaryApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
