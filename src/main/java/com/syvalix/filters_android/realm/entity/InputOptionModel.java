/*
 * Realm-persisted choice entry with a display name, icon URL, value and nullable selection flag,
 * mapped from JSON by Gson and exposed through FilterChoice. FilterModel keeps these in its
 * inputOptions list, and its setter accepts only this type there.
 */
package com.syvalix.filters_android.realm.entity;

import com.syvalix.filters_android.filters.model.FilterChoice;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class InputOptionModel extends RealmObject implements FilterChoice {
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
    /**
     * Nullable so that a JSON payload without "selected" leaves it null rather than forcing false.
     */
    @SerializedName("selected")
    @Expose
    private Boolean selected;
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * No args constructor for use in serialization
     *
     */
    public InputOptionModel() {
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public boolean getSelected() {
        // Boolean.TRUE.equals(null) is false, so a missing flag reads as unselected and no
        // unboxing error can occur.
        return Boolean.TRUE.equals(selected);
    }

    @Override
    public void setSelected(boolean aBoolean) {
        // The primitive argument is autoboxed, so after any call the stored flag is never null.
        selected = aBoolean;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
