package com.syvalix.filters_android.filters.advanced.state;

import com.syvalix.filters_android.filters.advanced.AdvancedFilterFragment;

import e.b.b;

/**
 * Component typed on AdvancedFilterFragment; the nested Builder carries the same type.
 */
public interface AdvancedFilterComponent extends b<AdvancedFilterFragment> {
    interface Builder extends b.a<AdvancedFilterFragment> {
    }

}
