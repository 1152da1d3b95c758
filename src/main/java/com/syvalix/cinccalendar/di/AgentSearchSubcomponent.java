/*
 * Declares an AndroidInjector for AgentSearchFragment, plus a nested factory type that builds it
 * per fragment.
 */
package com.syvalix.cinccalendar.di;

import com.syvalix.cinccalendar.appointment.ui.agent_search.AgentSearchFragment;

import dagger.android.AndroidInjector;

public interface AgentSearchSubcomponent extends AndroidInjector<AgentSearchFragment> {

  interface AgentSearchSubcomponentBuilder extends AndroidInjector.Factory<AgentSearchFragment> {
  }
}
