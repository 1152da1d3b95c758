/*
 * Declares the Dagger Android injector for DialerPlusCampaignFragment, plus the nested factory
 * that creates it.
 */
package com.syvalix.cincagent.dialer.fragments;

import dagger.android.AndroidInjector;
import com.syvalix.cincagent.dialer.DialerPlusCampaignFragment;

public interface DialerPlusCampaignFragmentInjector extends AndroidInjector<DialerPlusCampaignFragment> {
	interface Factory extends AndroidInjector.Factory<DialerPlusCampaignFragment> {}
}
