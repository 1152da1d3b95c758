/*
 * Lists the filter groups in a RecyclerView and lets the user pull down to reload them from the
 * server. A pull starts LocationService.fetchPreload. On success the response is parsed into the
 * LeadFilter singleton and the adapter is rebuilt with true; on failure the error is logged. Both
 * paths stop the refresh spinner, and each time the fragment resumes the adapter is rebuilt with
 * false.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.ui.adapter.FilterGroupAdapter;
import com.syvalix.cincagent.leads.model.LeadFilter;
import com.syvalix.cincagent.utilities.LocationService;
import com.fullstory.instrumentation.InstrumentInjector;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class FiltersGroupFragment extends android.app.Fragment
{
    private RecyclerView filterGroupListView;
    private FilterGroupAdapter filterGroupAdapter;
    private SwipeRefreshLayout swipeContainer;

    private void onPreloaded(JSONObject preload)
    {
        LeadFilter.getInstance().parsePreloadJson(preload);
        swipeContainer.setRefreshing(false);

        resetAdapter(true);
    }

    private void onPreloadError(VolleyError error)
    {
        InstrumentInjector.log_e("PreLoad", error.toString());
        swipeContainer.setRefreshing(false);
    }

    private void preloadFilters()
    {
        swipeContainer.setRefreshing(true);

        LocationService.getInstance().fetchPreload(this.getActivity(), (result) -> onPreloaded(result), (error) -> onPreloadError(error));
    }

    /**
     * The arguments bundle is left empty; nothing in this fragment reads it.
     */
    public static FiltersGroupFragment newInstance() {
        FiltersGroupFragment fragment = new FiltersGroupFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_filters_group, container, false);

        filterGroupListView = rootView.findViewById(R.id.filterGroupListView);
        filterGroupListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeContainer = rootView.findViewById(R.id.swipeContainer);
        // Only a pull gesture starts a preload; creating or resuming the view does not.
        swipeContainer.setOnRefreshListener(() -> preloadFilters());

        return rootView;
    }

    @Override
    public void onResume ()
    {
        super.onResume();
        resetAdapter(false);
    }

    /**
     * Builds a new adapter on every call instead of updating the old one. It relies on
     * onCreateView having run, because it uses filterGroupListView.
     */
    public void resetAdapter(boolean disableUpdate)
    {
        filterGroupAdapter = new FilterGroupAdapter(disableUpdate);
        filterGroupListView.setAdapter(filterGroupAdapter);
    }
}
