/*
 * Contract for a source of launchpad filter lists: subscribe and unsubscribe open and close it, it
 * reports to an attached FilterListView, and it fetches the filters for a disclosure as an
 * Observable.
 */
package com.syvalix.cincagent.launchpad.detail.filter;

import com.syvalix.cincagent.launchpad.model.LaunchpadStorage;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadFilter;

import io.reactivex.Observable;

import java.util.List;

public interface DetailDataSource {
    void subscribe();

    void attachListener(FilterListView v);

    LaunchpadStorage getLocalStore();

    Observable<List<LaunchpadFilter>> fetchSections(String disclosure);

    void unsubscribe();
}
