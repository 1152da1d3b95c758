/*
 * Dagger Android injector for DialerPlusMsgSelectionFragment, with the nested Factory through
 * which an injector for each fragment instance is built.
 */
package com.syvalix.cincagent.dialer.fragments;

import dagger.android.AndroidInjector;
import com.syvalix.cincagent.dialer.DialerPlusMsgSelectionFragment;

public interface DialerPlusMsgSelectionFragmentInjector extends AndroidInjector<DialerPlusMsgSelectionFragment> {
	interface Factory extends AndroidInjector.Factory<DialerPlusMsgSelectionFragment> {}
}
