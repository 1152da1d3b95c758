/*
 * Hands out UpdateModalFragment.AssetProvider instances by calling the module's static provide
 * method, which takes no arguments. The factory holds no state, so one shared INSTANCE serves
 * every create call.
 */
package com.syvalix.cincagent.leads.details.di;

import com.syvalix.updatemodal.UpdateModalFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateModalAssetProviderModule_ProvideUpdateModalAssetProviderFactory implements Factory<UpdateModalFragment.AssetProvider> {
  private static final UpdateModalAssetProviderModule_ProvideUpdateModalAssetProviderFactory INSTANCE = new UpdateModalAssetProviderModule_ProvideUpdateModalAssetProviderFactory();

  @Override
  public UpdateModalFragment.AssetProvider get() {
    // The module is called on each get, so whether the same provider comes back depends on the
    // module.
    return provideUpdateModalAssetProvider();
  }

  public static UpdateModalAssetProviderModule_ProvideUpdateModalAssetProviderFactory create() {
    return INSTANCE;
  }

  public static UpdateModalFragment.AssetProvider provideUpdateModalAssetProvider() {
    return Preconditions.checkNotNull(UpdateModalAssetProviderModule.provideUpdateModalAssetProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
