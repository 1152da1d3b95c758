/*
 * Callbacks the presenter uses to show the loaded choice or an error.
 */
package com.syvalix.filters_android.filters.single_select;

public interface SingleSelectView {
    void setSelectedValue(String selectedValue);
    void showError(String message);

}
