/*
 * Renders a numeric range filter as titled min and max inputs whose text is reformatted while the
 * user types, according to the kind that resolveKind reports. Price bounds show as US currency,
 * year inputs are cut to four characters, and land-size inputs also accept a decimal point. Each
 * input has a watcher that compares the new text with the last value it wrote, then rewrites the
 * field through formatInput. The min watcher reacts in onTextChanged and the max watcher reacts in
 * afterTextChanged.
 */
package com.syvalix.filters_android.filters.views;

import com.syvalix.cincagent.R;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.tardigrade.views.TitleInputRangeVG;


import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class RangeFilterRenderer extends RangeInputFilterViewHolder {
    /**
     * Last text each watcher wrote into its field. An event with the same text is the watcher's
     * own rewrite or no change, so it is skipped. Both start empty, so the first non-empty input
     * is always reformatted.
     */
    private String lastMinValue = "";
    private String lastMaxValue = "";

    @Override
    public void render(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup, Filter filter) {
        this.filter = filter;
        rangeView = new TitleInputRangeVG(context, null);
        final int padding = (int) (8 * rangeView.getContext().getResources().getDisplayMetrics().density);
        rangeView.setPadding(padding, padding, padding, padding);
        rangeView.setTextStyle(ContextCompat.getColor(rangeView.getContext(), R.color.titleText), 18);

        if (resolveKind().equals(RangeInputKind.Year)) {
            rangeView.setInputStyle(ContextCompat.getColor(rangeView.getContext(), R.color.inputText), 18, 4);
        } else {
            rangeView.setInputStyle(ContextCompat.getColor(rangeView.getContext(), R.color.inputText), 18);
        }

        rangeView.setInputHint("Enter Min", "Enter Max");
        rangeView.setInputType(InputType.TYPE_CLASS_NUMBER);

        rangeView.setTitle(filter.getDisplayName());

        // Only land size widens the accepted characters to include the decimal point.
        if (resolveKind() == RangeInputKind.LandSize) {
            rangeView.setAcceptedInput("0123456789.");
        }

        if (filter.getMinValue() != null) {
            // Stored price bounds are reformatted for display; for example, a stored "250000"
            // shows as "$250,000".
            if (resolveKind() == RangeInputKind.Price) {
                rangeView.setMinTitle(formatPrice(filter.getMinValue()));
            } else {
                rangeView.setMinTitle(filter.getMinValue());
            }
            // lastMinValue is still empty the first time this instance renders, so the selection
            // is set only when the same instance renders again after typing.
            if (lastMinValue.length() > 0) {
                rangeView.setSelection(true, lastMinValue.length());
            }
        }
        if (filter.getMaxValue() != null) {
            if (resolveKind() == RangeInputKind.Price) {
                rangeView.setMaxTitle(formatPrice(filter.getMaxValue()));
            } else {
                rangeView.setMaxTitle(filter.getMaxValue());
            }
            if (lastMaxValue.length() > 0) {
                rangeView.setSelection(false, lastMaxValue.length());
            }
        }

        rangeView.setTextChangedListener(true, new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                // A cleared field is left alone, so the user can delete everything without it
                // being refilled.
                if (charSequence.toString().equals("")) return;
                if (!charSequence.toString().equals(lastMinValue)) {
                    // Detach while rewriting the text so the update does not re-trigger this watcher
                    rangeView.removeTextChangedListener(true, this);
                    // For prices, typing "12345" turns into "$12,345"; on the next edit
                    // formatInput strips "$" and "," before parsing again.
                    lastMinValue = formatInput(charSequence);
                    rangeView.setMinTitle(lastMinValue);
                    if (lastMinValue.length() > 0) {
                        rangeView.setSelection(true, lastMinValue.length());
                    }
                    rangeView.setTextChangedListener(true, this);
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }
        });
        rangeView.setTextChangedListener(false, new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Applies the same rule as the min watcher, but runs after the edit has been
                // applied to the field.
                if (editable.toString().equals("")) return;
                if (!editable.toString().equals(lastMaxValue)) {
                    // Detach while rewriting the text so the update does not re-trigger this watcher
                    rangeView.removeTextChangedListener(false, this);
                    lastMaxValue = formatInput(editable);
                    rangeView.setMaxTitle(lastMaxValue);
                    if (lastMaxValue.length() > 0) {
                        rangeView.setSelection(false, lastMaxValue.length());
                    }
                    rangeView.setTextChangedListener(false, this);
                }
            }
        });
    }

    /**
     * Strips "$" and "," and formats the rest as US currency with no minimum number of cents. For
     * example, "1234" becomes "$1,234" and "$1,234.5" stays "$1,234.5". Text that cannot be
     * parsed, such as "abc" or ".", yields "", which empties the field.
     */
    private String formatPrice(CharSequence numberString) {
        String cleanString = numberString.toString().replace("$", "").replace(",", "");
        Locale locale = Locale.US;
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale);
        numberFormat.setCurrency(Currency.getInstance(locale));
        numberFormat.setMinimumFractionDigits(0);
        String formatted = "";
        try {
            double parsed = Double.parseDouble(cleanString);
            formatted = numberFormat.format(parsed);
        } catch (NumberFormatException ignore) {
        }
        return formatted;
    }

    private String formatInput(CharSequence numberString) {
        switch (resolveKind()) {
            case LandSize:
                String inString = numberString.toString();
                // Drops a trailing dot only when a dot already appears earlier: "1.5." becomes
                // "1.5", while "1." is kept so the user can go on typing decimals.
                if (inString.endsWith(".") && inString.split("\\.").length > 1) {
                    return inString.substring(0, inString.length() - 1);
                }
                return inString;
            case Year:
                // When the text is longer than four characters, this keeps the four characters
                // before the last one; for example, "20245" (a fifth digit typed after "2024")
                // returns "2024".
                if (numberString.toString().length() > 4) {
                    return numberString.toString().substring(numberString.length() - 5, numberString.length() - 1);
                }
                return numberString.toString();
            // Price and any other kind are formatted as currency.
            case Price:
            default:
                return formatPrice(numberString);
        }
    }
}
