package com.syvalix.filters_android.filters.single_select;

import e.a;

/**
 * Assigns the injected presenter field on a SingleSelectFragment.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class SingleSelectFragmentInjector implements a<SingleSelectFragment> {
	public static void injectPresenter(SingleSelectFragment instance, SingleSelectPresenter presenter) {
		instance.presenter = presenter;
	}
}
