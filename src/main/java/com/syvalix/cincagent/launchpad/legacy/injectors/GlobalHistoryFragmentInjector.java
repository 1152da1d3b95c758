/*
 * Dagger Android injector type for GlobalHistoryFragment, plus a nested factory that creates an
 * injector for a given fragment.
 */
package com.syvalix.cincagent.launchpad.legacy.injectors;

import dagger.android.AndroidInjector;
import com.syvalix.cincagent.launchpad.legacy.ui.GlobalHistoryFragment;

public interface GlobalHistoryFragmentInjector extends AndroidInjector<GlobalHistoryFragment> {
    interface Builder extends AndroidInjector.Factory<GlobalHistoryFragment> {}
}
