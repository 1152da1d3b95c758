/*
 * Dagger Android injector contract for DialerPlusMsgRecordFragment, with the nested Factory
 * through which an injector for a fragment instance is obtained.
 */
package com.syvalix.cincagent.dialer.fragments;

import dagger.android.AndroidInjector;
import com.syvalix.cincagent.dialer.DialerPlusMsgRecordFragment;

public interface DialerPlusMsgRecordFragmentInjector extends AndroidInjector<DialerPlusMsgRecordFragment> {
	interface Factory extends AndroidInjector.Factory<DialerPlusMsgRecordFragment> {}
}
