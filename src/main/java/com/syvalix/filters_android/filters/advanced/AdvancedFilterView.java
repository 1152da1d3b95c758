package com.syvalix.filters_android.filters.advanced;

import com.syvalix.filters_android.filters.model.Filter2;
import com.syvalix.filters_android.filters.model.FilterTag;
import com.syvalix.filters_android.filters.views.FilterViewHolder2;

import java.util.List;

/**
 * Implemented by AdvancedFilterFragment. The getters let the presenter read the current switch
 * states and filter holders back before each save.
 */
public interface AdvancedFilterView {

    void setExcludeNoPhotos(boolean isChecked);
    void setOpenHouses(boolean isChecked);
    void showFilters(List<Filter2> filters);
    List<FilterViewHolder2> getFilterItems();
    boolean getExcludeNoPhotos();
    boolean getOpenHouses();
    void showTags(List<FilterTag> tags);
    void showMessage(String m);
}
