/*
 * Shows the advanced filter screen: a list of filter rows, two switches, and a tags row whose
 * subtitle counts selected tags. The fragment is the passive view for AdvancedFilterPresenter,
 * which pushes data in through showFilters, showTags and the setters and reads the edited state
 * back through getFilterItems and the switch getters. The saved filter id and saved-search flag
 * come from arguments, or from saved state after recreation, and decide which presenter action the
 * save menu item runs. The presenter is subscribed in onResume and unsubscribed in onPause, so its
 * work lives only while the screen is resumed.
 */
package com.syvalix.filters_android.filters.advanced;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.FilterTag;
import com.syvalix.filters_android.filters.views.ClickableFilterViewHolder;
import com.syvalix.filters_android.filters.views.FilterViewHolder;
import com.syvalix.filters_android.filters.views.FilterViewHolderFactory;
import com.syvalix.tardigrade.views.DisclosureTitleSubtitleVG;
import com.syvalix.tardigrade.views.ItemDividerView;
import com.syvalix.tardigrade.views.TitleSwitchVG;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class AdvancedFilterFragment extends Fragment implements AdvancedFilterView {

    @Inject AnalyticsTracker analytics;
    @Inject AnalyticsReporter filterTracker;
    @Inject AdvancedFilterPresenter presenter;
    /**
     * Holders for the rows currently shown, rebuilt on each showFilters call; null until the first
     * call.
     */
    private ArrayList<FilterViewHolder> filterItems;
    private TitleSwitchVG excludeNoPhotos;
    private TitleSwitchVG openHouses;
    /**
     * Empty means no saved filter; together with isSavedSearch it selects the save action in
     * onMenuItemClick.
     */
    private String savedFilterId = "";
    private boolean isSavedSearch = false;
    private LinearLayout filterContainer;
    private DisclosureTitleSubtitleVG disclosureTitle;
    private Toolbar toolbar;

    public AdvancedFilterFragment(){

    }

    /**
     * These arguments are read in onCreateView only when there is no saved instance state.
     */
    public static AdvancedFilterFragment newInstance(String savedFilterId, boolean isSavedSearch){
        AdvancedFilterFragment fragment = new AdvancedFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("savedFilterId", savedFilterId);
        bundle.putBoolean("isSavedSearch", isSavedSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showFilters(List<Filter> list) {
        // Old rows are removed first so repeated calls replace the list instead of appending to
        // it.
        filterContainer.removeAllViews();
        filterItems = new ArrayList<>(list.size());
        for (Filter filter: list) {
            // The factory may return null for a filter; such a filter gets no row, no divider and
            // no holder.
            FilterViewHolder filterViewHolder2 = FilterViewHolderFactory.createFilterViewHolder(getActivity(), getLayoutInflater(), filterContainer, filter);
            if(filterViewHolder2 != null){
                filterItems.add(filterViewHolder2);
                filterContainer.addView(filterViewHolder2.getView());
                // A divider follows every row except the one whose filter is the list's last
                // element, compared by identity; with filters A, B, C the container holds A,
                // divider, B, divider, C.
                if(getActivity() != null && filter != list.get(list.size() - 1)) {
                    filterContainer.addView(new ItemDividerView(getActivity(), 12));
                }

                // Only clickable holders get the presenter as listener, which then hears about
                // changes through its onChanged method.
                if(filterViewHolder2 instanceof ClickableFilterViewHolder){
                    ClickableFilterViewHolder clickable = (ClickableFilterViewHolder) filterViewHolder2;
                    clickable.setListener(presenter);
                }
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach so the presenter and trackers are set before any
        // later lifecycle step uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_advanced_filter, container, false);
        filterContainer = (LinearLayout) v.findViewById(R.id.filter_container);
        // Saved state wins over arguments, so values restored after recreation are not reset to
        // the launch values.
        if(savedInstanceState != null){
            savedFilterId = savedInstanceState.getString("savedFilterId");
            isSavedSearch = savedInstanceState.getBoolean("isSavedSearch");
        } else if(getArguments() != null){
            savedFilterId = getArguments().getString("savedFilterId", "");
            isSavedSearch = getArguments().getBoolean("isSavedSearch", false);
        }
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.nav_icon);
        toolbar.setNavigationOnClickListener((view) -> {
            onNavigationClick(view);
        });
        toolbar.setOnMenuItemClickListener((item) -> {
            onMenuItemClick(item);
            return true;
        });
        excludeNoPhotos = (TitleSwitchVG) v.findViewById(R.id.exclude_no_photos);
        excludeNoPhotos.setCheckedChangeListener((view) -> onSwitchToggled(view));
        openHouses = (TitleSwitchVG) v.findViewById(R.id.open_houses);
        openHouses.setCheckedChangeListener((view) -> onSwitchToggled(view));
        disclosureTitle = (DisclosureTitleSubtitleVG) v.findViewById(R.id.tags_disclosure);
        disclosureTitle.setOnClickListener((view) -> {
            onDisclosureClick(view);
        });
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null){
            analytics.trackScreen(getActivity(), "Advanced Filters");
        }
        // subscribe must come before setSavedSearchId, because the id setter starts a load that is
        // added to the presenter's fresh disposable set.
        presenter.subscribe();
        presenter.setSavedSearchId(savedFilterId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("savedFilterId", savedFilterId);
        outState.putBoolean("isSavedSearch", isSavedSearch);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setExcludeNoPhotos(boolean value) {
        excludeNoPhotos.setChecked(value);
    }

    @Override
    public void setOpenHouses(boolean value) {
        openHouses.setChecked(value);
    }

    @Override
    public List<FilterViewHolder> getFilterItems() {
        // Returns an empty list rather than null when no rows exist, so callers can iterate
        // without a check.
        if(filterItems != null && filterItems.size() > 0){
            return filterItems;
        }
        return new ArrayList<>();
    }

    @Override
    public boolean getExcludeNoPhotos() {
        return excludeNoPhotos.getChecked();
    }

    @Override
    public boolean getOpenHouses() {
        return openHouses.getChecked();
    }

    @Override
    public void showMessage(String message) {
        if(getActivity() != null){
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && getActivity() != null){
            getActivity().setTitle("Advanced Filters");
        }
    }

    private void onMenuItemClick(MenuItem item){
        // A saved search is updated, an existing filter id without the saved-search flag is
        // applied, and with neither a new saved search is created.
        if(R.id.menu_save == item.getItemId()){
            if(isSavedSearch){
                presenter.updateSavedSearch();
            } else if(!savedFilterId.isEmpty()){
                presenter.applySearch();
            } else {
                presenter.saveNewSearch();
            }
        }
    }

    private Unit onSwitchToggled(View view){
        TitleSwitchVG switchVG = (TitleSwitchVG) view;
        // Inverts the switch's checked state and returns Unit as the Kotlin listener type expects.
        switchVG.setChecked(!switchVG.getChecked());
        return Unit.INSTANCE;
    }

    private void onDisclosureClick(View view){
        presenter.clearFilters();
    }

    private void onNavigationClick(View view){
        presenter.saveAndClose();
    }

    @Override
    public void showTags(List<FilterTag> tags) {
        // Counts selected tags to pick the subtitle; for example two selected tags format
        // tags_selected_count with 2 in the selected colour, while zero shows tags_none_selected
        // in the none colour.
        int count = 0;
        if(tags != null){
            for (FilterTag tag : tags) {
                if(tag.getSelected()){
                    count++;
                }
            }
            if(count == 0){
                disclosureTitle.setSubtitle(getActivity().getString(R.string.tags_none_selected));
                disclosureTitle.setSubtitleStyle(ContextCompat.getColor(getActivity(), R.color.subtitle_none),
                        18);
            } else {
                disclosureTitle.setSubtitle(getActivity().getString(R.string.tags_selected_count, count));
                disclosureTitle.setSubtitleStyle(ContextCompat.getColor(getActivity(), R.color.subtitle_selected),
                        18);
            }
        } else {
            // A null list shows a fixed text and leaves the subtitle style unchanged.
            disclosureTitle.setSubtitle("None Selected");
        }

    }

}
