/*
 * Shows every detail section of one property as a fully expanded, two-level list: group headers
 * with tag/value rows under each. The property is looked up in the default Realm by the pdid
 * passed in the launching intent, and a blank PropertyModel is used if the lookup finds nothing or
 * throws. The inner adapter reads the property's concordance groups and their items straight from
 * the model. The Realm instance stays open until onDestroy, because the property shown comes from
 * it.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.properties.ConcordanceGroup;
import com.syvalix.cincagent.model.properties.ConcordanceItem;
import com.syvalix.cincagent.model.properties.PropertyModel;

import io.realm.Realm;

import java.util.List;

public class PropDetailInfoActivity extends AppCompatActivity {

	PropertyModel currProp;

	private Realm realm;

	private void handleSavedInstanceState(Bundle savedInstanceState) {

		String currPropPDID;

		// Both branches read the id from the launching intent; the restore branch uses
		// getStringExtra without the empty-string default used on first launch.
		if (savedInstanceState != null) {
			currPropPDID = getIntent().getStringExtra(PropertyDetailActivity.PDID_ARG);

		} else {
			currPropPDID = getIntent().getExtras().getString(PropertyDetailActivity.PDID_ARG, "");
		}

		try {
			// Create a Realm instance for this thread
			realm = Realm.getDefaultInstance();

			// The first match on the pdid field becomes the current property; its lists are read
			// later by the adapter while this realm is still open.
			currProp = realm.where(PropertyModel.class).equalTo("pdid", currPropPDID).findFirst();

			if (currProp == null) {
				currProp =  new PropertyModel();
			}

		} catch (Exception e) {
			currProp =  new PropertyModel();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_prop_detail_info);
		// Must run before the action bar title and adapter are set, because both read currProp.
		handleSavedInstanceState(savedInstanceState);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(currProp.getStreetAddress());

		ExpandableListView propertiesListView = (ExpandableListView) findViewById(R.id.propDetailInfoExpandableListView);
		propertiesListView.setAdapter(new ConcordanceAdapter(this, currProp.getConcordanceGroups()));
		// A null indicator hides the expand arrow, and the loop below opens every group, so the
		// list reads as a flat sectioned page.
		propertiesListView.setGroupIndicator(null);
		propertiesListView.setDividerHeight(0);

		// Expand all
		for (int i = 0; i < currProp.getConcordanceGroups().size(); i++) {
			propertiesListView.expandGroup(i);
		}
	}

	@Override
	protected void onDestroy() {
		// Closing here ends access to currProp's Realm-backed data; the null check covers a failed
		// getDefaultInstance.
		if (realm != null) {
			realm.close();
			realm = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Respond to the action bar's Up/Home button
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}

		// Returns true for every item, including ones it does not handle.
		return true;
	}

	class ConcordanceAdapter extends BaseExpandableListAdapter {

		private final List<ConcordanceGroup> groups;
		public LayoutInflater inflater;

		public ConcordanceAdapter(Activity activity, List<ConcordanceGroup> groups) {
			this.groups = groups;
			inflater = activity.getLayoutInflater();
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {

			try {
				// Any failure, such as an index past the end of a group, is caught and replaced by
				// an empty ConcordanceItem, so getChildView still has an object to bind.
				return groups.get(groupPosition).getItems().get(childPosition);
			} catch (Exception e) {
				e.printStackTrace();
				return new ConcordanceItem();
			}
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Encodes both positions into one id, for example group 2, child 5 gives 205;
			// hasStableIds returns false, so the list does not rely on these ids staying fixed.
			return groupPosition * 100 + childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
								 boolean isLastChild, View convertView, ViewGroup parent) {

			final ConcordanceViewHolder holder;

			if (convertView == null) {

				convertView = LinearLayout.inflate(PropDetailInfoActivity.this,R.layout.item_concordance, null);

				holder = new ConcordanceViewHolder();

				holder.titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
				holder.descriptionTextView = (TextView) convertView.findViewById(R.id.descriptionTextView);

				// The holder is stored on the recycled row so later calls skip the findViewById
				// lookups.
				convertView.setTag(holder);
			}
			else {

				holder = (ConcordanceViewHolder) convertView.getTag();
			}

			final ConcordanceItem child = (ConcordanceItem) getChild(groupPosition, childPosition);

			holder.titleTextView.setText(child.getTag());
			holder.descriptionTextView.setText(child.getValue());

			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return groups.get(groupPosition).getItems().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groups.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_header_with_icon, null);
			}

			final ConcordanceGroup group = (ConcordanceGroup) getGroup(groupPosition);

			TextView propertyNameTextView = (TextView)convertView.findViewById(R.id.listHeader);
			propertyNameTextView.setText(group.getName());

			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		@Override
		public void onGroupCollapsed(int groupPosition) {
			super.onGroupCollapsed(groupPosition);
		}

		@Override
		public void onGroupExpanded(int groupPosition) {
			super.onGroupExpanded(groupPosition);
		}

		private final class ConcordanceViewHolder {
			TextView titleTextView;
			TextView descriptionTextView;
		}
	}
}
