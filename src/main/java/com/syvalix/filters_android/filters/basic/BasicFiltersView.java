/*
 * Defines what the basic-filters presenter calls on its screen: switching among saved-search,
 * property-filters and create-search modes, rendering basic filter rows and summary counts,
 * loading and empty states, messages and the save dialog, and returning the current rows.
 */
package com.syvalix.filters_android.filters.basic;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.SavedSearch;
import com.syvalix.filters_android.filters.views.FilterViewHolder;

import java.util.List;

public interface BasicFiltersView {
    void updateFilterCount(int numFilters, boolean consumerPolygonExist);
    void showEmpty(boolean visible);
    void showSavedSearchMode();
    void showMessage(String message);
    List<FilterViewHolder> getFilterRows();
    void showPropertyFiltersMode();
    void updateSummary(SavedSearch filter);
    void populateBasicFilters(List<Filter> filters);
    void clearFilters();
    void showDetail(String title);
    void setLoading(boolean isLoading);
    void showSaveDialog(SavedSearch filter);
    void showCreateSearchMode();
}
