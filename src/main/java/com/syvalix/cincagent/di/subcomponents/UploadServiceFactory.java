/*
 * Supplies VideoMessageService by passing a Retrofit from its provider to
 * ApiModule.createUploadService, so the service uses that Retrofit's base URL, client and
 * converter setup.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.videomessaging.upload.model.network.VideoMessageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UploadServiceFactory implements Factory<VideoMessageService> {
  private final Provider<Retrofit> retrofitProvider;

  public UploadServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoMessageService get() {
    // The Retrofit is fetched from the provider on each get; whether it is shared depends on that
    // provider's scoping.
    return provideUploadService(retrofitProvider.get());
  }

  public static UploadServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new UploadServiceFactory(retrofitProvider);
  }

  public static VideoMessageService provideUploadService(Retrofit retrofit) {
    // A null service throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(ApiModule.createUploadService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
