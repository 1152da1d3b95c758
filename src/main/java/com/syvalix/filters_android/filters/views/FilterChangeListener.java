/*
 * Callback that reports a changed filter to its listener.
 */
package com.syvalix.filters_android.filters.views;

import com.syvalix.filters_android.filters.model.Filter;

public interface FilterChangeListener {
    void onChanged(Filter filter);
}
