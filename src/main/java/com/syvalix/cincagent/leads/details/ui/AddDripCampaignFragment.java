/*
 * Lets the user pick one active drip campaign and subscribe the current lead to it. onCreate
 * either reuses a saved campaign list or fetches categories through LocationService, and the
 * result is flattened into the list the row adapter displays. Tapping a row records the selection
 * and moves the checkmark. The save menu item then requests the subscription, and a successful
 * response closes the activity with result 1. Each request opens a progress dialog that its
 * callbacks and onPause close.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.dripcampaigns.Campaign;
import com.syvalix.cincagent.model.dripcampaigns.CampaignCategory;
import com.syvalix.cincagent.model.dripcampaigns.CampaignSubscription;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.joanzapata.iconify.widget.IconTextView;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import ui.widget.icons.font.AppIcons;

import dagger.android.support.AndroidSupportInjection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddDripCampaignFragment extends LeadDetailFragmentBase
{
    /**
     * Shared by reference with campaignAdapter. onCampaignsLoaded refills this same list in place
     * so the adapter sees the change, while the saved-state path in onCreate replaces it before
     * onCreateView hands it to the adapter.
     */
    List<Campaign> campaignList = new ArrayList<>();
    CampaignDataAdapter campaignAdapter;
    /**
     * Only one campaign is selected at a time; the adapter draws the checkmark by comparing each
     * row against this field.
     */
    Campaign selectedCampaign = null;

    ListView campaignListView;

    @Inject
    AnalyticsTracker analytics;

    @Inject
    AnalyticsReporter firebaseTracker;

    private void onCampaignSubscribed(CampaignSubscription subscription)
    {
        dismissProgressDialog();

        // An empty CLMDID in the response is treated as the campaign being unavailable for this
        // lead, and the screen stays open for another pick.
        if(subscription.CLMDID.isEmpty())
        {
            FormatUtils.showShortToast("Sorry, the selected campaign is not available for this lead. Please select a different campaign.", mContext);
        }
        else
        {
            Activity activity = getActivity();
            // The fragment may already be detached when the callback arrives, in which case
            // nothing is finished; result code 1 is set only on a successful subscription.
            if(activity != null)
            {
                activity.setResult(1);
                activity.finish();
            }
        }
    }

    private void onAddCampaignError(String message, String detail)
    {
        dismissProgressDialog();
        FormatUtils.showShortToast(message, mContext);
    }

    private void onCampaignsLoaded(CampaignCategory[] categories)
    {
        campaignList.clear();

        // Flattens all categories into one list and keeps only campaigns whose Status equals
        // "Active" ignoring case; for example, a category with one Active and one Paused campaign
        // adds just the first.
        for(CampaignCategory category : categories)
        {
            for(Campaign campaign : category.Campaigns)
            {
                if(campaign.Status.equalsIgnoreCase("Active")) {
                    campaignList.add(campaign);
                }
            }
        }

        campaignAdapter.notifyDataSetChanged();

        dismissProgressDialog();
    }

    private void onLoadCampaignsError(String message, String detail)
    {
        dismissProgressDialog();
        FormatUtils.showShortToast(message, mContext);
    }

    private void onCampaignSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // get currently selected campaign and set it
        selectedCampaign = campaignList.get(position);
        campaignAdapter.notifyDataSetChanged();
    }

    private void addCampaign()
    {
        // add campaign to lead then close activity
        if(selectedCampaign == null)
        {
            // Saving with nothing selected returns silently, with no request and no message.
            return;
        }

        showProgressDialog("", "Adding campaign...");

        // Success goes to onCampaignSubscribed and failure to onAddCampaignError; both close the
        // progress dialog opened just above.
        LocationService.getInstance().subscribeDripCampaign(mLead, selectedCampaign, mContext, this::onCampaignSubscribed, this::onAddCampaignError);
    }

    private void loadCampaigns()
    {
        showProgressDialog("", "Loading campaigns...");

        LocationService.getInstance().fetchCampaigns(getActivity(), this::onCampaignsLoaded, this::onLoadCampaignsError);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so analytics and firebaseTracker are set before
        // any later lifecycle method uses them.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Assumes mLead is available when onCreate runs; the lead's full name becomes the title.
        getActivity().setTitle("Drip Campaign: " + mLead.fullName());

        // On recreation the saved list is reused instead of fetching again; a missing state entry
        // leaves the list empty and starts no load.
        if(savedInstanceState != null)
        {
            // restore campaign list data
            CampaignListState state = (CampaignListState) savedInstanceState.getSerializable("campaignlist");

            if(state != null)
            {
                campaignList = state.campaigns;
            }
        }
        else
        {
            loadCampaigns();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.save_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_add_drip_campaign, container, false);

        campaignListView = mRootView.findViewById(R.id.campaignListView);
        // The adapter casts its context to Activity to get a layout inflater, so it must be given
        // the activity, as here.
        campaignAdapter = new CampaignDataAdapter(getActivity(), R.layout.item_checkmark, campaignList);
        campaignListView.setAdapter(campaignAdapter);
        campaignListView.setOnItemClickListener((parent, view, position, id) -> onCampaignSelected(parent, view, position, id));

        return mRootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled by returning true, but only the save item starts
        // a subscription.
        if (item.getItemId() == R.id.menu_save) {
            analytics.logEventWithParam("ui_action", "button_press", "save_reminder");
            addCampaign();
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Any progress dialog still open for a pending request is closed on pause; the request's
        // callback dismisses it again later.
        dismissProgressDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the campaign list is saved and the selection is not, so after recreation
        // selectedCampaign starts as null and no row is checked.
        outState.putSerializable("campaignlist", new CampaignListState(campaignList));
    }

    public class CampaignDataAdapter extends ArrayAdapter<Campaign>
    {
        int layoutResourceId;
        Context context;
        List<Campaign> data;

        public CampaignDataAdapter(Context context, int layoutResourceId, List<Campaign> data)
        {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View row = convertView;
            CampaignRowHolder holder;

            if (row == null)
            {
                // Requires context to be an Activity; each new row is tagged with its holder, so
                // recycled rows skip the view lookups.
                LayoutInflater inflater = ((Activity)context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);

                holder = new CampaignRowHolder();
                holder.titleView = row.findViewById(R.id.titleTextView);
                holder.checkmarkView = row.findViewById(R.id.checkmarkTextView);
                row.setTag(holder);
            }
            else
            {
                holder = (CampaignRowHolder) row.getTag();
            }

            Campaign campaign = data.get(position);
            holder.titleView.setText(campaign.Category + " - " + campaign.DisplayName);
            holder.checkmarkView.setText("{" + AppIcons.cinc_check.key() + "}");

            // Uses Campaign.equals, so which row gets the checkmark depends on that method.
            if(campaign.equals(selectedCampaign)) {
                holder.checkmarkView.setVisibility(View.VISIBLE);
            } else {
                holder.checkmarkView.setVisibility(View.GONE);
            }

            return row;
        }

        class CampaignRowHolder
        {
            TextView titleView;
            IconTextView checkmarkView;
        }
    }

    /**
     * Serializable wrapper that lets the list go into the Bundle under "campaignlist"; writing it
     * requires every Campaign in the list to be serializable too.
     */
    private static class CampaignListState implements Serializable
    {
        public CampaignListState(List<Campaign> campaignList) { campaigns = campaignList; }

        List<Campaign> campaigns;
    }
}
