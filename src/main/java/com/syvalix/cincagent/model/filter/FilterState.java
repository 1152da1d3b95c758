/*
 * Keeps, per filterId, the filter type and the ids used for range bounds. It reads the matching
 * SavedFilterOption, the one whose name equals filterId, and formats its saved values for use. The
 * instance methods fetch that option with a fresh Realm each time. The static helpers look options
 * up by any name or list them all, each time as detached copies.
 */
package com.syvalix.cincagent.model.filter;

import com.syvalix.cincagent.leads.details.ui.FiltersFragment;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class FilterState extends RealmObject {
    @PrimaryKey
    private String filterId;
    private String filterType;
    private String minFilterId;
    private String maxFilterId;


    public FilterState() {
    }

    /**
     * Returns the same value as getFilterId.
     */
    public String getId() {
        return filterId;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }


    public String getMinFilterId() {
        return minFilterId;
    }

    public void setMinFilterId(String minFilterId) {
        this.minFilterId = minFilterId;
    }

    public String getMaxFilterId() {
        return maxFilterId;
    }

    public void setMaxFilterId(String maxFilterId) {
        this.maxFilterId = maxFilterId;
    }


    public void save() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(this);
        });
        realm.close();
    }

    /**
     * Returns a detached copy of the option whose name equals this filterId, or null when none is
     * stored.
     */
    public SavedFilterOption getSavedFilterOption() {
        Realm realm = Realm.getDefaultInstance();
        SavedFilterOption result = realm.where(SavedFilterOption.class).equalTo("name", this.filterId).findFirst();
        SavedFilterOption option = result != null ? realm.copyFromRealm(result) : null;
        realm.close();
        return option;
    }

    /**
     * Returns "" when nothing is saved or the type has no case. valueOf throws if filterType is
     * null or names no FilterType constant, ignoring case.
     */
    public String getSavedFiltersString() {
        SavedFilterOption savedFilterOption = getSavedFilterOption();
        String mysavedFilters = "";
        if (savedFilterOption != null) {
            FiltersFragment.FilterType type = null;
            // Matched ignoring case, as FiltersFragment accepts the type string.
            for (FiltersFragment.FilterType ft : FiltersFragment.FilterType.values()) {
                // The loop does not break, so a later constant that matches overrides an earlier
                // one.
                if (ft.name().equalsIgnoreCase(this.filterType)) {
                    type = ft;
                }
            }
            // Reached with type null only when no constant matched even ignoring case.
            switch (type != null ? type : FiltersFragment.FilterType.valueOf(this.filterType)) {
                case MultiSelect:
                case Checkbox:
                    // Each case calls getSavedFilterOption again, opening another Realm and
                    // re-reading the row rather than reusing savedFilterOption.
                    return getSavedFilterOption().getValue();
                case PriceRange:
                case DateRange:
                case IntRange:
                    // Ranges are written as "minId=min,maxId=max", leaving out unset bounds
                    SavedFilterOption rangeOption = getSavedFilterOption();
                    // With minFilterId "pmin", maxFilterId "pmax", min "100" and max "500" the
                    // result is "pmin=100,pmax=500"; with max null it is "pmin=100"; with both
                    // null it is "".
                    if (rangeOption.getMinValue() != null) {
                        mysavedFilters = this.minFilterId + "=" + rangeOption.getMinValue();
                    }
                    if (rangeOption.getMaxValue() != null) {
                        // The comma is added only when a minimum part was written, so a lone
                        // maximum carries no leading comma.
                        if (mysavedFilters.length() > 0) {
                            mysavedFilters += ",";
                        }
                        mysavedFilters += this.maxFilterId + "=" + rangeOption.getMaxValue();
                    }
                    return mysavedFilters;
                case Radio:
                case Textarea:
                case Select:
                    return getSavedFilterOption().getValue();
                // Types with no case fall through to the empty string below.
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * Returns the saved minimum, or "" when no option or no minimum is stored; the filter type is
     * not checked.
     */
    public String getMinSavedFiltersString() {
        SavedFilterOption minOption = getSavedFilterOption();
        if (minOption != null && minOption.getMinValue() != null) {
            return minOption.getMinValue();
        }
        return "";
    }

    /**
     * Returns the saved maximum, or "" when no option or no maximum is stored; the filter type is
     * not checked.
     */
    public String getMaxSavedFiltersString() {
        SavedFilterOption maxOption = getSavedFilterOption();
        if (maxOption != null && maxOption.getMaxValue() != null) {
            return maxOption.getMaxValue();
        }
        return "";
    }

    /**
     * Unlike the instance method, this never returns null: when no option has this name it returns
     * a new, unsaved SavedFilterOption carrying only that name.
     */
    public static SavedFilterOption getSavedFilterOption(String name) {
        Realm realm = Realm.getDefaultInstance();
        SavedFilterOption result = realm.where(SavedFilterOption.class).equalTo("name", name).findFirst();
        if (result == null) {
            SavedFilterOption option = new SavedFilterOption();
            option.setName(name);
            // Both branches close the Realm before returning, so each result has to be unmanaged
            // or a copy.
            realm.close();
            return option;
        } else {
            SavedFilterOption option = realm.copyFromRealm(result);
            realm.close();
            return option;
        }

    }

    /**
     * copyFromRealm detaches every result so the list outlives realm.close(); the list is empty
     * when nothing is stored.
     */
    public static List<SavedFilterOption> getAllSavedFilterOptions() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<SavedFilterOption> results = realm.where(SavedFilterOption.class).findAll();
        List<SavedFilterOption> savedFilterOptions = realm.copyFromRealm(results);
        realm.close();
        return savedFilterOptions;
    }


}
