/*
 * Dagger-android subcomponent that injects a LeadRoutingAgentsFragment; its nested Builder is the
 * AndroidInjector.Factory creating it.
 */
package com.syvalix.cincagent.more.module;

import com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.LeadRoutingAgentsFragment;

import dagger.android.AndroidInjector;

public interface LeadRoutingAgentsFragmentSubcomponent extends AndroidInjector<LeadRoutingAgentsFragment> {
    interface Builder extends AndroidInjector.Factory<LeadRoutingAgentsFragment>{}
}
