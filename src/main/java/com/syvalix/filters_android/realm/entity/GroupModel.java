/*
 * Realm-persisted group definition keyed by its input name, holding a friendly name, a singular
 * form and a list of string values mapped from JSON by Gson. Through FilterOption it exposes these
 * values as a plain list copy, and it replaces them in place when they are set.
 */
package com.syvalix.filters_android.realm.entity;

import com.syvalix.filters_android.filters.model.FilterOption;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.AbstractList;
import java.util.ArrayList;

public class GroupModel extends RealmObject implements FilterOption {
    /**
     * The input name is the Realm primary key, so two groups with the same inputName refer to the
     * same stored row.
     */
    @PrimaryKey
    @SerializedName("inputName")
    @Expose
    private String inputName;
    @SerializedName("friendlyName")
    @Expose
    private String friendlyName;
    @SerializedName("friendlyNameSingular")
    @Expose
    private String friendlyNameSingular;
    /**
     * Null until setValues is first called; the getter turns that state into an empty list.
     */
    @SerializedName("values")
    @Expose
    private RealmList<String> values;

    /**
     * No args constructor for use in serialization
     *
     */
    public GroupModel() {
        values = null;
    }

    /**
     *
     * @return
     *     The friendlyName
     */
    @Override
    public String getFriendlyName() {
        return friendlyName;
    }

    /**
     *
     * @param friendlyName
     *     The friendlyName
     */
    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /**
     *
     * @return
     *     The friendlyNameSingular
     */
    public String getFriendlyNameSingular() {
        return friendlyNameSingular;
    }

    /**
     *
     * @param friendlyNameSingular
     *     The friendlyNameSingular
     */
    public void setFriendlyNameSingular(String friendlyNameSingular) {
        this.friendlyNameSingular = friendlyNameSingular;
    }

    /**
     *
     * @return
     *     The inputName
     */
    @Override
    public String getInputName() {
        return inputName;
    }

    /**
     *
     * @param inputName
     *     The inputName
     */
    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    /**
     *
     * @return
     *     The values
     */
    @Override
    public AbstractList<String> getValues() {
        // Returns a new ArrayList, so changes made by callers never reach the stored RealmList.
        if (values != null)
            return new ArrayList<>(values);
        return new ArrayList<>();
    }

    /**
     *
     * @param values
     *     The values
     */
    @Override
    public void setValues(AbstractList<String> values) {
        // The list is created on first use, then cleared, so setting ["a","b"] after ["x"] leaves
        // exactly ["a","b"]. Unlike the other setters, nothing is filtered: every string is copied
        // in order. A null argument throws on size().
        if (this.values == null)
            this.values = new RealmList<>();
        this.values.clear();
        for (int i =0; i < values.size(); i++) {
            String option = values.get(i);
            this.values.add(option);
        }
    }

}
