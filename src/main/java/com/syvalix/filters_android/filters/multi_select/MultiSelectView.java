/*
 * Callbacks the presenter uses to show choices or errors and to read back current selections.
 */
package com.syvalix.filters_android.filters.multi_select;

import com.syvalix.filters_android.filters.model.FilterChoice;

import java.util.List;

public interface MultiSelectView {

    void showFilters(List<FilterChoice> filters);
    void showError(String message);
    List<FilterChoice> getDistinctInputOptions();
}
