/*
 * Member injector for AgentSearchActivity, paired with a nested Builder that is the
 * AndroidInjector.Factory for it.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.calendar.AgentSearchActivity;

import dagger.android.AndroidInjector;

public interface AgentSearchActivitySubcomponent extends AndroidInjector<AgentSearchActivity> {

    interface Builder extends AndroidInjector.Factory<AgentSearchActivity> {}
}
