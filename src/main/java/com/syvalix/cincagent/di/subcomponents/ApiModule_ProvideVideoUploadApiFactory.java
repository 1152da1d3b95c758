/*
 * Supplies the FileUploadService by passing a Retrofit to ApiModule.provideVideoUploadApi, and
 * fails with NullPointerException if the module returns null.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.videomessaging.upload.model.network.FileUploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVideoUploadApiFactory implements Factory<FileUploadService> {
  /**
   * Read on every get(), so no Retrofit is kept between calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVideoUploadApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileUploadService get() {
    // Any exception from the provider or from provideVideoUploadApi propagates unchanged to the
    // caller of get().
    return Preconditions.checkNotNull(
        ApiModule.provideVideoUploadApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideVideoUploadApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVideoUploadApiFactory(retrofitProvider);
  }

  /**
   * Same path without a provider, for callers that already have the Retrofit.
   */
  public static FileUploadService proxyProvideVideoUploadApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        ApiModule.provideVideoUploadApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
