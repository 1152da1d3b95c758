/*
 * Renders one FilterChoice as a padded, titled checkbox and keeps the choice's selected flag in
 * step with it. render builds the view and wires the click listener. getView returns that view,
 * and getFilter writes the checkbox state back before returning the choice, so render must run
 * before either of them.
 */
package com.syvalix.filters_android.filters.views;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.syvalix.filters_android.filters.model.FilterChoice;
import com.syvalix.tardigrade.views.TitleCheckboxVG;


public class CheckboxFilterViewHolder implements FilterRenderer {
    private TitleCheckboxVG checkboxView;
    private FilterChoice filter;

    @Override
    public void render(Context context, LayoutInflater inflater, ViewGroup rootContainer, FilterChoice filter) {
        this.checkboxView = new TitleCheckboxVG(context, null);
        float density = checkboxView.getContext().getResources().getDisplayMetrics().density;
        // Converts 8 dp to pixels; e.g. at density 2.0 this is 16 px, and the cast truncates any
        // fraction toward zero.
        int padding = (int) (8 * density);
        checkboxView.setPadding(padding, padding, padding, padding);
        checkboxView.stylizeDefaults(ContextCompat.getColor(checkboxView.getContext(), R.color.checkboxTitle), 18);
        checkboxView.setTitle(filter.getDisplayName());
        checkboxView.setChecked(filter.getSelected());
        this.filter = filter;
        checkboxView.setCheckBoxListener(view -> {
            TitleCheckboxVG checkbox = (TitleCheckboxVG) view;
            // The listener flips the checked state itself, then mirrors the new state into the
            // choice.
            checkbox.setChecked(!checkbox.getChecked());
            filter.setSelected(checkbox.getChecked());
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public FilterChoice getFilter() {
        filter.setSelected(checkboxView.getChecked());
        return filter;
    }

    @Override
    public View getView() {
        return checkboxView;
    }
}
