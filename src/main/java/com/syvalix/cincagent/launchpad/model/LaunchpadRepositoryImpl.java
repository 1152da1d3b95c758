/*
 * Persists launchpad sections through a Room DAO and reads them back with their children attached.
 * saveSection writes a section tree in one pass: the section, its data rows, its filters with
 * their template parts, and one level of inner sections, stamping parent ids and composite ids on
 * the way. Reads start from getSection or getInnerSections and fill in data rows, sub-sections and
 * filters through further DAO queries started from doOnSuccess or doOnNext. Small writes
 * (timestamps, counts, filter flags, purges) are wrapped in Observables subscribed on the io
 * scheduler, so those methods return before the write happens.
 */
package com.syvalix.cincagent.launchpad.model;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadField;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadFilter;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.syvalix.cincagent.model.persistence.AppDatabase;
import com.syvalix.cincagent.model.persistence.LaunchpadDao;
import com.fullstory.instrumentation.InstrumentInjector;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Room-backed store for launchpad sections. Some writes run on the io scheduler, while
 * saveSection and deleteDataSection run on the caller's thread.
 */
public class LaunchpadRepositoryImpl implements LaunchpadStorage {
    /**
     * Taken once from the database in the constructor and used by every method.
     */
    LaunchpadDao dao;

    public LaunchpadRepositoryImpl(AppDatabase db) {
        dao = db.getLaunchpadDao();
    }

    private void resetLastUpdatedTimes() throws Exception {
        dao.resetLastUpdatedTimes();
    }

    private void updateFilterSelected(LaunchpadFilter filter, Boolean checked) throws Exception {
        dao.setFilterSelected(filter.getId(), checked);
    }

    private void persistLastUpdated(LastUpdated lastUpdated) throws Exception {
        dao.insertLastUpdated(lastUpdated);
    }

    private void saveOnlineUserCount(Integer integer) throws Exception {
        dao.setSectionDetailCount(integer);
    }

    /**
     * Removes the rows of both tables, so cached timestamps go away together with the sections
     * they refer to.
     */
    private void purgeSections() throws Exception {
        dao.deleteAllLastUpdated();
        dao.deleteAllSections();
    }

    private void loadSectionData(LaunchpadSection section) throws Exception {
        dao.getDataSections(section.getId())
                .doOnSuccess(section::setData)
                .subscribe();
    }

    /**
     * Fills in the given section's sub-sections, each with its data rows via loadSectionItems, and
     * its filters, each with its template parts; each list on the section is replaced once its
     * query stream finishes.
     */
    private void loadSectionChildren(LaunchpadSection section) throws Exception {
        dao.getSubSections(section.getId(), section.getLaunchpadMode())
                .toObservable()
                .flatMapIterable(InnerSectionFunction.INSTANCE)
                .doOnNext(sect -> loadSectionItems(sect))
                .toList()
                .toObservable()
                .subscribe(sectList -> section.setInnerSections(sectList));

        dao.getFilters(section.getId())
                .toObservable()
                .flatMapIterable(FilterFunction.INSTANCE)
                .doOnNext(filter -> loadFilterTemplateParts(filter))
                .toList()
                .toObservable()
                .subscribe(filters -> section.setFilters(filters));
    }

    private void loadSectionItems(LaunchpadSection section) throws Exception {
        dao.getDataSections(section.getId())
                .subscribe(datasections -> { section.setData(datasections);});
    }

    private void loadFilterTemplateParts(LaunchpadFilter filter) throws Exception {
        dao.getTemplateParts(filter.getId())
                .subscribe(templateParts -> { filter.setTemplateParts(templateParts);});
    }

    /**
     * The count is written on an io thread and the outcome is only logged, under the tag
     * RoomService; the caller gets nothing back.
     */
    public void reportOnlineUserCount(int totalCount) {
        Observable.just(totalCount)
                .subscribeOn(Schedulers.io())
                .subscribe((integer ) -> saveOnlineUserCount(integer),
                (e) -> InstrumentInjector.log_e("RoomService", "Unable to set Online User Count: " + e.getLocalizedMessage()),
                () -> InstrumentInjector.log_i("RoomService", "Successfully Updated Online User Count")) ;
    }

