/*
 * Loads one filter for the multi-select screen and writes the user's checkbox choices back into
 * the saved search being edited. loadFilter observes the filter on an IO thread and delivers it on
 * the main thread, where it becomes currentFilter and its options go to the view. save copies the
 * selection states from the view into currentFilter by index and rebuilds its value from the
 * selected options. It then loads the "editing" search, puts currentFilter in place of the entry
 * with the same display name or appends it, and saves the search before going back. All
 * subscriptions live in a CompositeDisposable that subscribe creates and unsubscribe disposes, so
 * subscribe must run before loadFilter or save.
 */
package com.syvalix.filters_android.filters.multi_select;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.FilterChoice;
import com.syvalix.filters_android.filters.model.SavedSearch;
import com.syvalix.filters_android.filters.repository.FilterRepository;

import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractList;
import java.util.List;

import javax.inject.Inject;

public class MultiSelectPresenter implements MultiSelectContract {

    private final MultiSelectView view;
    private final FilterRepository repository;
    private final SelectionCallback navigator;
    private CompositeDisposable disposables;
    /**
     * Null until the first load arrives; save checks this to skip saving and just go back.
     */
    private Filter currentFilter;

    @Inject
    public MultiSelectPresenter(MultiSelectView view,
                                FilterRepository repository,
                                SelectionCallback navigator) {

        this.view = view;
        this.repository = repository;
        this.navigator = navigator;
    }

    private void showLoadError(Throwable t) throws Exception {
        view.showError(t.getLocalizedMessage());
    }

    /**
     * Every item delivered replaces currentFilter and redraws the list.
     */
    private void fetchFilter(String name) {
        disposables.add(repository
                .observeFilter(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFilterLoaded, this::showLoadError));
    }

    /**
     * Replaces the first filter whose display name matches currentFilter and keeps its position.
     * Example: [A, B, C] with an edited B becomes [A, B', C], and an edited D that is not present
     * gives [A, B, C, D']. The list is changed in place and set back on the search before saving.
     */
    private CompletableSource updateFilterSet(SavedSearch search) throws Exception {
        AbstractList<Filter> newFilters = search.getFilters();
        int index = -1;
        for (int i = 0; i < newFilters.size(); i++) {
            if (newFilters.get(i).getDisplayName().equals(currentFilter.getDisplayName())) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            newFilters.remove(index);
            newFilters.add(index, currentFilter);
        } else {
            newFilters.add(currentFilter);
        }
        search.setFilters(newFilters);
        return repository.saveFilter(search);
    }

    /**
     * Navigation back waits for the save to complete.
     */
    private void onSaveSuccess() throws Exception {
        navigator.goBack();
    }

    private void showSaveError(Throwable t) throws Exception {
        view.showError(t.getLocalizedMessage());
    }

    private void onFilterLoaded(Filter loaded) throws Exception {
        currentFilter = loaded;
        view.showFilters(currentFilter.getDistinctInputOptions());
    }

    @Override
    public void save() {
        if (currentFilter != null) {
            // The view's options must line up by index with currentFilter's options; they do
            // because showFilters received them in that order.
            List<FilterChoice> options = view.getDistinctInputOptions();
            // The value is rebuilt from scratch, with each selected option's value appended after
            // a space, so selecting values x and z gives " x z" with a leading space.
            currentFilter.setValue("");
            for (int i = 0; i < options.size(); i++) {
                currentFilter.getDistinctInputOptions().get(i).setSelected(options.get(i).getSelected());
                if (options.get(i).getSelected()) {
                    currentFilter.setValue(currentFilter.getValue() + " " + options.get(i).getValue());
                }
            }
            // Reads the search being edited, merges the edited filter through updateFilterSet and
            // saves it, all off the main thread, with the result handled on the main thread.
            disposables.add(repository
                    .loadFilters("editing", false)
                    .flatMapCompletable(this::updateFilterSet)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSaveSuccess, this::showSaveError));
        } else {
            // Nothing has been loaded yet, so there is nothing to save.
            navigator.goBack();
        }
    }

    @Override
    public void loadFilter(String displayName) {
        fetchFilter(displayName);
    }

    @Override
    public void subscribe() {
        // Creates a new container on each call, because a disposed CompositeDisposable disposes
        // anything added to it afterwards.
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // Cancels pending loads and saves; if a save is in flight, its goBack callback never runs.
        disposables.dispose();
    }
}
