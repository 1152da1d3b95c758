/*
 * Presenter contract: loadOptions fetches the current choice, and saveSelection stores a picked
 * key and label.
 */
package com.syvalix.filters_android.filters.single_select;

import com.syvalix.filters_android.filters.Subscribable;

public interface SingleSelectPresenter extends Subscribable {
    void saveSelection(String value, String title);
    void loadOptions(String searchName, int filterOption);
}
