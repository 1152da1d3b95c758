/*
 * Dagger-android subcomponent that injects a LeadRoutingFragment, created through its nested
 * AndroidInjector.Factory Builder.
 */
package com.syvalix.cincagent.more.module;

import com.syvalix.cincagent.more.leadRouting.LeadRoutingFragment;

import dagger.android.AndroidInjector;

public interface LeadRoutingFragmentSubcomponent  extends AndroidInjector<LeadRoutingFragment>   {
    interface Builder extends AndroidInjector.Factory<LeadRoutingFragment>{}
}
