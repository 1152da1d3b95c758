/*
 * Shows one filter's choices as a vertical list of checkboxes and passes user actions to an
 * injected presenter. onCreate reads the display name that newInstance stored in the arguments,
 * and onCreateView puts that name in the toolbar title. onResume subscribes the presenter and asks
 * it to load that filter. The presenter answers through showFilters, which rebuilds the list and
 * keeps one renderer per choice. The back arrow calls save, and the presenter reads the current
 * selections back through getDistinctInputOptions. onPause unsubscribes, so each resume starts a
 * fresh subscription and reload.
 */
package com.syvalix.filters_android.filters.multi_select;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.syvalix.filters_android.filters.model.FilterChoice;
import com.syvalix.filters_android.filters.views.FilterRenderer;
import com.syvalix.filters_android.filters.views.FilterViewHolderFactory;
import com.syvalix.tardigrade.views.ItemDividerView;

import dagger.android.support.AndroidSupportInjection;


import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MultiSelectFragment extends Fragment implements MultiSelectView {

    /**
     * Set by dependency injection in onAttach, which runs before super.onAttach, so the field is
     * ready for every later lifecycle callback.
     */
    @Inject
    MultiSelectContract presenter;

    private Toolbar toolbar;
    private LinearLayout container;
    /**
     * Holds one renderer per shown choice, in the order of the list passed to showFilters; it
     * stays null until showFilters has run.
     */
    private ArrayList<FilterRenderer> filterViews;

    private String displayName;

    /**
     * The back arrow does not pop the screen itself; the presenter saves first and then decides
     * when to go back.
     */
    private void onNavigationClick(View ignore) {
        presenter.save();
    }

    public static MultiSelectFragment newInstance(String displayName) {
        // The name is kept in the arguments so that onCreate can read it back under the same key,
        // even after the fragment is re-created.
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        MultiSelectFragment fragment = new MultiSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showFilters(List<FilterChoice> filters) {
        // Both the list and the container are rebuilt from scratch, so a reload after resume
        // replaces the rows instead of appending to them.
        filterViews = new ArrayList<>(filters.size());
        container.removeAllViews();
        for (FilterChoice filter : filters) {
            FilterRenderer renderer = FilterViewHolderFactory.createCheckboxViewHolder(getActivity(), getLayoutInflater(), container, filter);
            filterViews.add(renderer);
            container.addView(renderer.getView());
            if (getActivity() != null) {
                // Dividers go only between rows, found by a reference comparison with the last
                // choice; three choices give two dividers.
                if (filter != filters.get(filters.size() - 1)) {
                    container.addView(new ItemDividerView(getActivity(), 12));
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public List<FilterChoice> getDistinctInputOptions() {
        // Collects the choice from each renderer in display order, and the presenter pairs these
        // with the loaded filter's options by index.
        ArrayList<FilterChoice> filters = new ArrayList<>(filterViews.size());
        for (FilterRenderer view : filterViews) {
            filters.add(view.getFilter());
        }
        return filters;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty name when no display name was stored.
        displayName = getArguments().getString("displayName", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.multi_select_fragment, container, false);
        // Uses this.container because the parameter of the same name is the parent view group, not
        // the list container.
        this.container = content.findViewById(R.id.filtersContainer);
        toolbar = content.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.navigation_back);
        toolbar.setTitle(displayName);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        return content;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order matters: subscribe creates the presenter's disposable container, and
        // loadFilter adds its subscription to it.
        presenter.subscribe();
        presenter.loadFilter(displayName);
    }
}
