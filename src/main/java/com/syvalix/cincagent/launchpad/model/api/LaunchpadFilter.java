/*
 * Gson model of a section filter with its template parts; LaunchpadRepositoryImpl rewrites its id
 * to a composite of filter and section id and fills parentSectionId when saving.
 */
package com.syvalix.cincagent.launchpad.model.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LaunchpadFilter {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("queryString")
    @Expose
    private String queryString;
    /**
     * Boxed, so a filter whose JSON has no isSelected reads back as null from getIsSelected.
     */
    @SerializedName("isSelected")
    @Expose
    private Boolean isSelected;
    @SerializedName("templateParts")
    @Expose
    private List<LaunchpadField> templateParts = null;
    /**
     * Not annotated for Gson; set by the repository on save.
     */
    private String parentSectionId;

    public String getId() {
        return id;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public String getParentSectionId() {
        return parentSectionId;
    }

    public String getQueryString() {
        return queryString;
    }

    /**
     * A missing list yields a fresh empty list on each call, so anything added to it is not kept;
     * use setTemplateParts instead.
     */
    public List<LaunchpadField> getTemplateParts() {
        return templateParts == null ? new ArrayList<>() : templateParts;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setParentSectionId(String parentSectionId) {
        this.parentSectionId = parentSectionId;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public void setTemplateParts(List<LaunchpadField> templateParts) {
        this.templateParts = templateParts;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
