/*
 * Actions the advanced filter screen can ask for, plus subscription control and filter-change
 * callbacks taken from the two parent interfaces.
 */
package com.syvalix.filters_android.filters.advanced;

import com.syvalix.filters_android.filters.Subscribable;
import com.syvalix.filters_android.filters.views.FilterChangeListener;

public interface AdvancedFilterPresenter extends Subscribable, FilterChangeListener {
    void setSavedSearchId(String id);
    void clearFilters();
    void saveAndClose();
    void applySearch();
    void saveNewSearch();
    void updateSavedSearch();
}
