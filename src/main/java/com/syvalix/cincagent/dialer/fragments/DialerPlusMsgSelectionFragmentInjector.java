package com.syvalix.cincagent.dialer.fragments;

import com.syvalix.cincagent.dialer.DialerPlusMsgSelectionFragment;

/**
 * Typed to DialerPlusMsgSelectionFragment; the nested Factory carries the same type argument.
 */
public interface DialerPlusMsgSelectionFragmentInjector extends e.b.b<DialerPlusMsgSelectionFragment> {
	interface Factory extends e.b.b.a<DialerPlusMsgSelectionFragment> {}
}
