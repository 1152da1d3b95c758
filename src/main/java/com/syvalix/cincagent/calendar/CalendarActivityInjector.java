package com.syvalix.cincagent.calendar;

import com.syvalix.cinccalendar.schedule.ScheduleViewModel;

public final class CalendarActivityInjector implements e.a<CalendarActivity> {
  public static void injectViewModelFactory(CalendarActivity instance, d.c.a.g_2 fullstory) {
    instance.fullstory = fullstory;
  }

  /**
   * injectPresenter stores the ScheduleViewModel in the activity's viewModel field, so that field
   * cannot be private.
   */
  public static void injectPresenter(CalendarActivity instance, ScheduleViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
