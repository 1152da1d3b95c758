package com.syvalix.cincagent.dialer.fragments;

import com.syvalix.cincagent.dialer.DialerPlusMsgRecordFragment;

/**
 * Typed to DialerPlusMsgRecordFragment; the nested Factory carries the same type argument.
 */
public interface DialerPlusMsgRecordFragmentInjector extends e.b.b<DialerPlusMsgRecordFragment> {
	interface Factory extends e.b.b.a<DialerPlusMsgRecordFragment> {}
}
