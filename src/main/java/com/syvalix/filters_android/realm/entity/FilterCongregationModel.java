/*
 * Realm-persisted container for a filter response's "filters" and "tags" arrays, exposed through
 * FilterSet as plain lists. Each getter returns a fresh ArrayList copy of the stored RealmList, so
 * editing the returned list never changes stored data. Each setter empties the stored list and
 * refills it from the argument, keeping only elements of the concrete Realm entity type.
 */
package com.syvalix.filters_android.realm.entity;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.FilterLabel;
import com.syvalix.filters_android.filters.model.FilterSet;
import com.syvalix.filters_android.filters.model.FilterTag;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.AbstractList;
import java.util.ArrayList;

public class FilterCongregationModel extends RealmObject implements FilterSet{

    @SerializedName("filters")
    @Expose
    private RealmList<FilterModel> mFilters = null;
    @SerializedName("tags")
    @Expose
    private RealmList<TagModel> mTags = null;


    /**
     * No args constructor for use in serialization
     *
     */
    public FilterCongregationModel() {
    }

    /**
     *
     * @return
     *     The mFilters
     */
    @Override
    public AbstractList<Filter> getFilters() {
        // With no filters stored, this returns a new empty list rather than null, so callers can
        // iterate without checking.
        if(mFilters != null)
            return new ArrayList<Filter>(mFilters);
        return new ArrayList<Filter>();
    }

    /**
     *
     * @param filters
     *     The mFilters
     */
    @Override
    public void setFilters(AbstractList<Filter> filters) {
        // The RealmList is created lazily on first write so that a null field can still be cleared
        // and refilled.
        if (mFilters == null) {
            mFilters = new RealmList<>();
        }
        mFilters.clear();
        for (Filter filter : filters) {
            // Only FilterModel instances can go into the RealmList, so any other Filter
            // implementation is dropped silently. For example, passing three filters of which one
            // is FilterModel stores one. A null argument throws when the loop starts.
            if (filter instanceof FilterModel)
                mFilters.add((FilterModel) filter);
        }
    }

    public AbstractList<FilterLabel> getLocations(){
        return new ArrayList<>();
    }

    public void setLocations(AbstractList<FilterLabel> locations){
    }


    @Override
    public AbstractList<FilterTag> getTags() {
        if (mTags != null)
            return new ArrayList<>(mTags);
        return new ArrayList<>();
    }

    public void setTags(AbstractList<FilterTag> tags) {
        if (mTags == null) {
            mTags = new RealmList<>();
        }
        mTags.clear();
        // Any FilterTag that is not a TagModel is skipped in the same way.
        for (FilterTag tag : tags) {
            if (tag instanceof TagModel)
                mTags.add((TagModel) tag);
        }
    }


}
