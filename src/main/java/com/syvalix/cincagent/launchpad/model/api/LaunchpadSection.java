/*
 * Gson model of a launchpad section: display fields, a mode string that, together with the id,
 * selects sub-sections, and three child lists of data rows, inner sections and filters. The list
 * getters never return null, so callers such as LaunchpadRepositoryImpl.saveSection can loop
 * without checks. getIconName decodes the icon entity the same way as LaunchpadDataSection does,
 * and a copy constructor builds a shallow copy from a template.
 */
package com.syvalix.cincagent.launchpad.model.api;

import ui.widget.icons.font.AppIcons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LaunchpadSection {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Has no Gson annotations, and the copy constructor leaves it null.
     */
    private String group;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("titleSubtext")
    @Expose
    private String titleSubtext;
    @SerializedName("bannerColor")
    @Expose
    private String bannerColor;
    /**
     * Boxed, so an absent count stays null.
     */
    @SerializedName("detailCount")
    @Expose
    private Integer detailCount;
    @SerializedName("detailDescription")
    @Expose
    private String detailDescription;
    @SerializedName("detailDisclosure")
    @Expose
    private String detailDisclosure;
    @SerializedName("detailMode")
    @Expose
    private String detailMode;
    @SerializedName("graphMode")
    @Expose
    private String graphMode;
    @SerializedName("graphTitle")
    @Expose
    private String graphTitle;
    /**
     * Passed with the id to the DAO's sub-section query by LaunchpadRepositoryImpl.
     */
    @SerializedName("launchpadMode")
    @Expose
    private String launchpadMode;
    /**
     * Primitive, so absent in JSON means false.
     */
    @SerializedName("isSearchable")
    @Expose
    private boolean isSearchable;
    @SerializedName("extraData")
    @Expose
    private String extraData;
    /**
     * Filled by LaunchpadRepositoryImpl on save for inner sections; not annotated for Gson.
     */
    private String parentSectionId;
    /**
     * Initialised to empty lists, but a JSON null or a setter can still leave them null, which the
     * getters cover.
     */
    @SerializedName("data")
    @Expose
    private List<LaunchpadDataSection> data = new ArrayList<>();
    @SerializedName("innerSections")
    @Expose
    private List<LaunchpadSection> innerSections = new ArrayList<>();
    @SerializedName("filters")
    @Expose
    private List<LaunchpadFilter> filters = new ArrayList<>();

    public void setDetailDisclosure(String detailDisclosure) {
        this.detailDisclosure = detailDisclosure;
    }

    public void setDetailMode(String detailMode) {
        this.detailMode = detailMode;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setFilters(List<LaunchpadFilter> filters) {
        this.filters = filters;
    }

    public void setGraphMode(String graphMode) {
        this.graphMode = graphMode;
    }

    public void setGraphTitle(String graphTitle) {
        this.graphTitle = graphTitle;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInnerSections(List<LaunchpadSection> innerSections) {
        this.innerSections = innerSections;
    }

    public void setLaunchpadMode(String launchpadMode) {
        this.launchpadMode = launchpadMode;
    }

    public void setParentSectionId(String parentSectionId) {
        this.parentSectionId = parentSectionId;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setSearchable(boolean searchable) {
        isSearchable = searchable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSubtext(String titleSubtext) {
        this.titleSubtext = titleSubtext;
    }


    public String getBannerColor() {
        return bannerColor;
    }

    public List<LaunchpadDataSection> getData() {
        // Returns a new empty list when data is null, so items added to that result are lost.
        return data == null ? new ArrayList<>() : data;
    }

    public Integer getDetailCount() {
        return detailCount;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    public String getDetailDisclosure() {
        return detailDisclosure;
    }

    public String getDetailMode() {
        return detailMode;
    }

    public String getExtraData() {
        return extraData;
    }

    public List<LaunchpadFilter> getFilters() {
        return filters == null ? new ArrayList<>() : filters;
    }

    public String getGraphMode() {
        // A null graph mode reads as "none", and the copy constructor stores that "none" too.
        return graphMode == null ? "none" : graphMode;
    }

    public String getGraphTitle() {
        return graphTitle;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Same decoding as LaunchpadDataSection.getIconName: "&#xf101;" ends up as "F101", parsed as
     * 0xF101. An unknown character falls back to cinc_inquiry; a null or too-short icon throws.
     */
    public String getIconName() {

        String hexCode = getIcon().toUpperCase().replace("&#X", "\\u").replace(";", "").substring(2);
        int codePoint = Integer.parseInt(hexCode, 16);
        // The cast keeps only the low 16 bits of the parsed value.
        char iconChar = (char) codePoint;
        AppIcons appIcon = AppIcons.fromCharacter(iconChar);
        if (appIcon != null)
            return "{" + appIcon.key() + "}";
        else
            return "{" + AppIcons.cinc_inquiry.key() + "}";

    }

    public String getId() {
        return id;
    }

    public List<LaunchpadSection> getInnerSections() {
        return innerSections == null ? new ArrayList<>() : innerSections;
    }

    public String getLaunchpadMode() {
        return launchpadMode;
    }

    public String getParentSectionId() {
        return parentSectionId;
    }

    public String getGroup() {
        return group;
    }

    public String getTitleSubtext() {
        return titleSubtext;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Same value as getTitleSubtext under another name.
     */
    public String getSubtitle() {
        return titleSubtext;
    }

    /**
     * False for null or "", true for any other string, including blanks.
     */
    public boolean hasDetailDisclosure() {

        return (getDetailDisclosure() != null && !getDetailDisclosure().isEmpty());
    }

    public boolean isSearchable() {
        return isSearchable;
    }

    public void setBannerColor(String bannerColor) {
        this.bannerColor = bannerColor;
    }

    public void setData(List<LaunchpadDataSection> data) {
        this.data = data;
    }

    public void setDetailCount(Integer detailCount) {
        this.detailCount = detailCount;
    }

    public void setDetailDescription(String detailDescription) {
        this.detailDescription = detailDescription;
    }

    /**
     * Shallow copy: the three child lists are shared with the template rather than duplicated, so
     * a change to one shows in the other, except where a null list is replaced by a fresh empty
     * one. group, titleSubtext and parentSectionId stay null.
     */
    public LaunchpadSection(LaunchpadSection template) {
        setId(template.getId());
        setIcon(template.getIcon());
        setTitle(template.getTitle());
        setBannerColor(template.getBannerColor());
        setDetailCount(template.getDetailCount());
        setDetailDescription(template.getDetailDescription());
        setDetailDisclosure(template.getDetailDisclosure());
        setDetailMode(template.getDetailMode());
        // Copied through the getter, so a null graph mode becomes "none" in the copy.
        setGraphMode(template.getGraphMode());
        setGraphTitle(template.getGraphTitle());
        setLaunchpadMode(template.getLaunchpadMode());

        setData(template.getData());
        setInnerSections(template.getInnerSections());
        setFilters(template.getFilters());

        setSearchable(template.isSearchable());
        setExtraData(template.getExtraData());

    }


    /**
     * No-argument constructor that Gson can use, leaving the list fields at their empty defaults.
     */
    public LaunchpadSection() {

    }

}
