package com.syvalix.cincagent.calendar.injection;

import androidx.lifecycle.y;

import com.syvalix.cinccalendar.data.AppointmentRepository;

import e.c.f_2;

import javax.inject.Provider;

public final class CalendarViewModelFactory implements e.c.c_2<y> {
  private final AppointmentViewModelFactory module;

  private final Provider<AppointmentRepository> provider;

  public CalendarViewModelFactory(AppointmentViewModelFactory module,
      Provider<AppointmentRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public y get() {
    // Each get() asks the provider for a repository again, and this class keeps no view model
    // between calls.
    return provideViewModel(module, provider.get());
  }

  /**
   * The static form lets a caller build the view model from a repository it already has, without a
   * provider.
   */
  public static y provideViewModel(AppointmentViewModelFactory module,
      AppointmentRepository repository) {
    y viewModel = module.createViewModel(repository);
    f_2.c(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }

  public static CalendarViewModelFactory create(AppointmentViewModelFactory module,
      Provider<AppointmentRepository> provider) {
    return new CalendarViewModelFactory(module, provider);
  }
}
