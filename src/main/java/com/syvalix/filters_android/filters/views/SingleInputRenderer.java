/*
 * Renders a single-value filter as a titled free-text input with 8 dp padding. The input is
 * prefilled with the filter's current value when there is one; otherwise the "Enter Value" hint
 * shows. No text watcher is attached here, so typed text is not written back into the filter by
 * this class.
 */
package com.syvalix.filters_android.filters.views;

import com.syvalix.cincagent.R;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.tardigrade.views.TitleSingleInputVG;


public class SingleInputRenderer extends SingleInputFilterViewHolder {

    @Override
    public void render(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup, Filter filter) {
        this.filter = filter;
        inputView = new TitleSingleInputVG(context, null);
        // At density 2.0 this is 16 px; the int cast truncates fractional results.
        final int padding = (int) (8 * inputView.getContext().getResources().getDisplayMetrics().density);
        inputView.setPadding(padding, padding, padding, padding);
        inputView.setTitleColorAndSize(ContextCompat.getColor(inputView.getContext(), R.color.titleText), 18);
        inputView.setInputTextColorAndSize(ContextCompat.getColor(inputView.getContext(), R.color.inputText), 18);
        inputView.setInputHint("Enter Value");
        inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        inputView.setTitle(filter.getDisplayName());

        if (filter.getValue() != null) {
            inputView.setInputTitle(filter.getValue());
        }
    }
}
