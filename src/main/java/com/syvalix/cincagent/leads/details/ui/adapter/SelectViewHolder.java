/*
 * Binds a filter whose value is one choice from a list to a spinner row and reports each pick
 * through the filter callback. setFilter keeps the filter and its options and fills the spinner
 * with the option names in the same order, so a spinner position indexes straight into
 * filterOptions. It then restores any saved choice by matching option values.
 */
package com.syvalix.cincagent.leads.details.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.FiltersFragment;
import com.syvalix.cincagent.model.filter.Filter;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.filter.FilterOption;
import com.syvalix.cincagent.model.filter.SavedFilterOption;

import java.util.ArrayList;
import java.util.List;

public class SelectViewHolder extends FilterViewHolder {

    TextView pretextTextView;
    Spinner optionSpinner;
    Context ctx;
    List<FilterOption> filterOptions;
    Filter currFilter;

    public SelectViewHolder(View itemView, Context ctx, FiltersFragment.FilterCallbackInterface callback) {
        super(itemView, ctx, callback);
        this.ctx = ctx;
        pretextTextView = (TextView)itemView.findViewById(R.id.pretextTextView);
        optionSpinner = (Spinner)itemView.findViewById(R.id.optionSpinner);
    }

    /**
     * Linear scan comparing the saved value with each option's value; the first match wins, so a
     * saved value equal to the third option's gives 2, and -1 means no option matches.
     * filterOptions must already be set by setFilter, and the saved value must be non-null because
     * equals is called on it.
     */
    private int getOptionPosition(SavedFilterOption sfo) {
        for (int i = 0; i < filterOptions.size(); i++) {
            if (sfo.getValue().equals(filterOptions.get(i).getValue())) {
                return i;
            }
        }

        return -1;
    }

    public void setFilter(Filter filter) {
        this.currFilter = filter;
        this.filterOptions = filter.options();

        pretextTextView.setText(filter.getPretext());

        String[] opts = new String[this.filterOptions.size()];

        for(int i = 0; i < filterOptions.size(); i++) {
            opts[i] = filterOptions.get(i).getName();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.ctx, android.R.layout.simple_spinner_item, opts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        optionSpinner.setAdapter(adapter);
        // Each selection is sent as a one-element list holding the option at the chosen position.
        optionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                List<FilterOption> selectedOptions = new ArrayList<>();
                selectedOptions.add(filterOptions.get(position));

                callback.updateFilter(currFilter, selectedOptions);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The listener is attached before the saved position is restored, so restoring a saved
        // choice may itself reach the callback; without a match the spinner keeps its default
        // position.
        SavedFilterOption filterOption = FilterManager.getInstance().getSavedFilterOption(filter);
        if (filterOption != null) {
            int sPostition = getOptionPosition(filterOption);
            if (sPostition > -1)
                optionSpinner.setSelection(sPostition);
        }
    }

}
