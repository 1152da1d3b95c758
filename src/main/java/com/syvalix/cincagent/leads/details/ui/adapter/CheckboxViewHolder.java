/*
 * Shows one filter as a column of checkboxes, one per option, and reports the checked options
 * through the shared callback. setFilter must run first, because it sets the filter, the options
 * and the checked list that the listeners index into. It restores the selection from the saved
 * comma-separated value or from the option defaults, then rebuilds the checkbox views. Each toggle
 * updates its checked entry and sends the whole selection again.
 */
package com.syvalix.cincagent.leads.details.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.FiltersFragment;
import com.syvalix.cincagent.model.filter.Filter;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.filter.FilterOption;
import com.syvalix.cincagent.model.filter.SavedFilterOption;

import java.util.ArrayList;
import java.util.List;

public class CheckboxViewHolder extends FilterViewHolder {

    LinearLayout checkboxLinearLayout;
    TextView pretextTextView;
    /**
     * Parallel to filterOptions: entry i says whether option i is checked. It is rebuilt on every
     * setFilter.
     */
    List<Boolean> checked;

    Filter currFilter;
    List<FilterOption> filterOptions;

    /**
     * Constructor for CheckboxViewHolder.
     */
    public CheckboxViewHolder(View itemView, Context ctx, FiltersFragment.FilterCallbackInterface callback) {
        super(itemView, ctx, callback);

        pretextTextView = itemView.findViewById(R.id.pretextTextView);
        checkboxLinearLayout = itemView.findViewById(R.id.checkboxLinearLayout);

    }

    private void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox id is used as the list index, so toggling the box with id 2 flips
        // checked[2] before the selection is sent again.
        checked.set(buttonView.getId(), isChecked);
        updateChecked();
    }

    /**
     * Updates the currently checked options.
     */
    private void updateChecked() {
        // Collects the flagged options in option order. With nothing checked, an empty list is
        // sent.
        List<FilterOption> selected = new ArrayList<>();
        for (int i = 0; i < checked.size(); i += 1) {
            if (checked.get(i)) {
                selected.add(filterOptions.get(i));
            }
        }

        callback.updateFilter(currFilter, selected);
    }

    /**
     * Sets the filter to the view holder.
     */
    public void setFilter(Filter p_filter) {

        currFilter = p_filter;
        filterOptions = currFilter.options();
        checked = new ArrayList<>();
        pretextTextView.setText(currFilter.getPretext());

        SavedFilterOption savedFilterOption = FilterManager.getInstance().getSavedFilterOption(currFilter);
        String[] selectedOpts = null;

        if (savedFilterOption != null) {
            selectedOpts = savedFilterOption.getValue().split(",");
        }

        for (FilterOption opt : filterOptions) {
            boolean isChecked;
            // A saved value replaces the defaults entirely: only options whose value equals one of
            // its tokens, ignoring case, are checked. For example, saved "a,B" checks the options
            // valued "A" and "b".
            if (selectedOpts != null && selectedOpts.length > 0) {
                isChecked = false;
                for (String str : selectedOpts) {
                    if (str.equalsIgnoreCase(opt.getValue())) {
                        isChecked = true;
                    }
                }
            } else {
                isChecked = opt.isDefault();
            }
            checked.add(isChecked);
        }


        // Old views are removed first because a recycled holder still carries the previous
        // filter's checkboxes.
        checkboxLinearLayout.removeAllViews();
        for (int i = 0; i < filterOptions.size(); i += 1) {
            FilterOption opt = filterOptions.get(i);
            CheckBox cbox = new CheckBox(context);
            cbox.setText(opt.getName());
            // The checkbox id is its index into checked and filterOptions
            cbox.setId(i);
            // The state is set before the listener is attached, so building the list does not
            // report a change.
            cbox.setChecked(checked.get(i));
            cbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onCheckChanged(buttonView, isChecked);
            });
            checkboxLinearLayout.addView(cbox);
        }

    }
}
