/*
 * Binds a price filter that offers both a spinner of preset options and min/max text fields, kept
 * in step in both directions. Picking a preset fills the fields and applies it, while typing
 * builds a new option and moves the spinner to the matching preset or to the "custom" entry. To
 * stop the two paths from triggering each other, the text watcher is attached only while a field
 * has focus, and the spinner's item listener is removed on focus and reattached only when a touch
 * on the spinner lifts. setFilter loads any saved option and updateUI rebuilds the whole row.
 */
package com.syvalix.cincagent.leads.details.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.FiltersFragment;
import com.syvalix.cincagent.model.filter.Filter;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.filter.FilterOption;
import com.syvalix.cincagent.model.filter.SavedFilterOption;

import java.util.List;

public class PriceRangeViewHolder extends FilterViewHolder {
    TextView pretextTextView;
    TextView customPretextTextView;
    Spinner optionSpinner;
    EditText minEditText;
    EditText maxEditText;
    LinearLayout rangeLinearLayout;
    Context ctx;

    Filter currFilter = null;
    List<FilterOption> currOptions = null;
    /**
     * Holds the saved option that updateUI restores into the fields and spinner; null when nothing
     * is saved.
     */
    SavedFilterOption appliedOption = null;

    public PriceRangeViewHolder(View itemView, Context context, FiltersFragment.FilterCallbackInterface fci) {
        super(itemView, context, fci);
        ctx = context;
        pretextTextView = itemView.findViewById(R.id.filterPretextTextView);
        customPretextTextView = itemView.findViewById(R.id.filterPreCustomTextTextView);
        optionSpinner = itemView.findViewById(R.id.filterOptionsSpinner);
        minEditText = itemView.findViewById(R.id.filterMinPriceEditText);
        maxEditText = itemView.findViewById(R.id.filterMaxPriceEditText);
        rangeLinearLayout = itemView.findViewById(R.id.rangeLinerLayout);
    }

    /**
     * The item listener is reattached only on finger lift, so selections after typing come from
     * real touches; returning false lets the spinner still handle the touch and open its dropdown.
     */
    private boolean onSpinnerTouch(AdapterView.OnItemSelectedListener listener, View v, MotionEvent event) {
        // if the user touches the spinner we allow selection
        if (event.getAction() == MotionEvent.ACTION_UP) {
            optionSpinner.setOnItemSelectedListener(listener);
        }
        return false;
    }

    private void onMinFocusChange(TextWatcher watcher, View view, boolean hasFocus) {
        // Dropping the item listener while typing keeps updateOption's setSelection from calling
        // setOption, which would overwrite the typed text.
        optionSpinner.setOnItemSelectedListener(null);

        // The watcher is attached only while the field has focus, so text set from code does not
        // run updateOption.
        if (hasFocus) {
            minEditText.addTextChangedListener(watcher);
        } else {
            minEditText.removeTextChangedListener(watcher);
        }
    }

    private void onMaxFocusChange(TextWatcher watcher, View view, boolean hasFocus) {
        optionSpinner.setOnItemSelectedListener(null);

        if (hasFocus) {
            maxEditText.addTextChangedListener(watcher);
        } else {
            maxEditText.removeTextChangedListener(watcher);
        }
    }

    /**
     * Returns the first option whose min and max both match case-insensitively; failing that, the
     * last option valued "custom", or -1 if there is none. With presets [Any, 0 to 100000,
     * custom], typing 0 and 100000 gives 1 and typing 5 and 7 gives 2.
     */
    private int getOptionPosition(FilterOption optionToMatch) {
        int customPosition = -1;
        for (int i = 0; i < currOptions.size(); i++) {
            FilterOption currOption = currOptions.get(i);
            if (currOption.getMinValue() != null && currOption.getMinValue().equalsIgnoreCase(optionToMatch.getMinValue()) && currOption.getMaxValue() != null && currOption.getMaxValue().equalsIgnoreCase(optionToMatch.getMaxValue())) {
                return i;
            } else if (currOption.getValue() != null && currOption.getValue().equalsIgnoreCase("custom")) {
                customPosition = i;
            }
        }
        return customPosition;
    }

