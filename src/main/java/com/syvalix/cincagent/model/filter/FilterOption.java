/*
 * Stores one selectable choice of a filter, with a value, a display name and string min/max
 * bounds. It also links back to its Filter, and save adds it to the default Realm.
 */
package com.syvalix.cincagent.model.filter;

import io.realm.Realm;
import io.realm.RealmObject;

public class FilterOption  extends RealmObject {

    private boolean isDefault;

    private String value;
    private String name;
    private String minValue;
    private String maxValue;
    /**
     * Links back to the owning filter, while Filter.options links the other way.
     */
    private Filter filter;

    public FilterOption() {
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * With no primary key field, copyToRealm adds a new row on every call and never updates an
     * existing one.
     */
    public void save() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.copyToRealm(this);
        });
        realm.close();
    }

}
