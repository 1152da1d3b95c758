/*
 * Static setters let a Dagger component write a ViewClickHandler and a fragment
 * DispatchingAndroidInjector into a ViewAppointmentActivity before it reads them.
 */
package com.syvalix.cincagent.calendar;

import dagger.android.DispatchingAndroidInjector;
import analytics.ViewClickHandler;
import androidx.fragment.app.Fragment;

public final class ViewAppointmentActivityInjector {
  public static void injectViewModelFactory(ViewAppointmentActivity instance, ViewClickHandler fullstory) {
    instance.fullstory = fullstory;
  }

  /**
   * The injector is stored in the activity's supportInjector field.
   */
  public static void injectFragmentInjector(ViewAppointmentActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportInjector = supportFragmentInjector;
  }
}
