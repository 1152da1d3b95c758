/*
 * Produces the EditAppointmentViewModel for a fragment by passing a ViewModelProvider.Factory and
 * the fragment to EditAppointmentViewModelProvider.obtainViewModel. A null result is rejected with
 * a NullPointerException.
 */
package com.syvalix.cinccalendar.di;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentFragment;
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditAppointmentViewModelProvider_ObtainViewModelFactory implements Factory<EditAppointmentViewModel> {
  @Override
  public EditAppointmentViewModel get() {
    throw new RuntimeException();
  }

  public static EditAppointmentViewModel provideEditAppointmentViewModel(
      EditAppointmentViewModelProvider instance, ViewModelProvider.Factory viewModelFactory,
      EditAppointmentFragment fragment) {
    // The arguments pass through unchanged; this method adds only the null check below.
    EditAppointmentViewModel viewModel = instance.obtainViewModel(viewModelFactory, fragment);
    return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
  }
}
