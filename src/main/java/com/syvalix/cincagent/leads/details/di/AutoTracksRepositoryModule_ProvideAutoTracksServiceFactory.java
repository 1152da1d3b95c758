/*
 * Supplies an AutoTracksService to Dagger. It takes a Retrofit instance from the injected provider
 * and passes it to the module's static provide method. get asks the provider afresh on each call,
 * so whether one Retrofit is shared depends on how that provider is scoped.
 */
package com.syvalix.cincagent.leads.details.di;

import com.syvalix.cincagent.leads.details.model.AutoTracksService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AutoTracksRepositoryModule_ProvideAutoTracksServiceFactory implements Factory<AutoTracksService> {
  private final Provider<Retrofit> retrofitProvider;

  public AutoTracksRepositoryModule_ProvideAutoTracksServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AutoTracksService get() {
    return provideAutoTracksService(retrofitProvider.get());
  }

  public static AutoTracksRepositoryModule_ProvideAutoTracksServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AutoTracksRepositoryModule_ProvideAutoTracksServiceFactory(retrofitProvider);
  }

  public static AutoTracksService provideAutoTracksService(Retrofit retrofit) {
    // A null service is rejected here with a NullPointerException carrying this message, because
    // the binding is not marked nullable.
    return Preconditions.checkNotNull(AutoTracksRepositoryModule.provideAutoTracksService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
