/*
 * Builds the agent search ViewModel by handing an AgentRepository and an AppointmentRepository to
 * AgentSearchViewModelCreator. The instance stores Providers rather than repositories, so every
 * get() call asks each Provider for its value at that moment and then asks the creator for a
 * ViewModel. The static methods let callers build the factory or produce the ViewModel without an
 * instance.
 */
package com.syvalix.cinccalendar.di;

import androidx.lifecycle.ViewModel;

import com.syvalix.cinccalendar.data.AppointmentRepository;
import com.syvalix.cinccalendar.agent.data.AgentRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AgentSearchViewModelFactory implements Factory<ViewModel> {
  private final AgentSearchViewModelCreator module;

  private final Provider<AgentRepository> repositoryProvider;

  private final Provider<AppointmentRepository> calendarRepositoryProvider;

  public AgentSearchViewModelFactory(AgentSearchViewModelCreator module,
      Provider<AgentRepository> repositoryProvider,
      Provider<AppointmentRepository> calendarRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  /**
   * Gets the agent repository before the appointment repository, matching the creator's parameter
   * order; any exception from either Provider escapes before the creator runs.
   */
  @Override
  public ViewModel get() {
    return provideAgentSearchViewModelInstance(module, repositoryProvider.get(), calendarRepositoryProvider.get());
  }

  public static AgentSearchViewModelFactory createAgentSearchViewModelFactory(
      AgentSearchViewModelCreator module, Provider<AgentRepository> repositoryProvider,
      Provider<AppointmentRepository> calendarRepositoryProvider) {
    return new AgentSearchViewModelFactory(module, repositoryProvider, calendarRepositoryProvider);
  }

  public static ViewModel provideAgentSearchViewModelInstance(
      AgentSearchViewModelCreator module, AgentRepository repository,
      AppointmentRepository calendarRepository) {
    ViewModel instance = module.createViewModel(repository, calendarRepository);
    // If the creator returns null, this throws a NullPointerException instead of handing null to
    // the caller.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
