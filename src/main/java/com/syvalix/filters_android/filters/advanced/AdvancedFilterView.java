/*
 * Passive view contract the presenter drives: setters and show methods push loaded search state
 * in, while getFilterItems and the two switch getters read the user's edits back out.
 */
package com.syvalix.filters_android.filters.advanced;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.FilterTag;
import com.syvalix.filters_android.filters.views.FilterViewHolder;

import java.util.List;

public interface AdvancedFilterView {

    void setExcludeNoPhotos(boolean isChecked);
    void setOpenHouses(boolean isChecked);
    void showFilters(List<Filter> filters);
    List<FilterViewHolder> getFilterItems();
    boolean getExcludeNoPhotos();
    boolean getOpenHouses();
    void showTags(List<FilterTag> tags);
    void showMessage(String m);
}
