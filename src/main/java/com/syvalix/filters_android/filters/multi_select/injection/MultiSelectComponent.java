/*
 * Declares an AndroidInjector for MultiSelectFragment and a nested factory type that builds one
 * from a fragment instance.
 */
package com.syvalix.filters_android.filters.multi_select.injection;

import com.syvalix.filters_android.filters.multi_select.MultiSelectFragment;

import dagger.android.AndroidInjector;

public interface MultiSelectComponent extends AndroidInjector<MultiSelectFragment> {

    interface Builder extends AndroidInjector.Factory<MultiSelectFragment> {}
}
