/*
 * Dagger Android injector type for OnlineUsersFragment, plus a nested factory that creates an
 * injector for a given fragment.
 */
package com.syvalix.cincagent.launchpad.legacy.injectors;

import dagger.android.AndroidInjector;
import com.syvalix.cincagent.launchpad.legacy.ui.OnlineUsersFragment;

public interface OnlineUsersFragmentInjector extends AndroidInjector<OnlineUsersFragment> {
    interface Builder extends AndroidInjector.Factory<OnlineUsersFragment> {}
}
