/*
 * Supplies a UserInfoApi by passing a Retrofit from the held provider to the static
 * ApiModule.provideApiService and refusing a null result.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.api.UserInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceFactory implements Factory<UserInfoApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserInfoApi get() {
    // A Retrofit is requested from the provider on every call, and a null UserInfoApi throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ApiModule.provideApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiServiceFactory(retrofitProvider);
  }

  /**
   * Skips the provider and takes the Retrofit directly, applying the same null check.
   */
  public static UserInfoApi proxyProvideApiService(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        ApiModule.provideApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
