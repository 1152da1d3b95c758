/*
 * Dagger-android subcomponent that injects a HelpFragment, created through its nested Builder
 * factory.
 */
package com.syvalix.cincagent.more.module;

import com.syvalix.cincagent.more.help.HelpFragment;

import dagger.android.AndroidInjector;

public interface HelpFragmentSubcomponent  extends AndroidInjector<HelpFragment> {
    interface Builder extends AndroidInjector.Factory<HelpFragment>{}

}
