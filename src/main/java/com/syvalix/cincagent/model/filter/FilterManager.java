/*
 * Keeps the lead filter selection in step across three places: FilterState and SavedFilterOption
 * rows in the default Realm, the mode stored on each Label, and fields of the LeadFilter
 * singleton. applySavedFilter reads a stored query string and writes it into all three, and
 * saveFilter records the chosen options of one filter. buildQueryParams reads all three back into
 * a request parameter map, getFilterSummary turns them into display text, and reset and
 * clearFilters wipe them. Static flags for cleared, lead type and lead status are shared by every
 * caller and decide which states the summary shows. Methods that query Realm directly open and
 * close their own default instance and work on unmanaged copies made with copyFromRealm.
 */
package com.syvalix.cincagent.model.filter;

import android.net.Uri;
import android.text.TextUtils;

import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.leads.model.LeadFilter;
import com.syvalix.cincagent.model.label.Label;
import com.syvalix.cincagent.model.label.LabelFilterMode;
import com.syvalix.cincagent.model.label.LabelRepository;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincnetworking.CincApiClient;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;

/**
 * Holds only static fields; the instance methods use no per-object state, so getInstance only
 * gives callers a shared receiver for them.
 */
public class FilterManager {
    private static FilterManager instance;
    /**
     * Set true by clearFilters and reset; while true, getFilterSummary ignores stored filter
     * states and lists only labels and pipelines. Nothing in this class sets it back to false, so
     * callers use setCleared.
     */
    private static boolean cleared = false;
    /**
     * When false, a stored state with filterId "leadtype" is left out of the summary (and
     * "leadstatus" likewise for the next flag); reset turns both off.
     */
    private static boolean leadTypeEnabled = false;
    private static boolean leadStatusEnabled = false;

    public static boolean isLeadStatusEnabled() {
        return leadStatusEnabled;
    }

