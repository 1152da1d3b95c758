package com.syvalix.cincagent.model.persistence;

import com.syvalix.cincagent.launchpad.model.LastUpdated;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadField;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadFilter;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Data access for the launchpad tables. Foreign keys are enforced on open, so parent ids written
 * through these methods must refer to existing rows or be null.
 */
public interface LaunchpadDao {

    /**
     * group is a second filter alongside the parent id.
     */
    Maybe<List<LaunchpadSection>> getSubSections(String parentSectionId, String group);

    /**
     * Completes empty when no section has this id.
     */
    Maybe<LaunchpadSection> getSection(String id);

    /**
     * Sets the time of every LastUpdated row to 0.
     */
    int resetLastUpdatedTimes();

    /**
     * parentSectionId must be null or the id of a section already stored. Insert parents before
     * their children.
     */
    void insertSection(LaunchpadSection section);

    /**
     * Because of the cascades, this also removes every data section, filter and template part.
     * LastUpdated rows remain.
     */
    void deleteAllSections();

    /**
     * Sets the detail count of the online-users section
     * @param value the count
     */
    int setSectionDetailCount(int value);

    /**
     * Returns data sections for the provided [sectionId]
     * @return list of data sections
     */
    Maybe<List<LaunchpadDataSection>> getDataSections(String sectionId);

    /**
     * Deletes a data section from the database
     * @param dataSection the [LaunchpadDataSection] to delete
     */
    int deleteDataSection(LaunchpadDataSection dataSection);

    /**
     * Inserts a list of [LaunchpadDataSection]
     * @param dataSections the list of data sections
     */
    void insertDataSections(List<LaunchpadDataSection> dataSections);

    /**
     * Returns filters for the provided [sectionId]
     * @return list of filters
     */
    Maybe<List<LaunchpadFilter>> getFilters(String sectionId);

    /**
     * Inserts a [LaunchpadFilter]
     * @param filter to insert
     */
    void insertFilter(LaunchpadFilter filter);

    /**
     * Sets the selected state of the filter
     * @param filterId the filter to be updated
     */
    int setFilterSelected(String filterId, boolean isSelected);

    /**
     * Deletes a data section by ID
     * @param id the data section id
     */
    int deleteDataSectionById(String id);

    /**
     * Returns templates parts for the provided [sectionId]
     * @return list of parts
     */
    Maybe<List<LaunchpadField>> getTemplateParts(String sectionId);

    /**
     * Inserts a list of [LaunchpadField]
     * @param templateParts the list of template parts
     */
    void insertTemplateParts(List<LaunchpadField> templateParts);

    /**
     * Inserts a [LastUpdated] object
     * @param lastUpdated to insert
     */
    void insertLastUpdated(LastUpdated lastUpdated);

    /**
     * Returns a last updated object for the given [id]
     * @param id the pointer id to retrieve
     * @return the [LastUpdated] object
     */
    Maybe<LastUpdated> getLastUpdated(String id);

    /**
     * Deletes all last updated rows
     */
    void deleteAllLastUpdated();

}
