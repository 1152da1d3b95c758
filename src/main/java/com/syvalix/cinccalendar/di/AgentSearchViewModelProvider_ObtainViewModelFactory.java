/*
 * Produces the AgentSearchViewModel for a fragment by passing a ViewModelProvider.Factory and the
 * fragment to AgentSearchViewModelProvider.obtainViewModel. A null result is rejected with a
 * NullPointerException.
 */
package com.syvalix.cinccalendar.di;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cinccalendar.appointment.ui.agent_search.AgentSearchFragment;
import com.syvalix.cinccalendar.appointment.ui.agent_search.AgentSearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgentSearchViewModelProvider_ObtainViewModelFactory implements Factory<AgentSearchViewModel> {
  @Override
  public AgentSearchViewModel get() {
    throw new RuntimeException();
  }

  public static AgentSearchViewModel provideAgentSearchViewModel(
      AgentSearchViewModelProvider instance, ViewModelProvider.Factory viewModelFactory,
      AgentSearchFragment fragment) {
    // The factory and fragment go to the provider unchanged; this method adds only the null check
    // below.
    AgentSearchViewModel viewModel = instance.obtainViewModel(viewModelFactory, fragment);
    return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
  }
}
