/*
 * Presents a single-choice filter as a titled spinner over its distinct input options. render
 * builds the display names for the spinner and keeps the matching values at the same positions in
 * optionValues. getFilter maps the spinner position back to a value and stores it. It then marks
 * as selected only the options whose value equals it, ignoring case.
 */
package com.syvalix.filters_android.filters.views;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.FilterChoice;
import com.syvalix.tardigrade.views.TitleSingleSpinnerVG;


import java.util.ArrayList;
import java.util.List;

public class SelectFilterViewHolder implements FilterViewHolder {
    private TitleSingleSpinnerVG spinnerView;
    private Filter filter;
    private List<String> optionValues;

    @Override
    public View getView() {
        return spinnerView;
    }

    @Override
    public void render(Context context, LayoutInflater inflater, ViewGroup rootContainer, Filter filter) {
        this.filter = filter;

        this.spinnerView = new TitleSingleSpinnerVG(context, null);
        float density = spinnerView.getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        this.spinnerView.setPadding(padding, padding, padding, padding);

        spinnerView.setTitle(filter.getDisplayName());
        spinnerView.setTitleColorAndSize(ContextCompat.getColor(spinnerView.getContext(), R.color.title), 18);
        spinnerView.setPopupColor(ContextCompat.getColor(spinnerView.getContext(), R.color.spinnerAccent));

        List<String> selectDisplayNames = new ArrayList<>(filter.getDistinctInputOptions().size());
        optionValues = new ArrayList<>(filter.getDistinctInputOptions().size());

        for (FilterChoice choice : filter.getDistinctInputOptions()) {
            selectDisplayNames.add(choice.getDisplayName());
            optionValues.add(choice.getValue());
        }

        spinnerView.setEntries(selectDisplayNames, R.layout.spinner_item);

        // The stored value is looked up among values, not display names. A value with no match
        // gives position -1, which is passed to the spinner as it is.
        if (filter.getValue() != null) {
            spinnerView.setSelection(optionValues.indexOf(filter.getValue()));
        }
    }

    @Override
    public Filter getFilter() {
        // render must run first. The spinner position indexes optionValues directly; e.g. position
        // 2 of values [a, b, c] stores c.
        filter.setValue(optionValues.get(spinnerView.getSelection()));

        for (FilterChoice choice : filter.getDistinctInputOptions()) {
            if (choice.getValue().equalsIgnoreCase(filter.getValue())) {
                choice.setSelected(true);
            } else {
                choice.setSelected(false);
            }
        }
        return filter;
    }
}
