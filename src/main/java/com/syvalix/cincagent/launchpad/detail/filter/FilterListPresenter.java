/*
 * Wraps LaunchpadStorage for the filter screen. subscribe and unsubscribe open and close the
 * store. fetchSections loads one section by key, takes its filters, switches to the Android main
 * thread and hands each list to the attached view.
 */
package com.syvalix.cincagent.launchpad.detail.filter;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadFilter;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.syvalix.cincagent.launchpad.model.LaunchpadStorage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class FilterListPresenter implements DetailDataSource{

    LaunchpadStorage model;
    FilterListView view;

    public FilterListPresenter(LaunchpadStorage model){
        this.model = model;
    }

    @Override
    public Observable<List<LaunchpadFilter>> fetchSections(String key) {
        // view::showFilters captures the current view when the chain is built, so attachListener
        // must run before fetchSections, or a null view throws at once.
        return model.getSection(key).toObservable()
                .map(LaunchpadSection::getFilters)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(view::showFilters);
    }

    @Override
    public void attachListener(FilterListView view) {
        this.view = view;
    }

    @Override
    public LaunchpadStorage getLocalStore() {
        return model;
    }

    @Override
    public void subscribe() {
        model.open();
    }

    @Override
    public void unsubscribe() {
        model.close();
    }

}
