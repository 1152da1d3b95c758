/*
 * Declares the RxJava data contract for saved searches, filters and device options. Reads return
 * Observables, while save, delete and reset return Completables, so callers subscribe to learn
 * whether they completed or failed. clear() is the one synchronous call.
 */
package com.syvalix.filters_android.filters.repository;

import com.syvalix.filters_android.filters.model.Device;
import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.SavedSearch;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface FilterRepository {

    Observable<SavedSearch> observeFilters(String searchType);

    Observable<Filter> observeFilter(String id);

    Completable saveFilter(SavedSearch filter);

    Completable deleteFilter(String id);

    Observable<Device> observeOptions(SavedSearch filter);

    Observable<Device> observeOptionsFor(SavedSearch filter, String filterId);

    void clear();

    Completable resetFilters();

    Observable<SavedSearch> loadFilters(String filterType, boolean reload);
}
