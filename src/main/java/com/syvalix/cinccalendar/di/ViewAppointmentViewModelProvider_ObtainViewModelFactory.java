/*
 * Produces the ViewAppointmentViewModel for a fragment by passing a ViewModelProvider.Factory and
 * the fragment to ViewAppointmentViewModelProvider.obtainViewModel. A null result is rejected with
 * a NullPointerException.
 */
package com.syvalix.cinccalendar.di;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cinccalendar.appointment.ui.view_appointment.ViewAppointmentFragment;
import com.syvalix.cinccalendar.appointment.ui.view_appointment.ViewAppointmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewAppointmentViewModelProvider_ObtainViewModelFactory implements Factory<ViewAppointmentViewModel> {
  @Override
  public ViewAppointmentViewModel get() {
    throw new RuntimeException();
  }

  public static ViewAppointmentViewModel provideViewAppointmentViewModel(
      ViewAppointmentViewModelProvider instance, ViewModelProvider.Factory viewModelFactory,
      ViewAppointmentFragment fragment) {
    // The arguments pass through unchanged; this method adds only the null check below.
    ViewAppointmentViewModel viewModel = instance.obtainViewModel(viewModelFactory, fragment);
    return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
  }
}
