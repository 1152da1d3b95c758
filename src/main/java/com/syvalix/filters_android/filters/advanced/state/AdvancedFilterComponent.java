/*
 * Declares a Dagger Android injector for AdvancedFilterFragment, with a nested Builder as its
 * AndroidInjector.Factory.
 */
package com.syvalix.filters_android.filters.advanced.state;

import com.syvalix.filters_android.filters.advanced.AdvancedFilterFragment;

import dagger.android.AndroidInjector;

public interface AdvancedFilterComponent extends AndroidInjector<AdvancedFilterFragment> {
    interface Builder extends AndroidInjector.Factory<AdvancedFilterFragment> {
    }

}
