/*
 * Binds a free-text filter to an edit box. It shows the saved text and sends every edit back
 * through the filter callback as a single option whose value is the current text.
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

import java.util.ArrayList;
import java.util.List;

public class TextAreaViewHolder extends FilterViewHolder {

    TextView pretextTextView;
    EditText keywordEditText;
    private TextWatcher textWatcher;

    public TextAreaViewHolder(View itemView, Context ctx, FiltersFragment.FilterCallbackInterface callback) {
        super(itemView, ctx, callback);
        pretextTextView = (TextView)itemView.findViewById(R.id.pretextTextView);
        keywordEditText = (EditText)itemView.findViewById(R.id.keywordEditText);
    }

    public void setFilter(Filter filter) {
        SavedFilterOption filterOption = FilterManager.getInstance().getSavedFilterOption(filter);
        // The previous watcher is removed before the text is reset, so loading the saved value
        // does not count as an edit and a recycled holder stops reporting to the filter it showed
        // before.
        if (textWatcher != null) {
            keywordEditText.removeTextChangedListener(textWatcher);
        }
        if (filterOption != null) {
            keywordEditText.setText(filterOption.getValue());
        } else {
            keywordEditText.setText("");
        }

        pretextTextView.setText(filter.getPretext());

        // The watcher is kept in textWatcher so the next setFilter can detach it, and it captures
        // this call's filter.
        keywordEditText.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, clearing the box included, sends a fresh option with only its
                // value set; typing "ab" sends one update for "a" and another for "ab".
                List<FilterOption> selectedOptions = new ArrayList<>();

                FilterOption option = new FilterOption();
                option.setValue(keywordEditText.getText().toString());
                selectedOptions.add(option);

                callback.updateFilter(filter, selectedOptions);
            }
        });
    }

}
