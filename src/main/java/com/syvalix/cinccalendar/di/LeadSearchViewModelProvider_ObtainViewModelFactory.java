/*
 * Produces the LeadSearchViewModel for a fragment by passing a ViewModelProvider.Factory and the
 * fragment to LeadSearchViewModelProvider.obtainViewModel. A null result is rejected with a
 * NullPointerException.
 */
package com.syvalix.cinccalendar.di;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cinccalendar.appointment.ui.lead_search.LeadSearchFragment;
import com.syvalix.cinccalendar.appointment.ui.lead_search.LeadSearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadSearchViewModelProvider_ObtainViewModelFactory implements Factory<LeadSearchViewModel> {
  @Override
  public LeadSearchViewModel get() {
    throw new RuntimeException();
  }

  public static LeadSearchViewModel provideLeadSearchViewModel(
      LeadSearchViewModelProvider instance, ViewModelProvider.Factory viewModelFactory,
      LeadSearchFragment fragment) {
    // The arguments pass through unchanged; this method adds only the null check.
    LeadSearchViewModel viewModel = instance.obtainViewModel(viewModelFactory, fragment);
    return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
  }
}
