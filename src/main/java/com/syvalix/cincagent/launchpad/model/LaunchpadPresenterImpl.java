package com.syvalix.cincagent.launchpad.model;

import com.syvalix.bottombar.BadgeNotifierEvent;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadActionListener;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.syvalix.nucleus.utils.AppUtils;
import com.fullstory.instrumentation.InstrumentInjector;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Loads launchpad sections for the current role. Stored sections are shown first, then sections
 * from the network when the stored copy is stale.
 */
public class LaunchpadPresenterImpl implements LaunchpadPresenter, LaunchpadActionListener {

    private final LaunchpadStorage storage;
    private final LaunchpadService api;

    private LaunchpadView view;
    private CompositeDisposable disposables;

    /**
     * Either "agent" or "broker". It is matched case-insensitively against each section's
     * launchpad mode.
     */
    private String role = "agent";

    /**
     * Set by refresh so that the next load fetches from the network whatever the stored time.
     */
    private boolean forceNetworkLoad;

    public LaunchpadPresenterImpl(LaunchpadService service, LaunchpadStorage storage) {
        this.api = service;
        this.storage = storage;
    }

    private void loadSections(String role) {
        final boolean force = forceNetworkLoad;
        forceNetworkLoad = false;

        // Each root section is saved before its inner sections pass through. They are filtered to
        // this role and collected into one list.
        Observable<List<LaunchpadSection>> networkObservable = api.getSections()
                .map(this::saveAndGetInnerSections)
                .flatMapIterable(ListFlattener.INSTANCE)
                .filter(section -> section.getLaunchpadMode().equalsIgnoreCase(role))
                .toList()
                .toObservable();

        // Fetch from the network only when the last update is at least five minutes old, or after
        // a refresh.
        Observable<List<LaunchpadSection>> networkIfStale = storage.getLastUpdated("Launchpad")
                .defaultIfEmpty(new LastUpdated("Launchpad", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(6)))
                .flatMapObservable(lastUpdated -> {
                    long timeNow = new Date().getTime();
                    // A missing record defaults to six minutes ago, which is past the five-minute
                    // limit, so the first load always fetches. toMinutes truncates, so 299,999 ms
                    // counts as 4 minutes and nothing is fetched.
                    long difference = timeNow - lastUpdated.time;
                    if (force || TimeUnit.MILLISECONDS.toMinutes(difference) >= 5) {
                        return networkObservable;
                    } else {
                        // Nothing is emitted here, so concat relies on the cached sections.
                        return Observable.empty();
                    }
                });

        // concat subscribes to the staleness check only after the storage stream completes.
        // showSections can therefore run twice: once for stored sections and once for fetched
        // ones.
        Observable<List<LaunchpadSection>> sectionsObservable = Observable.concat(
                storage.getInnerSections("root", role),
                networkIfStale
        );

        // disposables is created in subscribe(), which must be called before this.
        disposables.addAll(
                sectionsObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                view::showSections,
                                this::logError,
                                this::onLoadComplete
                        )
        );
    }

    /**
     * Saving is not added to disposables. Only an error reaches the view. It runs on the calling
     * thread, so the ids it rewrites on the inner sections are set before they are returned.
     */
    private List<LaunchpadSection> saveAndGetInnerSections(LaunchpadSection section) throws Exception {

        Observable.create(emitter -> saveSection(section, emitter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> {
                            //Successful save
                        },
                        this::onSaveError
                );

        return section.getInnerSections();
    }

    private void logError(Throwable throwable) throws Exception {
        view.hideLoading();
        view.showEmptyState();
        InstrumentInjector.log_e("LaunchpadPresenter", throwable.toString());
    }

    /**
     * Runs once both the stored and the network streams have completed.
     */
    private void onLoadComplete() throws Exception {
        String lastUpdated = "Last updated: " + AppUtils.formatDateShort(new Date(System.currentTimeMillis()), true);
        view.showLastUpdated(lastUpdated);
        view.hideLoading();
    }

    private void saveSection(LaunchpadSection section, ObservableEmitter emitter) throws Exception {
        // Marks the launchpad as fresh, which starts the next five-minute window.
        storage.setLastUpdated("Launchpad", System.currentTimeMillis());
        storage.saveSection(section);
        // Completes without emitting, so the success callback in saveAndGetInnerSections never runs.
        emitter.onComplete();
    }

    private void onSaveError(Throwable throwable) throws Exception {
        view.hideLoading();
        view.showEmptyState();
    }

    @Override
    public void loadData() {
        view.showLoading();
        loadSections(role);
    }

    @Override
    public void attachView(LaunchpadView view) {
        this.view = view;
    }

    @Override
    public void setBrokerRole() {
        this.role = "broker";
    }

    @Override
    public void setAgentRole() {
        this.role = "agent";
    }

    @Override
    public void onFooterClicked(String id) {
        view.onFooterClicked(id);
    }

    @Override
    public void onDataClicked(String id, String link) {
        view.onDataClicked(id, link);
    }

    @Override
    public void refresh() {
        // A time of 0 makes the stored record far older than five minutes, and the flag makes the
        // following loadData fetch from the network.
        storage.setLastUpdated("Launchpad", 0);
        forceNetworkLoad = true;
        storage.resetAllUpdatedTimes();

        view.clearSections();
        loadData();
    }

    @Override
    public void onChartClicked(String id, String link) {
        view.onChartClicked(id, link);
    }

    @Override
    public void onBadgeEvent(BadgeNotifierEvent event) {
        // With the extra flag a count badge is shown. Without it only a dot is shown, and only
        // when the count is positive.
        if(event.isExtraFlag()) {
            view.showBadge(event.getExtraCount(), event.getCount());
        } else {
            if(event.getCount() > 0) {
                view.showNotificationDot();
            } else {
                view.hideNotificationDot();
            }
        }
    }

    @Override
    public void subscribe() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void onScrolled(int dy) {
        // Under 15 shows the FAB, and 15 or more hides it. For example, 14 shows it and 15 hides
        // it.
        if(dy < 15){
            view.showFab();
        } else {
            view.hideFab();
        }
    }

    @Override
    public void onCloseClicked(String id) {
        view.onCloseClicked(id);
    }

    @Override
    public void onSegmentClicked(String id, String link) {
        view.onSegmentClicked(id, link);
    }

    @Override
    public void unsubscribe() {
        // Cancels loads in flight. subscribe must create a new container before loading again.
        disposables.dispose();
    }
}
