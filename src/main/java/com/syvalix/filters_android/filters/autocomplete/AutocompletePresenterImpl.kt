/*
 * Coordinates the autocomplete screen. Typed text goes to the search repository, and the returned
 * option groups, minus the one named "Keywords", are shown in the view. Selecting or picking a
 * result edits the filter loaded under the "editing" key and saves it back. Every repository call
 * runs on the io scheduler, delivers on the main thread, and is held in mDisposable. subscribe()
 * must run before any method that touches mDisposable, or the lateinit access throws, and
 * unsubscribe() cancels all pending work.
 */
package com.syvalix.filters_android.filters.autocomplete

import com.syvalix.filters_android.filters.autocomplete.entity.AutocompleteGroupResult
import com.syvalix.filters_android.filters.model.SavedSearch
import com.syvalix.filters_android.filters.model.SearchOptionGroupsHolder
import com.syvalix.filters_android.filters.repository.FilterRepository
import com.syvalix.filters_android.filters.repository.SearchRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AutocompletePresenterImpl @Inject constructor(private val mView: AutocompleteView,
                                                    private val filtersRepository: FilterRepository,
                                                    private val autocompleteRepository: SearchRepository,
                                                    private val navigator: com.syvalix.filters_android.filters.autocomplete.AutocompleteNavigator) : AutocompletePresenter {
    /**
     * Stores references to all the Rx subscriptions
     */
    lateinit var mDisposable: CompositeDisposable

    override fun onResultPicked(result: AutocompleteGroupResult) {
        // Loads the editing filter, removes the matching value from its group and saves the
        // filter. The view drops the result only after the save completes, so on failure the row
        // stays and an error is shown.
        val completable = filtersRepository.loadFilters("editing", false).flatMapCompletable { filter ->
            filter.removeSearchResult(result.groupFriendlyName, result.groupInputName, result.displayValue)
            filtersRepository.saveFilter(filter)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        mDisposable.add(completable.subscribe({
            mView.removeResult(result)
        }, {
            mView.showError("Sorry, there was an error removing that location from your search. Please try again.")
        }))
    }

    override fun onResultSelected(result: AutocompleteGroupResult) {
        val completable = filtersRepository.loadFilters("editing", false).flatMapCompletable { filter ->
            filter.addSearchResultToGroups(result.groupFriendlyName, result.groupInputName, result.displayValue)
            // Adding a group value also clears any stored polygon coordinates before the filter is
            // saved.
            filter.polygonCoords = null
            filtersRepository.saveFilter(filter)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        mDisposable.add(completable.subscribe({
            mView.addResults(result)
            mView.hideSearchResults()
        }, {
            // The results list is hidden on both success and failure, so the user returns to the
            // selected values either way.
            mView.hideSearchResults()
            mView.showError("Sorry, we were unable to apply those locations to your search. Please try again.")
        }))
    }

    override fun navigateBack() {
        navigator.goBack()
    }

    override fun refresh() {
        val observable = filtersRepository.loadFilters("editing", false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Flattens every group into one result per value. For example, a group with values "A" and
        // "B" yields two results that share the group's friendly and input names. addResults is
        // called once, even with no results.
        mDisposable.add(observable.subscribe({filter: SavedSearch ->
                    val results = ArrayList<AutocompleteGroupResult>()
                    for (group in filter.searchOptionGroups) {
                        results.addAll(group.values.map { AutocompleteGroupResult(group.friendlyName, group.inputName, it)  })
                    }
                    mView.addResults(*results.toTypedArray())
                }, {
                    // Falls back to localizedMessage when message is null, then to a generic message.
                    mView.showError(it.message?:it.localizedMessage?:"Sorry, there was an error loading your search. Please try again.")
                }))
    }

    /**
     * Searches for search options based on the user's query. Shows the available results to the user or shows an error if there was a problem.
     */
    override fun search(newSearchText: String) {
        // Each call starts a separate subscription, and earlier searches still in flight are not
        // cancelled. Their results can therefore reach showGroups after a newer search's results.
        val observable = autocompleteRepository.fetchSearchOptions(newSearchText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        mDisposable.add(observable.subscribe({ searchOptions: SearchOptionGroupsHolder ->

                    val nonKeywordSearchOptions = searchOptions.getOptionGroups().filter { it.friendlyName != "Keywords" }
                    mView.showGroups(nonKeywordSearchOptions)

                }, { error: Throwable ->
                    mView.showError(error.message?:error.localizedMessage?:"Sorry, there was an error searching. Please try again.")
                }))
    }

    override fun onSearchCollapsed() {
        mView.hideSearchResults()
    }

    override fun onSearchExpanded() {
        mView.showSearchResults()
    }

    override fun subscribe() {
        mDisposable = CompositeDisposable()
    }

    /**
     * Once disposed, the composite cannot be reused, so subscribe() must create a new one before
     * further calls.
     */
    override fun unsubscribe() {
        // remove all disposables
        mDisposable.dispose()
    }
}
