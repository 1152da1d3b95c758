/*
 * Binds a multi-choice filter to a button that opens a checkbox dialog and shows the chosen option
 * names. setFilter must run first: it builds two parallel lists, the options whose value is not
 * empty and their checked flags, seeded from the saved comma-separated value. The dialog edits a
 * copy of the flags; only Set copies them back, applies the checked options through the inherited
 * applyFilter and rewrites the button text.
 */
package com.syvalix.cincagent.leads.details.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.FiltersFragment;
import com.syvalix.cincagent.model.filter.Filter;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.filter.FilterOption;
import com.syvalix.cincagent.model.filter.FilterState;
import com.syvalix.cincagent.model.filter.SavedFilterOption;
import com.syvalix.nucleus.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectViewHolder extends FilterViewHolder {
    Button selectButton;
    Filter currFilter = null;
    /**
     * currOptions and selectedOptions are parallel, so index i of one describes index i of the
     * other; setFilter rebuilds both together.
     */
    List<FilterOption> currOptions = null;
    List<Boolean>selectedOptions = null;

    public MultiSelectViewHolder(View itemView, Context context, FiltersFragment.FilterCallbackInterface fci) {
        super(itemView, context, fci);
        selectButton = itemView.findViewById(R.id.selectButton);


        selectButton.setOnClickListener(this::onSelectButtonClick);
    }

    private void onSelectButtonClick(View view) {
        showList();
    }

    /**
     * Collects the options whose box is checked, in list order, then replaces selectedOptions with
     * a copy of the array so reopening the dialog shows the same checks.
     */
    private void onSetSelected(final boolean[] mSelectedItems, DialogInterface dialog, int which) {
        // apply filters
        List<FilterOption> applicableOptions = new ArrayList<>();
        for (int i = 0; i < mSelectedItems.length; i++) {
            if (mSelectedItems[i]) {
                applicableOptions.add(currOptions.get(i));
            }
        }

        selectedOptions = new ArrayList<>();
        for (boolean b : mSelectedItems) {
            selectedOptions.add(b);
        }

        applyFilter(currFilter, applicableOptions);
        updateUI();

    }

    /**
     * Reads currFilter, currOptions and selectedOptions, so setFilter must have run before the
     * button is tapped.
     */
    private void showList() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        mBuilder.setTitle("Select " + currFilter.getFilterName());
        // option names
        final String[] myItems = Lists.map(currOptions, FilterOption::getName).toArray(new String[currOptions.size()]);
        // what states are checked
        final boolean[] mSelectedItems = new boolean[currOptions.size()];
        for (int i = 0; i < selectedOptions.size(); i++) {
            mSelectedItems[i] = selectedOptions.get(i);
        }
        // Each checkbox tap writes into the shared local array that onSetSelected later reads.
        mBuilder.setMultiChoiceItems(myItems, mSelectedItems, (dialog, position, isChecked) -> mSelectedItems[position] = isChecked);
        mBuilder.setPositiveButton("Set", (dialog, i) -> onSetSelected(mSelectedItems, dialog, i));
        mBuilder.setNegativeButton("Cancel", (dialog, i) -> {
        });
        mBuilder.create();
        mBuilder.show();
    }

    public void setFilter(Filter filter) {
        this.currFilter = filter;
        currOptions = new ArrayList<>();
        selectedOptions = new ArrayList<>();
        List<FilterOption> options = filter.options();

        FilterManager filterManager = FilterManager.getInstance();
        SavedFilterOption savedFilterOption = FilterState.getSavedFilterOption(filter.getFilterId());
        String[] defaultValues = null;

        // A saved value is split on commas into the values to pre-check; no saved option or an
        // empty value leaves every option unchecked.
        if(savedFilterOption != null && !savedFilterOption.getValue().isEmpty()) {
            defaultValues = savedFilterOption.getValue().split(",");

        }

        for (FilterOption option : options) {
            // Options with an empty value are left out of both lists, which keeps dialog positions
            // aligned with currOptions.
            if (!option.getValue().isEmpty()) {
                boolean isSelected = false;
                if(defaultValues != null) {
                    isSelected = filterManager.containsOptionValue(option, defaultValues);
                }
                selectedOptions.add(isSelected);
                currOptions.add(option);
            }
        }
        updateUI();
    }

    public void updateUI() {
        if (currFilter != null) {
            List<String> selected = new ArrayList<>();
            for (int i = 0; i < selectedOptions.size(); i++) {
                if (selectedOptions.get(i)) {
                    selected.add(currOptions.get(i).getName());
                }
            }
            // With names Pool, Garage and View flagged true, false, true the button reads
            // "Pool,View"; with nothing checked it falls back to the filter name.
            if (selected.size() > 0) {
                selectButton.setText(TextUtils.join(",", selected));
            } else {
                selectButton.setText(currFilter.getFilterName());
            }
        }
    }
}