    @Override
    public void resetAllUpdatedTimes() {
        // Observable.empty completes at once, so doOnComplete runs the reset exactly once, on the
        // io thread chosen by subscribeOn.
        Observable.empty()
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> resetLastUpdatedTimes())
                .subscribe();
    }

    @Override
    public Maybe<LastUpdated> getLastUpdated(String key) {
        return dao.getLastUpdated(key);
    }

    /**
     * Writes on the caller's thread and mutates the input: every data row gets the section id as
     * parent, each filter's id becomes "<filterId>_<sectionId>" and each inner section's id
     * "<innerId>_<sectionId>". For a section "leads" with a filter "new", the filter is stored as
     * "new_leads" and its template parts get "new_leads" as selected value. Returns the outer id,
     * which is left unchanged.
     */
    @Override
    public String saveSection(LaunchpadSection section) {

        dao.insertSection(section);

        String parentId = section.getId();
        List<LaunchpadDataSection> dataList = section.getData();
        for (LaunchpadDataSection data : dataList) {
            data.setParentSectionId(parentId);
        }
        dao.insertDataSections(section.getData());

        List<LaunchpadFilter> filters = section.getFilters();
        for (LaunchpadFilter filter : filters) {
            filter.setParentSectionId(parentId);
            String dbId = filter.getId() + "_" + parentId;
            filter.setId(dbId);
            dao.insertFilter(filter);

            List<LaunchpadField> fields = filter.getTemplateParts();
            for (LaunchpadField field : fields) {
                // Template parts are tied to their filter through this field, which holds the
                // composite id that loadFilterTemplateParts later queries by.
                field.setSelectedValue(dbId);
            }
            dao.insertTemplateParts(filter.getTemplateParts());
        }

        LaunchpadSection[] innerSectionCopy = new LaunchpadSection[section.getInnerSections().size()];
        innerSectionCopy = section.getInnerSections().toArray(innerSectionCopy);

        // Only one level is saved: the inner sections' own filters and inner sections are not
        // written here.
        for (LaunchpadSection inner : innerSectionCopy) {
            inner.setParentSectionId(parentId);
            String dbId = inner.getId() + "_" + parentId;

            inner.setId(dbId);
            dao.insertSection(inner);

            List<LaunchpadDataSection> innerDataList = inner.getData();
            for (LaunchpadDataSection data : innerDataList) {
                // Inner data rows point at the composite id, so a lookup by the stored inner
                // section id finds them.
                data.setParentSectionId(dbId);
            }
            dao.insertDataSections(inner.getData());
        }

        return parentId;
    }

    @Override
    public Maybe<LaunchpadSection> getSection(String id) {
        // The section is emitted after doOnSuccess has started the child queries in
        // loadSectionChildren; an unknown id completes empty and loads nothing.
        return dao.getSection(id)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(ld -> loadSectionChildren(ld));
    }

    @Override
    public void setLastUpdated(String sectionId, long mills) {
        // Schedules the insert on an io thread and returns before it is written.
        Observable.just(new LastUpdated(sectionId, mills))
                .subscribeOn(Schedulers.io())
                .subscribe(lastUpdated -> persistLastUpdated(lastUpdated));
    }

    @Override
    public void deleteDataSection(LaunchpadDataSection dataSection) {
        // Deletes the row, synchronously on the caller's thread.
        dataSection.setDeleted(true);
        dao.deleteDataSection(dataSection);
    }

    @Override
    public Observable<List<LaunchpadSection>> getInnerSections(String sectionId, String parentMode) {
        // Emits one list: the DAO result is flattened, each section gets its data rows set by
        // loadSectionData, and toList gathers them again in the same order.
        return dao.getSubSections(sectionId, parentMode)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .flatMapIterable(SectionListFunction.INSTANCE)
                .doOnNext(sect -> loadSectionData(sect))
                .toList()
                .toObservable();
    }

    @Override
    public void clearAll() {
        Observable.empty()
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> purgeSections())
                .subscribe();
    }

    @Override
    public void setFilterSelected(LaunchpadFilter filter, boolean checked) {
        // The in-memory flag changes at once; the database update follows on an io thread.
        filter.setSelected(checked);
        Observable.just(checked)
                .subscribeOn(Schedulers.io())
                .doOnNext(bool -> updateFilterSelected(filter, bool))
                .subscribe();
    }

    @Override
    public void deleteDataSectionForId(String id) {
        dao.deleteDataSectionById(id);
    }


    @Override
    public void open() {
    }

    @Override
    public void close() {
    }
}
