/*
 * Dagger subcomponent that injects a LaunchpadFragment; dagger.android uses its nested factory to
 * create one for each fragment.
 */
package com.syvalix.cincagent.launchpad.di;

import com.syvalix.cincagent.launchpad.ui.LaunchpadFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LaunchpadFragmentInjector extends AndroidInjector<LaunchpadFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LaunchpadFragment> {}
}
