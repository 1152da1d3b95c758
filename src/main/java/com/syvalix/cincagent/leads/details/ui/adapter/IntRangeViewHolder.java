/*
 * Shows a filter as a minimum and a maximum text field and reports the pair through the shared
 * callback whenever either field changes. setFilter sets the label and hints, then fills the
 * fields from the saved option or empties them. One watcher serves both fields, always reads both,
 * and sends them as a single option.
 */
package com.syvalix.cincagent.leads.details.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.FiltersFragment;
import com.syvalix.cincagent.model.filter.Filter;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.filter.FilterOption;
import com.syvalix.cincagent.model.filter.SavedFilterOption;
import com.fullstory.instrumentation.InstrumentInjector;

import java.util.ArrayList;
import java.util.List;

public class IntRangeViewHolder extends FilterViewHolder {
    TextView pretextTextView;
    EditText minEditText;
    EditText maxEditText;

    Filter currFilter;
    /**
     * True only while setFilter empties the fields, so the watcher ignores those edits.
     */
    boolean clearingFields;

    /**
     * Constructor for IntRangeViewHolder.
     */
    public IntRangeViewHolder(View itemView, Context ctx, FiltersFragment.FilterCallbackInterface callback) {
        super(itemView, ctx, callback);

        pretextTextView = itemView.findViewById(R.id.pretextTextView);
        minEditText = itemView.findViewById(R.id.minEditText);
        maxEditText = itemView.findViewById(R.id.maxEditText);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InstrumentInjector.log_d("Leseloggin", "afterTextChanged " + s);
                // Only the programmatic clearing is skipped here. User edits and the saved-value
                // fills in setFilter still pass through.
                if (clearingFields) {
                    return;
                }
                List<FilterOption> minMaxValue = new ArrayList<>();
                String minVal = minEditText.getText().toString();
                String maxVal = maxEditText.getText().toString();
                // A change is sent while at least one field has text. For example, min "5" with
                // max "" sends an option with an empty max. When both fields become empty, nothing
                // is sent.
                if (!minVal.isEmpty() || !maxVal.isEmpty()) {
                    InstrumentInjector.log_d("Leseloggin","setminmax");
                    FilterOption opt = new FilterOption();
                    opt.setMinValue(minVal);
                    opt.setMaxValue(maxVal);
                    minMaxValue.add(opt);
                    callback.updateFilter(currFilter, minMaxValue);
                }
            }
        };


        minEditText.addTextChangedListener(textWatcher);
        maxEditText.addTextChangedListener(textWatcher);

        // Returning false leaves the editor action, such as the keyboard's done key, to the
        // default handling.
        maxEditText.setOnEditorActionListener((v, actionId, event) -> {
           return false;
        });

    }

    /**
     * Sets a new filter.
     */
    public void setFilter(Filter p_filter) {
        currFilter = p_filter;

        pretextTextView.setText(currFilter.getPretext());
        minEditText.setHint(currFilter.getMinPlaceholder());
        maxEditText.setHint(currFilter.getMaxPlaceholder());

        SavedFilterOption selectOpt = FilterManager.getInstance().getSavedFilterOption(currFilter);
        // With no saved option, both fields are cleared without reporting to the filter.
        if (selectOpt != null) {
            // These setText calls run the watcher, so a non-empty saved range is sent back through
            // the callback.
            minEditText.setText(selectOpt.getMinValue());
            maxEditText.setText(selectOpt.getMaxValue());
        } else {
            clearingFields = true;
            minEditText.setText("");
            maxEditText.setText("");
            clearingFields = false;
        }

    }


}
