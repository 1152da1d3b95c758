package com.syvalix.filters_android.filters.multi_select;

import e.a;

public final class MultiSelectFragmentInjector implements a<MultiSelectFragment> {

    /**
     * Assigns the presenter field directly for dependency injection.
     */
    public static void injectPresenter(MultiSelectFragment instance, MultiSelectContract presenter) {
        instance.presenter = presenter;
    }
}
