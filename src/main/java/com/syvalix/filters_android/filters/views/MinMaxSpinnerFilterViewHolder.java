/*
 * Shows a filter's min and max bounds as a pair of spinners built from its min and max option
 * lists. render fills parallel display-name and value lists for each side, then selects the stored
 * bounds by matching either a display name or a value. It has a substring fallback for bed and
 * bath inputs. getFilter reverses this: it turns both spinner positions back into bound values and
 * marks each option selected when its value equals the bound, ignoring case. getFilter reads the
 * lists that render builds, so render must come first.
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
import com.syvalix.tardigrade.views.TitleSpinnerRangeVG;


import java.util.ArrayList;
import java.util.List;

public class MinMaxSpinnerFilterViewHolder implements FilterViewHolder {
    private TitleSpinnerRangeVG rangeSpinnerView;
    private Filter filter;

    /**
     * Display names and values are index-aligned: position i in each list comes from the same
     * option, which is what lets a spinner position map back to a value.
     */
    private List<String> minDisplayNames;
    private List<String> maxDisplayNames;

    private List<String> minValues;
    private List<String> maxValues;

    @Override
    public View getView() {
        return rangeSpinnerView;
    }

    @Override
    public void render(Context context, LayoutInflater inflater, ViewGroup rootContainer, Filter filter) {
        this.filter = filter;

        this.rangeSpinnerView = new TitleSpinnerRangeVG(context, null);
        float density = rangeSpinnerView.getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        this.rangeSpinnerView.setPadding(padding, padding, padding, padding);

        rangeSpinnerView.setTitle(filter.getDisplayName());
        rangeSpinnerView.setTextAppearance(ContextCompat.getColor(rangeSpinnerView.getContext(), R.color.title), 18);
        rangeSpinnerView.setArrowColor(ContextCompat.getColor(rangeSpinnerView.getContext(), R.color.spinnerAccent));

        rangeSpinnerView.setTitle(filter.getDisplayName());

        minDisplayNames = new ArrayList<>(filter.getMinOptions().size());
        minValues = new ArrayList<>(filter.getMinOptions().size());
        for (FilterChoice choice : filter.getMinOptions()) {
            minDisplayNames.add(choice.getDisplayName());
            minValues.add(choice.getValue());
        }

        maxDisplayNames = new ArrayList<>(filter.getMaxOptions().size());
        maxValues = new ArrayList<>(filter.getMaxOptions().size());
        for (FilterChoice choice : filter.getMaxOptions()) {
            maxDisplayNames.add(choice.getDisplayName());
            maxValues.add(choice.getValue());
        }

        rangeSpinnerView.setEntries(minDisplayNames, maxDisplayNames, R.layout.range_spinner_item);

        // Any selection on either side sets both flags. maxSet is true without minSet only when
        // every bound that is set found an empty option list.
        boolean minSet = false;
        boolean maxSet = false;

        // A stored min is matched against display names first, then against values. If neither
        // matches but options exist, the first entry is chosen. E.g. a min of 2 with names [Any,
        // 1+, 2+] and values [0, 1, 2] misses the names, because 2 is not equal to 2+, and then
        // selects position 2 through the values.
        if (filter.getMinValue() != null) {
            if (minDisplayNames.indexOf(filter.getMinValue()) != -1) {
                rangeSpinnerView.setSelection(true, minDisplayNames.indexOf(filter.getMinValue()));
                minSet = true;
                maxSet = true;
            } else if (minValues.indexOf(filter.getMinValue()) != -1) {
                rangeSpinnerView.setSelection(true, minValues.indexOf(filter.getMinValue()));
                minSet = true;
                maxSet = true;
            } else if (minDisplayNames.size() > 0) {
                rangeSpinnerView.setSelection(true, 0);
                minSet = true;
                maxSet = true;
            } else {
                maxSet = true;
            }
        }

        if (filter.getMaxValue() != null) {
            if (maxDisplayNames.indexOf(filter.getMaxValue()) != -1){
                rangeSpinnerView.setSelection(false, maxDisplayNames.indexOf(filter.getMaxValue()));
                minSet = true;
                maxSet = true;
            } else if (maxValues.indexOf(filter.getMaxValue()) != -1) {
                rangeSpinnerView.setSelection(false, maxValues.indexOf(filter.getMaxValue()));
                minSet = true;
                maxSet = true;
            } else if (maxDisplayNames.size() > 0) {
                rangeSpinnerView.setSelection(false, 0);
                minSet = true;
                maxSet = true;
            } else {
                maxSet = true;
            }
        }

        // In that case, bed and bath inputs retry by substring. A null bound selects position 0.
        // Otherwise every display name containing the bound is selected in turn, so the last match
        // wins.
        if (maxSet && !minSet && (filter.getMinInputName().contains("bed") || filter.getMinInputName().contains("bath"))) {
            if (filter.getMinValue() == null) {
                rangeSpinnerView.setSelection(true, 0);
            } else {
                int i = 0;
                for (String choice : minDisplayNames) {
                    if (choice.contains(filter.getMinValue())) {
                        rangeSpinnerView.setSelection(true, i);
                    }
                    i++;
                }
            }

            if (filter.getMaxValue() == null) {
                rangeSpinnerView.setSelection(false, 0);
            } else {
                int i = 0;
                for (String choice : maxDisplayNames) {
                    if (choice.contains(filter.getMaxValue())) {
                        rangeSpinnerView.setSelection(false, i);
                    }
                    i++;
                }
            }
        }
    }

    @Override
    public Filter getFilter() {
        // The stored bounds become the selected options' values, which the options are matched
        // against below. The size check skips positions outside the list.
        if (minDisplayNames.size() > rangeSpinnerView.getSelectedPosition(true)) {
            filter.setMinValue(minValues.get(rangeSpinnerView.getSelectedPosition(true)));
        }
        if (maxDisplayNames.size() >rangeSpinnerView.getSelectedPosition(false)) {
            filter.setMaxValue(maxValues.get(rangeSpinnerView.getSelectedPosition(false)));
        }
        // Each option's value must be non-null here. equalsIgnoreCase returns false for a null
        // bound, which leaves every option deselected; e.g. bound 2 with values [0, 1, 2] selects
        // only the third option.
        for (FilterChoice filterChoice : filter.getMinOptions()) {
            if (filterChoice.getValue().equalsIgnoreCase(filter.getMinValue())) {
                filterChoice.setSelected(true);
            } else {
                filterChoice.setSelected(false);
            }
        }

        // Max options are marked the same way.
        for (FilterChoice filterChoice : filter.getMaxOptions()) {
            if (filterChoice.getValue().equalsIgnoreCase(filter.getMaxValue())) {
                filterChoice.setSelected(true);
            } else {
                filterChoice.setSelected(false);
            }
        }
        return filter;
    }
}
