/*
 * Drives the basic-filters screen: it loads a SavedSearch from FilterRepository, shows its basic
 * filters as editable rows and summarises the rest as counts. Before each save or navigation,
 * mergeFilters writes the rows' values back into the loaded criteria. Repository work runs on the
 * io scheduler with results on the main thread, and every request joins a CompositeDisposable that
 * exists only between subscribe and unsubscribe. The criteria id is set to a fixed marker or the
 * saved id before each repository call.
 */
package com.syvalix.filters_android.filters.basic;

import android.app.Activity;

import com.syvalix.filters_android.filters.model.Device;
import com.syvalix.filters_android.filters.model.FilterOption;
import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.SavedSearch;
import com.syvalix.filters_android.filters.repository.FilterRepository;
import com.syvalix.filters_android.filters.views.FilterViewHolder;
import com.fullstory.instrumentation.InstrumentInjector;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BasicFiltersPresenterImpl implements BasicFiltersPresenter {

    private final FilterRepository repository;
    private final BasicFiltersView view;
    private final FilterEventListener navigator;
    private boolean isSavedSearch;
    private String savedFilterId = "";
    /**
     * Set by onSearchLoaded; applyFilters and showSaveDialog check it for null, other paths assume
     * it is set.
     */
    private SavedSearch criteria;
    /**
     * Created in subscribe and disposed in unsubscribe; a request made outside that window has no
     * container to join.
     */
    private CompositeDisposable compositeDisposable;

    @Inject
    public BasicFiltersPresenterImpl(BasicFiltersView view,
                                     FilterRepository repository,
                                     FilterEventListener navigator) {
        this.repository = repository;
        this.view = view;
        this.navigator = navigator;
    }

    /**
     * Deferred so activateSearch runs at subscription; success finishes the host with RESULT_OK,
     * failure shows the empty state and stops loading.
     */
    @Override
    public void applyFilters() {
        if (criteria == null) return;
        Completable request = Completable.defer(this::activateSearch);
        compositeDisposable.add(request.subscribe(this::goBack, this::onApplyError));
    }

    /**
     * Rows are cleared first; once the repository reset completes, filters reload with
     * shouldShowFilters true.
     */
    @Override
    public void resetFilters() {
        view.clearFilters();
        compositeDisposable.add(repository.resetFilters()
                .subscribe(() -> performSearch(savedFilterId, true), this::onLoadError));
    }

    /**
     * Rows are merged before the null check so the dialog receives the edited values.
     */
    @Override
    public void showSaveDialog() {
        mergeFilters();
        if (criteria == null) return;
        view.showSaveDialog(criteria);
    }

    /**
     * showResults, onChanged, showListing and openSortOptions all persist merged criteria through
     * startSearch and navigate only after the save completes; each failure shows the empty state.
     */
    @Override
    public void showResults() {
        compositeDisposable.add(startSearch()
                .subscribe(this::openResultsPage, this::onResultsError));
    }

    @Override
    public void onChanged(Filter filter) {
        Completable request = startSearch();
        compositeDisposable.add(request.subscribe(() ->
                        openFilterDetail(filter), this::onFilterError));
    }

    @Override
    public void showListing() {
        compositeDisposable.add(startSearch()
                .subscribe(this::openSearchResults, this::onMapError));
    }

    /**
     * For a saved search the id becomes savedFilterId, each device emitted by observeOptions has
     * its filter deleted, and completion calls applyFilters, which saves as active and finishes. A
     * new search gets an empty id and a title that defaults to "Saved Search" when empty. The
     * new-search callbacks and the saved-search failure path reset the id to "editing" and stop
     * loading.
     */
    @Override
    public void saveSearchCriteria(SavedSearch savedSearch) {
        view.setLoading(true);
        mergeFilters();

        if (isSavedSearch) {
            criteria.setId(savedFilterId);
            Completable request = this.repository.observeOptions(criteria)
                    .flatMapCompletable(this::deleteSearch)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            compositeDisposable.add(request.subscribe(this::applyFilters, this::onSaveFailure));
        } else {
            criteria.setId("");
            String searchTitle = savedSearch.getTitle().isEmpty() ? "Saved Search" : savedSearch.getTitle();
            Observable<Device> request = this.repository.observeOptionsFor(criteria, searchTitle)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            compositeDisposable.add(request.subscribe(this::onSearchSaved, this::onSaveError, this::onSaveComplete));
        }
    }

    @Override
    public void openSortOptions() {
        compositeDisposable.add(startSearch()
                .subscribe(this::openMapView, this::onLoadError));
    }

    /**
     * Mode is chosen in order: saved search, then new search (empty id), then property filters;
     * only a new search passes true as shouldShowFilters. Example: ("", false) shows create mode
     * and loads "editing" with true.
     */
    @Override
    public void loadFilters(String savedFilterId, boolean isSavedSearch) {
        this.savedFilterId = savedFilterId;
        this.isSavedSearch = isSavedSearch;
        boolean openDialog = false;
        if(isSavedSearch) {
           view.showSavedSearchMode();
        } else {
            if(savedFilterId.isEmpty()) {
                view.showCreateSearchMode();
                openDialog = true;
            } else {
               view.showPropertyFiltersMode();
            }
        }
        performSearch(savedFilterId, openDialog);
    }

    @Override
    public void subscribe() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        compositeDisposable.dispose();
    }

    /**
     * Marks the criteria "active" and merges rows before saving; runs only when applyFilters'
     * deferred Completable is subscribed.
     */
    private CompletableSource activateSearch() throws Exception {
        criteria.setId("active");
        view.setLoading(true);
        mergeFilters();
        return this.repository.saveFilter(criteria)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void goBack() throws Exception {
        navigator.finishWithResult(Activity.RESULT_OK);
    }

    /**
     * Loading stays visible here and is hidden when the stream completes. The polygon flag is true
     * only for a non-null, non-empty coordinate list.
     */
    private void onSearchLoaded(SavedSearch saveSearch) throws Exception {
        this.criteria = saveSearch;
        splitBasicFilters(saveSearch.getFilters());
        view.showDetail(saveSearch.getSortByName());
        updateSearchOptions(saveSearch.getSearchOptionGroups(),
                saveSearch.getPolygonCoords() != null &&
                        !saveSearch.getPolygonCoords().isEmpty());
        view.updateSummary(saveSearch);
    }

    private void onSearchLoadError(Throwable throwable) throws Exception {
        view.showEmpty(true);
        view.setLoading(false);
    }

    private void hideLoading() throws Exception {
        view.setLoading(false);
    }

    private void openMapView() throws Exception {
        navigator.onClear();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        view.showEmpty(true);
    }

    private void openFilterDetail(Filter filter) throws Exception {
        navigator.showMultiSelect(filter.getDisplayName());
    }

    private void onFilterError(Throwable throwable) throws Exception {
        view.showEmpty(true);
    }

    /**
     * Only the repository save runs on io; the merge before it reads view rows on the thread
     * startSearch subscribes on.
     */
    private CompletableSource searchFilters() throws Exception {
        mergeFilters();

        return this.repository.saveFilter(criteria)
                .subscribeOn(Schedulers.io());
    }

    private CompletableSource deleteSearch(Device device) throws Exception {
        return this.repository.deleteFilter(device.getDid());
    }

    private void onSaveFailure(Throwable throwable) throws Exception {
        view.showEmpty(true);
        criteria.setId("editing");
        view.setLoading(false);
    }

    /**
     * Finishes the host only when there is no saved id; an existing search does not finish here.
     */
    private void onSearchSaved(Device device) throws Exception {
        criteria.setId("editing");
        view.setLoading(false);
        view.showMessage("Your search has been saved!");
        if(this.savedFilterId.isEmpty())
            navigator.finishWithResult(Activity.RESULT_OK);

    }

    private void onSaveError(Throwable throwable) throws Exception {
        criteria.setId("editing");
        view.setLoading(false);
        view.showEmpty(true);
    }

    private void onSaveComplete() throws Exception {
        criteria.setId("editing");
        view.setLoading(false);
    }

    private void openSearchResults() throws Exception {
        navigator.onRefresh();
    }

    private void onMapError(Throwable throwable) throws Exception {
        view.showEmpty(true);
    }

    /**
     * Subscribing on the main thread makes mergeFilters read the view rows there; callbacks return
     * to it too.
     */
    private Completable startSearch() {
        return Completable.defer(this::searchFilters)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only filters whose group is "basic" (case-insensitive) become rows; updateSummary counts the
     * rest.
     */
    private void splitBasicFilters(List<Filter> filters) {
        ArrayList<Filter> basicFilters = new ArrayList<>();

        for (Filter filter : filters) {
            if(filter.getGroupName().equalsIgnoreCase("basic")) {
                basicFilters.add(filter);
            }
        }
        view.populateBasicFilters(basicFilters);
    }

    /**
     * Sums the value counts of every option group, e.g. groups with 2 and 3 values give 5; a null
     * list gives 0.
     */
    private void updateSearchOptions(AbstractList<FilterOption> searchOptionGroups, boolean consumerPolygonExists) {
        int filterCount = 0;
        if(searchOptionGroups != null) {
            for (FilterOption item: searchOptionGroups) {
                filterCount = filterCount + item.getValues().size();
            }
        }
        view.updateFilterCount(filterCount, consumerPolygonExists);
    }

    /**
     * Each row's filter replaces, in place, the first criteria entry with the same display name,
     * or is appended when none matches. Example: criteria [Price, Beds] and a Beds row give
     * [Price, new Beds].
     */
    private void mergeFilters() {
        List<Filter> viewFilter = collectFilters();
        for (Filter filter : viewFilter) {
            // a max value below the min value is dropped
            if (filter.getMaxValue() != null && filter.getMinValue() != null && !filter.getMaxValue().isEmpty() && !filter.getMinValue().isEmpty()){
                try{
                    // Non-digits are stripped first, e.g. min "$300,000" and max "$200,000" become
                    // 300000 and 200000, so max is cleared. A value with no digits or beyond int
                    // range throws and is only logged, leaving both values as they were.
                    int upper = Integer.valueOf(filter.getMaxValue().replaceAll("[^0-9]",""));
                    int lower = Integer.valueOf(filter.getMinValue().replaceAll("[^0-9]",""));
                    if (upper < lower) filter.setMaxValue(null);
                } catch (NumberFormatException e) {
                    InstrumentInjector.log_e("BasicFilters","Number format exception in min/ max filter " + filter.getDisplayName());
                }
            }
            // Ends at the first match because the loop breaks right after setting it.
            int hitIndex = -1;
            for (int i = 0; i < criteria.getFilters().size(); i++) {
                if (criteria.getFilters().get(i).getDisplayName().equals(filter.getDisplayName()))
                    hitIndex = i;
                if (hitIndex != -1)
                    break;
            }
            if (hitIndex != -1) {
                criteria.getFilters().remove(hitIndex);
                criteria.getFilters().add(hitIndex, filter);
            } else {
                criteria.getFilters().add(filter);
            }
        }
    }

    /**
     * An empty id is loaded as "editing" without changing the stored savedFilterId; loading is
     * hidden on completion or error, not per emission.
     */
    private void performSearch(String savedFilterId, boolean shouldShowFilters) {
        view.setLoading(true);
        if (savedFilterId.isEmpty()) savedFilterId = "editing";

        Observable<SavedSearch> request = this.repository
                .loadFilters(savedFilterId, shouldShowFilters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        compositeDisposable.add(request.subscribe(this::onSearchLoaded,
                this::onSearchLoadError, this::hideLoading));
    }

    private List<Filter> collectFilters() {
        List<FilterViewHolder> filters = view.getFilterRows();
        ArrayList<Filter> choices = new ArrayList<>(filters.size());
        for (FilterViewHolder model : filters)
            choices.add(model.getFilter());
        return choices;
    }

    private void openResultsPage() throws Exception {
        navigator.onFilterSet(savedFilterId,isSavedSearch);
    }

    private void onResultsError(Throwable throwable) throws Exception {
        view.showEmpty(true);
    }

    private void onApplyError(Throwable throwable) throws Exception {
        view.showEmpty(true);
        view.setLoading(false);
    }
}
