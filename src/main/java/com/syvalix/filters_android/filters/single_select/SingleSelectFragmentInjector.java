/*
 * Assigns presenter straight to the fragment's field, which must stay package-visible for this
 * write.
 */
package com.syvalix.filters_android.filters.single_select;


@SuppressWarnings({"unused", "WeakerAccess"})
public final class SingleSelectFragmentInjector {
	public static void injectPresenter(SingleSelectFragment instance, SingleSelectPresenter presenter) {
		instance.presenter = presenter;
	}
}
