/*
 * Presenter contract for the launchpad detail screen, which also receives row clicks and section
 * actions through its two parent listeners. The implementation expects attachView and subscribe
 * before loadSections and unsubscribe at the end, and the Disposable from bindSearch belongs to
 * the caller.
 */
package com.syvalix.cincagent.launchpad.detail.filter;

import com.syvalix.bottombar.BadgeNotifierEvent;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadDetailListener;
import com.syvalix.cincagent.launchpad.sectionview.SectionActionListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public interface DetailPresenter extends LaunchpadDetailListener, SectionActionListener {
    void attachView(DetailView v);

    void refreshSection();

    boolean isFilterApplied();

    void clearItems();

    void onBadgeEvent(BadgeNotifierEvent event);

    Disposable bindSearch(Observable<String> observable);

    void removeSection(String key);

    void subscribe();

    void unsubscribe();

    void loadSections(String disclosure, String id);
}
