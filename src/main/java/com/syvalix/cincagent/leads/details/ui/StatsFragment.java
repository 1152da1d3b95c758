/*
 * Shows a lead's engagement statistics as a fixed list of label and value rows. onCreateView turns
 * the lead's counts, rates, peak time and device into StatRow entries and gives them to
 * StatsRowAdapter. That adapter fills each row's two text views through a view holder stored in
 * the row's tag.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syvalix.cincagent.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StatsFragment extends LeadDetailFragmentBase {

	StatsRowAdapter adapter;
	ListView statsList;

	/**
	 * One row: a label and a value already formatted as text.
	 */
	private class StatRow {
		StatRow(String label, String value) {
			this.label = label;
			this.value = value;
		}
		String label;
		String value;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_statistics, null);

		statsList = view.findViewById(R.id.listView);

		List<StatRow> stats = new ArrayList<>();
		stats.add(new StatRow("Calls", "" + mLead.callTotal));
		stats.add(new StatRow("Total Emails", "" + mLead.commTotal));
		// A rate of -1 shows "N/A"; any other value is a fraction shown as a percent with two
		// decimals in the default locale, e.g. 0.4567 becomes "45.67%".
		stats.add(new StatRow("Email Open Rate", mLead.commOpenRate == -1 ? "N/A" : String.format(Locale.getDefault(),"%.2f%%", (mLead.commOpenRate * 100)))); // as percent
		stats.add(new StatRow("Email Click-Through", mLead.commClickRate == -1 ? "N/A" : String.format(Locale.getDefault(), "%.2f%%", (mLead.commClickRate * 100))));
		stats.add(new StatRow("Total Alerts", "" + mLead.alertTotal));
		stats.add(new StatRow("Alert Open Rate", mLead.alertOpenRate == -1 ? "N/A" : String.format(Locale.getDefault(), "%.2f%%", (mLead.alertOpenRate * 100))));
		stats.add(new StatRow("Alert Click-Through", mLead.alertClickRate == -1 ? "N/A" : String.format(Locale.getDefault(), "%.2f%%", (mLead.alertClickRate * 100))));
		// These two values are shown as the lead provides them, with no formatting.
		stats.add(new StatRow("Peak Email Activity", mLead.peakEmailTime));
		stats.add(new StatRow("Common Device", mLead.commonDeviceType));

		adapter = new StatsRowAdapter(mContext, R.layout.item_lead_stat, stats);
		statsList.setAdapter(adapter);

		getActivity().setTitle("Stats: " + mLead.fullName());

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The context must be an Activity, because getView casts it to get a layout inflater.
	 */
	public class StatsRowAdapter extends ArrayAdapter<StatRow> {
		int layoutResourceId;
		Context context;
		List<StatRow> data = null;

		public StatsRowAdapter(Context context, int layoutResourceId, List<StatRow> data ) {
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			this.data = data;
		}

		@Override
		public int getCount() {
			// Counts the same list that was given to the superclass, so rows are drawn from the
			// list the fragment built.
			return data.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			StatsRowAdapter.RowHolder holder;

			// A new row is inflated and gets a holder only when no recycled view is given;
			// recycled rows reuse the holder from their tag and skip the findViewById lookups.
			if (row == null) {
				LayoutInflater inflater = ((Activity) context).getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);

				holder = new RowHolder();
				holder.headerText = row.findViewById(R.id.headerTextView);
				holder.valueText = row.findViewById(R.id.valueTextView);
				row.setTag(holder);
			} else {
				holder = (StatsRowAdapter.RowHolder) row.getTag();
			}

			StatsFragment.StatRow rowData = data.get(position);
			holder.headerText.setText(rowData.label);
			holder.valueText.setText(rowData.value);
			return row;
		}

		class RowHolder {
			TextView headerText;
			TextView valueText;
		}
	}

}
