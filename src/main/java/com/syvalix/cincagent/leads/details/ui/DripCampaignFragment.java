/*
 * Shows a lead's drip-campaign subscriptions in a list, lets the user switch each one on or off,
 * and opens AddDripCampaignActivity from the floating button. The list adapter wraps
 * mLead.campaignSubscriptions itself, so every load clears and refills that shared list in place
 * and then notifies the adapter. Each fetch or update goes through LocationService with a progress
 * dialog that either callback dismisses. A switch change sends an update, and success triggers a
 * full reload. The loaded flag, kept across recreation, skips the first fetch once a load has
 * succeeded.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.AddDripCampaignActivity;
import com.syvalix.cincagent.model.dripcampaigns.CampaignSubscription;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DripCampaignFragment extends LeadDetailFragmentBase {
	FloatingActionButton fab;
	ListView dripListView;
	DripDataAdapter adapter;
	EmptyStateView emptyStateView;
	/**
	 * A new AtomicInteger starts at 0, so this code is 1 for every instance; onActivityResult
	 * matches on it to recognise the add-campaign activity's reply.
	 */
	private final int REQUEST_CODE = new AtomicInteger().incrementAndGet();

	/**
	 * Set true only after a fetch succeeds; a failed fetch leaves it false, so a recreated
	 * fragment tries again.
	 */
	boolean loaded = false;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// tell fragment manager that this fragment has an options menu
		setHasOptionsMenu(true);
		getActivity().setTitle("Drip Campaign: " + mLead.fullName());


		if (savedInstanceState!= null) {

			loaded = savedInstanceState.getBoolean("driploaded");
		}

		// Only the first creation, or a recreation whose earlier load never succeeded, fetches;
		// its callbacks fill the adapter and empty-state view built in onCreateView.
		if (!loaded) {
			InstrumentInjector.log_v("Loading", "sub");
			loadDripSubscriptions();
		}
	}


	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {

		// Get root view
		View rootView = inflater.inflate(R.layout.fragment_drip_campaign, 
				container, false);

		// The adapter is given the lead's own list, which is why onSubscriptionsLoaded refills
		// that list in place instead of assigning a new one.
		adapter = new DripDataAdapter(mContext, R.layout.item_campaign_subscription, mLead.campaignSubscriptions);

		// bind list view

		dripListView = (ListView) rootView.findViewById(R.id.dripsListView);
		dripListView.setAdapter(adapter);

		// Bind FAB
		fab = (FloatingActionButton) rootView.findViewById(R.id.reminderFab);
		fab.setOnClickListener(this::onAddDripClicked);

		emptyStateView = (EmptyStateView) rootView.findViewById(R.id.emptyStateView);
		emptyStateView.setImage(R.drawable.ic_alert_add);
		emptyStateView.setMessage("No Drip Campaigns");
		// Hidden until a load finishes, so the empty message does not show before data arrives.
		emptyStateView.setVisibility(View.GONE);


		return rootView;
	}


	@Override
	public void onResume () {
		super.onResume();


	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE) {
			// Only result code 1 reloads; any other code leaves the current list as it is.
			if (resultCode == 1) {
				loadDripSubscriptions();
			}
		}
	}


	private void onSubscriptionsLoaded(CampaignSubscription[] subscriptions) {
		// Clearing and refilling, instead of assigning a new list, keeps the adapter pointing at
		// the same data.
		mLead.campaignSubscriptions.clear();
		mLead.campaignSubscriptions.addAll(Arrays.asList(subscriptions));
		adapter.notifyDataSetChanged();
		dismissProgressDialog();
		// An empty result shows the empty-state view; otherwise it becomes INVISIBLE, which still
		// keeps its layout space, unlike the GONE used at creation.
		if (mLead.campaignSubscriptions.size() == 0) {

			emptyStateView.setVisibility(View.VISIBLE);


		} else {

			emptyStateView.setVisibility(View.INVISIBLE);
		}
		loaded  = true;

	}

	private void onSubscriptionsError(String message, String errorResponse) {
		dismissProgressDialog();
		FormatUtils.showShortToast(message, getActivity());

	}
	
	
	private void onAddDripClicked(View view) {



		showAddDrip();
		
	}


	/**
	 * Success closes the dialog and reloads the subscriptions, so rebound rows show the
	 * server's current status.
	 */
	private void onUpdateSucceeded (Void result) {
		dismissProgressDialog();
		loadDripSubscriptions();
	}

	private void onUpdateFailed(String message, String errorResponse) {
		dismissProgressDialog();
		FormatUtils.showShortToast(message, getActivity());
		// Rebinding every row resets each switch from its unchanged Status, so a toggle the server
		// rejected flips back.
		adapter.notifyDataSetChanged();
	}


	private void loadDripSubscriptions() {

		showProgressDialog("", "Loading campaigns...");
		
		LocationService.getInstance().fetchCampaignSubscriptions(mLead, mContext,
				this::onSubscriptionsLoaded,
				this::onSubscriptionsError);

	}

	
	private void showAddDrip() {

		Intent launchAddDrip = new Intent(mContext, AddDripCampaignActivity.class);

		launchAddDrip.putExtra("lead", mLead);
		// The reply comes back through onActivityResult under REQUEST_CODE.
		startActivityForResult(launchAddDrip, REQUEST_CODE);


	}


	/**
	 * Sends the new on/off state for one subscription; success reloads everything, and failure
	 * redraws the rows.
	 */
	private void updateDripSubscription(CampaignSubscription sub, boolean active) {
		showProgressDialog("", "Updating campaign...");
		
		LocationService.getInstance().updateCampaignSubscription(sub, active, mContext,
				this::onUpdateSucceeded,
				this::onUpdateFailed);
	}


	@Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Remember whether the subscriptions were already loaded
        savedInstanceState.putSerializable("driploaded", loaded);
    }	

	/**
	 * Binds each subscription to a row with its category and name, its start date and a switch;
	 * data is the same list that is passed to the superclass.
	 */
	public class DripDataAdapter extends ArrayAdapter<CampaignSubscription>{

		Context context;
		int layoutResourceId;
		List<CampaignSubscription> data = null;


		public DripDataAdapter (Context c,  int layoutId, List<CampaignSubscription> subs) {
			super(c, layoutId, subs);

			layoutResourceId = layoutId;
			context = c;
			data = subs;

		}


		private void toggleSubscription (CampaignSubscription subscription, CompoundButton buttonView,
                                         boolean isChecked) {

			updateDripSubscription (subscription, isChecked);


		}


		/**
		 * Counts the shared data list directly, so in-place changes to mLead.campaignSubscriptions
		 * show after notifyDataSetChanged.
		 */
		public int getCount() {
			return data.size();
		}

		@Override
		public View getView(int position, View row, ViewGroup parent) {
			View listItem = row;
			ViewHolder holder = null;
			if(listItem == null)
			{
				// The context is cast to Activity to get its inflater, so the adapter has to be
				// built with an Activity context.
				LayoutInflater inflater = ((Activity)context).getLayoutInflater();
				listItem = inflater.inflate(layoutResourceId, parent, false);

				holder = new ViewHolder();

				holder.nameTextView = (TextView)listItem.findViewById(R.id.nameTextView);
				holder.startDateTextView = (TextView)listItem.findViewById(R.id.startDateTextView);
				holder.campaignSwitch = (Switch) listItem.findViewById(R.id.campaignSwitch);

				// Storing the holder on the row lets a recycled row skip the findViewById lookups.
				listItem.setTag(holder);
			} else {
				holder = (ViewHolder)listItem.getTag();
			}



			CampaignSubscription sub = data.get(position);



			holder.nameTextView.setText(sub.Campaign.Category + " - " + sub.Campaign.DisplayName);

			holder.startDateTextView.setText("Started: " + FormatUtils.formatDate(sub.StartDT, true, true));


			// Completed subscriptions cannot be toggled, so the switch is hidden; visibility is
			// set in both branches because rows are reused.
			if (sub.Status.equalsIgnoreCase("completed")) {

				holder.campaignSwitch.setVisibility(View.GONE);
			} else {

				holder.campaignSwitch.setVisibility(View.VISIBLE);
			}




			// Removing the listener first stops the setChecked below from firing the old listener,
			// which would send an update for whichever subscription this recycled row showed
			// before.
			holder.campaignSwitch.setOnCheckedChangeListener(null);

			// Only a Status of active, in any letter case, turns the switch on; every other status
			// shows it off.
			if (!sub.Status.equalsIgnoreCase("active")) {
				holder.campaignSwitch.setChecked(false);
			} else {
                holder.campaignSwitch.setChecked(true);
            }

			// The listener captures this row's subscription, so each user toggle updates the item
			// actually shown.
			holder.campaignSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                toggleSubscription (sub, buttonView, isChecked);

            });
       



			return listItem;
		}

		class ViewHolder {

			TextView nameTextView;
			TextView startDateTextView;
			Switch campaignSwitch;;

		}

	}


}
