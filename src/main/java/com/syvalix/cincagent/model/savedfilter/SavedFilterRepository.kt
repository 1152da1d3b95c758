package com.syvalix.cincagent.model.savedfilter

import android.net.Uri
import com.syvalix.filters_android.filters.keys.FilterKeys
import com.syvalix.filters_android.filters.model.Device
import com.syvalix.filters_android.filters.model.Filter
import com.syvalix.filters_android.filters.model.FilterOption
import com.syvalix.filters_android.filters.model.FilterSetProvider
import com.syvalix.filters_android.filters.model.FilterTag
import com.syvalix.filters_android.filters.model.SavedSearch
import com.syvalix.filters_android.filters.repository.FilterRepository
import com.syvalix.filters_android.filters.single_select.FrequencyOptions
import com.syvalix.filters_android.filters.single_select.SortOptions
import com.syvalix.filters_android.realm.entity.GroupModel
import com.syvalix.filters_android.realm.entity.SavedFilterModel
import com.syvalix.filters_android.realm.entity.SavedSearchModel
import com.syvalix.filters_android.realm.entity.TagModel
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Reads go to the local source first; data fetched from the remote source is written into the
 * local one.
 */
internal class SavedFilterRepository(
    private val localDataSource: SavedSearchDataSource,
    private val remoteDataSource: SavedSearchDataSource
) : FilterRepository {

    /**
     * Clear the saved filters
     */
    override fun clear() {
        // The remote source is cleared before the local one.
        remoteDataSource.clearAll()
        localDataSource.clearAll()
    }

    /**
     * Deletes a saved filter from the local cache
     *
     * @param did
     * @return completable
     */
    override fun deleteFilter(did: String): Completable {
        // Only the local source is touched; nothing is sent to the remote.
        return localDataSource.deleteSavedFilter(did)
    }

    /**
     * Load the filters for the searched id
     *
     * @param savedFilterId
     * @param empty
     * @return Observable<[SavedSearch]>
     */
    override fun loadFilters(savedFilterId: String, empty: Boolean): Observable<SavedSearch> {
        // "editing" is the fixed id that every assigner below writes, so a filter already being
        // edited always wins over the other sources.
        val editingFilter =
            observeFilters("editing")

        // A stored filter is relabelled "editing". If no source yields one, a fresh frame built
        // from the filter set is used instead.
        val savedFilter = if (!empty) {
            observeFilters(savedFilterId)
                .map<SavedSearch>(EditingIdAssigner)
                .switchIfEmpty(
                    observeNewSavedFilter(savedFilterId).map<SavedSearch>(
                        FallbackEditingIdAssigner
                    )
                )
        } else {
            // When empty is true, any stored filter for this id is ignored and a fresh frame is
            // always built.
            observeNewSavedFilter(savedFilterId).map<SavedSearch>(EmptyFilterEditingIdAssigner)
        }

        // prefer the filter that is being edited
        return editingFilter
            .switchIfEmpty(savedFilter)
    }

    /**
     * Updates the saved search of a saved filter on the remote and caches the result
     *
     * @param savedFilter with an id
     * @return Observable<[Device]>
     */
    override fun observeOptions(savedFilter: SavedSearch): Observable<Device> {
        // Only SavedFilterModel is accepted; any other type ends the stream with an error instead
        // of throwing.
        return if (savedFilter is SavedFilterModel) {
            // The remote result is written to the local source after it has been emitted, and the
            // remote value is what callers receive.
            remoteDataSource.getSavedSearchByFilter(savedFilter)
                .doAfterSuccess { localDataSource.saveSavedSearch(it) }
                .flatMapObservable(UpdatedSavedSearchToObservable)
        } else {
            Observable.error(Throwable("Parameter 'savedFilter' is not of type SavedFilterModel"))
        }
    }

    /**
     * Creating a new saved search by title from the filters of the given saved filter
     *
     * @param savedFilter
     * @param title of the new saved filter
     * @return Observable<[Device]>
     */
    override fun observeOptionsFor(
        savedFilter: SavedSearch,
        title: String
    ): Observable<Device> {
        return if (savedFilter is SavedFilterModel) {
            // Same flow as observeOptions, but it creates a new saved search under the given title
            // rather than updating one.
            remoteDataSource.createSavedSearch(savedFilter, title)
                .doAfterSuccess { localDataSource.saveSavedSearch(it) }
                .flatMapObservable(SavedSearchToObservable)
        } else {
            Observable.error(Throwable("Parameter 'savedFilter' is not of type SavedFilterModel"))
        }

    }


    /**
     * Get saved filter with an id from the local cache, a local saved search or the remote
     *
     * @param savedFilterId
     * @return Observable<[SavedSearch]>
     */
    override fun observeFilters(savedFilterId: String): Observable<SavedSearch> {
        // check local storage for saved filter
        val local = localDataSource.getSavedFilter(savedFilterId)
            .subscribeOn(Schedulers.io())

        // check local storage for saved search and downcast the fields to a new saved filter
        val localSavedSearch = Observable.zip(localDataSource.getSavedSearch(savedFilterId)
            .toObservable()
            .subscribeOn(AndroidSchedulers.mainThread()),
            observeFilterResult(),
            BiFunction { savedSearch: SavedSearchModel, filterResult: FilterSetProvider ->
                buildSavedFilterFromSearch(savedSearch, filterResult)
            }).firstElement()
            .doOnSuccess { localDataSource.saveSavedFilter(it) }
        // check the remote web api if no value in local cache
        val remote = Observable.zip(remoteDataSource.getSavedSearch(savedFilterId)
            .toObservable()
            .doOnNext { localDataSource.saveSavedSearch(it) }
            .subscribeOn(Schedulers.io()),
            observeFilterResult(),
            BiFunction { savedSearch: SavedSearchModel, filterResult: FilterSetProvider ->
                buildSavedFilterFromSearch(savedSearch, filterResult)
            }).firstElement()
            .doOnSuccess { localDataSource.saveSavedFilter(it) }
        // prefer a local existing filter search over a remote. checked in order
        return local.toObservable()
            .switchIfEmpty(localSavedSearch.toObservable())
            .switchIfEmpty(remote.toObservable())
            .map<SavedSearch>(SavedFilterUpcast)
    }

    /**
     * Filters can contain the same name. this method will find the first instance of a filter
     * with the name given that was found in the tree
     *
     * @param displayName
     * @return Observable<[Filter]>
     */
    override fun observeFilter(displayName: String): Observable<Filter> {
        // Only the "editing" filter is searched. An absent entry completes empty.
        return localDataSource.getSavedFilter("editing")
            .map(FilterByDisplayName(displayName))
            .toObservable()
    }

    /**
     * Saves the filter to the local cache.
     *
     * @param savedFilter
     * @return Completable
     */
    override fun saveFilter(savedFilter: SavedSearch): Completable {
        return if (savedFilter is SavedFilterModel) {
            // Deferred so the save runs when the Completable is subscribed, not when saveFilter is
            // called.
            Completable.defer {
                localDataSource.saveSavedFilter(savedFilter)
                Completable.complete()
            }
        } else {
            Completable.error(Throwable("Parameter 'savedFilter' is not of type SavedFilterModel"))
        }
    }

    /**
     * Clear the cached saved search and saved filter of the editing filter
     *
     * @return Completable
     */
    override fun resetFilters(): Completable {
        // andThen deletes the saved search first and the saved filter only after that completes.
        return localDataSource.deleteSavedSearch("editing")
            .andThen(localDataSource.deleteSavedFilter("editing"))
    }

    /**
     * Construct a filter frame
     */
    private fun buildSavedFilter(
        savedFilterId: String,
        filterResult: FilterSetProvider
    ): SavedFilterModel {
        // Bare frame: no selections are applied, and only tags that are TagModel are kept.
        val savedFilter = SavedFilterModel()

        savedFilter.id = savedFilterId

        val filters = arrayListOf<Filter>()
        val tags = arrayListOf<FilterTag>()

        for (tag in filterResult.filters.tags) {
            if (tag is TagModel) {
                tags.add(tag)
            }
        }

        for (filter in filterResult.filters.filters) {
            filters.add(filter)
        }

        savedFilter.tags = tags
        savedFilter.filters = filters

        return savedFilter
    }

    private fun buildSavedFilterFromSearch(
        savedSearch: SavedSearchModel,
        filterResult: FilterSetProvider
    ): SavedFilterModel {
        val savedFilter = SavedFilterModel(savedSearch)

        // keep the original search criteria of the saved search
        savedFilter.setSavedSearchCrit(savedSearch.strCrit)

        val filters = arrayListOf<Filter>()
        val tags = arrayListOf<FilterTag>()

        // this fake url will help break apart the search criteria
        val uri = Uri.parse("http://fakeurl.stupid/?" + savedSearch.strCrit)
        // strCrit is prefixed with a placeholder host so Uri can parse it as a query string, e.g.
        // "beds=2&kw=a,b" gives the names {beds, kw}.
        val queryParams = uri.queryParameterNames
        for (tag in filterResult.filters.tags) {

            // try to set the tag to checked if it is included in query params
            if (queryParams.contains(tag.inputName)) {
                // Shared tag objects are changed in place. Selection is only ever set here, never
                // cleared.
                tag.selected = true
            }

            if (tag is TagModel) {
                tags.add(tag)
            }
        }

        // iterate over available filterResult
        filterResult.filters.filters.forEach { filter ->

            if (queryParams.contains(filter.inputName)) {
                // Repeated parameters become "[a, b]" through toString. Stripping the brackets and
                // ", " gives "a,b".
                val stringValues = uri.getQueryParameters(filter.inputName).toString()
                filter.value = stringValues.substring(1, stringValues.length - 1)
                    .replace(", ", ",")

                // if value is a list. split it
                val values = arrayListOf<String>()
                // Only SelectMultiple and SelectLT values are split on commas; any other type is
                // matched as one whole value.
                if (filter.inputType.equals(
                        "SelectMultiple",
                        true
                    ) or filter.inputType.equals("SelectLT", true)
                ) {
                    values.addAll(filter.value!!.split(","))
                } else {
                    values.add(filter.value!!)
                }

                // set the inputOptions to true if value contains term
                for (option in filter.distinctInputOptions) {
                    for (value in values) {
                        // Options are matched ignoring case and are only ever set to selected,
                        // never unselected.
                        if (option.value.equals(
                                value,
                                true
                            )
                        ) {
                            option.selected = true
                        }
                    }
                }

            } else {
                // check and set min values
                if (queryParams.contains(filter.minInputName)) {
                    // This branch runs only when the filter's own inputName is absent from the
                    // query.
                    uri.getQueryParameter(filter.minInputName)?.let {
                        filter.minValue = it
                    }

                    // check if value is greater than options (by number: the "Any" option is
                    // no number, and "750000" sorts after "1000000" as text)
                    filter.minOptions.maxByOrNull { it.value.toIntOrNull() ?: Int.MIN_VALUE }?.let { option ->

                        if (option.value.toInt() < filter.minValue!!.toInt()) {
                            // minValue is lowered to the value of the option picked by
                            // maxByOrNull. Both values must parse as Int, otherwise toInt throws
                            // out of this method.
                            filter.minValue = option.value
                        }
                    }
                }

                // check and set max values
                if (filter.maxInputName != null) {
                    // maxValue is taken as given, with no clamping against maxOptions.
                    if (queryParams.contains(filter.maxInputName)) {
                        uri.getQueryParameter(filter.maxInputName)?.let {
                            filter.maxValue = it
                        }
                    }
                }
            }
            // Every filter is kept, whether or not the query mentioned it.
            filters.add(filter)
        }

        // The id becomes the search's did, which loadFilters may later replace with "editing".
        savedFilter.id = savedSearch.did
        savedFilter.title = savedSearch.title
        savedFilter.tags = tags
        savedFilter.filters = filters

        // set saved search default properties
        savedFilter.openHouses = queryParams.contains(FilterKeys.openHouseKey)
        // Like openHouses, the flag depends only on whether the key is present; its value is never
        // read.
        savedFilter.excludeNoPhotos = queryParams.contains(FilterKeys.photosKey)

        // sortBy is stored as the canonical SortOptions key, matched ignoring case. The label
        // comes from the same index, so keys and labels must stay parallel.
        if (queryParams.contains(FilterKeys.sortByKey)) {
            val sortBy = uri.getQueryParameter(FilterKeys.sortByKey)
            SortOptions.keys.forEach { key ->
                if (key.equals(sortBy, true)) {
                    savedFilter.sortBy = key
                    savedFilter.sortByName = SortOptions.labels[SortOptions.keys.indexOf(key)]
                }
            }
        }

        // set frequency
        for (i in 0 until FrequencyOptions.keys.size) {
            // The stored frequency keeps the search's own casing, and the label comes from the
            // parallel index. With no match, both fields keep their defaults.
            if (FrequencyOptions.keys[i].equals(savedSearch.frequency, true)) {
                savedFilter.frequency = savedSearch.frequency
                savedFilter.frequencyDisplay = FrequencyOptions.labels[i]
                break
            }
        }

        // build display groups for location filters
        val groups = HashMap<String, FilterOption>()
        // Locations are grouped by inputName, e.g. two locations with inputName "city" give one
        // group whose values hold both displays.
        savedSearch.locations.forEach { location ->
            if (groups.containsKey(location.inputName)) {
                val values = arrayListOf<String>()
                // The containsKey check above guarantees this entry exists.
                values.addAll(groups[location.inputName]!!.values)
                values.add(location.display)
                groups[location.inputName]?.values = values
            } else {
                val group = GroupModel()
                group.friendlyNameSingular = location.inputNameFriendly
                group.setInputName(location.inputName)
                group.setFriendlyName(location.inputNameFriendly)
                group.values = arrayListOf(location.display)
                groups[location.inputName] = group
            }
        }

        // Keywords merge into a "kw" group that locations may already have created. They are split
        // on commas.
        if (queryParams.contains(FilterKeys.keywordKey)) {
            val keywords = uri.getQueryParameter(FilterKeys.keywordKey)
            if (groups.containsKey("kw")) {
                val values = arrayListOf<String>()
                values.addAll(groups["kw"]!!.values)
                keywords?.let {
                    values.addAll(it.split(","))
                }
                groups["kw"]?.values = values
            } else {
                val group = GroupModel()
                group.friendlyNameSingular = "Keyword"
                group.setInputName("kw")
                group.setFriendlyName("Keywords")
                keywords?.let {
                    group.values = ArrayList(it.split(","))
                }
                groups["kw"] = group
            }
        }

        // The groups come from a HashMap, so their order is not fixed.
        savedFilter.setSearchOptionGroups(ArrayList(groups.values))

        // add polygon coordinates map to saved filter
        if (queryParams.contains(FilterKeys.polygonMapKey)) {
            // Expected format is comma-separated points, each "lat lng", e.g. "1.5 2.5,3 4" gives
            // two points.
            val polygonDrawAddresses = arrayListOf<LatLng>()
            try {
                val coordinates = uri.getQueryParameter(FilterKeys.polygonMapKey)
                coordinates?.let {
                    coordinates.split(",").forEach { coordinate ->
                        coordinate.split(" ").let {
                            polygonDrawAddresses.add(
                                LatLng(
                                    it[0].toDouble(),
                                    it[1].toDouble()
                                )
                            )
                        }
                    }

                    // This is assigned only after every point parses; any parse error leaves
                    // polygonCoords unchanged.
                    savedFilter.polygonCoords = polygonDrawAddresses
                }
            } catch (numberFormatException: NumberFormatException) {
                numberFormatException.printStackTrace()
            } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
                indexOutOfBoundsException.printStackTrace()
            } catch (anyException: Exception) {
                anyException.printStackTrace()
            }
        }

        return savedFilter
    }

    private fun observeNewSavedFilter(savedFilterId: String): Observable<SavedSearch> {
        // A new frame is built for each emission of the filter set.
        return observeFilterResult().flatMap { filterResult ->
            Observable.just<SavedSearch>(
                buildSavedFilter(
                    savedFilterId,
                    filterResult
                )
            ).subscribeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * The local filter set is used when present. A remote set is pruned and grouped before
     * caching, so the cache holds the processed form.
     */
    private fun observeFilterResult(): Observable<FilterSetProvider> {
        // load from local storage first or call the api
        return localDataSource.getFilters()
            .flatMapObservable(FilterResultToObservable)
            .subscribeOn(Schedulers.io())
            .switchIfEmpty(
                remoteDataSource.getFilters()
                    .map(RemoveBedsAndBathsFilters)
                    .map(GroupMinMaxFilters)
                    .doOnSuccess { localDataSource.saveFilterResult(it) }
                    .flatMapObservable(FilterResultPassThrough)
                    .subscribeOn(Schedulers.io())
            )
    }
}