    /**
     * Marks the given saved filter as applied, then routes each parameter of its query string.
     * Pipeline, sort and last-touch values go into LeadFilter fields, and label id lists change
     * label modes. Any other name that matches a Filter's id, min id or max id becomes a
     * FilterState plus a SavedFilterOption. Existing state is not cleared first, so settings
     * absent from the string keep their earlier values.
     */
    public static void applySavedFilter(SavedFilter savedFilter) {
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<SavedFilter> results = realm.where(SavedFilter.class).findAll();
        // Every SavedFilter is unflagged and the match is flagged in one transaction, so only the
        // row whose stored filter string equals this one's ends up applied.
        realm.executeTransaction(realm1 -> {
            for (SavedFilter filter : results) {
                filter.setApplied(false);
            }
            SavedFilter newApplied = realm.where(SavedFilter.class).equalTo("filter", savedFilter.getFilter()).findFirst();
            newApplied.setApplied(true);
        });
        realm.close();
        // The stored filter is only a query string; prefixing the domain and a path makes a full
        // URL, so Uri can split out the names and their decoded values.
        String urlString = CincApiClient.getInstance().getDomainUrl() + "/interface.aspx?" + savedFilter.getFilter();
        Uri uri = Uri.parse(urlString);
        for (String paramName : uri.getQueryParameterNames()) {
            String paramValue = uri.getQueryParameter(paramName);
            // A parameter without a value ends the loop, so any parameters after it in the same
            // string are not applied.
            if (paramValue == null) break;
            paramValue = paramValue.replace("%20", " ");
            // Pipeline and last-touch names are compared ignoring case, while the label and sort
            // names below must match exactly in lower case.
            if (paramName.equalsIgnoreCase("selectedpipes")) {
                LeadFilter.getInstance().selectedPipes = paramValue;
            } else if (paramName.equalsIgnoreCase("notselectedpipes")) {
                LeadFilter.getInstance().notSelectedPipes = paramValue;
            } else if (paramName.equalsIgnoreCase("allselectedpipes")) {
                LeadFilter.getInstance().allSelectedPipes = paramValue;
            } else if (paramName.equals("selectedlabels")) {
                // The value is a comma list of label ids; whitespace is removed from each id
                // before comparing, so " 12, 34" selects the labels with ids 12 and 34.
                String[] selectedLabels = paramValue.split(",");
                for (String selectedLabel : selectedLabels) {
                    final String ldid = selectedLabel.replaceAll("\\s", "");
                    // Each id gets its own transaction and a walk over all labels. A label already
                    // in Include mode keeps it, so a locked label is not lowered to Selected.
                    Realm realm1 = Realm.getDefaultInstance();
                    realm1.beginTransaction();
                    for (Label label : LabelRepository.findAllLabels()) {
                        if (label.realmGet$ldid().compareTo(ldid) == 0) {
                            if (label.getLabelFilterMode() != LabelFilterMode.Include) {
                                label.setMode(LabelFilterMode.Selected);
                            }
                        }
                    }

                    realm1.commitTransaction();
                    realm1.close();
                }
            } else if (paramName.equals("excludedlabels")) {
                // Excluded ids overwrite any mode, including Include.
                String[] excludedLabels = paramValue.split(",");
                for (String excludedLabel : excludedLabels) {
                    final String ldid = excludedLabel.replaceAll("\\s", "");
                    Realm realm1 = Realm.getDefaultInstance();
                    realm1.beginTransaction();
                    for (Label label : LabelRepository.findAllLabels()) {
                        if (label.realmGet$ldid().compareTo(ldid) == 0) {
                            label.setMode(LabelFilterMode.Exclude);
                        }
                    }
                    realm1.commitTransaction();
                    realm1.close();
                }
            } else if (paramName.equals("includedlabels")) {
                // Included ids overwrite any mode. buildQueryParams puts every Include label in
                // both selectedlabels and includedlabels, and the Include check above keeps such
                // labels locked whichever of the two parameters is read first.
                String[] includedLabels = paramValue.split(",");
                for (String includedLabel : includedLabels) {
                    final String ldid = includedLabel.replaceAll("\\s", "");
                    Realm realm1 = Realm.getDefaultInstance();
                    realm1.beginTransaction();
                    for (Label label : LabelRepository.findAllLabels()) {
                        if (label.realmGet$ldid().compareTo(ldid) == 0) {
                            label.setMode(LabelFilterMode.Include);
                        }
                    }
                    realm1.commitTransaction();
                    realm1.close();
                }
            } else if (paramName.equals("sortdirection")) {
                LeadFilter.getInstance().sortDirection = paramValue;
            } else if (paramName.equals("sortfilter")) {
                LeadFilter.getInstance().sortByString = paramValue;
                // sortTitle changes only when the code is listed in LeadFilter.sortCodes, using
                // the title at the same index in sortTitles, so the two arrays must stay aligned.
                // An unknown code is stored but the old title stays.
                if (Arrays.asList(LeadFilter.sortCodes).contains(LeadFilter.getInstance().sortByString)) {
                    LeadFilter.getInstance().sortTitle = "Sorted by: " + LeadFilter.sortTitles[Arrays.asList(LeadFilter.sortCodes).indexOf(LeadFilter.getInstance().sortByString)];
                }
            } else if (paramName.equalsIgnoreCase("lasttouchleadtouchedin")) {
                LeadFilter.getInstance().lastTouchLeadTouchedIn = paramValue;
            } else {
                // Any other name is treated as a filter id and matched against filterId,
                // maxFilterId and minFilterId of stored Filter rows; names that match none are
                // skipped.
                Realm realm1 = Realm.getDefaultInstance();
                Filter filter = realm1.where(Filter.class)
                        .equalTo("filterId", paramName)
                        .or()
                        .equalTo("maxFilterId", paramName)
                        .or()
                        .equalTo("minFilterId", paramName)
                        .findFirst();
                if (filter != null) {
                    Filter mutableFilter = realm1.copyFromRealm(filter);
                    // The state is looked up by the filter's main id even when paramName is a min
                    // or max id, so both halves of a range share one FilterState.
                    FilterState filterState = findFilterState(mutableFilter.getFilterId());
                    if (filterState == null) {
                        filterState = new FilterState();
                    }

                    filterState.setFilterType(mutableFilter.getFilterType());
                    filterState.setFilterId(mutableFilter.getFilterId());

                    // A min or max id is set on the state only when this parameter is that id; the
                    // other half keeps whatever the stored state already had.
                    if (paramName.equalsIgnoreCase(mutableFilter.getMinFilterId())) {
                        if (mutableFilter.getMinFilterId() != null)
                            filterState.setMinFilterId(mutableFilter.getMinFilterId());
                    }
                    if (paramName.equalsIgnoreCase(mutableFilter.getMaxFilterId())) {
                        if (mutableFilter.getMaxFilterId() != null)
                            filterState.setMaxFilterId(mutableFilter.getMaxFilterId());
                    }

                    // The state is saved first and its id is then used as the option's name, which
                    // ties one option row to each state.
                    filterState.save();
                    SavedFilterOption savedFilterOption = FilterState.getSavedFilterOption(filterState.getId());

                    // An existing option is reloaded as an unmanaged copy so its setters can run
                    // outside a transaction. A range's min and max thus come from two parameters
                    // but collect into one row.
                    if (savedFilterOption == null) {
                        savedFilterOption = new SavedFilterOption();
                    } else {
                        savedFilterOption = SavedFilterOption.getUnmanagedSavedFilterOption(filterState.getId());
                    }
                    savedFilterOption.setFilterState(filterState);
                    savedFilterOption.setName(filterState.getId());
                    // Only the field that matches this parameter is written; for a range whose min
                    // id is "pricemin", the parameter "pricemin=100" sets minValue to "100".
                    if (mutableFilter.getFilterId() != null && mutableFilter.getFilterId().equalsIgnoreCase(paramName)) {
                        savedFilterOption.setValue(paramValue);
                    }
                    if (mutableFilter.getMinFilterId() != null && mutableFilter.getMinFilterId().equalsIgnoreCase(paramName)) {
                        savedFilterOption.setMinValue(paramValue);
                    }
                    if (mutableFilter.getMaxFilterId() != null && mutableFilter.getMaxFilterId().equalsIgnoreCase(paramName)) {
                        savedFilterOption.setMaxValue(paramValue);
                    }
                    savedFilterOption.save();
                }
                realm1.close();
            }
        }

    }

