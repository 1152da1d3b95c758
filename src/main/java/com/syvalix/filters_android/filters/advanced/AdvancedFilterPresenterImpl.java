/*
 * Coordinates the advanced filter screen. It loads the search kept under the "editing" id, pushes
 * its non-basic filters, switch values and tags to the view, and before each save, apply or update
 * copies the view's current filters and switches back into that search. The loaded SavedSearch and
 * the CompositeDisposable are shared by all actions, so subscribe must run first and every user
 * action needs the search loaded. Repository work runs on the io scheduler, with results handled
 * on the main thread by the navigator or a view message. Failed apply, update and new-save calls
 * set the search's id back to "editing".
 */
package com.syvalix.filters_android.filters.advanced;

import android.app.Activity;

import com.syvalix.filters_android.filters.model.Device;
import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.SavedSearch;
import com.syvalix.filters_android.filters.repository.FilterRepository;
import com.syvalix.filters_android.filters.views.FilterViewHolder;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdvancedFilterPresenterImpl implements AdvancedFilterPresenter {

    private final AdvancedFilterView view;
    private final FilterRepository repository;
    private final AdvancedFilterListener navigator;
    private CompositeDisposable disposables;
    private SavedSearch savedSearch;
    private String savedSearchId;

    @Inject
    public AdvancedFilterPresenterImpl(AdvancedFilterView view, FilterRepository repository,
                                       AdvancedFilterListener navigator) {
        this.view = view;
        this.repository = repository;
        this.navigator = navigator;
    }

    @Override
    public void subscribe() {
        // A new set on each subscribe, since a disposed CompositeDisposable disposes anything
        // added to it later.
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public void setSavedSearchId(String savedSearchId) {
        this.savedSearchId = savedSearchId;
        // Loading starts right away, so subscribe must already have run.
        fetchSavedSearch();
    }

    @Override
    public void clearFilters() {
        // Saves the current filters and, when that completes, asks the navigator to show the tags
        // screen.
        disposables.add(saveFiltersAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClearComplete, this::onClearError));
    }

    @Override
    public void saveAndClose() {
        // Saves the view's current filters, then the navigator goes back; on failure the screen
        // stays and shows the error text.
        disposables.add(saveFiltersAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCompleteSuccess, this::onCompleteError));
    }

    @Override
    public void applySearch() {
        // Deferred so prepareApply, which reads the view, runs only when subscribed, on the
        // caller's thread.
        Completable completable = Completable.defer(this::prepareApply);
        disposables.add(completable
                .subscribe(this::onApplyComplete, this::onApplyError));
    }

    @Override
    public void saveNewSearch() {
        // The id is cleared before the repository call; onSaveDone and onSaveError set it back to
        // "editing".
        savedSearch.setId("");
        String name = savedSearch.getTitle();
        // A null or empty title falls back to "Saved Search".
        if (name == null || name.isEmpty()) {
            name = "Saved Search";
        }
        syncFiltersFromView();
        Observable<Device> observable = repository
                .observeOptionsFor(savedSearch, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        disposables.add(observable.subscribe(this::onSaveComplete, this::onSaveError, this::onSaveDone));
    }

    @Override
    public void onChanged(Filter filter) {
        // After the save, the navigator opens the multi-select for the changed filter by its
        // display name.
        disposables.add(saveFiltersAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> this.onRemoveFilterComplete(filter), this::onRemoveError));
    }

    @Override
    public void updateSavedSearch() {
        savedSearch.setId(savedSearchId);
        syncFiltersFromView();
        // Each device the repository reports for this search is deleted by its id; once all
        // deletions complete, onUpdateComplete applies the search.
        Completable completable = repository
                .observeOptions(savedSearch)
                .flatMapCompletable(this::deleteSavedSearchItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        disposables.add(completable.subscribe(this::onUpdateComplete, this::onUpdateError));
    }

    private Completable saveFiltersAsync() {
        // Subscribing on the main thread keeps the view reads in syncFiltersFromView on the UI
        // thread, while the repository save inside saveFilters moves itself to io.
        return Completable
                .defer(this::saveFilters)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Completable resetFiltersAsync() {
        return repository.resetFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void syncFiltersFromView() {
        List<Filter> viewFilters = collectViewFilters();
        for (Filter viewFilter : viewFilters) {
            // Filters match by display name and the last match wins; a match is replaced at its
            // index, anything else is appended. With saved filters named A, B, C and view filters
            // named B and D, the saved B is replaced at index 1 and D is appended.
            int index = -1;
            for (int i = 0; i < savedSearch.getFilters().size(); i++) {
                if (savedSearch.getFilters().get(i).getDisplayName()
                        .equals(viewFilter.getDisplayName()))
                    index = i;
            }
            if (index != -1) {
                savedSearch.getFilters().remove(index);
                savedSearch.getFilters().add(index, viewFilter);
            } else {
                savedSearch.getFilters().add(viewFilter);
            }
        }
        // Switch values are copied last, overwriting what the loaded search held.
        savedSearch.setExcludeNoPhotos(view.getExcludeNoPhotos());
        savedSearch.setOpenHouses(view.getOpenHouses());
    }

    private void onUpdateComplete() throws Exception {
        applySearch();
    }

    private void onUpdateError(Throwable throwable) throws Exception {
        // Restores the "editing" id that the update had replaced with the saved search id.
        savedSearch.setId("editing");
        view.showMessage(throwable.getLocalizedMessage());
    }

    private void onApplyComplete() throws Exception {
        navigator.finishWithResult(Activity.RESULT_OK);
    }

    private void onApplyError(Throwable throwable) throws Exception {
        savedSearch.setId("editing");
        view.showMessage(throwable.getLocalizedMessage());
    }

    private void onCompleteSuccess() throws Exception {
        navigator.goBack();
    }

    private void onCompleteError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getLocalizedMessage());
    }

    private void onRemoveFilterComplete(Filter filter) throws Exception {
        navigator.showMultiSelect(filter.getDisplayName());
    }

    private void onRemoveError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getLocalizedMessage());
    }

    private void onSaveComplete(Device device) throws Exception {
        navigator.finishWithResult(Activity.RESULT_OK);
    }

    private void onSaveError(Throwable throwable) throws Exception {
        // Shows a fixed message instead of the error text, unlike the other error handlers.
        savedSearch.setId("editing");
        view.showMessage("We're sorry, something went wrong. Please try again.");
    }

    private void onSaveDone() throws Exception {
        savedSearch.setId("editing");
    }

    private void onClearComplete() throws Exception {
        navigator.showTags();
    }

    private void onClearError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getLocalizedMessage());
    }

    private CompletableSource saveFilters() throws Exception {
        syncFiltersFromView();
        return repository
                .saveFilter(savedSearch)
                .subscribeOn(Schedulers.io());
    }

    private CompletableSource prepareApply() throws Exception {
        // Marked "active" before saving; once saved, the repository's filters are reset, and
        // onApplyComplete closes with RESULT_OK.
        savedSearch.setId("active");
        syncFiltersFromView();
        return repository.saveFilter(savedSearch)
                .andThen(resetFiltersAsync())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private List<Filter> collectViewFilters() {
        List<FilterViewHolder> viewHolders = view.getFilterItems();
        List<Filter> viewFilters = new ArrayList<>(viewHolders.size());
        for (FilterViewHolder holder : viewHolders) {
            viewFilters.add(holder.getFilter());
        }
        return viewFilters;
    }

    private CompletableSource deleteSavedSearchItem(Device device) throws Exception {
        return repository.deleteFilter(device.getDid());
    }

    private void fetchSavedSearch() {
        // Loads the search kept under the "editing" id.
        disposables.add(repository.loadFilters("editing", false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSavedSearchLoaded, this::onLoadError));
    }

    private void onLoadError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getLocalizedMessage());
    }

    private void onSavedSearchLoaded(SavedSearch loadedSearch) throws Exception {
        savedSearch = loadedSearch;
        populateView();
    }

    private void populateView() {
        ArrayList<Filter> filters = new ArrayList<>();
        for (Filter filter : savedSearch.getFilters()) {
            // Basic-group filters are skipped, ignoring case, so this screen lists only the other
            // groups.
            if (!filter.getGroupName().equalsIgnoreCase("basic")) {
                filters.add(filter);
            }
        }
        view.showFilters(filters);
        view.setExcludeNoPhotos(savedSearch.getExcludeNoPhotos());
        view.setOpenHouses(savedSearch.getOpenHouses());
        view.showTags(savedSearch.getTags());

    }
}
