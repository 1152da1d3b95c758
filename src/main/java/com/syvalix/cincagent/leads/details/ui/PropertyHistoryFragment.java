/*
 * Shows a lead's property history, filtered by interaction type and sorted by count or recency,
 * inside a child PropertiesFragment that this fragment creates and feeds. A change on either
 * spinner rewrites the filter flags or sort key and calls getPropertyHistory, which sends them to
 * LocationService; onHistoryLoaded then fills the child's property list and its history lookup.
 * sendProperties joins the MLS numbers of the selected properties and opens the compose screen. A
 * successful send result clears the child's selections.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.FragmentTransaction;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.PropertyHistoryActivity;
import com.syvalix.cincagent.leads.details.properties.PropertiesFragment;
import com.syvalix.cincagent.model.properties.PropertyHistory;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.communications.EmailLead;
import com.syvalix.inbox.controllers.ComposeActivity;
import com.syvalix.inbox.controllers.InboxListFragment;
import com.syvalix.nucleus.utils.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class PropertyHistoryFragment extends LeadDetailFragmentBase {

	PropertiesFragment propertiesFragment;

	/**
	 * Order must match the cases in handleTypeChange: position 0 sets propViewed, 1 propLikes, 2
	 * propRecommended, 3 propInquiry, 4 propDislikes.
	 */
	String[] typeArray = {"Views", "Likes", "Recommended", "Inquiries", "Dislike"};
	String[] sortArray = {"Sort: Views", "Sort: Recent"};
	/**
	 * Parallel to sortArray: the selected sort label's position picks the key sent to the server,
	 * e.g. "Sort: Recent" at position 1 gives "recent".
	 */
	String[] sortValues = {"count", "recent"};
	Spinner typeSpinner, sortSpinner;
	ArrayAdapter<String> typeAdapter, sortAdapter;

	/**
	 * Request flags passed to fetchPropertyHistory; handleTypeChange clears all five and sets just
	 * the one for the spinner position.
	 */
	boolean propLikes = true;
	boolean propRecommended = false;
	boolean propViewed = false;
	boolean propInquiry = false;
	boolean propDislikes = false;
	String sortStr = sortValues[0];

	/**
	 * Request code for the compose screen, checked in onActivityResult.
	 */
	private static final int PROP_SEND_RESULT = 777;

	/* *********
		API
	 */
	public void cancelSelections() {
		propertiesFragment.cancelSelections();
	}

	/* ************************
			Implementation
	 */
	void handleTypeChange() {
		// All flags are reset first so exactly one filter is active for the selected position.
		propLikes = false;
		propRecommended = false;
		propViewed = false;
		propInquiry = false;
		propDislikes = false;
		// Default title covers position 1 and any position with no case.
		String title = "Likes";
		switch (typeSpinner.getSelectedItemPosition()) {
			case 0:
				propViewed = true;
				title = "Views";
				break;
			case 1:
				propLikes = true;
				break;
			case 2:
				propRecommended = true;
				title = "Recommendations";
				break;
			case 3:
				propInquiry = true;
				title = "Inquiries";
				break;
			case 4:
				propDislikes = true;
				title = "Dislikes";
				break;
		}
		((PropertyHistoryActivity) getActivity()).setPropTitle(title);
		getPropertyHistory();
	}

	void handleSortChange() {
		sortStr = sortValues[sortSpinner.getSelectedItemPosition()];
		getPropertyHistory();
	}

	/* *****************************
		Network
	 */
	public void getPropertyHistory() {
		// Cleared again in onHistoryLoaded or when the request fails.
		propertiesFragment.setLoading(true);
		LocationService.getInstance().fetchPropertyHistory(mLead,
				propViewed, propInquiry, propLikes, propDislikes, propRecommended, sortStr,
				propertyHistory -> onHistoryLoaded(propertyHistory),
				(reason, debugErrorMessage) -> {
					propertiesFragment.setLoading(false);
					FormatUtils.showShortToast(reason, getActivity());
				});
	}

	/**
	 * Builds a new lookup on every load, so entries from a previous filter don't remain; two
	 * histories with the same pdid keep both properties in the list but only the later one in the
	 * lookup.
	 */
	private void onHistoryLoaded(PropertyHistory[] propertyHistory) {
		propertiesFragment.setLoading(false);
		propertiesFragment.historyLookup = new Hashtable<>();
		List<PropertyModel> properties = new ArrayList<>();
		for (PropertyHistory ph : propertyHistory) {
			properties.add(ph.property);
			propertiesFragment.historyLookup.put(ph.property.getPdid(), ph);
		}
		// The child needs the lead before update renders the rows.
		propertiesFragment.mLead = mLead;
		propertiesFragment.update(properties);
	}

	/*
		LIFECYCLE
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PROP_SEND_RESULT) {
			if (resultCode == Activity.RESULT_OK) {
				cancelSelections();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_properties, container, false);

		typeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, typeArray);
		sortAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, sortArray);

		typeSpinner = view.findViewById(R.id.typeSpinner);
		sortSpinner = view.findViewById(R.id.sortSpinner);
		typeSpinner.setAdapter(typeAdapter);
		sortSpinner.setAdapter(sortAdapter);

		typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				handleTypeChange();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				handleSortChange();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// The child is placed into R.id.fragment_container, so that container must be inside the
		// hosting activity's layout.
		propertiesFragment = PropertiesFragment.newInstance(false, true, true);
		FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fragment_container, propertiesFragment);
		fragmentTransaction.commit();

		// The hosting activity must be a PropertyHistoryActivity, or this cast throws.
		propertiesFragment.listener = (PropertyHistoryActivity) getActivity();

		Bundle bundle = getArguments();
		if (bundle != null) {
			// Only the value "recent" changes the default; the spinner moves to position 1 and the
			// history is reloaded with sortStr "recent".
			if (bundle.containsKey("defaultSort") && bundle.getString("defaultSort", "").equals("recent")) {
				sortSpinner.setSelection(1);
				handleSortChange();
			}
		}

		return view;
	}

	/*
		EVENT HANDLING
	 */
	public void sendProperties() {
		// Null entries count as unselected.
		Collection<PropertyModel> pickedList = Lists.filter(propertiesFragment.properties, prop -> prop != null ? prop.getSelected() : Boolean.FALSE);
		StringBuilder pdidString = new StringBuilder();
		// Selected MLS numbers are joined with commas, e.g. picks A1 and B2 give "A1,B2"; with
		// nothing selected the string stays empty and the compose screen still opens.
		if (pickedList.size() > 0) {
			for (PropertyModel pick : pickedList) {
				if (pdidString.toString().isEmpty()) {
					pdidString.append(pick.getMlsNumber());
				} else {
					pdidString.append(",");
					pdidString.append(pick.getMlsNumber());
				}
			}
		}

		// The lead is the only recipient of the message; the joined MLS numbers are passed as a
		// separate argument.
		Intent intent = ComposeActivity.createIntent(InboxListFragment.InboxMode.Agent,
				new ArrayList<>(Collections.singletonList(new EmailLead(mLead.fullName(), mLead.firstName, mLead.email, mLead.phone, mLead.mdid))),
				"", "", pdidString.toString(), false, getActivity());

		startActivityForResult(intent, PROP_SEND_RESULT);
	}

}
