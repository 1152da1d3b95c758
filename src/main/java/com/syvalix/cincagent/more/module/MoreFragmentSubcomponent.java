/*
 * Dagger-android subcomponent that injects a MoreFragment, created through its nested Builder
 * factory.
 */
package com.syvalix.cincagent.more.module;

import com.syvalix.cincagent.more.ui.MoreFragment;

import dagger.android.AndroidInjector;

public interface MoreFragmentSubcomponent extends AndroidInjector<MoreFragment> {
    interface Builder extends AndroidInjector.Factory<MoreFragment>{}
}
