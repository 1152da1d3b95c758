/*
 * Static setters let a Dagger component write a ViewClickHandler and a fragment
 * DispatchingAndroidInjector into a LeadSearchActivity before it reads them.
 */
package com.syvalix.cincagent.calendar;

import dagger.android.DispatchingAndroidInjector;
import analytics.ViewClickHandler;
import androidx.fragment.app.Fragment;

public final class LeadSearchActivityInjector {
  public static void injectViewModelFactory(LeadSearchActivity instance, ViewClickHandler fullstory) {
    instance.fullstory = fullstory;
  }

  /**
   * The injector is stored in the activity's supportInjector field.
   */
  public static void injectFragmentInjector(LeadSearchActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportInjector = supportFragmentInjector;
  }
}
