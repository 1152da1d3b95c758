/*
 * Sets the viewModel field of an AutoTracksApplyFragment from a Provider, using Dagger's
 * MembersInjector contract.
 */
package com.syvalix.cincagent.leads.details.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoTracksApplyFragment_MembersInjector implements MembersInjector<AutoTracksApplyFragment> {
  private final Provider<AutoTracksApplyViewModel> viewModelProvider;

  public AutoTracksApplyFragment_MembersInjector(
      Provider<AutoTracksApplyViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AutoTracksApplyFragment> create(
      Provider<AutoTracksApplyViewModel> viewModelProvider) {
    return new AutoTracksApplyFragment_MembersInjector(viewModelProvider);
  }

  /**
   * Each call takes one value from the provider and passes it to injectViewModel. That static
   * method writes the field directly, so it also accepts a view model built elsewhere.
   */
  @Override
  public void injectMembers(AutoTracksApplyFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AutoTracksApplyFragment instance,
      AutoTracksApplyViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
