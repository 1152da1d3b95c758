/*
 * Static setters let a Dagger component write a ViewClickHandler and a fragment
 * DispatchingAndroidInjector into a CalendarFilterActivity before it reads them.
 */
package com.syvalix.cincagent.calendar;

import dagger.android.DispatchingAndroidInjector;
import analytics.ViewClickHandler;
import androidx.fragment.app.Fragment;

public final class CalendarFilterActivityInjector {
  public static void injectViewModelFactory(CalendarFilterActivity instance, ViewClickHandler fullstory) {
    instance.fullstory = fullstory;
  }

  /**
   * The injector is stored in the activity's supportInjector field.
   */
  public static void injectFragmentInjector(CalendarFilterActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportInjector = supportFragmentInjector;
  }
}
