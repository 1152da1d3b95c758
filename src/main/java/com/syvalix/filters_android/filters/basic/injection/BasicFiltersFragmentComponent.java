/*
 * Dagger injector contract for the basic filters fragment, with a nested factory type that creates
 * that injector.
 */
package com.syvalix.filters_android.filters.basic.injection;

import com.syvalix.filters_android.filters.basic.BasicFiltersFragment;

import dagger.android.AndroidInjector;

public interface BasicFiltersFragmentComponent extends AndroidInjector<BasicFiltersFragment> {
    interface Builder extends AndroidInjector.Factory<BasicFiltersFragment> {}
}
