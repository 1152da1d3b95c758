/*
 * Renders a range filter as a titled pair of free-text min and max inputs, prefilled from the
 * filter's current bounds. Unlike RangeFilterRenderer, it applies no formatting and attaches no
 * text watchers, so nothing here writes typed text back into the filter.
 */
package com.syvalix.filters_android.filters.views;

import com.syvalix.cincagent.R;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.tardigrade.views.TitleInputRangeVG;


public class PlainRangeRenderer extends RangeInputFilterViewHolder {

    @Override
    public void render(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup, Filter filter) {
        this.filter = filter;
        rangeView = new TitleInputRangeVG(context, null);
        // Converts 8 dp to pixels, rounded down by the cast; at density 1.5 this is 12 px.
        final int padding = (int) (8 * rangeView.getContext().getResources().getDisplayMetrics().density);
        rangeView.setPadding(padding, padding, padding, padding);
        rangeView.setTextStyle(ContextCompat.getColor(rangeView.getContext(), R.color.titleText), 18);
        rangeView.setInputStyle(ContextCompat.getColor(rangeView.getContext(), R.color.inputText), 18);
        rangeView.setInputHint("Enter Min", "Enter Max");
        rangeView.setInputType(InputType.TYPE_CLASS_TEXT);
        rangeView.setTitle(filter.getDisplayName());

        // A null bound leaves its input empty, so the "Enter Min" or "Enter Max" hint shows
        // instead.
        if (filter.getMinValue() != null) {
            rangeView.setMinTitle(filter.getMinValue());
        }
        if (filter.getMaxValue() != null) {
            rangeView.setMaxTitle(filter.getMaxValue());
        }

    }
}
