/*
 * Declares a Dagger Android injector for AutocompleteFragment, with a nested Builder as its
 * AndroidInjector.Factory.
 */
package com.syvalix.filters_android.filters.autocomplete.component;

import com.syvalix.filters_android.filters.autocomplete.AutocompleteFragment;

import dagger.android.AndroidInjector;

public interface AutocompleteComponent extends AndroidInjector<AutocompleteFragment> {
    interface Builder extends AndroidInjector.Factory<AutocompleteFragment> {
    }

}
