/*
 * Dagger subcomponent that injects a FilterFragment; dagger.android uses its nested factory to
 * create one for each fragment.
 */
package com.syvalix.cincagent.launchpad.di;

import com.syvalix.cincagent.launchpad.detail.ui.FilterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FilterFragmentInjector extends AndroidInjector<FilterFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<FilterFragment> {

    }

}
