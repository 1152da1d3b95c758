/*
 * Lists properties in a RecyclerView with pull-to-refresh, multi-select checkboxes and an
 * empty-state view, for a lead or a general list. The host pushes data in through update or
 * addProperties, which change the shared properties list and history table that the adapter was
 * built on, then notify it. User actions go out through the public listener: refresh from the
 * swipe gesture, propertySelected from a gallery tap, and propertyChecked with whether any item is
 * still checked. Display options come from fragment arguments set by newInstance and are read in
 * onCreate before the adapter is built in onCreateView.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.EmptyStateView;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.model.properties.PropertyHistory;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.fullstory.instrumentation.InstrumentInjector;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Properties view for lead or generic properties list
 */
public class PropertiesFragment extends Fragment implements GalleryPagerAdapter.GalleryItemListener, PropertyListAdapter.PropertyCheckListener {
	public interface PropertyListener {
		void refresh();

		void propertySelected(PropertyModel property);

		void propertyChecked(boolean isAnyPropertySelected);
	}

	public class PropertyOptions {
		public boolean showToolBar = true;
		public boolean showViews = false;
		public boolean showStatus = false;
	}

	PropertyListAdapter adapter;
	SwipeRefreshLayout swipeRefreshLayout;
	RecyclerView propListView;
	EmptyStateView emptyStateLayout;
	View mView;
	private boolean isSelectingProps = false;
	private PropertyOptions propertyOptions = new PropertyOptions();
	private int selectedPropertyCount = 0;
	public Lead mLead;
	public boolean showStatus = false;

	/**
	 * Placeholder that only logs until the host assigns its own listener; callbacks made before
	 * that are dropped.
	 */
	public PropertyListener listener = new PropertyListener() {

		@Override
		public void refresh() {
			InstrumentInjector.log_e("Properties", "Listener not set");
		}

		@Override
		public void propertySelected(PropertyModel property) {
			InstrumentInjector.log_e("Properties", "Listener not set");
		}

		@Override
		public void propertyChecked(boolean isAnyPropertySelected) {
			InstrumentInjector.log_e("Properties", "Listener not set");
		}
	};
	/**
	 * Shared by reference with the adapter, so it is changed in place (cleared and refilled) and
	 * never reassigned.
	 */
	public final ArrayList<PropertyModel> properties = new ArrayList<>();

	public Hashtable<String, PropertyHistory> historyLookup = new Hashtable<String, PropertyHistory>();

	private boolean loading = false;

	private void refresh() {
		listener.refresh();
	}

	private void showRefreshing() {
		this.swipeRefreshLayout.setRefreshing(true);
	}

	public PropertiesFragment() {
	}

	/**
	 * The three flags travel as arguments, so they are kept when the system recreates the
	 * fragment.
	 */
	static public PropertiesFragment newInstance(boolean showToolBar, boolean showViews, boolean showStatus) {
		PropertiesFragment toRet = new PropertiesFragment();
		Bundle args = new Bundle();
		args.putBoolean("showToolBar", showToolBar);
		args.putBoolean("showViews", showViews);
		args.putBoolean("showStatus", showStatus);
		toRet.setArguments(args);
		return toRet;
	}

	public <T extends PropertyModel> void addProperties(List<T> newProperties) {
		properties.addAll(newProperties);
		// Before onCreateView the adapter is null; the added items are still kept and shown once
		// the adapter is built over this same list.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void cancelSelections() {
		for (final PropertyModel property: properties) {
			property.setSelected(false);
		}
		isSelectingProps = false;
		selectedPropertyCount = 0;
		// Uses the adapter with no null check, so this needs the view to have been created.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void galleryItemSelected(final PropertyModel property, final int currentIndex) {
		listener.propertySelected(property);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		Bundle args = getArguments();
		// Only keys that are present override the PropertyOptions defaults (toolbar shown, views
		// and status hidden).
		if (args != null) {

			if (args.containsKey("showToolBar")) {
				propertyOptions.showToolBar = args.getBoolean("showToolBar");
			}

			if (args.containsKey("showViews")) {
				propertyOptions.showViews = args.getBoolean("showViews");
			}

			if (args.containsKey("showStatus")) {
				propertyOptions.showStatus = args.getBoolean("showStatus");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_properties_list, container, false);
		swipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
		// Applies any loading state set before the view existed, since setLoading only stores the
		// flag while swipeRefreshLayout is null.
		setLoading(loading);
		swipeRefreshLayout.setOnRefreshListener(() -> refresh());

		emptyStateLayout = (EmptyStateView) mView.findViewById(R.id.emptyStateLayout);

		propListView = (RecyclerView) mView.findViewById(R.id.properties_list);
		adapter = new PropertyListAdapter(properties, historyLookup, propertyOptions, this, this);
		propListView.setAdapter(adapter);
		propListView.setLayoutManager(new LinearLayoutManager(getActivity()));

		// The empty state shows only when there is nothing to list and no load is in progress.
		if (properties.size() == 0 && !loading) {
			emptyStateLayout.setVisibility(View.VISIBLE);
		} else {
			emptyStateLayout.setVisibility(View.GONE);
		}

		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void propertyChecked(PropertyModel property) {
		// Keeps a running count rather than rescanning the list; for example two checks then one
		// uncheck leave 1 (still selecting), and a second uncheck gives 0 and reports false. The
		// count is clamped so it cannot go negative.
		if (property.getSelected()) {
			selectedPropertyCount++;
		} else {
			selectedPropertyCount--;
			if (selectedPropertyCount < 0) {
				selectedPropertyCount = 0;
			}
		}
		isSelectingProps = selectedPropertyCount != 0;
		listener.propertyChecked(isSelectingProps);
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
		if (swipeRefreshLayout != null) {
			if (loading) {
				// Turning the spinner on is posted to the view's message queue instead of being
				// called directly; turning it off is immediate.
				swipeRefreshLayout.post(this::showRefreshing);
			} else {
				swipeRefreshLayout.setRefreshing(false);
			}
		}
	}

	public <T extends PropertyModel> void update(List<T> newProperties) {
		properties.clear();
		properties.addAll(newProperties);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			// The adapter's history table is pointed back at historyLookup on every update.
			adapter.viewHistories = historyLookup;
		}
		if (emptyStateLayout != null) {

			if (properties.size() == 0 && !loading) {
				emptyStateLayout.setVisibility(View.VISIBLE);

				// The message depends on whether the lead has any recorded views: a positive
				// viewCount with an empty list means the viewed listings are gone.
				if (mLead != null && mLead.viewCount > 0 ) {
					emptyStateLayout.setMessage("This lead has viewed properties that are no longer available");
				}else {
					emptyStateLayout.setMessage("This lead has not viewed any properties");
				}

			} else {
				emptyStateLayout.setVisibility(View.GONE);
			}
		}
	}
}
