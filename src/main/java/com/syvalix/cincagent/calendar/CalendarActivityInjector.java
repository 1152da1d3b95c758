/*
 * Static setters let a Dagger component place a ViewClickHandler and a ScheduleViewModel into a
 * CalendarActivity's fields before the activity uses them.
 */
package com.syvalix.cincagent.calendar;

import analytics.ViewClickHandler;
import com.syvalix.cinccalendar.schedule.ScheduleViewModel;

public final class CalendarActivityInjector {
  public static void injectViewModelFactory(CalendarActivity instance, ViewClickHandler fullstory) {
    instance.fullstory = fullstory;
  }

  /**
   * Stores the view model itself; no separate presenter object is involved.
   */
  public static void injectPresenter(CalendarActivity instance, ScheduleViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
