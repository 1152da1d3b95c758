/*
 * Edits a filter's single value as one text input. It is also the base that
 * NumericInputFilterViewHolder extends, sharing its package-private view, filter and resolveKind.
 * render prefills the stored value. getFilter reads the text back and, for price filters, drops
 * commas and dollar signs before storing it.
 */
package com.syvalix.filters_android.filters.views;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.tardigrade.views.TitleSingleInputVG;


public class SingleInputFilterViewHolder implements FilterViewHolder {
    TitleSingleInputVG inputView;
    Filter filter;

    public enum SingleInputKind {
        Price,
        Year,
        LandSize
    }

    /**
     * Classifies by the filter's min input name even for this single-value input. Price or amount
     * gives Price, year gives Year, and anything else or a null name gives LandSize.
     */
    SingleInputFilterViewHolder.SingleInputKind resolveKind() {
        if (filter.getMinInputName() != null) {
            String type = filter.getMinInputName();
            if (type.contains("price") || type.contains("amount")) {
                return SingleInputKind.Price;
            } else if (type.contains("year")) {
                return SingleInputKind.Year;
            } else {
                return SingleInputKind.LandSize;
            }
        } else {
            return SingleInputKind.LandSize;
        }
    }

    @Override
    public View getView() {
        return inputView;
    }

    @Override
    public void render(Context context, LayoutInflater inflater, ViewGroup rootContainer, Filter filter) {
        this.filter = filter;

        this.inputView = new TitleSingleInputVG(context, null);
        float density = inputView.getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        this.inputView.setPadding(padding, padding, padding, padding);
        inputView.setTitleColorAndSize(ContextCompat.getColor(inputView.getContext(), R.color.title), 18);
        inputView.setInputTextColorAndSize(ContextCompat.getColor(inputView.getContext(), R.color.inputText), 18);
        inputView.setInputHint("Enter Value");
        inputView.setTitle(filter.getDisplayName());
        if (filter.getValue() != null) {
            inputView.setInputTitle(filter.getValue());
        }
    }

    @Override
    public Filter getFilter() {
        String value = inputView.getInputTitle();

        // E.g. $250,000 is stored as 250000; other kinds keep the text exactly as entered.
        if (resolveKind() == SingleInputKind.Price) {
            value = value.replace(",", "").replace("$", "");
        }

        this.filter.setValue(value);
        return this.filter;
    }
}
