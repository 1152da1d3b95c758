package com.syvalix.cincagent.dialer.fragments;

import com.syvalix.cincagent.dialer.DialerPlusFragment;

/**
 * Typed to DialerPlusFragment; the nested Factory carries the same type argument.
 */
public interface DialerPlusFragmentInjector extends e.b.b<DialerPlusFragment> {
	interface Factory extends e.b.b.a<DialerPlusFragment> {}
}
