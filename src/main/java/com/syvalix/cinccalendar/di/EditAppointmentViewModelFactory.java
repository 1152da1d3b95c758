/*
 * Builds the edit-appointment ViewModel by handing an AppointmentRepository to
 * EditAppointmentViewModelCreator. The instance keeps a Provider, so every get() call fetches the
 * repository afresh before asking the creator. The static methods build the factory or create the
 * ViewModel directly.
 */
package com.syvalix.cinccalendar.di;

import androidx.lifecycle.ViewModel;

import com.syvalix.cinccalendar.data.AppointmentRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditAppointmentViewModelFactory implements Factory<ViewModel> {
  private final EditAppointmentViewModelCreator module;

  private final Provider<AppointmentRepository> calendarRepositoryProvider;

  public EditAppointmentViewModelFactory(EditAppointmentViewModelCreator module,
      Provider<AppointmentRepository> calendarRepositoryProvider) {
    this.module = module;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // Fetches the repository from the Provider on each call, not once at construction.
    return provideEditAppointmentViewModelInstance(module, calendarRepositoryProvider.get());
  }

  public static EditAppointmentViewModelFactory createEditAppointmentViewModelFactory(
      EditAppointmentViewModelCreator module,
      Provider<AppointmentRepository> calendarRepositoryProvider) {
    return new EditAppointmentViewModelFactory(module, calendarRepositoryProvider);
  }

  public static ViewModel provideEditAppointmentViewModelInstance(
      EditAppointmentViewModelCreator module, AppointmentRepository calendarRepository) {
    ViewModel instance = module.createViewModel(calendarRepository);
    // A null from the creator fails here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }
}
