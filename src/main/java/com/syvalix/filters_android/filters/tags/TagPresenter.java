/*
 * Tag screen actions: load and search tags, clear selections, and two save-then-leave paths.
 */
package com.syvalix.filters_android.filters.tags;

import com.syvalix.filters_android.filters.Subscribable;

public interface TagPresenter extends Subscribable {
    void applyTags();
    void clearTags();
    void loadTags();
    void saveAndClose();
    void searchTags(String search);
}
