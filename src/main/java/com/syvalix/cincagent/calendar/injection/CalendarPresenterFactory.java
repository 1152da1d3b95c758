package com.syvalix.cincagent.calendar.injection;

import androidx.lifecycle.a0;

import com.syvalix.cincagent.calendar.CalendarActivity;
import com.syvalix.cinccalendar.schedule.ScheduleViewModel;

import e.c.f_2;

public final class CalendarPresenterFactory implements e.c.c_2<ScheduleViewModel> {
  /**
   * Passes the factory and activity to the module unchanged, and runs the result through f_2.c
   * before returning it.
   */
  public static ScheduleViewModel providePresenter(CalendarViewModelProvider module,
      a0.b viewModelFactory, CalendarActivity activity) {
    ScheduleViewModel viewModel = module.provideViewModel(viewModelFactory, activity);
    f_2.c(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    return viewModel;
  }
}
