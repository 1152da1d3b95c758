/*
 * Data holder for one launchpad field that Gson fills from JSON, each annotated field taking the
 * value under the key named in its @SerializedName. The getters and setters only read and write
 * these fields, with no checks or conversion, so any of them is null when its key is absent.
 */
package com.syvalix.cincagent.launchpad.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LaunchpadField {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("availableItems")
    @Expose
    private String availableItems;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("valueToShow")
    @Expose
    private String valueToShow;
    @SerializedName("defaultValue")
    @Expose
    private String defaultValue;
    @Expose
    @SerializedName("template")
    private String template;

    private String selectedValue;

    public String getAvailableItems() { return availableItems; }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public String getTemplate() { return template; }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getValueToShow() {
        return valueToShow;
    }

    public void setAvailableItems(String availableItems) {
        this.availableItems = availableItems;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setSelectedValue(String selectedValue) { this.selectedValue = selectedValue; }

    public void setTemplate(String template) { this.template = template; }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValueToShow(String valueToShow) {
        this.valueToShow = valueToShow;
    }
}
