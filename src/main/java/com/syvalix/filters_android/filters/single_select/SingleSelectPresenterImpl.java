/*
 * Loads the editing search from the repository and shows its current frequency label (type 2) or
 * sort label (type 1). When the user picks an option, it writes the key and label back, saves the
 * search and routes back. All work runs on io threads and returns its results on the main thread.
 * Each subscription goes into a CompositeDisposable, which subscribe must create before
 * loadOptions or saveSelection adds to it.
 */
package com.syvalix.filters_android.filters.single_select;

import com.syvalix.filters_android.filters.model.SavedSearch;
import com.syvalix.filters_android.filters.repository.FilterRepository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SingleSelectPresenterImpl implements SingleSelectPresenter {

    private CompositeDisposable disposables;

    private final SingleSelectView view;
    private final ClickListener router;
    private final FilterRepository repository;
    private String editingKey;
    /**
     * Null until the first load finishes, so saveSelection ignores any pick made before then.
     */
    private SavedSearch filterData;
    private int filterType;

    @Inject
    public SingleSelectPresenterImpl(FilterRepository repository, SingleSelectView view, ClickListener router) {
        this.router = router;
        this.repository = repository;
        this.view = view;
    }

    private void onLoadError(Throwable throwable) throws Exception {
        view.showError(throwable.getLocalizedMessage());
    }

    private void loadFilter() {
        disposables.add(repository.loadFilters(editingKey, false)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(this::onFilterLoaded, this::onLoadError));
    }

    private void onFilterLoaded(SavedSearch savedSearch) throws Exception {
        filterData = savedSearch;
        if(2 == filterType)
            view.setSelectedValue(savedSearch.getFrequencyDisplay());
        else if(1 == filterType)
            view.setSelectedValue(savedSearch.getSortByName());

    }

    private void onSaveError(Throwable error) throws Exception {
        view.showError(error.getLocalizedMessage());
    }

    @Override
    public void saveSelection(String value, String title) {
        if(filterData == null)
            return;
        // For any filterType other than 1 or 2, both fields stay unchanged, yet the save still
        // runs.
        if(2 == filterType) {
            filterData.setFrequency(value);
            filterData.setFrequencyDisplay(title);
        } else if(1 == filterType) {
            filterData.setSortBy(value);
            filterData.setSortByName(title);
        }

        Completable save = repository.saveFilter(filterData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // goBack runs only after the save completes; a failure shows the error and the screen
        // stays open.
        disposables.add(save.subscribe(router::goBack, this::onSaveError));
    }


    @Override
    public void loadOptions(String searchName, int filterOption) {
        this.editingKey = searchName;
        this.filterType = filterOption;
        loadFilter();
    }

    @Override
    public void subscribe() {
        // A fresh container is made each time, since a disposed CompositeDisposable immediately
        // disposes anything added to it later.
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }
}
