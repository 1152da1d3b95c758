/*
 * Shows the current lead's saved property searches in a ListView with pull-to-refresh and an
 * empty-state view. Every onResume and every swipe call loadSavedSearches, which asks
 * LocationService for the lead's searches. On success the lead's own savedSearches list is
 * refilled in place; the adapter was built on that same list, so notifyDataSetChanged is enough to
 * redraw it. Tapping a row opens SavedSearchPropertyActivity with that search and a reduced copy
 * of the lead.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.EmptyStateView;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.model.properties.SavedPropertySearch;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.nucleus.utils.Lists;

import java.util.List;

public class SavedSearchFragment extends LeadDetailFragmentBase {

    ListView ssList;
    SavedSearchFragment.SavedSearchRowAdapter adapter;
    EmptyStateView emptyStateView;
    SwipeRefreshLayout swipe_container;

    private void onSearchesLoaded(SavedPropertySearch[] response) {
        // An empty array shows the empty-state view; any result hides it again.
        if (response.length == 0) {
            emptyStateView.setVisibility(View.VISIBLE);
        } else {
            emptyStateView.setVisibility(View.GONE);
        }
        swipe_container.setRefreshing(false);
        // Cleared and refilled rather than replaced, because the adapter's data field points at
        // this same list object.
        mLead.savedSearches.clear();
        mLead.savedSearches.addAll(Lists.listOf(response));
        adapter.notifyDataSetChanged();
    }

    private void onSearchesLoadError(String error, String debugErrorMessage){
        // On failure the previous searches stay in the list; only the spinner stops.
        swipe_container.setRefreshing(false);
        FormatUtils.showShortToast("Failed to load saved searches", mContext);
    }

    private void loadSavedSearches() {
        // The spinner is also shown for loads started by onResume, not just by a swipe.
        swipe_container.setRefreshing(true);
        LocationService.getInstance().fetchSavedPropertySearches(mLead, mContext,
                this::onSearchesLoaded,
                this::onSearchesLoadError);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup collection, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_saved_search, null);
        // Swipe refresh setup
        swipe_container = v.findViewById(R.id.swipe_container);
        swipe_container.setOnRefreshListener(this::loadSavedSearches);
        ssList = v.findViewById(R.id.savedSearchListView);
        // The adapter shares mLead.savedSearches, so mLead must already be set when the view is
        // created.
        adapter = new SavedSearchFragment.SavedSearchRowAdapter(mContext, R.layout.item_saved_search, mLead.savedSearches);
        ssList.setAdapter(adapter);
        emptyStateView = v.findViewById(R.id.emptyStateView);
        // Hidden until the first load result decides whether the list is empty.
        emptyStateView.setVisibility(View.GONE);
        emptyStateView.setImage(R.drawable.empty_state_saved_searches);
        emptyStateView.setMessage("No Saved Searches");
        return v;
    }

    @Override
    public void onResume(){
        super.onResume();
        loadSavedSearches();
    }

    public class SavedSearchRowAdapter extends ArrayAdapter<SavedPropertySearch> {
        int layoutResourceId;
        List<SavedPropertySearch> data;
        Context context;

        public SavedSearchRowAdapter(Context context, int layoutResourceId, List<SavedPropertySearch> object) {
            super(context, layoutResourceId, object);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = object;
        }

        /**
         * Reads the shared list directly, so the count follows changes made in onSearchesLoaded.
         */
        @Override
        public int getCount() {
            return data.size();
        }

        /**
         * Caches each row's text views in the row's tag, so a recycled row skips the findViewById
         * calls.
         */
        class ViewHolder {
            TextView descriptionText;
            TextView frequencyText;
            TextView createdText;
            TextView lastSentText;
            TextView titleText;
        }

        /**
         * The new Lead gets only first name, last name, email, phone and mdid, so the next screen
         * receives just those fields. It opens with showViews false and request code 0.
         */
        private void openSearch(SavedPropertySearch search, View v) {
            Intent search_act = new Intent(getActivity(), SavedSearchPropertyActivity.class);
            search_act.putExtra("savedSearch", search);
            search_act.putExtra("showViews", false);
            Lead lead = new Lead();
            lead.firstName = mLead.firstName;
            lead.lastName = mLead.lastName;
            lead.email = mLead.email;
            lead.phone = mLead.phone;
            lead.mdid = mLead.mdid;
            search_act.putExtra("lead", lead);
            startActivityForResult(search_act, 0);
        }

        @Override
        @NonNull
        public View getView(int position, View row, @NonNull ViewGroup parent) {
            SavedSearchFragment.SavedSearchRowAdapter.ViewHolder holder;
            // A null row is inflated and given a new holder. A recycled row keeps its holder in
            // the tag.
            if (row == null) {
                // The cast needs the adapter's context to be an Activity.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new SavedSearchFragment.SavedSearchRowAdapter.ViewHolder();
                holder.descriptionText = row.findViewById(R.id.searchDescription);
                holder.frequencyText = row.findViewById(R.id.frequencyTextView);
                holder.createdText = row.findViewById(R.id.createdTextView);
                holder.lastSentText = row.findViewById(R.id.lastSentTextView);
                holder.titleText = row.findViewById(R.id.searchTitle);
                row.setTag(holder);
            } else {
                holder = (SavedSearchFragment.SavedSearchRowAdapter.ViewHolder) row.getTag();
            }

            SavedPropertySearch search = data.get(position);
            holder.descriptionText.setText(search.searchDescription);
            // getFrequencyOption must return a non-null string here, or toUpperCase throws.
            holder.frequencyText.setText(search.getFrequencyOption().toUpperCase());

            // A null or empty lastSentDT shows "Last Sent: Never Sent"; any other value is parsed
            // as an ISO date and shown in long form.
            if (search.lastSentDT != null && search.lastSentDT.length() != 0) {
                holder.lastSentText.setText("Last Sent: " + FormatUtils.formatLongDate(FormatUtils.parseIsoDate(search.lastSentDT)));
            } else {
                holder.lastSentText.setText("Last Sent: Never Sent");
            }

            holder.createdText.setText("Created: " + FormatUtils.formatLongDate(FormatUtils.parseIsoDate(search.createDT)));

            // A null or empty title shows the placeholder in grey, and a real title is shown in
            // blue.
            if (search.title == null || search.title.isEmpty()) {
                holder.titleText.setText("Unamed");
                holder.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.cinc_grey));
            } else {
                holder.titleText.setText(search.title);
                holder.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.cinc_crm_blue));
            }

            // The listener is set again on every bind, so a recycled row opens the search now at
            // this position, not the one it showed before.
            row.setOnClickListener(v -> openSearch(search, v));
            return row;
        }
    }
}
