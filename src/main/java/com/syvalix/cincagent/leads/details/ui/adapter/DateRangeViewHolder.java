/*
 * Shows a filter as a from/to date pair on two buttons, each opening a date picker, and reports
 * the chosen range through the shared callback. setFilter loads the range from the saved option or
 * from the filter's defaults and only updates the buttons. A picked date goes through onDatePicked
 * and setDate, which keep the start no later than the end, send the range as a single option and
 * refresh the labels. Saved and default dates are parsed with the pattern MM/dd/yy.
 */
package com.syvalix.cincagent.leads.details.ui.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.FiltersFragment;
import com.syvalix.cincagent.model.filter.Filter;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.filter.FilterOption;
import com.syvalix.cincagent.model.filter.SavedFilterOption;
import com.syvalix.cincagent.utilities.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateRangeViewHolder extends FilterViewHolder {

    /**
     * Tells setDate which of the two bounds a picker result goes to.
     */
    enum DateField { MinDate, MaxDate }

    TextView pretextTextView;
    Button minDateButton;
    Button maxDateButton;

    Filter currFilter;
    Date minDate;
    Date maxDate;

    /**
     * Constructor for DateRangeViewHolder.
     */
    public DateRangeViewHolder(View itemView, Context ctx, FiltersFragment.FilterCallbackInterface callback) {
        super(itemView, ctx, callback);

        pretextTextView = itemView.findViewById(R.id.pretextTextView);
        minDateButton = itemView.findViewById(R.id.minDateButton);
        maxDateButton = itemView.findViewById(R.id.maxDateButton);
        // Both bounds start at the current moment until setFilter replaces them.
        minDate = new Date();
        maxDate = new Date();

        minDateButton.setOnClickListener((v) -> showMinDatePicker(v));
        maxDateButton.setOnClickListener((v) -> showMaxDatePicker(v));
    }

    private void showMinDatePicker(View v) {
        setupDatePicker((Button) v, DateField.MinDate, minDate);
    }

    private void showMaxDatePicker(View v) {
        setupDatePicker((Button) v, DateField.MaxDate, maxDate);
    }

    private void onDatePicked(Calendar p_cal, Date currentDate, DateField targetField, DatePicker view, int year, int month, int dayOfMonth) {
        // Starting from the old date keeps its time of day. Only year, month and day are replaced,
        // with the month zero-based as DatePicker gives it.
        p_cal.setTime(currentDate);
        p_cal.set(year, month, dayOfMonth);
        setDate(targetField, p_cal.getTime());
    }

    private void setDate(DateField targetField, Date newDate) {
        switch (targetField) {
            case MinDate: {
                this.minDate = newDate;
                break;
            }
            case MaxDate: {
                this.maxDate = newDate;
                break;
            }
        }

        // Keep the minimum date before the maximum date
        if (minDate != null && maxDate != null && minDate.compareTo(maxDate) > 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(maxDate);
            cal.add(Calendar.DAY_OF_YEAR, -1);
            this.minDate = cal.getTime();
        }

        List<FilterOption> options = new ArrayList<>();
        // Both bounds travel in one option, formatted the same way as the button labels.
        FilterOption opt = new FilterOption();
        opt.setMinValue(FormatUtils.formatDateShort(minDate, false));
        opt.setMaxValue(FormatUtils.formatDateShort(maxDate, false));
        options.add(opt);

        callback.updateFilter(currFilter, options);

        updateUI();
    }

    private void setupDatePicker(final Button targetButton, final DateField targetField, Date currentDate) {
        final Calendar cal = Calendar.getInstance();
        // A null bound opens the picker on today.
        if (currentDate == null) {
            currentDate = new Date();
        }
        cal.setTime(currentDate);

        Date fCurrentDate = currentDate;
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> onDatePicked(cal, fCurrentDate, targetField, view, year, month, dayOfMonth), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void updateUI() {
        minDateButton.setText(FormatUtils.formatDateShort(minDate, false));
        maxDateButton.setText(FormatUtils.formatDateShort(maxDate, false));
    }

    /**
     * Sets the filter to the view holder.
     */
    public void setFilter(Filter p_filter) {

        currFilter = p_filter;

        pretextTextView.setText(currFilter.getPretext());

        SavedFilterOption selectedOpt = FilterManager.getInstance().getSavedFilterOption(currFilter);

        if (selectedOpt != null) {
            // A null or empty saved bound leaves that field at the value it already holds.
            if (selectedOpt.getMinValue() != null && !selectedOpt.getMinValue().isEmpty()) {
                minDate = FormatUtils.parseDate(selectedOpt.getMinValue(), "MM/dd/yy");
            }
            if (selectedOpt.getMaxValue() != null && !selectedOpt.getMaxValue().isEmpty()) {
                maxDate = FormatUtils.parseDate(selectedOpt.getMaxValue(), "MM/dd/yy");
            }

        } else {
            minDate = FormatUtils.parseDate(currFilter.getMinDateDefault(), "MM/dd/yy");
            maxDate = FormatUtils.parseDate(currFilter.getMaxDateDefault(), "MM/dd/yy");
        }

        // Setting a filter only refreshes the labels. Nothing is reported until the user picks a
        // date.
        updateUI();

    }


}
