/*
 * Builds the lead search ViewModel by handing a LeadRepository and an AppointmentRepository to
 * LeadSearchViewModelCreator. The instance stores Providers, so every get() call asks each
 * Provider for its current value and then asks the creator for a ViewModel. The static methods let
 * callers build the factory or produce the ViewModel without an instance.
 */
package com.syvalix.cinccalendar.di;

import androidx.lifecycle.ViewModel;

import com.syvalix.cinccalendar.data.AppointmentRepository;
import com.syvalix.cinccalendar.lead.data.LeadRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadSearchViewModelFactory implements Factory<ViewModel> {
  private final LeadSearchViewModelCreator module;

  private final Provider<LeadRepository> leadRepositoryProvider;

  private final Provider<AppointmentRepository> calendarRepositoryProvider;

  public LeadSearchViewModelFactory(LeadSearchViewModelCreator module,
      Provider<LeadRepository> leadRepositoryProvider,
      Provider<AppointmentRepository> calendarRepositoryProvider) {
    this.module = module;
    this.leadRepositoryProvider = leadRepositoryProvider;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // Gets the lead repository before the appointment repository, matching the creator's parameter
    // order; a failure in either Provider stops creation.
    return provideLeadSearchViewModelInstance(module, leadRepositoryProvider.get(), calendarRepositoryProvider.get());
  }

  public static LeadSearchViewModelFactory createLeadSearchViewModelFactory(
      LeadSearchViewModelCreator module, Provider<LeadRepository> leadRepositoryProvider,
      Provider<AppointmentRepository> calendarRepositoryProvider) {
    return new LeadSearchViewModelFactory(module, leadRepositoryProvider, calendarRepositoryProvider);
  }

  public static ViewModel provideLeadSearchViewModelInstance(
      LeadSearchViewModelCreator module, LeadRepository leadRepository,
      AppointmentRepository calendarRepository) {
    ViewModel instance = module.createViewModel(leadRepository, calendarRepository);
    // If the creator returns null, this throws a NullPointerException instead of returning null.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
