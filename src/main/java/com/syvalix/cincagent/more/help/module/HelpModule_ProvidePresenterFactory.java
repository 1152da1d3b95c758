/*
 * Dagger factory for HelpPresenter. get() reads the current HelpFragment from its provider and
 * hands it to HelpModule.providePresenter through the static provideHelpLiveModel.
 */
package com.syvalix.cincagent.more.help.module;

import com.syvalix.cincagent.more.help.HelpFragment;
import com.syvalix.cincagent.more.help.HelpPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpModule_ProvidePresenterFactory implements Factory<HelpPresenter> {
  private final Provider<HelpFragment> helpFragmentProvider;

  public HelpModule_ProvidePresenterFactory(Provider<HelpFragment> helpFragmentProvider) {
    this.helpFragmentProvider = helpFragmentProvider;
  }

  @Override
  public HelpPresenter get() {
    return provideHelpLiveModel(helpFragmentProvider.get());
  }

  /**
   * The presenter is built from the fragment instance, so a HelpFragment binding must exist
   * wherever this factory is used.
   */
  public static HelpPresenter provideHelpLiveModel(HelpFragment helpFragment) {
    // A null presenter from the module throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(HelpModule.providePresenter(helpFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
