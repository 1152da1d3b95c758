/*
 * Dagger factory for MoreService. get() fetches a Retrofit from its provider and hands it to
 * MoreModule.provideMoreService through the static provideMoreService, rejecting a null result.
 */
package com.syvalix.cincagent.more.module;

import com.syvalix.cincagent.more.model.MoreService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class MoreServiceFactory implements Factory<MoreService> {
  private final Provider<Retrofit> retrofitProvider;

  public MoreServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoreService get() {
    return provideMoreService(retrofitProvider.get());
  }

  /**
   * create only stores the provider; Retrofit is not resolved until get() is called.
   */
  public static MoreServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new MoreServiceFactory(retrofitProvider);
  }

  public static MoreService provideMoreService(Retrofit retrofit) {
    // A null service from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(MoreModule.provideMoreService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
