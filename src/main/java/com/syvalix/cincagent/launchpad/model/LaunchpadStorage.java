package com.syvalix.cincagent.launchpad.model;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadFilter;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

public interface LaunchpadStorage {

    void close();

    void open();

    /**
     * Must complete for the presenter's staleness check to run, because concat waits on this
     * stream.
     */
    Observable<List<LaunchpadSection>> getInnerSections2(String id, String role);

    Maybe<LaunchpadSection> getSection2(String id);

    void setLastUpdated2(String id, long time);

    /**
     * Empty means no record. The presenter then treats the data as stale and fetches.
     */
    Maybe<LastUpdated> getLastUpdated2(String id);

    void clearAll();

    String saveSection2(LaunchpadSection section);

    void setFilterSelected2(LaunchpadFilter filter,boolean selected);

    void deleteDataSection2(LaunchpadDataSection section);

    void deleteDataSectionForId2(String id);

    void resetAllUpdatedTimes2();
}
