/*
 * Builds a titled checkbox for one filter tag and writes the checked state back into that tag on
 * request. bind creates and styles the view, shows the tag's name and selection, and flips the box
 * on each checkbox event. getFilter copies the current checked state into the tag before returning
 * it.
 */
package com.syvalix.filters_android.filters.views;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syvalix.filters_android.filters.model.FilterTag;
import com.syvalix.tardigrade.views.TitleCheckboxVG;


public class CheckboxFilterRenderer {

    private TitleCheckboxVG checkboxView;
    private FilterTag filter;

    public void bind(Context context, FilterTag filter) {
        checkboxView = new TitleCheckboxVG(context, null);
        // Converts 8 dp to pixels, truncated by the int cast; at density 2.0 this is 16 px.
        final int padding = (int) (8 * checkboxView.getContext().getResources().getDisplayMetrics().density);
        checkboxView.setPadding(padding, padding, padding, padding);
        checkboxView.stylizeDefaults(ContextCompat.getColor(checkboxView.getContext(), R.color.checkboxTitle), 18);
        checkboxView.setTitle(filter.getDisplayName());
        checkboxView.setChecked(filter.getSelected());
        checkboxView.setCheckBoxListener((value) -> {
            ((TitleCheckboxVG) value).setChecked(!((TitleCheckboxVG) value).getChecked());
            return kotlin.Unit.INSTANCE;
        });

        this.filter = filter;
    }

    public FilterTag getFilter() {
        // The tag is updated only when it is read, not on each click.
        filter.setSelected(checkboxView.getChecked());
        return this.filter;
    }

    public View getView() {
        return this.checkboxView;
    }
}
