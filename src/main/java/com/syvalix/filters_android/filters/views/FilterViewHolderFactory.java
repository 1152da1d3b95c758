/*
 * Picks and renders a view holder for a filter, based on its input type string and, for the typed
 * inputs, also on its data type. Each holder is already rendered when it is returned, so callers
 * can go straight to getView. Separate helpers build a checkbox renderer for a FilterChoice and a
 * bound CheckboxFilterRenderer for a FilterTag.
 */
package com.syvalix.filters_android.filters.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.FilterChoice;
import com.syvalix.filters_android.filters.model.FilterTag;

public class FilterViewHolderFactory {
    public static FilterViewHolder createFilterViewHolder(Context context, LayoutInflater inflater, ViewGroup rootContainer, Filter filter) {
        // Stays null when the input type matches no case below, and that null is returned to the
        // caller.
        FilterViewHolder viewHolder = null;

        // Matching is exact and case-sensitive, and switching on a null String throws
        // NullPointerException.
        switch (filter.getInputType()) {
            case "Select": {
                viewHolder = new SelectFilterViewHolder();
                viewHolder.render(context, inflater, rootContainer, filter);
                break;
            }
            case "MinMaxSelect": {
                viewHolder = new MinMaxSpinnerFilterViewHolder();
                viewHolder.render(context, inflater, rootContainer, filter);
                break;
            }
            case "SelectLT":
            case "SelectMultiple": {
                viewHolder = new MultiSelectFilterViewHolder();
                viewHolder.render(context, inflater, rootContainer, filter);
                break;
            }
            case "Input": {
                String inputType = filter.getDataType();
                // Substring checks run in order, so a data type containing both Int and String
                // goes to the numeric holder. Anything without Int, Float or String falls back to
                // the plain single-input holder.
                if (inputType.contains("Int") || inputType.contains("Float")) {
                    viewHolder = new NumericInputFilterViewHolder();
                } else if (inputType.contains("String")) {
                    viewHolder = new SingleInputRenderer();
                } else {
                    viewHolder = new SingleInputFilterViewHolder();
                }
                viewHolder.render(context, inflater, rootContainer, filter);
                break;
            }
            case "MinMaxInput": {
                // Same substring order as Input, but it reads the min/max data type; e.g. Float
                // picks the numeric range renderer.
                String inputType = filter.getMinMaxDataType();
                if (inputType.contains("Int") || inputType.contains("Float")) {
                    viewHolder = new RangeFilterRenderer();
                } else if (inputType.contains("String")) {
                    viewHolder = new PlainRangeRenderer();
                } else {
                    viewHolder = new RangeInputFilterViewHolder();
                }
                viewHolder.render(context, inflater, rootContainer, filter);
                break;
            }
        }
        return viewHolder;
    }

    public static FilterRenderer createCheckboxViewHolder(Context context, LayoutInflater inflater, ViewGroup rootContainer, FilterChoice choice) {
        FilterRenderer viewHolder = new CheckboxFilterViewHolder();
        viewHolder.render(context, inflater, rootContainer, choice);
        return viewHolder;
    }

    public static CheckboxFilterRenderer createOptionViewHolder(Context context, FilterTag choice) {
        CheckboxFilterRenderer viewHolder = new CheckboxFilterRenderer();
        viewHolder.bind(context, choice);
        return viewHolder;
    }
}
