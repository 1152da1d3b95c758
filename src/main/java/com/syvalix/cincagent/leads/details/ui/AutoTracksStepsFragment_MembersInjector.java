/*
 * Injects the view model into an AutoTracksStepsFragment through Dagger's MembersInjector. The
 * AutoTracksStepsViewModel type comes from the details package rather than this ui package.
 */
package com.syvalix.cincagent.leads.details.ui;

import com.syvalix.cincagent.leads.details.AutoTracksStepsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoTracksStepsFragment_MembersInjector implements MembersInjector<AutoTracksStepsFragment> {
  private final Provider<AutoTracksStepsViewModel> viewModelProvider;

  public AutoTracksStepsFragment_MembersInjector(
      Provider<AutoTracksStepsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AutoTracksStepsFragment> create(
      Provider<AutoTracksStepsViewModel> viewModelProvider) {
    return new AutoTracksStepsFragment_MembersInjector(viewModelProvider);
  }

  /**
   * Fetches a view model from the provider on each call and writes it straight into the fragment's
   * viewModel field through injectViewModel.
   */
  @Override
  public void injectMembers(AutoTracksStepsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AutoTracksStepsFragment instance,
      AutoTracksStepsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
