package com.syvalix.filters_android.filters.basic.injection;

import com.syvalix.filters_android.filters.basic.BasicFiltersFragment;

import e.b.b;

/**
 * Component for BasicFiltersFragment, with a nested Builder type.
 */
public interface BasicFiltersFragmentComponent extends b<BasicFiltersFragment> {
    interface Builder extends b.a<BasicFiltersFragment> {}
}
