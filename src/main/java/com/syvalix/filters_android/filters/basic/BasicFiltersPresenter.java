/*
 * Declares the actions the basic-filters screen forwards to its presenter; as a
 * FilterChangeListener it also receives row changes, and through Subscribable it follows the
 * fragment's resume and pause.
 */
package com.syvalix.filters_android.filters.basic;

import com.syvalix.filters_android.filters.Subscribable;
import com.syvalix.filters_android.filters.model.SavedSearch;
import com.syvalix.filters_android.filters.views.FilterChangeListener;

public interface BasicFiltersPresenter extends Subscribable, FilterChangeListener {
   void  applyFilters();
   void  resetFilters();
   void  showSaveDialog();
   void  showResults();
   void  showListing();
   void  saveSearchCriteria(SavedSearch saveSearch);
   void  openSortOptions();
   void  loadFilters(String savedFilterId, boolean isSavedSearch);
}
