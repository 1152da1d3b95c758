/*
 * Dagger subcomponent that injects a LaunchpadDetailFragment; dagger.android uses its nested
 * factory to create one for each fragment instance.
 */
package com.syvalix.cincagent.launchpad.di;

import com.syvalix.cincagent.launchpad.detail.ui.LaunchpadDetailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LaunchpadDetailFragmentInjector extends AndroidInjector<LaunchpadDetailFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LaunchpadDetailFragment> {

    }

}
