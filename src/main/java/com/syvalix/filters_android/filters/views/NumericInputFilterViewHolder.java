/*
 * Numeric single-value filter input that reformats text as it is typed. It reuses the parent's
 * inputView, filter and resolveKind and inherits getFilter, so a price read back has its dollar
 * signs and commas stripped. render shows the stored value, currency-formatted for prices, and
 * installs a watcher that rewrites each new text by kind: land size stays as typed, years are cut
 * to four characters, and everything else becomes US currency.
 */
package com.syvalix.filters_android.filters.views;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.tardigrade.views.TitleSingleInputVG;


import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class NumericInputFilterViewHolder extends SingleInputFilterViewHolder {

    private String currentText = "";

    /**
     * Year text longer than four characters keeps the four characters before the last one; e.g.
     * typing a fifth digit into 2024 gives 20245, which becomes 2024. Price falls through to
     * currency formatting.
     */
    private String formatInput(CharSequence s) {
        switch (resolveKind()) {
            case LandSize: return s.toString();
            case Year:
                if (s.toString().length() > 4) {
                    return s.toString().substring(s.length() - 5, s.length() - 1);
                } else {
                    return s.toString();
                }
        }

        return formatCurrency(s);
    }

    /**
     * Strips $ and commas, parses the rest as a double and formats it as US currency with no
     * forced cents. E.g. 1,2345 becomes 12345 and then $12,345. Text that cannot be parsed yields
     * an empty string.
     */
    private String formatCurrency(CharSequence charSequence) {
        String s = charSequence.toString().replace("$", "").replace(",","");
        Locale locale = Locale.US;
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        format.setCurrency(Currency.getInstance(locale));
        format.setMinimumFractionDigits(0);

        try {
            double d = Double.parseDouble(s);
            return format.format(d);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    @Override
    public void render(Context context, LayoutInflater inflater, ViewGroup rootContainer, Filter filter) {
        this.filter = filter;

        this.inputView = new TitleSingleInputVG(context, null);
        float density = inputView.getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        this.inputView.setPadding(padding, padding, padding, padding);

        inputView.setTitleColorAndSize(ContextCompat.getColor(inputView.getContext(), R.color.title), 18);
        if (resolveKind().equals(SingleInputKind.Year)) {
            inputView.setTextStyle(ContextCompat.getColor(inputView.getContext(), R.color.inputText), 18, 4);
        } else {
            inputView.setInputTextColorAndSize(ContextCompat.getColor(inputView.getContext(), R.color.inputText), 18);
        }
        inputView.setInputHint("Enter Value");
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputView.setTitle(filter.getDisplayName());
        if (filter.getValue() != null) {
            if (resolveKind() == SingleInputKind.Price) {
                // Only prices are reformatted on load; years and land sizes show the stored text
                // as it is.
                currentText = formatCurrency(filter.getValue());
            } else {
                currentText = filter.getValue();
            }
            inputView.setInputTitle(currentText);
            if (currentText.length() > 0) {
                inputView.setSelection(currentText.length());
            }
        }

        inputView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and text already equal to currentText are ignored, which is how the
                // watcher recognises a value it just wrote itself.
                if (!s.toString().equals("") && !s.toString().equals(currentText)){
                    // Detach while reformatting so setting the text doesn't retrigger this watcher
                    inputView.removeTextWatcher(this);
                    currentText = formatInput(s);
                    inputView.setInputTitle(currentText);
                    if (currentText.length() > 0) {
                        // Puts the caret after the reformatted text, e.g. after the last digit of
                        // $12,345.
                        inputView.setSelection(currentText.length());
                    }
                    inputView.setTextChangedListener(this);
                }

            }
        });
    }

}
