/*
 * Loads the editing search, shows its tags and saves checkbox changes back through the repository.
 * Loads and searches read on io threads, answer on the main thread and store the loaded search in
 * tagData. A save copies each tag's selected flag from the view onto tagData by position, saves
 * the whole search, then calls goBack. subscribe must run first, since every action adds to the
 * CompositeDisposable it creates.
 */
package com.syvalix.filters_android.filters.tags;

import com.syvalix.filters_android.filters.model.FilterTag;
import com.syvalix.filters_android.filters.model.SavedSearch;
import com.syvalix.filters_android.filters.repository.FilterRepository;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class TagPresenterImpl implements TagPresenter {

    private CompositeDisposable disposables;

    private final TagView view;
    private final FilterRepository repository;
    private final TagListener navigator;
    /**
     * Holds the latest loaded search, which is null until a load, search or clear answers.
     */
    private SavedSearch tagData;

    @Inject
    public TagPresenterImpl(TagView view, FilterRepository repository, TagListener navigator) {
        this.view = view;
        this.repository = repository;
        this.navigator = navigator;
    }

    private void onSearchResults(String search, SavedSearch tagData) throws Exception {
        view.showTags(tagData.getTags(), search);
        this.tagData = tagData;
    }

    private void onSearchError(Throwable throwable) throws Exception {
        view.showError(throwable.getLocalizedMessage());
    }

    private void onTagsLoaded(SavedSearch tagData) throws Exception {
        view.showTags(tagData.getTags(), "");
        this.tagData = tagData;
    }

    private void onLoadError(Throwable throwable) throws Exception {
        view.showError(throwable.getLocalizedMessage());
    }

    private void onTagsSaved(SavedSearch search) throws Exception {
        // If no search is held yet, the whole result is adopted; otherwise only its tags replace
        // the held ones.
        if (tagData == null) {
            tagData = search;
        } else {
            tagData.setTags(search.getTags());
        }
        // Unchecks the rows left visible by the current filter.
        view.uncheckAllTags();
    }

    private void onSaveError(Throwable error) throws Exception {
        view.showError(error.getLocalizedMessage());
    }

    /**
     * Deferred, so the view and tagData are read when subscribed. saveTags subscribes it on the
     * main thread, and only the repository save runs on an io thread.
     */
    private CompletableSource mergeSelections() throws Exception {
        // Copies into new lists so that the merge does not alter the lists handed out by the view
        // or tagData; the tag objects themselves are still shared.
        ArrayList<FilterTag> updatedTags = new ArrayList<>(view.getTags());
        ArrayList<FilterTag> filterTags = new ArrayList<>(tagData.getTags());

        // Pairs tags by index, so the view's list must follow tagData's order and be at least as
        // long. For example, saved [A, B, C] with view [A checked, B, C checked] ends with A and C
        // selected.
        for (int i = 0; i < filterTags.size(); i++) {
            FilterTag toUpdate = filterTags.get(i);
            FilterTag updated = updatedTags.get(i);
            toUpdate.setSelected(updated.getSelected());
        }

        tagData.setTags(filterTags);
        return Completable.wrap(repository.saveFilter(tagData)).subscribeOn(Schedulers.io());
    }

    private Completable saveTags() {
        // defer also turns an exception thrown while merging, such as a null tagData before any
        // load, into an error signal for the caller's error callback.
        return Completable.defer(this::mergeSelections).subscribeOn(AndroidSchedulers.mainThread());
    }

    private void fetchTags() {
        disposables.add(repository.loadFilters("editing", false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTagsLoaded, this::onLoadError));
    }

    private void exitAfterSave() throws Exception {
        navigator.goBack();
    }

    private void onExitError(Throwable error) throws Exception {
        view.showError(error.getLocalizedMessage());
    }

    private void exitAfterApply() throws Exception {
        navigator.goBack();
    }

    private void onApplyError(Throwable error) throws Exception {
        view.showError(error.getLocalizedMessage());
    }

    @Override
    public void subscribe() {
        disposables = new CompositeDisposable();
        fetchTags();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public void applyTags() {
        // Performs the same save as saveAndClose; both leave through goBack on success and show
        // the error otherwise.
        disposables.add(saveTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::exitAfterApply, this::onApplyError));
    }

    @Override
    public void clearTags() {
        // Reloads the editing search with the second flag set to true, then onTagsSaved takes its
        // tags.
        disposables.add(repository.loadFilters("editing", true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTagsSaved, this::onSaveError));
    }

    @Override
    public void loadTags() {
        fetchTags();
    }

    @Override
    public void saveAndClose() {
        disposables.add(saveTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::exitAfterSave, this::onExitError));
    }

    @Override
    public void searchTags(String search) {
        // Rereads the editing search on each query; the lambda captures search and passes it to
        // showTags as the filter.
        disposables.add(repository.loadFilters("editing", false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tags -> onSearchResults(search, tags), this::onSearchError));
    }
}
