package com.syvalix.cincagent.dialer.fragments;

import com.syvalix.cincagent.dialer.DialerPlusCampaignFragment;

/**
 * Typed to DialerPlusCampaignFragment; the nested Factory carries the same type argument.
 */
public interface DialerPlusCampaignFragmentInjector extends e.b.b<DialerPlusCampaignFragment> {
	interface Factory extends e.b.b.a<DialerPlusCampaignFragment> {}
}
