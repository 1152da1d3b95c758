/*
 * Shows a list of launchpad filters, marks the selected one with a check, and for a selected
 * custom date range row shows start and end date pickers. Selection is stored on the items
 * themselves and changed through LaunchpadStorage. A click on a row flips the flags and rebinds
 * every row, and binding the selected row is what reports the filter's query string and title to
 * the listener. Dates are kept as MM/dd/yyyy strings shared by the whole adapter, shown with an
 * ordinal suffix, and spliced into the query after its timeframe marker. The picker bounds keep
 * the start at least a day before the end.
 */
package com.syvalix.cincagent.launchpad.detail.ui.filter;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.detail.ui.FilterFragment;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadFilter;
import com.syvalix.cincagent.launchpad.model.LaunchpadStorage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private final List<LaunchpadFilter>     items;
    private final FilterFragment.ValueChangeListener listener;
    /**
     * Adapter position recorded by the last bind of a selected row; it stays -1 until such a row
     * is bound, and clicks are ignored while it is -1.
     */
    private       int                       selectedPosition  = -1;
    /**
     * Last query built with the custom dates; it is rebuilt when a date changes or when the custom
     * range row is bound.
     */
    private       String                    filterQuery;
    /**
     * True until notifyFilterChanged has reported once, so only the first report also goes to
     * onCancelValuesChanged.
     */
    private       boolean                   firstLoad         = true;
    /**
     * Start and end of the custom range as MM/dd/yyyy strings. They are read from the selected
     * item's template parts on bind and replaced by the pickers; one pair serves the whole
     * adapter.
     */
    private       String                    startDate;
    private       String                    endDate;
    /**
     * Shared by getShiftedMillis, which overwrites its time on every call.
     */
    private       Calendar                  calendar          = Calendar.getInstance();
    private       LaunchpadStorage selectionHandler;

    public FilterAdapter(List<LaunchpadFilter> items, FilterFragment.ValueChangeListener listener, LaunchpadStorage selectionHandler) {
        this.items = items;
        this.listener = listener;
        this.selectionHandler = selectionHandler;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_filter, parent, false);
        return new FilterViewHolder(view);
    }

    /**
     * Turns an MM/dd/yyyy string into short weekday, month and day text and appends the English
     * ordinal suffix. A string that fails to parse leaves the text empty, and only the suffix is
     * returned.
     */
    private String formatDisplayDate(String unformattedDate) {
        String formatedDate = "";
        try {
            Date       date           = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(unformattedDate);
            formatedDate = new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The suffix comes from the middle field of the raw string. Days 11 to 13 take "th";
        // otherwise the last digit decides, e.g. 22 % 10 = 2 gives "nd" and 3 gives "rd".
        String[] date = unformattedDate.split("/");
        int day = Integer.parseInt(date[1]);
        if (day >= 11 && day <= 13) {
            formatedDate += "th";
        } else {
            switch (day % 10) {
                case 1:
                    formatedDate += "st";
                    break;
                case 2:
                    formatedDate += "nd";
                    break;
                case 3:
                    formatedDate += "rd";
                    break;
                default:
                    formatedDate += "th";
                    break;
            }
        }
        return formatedDate;
    }


    /**
     * Parses an MM/dd/yyyy string, moves it by dayShift days and returns epoch milliseconds. A
     * shift of -1 gives the previous day, and Calendar.add carries across month and year borders.
     * An unparseable string falls back to the current time.
     */
    private long getShiftedMillis(String date, int dayShift) {
        long millis = 0;
        try {
            Date dateStart = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(date);
            calendar.setTime(dateStart);
            calendar.add(Calendar.DAY_OF_MONTH, dayShift);
            millis = calendar.getTime().getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            millis = new Date().getTime();
        }
        return millis;
    }

    /**
     * item is set on each bind and read by the click and date callbacks, so they act on whatever
     * item the row shows at that moment.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        final View rootView;
        final TextView titleView;
        final TextView selectionIndicatorView;

        final LinearLayout startDateLayout;
        final LinearLayout endDateLayout;
        final TextView startDateTitleView;
        final TextView endDateTitleView;
        final TextView startDateView;
        final TextView endDateView;
        public LaunchpadFilter item;

        FilterViewHolder(View view) {
            super(view);
            this.rootView = view;
            titleView = view.findViewById(R.id.title);
            selectionIndicatorView = view.findViewById(R.id.selectionIndicator);

            startDateLayout=view.findViewById(R.id.startDateLayout);
            endDateLayout=view.findViewById(R.id.endDateLayout);

            startDateTitleView=view.findViewById(R.id.startDateTitle);
            startDateView=view.findViewById(R.id.startDateView);
            endDateTitleView=view.findViewById(R.id.endDateTitle);
            endDateView=view.findViewById(R.id.endDateView);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + titleView.getText() + "'";
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stores the picked start date, builds the query from the row's base query and both dates, and
     * reports it with the row title. The picker month is zero-based, as Calendar.set expects, and
     * the MM pattern prints it one-based again.
     */
    private void onStartDateSet(FilterViewHolder holder, DatePicker datePicker, int year, int month, int dayOfMonth) {

        Calendar cal = Calendar.getInstance();
        cal.set(year, month, dayOfMonth);
        startDate=new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(cal.getTime());
        holder.startDateView.setText(formatDisplayDate(startDate));

        filterQuery = buildFilterUrl(holder.item.getQueryString(), startDate, endDate);

        if (listener != null) {
            listener.onDoneValuesChanged(filterQuery, holder.item.getTitle());
        }


    }

    /**
     * Works like onStartDateSet for the end date; the stored start date is reused in the query.
     */
    private void onEndDateSet(FilterViewHolder holder, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, dayOfMonth);
        endDate=new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(cal.getTime());
        holder.endDateView.setText(formatDisplayDate(endDate));

        filterQuery = buildFilterUrl(holder.item.getQueryString(), startDate, endDate);

        if (listener != null) {
            listener.onDoneValuesChanged(filterQuery, holder.item.getTitle());
        }

    }

    /**
     * Moves the selection flag in storage from the previously selected item to the clicked one,
     * then rebinds all rows so check marks and date layouts follow. The rebind of the newly
     * selected row sends the notification. Clicking the already selected row clears and then sets
     * the same item, so it stays selected.
     */
    private void onItemSelectClick(FilterViewHolder holder, View v) {

        if(selectedPosition!=-1) {
            selectionHandler.setFilterSelected(items.get(selectedPosition), false);
            selectionHandler.setFilterSelected(holder.item, true);
            selectedPosition = holder.getAdapterPosition();

            notifyDataSetChanged();
        }

    }

    /**
     * Opens a picker preset to the stored start date. The MM/dd/yyyy fields are split out, and the
     * month is lowered by one because the dialog counts months from zero.
     */
    private void showStartDatePicker(FilterViewHolder holder, View v) {
                String[] currDate = {"","",""};

                if (startDate != null) {
                    currDate = startDate.split("/");
                }

                DatePickerDialog dialog = new DatePickerDialog(holder.startDateLayout.getContext(),
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        (datePicker, year, month, dayOfMonth) -> onStartDateSet(holder, datePicker, year, month, dayOfMonth),
                        Integer.parseInt(currDate[2]),
                        Integer.parseInt(currDate[0]) - 1,
                        Integer.parseInt(currDate[1])
                );
                dialog.getDatePicker().setMinDate(getShiftedMillis("01/01/2001", 0));
                // The latest allowed start is the day before the end date, which keeps the start
                // before the end.
                dialog.getDatePicker().setMaxDate(getShiftedMillis(endDate, -1));
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
    }

    /**
     * Opens a picker preset to the stored end date, with the same month shift as the start picker;
     * only a lower bound is set here.
     */
    private void showEndDatePicker(FilterViewHolder holder, View v) {
                String[] currDate = {"","",""};

                if (endDate != null) {
                    currDate = endDate.split("/");
                }

                DatePickerDialog dialog = new DatePickerDialog(holder.startDateLayout.getContext(),
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        (datePicker, year, month, dayOfMonth) -> onEndDateSet(holder, datePicker, year, month, dayOfMonth),
                        Integer.parseInt(currDate[2]),
                        Integer.parseInt(currDate[0]) - 1,
                        Integer.parseInt(currDate[1])
                );
                // The earliest allowed end is the day after the start date.
                dialog.getDatePicker().setMinDate(getShiftedMillis(startDate, 1));
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
    }

    /**
     * Keeps the query up to and including "&timeframe=0", which is 12 characters long (hence the
     * +12), and drops whatever followed. It then appends startDate and endDate, e.g.
     * "a=1&timeframe=0&b=2" becomes "a=1&timeframe=0&startDate=S&endDate=E".
     */
    private String buildFilterUrl(String filterQuery, String startDate, String endDate){
        String editedQuery= filterQuery.substring(0, filterQuery.indexOf("&timeframe=0")+12);
        editedQuery=editedQuery.concat("&startDate="+startDate);
        editedQuery=editedQuery.concat("&endDate="+endDate);
        return editedQuery;
    }

    /**
     * Reports a filter to the listener on every call, and on the first call only also sends the
     * same values to onCancelValuesChanged. With no listener it returns at once and firstLoad
     * stays set.
     */
    private void notifyFilterChanged(String queryString, String title){
        if (listener == null) return;

        listener.onDoneValuesChanged(queryString, title);
        if(firstLoad){
            listener.onCancelValuesChanged(queryString, title);
            firstLoad=false;
        }
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.item = items.get(position);
        holder.titleView.setText(items.get(position).getTitle());

        // A selected item gets the check mark and records its position. It reports its query on
        // every bind, including the rebinds that follow a click.
        if(holder.item.getIsSelected()){
            holder.selectionIndicatorView.setText(R.string.fa_check);
            selectedPosition = holder.getAdapterPosition();

            // Custom range rows are recognised by an id containing "customdaterange" in any letter
            // case. They need at least two template parts: the first holds the start and the
            // second the end.
            if (items.get(selectedPosition).getId().toLowerCase().contains("customdaterange") && holder.item.getTemplateParts().size()>=2){
                holder.startDateLayout.setVisibility(View.VISIBLE);
                holder.endDateLayout.setVisibility(View.VISIBLE);

                startDate = holder.item.getTemplateParts().get(0).getValueToShow();
                endDate   = holder.item.getTemplateParts().get(1).getValueToShow();

                holder.startDateTitleView.setText(holder.item.getTemplateParts().get(0).getTitle());
                holder.startDateView.setText(formatDisplayDate(startDate));

                holder.endDateTitleView.setText(holder.item.getTemplateParts().get(1).getTitle());
                holder.endDateView.setText(formatDisplayDate(endDate));
                // The query sent out carries the dates rather than the item's plain query string.
                filterQuery  = buildFilterUrl(holder.item.getQueryString(), startDate, endDate);
                notifyFilterChanged(filterQuery,holder.item.getTitle());
            }
            else{
                holder.startDateLayout.setVisibility(View.GONE);
                holder.endDateLayout.setVisibility(View.GONE);
                notifyFilterChanged(holder.item.getQueryString(),holder.item.getTitle());
            }

        }
        else{
            // Unselected rows get a blank indicator and hide both date layouts.
            holder.selectionIndicatorView.setText(" ");
            holder.startDateLayout.setVisibility(View.GONE);
            holder.endDateLayout.setVisibility(View.GONE);
        }


        // Listeners are set again on every bind and capture the holder, so they read holder.item
        // at click time.
        holder.rootView.setOnClickListener(v -> {
            onItemSelectClick(holder, v);
        });

        holder.startDateLayout.setOnClickListener(v -> {
            showStartDatePicker(holder, v);
        });

        holder.endDateLayout.setOnClickListener(v -> {
            showEndDatePicker(holder, v);
        });
    }
}
