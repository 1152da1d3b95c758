/*
 * Sets the fragment's package-visible presenter field directly, for code that wires the dependency
 * by hand.
 */
package com.syvalix.filters_android.filters.multi_select;


public final class MultiSelectFragmentInjector {

    public static void injectPresenter(MultiSelectFragment instance, MultiSelectContract presenter) {
        instance.presenter = presenter;
    }
}
