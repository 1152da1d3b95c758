package com.syvalix.filters_android.filters.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.syvalix.filters_android.filters.model.Filter2;
import com.syvalix.tardigrade.views.TitleInputRangeVG;

import shared.ui.resources.Colors;

/**
 * Renders a filter as a pair of min and max text inputs.
 */
public class RangeInputFilterViewHolder implements FilterViewHolder2 {
    TitleInputRangeVG inputView;
    Filter2 filter;

    /**
     * Same classification as the single-input holder: price or amount first, then year, else
     * LandSize. A null min input name also counts as LandSize.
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
        return inputView;
    }

    @Override
    public void render(Context context, LayoutInflater inflater, ViewGroup rootContainer, Filter2 filter) {
        this.filter = filter;

        this.inputView = new TitleInputRangeVG(context, null);
        this.inputView.setTitle(filter.getDisplayName());
        float density = inputView.getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        inputView.setPadding(padding, padding, padding, padding);
        inputView.setTextStyle(ContextCompat.getColor(inputView.getContext(), Colors.title), 18);
        inputView.setInputStyle(ContextCompat.getColor(inputView.getContext(), Colors.inputText), 18);
        inputView.setInputHint("Enter Min", "Enter Max");

        // A null bound leaves its field empty so its hint shows.
        if (filter.getMinValue() != null) {
            inputView.setMinTitle(filter.getMinValue());
        }

        if (filter.getMaxValue() != null) {
            inputView.setMaxTitle(filter.getMaxValue());
        }
    }

    @Override
    public Filter2 getFilter() {
        String minValue = inputView.getInputText(true);
        String maxValue = inputView.getInputText(false);
        // For price filters both bounds lose "$" and ",", e.g. "$10,000" becomes "10000".
        if (resolveKind() == RangeInputKind.Price) {
            minValue = minValue.replace("$", "").replace(",", "");
            maxValue = maxValue.replace("$", "").replace(",", "");
        }

        this.filter.setMinValue(minValue);
        this.filter.setMaxValue(maxValue);

        return this.filter;
    }

    public enum RangeInputKind {
        Price,
        Year,
        LandSize
    }
}
