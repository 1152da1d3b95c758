/*
 * Stores one filter's chosen values as a Realm row keyed by name, which FilterManager sets to the
 * filter id or state id. Each row holds a comma list of values, a min and a max for ranges, and a
 * link to its FilterState. Instances are handled unmanaged: getUnmanagedSavedFilterOption loads a
 * copy, setters change fields, save upserts by name and delete removes the stored row with the
 * same name.
 */
package com.syvalix.cincagent.model.filter;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syvalix_cincagent_model_filter_SavedFilterOptionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SavedFilterOption extends RealmObject
        implements com_syvalix_cincagent_model_filter_SavedFilterOptionRealmProxyInterface {
    /**
     * Primary key: save overwrites any row with the same name, and delete and
     * getUnmanagedSavedFilterOption find rows by it.
     */
    @PrimaryKey
    private String name;
    private FilterState filterState;
    private String value;
    private String minValue;
    private String maxValue;

    /**
     * Objects of a RealmObjectProxy subclass attach their object context here; plain instances
     * skip it.
     */
    public SavedFilterOption() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns a detached copy of the row with this name, or a new empty option when none exists.
     * The new object's name is unset, so callers set it before saving.
     */
    public static SavedFilterOption getUnmanagedSavedFilterOption(String name) {
        Realm realm = Realm.getDefaultInstance();
        SavedFilterOption result = realm.where(SavedFilterOption.class).equalTo("name", name).findFirst();
        SavedFilterOption mutableSavedFilterOption;
        if (result != null) {
            mutableSavedFilterOption = realm.copyFromRealm(result);
        } else {
            mutableSavedFilterOption = new SavedFilterOption();
        }
        realm.close();
        return mutableSavedFilterOption;
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Deletes by name rather than by this object, so it also works on an unmanaged copy; nothing
     * happens when no row matches.
     */
    public void delete() {
        Realm realm = Realm.getDefaultInstance();
        final SavedFilterOption savedFilterOption = this;
        realm.executeTransaction(realm1 -> {
            final SavedFilterOption result = realm1.where(SavedFilterOption.class).equalTo("name", savedFilterOption.realmGet$name()).findFirst();
            if (result != null) result.deleteFromRealm();
        });
        realm.close();
    }

    public void setFilterState(FilterState filterState) {
        realmSet$filterState(filterState);
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * copyToRealmOrUpdate inserts or overwrites the row with this name. This object stays
     * unmanaged, so later setter calls need another save.
     */
    public void save() {
        Realm realm = Realm.getDefaultInstance();
        final SavedFilterOption savedFilterOption = this;
        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(savedFilterOption));
        realm.close();
    }

    public FilterState getFilterState() {
        return realmGet$filterState();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    /**
     * Null comes back as "", which lets saveFilter test isEmpty and append values without a null
     * check.
     */
    public String getValue() {
        if (realmGet$value() == null) {
            return "";
        } else {
            return realmGet$value();
        }
    }

    public void setMinValue(String minValue) {
        realmSet$minValue(minValue);
    }

    public String getMinValue() {
        return realmGet$minValue();
    }

    public void setMaxValue(String maxValue) {
        realmSet$maxValue(maxValue);
    }

    public String getMaxValue() {
        return realmGet$maxValue();
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public FilterState realmGet$filterState() {
        return filterState;
    }

    @Override
    public void realmSet$filterState(FilterState filterState) {
        this.filterState = filterState;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public String realmGet$minValue() {
        return minValue;
    }

    @Override
    public void realmSet$minValue(String minValue) {
        this.minValue = minValue;
    }

    @Override
    public String realmGet$maxValue() {
        return maxValue;
    }

    @Override
    public void realmSet$maxValue(String maxValue) {
        this.maxValue = maxValue;
    }
}
