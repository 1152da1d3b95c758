/*
 * Static setters let a Dagger component write a ViewClickHandler and a fragment
 * DispatchingAndroidInjector into an AgentCalendarsActivity's fields before the activity reads
 * them.
 */
package com.syvalix.cincagent.calendar;

import dagger.android.DispatchingAndroidInjector;
import analytics.ViewClickHandler;
import androidx.fragment.app.Fragment;

public final class AgentCalendarsActivityInjector {
  /**
   * Despite the method name, the value stored is a ViewClickHandler.
   */
  public static void injectViewModelFactory(AgentCalendarsActivity instance, ViewClickHandler viewModelFactory) {
    instance.fullStory = viewModelFactory;
  }

  public static void injectFragmentInjector(AgentCalendarsActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.fragmentInjector = supportFragmentInjector;
  }
}
