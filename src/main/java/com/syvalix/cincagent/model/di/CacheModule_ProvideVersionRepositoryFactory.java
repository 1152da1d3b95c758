/*
 * Dagger factory for VersionRepository. get() fetches a Context and a Gson from its providers and
 * passes them to the static provideDatabase. That method calls
 * CacheModule.provideVersionRepository and refuses a null result.
 */
package com.syvalix.cincagent.model.di;

import android.content.Context;

import com.syvalix.cincagent.model.version.VersionRepository;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheModule_ProvideVersionRepositoryFactory implements Factory<VersionRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public CacheModule_ProvideVersionRepositoryFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VersionRepository get() {
    // Each call re-reads both providers; no repository is cached in this factory, so any
    // single-instance behaviour must come from the binding's scope.
    return provideDatabase(contextProvider.get(), gsonProvider.get());
  }

  public static VersionRepository provideDatabase(Context context, Gson gson) {
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // null dependency.
    return Preconditions.checkNotNull(CacheModule.provideVersionRepository(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
