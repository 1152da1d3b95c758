/*
 * Hosts the basic-filters screen as a passive view: it renders what BasicFiltersPresenter pushes
 * through BasicFiltersView and forwards taps, menu actions and save-dialog results back to it. The
 * saved filter id and saved-search flag come from newInstance arguments, survive recreation
 * through onSaveInstanceState, and choose both the menu label and its action. Each onResume opens
 * the presenter's subscription and reloads filters, and each onPause closes it. Rows built by
 * FilterViewHolderFactory are kept in filterRows so the presenter can read edited values back.
 */
package com.syvalix.filters_android.filters.basic;

import dagger.android.support.AndroidSupportInjection;

import com.syvalix.cincagent.R;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.FilterChoice;
import com.syvalix.filters_android.filters.model.SavedSearch;
import com.syvalix.filters_android.filters.views.ClickableFilterViewHolder;
import com.syvalix.filters_android.filters.views.FilterViewHolder;
import com.syvalix.filters_android.filters.views.FilterViewHolderFactory;
import com.syvalix.tardigrade.views.DisclosureTitleSubtitleVG;
import com.syvalix.tardigrade.views.ItemDividerView;
import com.syvalix.tardigrade.views.TitleDetailVG;


import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BasicFiltersFragment extends Fragment implements BasicFiltersView, SaveSearchDialogFragment.SaveSearchListener {

    @Inject
    BasicFiltersPresenter presenter;

    @Inject
    AnalyticsTracker analytics;

    @Inject
    AnalyticsReporter settings;

    Menu menu;

    private LinearLayout filterContainer;
    private LinearLayout createSearchLayout;
    private ConstraintLayout loadingLayout;
    private TextView emptyText;
    private TitleDetailVG detailView;
    private TextView saveSearchText;
    private TextView filtersText;
    private DisclosureTitleSubtitleVG basicFiltersDisclosure;
    private DisclosureTitleSubtitleVG advancedFiltersDisclosure;
    private Toolbar toolbar;
    /**
     * Rows currently shown in filterContainer, rebuilt by populateBasicFilters and emptied by
     * clearFilters; the presenter reads values back through getFilterRows.
     */
    private ArrayList<FilterViewHolder> filterRows;
    /**
     * Empty means a new search is being created; restored in onCreateView and passed to the
     * presenter on each resume.
     */
    private String savedFilterId = "";
    /**
     * When true, the save menu action reads Done and applies filters instead of opening the save
     * dialog.
     */
    private boolean isSavedSearch = false;

    /**
     * Null fields count as empty, so the result is true only when every non-null value, min and
     * max has zero length, and also when all three are null. Example: value "", min "100", max
     * null gives true, then false, so the range is not empty.
     */
    private boolean isEmptyRange(Filter filter) {
        boolean isEmpty = true;

        if (filter.getValue() != null) {
            isEmpty = filter.getValue().length() == 0;
        }

        if(filter.getMinValue() != null) {
            isEmpty = isEmpty && (filter.getMinValue().length() == 0);
        }

        if(filter.getMaxValue() != null) {
            isEmpty = isEmpty && (filter.getMaxValue().length() == 0);
        }
        return isEmpty;
    }
    /**
     * True when any of value, min or max is non-null, even if it is an empty string.
     */
    private boolean hasAnyValue(Filter filter) {
        return filter.getValue() != null || filter.getMinValue() !=null || filter.getMaxValue() != null;
    }
    /**
     * Looks for a selected option whose display name is not "Any" (case-insensitive), so a lone
     * selected Any choice does not count; null entries are skipped and every option is scanned.
     */
    private boolean hasSelectedOptions(Filter filter) {
        boolean hasOptions = false;
        List<FilterChoice> selectedOptions = filter.getDistinctInputOptions();
        if (selectedOptions.size() != 0) {
            for (int row = 0; row < selectedOptions.size(); row++) {
                if (selectedOptions.get(row) != null && selectedOptions.get(row).getSelected() && !selectedOptions.get(row).getDisplayName().equalsIgnoreCase("Any")) {
                    hasOptions = true;
                }
            }
        }
        return hasOptions;
    }
    /**
     * The handlers below are attached in onCreateView to the basic-filters disclosure, detail
     * view, advanced-filters disclosure, filtersText and saveSearchText, in that order; the last
     * two are replaced by the mode methods.
     */
    private void onClearAllClicked(View view) {
        presenter.showResults();
    }

    private void onAdvancedClicked(View view) {
        presenter.showListing();
    }

    private void onPropertyListClicked(View view) {
        presenter.openSortOptions();
    }

    private void onBasicClicked(View view) {
        presenter.resetFilters();
    }

    private void onSaveClicked(View view) {
        presenter.showSaveDialog();
    }

    private void onSaveSearchClicked(View view) {
        presenter.showSaveDialog();
    }

    private void onFiltersClicked(View view) {
        presenter.resetFilters();
    }

    /**
     * Uses the same keys that onCreateView and onSaveInstanceState read and write.
     */
    public static BasicFiltersFragment newInstance(String savedFilterId, boolean isSavedSearch) {

        BasicFiltersFragment fragment = new BasicFiltersFragment();
        Bundle args = new Bundle();
        args.putString("savedFilterId", savedFilterId);
        args.putBoolean("isSavedSearch", isSavedSearch);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by SaveSearchDialogFragment with the entered search; the presenter merges row values
     * before saving.
     */
    @Override
    public void onSaveSearch(DialogFragment dialog, SavedSearch savedSearch) {
        presenter.saveSearchCriteria(savedSearch);
    }

    /**
     * Style and clickability are reset first so an earlier polygon or zero-count state does not
     * carry over. A polygon search wins over any count and disables the row; zero shows the
     * no-options text in the inactive colour; otherwise the count is formatted, e.g. 5 through
     * R.string.filterCount.
     */
    @Override
    public void updateFilterCount(int numFilters, boolean consumerPolygonExist) {
        advancedFiltersDisclosure.setSubtitleStyle(ContextCompat.getColor(getActivity(), R.color.subtitleActive), 18);
        advancedFiltersDisclosure.setClickable(true);

        if (consumerPolygonExist) {
            advancedFiltersDisclosure.setSubtitle(getActivity().getString(R.string.polygonSearch));
            advancedFiltersDisclosure.setClickable(false);
        } else if (numFilters == 0){
            advancedFiltersDisclosure.setSubtitle(getActivity().getString(R.string.noSearchOptions));
            advancedFiltersDisclosure.setSubtitleStyle(ContextCompat.getColor(getActivity(), R.color.subtitleInactive), 18);
        } else {
            advancedFiltersDisclosure.setSubtitle(getActivity().getString(R.string.filterCount, numFilters));
        }
    }

    @Override
    public void showEmpty(boolean visible) {
        emptyText.setVisibility(visible ? View.VISIBLE: View.GONE);
    }

    /**
     * Hides the reset text and gives saveSearchText a new listener in place of the one set in
     * onCreateView.
     */
    @Override
    public void showSavedSearchMode() {
        toolbar.setTitle("Saved Search");
        saveSearchText.setText(R.string.saveSearch);
        filtersText.setVisibility(View.GONE);
        saveSearchText.setOnClickListener(view -> { this.onSaveSearchClicked(view); });
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Never returns null: a missing or empty list yields a fresh empty list, while a non-empty one
     * is the live field itself.
     */
    @Override
    public List<FilterViewHolder> getFilterRows() {
        if(filterRows != null && filterRows.size() > 0) {
            return filterRows;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void showPropertyFiltersMode() {
        toolbar.setTitle("Property Filters");
        saveSearchText.setVisibility(View.VISIBLE);
        filtersText.setText(R.string.reset);
        filtersText.setOnClickListener(view -> { this.onFiltersClicked(view); });
    }

    /**
     * Counts non-basic, non-hidden filters that hold a non-empty range value or a selected non-Any
     * option, plus one each for the no-photos and open-houses flags. Example: a filter with min
     * "100" counts; one with only empty strings and only "Any" selected does not. Basic filters
     * are skipped because they are shown as rows.
     */
    @Override
    public void updateSummary(SavedSearch filter) {

        List<Filter> filters = filter.getFilters();

        if(filters != null) {
            int filterCount = 0;

            for (Filter item : filters) {
                boolean countsAsFilter = !item.getGroupName().equalsIgnoreCase("basic")
                        && !item.getInputType().equalsIgnoreCase("hidden")
                        && hasAnyValue(item)
                        && !(isEmptyRange(item) && !hasSelectedOptions(item));

                if (countsAsFilter) {
                    filterCount += 1;
                }
            }

            if( filter.getExcludeNoPhotos() ) {
                filterCount += 1;
            }
            if( filter.getOpenHouses() ){
                filterCount += 1;
            }

            if (filterCount == 0){
                basicFiltersDisclosure.setSubtitle(getActivity().getString(R.string.noFilters));
                basicFiltersDisclosure.setSubtitleStyle(ContextCompat.getColor(getActivity(), R.color.subtitleInactive), 18);
            } else {
                basicFiltersDisclosure.setSubtitle(getActivity().getString(R.string.filterCount, filterCount));
                basicFiltersDisclosure.setSubtitleStyle(ContextCompat.getColor(getActivity(), R.color.subtitleActive), 18);
            }

        } else {
            // With no filter list the subtitle text changes but its colour is left as it was.
            basicFiltersDisclosure.setSubtitle(getActivity().getString(R.string.noFilters));
        }
    }

    /**
     * Appends to filterContainer without removing views already there; only clearFilters empties
     * it. Rows the factory returns as null are skipped.
     */
    @Override
    public void populateBasicFilters(List<Filter> filters) {
        filterRows = new ArrayList<>(filters.size());

        for (Filter filter : filters) {
            FilterViewHolder row = FilterViewHolderFactory.createFilterViewHolder(getActivity(), getLayoutInflater(),
                    filterContainer, filter);
            if(row != null) {
                filterRows.add(row);
                filterContainer.addView(row.getView());

                //add divider if it's not the last row in the list
                if (getActivity() != null && filter != filters.get(filters.size() - 1)) {
                    // The last-row test compares the filter by reference, so when the final filter
                    // yields no row the row before it keeps a trailing divider.
                    filterContainer.addView(new ItemDividerView(getActivity(), 12));
                }
                // Clickable rows report to the presenter, whose onChanged saves criteria and then
                // opens that filter's detail.
                if (row instanceof ClickableFilterViewHolder)
                    ((ClickableFilterViewHolder) row).setListener(presenter);
            }
        }
    }

    @Override
    public void clearFilters() {
        if(filterRows != null && filterRows.size() > 0) {
            filterRows.clear();
        }
        filterContainer.removeAllViews();
    }

    /**
     * Injection runs before super.onAttach so presenter and analytics are set before later
     * lifecycle callbacks use them.
     */
    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
     * fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Done is shown for a saved search or an existing id and Save only for a new search, matching
     * the branch in onOptionsItemSelected.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.basic_filters, menu);
        this.menu = menu;

        if (isSavedSearch) menu.findItem(R.id.actionSave).setTitle("Done");
        else if (!savedFilterId.isEmpty()) {
            this.menu.findItem(R.id.actionSave).setTitle("Done");
        } else {
            this.menu.findItem(R.id.actionSave).setTitle("Save");
        }
    }

    /**
     * Saved state takes precedence over arguments; with neither, the defaults (empty id, false)
     * stand.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_filters, container, false);

        if (savedInstanceState != null){
            savedFilterId = savedInstanceState.getString("savedFilterId");
            isSavedSearch = savedInstanceState.getBoolean("isSavedSearch");
        } else if (getArguments() != null) {
            savedFilterId = getArguments().getString("savedFilterId", "");
            isSavedSearch = getArguments().getBoolean("isSavedSearch", false);
        }

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        filterContainer = view.findViewById(R.id.filterContainer);
        createSearchLayout = view.findViewById(R.id.createSearchLayout);
        emptyText = view.findViewById(R.id.emptyText);
        saveSearchText = view.findViewById(R.id.saveSearchText);
        loadingLayout = view.findViewById(R.id.loadingLayout);
        basicFiltersDisclosure = view.findViewById(R.id.basicFiltersDisclosure);
        detailView = view.findViewById(R.id.detailView);
        advancedFiltersDisclosure = view.findViewById(R.id.advancedFiltersDisclosure);
        basicFiltersDisclosure.setOnClickListener(view1 -> {
            this.onClearAllClicked(view1);
        });
        detailView.setOnClickListener(view1 -> {
            this.onAdvancedClicked(view1);
        });
        advancedFiltersDisclosure.setOnClickListener(view1 -> {
            this.onPropertyListClicked(view1);
        });
        filtersText = view.findViewById(R.id.filtersText);
        filtersText.setOnClickListener(view1 -> {
            this.onBasicClicked(view1);
        });
        saveSearchText.setOnClickListener(view1 -> {
            this.onSaveClicked(view1);
        });

        return view;
    }

    /**
     * Done applies the filters and finishes with RESULT_OK; Save opens the dialog to name a new
     * search. Returning true consumes the event.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(R.id.actionSave == item.getItemId()) {
            if (isSavedSearch) presenter.applyFilters();
            else if(!savedFilterId.isEmpty()){
                presenter.applyFilters();
            } else {
                presenter.showSaveDialog();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Disposes pending presenter requests so none reaches the view while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    /**
     * subscribe must come before loadFilters, which adds its request to the container subscribe
     * creates; filters reload on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(getActivity() != null) {
            analytics.trackScreen(getActivity(), "Filters Basic");
        }

        presenter.subscribe();
        presenter.loadFilters(savedFilterId, isSavedSearch);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("savedFilterId", savedFilterId);
        outState.putBoolean("isSavedSearch", isSavedSearch);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showDetail(String title) {
        detailView.setDetail(title);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if( isLoading )
            loadingLayout.setVisibility(View.VISIBLE);
        else
            loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing when detached or when no criteria have loaded yet.
     */
    @Override
    public void showSaveDialog(SavedSearch filter) {
        FragmentActivity fragmentActivity = getActivity();
        if(fragmentActivity != null && filter != null) {
            SaveSearchDialogFragment dialogFragment = new SaveSearchDialogFragment(filter);
            dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "Save Search");
        }
    }

    @Override
    public void showCreateSearchMode() {
        toolbar.setTitle("Create Search");
        createSearchLayout.setVisibility(View.VISIBLE);
    }
}
