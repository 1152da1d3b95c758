/*
 * What the tag presenter needs from its screen: render a filtered list, uncheck rows, report
 * checkbox states and show errors.
 */
package com.syvalix.filters_android.filters.tags;

import com.syvalix.filters_android.filters.model.FilterTag;

import java.util.List;

public interface TagView {
    void showTags(List<FilterTag> tags, String search);
    void uncheckAllTags();
    List<FilterTag> getTags();
    void showError(String message);
}
