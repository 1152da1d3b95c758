/*
 * Shows a lead's activity history as a paged list ending in a loading row, lets the user pull to
 * reload it, and lets the user choose which activity categories the server returns. Pages of 20
 * are requested from LocationService, using the date of the last loaded event as the cursor. Each
 * response is parsed into mLead.historyEvents, and that same list backs the adapter. The category
 * choices are stored twice in SharedPreferences: as a comma-separated token string sent to the
 * server, and as a Gson-encoded boolean array that drives the dialog's checkboxes. Confirming the
 * dialog rewrites both and reloads the history from the start.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.history.HistoryEvent;
import com.syvalix.cincagent.model.history.HistoryEventUtils;
import com.syvalix.cincagent.model.history.MessageEvent;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.cincagent.utilities.CircularTextView;
import com.syvalix.cincagent.utilities.EndlessScrollListener;
import com.syvalix.core.communications.CincMessages;
import com.syvalix.core.communications.Message;
import com.syvalix.inbox.controllers.InboxDetailActivity;
import com.google.gson.Gson;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.widget.IconTextView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class HistoryFragment extends LeadDetailFragmentBase
{
    private SwipeRefreshLayout swipeLayout;
    private ActivityRowAdapter adapter;

    /**
     * Two separate preference files, each holding one value under a key equal to its own file
     * name.
     */
    private SharedPreferences filters;
    private SharedPreferences states;
    private SharedPreferences.Editor editor;

    /**
     * Types whose rows are clickable and show an arrow; getView compares against these with exact
     * case.
     */
    private List<String> filterDetailsType = new ArrayList<String>(Arrays.asList("Message", "SMS", "Reply"));

    /**
     * Index-aligned with filterStates and with the tokens built in onFilterConfirmed, so all three
     * must keep the same order and the same length of 11.
     */
    private String[] filterOptions = {"Notes", "Communication", "Property Views", "Agent Actions", "Email Activity", "Favorites", "Property Alerts", "Saved Searches", "Emails", "Texts", "Other"};
    private static final String SAVED_CURRENT_FILTERS_KEY = "savedCurrentFilters";
    private static final String SAVED_FILTER_STATES_KEY = "savedFilterStates";

    private boolean[] filterStates = {true, true, true, true, true, true, true, true, true, true, true};

    private String currentFilters = "";
    /**
     * Paging cursor: the date of the last loaded event, or empty when no events are loaded.
     */
    private String lastEventDT = "";
    /**
     * Cleared by a short page or by an error; it gates both onLoadMore and whether the loading row
     * is visible.
     */
    private boolean shouldFetchMore = true;

    private String savedFilterStatesGson = "";
    private Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Enables the filter item in the action bar.
        this.setHasOptionsMenu(true);
        filters = this.getActivity().getSharedPreferences(SAVED_CURRENT_FILTERS_KEY, Context.MODE_PRIVATE);
        states = this.getActivity().getSharedPreferences(SAVED_FILTER_STATES_KEY, Context.MODE_PRIVATE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.filter_menu, menu);

        MenuItem filterItem = menu.findItem(R.id.menu_filter);
        Drawable newIcon = new IconDrawable(getActivity(), ui.widget.icons.font.AppIcons.cinc_filter).colorRes(R.color.cinc_black).actionBarSize();
        filterItem.setIcon(newIcon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_history, null);
        ListView lv = (ListView)rootView.findViewById(R.id.historyListView);

        // The adapter wraps mLead.historyEvents directly, so changes to that list show once
        // notifyDataSetChanged is called.
        adapter = new ActivityRowAdapter(this.getActivity(), R.layout.item_history, mLead.historyEvents);
        lv.setAdapter(adapter);

        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(() -> {
            refetchHistory();
        });

        lv.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                // Once a short page or an error has been seen, scrolling to the end requests
                // nothing more until a reload returns a full page.
                if(shouldFetchMore == false) {
                    return false;
                }

                fetchHistory();

                return true;
            }
        });

        return rootView;
    }

    private void onHistoryLoaded(JSONArray history)
    {
        swipeLayout.setRefreshing(false);

        // Matches the page size "20" sent in fetchHistory. A shorter page means the end of the
        // history has been reached; a full one, as after a reload, allows the next page again.
        shouldFetchMore = history.length() >= 20;

        HistoryEventUtils.parseHistoryEvents(mLead, history, lastEventDT);
        adapter.notifyDataSetChanged();
    }

    private void onHistoryError(VolleyError error)
    {
        swipeLayout.setRefreshing(false);
        // Stops further paging after a failure, and the redraw hides the loading row; a
        // pull-to-refresh runs fetchHistory again.
        shouldFetchMore = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.menu_filter:
                showFilters();
                break;
        }

        // Both handled cases still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    public class ActivityRowAdapter extends ArrayAdapter<HistoryEvent>
    {
        /**
         * The extra last row is a loading indicator: any position at or past data.size() gets this
         * type.
         */
        public static final int VIEW_TYPE_LOADING = 0;
        public static final int VIEW_TYPE_HISTORY = 1;

        Context context;
        int layoutResourceId;

        List<HistoryEvent> data;

        public ActivityRowAdapter(Context context, int layoutResourceId, List<HistoryEvent> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        public int getItemViewType(int position)
        {
            if(position >= data.size()) {
                return VIEW_TYPE_LOADING;
            }

            return VIEW_TYPE_HISTORY;
        }

        public boolean isEnabled(int position) {
            return (getItemViewType(position) != VIEW_TYPE_LOADING);
        }

        public int getViewTypeCount ()
        {
            return 2;
        }

        public int getCount ()
        {
            // One more than the number of events, for the loading row; with no events the list
            // still holds that single row.
            return data.size() + 1;
        }

        @Override
        public HistoryEvent getItem(int position)
        {
            if(getItemViewType(position) == VIEW_TYPE_LOADING) {
                // The loading row has no event behind it, so it is marked by null here and by id
                // -1 below.
                return null;
            }
            return data.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            if(getItemViewType(position) == VIEW_TYPE_LOADING) {
                return -1;
            }

            return position;
        }

        private void onRowClicked(HistoryEvent event, View row) {
            handleHistoryDetail(event);
        }

        private void handleHistoryDetail(HistoryEvent event) {
            // The type is lowercased before matching, so "SMS" and "sms" both open the message
            // detail; any other type falls through and does nothing.
            String eventName = event.getType().toLowerCase();

            switch (eventName) {
                case "message":
                case "sms":
                case "reply":
                    MessageEvent me = (MessageEvent) event;
                    MessageEvent.Message message = me.getFirstMessage();
                    Message msg = new Message();
                    msg.messageID = message.id;

                    // Only the first message's id is passed on, through the shared CincMessages
                    // instance rather than intent extras, and it is set before the activity
                    // starts.
                    CincMessages.getInstance().currentMessage = msg;

                    Intent intent = new Intent(getActivity(), InboxDetailActivity.class);
                    startActivity(intent);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            // Because getViewTypeCount returns 2, ListView only recycles a view into the same
            // type, so here convertView is a loading row, and in the history branch it carries a
            // RowHolder tag.
            if(getItemViewType(position) == VIEW_TYPE_LOADING) {
                View row = convertView;
                if(row == null) {
                    row = inflater.inflate(R.layout.item_loading, parent, false);
                }

                // Hidden once paging has stopped, so no spinner stays at the end of the list.
                if(shouldFetchMore == false) {
                    row.setVisibility(View.GONE);
                } else {
                    row.setVisibility(View.VISIBLE);
                }

                return row;
            }

            View row = convertView;
            RowHolder holder = null;

            if(row == null)
            {
                row = inflater.inflate(layoutResourceId, parent, false);

                holder = new RowHolder();
                holder.titleView = (TextView) row.findViewById(R.id.activityTitle);
                holder.dateView = (TextView) row.findViewById(R.id.activityDate);
                holder.iconView = (CircularTextView) row.findViewById(R.id.activityIcon);
                holder.arrowView = (IconTextView) row.findViewById(R.id.arrowIconView);

                row.setTag(holder);
            }
            else
            {
                holder = (RowHolder)row.getTag();
            }

            HistoryEvent e = data.get(position);

            if(holder != null) {
                holder.titleView.setText(e.getSummary());
                holder.dateView.setText(FormatUtils.formatDate(e.getDate(), true, true));
                holder.iconView.setCircleColor(e.getIconColor());
                // The icon name is wrapped in braces, so an icon "x" is set as the text "{x}".
                holder.iconView.setText("{" + e.getIcon() + "}");
            }

            // Exact-case match against "Message", "SMS" or "Reply"; only those rows get a click
            // listener and a visible arrow.
            if(filterDetailsType.indexOf(e.getType()) > -1) {
                row.setClickable(true);
                row.setOnClickListener(v -> { onRowClicked(e, v);});
                holder.arrowView.setVisibility(View.VISIBLE);
            } else {
                row.setClickable(false);
                holder.arrowView.setVisibility(View.INVISIBLE);
            }

            return row;
        }

        class RowHolder
        {
            TextView titleView;
            TextView dateView;
            CircularTextView iconView;
            IconTextView arrowView;
        }
    }

    private void fetchHistory()
    {
        // The last event's date is the cursor: after 20 events are loaded, the 20th event's date
        // asks for the next page, and an empty list sends "" for the first page.
        if (mLead.historyEvents.size() > 0) {
            lastEventDT = mLead.historyEvents.get(mLead.historyEvents.size() - 1).getDate();
        } else {
            lastEventDT = "";
        }

        savedFilterStatesGson = states.getString(SAVED_FILTER_STATES_KEY, "");
        currentFilters = filters.getString(SAVED_CURRENT_FILTERS_KEY, "");
        // If either stored value is missing, both fall back to every category: the token string
        // equals what onFilterConfirmed builds with all 11 boxes checked, and every state becomes
        // true.
        if(currentFilters.equals("") || savedFilterStatesGson.equals("")) {
            currentFilters = "notes,communications,viewsfavorites,agentactions,emailactivity,favoritedproperties,propertyalerts,savedsearches,emails,texts,other";
            filterStates = new boolean[]{true, true, true, true, true, true, true, true, true, true, true};
        }
        else {
            // Reloading from preferences also discards dialog toggles that were cancelled, since
            // onFilterToggled writes into this array directly.
            filterStates = gson.fromJson(savedFilterStatesGson, boolean[].class);
        }

        swipeLayout.setRefreshing(true);
        LocationService.getInstance().fetchLeadHistory(mLead, lastEventDT, "20", currentFilters, getActivity(),
                (result) -> onHistoryLoaded(result),
                (error) -> onHistoryError(error));

    }

    private void refetchHistory()
    {
        // Clearing the list first makes fetchHistory send an empty cursor, so the reload starts
        // over from the first page.
        mLead.historyEvents.clear();
        adapter.notifyDataSetChanged();

        fetchHistory();
    }

    private void showFilters()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The dialog shows filterStates as its initial checks, and each toggle writes straight
        // into that array.
        builder.setMultiChoiceItems(filterOptions, filterStates, (dialog, which, isChecked) -> onFilterToggled(dialog, which, isChecked));

        builder.setTitle("Activity Display Options");

        builder.setPositiveButton("OK", (dialog, which) -> onFilterConfirmed(dialog, which));
        // Cancel closes the dialog without saving; toggled values stay in filterStates until the
        // next fetchHistory reloads them.
        builder.setNeutralButton("Cancel", (__, ___) -> { });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void onFilterToggled(DialogInterface dialog, int which, boolean isChecked) {
        filterStates[which] = isChecked;
    }

    private void onFilterConfirmed(DialogInterface dialog, int which) {
        // Builds the server token list from the checked boxes in index order. For example, with
        // only boxes 0 and 8 checked the result is "notes,emails,"; every token except "other"
        // carries a trailing comma.
        currentFilters = "";
        for(int i = 0; i < filterStates.length; i++) {
            if(filterStates[i]) {
                if(i == 0) {
                    currentFilters += "notes,";
                } else if(i == 1) {
                    currentFilters += "communications,";
                } else if(i == 2) {
                    currentFilters += "viewsfavorites,";
                } else if(i == 3) {
                    currentFilters += "agentactions,";
                } else if(i == 4) {
                    currentFilters += "emailactivity,";
                } else if(i == 5) {
                    currentFilters += "favoritedproperties,";
                } else if(i == 6) {
                    currentFilters += "propertyalerts,";
                } else if(i == 7) {
                    currentFilters += "savedsearches,";
                } else if(i == 8) {
                    currentFilters += "emails,";
                } else if(i == 9) {
                    currentFilters += "texts,";
                } else if(i == 10) {
                    currentFilters += "other";
                }
            }
        }

        // Both values are saved, so fetchHistory finds neither empty and restores these choices.
        // The exception is when no box is checked: that saves an empty token string, and
        // fetchHistory then falls back to all categories.
        editor = filters.edit();
        editor.putString(SAVED_CURRENT_FILTERS_KEY, currentFilters);
        editor.apply();

        savedFilterStatesGson = gson.toJson(filterStates);

        editor = states.edit();
        editor.putString(SAVED_FILTER_STATES_KEY, savedFilterStatesGson);
        editor.apply();

        // Reloads from the start with the new categories, which fetchHistory reads back from
        // preferences.
        refetchHistory();
    }
}
