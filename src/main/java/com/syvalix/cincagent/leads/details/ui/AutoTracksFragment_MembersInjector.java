/*
 * Assigns an AutoTracksViewModel from a Provider to the viewModel field of an AutoTracksFragment,
 * as a Dagger MembersInjector.
 */
package com.syvalix.cincagent.leads.details.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoTracksFragment_MembersInjector implements MembersInjector<AutoTracksFragment> {
  private final Provider<AutoTracksViewModel> viewModelProvider;

  public AutoTracksFragment_MembersInjector(Provider<AutoTracksViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AutoTracksFragment> create(
      Provider<AutoTracksViewModel> viewModelProvider) {
    return new AutoTracksFragment_MembersInjector(viewModelProvider);
  }

  /**
   * Calls provider.get once per call and hands the result to the static injectViewModel, which
   * performs the field write.
   */
  @Override
  public void injectMembers(AutoTracksFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AutoTracksFragment instance, AutoTracksViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
