/*
 * Edits a filter's minimum and maximum as two free-text inputs. render prefills them from the
 * stored bounds. getFilter reads both texts back into the bounds and strips dollar signs and
 * commas when resolveKind classifies the filter as a price. That classification looks only at the
 * min input name.
 */
package com.syvalix.filters_android.filters.views;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.tardigrade.views.TitleInputRangeVG;


public class RangeInputFilterViewHolder implements FilterViewHolder {
    TitleInputRangeVG rangeView;
    Filter filter;

    /**
     * Substring checks run in order: price or amount gives Price, then year gives Year. Everything
     * else, including a null name, gives LandSize; e.g. min_price_usd gives Price.
     */
    RangeInputKind resolveKind() {
        if (filter.getMinInputName() != null) {
            String type = filter.getMinInputName();
            if (type.contains("price") || type.contains("amount")) {
                return RangeInputKind.Price;
            } else if (type.contains("year")) {
                return RangeInputKind.Year;
            } else {
                return RangeInputKind.LandSize;
            }
        } else {
            return RangeInputKind.LandSize;
        }
    }

    @Override
    public View getView() {
        return rangeView;
    }

    @Override
    public void render(Context context, LayoutInflater inflater, ViewGroup rootContainer, Filter filter) {
        this.filter = filter;

        this.rangeView = new TitleInputRangeVG(context, null);
        this.rangeView.setTitle(filter.getDisplayName());
        float density = rangeView.getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        rangeView.setPadding(padding, padding, padding, padding);
        rangeView.setTextStyle(ContextCompat.getColor(rangeView.getContext(), R.color.title), 18);
        rangeView.setInputStyle(ContextCompat.getColor(rangeView.getContext(), R.color.inputText), 18);
        rangeView.setInputHint("Enter Min", "Enter Max");

        if (filter.getMinValue() != null) {
            rangeView.setMinTitle(filter.getMinValue());
        }

        if (filter.getMaxValue() != null) {
            rangeView.setMaxTitle(filter.getMaxValue());
        }
    }

    @Override
    public Filter getFilter() {
        String minValue = rangeView.getInputText(true);
        String maxValue = rangeView.getInputText(false);
        // E.g. a price text of $1,500 is stored as 1500, while year and land-size text is stored
        // unchanged.
        if (resolveKind() == RangeInputKind.Price) {
            minValue = minValue.replace("$", "").replace(",", "");
            maxValue = maxValue.replace("$", "").replace(",", "");
        }

        this.filter.setMinValue(minValue);
        this.filter.setMaxValue(maxValue);

        return this.filter;
    }

    /**
     * Only Price changes behaviour in this class; Year and LandSize are read back the same way.
     */
    public enum RangeInputKind {
        Price,
        Year,
        LandSize
    }
}
