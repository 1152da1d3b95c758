/*
 * Supplies an AutoTracksRepository by taking an AutoTracksService from its provider and passing it
 * to the static provider method on AutoTracksRepositoryModule. No module instance is held, because
 * that method is called statically.
 */
package com.syvalix.cincagent.leads.details.di;

import com.syvalix.cincagent.leads.details.model.AutoTracksRepository;
import com.syvalix.cincagent.leads.details.model.AutoTracksService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutoTracksRepositoryModule_ProvideAutoTracksRepositoryFactory implements Factory<AutoTracksRepository> {
  /**
   * The only dependency; it is resolved on each get() call and not cached by this class.
   */
  private final Provider<AutoTracksService> autoTracksServiceProvider;

  public AutoTracksRepositoryModule_ProvideAutoTracksRepositoryFactory(
      Provider<AutoTracksService> autoTracksServiceProvider) {
    this.autoTracksServiceProvider = autoTracksServiceProvider;
  }

  public static AutoTracksRepositoryModule_ProvideAutoTracksRepositoryFactory create(
      Provider<AutoTracksService> autoTracksServiceProvider) {
    return new AutoTracksRepositoryModule_ProvideAutoTracksRepositoryFactory(autoTracksServiceProvider);
  }

  public static AutoTracksRepository provideAutoTracksRepository(AutoTracksService autoTracksService) {
    // Throws a NullPointerException with this message if the module method returns null, so get()
    // never yields null.
    return Preconditions.checkNotNull(AutoTracksRepositoryModule.provideAutoTracksRepository(autoTracksService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AutoTracksRepository get() {
    // A repeated call resolves the service again and asks the module for another repository.
    return provideAutoTracksRepository(autoTracksServiceProvider.get());
  }
}
