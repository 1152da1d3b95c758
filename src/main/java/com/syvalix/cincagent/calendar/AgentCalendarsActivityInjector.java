package com.syvalix.cincagent.calendar;

import androidx.fragment.app.Fragment;

/**
 * Static setters assign the activity's fields directly, so those fields cannot be private.
 */
public final class AgentCalendarsActivityInjector implements e.a<AgentCalendarsActivity> {
  public static void injectViewModelFactory(AgentCalendarsActivity instance, d.c.a.g_2 viewModelFactory) {
    instance.fullStory = viewModelFactory;
  }

  public static void injectFragmentInjector(AgentCalendarsActivity instance, e.b.c_2<Fragment> supportFragmentInjector) {
    instance.fragmentInjector = supportFragmentInjector;
  }
}
