/*
 * Injects an AutoTracksActionsDialogViewModel into an AutoTracksActionsDialogFragment through
 * Dagger's MembersInjector, taking the view model from a Provider.
 */
package com.syvalix.cincagent.leads.details.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoTracksActionsDialogFragment_MembersInjector implements MembersInjector<AutoTracksActionsDialogFragment> {
  private final Provider<AutoTracksActionsDialogViewModel> viewModelProvider;

  public AutoTracksActionsDialogFragment_MembersInjector(
      Provider<AutoTracksActionsDialogViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AutoTracksActionsDialogFragment> create(
      Provider<AutoTracksActionsDialogViewModel> viewModelProvider) {
    return new AutoTracksActionsDialogFragment_MembersInjector(viewModelProvider);
  }

  /**
   * Asks the provider for a view model on each call and stores it through injectViewModel. Whether
   * that is a new instance depends on the provider's scope.
   */
  @Override
  public void injectMembers(AutoTracksActionsDialogFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AutoTracksActionsDialogFragment instance,
      AutoTracksActionsDialogViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
