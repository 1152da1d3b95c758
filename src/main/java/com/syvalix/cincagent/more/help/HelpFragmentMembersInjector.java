/*
 * Dagger members injector for HelpFragment. injectMembers obtains a HelpPresenter from its
 * provider and stores it in the fragment's presenter field through injectViewModel.
 */
package com.syvalix.cincagent.more.help;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class HelpFragmentMembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<HelpPresenter> presenterProvider;

  public HelpFragmentMembersInjector(Provider<HelpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    injectViewModel(instance, presenterProvider.get());
  }

  /**
   * Despite its name, it writes the presenter field directly, so that field must not be private.
   */
  public static void injectViewModel(HelpFragment instance, HelpPresenter viewModel) {
    instance.presenter = viewModel;
  }
}
