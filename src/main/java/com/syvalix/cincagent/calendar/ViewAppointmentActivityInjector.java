package com.syvalix.cincagent.calendar;

import androidx.fragment.app.Fragment;

/**
 * Static setters assign the activity's fields directly, so those fields cannot be private.
 */
public final class ViewAppointmentActivityInjector implements e.a<ViewAppointmentActivity> {
  public static void injectViewModelFactory(ViewAppointmentActivity instance, d.c.a.g_2 fullstory) {
    instance.fullstory = fullstory;
  }

  public static void injectFragmentInjector(ViewAppointmentActivity instance,
      e.b.c_2<Fragment> supportFragmentInjector) {
    instance.fragmentInjector = supportFragmentInjector;
  }
}