    /**
     * Returns detached copies of every FilterState, so callers can read them after the Realm
     * instance is closed; the list is empty when none are stored.
     */
    private List<FilterState> copyFilterStates() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<FilterState> filterStates = realm.where(FilterState.class).findAll();
        List<FilterState> mutableFilterStates = realm.copyFromRealm(filterStates);
        realm.close();
        return mutableFilterStates;
    }

    /**
     * Returns an unmanaged copy of the first FilterState with this filterId, or null when none
     * exists or the query throws. Callers treat null as the filter being inactive.
     */
    public static FilterState findFilterState(String filterId) {
        FilterState mutableFilterState = null;
        try {
            Realm realm;
            realm = Realm.getDefaultInstance();
            FilterState filterState = realm.where(FilterState.class).equalTo("filterId", filterId).findFirst();
            if (filterState != null) mutableFilterState = realm.copyFromRealm(filterState);
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mutableFilterState;
    }

    public static FilterManager getInstance() {
        if (instance == null)
            instance = new FilterManager();
        return instance;
    }

    /**
     * Deletes every stored filter state and marks the filters as cleared.
     */
    public static void clearFilters() {
        // Only FilterState rows are removed; SavedFilterOption rows, label modes and LeadFilter
        // fields are left as they are, unlike reset.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> realm1.delete(FilterState.class));
        realm.close();
        setCleared(true);
    }

    public static boolean isCleared() {
        return cleared;
    }

    public static boolean isLeadTypeEnabled() {
        return leadTypeEnabled;
    }

    public static void setLeadTypeEnabled(boolean leadTypeEnabled) {
        FilterManager.leadTypeEnabled = leadTypeEnabled;
    }

    public static void setCleared(boolean cleared) {
        FilterManager.cleared = cleared;
    }

    public static void setLeadStatusEnabled(boolean leadStatusEnabled) {
        FilterManager.leadStatusEnabled = leadStatusEnabled;
    }

    /**
     * Records the chosen options for one filter. The applied flag is first cleared on every
     * SavedFilter, so no stored filter stays marked applied after a manual change. The FilterState
     * is then upserted and the option named by the filter id is rebuilt.
     */
    public void saveFilter(Filter filter, List<FilterOption> filterOptions) {
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<SavedFilter> results = realm.where(SavedFilter.class).findAll();
        realm.executeTransaction(realm1 -> {
            for (SavedFilter savedFilter : results) {
                savedFilter.setApplied(false);
            }
        });
        realm.close();
        FilterState filterState = findFilterState(filter.getFilterId());
        if (filterState == null) {
            filterState = new FilterState();
        }
        filterState.setFilterType(filter.getFilterType());
        filterState.setFilterId(filter.getFilterId());
        filterState.setMinFilterId(filter.getMinFilterId());
        filterState.setMaxFilterId(filter.getMaxFilterId());
        filterState.save();
        // The old option is deleted before the loop, so values from an earlier save are not
        // appended to.
        SavedFilterOption savedFilterOption = FilterState.getSavedFilterOption(filter.getFilterId());
        if (savedFilterOption != null) {
            savedFilterOption.delete();
        }
        // Each pass fetches the option again and appends this option's value after a comma, so
        // options "a" and "b" end as the value "a,b". Min and max values come from the last option
        // in the list, and an empty list leaves no option row.
        for (FilterOption option : filterOptions) {
            savedFilterOption = FilterState.getSavedFilterOption(filter.getFilterId());
            if (!savedFilterOption.getValue().isEmpty()) {
                savedFilterOption.setValue(savedFilterOption.getValue() + "," + option.getValue());
            } else {
                savedFilterOption.setValue(option.getValue());
            }
            savedFilterOption.setFilterState(filterState);
            savedFilterOption.setName(filter.getFilterId());
            savedFilterOption.setMaxValue(option.getMaxValue());
            savedFilterOption.setMinValue(option.getMinValue());
            savedFilterOption.save();
        }
    }

    /**
     * Builds the lead list request parameters from defaults, stored filter states, the current
     * task, sort and last-touch settings, labels and pipelines. A later put replaces an earlier
     * one with the same key, so a stored state overrides a filter's defaults, and task parameters
     * override both.
     */
    public HashMap<String, String> buildQueryParams() {
        HashMap<String, String> result = new HashMap<>();

        // Default options of multiselect and checkbox filters are joined with commas under the
        // filter id. Scanning a group stops at its first filter of another type, so filters after
        // it in that group add no defaults.
        for(FilterGroup group : LeadFilter.getInstance().getFilterGroupsUnmanaged()){
            for(Filter filter : group.getFilters()){
                if(filter.getFilterType().equalsIgnoreCase("multiselect") || filter.getFilterType().equalsIgnoreCase("checkbox")){
                    List<String> values = new ArrayList<>();
                    for(FilterOption option : filter.getOptions()){
                        if(option.isDefault() && option.getValue() != null && !option.getValue().isEmpty()){
                            values.add(option.getValue());
                        }
                    }
                    if(values.size() > 0){
                        result.put(filter.getFilterId(),TextUtils.join(",",values));
                    }
                } else {
                    break;
                }
            }
        }

        for (FilterState filterState : copyFilterStates()) {
            // Range states send their min and max strings under their own ids. Other states always
            // send their id, with an empty value when nothing is stored, which also replaces any
            // default put above.
            if (filterState.getFilterType().contains("Range")) {
                if (filterState.getMinFilterId() != null)
                    result.put(filterState.getMinFilterId(), filterState.getMinSavedFiltersString());
                if (filterState.getMaxFilterId() != null)
                    result.put(filterState.getMaxFilterId(), filterState.getMaxSavedFiltersString());
            } else {
                if (filterState.getSavedFiltersString() != null && !filterState.getSavedFiltersString().isEmpty()) {
                    result.put(filterState.getFilterId(), filterState.getSavedFiltersString());
                } else {
                    result.put(filterState.getFilterId(), "");
                }
            }
        }
        LeadFilter leadFilter = LeadFilter.getInstance();

        if (leadFilter.filterTask != null) {
            // Task parameters are parsed from the task's subtitle as a query string.
            for (NameValuePair pair : FormatUtils.parseQueryParams(leadFilter.filterTask.subtitle)) {
                result.put(pair.getName(), pair.getValue());
            }
        }

        // Sort keys are sent only when a sort code is set; sortByString and lastTouchLeadTouchedIn
        // must not be null here.
        if (!leadFilter.sortByString.isEmpty()) {
            result.put("sortdirection", leadFilter.sortDirection);
            result.put("sortfilter", leadFilter.sortByString);
        }

        if (!leadFilter.lastTouchLeadTouchedIn.isEmpty()) {
            result.put("lasttouchleadtouchedin", leadFilter.lastTouchLeadTouchedIn);

        }

        // Include labels go into both selectedlabels and includedlabels, matching how
        // applySavedFilter reads them back; Unset labels go nowhere. All three keys are always
        // sent, and each is empty when no label has that mode.
        String selectedLabels = "";
        String excludedLabels = "";
        String includedLabels = "";
        for (Label label : LabelRepository.findAllLabels()) {
            switch (label.getLabelFilterMode()) {
                case Exclude:
                    excludedLabels += label.realmGet$ldid() + ",";
                    break;
                case Include:
                    selectedLabels += label.realmGet$ldid() + ",";
                    includedLabels += label.realmGet$ldid() + ",";
                    break;
                case Selected:
                    selectedLabels += label.realmGet$ldid() + ",";
                    break;
            }
        }
        // Drops the trailing comma the loop leaves, so "3,7," becomes "3,7".
        if (selectedLabels.endsWith(",")) {
            selectedLabels = selectedLabels.substring(0, selectedLabels.length() - 1);
        }
        if (excludedLabels.endsWith(",")) {
            excludedLabels = excludedLabels.substring(0, excludedLabels.length() - 1);
        }
        if (includedLabels.endsWith(",")) {
            includedLabels = includedLabels.substring(0, includedLabels.length() - 1);
        }
        result.put("includedlabels", includedLabels);
        result.put("selectedlabels", selectedLabels);
        result.put("excludedlabels", excludedLabels);

        // Pipeline keys are always sent with whatever LeadFilter holds, including empty strings
        // after reset.
        result.put("selectedpipes", leadFilter.selectedPipes);
        result.put("notselectedpipes", leadFilter.notSelectedPipes);
        result.put("allselectedpipes", leadFilter.allSelectedPipes);

        return result;
    }

    /**
     * Builds display text such as "<sortTitle>\nFilters: Price, Labels: a,b Exclude: c Locked: d
     * Pipeline". When nothing is active, "None" follows "Filters: ".
     */
    public String getFilterSummary() {
        String summary = LeadFilter.getInstance().sortTitle + "\nFilters: ";
        StringBuilder filterString = new StringBuilder();
        Set<String> filterIds = new HashSet<>();
        Set<String> groupNames = new HashSet<>();
        // While cleared, stored states are skipped and only labels and pipelines are summarised.
        if (!cleared) {
            for (FilterState filterState : copyFilterStates()) {
                if (filterState.getFilterId().equals("leadtype") && !leadTypeEnabled) {
                    continue;
                }
                if (filterState.getFilterId().equals("leadstatus") && !leadStatusEnabled) {
                    continue;
                }
                filterIds.add(filterState.getFilterId());
            }
            Realm realm = Realm.getDefaultInstance();
            // Filters are shown by group name, so several active filters in one group appear once.
            // Only ids for which Filter.getActiveRecord returns a filter are counted.
            for (String filterId : filterIds) {
                Filter filter = Filter.getActiveRecord(filterId);
                if (filter != null) {
                    // The group is found through its filters list. Names come out in HashSet
                    // order, so their order in the text is not fixed.
                    FilterGroup group = realm.where(FilterGroup.class).equalTo("filters.filterId", filter.getFilterId()).findFirst();
                    groupNames.add(group.getGroupName());
                }
            }
            realm.close();
            for (String name : groupNames) {
                if (filterString.length() > 0) {
                    filterString.append(", ");
                }
                filterString.append(name);
            }
        }
        StringBuilder labels = new StringBuilder();
        StringBuilder excludedLabels = new StringBuilder();
        StringBuilder includedLabels = new StringBuilder();
        for (Label label : LabelRepository.findAllLabels()) {
            switch (label.getLabelFilterMode()) {
                case Unset:
                    break;
                case Exclude:
                    excludedLabels.append(label.realmGet$labelName()).append(",");
                    break;
                case Include:
                    labels.append(label.realmGet$labelName()).append(",");
                    includedLabels.append(label.realmGet$labelName()).append(",");
                    break;
                case Selected:
                    labels.append(label.realmGet$labelName()).append(",");
                    break;
            }
        }
        // Each label list loses its trailing comma and gains a space, so the next section heading
        // follows it; "a,b," becomes "a,b ".
        if (labels.toString().endsWith(",")) {
            labels = new StringBuilder(labels.substring(0, labels.length() - 1));
            labels.append(" ");
        }
        if (excludedLabels.toString().endsWith(",")) {
            excludedLabels = new StringBuilder(excludedLabels.substring(0, excludedLabels.length() - 1));
            excludedLabels.append(" ");
        }
        if (includedLabels.toString().endsWith(",")) {
            includedLabels = new StringBuilder(includedLabels.substring(0, includedLabels.length() - 1));
            includedLabels.append(" ");
        }
        // A comma separates group names from the label sections. If nothing follows, the step at
        // the end trims it again, so "Price," becomes "Price".
        if (filterString.length() > 0) filterString.append(",");
        if (labels.length() > 0) {
            filterString.append(" Labels: ");
            filterString.append(labels);
        }
        if (excludedLabels.length() > 0) {
            filterString.append(" Exclude: ");
            filterString.append(excludedLabels);
        }
        if(includedLabels.length() > 0){
            filterString.append(" Locked: ");
            filterString.append(includedLabels);
        }
        // Only selectedPipes decides whether "Pipeline" is shown.
        if(!LeadFilter.getInstance().selectedPipes.isEmpty()) {
            filterString.append(" Pipeline");
        }

        if (filterString.toString().endsWith(",")) {
            filterString = new StringBuilder(filterString.substring(0, filterString.length() - 1));
        }

        summary += filterString.length() == 0 ? "None" : filterString;
        return summary;
    }

    /**
     * Returns the stored option for a filter only when a FilterState exists for it, else null.
     */
    public SavedFilterOption getSavedFilterOption(Filter filter) {
        FilterState filterState = findFilterState(filter.getFilterId());
        if (filterState != null) {
            return FilterState.getSavedFilterOption(filter.getFilterId());
        }
        return null;
    }

    /**
     * A group counts as active when any of its filters has a stored FilterState, whatever values
     * it holds; a group with no filters is inactive.
     */
    public boolean isGroupActive(FilterGroup group) {
        for (Filter filter : group.filters()) {
            FilterState filterState = findFilterState(filter.getFilterId());
            if (filterState != null) return true;
        }
        return false;
    }

    /**
     * Compares the option's value with each entry, ignoring case; returns false for an empty
     * array.
     */
    public boolean containsOptionValue(FilterOption option, String[] values) {
        for (String value : values) {
            if (value.equalsIgnoreCase(option.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restores defaults in every place clearFilters leaves alone: the task, the three flags,
     * FilterState rows, pipeline fields, sort fields (the first entry of each sort array), every
     * label mode, the applied flag on saved filters and every SavedFilterOption. It also marks the
     * main leads screen as needing a lead refresh.
     */
    public static void reset() {
        LeadFilter.getInstance().filterTask = null;
        FilterManager.setCleared(true);
        FilterManager.setLeadTypeEnabled(false);
        FilterManager.setLeadStatusEnabled(false);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> realm1.delete(FilterState.class));
        realm.close();
        CincLeads.getInstance().main.needsLeadRefresh = true;
        LeadFilter.getInstance().selectedPipes = "";
        LeadFilter.getInstance().notSelectedPipes = "";
        LeadFilter.getInstance().allSelectedPipes = "";
        LeadFilter.getInstance().sortByString = LeadFilter.sortCodes[0];
        LeadFilter.getInstance().sortDirection = LeadFilter.sortDir[0];
        LeadFilter.getInstance().sortTitle = "Sorted by: " + LeadFilter.sortTitles[0];
        for (Label label : LabelRepository.findAllLabels()) {
            label.setMode(LabelFilterMode.Unset);
        }
        realm = Realm.getDefaultInstance();
        final RealmResults<SavedFilter> results = realm.where(SavedFilter.class).findAll();
        realm.executeTransaction(realm1 -> {
            for (SavedFilter filter : results) {

                filter.setApplied(false);
            }
        });
        realm.close();
        List<SavedFilterOption> options = FilterState.getAllSavedFilterOptions();
        for (SavedFilterOption option : options) {
            option.delete();
        }
    }
}
