package com.syvalix.cincagent.launchpad.legacy.injectors;

import com.syvalix.cincagent.launchpad.legacy.ui.OnlineUsersFragment;

/**
 * Typed to OnlineUsersFragment; the nested Builder uses the same type argument.
 */
public interface OnlineUsersFragmentInjector extends e.b.b<OnlineUsersFragment> {
    interface Builder extends e.b.b.a<OnlineUsersFragment> {}
}
