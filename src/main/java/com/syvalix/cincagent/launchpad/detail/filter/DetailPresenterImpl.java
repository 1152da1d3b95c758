/*
 * Drives the launchpad detail screen from a local store and a remote service. loadSections renders
 * the section cached under a key, then, when its timestamp is five or more minutes old, a network
 * copy saved under that key; each rendered section first gains graph-free copies of its chart
 * inner sections. Rendering records the state that search, refresh and the filter flag read later.
 * attachView and subscribe must come before loadSections; unsubscribe stops pending loads and
 * closes the store.
 */
package com.syvalix.cincagent.launchpad.detail.filter;

import com.syvalix.bottombar.BadgeNotifierEvent;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadDetailListener;
import com.syvalix.cincagent.launchpad.sectionview.SectionActionListener;
import com.syvalix.cincagent.launchpad.model.LastUpdated;
import com.syvalix.cincagent.launchpad.model.LaunchpadService;
import com.syvalix.cincagent.launchpad.model.LaunchpadStorage;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.model.Note;
import com.syvalix.cincagent.utilities.GsonProvider;
import com.syvalix.core.account.MyAccount;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailPresenterImpl implements DetailPresenter, LaunchpadDetailListener, SectionActionListener {

    private final LaunchpadService remoteApi;

    private final LaunchpadStorage localStore;
    /**
     * Null until subscribe creates it; loadSections adds to it.
     */
    private CompositeDisposable disposables;
    private DetailView view;
    /**
     * Key of the latest loadSections call, reset by clearItems.
     */
    private String currentKey;
    /**
     * Inner sections of the last rendered section, the input to search filtering.
     */
    private List<LaunchpadSection> sections;
    private LaunchpadSection currentSection;
    private boolean filterApplied = false;

    public DetailPresenterImpl(LaunchpadService api, LaunchpadStorage repo) {
        remoteApi = api;
        localStore = repo;
    }

    private void onSectionsLoaded(List<LaunchpadSection> sections) throws Exception {
        view.hideLoading();
        view.showSections(sections);
    }

    private void deleteCachedDataSection(final LaunchpadDataSection section) {
        localStore.deleteDataSection(section);
    }

    /** Runs a cache delete on the io scheduler, then the view update on the main thread. */
    private void afterDelete(io.reactivex.functions.Action delete, io.reactivex.functions.Action then) {
        // A failing delete is only logged, and the then action does not run.
        io.reactivex.Completable.fromAction(delete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(then, error -> InstrumentInjector.log_e("Detail Presenter", error.toString()));
    }

    private void deleteCachedSection(String sectionId) {
        localStore.deleteDataSectionForId(sectionId);
    }

    /**
     * Copies five fields from the section's JSON extra data, each an empty string when its key is
     * absent. An mdid equal, ignoring case, to MyAccount's shows the own-lead error; otherwise a
     * lead form opens. Example: {"mdid":"x1","firstName":"Ann"} gives mdid "x1", firstName "Ann"
     * and empty other fields.
     */
    private void openLeadFromJson(String rawJson) {
        Gson gson = GsonProvider.getGson();
        HashMap map = gson.fromJson(rawJson, HashMap.class);
        String mdid = "", firstName = "", lastName = "", phone = "", email = "";
        if (map.containsKey("mdid")) {
            mdid = map.get("mdid").toString();
        }
        if (map.containsKey("firstName")) {
            firstName = map.get("firstName").toString();
        }
        if (map.containsKey("lastName")) {
            lastName = map.get("lastName").toString();
        }
        if (map.containsKey("email")) {
            email = map.get("email").toString();
        }
        if (map.containsKey("phone")) {
            phone = map.get("phone").toString();
        }
        if (mdid.equalsIgnoreCase(MyAccount.getInstance().getMDID())) {
            view.showOwnLeadError();
        } else {
            Lead lead = new Lead();
            lead.mdid = mdid;
            lead.firstName = firstName;
            lead.lastName = lastName;
            lead.email = email;
            lead.phone = phone;
            view.openLeadForm(lead);
        }
    }

    private List<LaunchpadSection> filterSections(String query) {
        // An empty query returns the stored list itself and never shows the no-results message.
        if (query.isEmpty()) {
            return this.sections;
        }

        List<LaunchpadSection> filteredSections = new ArrayList<>(sections.size());
        boolean noResults = true;

        String lowerCaseQuery = query.toLowerCase();
        // Every section is kept; only its rows are narrowed to titles containing the query,
        // ignoring case, so "lead" keeps "New Leads" and drops "Tasks".
        for (LaunchpadSection section : sections) {
            // Matches go into fresh lists on the copy, so filtering never changes the stored row
            // lists.
            LaunchpadSection filteredSection = new LaunchpadSection(section);
            filteredSection.setData(new ArrayList<LaunchpadDataSection>());
            List<LaunchpadDataSection> rows = new ArrayList<>(section.getData().size());

            for (LaunchpadDataSection dataSection : section.getData()) {
                if (dataSection.getTitle().toLowerCase().contains(lowerCaseQuery)) {
                    rows.add(dataSection);
                    noResults = false;
                }
            }

            List<LaunchpadDataSection> newRows = new ArrayList<LaunchpadDataSection>();
            newRows.addAll(rows);
            filteredSection.setData(newRows);
            filteredSections.add(filteredSection);
        }

        // Only when no row anywhere matched; the empty sections are still returned and shown.
        if (noResults) {
            this.view.showNoResults();
        }

        return filteredSections;
    }

    private void renderSection(LaunchpadSection section) {
        if (section.isSearchable()) {
            view.enableFilter();
            this.filterApplied = true;
        } else {
            view.disableFilter();
            this.filterApplied = false;
        }

        if (section.getFilters() != null && !section.getFilters().isEmpty()) {
            view.showFilterBar();
            view.setFilterText(section.getDetailDescription());
        } else {
            view.hideFilterBar();
        }

        if (section.getTitle() != null && !section.getTitle().isEmpty()) {
            view.setTitle(section.getTitle());
        }

        // getGroup holds the server's section id, moved there by applySectionUpdate. These groups
        // show only the first inner section, so one must exist.
        if (section.getGroup().equalsIgnoreCase("agent-recommendations-details") ||
                section.getGroup().equalsIgnoreCase("tasks") ||
                section.getGroup().equalsIgnoreCase("reminders")) {
            view.showSingleSection(section.getInnerSections().get(0));
        } else {
            if (section.getGroup().equalsIgnoreCase("agent-summary") &&
                    section.getExtraData() != null) {
                // The lead form opens before the sections are shown.
                openLeadFromJson(section.getExtraData());
            }

            view.showSections(section.getInnerSections());
        }

        this.sections = section.getInnerSections();
        this.currentSection = section;
    }

    /**
     * For each inner section with a non-null graph mode other than "none" that is a chart or pie,
     * or whose id contains either listed fragment, appends a copy with mode "none" and the id plus
     * "noGraph". Copies are added after the loop over the original count, so they are never
     * re-examined: sales (chart) and list (none) become sales, list, salesnoGraph.
     */
    private void addNoGraphVariants(LaunchpadSection section) {
        int innerSectionsCount = section.getInnerSections().size();
        List<LaunchpadSection> extraInnersections = new ArrayList<>();

        for (int i = 0; i < innerSectionsCount; i++) {
            LaunchpadSection innerSection = section.getInnerSections().get(i);

            if (innerSection.getGraphMode() != null &&
                    !innerSection.getGraphMode().equalsIgnoreCase("none") &&
                    (innerSection.getGraphMode().equalsIgnoreCase("chart")
                            || innerSection.getGraphMode().equalsIgnoreCase("pie")
                            || innerSection.getId().toLowerCase().contains("agent-pipeline-details-data")
                            || innerSection.getId().toLowerCase().contains("agent-exact-stat-pipeline-data"))) {
                // We add the duplcate section
                LaunchpadSection noGraphSection = new LaunchpadSection(innerSection);
                noGraphSection.setGraphMode("none");
                noGraphSection.setId(innerSection.getId() + "noGraph");
                extraInnersections.add(noGraphSection);
            }
        }

        section.getInnerSections().addAll(extraInnersections);
    }

    /**
     * The server id moves into the group and the cache key becomes the id, so the cache finds the
     * section by key while renderSection still branches on the server id.
     */
    private LaunchpadSection applySectionUpdate(String cacheKey, LaunchpadSection section) throws Exception {
        section.setGroup(section.getId());
        section.setId(cacheKey);
        localStore.setLastUpdated(cacheKey, System.currentTimeMillis());
        localStore.saveSection(section);
        return section;
    }

    /**
     * Runs for the cached emission and again for the network one, so one load can render twice.
     */
    private void onSectionLoaded(LaunchpadSection section) throws Exception {
        addNoGraphVariants(section);
        renderSection(section);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        view.hideLoading();
        view.showError();
        this.view.hideFilterBar();
        this.view.disableFilter();

        InstrumentInjector.log_e("Detail Presenter", throwable.toString());
    }

    private void startLoading(String s) throws Exception {
        view.showLoading();
    }

    @Override
    public void onSectionClicked(String id) {
        view.onSectionClicked(id);
    }

    @Override
    public void attachView(DetailView v) {
        view = v;
    }

    @Override
    public void refreshSection() {
        // Backdating by six minutes makes the next load of this key stale: a difference of 6
        // minutes passes the 5-minute check in loadSections.
        if (currentSection != null) {
            localStore.setLastUpdated(currentSection.getId(), System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(6));
            view.showSectionKey(currentSection.getId());
        }
    }

    @Override
    public void openSection(LaunchpadDataSection section) {
        view.showSection(section);
    }

    @Override
    public boolean isFilterApplied() {
        return filterApplied;
    }

    @Override
    public void completeSection(final LaunchpadDataSection section) {
        view.showLoading();

        if (section.getType().equalsIgnoreCase("Recommendation")) {
            afterDelete(() -> deleteCachedDataSection(section), () -> {
                view.hideLoading();
                view.showActionSuccess();
            });
        } else {
            Call<Note> request;

            if (section.getType().equalsIgnoreCase("Reminder")) {
                request = remoteApi.getNote(section.getTodoDID());
            } else {
                request = remoteApi.getLeadNote(section.getTodoDID());
            }

            request.enqueue(new Callback<Note>() {
                @Override
                public void onResponse(Call<Note> call, Response<Note> response) {
                    if (response.isSuccessful()) {
                        // The delete runs off the main thread; the view reloads once it is done,
                        // so the reload no longer finds the row in the cache.
                        afterDelete(() -> deleteDataSection(section), () -> {
                            view.hideLoading();
                            view.notifyDataChanged();
                            view.showActionSuccess();
                        });
                    } else {
                        view.hideLoading();
                        view.showError();
                    }
                }

                @Override
                public void onFailure(Call<Note> call, Throwable t) {
                    view.hideLoading();
                    view.showError();
                }

                private void deleteDataSection(final LaunchpadDataSection section) {
                    localStore.deleteDataSection(section);
                }
            });

        }
    }

    @Override
    public void contactLead(LaunchpadDataSection section) {

        // Only the mdid is passed to the lead detail screen.
        Lead lead = new Lead();
        lead.mdid = section.getMdid();

        view.openLeadDetail(lead);
    }

    @Override
    public void clearItems() {
        // Timestamp 0 makes the next load of this key go to the network; the view empties at once.
        localStore.setLastUpdated(currentKey, 0L);
        view.showSections(new ArrayList<LaunchpadSection>());
        view.notifyDataChanged();
    }

    @Override
    public void onBadgeEvent(BadgeNotifierEvent event) {
        // Events without the extra flag leave the badges as they are.
        if (event.isExtraFlag()) {
            view.setBadgeCounts(event.getExtraCount(), event.getCount());
        }
    }

    @Override
    public void onDetailClicked(String id, String key) {
        view.onDetailClicked(id, key);
    }

    @Override
    public Disposable bindSearch(Observable<String> queries) {
        // The first observeOn moves each query to the main thread, so startLoading, filterSections
        // and the no-results message run there; subscribeOn only sets where the query source is
        // subscribed. The caller must dispose the result, as it is not added to disposables.
        return queries
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::startLoading)
                .subscribeOn(Schedulers.computation())
                .map(this::filterSections)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSectionsLoaded);
    }

    @Override
    public void removeSection(final String sectionId) {
        // Success is shown once the background delete is done.
        view.showLoading();
        afterDelete(() -> deleteCachedSection(sectionId), () -> {
            view.showActionSuccess();
            view.hideLoading();
        });
    }

    @Override
    public void subscribe() {
        // A fresh container, since a disposed CompositeDisposable disposes anything added later;
        // this lets the presenter subscribe again after unsubscribe.
        disposables = new CompositeDisposable();
        localStore.open();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
        localStore.close();
    }

    @Override
    public void loadSections(final String disclosure, final String cacheKey) {
        view.showLoading();
        currentKey = cacheKey;

        // Saves the network section under the cache key through StoreSectionFunction, and the
        // flatMap passes items on unchanged. The request starts only when the staleness check
        // returns this stream.
        Observable<LaunchpadSection> net = remoteApi.getSection(disclosure)
                .subscribeOn(Schedulers.io())
                .map(new StoreSectionFunction(this, cacheKey))
                .flatMap(Observable::just);

        // A missing timestamp defaults to six minutes old, so a first load goes to the network.
        // Minutes are truncated: 4 min 59 s gives 4 and skips the network, while 5 min gives 5 and
        // fetches.
        Observable<LaunchpadSection> netIfStale = localStore.getLastUpdated(cacheKey)
                .defaultIfEmpty(new LastUpdated(cacheKey, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(6)))
                .flatMapObservable((Function<LastUpdated, Observable<LaunchpadSection>>) lastUpdated -> {
                    long lastUpdatedDiff = new Date().getTime() - lastUpdated.time;

                    if (TimeUnit.MILLISECONDS.toMinutes(lastUpdatedDiff) >= 5) {
                        return net;
                    } else {
                        return Observable.empty();
                    }
                });
        Observable<LaunchpadSection> sectionObservable = localStore.getSection(cacheKey)
                .toObservable()
                .subscribeOn(Schedulers.io());
        // concat reads the cache to completion before subscribing to the staleness check, so a
        // cached section is emitted first; an empty cache emits nothing, which leaves only the
        // network result.
        Observable<LaunchpadSection> observable = Observable.concat(sectionObservable, netIfStale);

        // An error from either source ends the load in onLoadError; completion hides the loading
        // state.
        disposables.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSectionLoaded, this::onLoadError, view::hideLoading));
    }

    /**
     * Public so that StoreSectionFunction can call it from the Rx map; storing failures are
     * rethrown as they are and reach onLoadError.
     */
    public LaunchpadSection updateSection(String cacheKey, LaunchpadSection section) {
        try {
            applySectionUpdate(cacheKey, section);
            return section;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw only ends the catch block for the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
