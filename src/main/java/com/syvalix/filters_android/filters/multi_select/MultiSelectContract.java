/*
 * Presenter operations for the multi-select screen: load one filter by display name, then save the
 * user's choices.
 */
package com.syvalix.filters_android.filters.multi_select;

import com.syvalix.filters_android.filters.Subscribable;

public interface MultiSelectContract extends Subscribable {

    void save();
    void loadFilter(String displayName);

}
