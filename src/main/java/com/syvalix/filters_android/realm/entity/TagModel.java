/*
 * Represents one filter tag as a Realm-stored object that Gson fills from JSON and that serves the
 * FilterTag interface through getInputName, getDisplayName and the selected flag.
 * SavedSearchModel.buildStrCrit reads getSelected and getInputName to emit "inputName=1" for each
 * selected tag; the other fields are plain stored values with matching getters and setters.
 */
package com.syvalix.filters_android.realm.entity;

import com.syvalix.filters_android.filters.model.FilterTag;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class TagModel extends RealmObject implements FilterTag {

    @Expose
    @SerializedName("dataType")
    private String dataType;

    @Expose
    @SerializedName("count")
    private int count;

    @Expose
    @SerializedName("inputType")
    private String inputType;

    @Expose
    @SerializedName("inputName")
    private String inputName;

    @Expose
    @SerializedName("on")
    private boolean on;

    @Expose
    @SerializedName("existsInCriteria")
    private boolean existsInCriteria;

    /**
     * This flag, not on or existsInCriteria, decides whether the tag is written into a saved
     * search's criteria string.
     */
    @Expose
    @SerializedName("selected")
    private boolean selected;

    @Expose
    @SerializedName("displayName")
    private String displayName;

    public int getCount() {
        return count;
    }

    public String getDataType() {
        return dataType;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public boolean getExistsInCriteria() {
        return existsInCriteria;
    }

    @Override
    public String getInputName() {
        return inputName;
    }

    public String getInputType() {
        return inputType;
    }

    public boolean getOn() {
        return on;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExistsInCriteria(boolean existsInCriteria) {
        this.existsInCriteria = existsInCriteria;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
