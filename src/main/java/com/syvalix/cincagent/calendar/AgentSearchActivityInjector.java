package com.syvalix.cincagent.calendar;

import androidx.fragment.app.Fragment;

/**
 * Static setters assign the activity's fields directly, so those fields cannot be private.
 */
public final class AgentSearchActivityInjector implements e.a<AgentSearchActivity> {
  public static void injectViewModelFactory(AgentSearchActivity instance, d.c.a.g_2 viewModelFactory) {
    instance.fullStory = viewModelFactory;
  }

  public static void injectFragmentInjector(AgentSearchActivity instance, e.b.c_2<Fragment> supportFragmentInjector) {
    instance.fragmentInjector = supportFragmentInjector;
  }
}
