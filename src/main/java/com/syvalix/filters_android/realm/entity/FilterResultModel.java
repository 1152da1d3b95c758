/*
 * Realm-persisted top-level result of a filter query: a FilterCongregationModel under "filters"
 * and a "totalResults" count mapped by Gson. It hands the nested set out through
 * FilterSetProvider.
 */
package com.syvalix.filters_android.realm.entity;

import com.syvalix.filters_android.filters.model.FilterSet;
import com.syvalix.filters_android.filters.model.FilterSetProvider;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FilterResultModel extends RealmObject implements FilterSetProvider {
    /**
     * The constructor sets the primary key to 0 and no method here changes it, so every instance
     * built this way shares key 0 in Realm.
     */
    @PrimaryKey
    int pkey;

    @SerializedName("filters")
    @Expose
    private FilterCongregationModel mFilters;

    @SerializedName("totalResults")
    @Expose
    private int totalResults;

    /**
     * No args constructor for use in serialization
     *
     */
    public FilterResultModel() {
        pkey = 0;
    }

    /**
     *
     * @return
     *     The mFilters
     */
    @Override
    public FilterSet getFilters() {
        return mFilters;
    }

    /**
     *
     * @param filters
     *     The mFilters
     */
    public void setFilters(FilterSet filters) {
        // Only FilterCongregationModel can be stored. Any other FilterSet, and null too because
        // instanceof is false for null, leaves the current value unchanged.
        if (filters instanceof  FilterCongregationModel)
            this.mFilters = (FilterCongregationModel)filters;
    }

    /**
     *
     * @return
     *     The totalResults
     */
    public int getTotalResults() {
        return totalResults;
    }

    /**
     *
     * @param totalResults
     *     The totalResults
     */
    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }
}
