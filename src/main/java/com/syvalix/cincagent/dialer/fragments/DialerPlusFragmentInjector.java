/*
 * Dagger Android injector for DialerPlusFragment, with a nested factory that builds an injector
 * for a given fragment instance.
 */
package com.syvalix.cincagent.dialer.fragments;

import dagger.android.AndroidInjector;
import com.syvalix.cincagent.dialer.DialerPlusFragment;

public interface DialerPlusFragmentInjector extends AndroidInjector<DialerPlusFragment> {
	interface Factory extends AndroidInjector.Factory<DialerPlusFragment> {}
}