    /**
     * Same matching as getOptionPosition, but for the saved option that updateUI restores.
     */
    private int getSavedOptionPosition(SavedFilterOption optionToMatch) {
        int customPosition = -1;
        for (int i = 0; i < currOptions.size(); i++) {
            FilterOption currOption = currOptions.get(i);
            if (currOption.getMinValue() != null && currOption.getMinValue().equalsIgnoreCase(optionToMatch.getMinValue()) && currOption.getMaxValue() != null && currOption.getMaxValue().equalsIgnoreCase(optionToMatch.getMaxValue())) {
                return i;
            } else if (currOption.getValue() != null && currOption.getValue().equalsIgnoreCase("custom")) {
                customPosition = i;
            }
        }
        return customPosition;
    }

    private void setOption(FilterOption option) {
        // A preset with both bounds fills the fields; one missing either bound clears them; either
        // way the preset itself is applied.
        if (option.getMinValue() != null && option.getMaxValue() != null) {
            minEditText.setText(option.getMinValue());
            maxEditText.setText(option.getMaxValue());
        } else {
            minEditText.setText("");
            maxEditText.setText("");
        }
        applyFilter(currFilter, option);
    }

    /**
     * Both fields empty moves the spinner to its first entry; otherwise it goes to the matching
     * preset or custom. The option built from the typed text is applied with a null value either
     * way.
     */
    private void updateOption() {
        String minPrice = minEditText.getText().toString();
        String maxPrice = maxEditText.getText().toString();

        FilterOption option = new FilterOption();
        option.setMinValue(minPrice);
        option.setMaxValue(maxPrice);

        if (minPrice.isEmpty() && maxPrice.isEmpty()) {
            optionSpinner.setSelection(0);
            option.setValue(null);
        } else {
            optionSpinner.setSelection(getOptionPosition(option));
            option.setValue(null);
        }
        applyFilter(currFilter, option);
    }

    private void updateUI() {
        if (currFilter != null) {
            pretextTextView.setText(currFilter.getPretext());
            customPretextTextView.setText(currFilter.getPreCustomText());
            minEditText.setHint(currFilter.getMinPlaceholder());
            maxEditText.setHint(currFilter.getMaxPlaceholder());

            int defaultIndex = -1;
            // restore the applied filter
            if (appliedOption != null) {
                // Only non-empty saved bounds are written into the fields.
                if (appliedOption.getMinValue() != null && !appliedOption.getMinValue().isEmpty()) {
                    minEditText.setText(appliedOption.getMinValue());
                }

                if (appliedOption.getMaxValue() != null && !appliedOption.getMaxValue().isEmpty()) {
                    maxEditText.setText(appliedOption.getMaxValue());
                }

                defaultIndex = getSavedOptionPosition(appliedOption);
            }

            String[] optionNames = new String[currOptions.size()];
            for (int i = 0; i < currOptions.size(); i++) {
                FilterOption currOption = currOptions.get(i);
                optionNames[i] = currOption.getName();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx, android.R.layout.simple_spinner_item, optionNames);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            optionSpinner.setAdapter(adapter);

            // The selection is restored without animation only when a match was found.
            if (defaultIndex >= 0) {
                optionSpinner.setSelection(defaultIndex, false);
            }

            AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                    // Clearing focus fires the focus handlers, which detach the watcher, so
                    // setOption's setText calls do not loop back into updateOption.
                    minEditText.clearFocus();
                    maxEditText.clearFocus();

                    FilterOption option = currOptions.get(i);
                    setOption(option);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            };

            optionSpinner.setOnItemSelectedListener(listener);

            optionSpinner.setOnTouchListener((view, event) -> {
                return onSpinnerTouch(listener, view, event);
            });

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    updateOption();
                }
            };

            minEditText.setOnFocusChangeListener((view, hasFocus) -> {
                onMinFocusChange(watcher, view, hasFocus);
            });

            maxEditText.setOnFocusChangeListener((view, hasFocus) -> {
                onMaxFocusChange(watcher, view, hasFocus);
            });

            // The min/max row is shown only for range filters; the spinner is always bound.
            if (!currFilter.isRange()) {
                rangeLinearLayout.setVisibility(View.GONE);
            } else {
                rangeLinearLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the filter's options list as given, records any saved option, and rebuilds the row,
     * creating fresh listeners on every call.
     */
    public void setFilter(Filter filter) {
        this.currFilter = filter;
        currOptions = filter.options();

        FilterManager filterManager = FilterManager.getInstance();

        SavedFilterOption savedFilterOption = filterManager.getSavedFilterOption(filter);
        if (savedFilterOption != null) {
            appliedOption = savedFilterOption;
        } else {
            appliedOption = null;
        }
        updateUI();
    }
}
