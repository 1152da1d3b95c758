/*
 * Supplies a ViewModel built by AppointmentViewModelFactory.createViewModel from an
 * AppointmentRepository. Each get() pulls a repository from the Provider and routes it through the
 * static provideViewModel. That method throws a NullPointerException if the module returns null.
 * create is a static shortcut for the constructor.
 */
package com.syvalix.cincagent.calendar.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import androidx.lifecycle.ViewModel;

import com.syvalix.cinccalendar.data.AppointmentRepository;


import javax.inject.Provider;

public final class CalendarViewModelFactory implements Factory<ViewModel> {
  private final AppointmentViewModelFactory module;

  private final Provider<AppointmentRepository> provider;

  public CalendarViewModelFactory(AppointmentViewModelFactory module,
      Provider<AppointmentRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ViewModel get() {
    // Calls provider.get() on every request; whether that yields a shared repository depends on
    // the provider's scope.
    return provideViewModel(module, provider.get());
  }

  public static ViewModel provideViewModel(AppointmentViewModelFactory module,
      AppointmentRepository repository) {
    ViewModel viewModel = module.createViewModel(repository);
    // Turns a null from the module into an immediate NullPointerException.
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }

  public static CalendarViewModelFactory create(AppointmentViewModelFactory module,
      Provider<AppointmentRepository> provider) {
    return new CalendarViewModelFactory(module, provider);
  }
}
