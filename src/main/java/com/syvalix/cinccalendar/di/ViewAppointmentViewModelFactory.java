/*
 * Builds the view-appointment ViewModel by handing an AppointmentRepository to
 * ViewAppointmentViewModelCreator. The instance keeps a Provider, so every get() call fetches the
 * repository afresh before asking the creator. The static methods build the factory or create the
 * ViewModel directly.
 */
package com.syvalix.cinccalendar.di;

import androidx.lifecycle.ViewModel;

import com.syvalix.cinccalendar.data.AppointmentRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewAppointmentViewModelFactory implements Factory<ViewModel> {
  private final ViewAppointmentViewModelCreator module;

  private final Provider<AppointmentRepository> calendarRepositoryProvider;

  public ViewAppointmentViewModelFactory(ViewAppointmentViewModelCreator module,
      Provider<AppointmentRepository> calendarRepositoryProvider) {
    this.module = module;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // Fetches the repository from the Provider on each call, not once at construction.
    return provideViewAppointmentViewModelInstance(module, calendarRepositoryProvider.get());
  }

  public static ViewAppointmentViewModelFactory createViewAppointmentViewModelFactory(
      ViewAppointmentViewModelCreator module,
      Provider<AppointmentRepository> calendarRepositoryProvider) {
    return new ViewAppointmentViewModelFactory(module, calendarRepositoryProvider);
  }

  public static ViewModel provideViewAppointmentViewModelInstance(
      ViewAppointmentViewModelCreator module, AppointmentRepository calendarRepository) {
    ViewModel instance = module.createViewModel(calendarRepository);
    // A null from the creator fails here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
