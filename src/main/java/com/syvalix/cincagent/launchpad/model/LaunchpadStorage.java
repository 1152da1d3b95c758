/*
 * Local store for launchpad sections and last-updated times kept per key, with open and close for
 * the backing database. The presenter reads getInnerSections with the parent id "root" and the
 * role before any network fetch. It treats an empty getLastUpdated as an update six minutes old,
 * which triggers a fetch.
 */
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

    Observable<List<LaunchpadSection>> getInnerSections(String id, String role);

    Maybe<LaunchpadSection> getSection(String id);

    void setLastUpdated(String id, long time);

    Maybe<LastUpdated> getLastUpdated(String id);

    void clearAll();

    String saveSection(LaunchpadSection section);

    void setFilterSelected(LaunchpadFilter filter,boolean selected);

    void deleteDataSection(LaunchpadDataSection section);

    void deleteDataSectionForId(String id);

    void resetAllUpdatedTimes();
}
