package com.syvalix.cincagent.calendar;

import androidx.fragment.app.Fragment;

/**
 * Static setters assign the activity's fields directly, so those fields cannot be private.
 */
public final class CalendarFilterActivityInjector implements e.a<CalendarFilterActivity> {
  public static void injectViewModelFactory(CalendarFilterActivity instance, d.c.a.g_2 fullstory) {
    instance.fullstory = fullstory;
  }

  public static void injectFragmentInjector(CalendarFilterActivity instance, e.b.c_2<Fragment> supportFragmentInjector) {
    instance.fragmentInjector = supportFragmentInjector;
  }
}
