/*
 * Fills the viewModel field of an AutoTracksChecklistFragment using a Provider of
 * AutoTracksChecklistViewModel, following Dagger's MembersInjector contract.
 */
package com.syvalix.cincagent.leads.details.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoTracksChecklistFragment_MembersInjector implements MembersInjector<AutoTracksChecklistFragment> {
  private final Provider<AutoTracksChecklistViewModel> viewModelProvider;

  public AutoTracksChecklistFragment_MembersInjector(
      Provider<AutoTracksChecklistViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AutoTracksChecklistFragment> create(
      Provider<AutoTracksChecklistViewModel> viewModelProvider) {
    return new AutoTracksChecklistFragment_MembersInjector(viewModelProvider);
  }

  /**
   * The fragment instance must already exist; this method only assigns its field, calling
   * provider.get once per injection.
   */
  @Override
  public void injectMembers(AutoTracksChecklistFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AutoTracksChecklistFragment instance,
      AutoTracksChecklistViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
