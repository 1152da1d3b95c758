/*
 * Binds a single-choice filter as a radio group built anew for each filter, one button per option.
 * Each button's id is its option index, so a checked id maps straight back to currOptions and is
 * sent to the callback as a one-item list.
 */
package com.syvalix.cincagent.leads.details.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.FiltersFragment;
import com.syvalix.cincagent.model.filter.Filter;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.filter.FilterOption;
import com.syvalix.cincagent.model.filter.SavedFilterOption;

import java.util.ArrayList;
import java.util.List;

public class RadioViewHolder extends FilterViewHolder {
    TextView pretextTextView;
    RadioGroup optionsRadioGroup;
    Filter currFilter;
    List<FilterOption> currOptions;

    public RadioViewHolder(View itemView, Context context, FiltersFragment.FilterCallbackInterface fci) {
        super(itemView, context, fci);
        optionsRadioGroup = itemView.findViewById(R.id.optionsRadioGroup);
        pretextTextView = itemView.findViewById(R.id.pretextTextView);

        // checkedId is an option index because setFilter gives each button its index as its id.
        optionsRadioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> onOptionChecked(fci, group, checkedId));
    }

    private void onOptionChecked(FiltersFragment.FilterCallbackInterface fci, RadioGroup group, int checkedId) {
        // Only ids within the option list are sent on, as a list holding just that one option.
        if (currOptions != null && currOptions.size() > checkedId) {
            List<FilterOption> options = new ArrayList<>();
            options.add(currOptions.get(checkedId));
            fci.updateFilter(currFilter, options);
        }
    }

    public void setFilter(Filter filter) {
        currFilter = filter;
        currOptions = filter.options();
        pretextTextView.setText(filter.getPretext());
        boolean defaultChecked = false;

        // get our applied option
        SavedFilterOption savedFilterOption = FilterManager.getInstance().getSavedFilterOption(filter);

        // Removes the buttons of any previously bound filter before adding this filter's buttons.
        optionsRadioGroup.removeAllViews();
        for (int i = 0; i < currOptions.size(); i++) {
            FilterOption option = currOptions.get(i);
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(option.getName());
            radioButton.setId(i);

            // if we haven't selected a default button and this is the applied option
            if(!defaultChecked && ((savedFilterOption == null && option.isDefault()) || (savedFilterOption != null && savedFilterOption.getValue().equals(option.getValue())))) {
                radioButton.setChecked(true);
                defaultChecked = true;
            }
            optionsRadioGroup.addView(radioButton);
        }
    }
}
