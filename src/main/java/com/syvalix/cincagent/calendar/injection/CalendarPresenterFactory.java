/*
 * Obtains a CalendarActivity's ScheduleViewModel by delegating to
 * CalendarViewModelProvider.provideViewModel with the supplied ViewModelProvider.Factory, and
 * refuses to hand back null.
 */
package com.syvalix.cincagent.calendar.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.calendar.CalendarActivity;
import com.syvalix.cinccalendar.schedule.ScheduleViewModel;


public final class CalendarPresenterFactory {
  public static ScheduleViewModel providePresenter(CalendarViewModelProvider module,
      ViewModelProvider.Factory viewModelFactory, CalendarActivity activity) {
    ScheduleViewModel viewModel = module.provideViewModel(viewModelFactory, activity);
    // checkNotNull throws a NullPointerException with this message if the module returned null, so
    // a returned value is always non-null.
    Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }
}
