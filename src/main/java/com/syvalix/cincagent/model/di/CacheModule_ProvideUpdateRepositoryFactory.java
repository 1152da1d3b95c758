/*
 * Dagger factory for UpdateRepository. get() pulls a Context and a Gson from its two providers and
 * passes them to the static provideUpdateModal. That method delegates to
 * CacheModule.provideUpdateRepository and rejects a null result.
 */
package com.syvalix.cincagent.model.di;

import android.content.Context;

import com.syvalix.updatemodal.UpdateRepository;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheModule_ProvideUpdateRepositoryFactory implements Factory<UpdateRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public CacheModule_ProvideUpdateRepositoryFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UpdateRepository get() {
    // Both providers are asked again on every get(), so whether the same Context and Gson come
    // back depends on how those bindings are scoped.
    return provideUpdateModal(contextProvider.get(), gsonProvider.get());
  }

  public static UpdateRepository provideUpdateModal(Context context, Gson gson) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so get() never hands out null.
    return Preconditions.checkNotNull(CacheModule.provideUpdateRepository(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
