package com.syvalix.cincagent.calendar;

import androidx.fragment.app.Fragment;

/**
 * Static setters assign the activity's fields directly, so those fields cannot be private.
 */
public final class CreateAppointmentActivityInjector implements e.a<CreateAppointmentActivity> {
  public static void injectViewModelFactory(CreateAppointmentActivity instance, d.c.a.g_2 fullstory) {
    instance.fullstory = fullstory;
  }

  public static void injectFragmentInjector(CreateAppointmentActivity instance, e.b.c_2<Fragment> supportFragmentInjector) {
    instance.fragmentInjector = supportFragmentInjector;
  }
}
