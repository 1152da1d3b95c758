/*
 * Supplies NoteApi to Dagger: get pulls a Retrofit from the provider and passes it to
 * ApiModule.createNoteApi through the static provideApiService, which turns a null result into a
 * NullPointerException.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.api.NoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_CreateNoteApiFactory implements Factory<NoteApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_CreateNoteApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NoteApi get() {
    // The provider is asked on every call, so whether the same Retrofit is reused depends on how
    // that provider is scoped.
    return provideApiService(retrofitProvider.get());
  }

  public static ApiModule_CreateNoteApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_CreateNoteApiFactory(retrofitProvider);
  }

  public static NoteApi provideApiService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ApiModule.createNoteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
