package com.syvalix.cincagent.calendar;

import androidx.fragment.app.Fragment;

/**
 * Static setters assign activity fields directly, so those fields cannot be private.
 */
public final class LeadSearchActivityInjector implements e.a<LeadSearchActivity> {
  public static void injectViewModelFactory(LeadSearchActivity instance, d.c.a.g_2 fullstory) {
    instance.fullstory = fullstory;
  }

  public static void injectFragmentInjector(LeadSearchActivity instance,
      e.b.c_2<Fragment> supportFragmentInjector) {
    instance.fragmentInjector = supportFragmentInjector;
  }
}
