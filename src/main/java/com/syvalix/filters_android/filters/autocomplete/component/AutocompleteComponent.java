package com.syvalix.filters_android.filters.autocomplete.component;

import com.syvalix.filters_android.filters.autocomplete.AutocompleteFragment;

import e.b.b;

/**
 * Component typed on AutocompleteFragment; the nested Builder carries the same type.
 */
public interface AutocompleteComponent extends b<AutocompleteFragment> {
    interface Builder extends b.a<AutocompleteFragment> {
    }

}
