/*
 * Shows a date, time or date-and-time value as a button or a labeled row, and opens the platform
 * picker dialogs when tapped. The factory methods store the mode and display mode as enum ordinals
 * and the date as formatted text in the arguments; loadArguments turns these back into fields in
 * onCreate and again in onCreateView. A tap runs showPicker, whose dialogs feed onDateSet or
 * onTimeSet; these call setDate, which refreshes the text views and writes the date back into the
 * arguments, and then notify the listener. In datetime mode the date dialog chains into the time
 * dialog, and the listener fires once, after the time is picked.
 */
package com.syvalix.cincagent.utilities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.R;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDateTime;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DateTimePickerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DateTimePickerFragment extends Fragment {

    /**
     * Receives the final value once a pick completes.
     */
    public interface DateSelectedListener {
        void onDateSelected(Date date);
    }
    
    /**
     * Stored by ordinal in the arguments, so reordering the constants changes how existing
     * arguments are read.
     */
    public enum PickerMode {
        date,
        time,
        datetime
    }

    public enum DisplayMode {
        Default,
        Row
    }
    
    RelativeLayout mainLayout;
    TextView timeTextView;
    TextView dateTimeLabelTextView;
    Button dateButton;

    /**
     * Defaults kept when the fragment has no arguments.
     */
    private PickerMode mode = PickerMode.date;
    private DisplayMode displayMode = DisplayMode.Default;
    private String titleText = "Date/Time";
    /**
     * Read by updateEnabledState; taken from the privateMode argument, which is false for
     * fragments built by newInstance.
     */
    private Boolean privateMode;

    /**
     * No-op by default, so picks made before setDateSelectedListener is called are dropped.
     */
    private DateSelectedListener dateSelectedListener = date -> {
    };
    public Date date;
    /**
     * Read only in onCreateView, so it must be set before the view is created; INVISIBLE keeps the
     * view's layout space.
     */
    public boolean hidden = false;

    private void loadArguments() {
        if (getArguments() != null) {
            // A missing key reads as 0, which selects date mode; an ordinal beyond the enum
            // throws.
            this.mode = PickerMode.values()[getArguments().getInt("mode")];
            String sDate = getArguments().getString("date", "");
            if (sDate != null && !sDate.isEmpty()) {
                // The text was written by formatDateShort with the time included; if parsing
                // yields null, this.date is left as it was.
                LocalDateTime parsedDate = FormatUtils.parseAnyDateTime(sDate, false);
                if (parsedDate != null) {
                    this.date = parsedDate.toDate();
                }
            }
            // A missing key reads as 0, which selects the Default display.
            this.displayMode = DisplayMode.values()[getArguments().getInt("displayMode")];
            this.titleText = getArguments().getString("titleText", "");
            this.privateMode = getArguments().getBoolean("privateMode", false);
        }

        // Falls back to the current moment so the pickers and formatters have a value to start
        // from.
        if (this.date == null) {
            this.date = new Date();
        }
    }

    private void onRowClicked(View view) {
        this.showPicker();
    }

    private void onButtonClicked(View view) {
        this.showPicker();
    }

    /**
     * The calendar is reset to the current value before the picked day is applied, so the time of
     * day is kept; e.g. a value of day D at 14:30 plus a pick of day E gives day E at 14:30.
     * DatePicker and Calendar both count months from zero.
     */
    private void onDateSet(Calendar calendar, boolean timeAfterDate, DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        calendar.setTime(this.date);
        calendar.set(year, month, dayOfMonth);
        setDate(calendar.getTime());
        // In datetime mode the listener waits for the time dialog; setDate has already stored the
        // new day, so the time dialog builds on it.
        if (timeAfterDate) {
            showTimePicker();
        } else {
            this.dateSelectedListener.onDateSelected(this.date);
        }
    }

    /**
     * Only hour and minute change; the day and any seconds already in the calendar are kept.
     */
    private void onTimeSet(Calendar calendar, TimePicker timePicker, final int hour, final int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        setDate(calendar.getTime());
        this.dateSelectedListener.onDateSelected(this.date);
    }

    /**
     * Uses the default label "Date/Time".
     */
    public static DateTimePickerFragment newInstance(PickerMode mode, Date date, DisplayMode displayMode) {
        return newInstance (mode, date, displayMode, "Date/Time");
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment DateTimePickerFragment.
     */
    public static DateTimePickerFragment newInstance(PickerMode mode, Date date, DisplayMode displayMode, String label) {
        DateTimePickerFragment fragment = new DateTimePickerFragment();
        Bundle args = new Bundle();

        args.putInt("mode", mode.ordinal());
        // Stored as text; loadArguments parses it back with parseAnyDateTime.
        args.putString("date", FormatUtils.formatDateShort(date, true));
        args.putInt("displayMode", displayMode.ordinal());
        args.putString("titleText", label);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as newInstance plus the privateMode flag, which can disable the row.
     */
    public static DateTimePickerFragment newPrivateInstance(PickerMode mode, Date date, DisplayMode displayMode, String label, Boolean isPrivate) {
        DateTimePickerFragment fragment = new DateTimePickerFragment();
        Bundle args = new Bundle();

        args.putInt("mode", mode.ordinal());
        args.putString("date", FormatUtils.formatDateShort(date, true));
        args.putInt("displayMode", displayMode.ordinal());
        args.putString("titleText", label);
        args.putBoolean("privateMode", isPrivate);

        fragment.setArguments(args);
        return fragment;
    }

    private void showPicker() {
        switch (this.mode) {
            case date:
                showDatePicker(false);
                break;
            case time:
                showTimePicker();
                break;
            case datetime:
                showDatePicker(true);
                break;
        }
    }

    /**
     * The dialog opens on today rather than on the current value.
     */
    private void showDatePicker(boolean timeAfterDate) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        DatePickerDialog picker = new DatePickerDialog(getActivity(),
                (view, year, month, dayOfMonth) -> onDateSet(calendar, timeAfterDate, view, year, month, dayOfMonth),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = picker.getDatePicker();

        // The minimum is the current instant, so earlier days cannot be picked.
        datePicker.setMinDate(calendar.getTimeInMillis());
        Calendar maxCalendar = Calendar.getInstance();
        // maxCalendar starts at the current moment, so the latest pickable day is the same moment
        // twenty years on.
        maxCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 20);
        datePicker.setMaxDate(maxCalendar.getTimeInMillis());

        picker.show();
    }

    private void showTimePicker() {
        final Calendar calendar = Calendar.getInstance();
        // Opens on the current value; the false argument selects a 12-hour clock.
        calendar.setTime(this.date);
        TimePickerDialog picker = new TimePickerDialog(getActivity(),
                (view, hourOfDay, minute) -> onTimeSet(calendar, view, hourOfDay, minute),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), false);
        picker.show();
    }

    private void updateDisplay() {
        String dateText;
        switch (this.mode) {
            case date:
                dateText = FormatUtils.formatDateShort(this.date, false);
                break;
            case time:
                dateText = FormatUtils.formatTime(this.date);
                break;
            case datetime:
                dateText = FormatUtils.formatDateShort(this.date, true);
                break;
            // Covers any mode not listed above.
            default:
                dateText = "Not set";
                break;
        }


        // Only the views of the current display mode are found, so the button or the row text
        // receives the value.
        if (this.dateButton != null) {
            this.dateButton.setText(dateText);
        }

        if (this.timeTextView != null) {
            this.timeTextView.setText(dateText);
        }

        if (this.dateTimeLabelTextView != null) {
            this.dateTimeLabelTextView.setText(this.titleText);
        }
    }

    /**
     * Returns a new Calendar on each call, so changing it does not change this.date.
     */
    public Calendar getCalendar() {
        Calendar c = Calendar.getInstance();
        c.setTime(this.date);
        return c;
    }

    /**
     * Writing the date into the arguments lets onCreateView, which reloads them, show the latest
     * value when the view is recreated. A null date is stored in the field but left out of the
     * arguments.
     */
    public void setDate(Date date) {
        this.date = date;
        if (date != null && getArguments() != null) {
            getArguments().putString("date", FormatUtils.formatDateShort(date, true));
        }
        this.updateDisplay();
    }

    @Override
    public String toString() {
        String dateText;
        switch (this.mode) {
            case date:
                dateText = FormatUtils.formatDateShort(this.date, false);
                break;
            case time:
                dateText = FormatUtils.formatTime(this.date);
                break;
            case datetime:
                dateText = FormatUtils.formatDateShort(this.date, true);
                break;
            // Same text as updateDisplay, except that an unlisted mode gives an empty string.
            default:
                dateText = "";
                break;
        }
        return dateText;
    }

    public void updateEnabledState() {
        // The main layout only exists in row display mode
        if (this.mainLayout == null) {
            return;
        }
        // The row is disabled only in private mode and only when both row text views were found;
        // in every other case it is enabled.
        if (this.privateMode) {
            if ((this.timeTextView != null) && (this.dateTimeLabelTextView != null)) {
                this.mainLayout.setEnabled(false);
                return;
            }
        }
        this.mainLayout.setEnabled(true);
    }

    public void setDateSelectedListener(DateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view;

        // Row mode makes the whole row the tap target and adds the arrow icon; default mode uses a
        // single button that shows the value.
        if (displayMode == DisplayMode.Row) {
            view = inflater.inflate(R.layout.fragment_date_time_picker_row, container, false);
            this.mainLayout = (RelativeLayout) view.findViewById(R.id.mainRelativeLayout);
            this.timeTextView = (TextView) view.findViewById(R.id.timeTextView);
            this.dateTimeLabelTextView = (TextView) view.findViewById(R.id.dateTimeLabelTextView);
            IconTextView arrowIcon = (IconTextView) view.findViewById(R.id.arrowIcon);
            Iconify.addIcons(arrowIcon);
            mainLayout.setOnClickListener(this::onRowClicked);
        } else {
            view = inflater.inflate(R.layout.fragment_date_time_picker, container, false);
            this.dateButton = (Button) view.findViewById(R.id.dateTimeButton);
            dateButton.setOnClickListener(this::onButtonClicked);
        }

        // The arguments are re-read here; setDate also stores its date in them, so the latest
        // date set is kept.
        this.loadArguments();
        // Follows loadArguments so the text matches the reloaded date.
        this.updateDisplay();
        // Runs after the views are looked up, because it checks them for null.
        updateEnabledState();

        // If marked hidden, hide it.
        view.setVisibility(this.hidden ? View.INVISIBLE : View.VISIBLE);
        return view;
    }
}
