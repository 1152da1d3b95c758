package com.syvalix.cincagent.launchpad.legacy.injectors;

import com.syvalix.cincagent.launchpad.legacy.ui.GlobalHistoryFragment;

/**
 * Typed to GlobalHistoryFragment; the nested Builder uses the same type argument.
 */
public interface GlobalHistoryFragmentInjector extends e.b.b<GlobalHistoryFragment> {
    interface Builder extends e.b.b.a<GlobalHistoryFragment> {}
}
