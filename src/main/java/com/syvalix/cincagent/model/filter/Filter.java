/*
 * Describes one search filter as a Realm object: its name, type, the text shown around it, range
 * bounds and placeholders, its group and its selectable options. getActiveRecord reads a detached
 * copy from the default Realm, callers change it through the setters, and save writes it back in a
 * transaction keyed by filterId. Each of these two calls opens its own Realm instance and closes
 * it before returning, so no live Realm object leaves the class.
 */
package com.syvalix.cincagent.model.filter;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Filter extends RealmObject {

    /**
     * Because filterId is the primary key, save replaces the stored row with the same filterId
     * instead of adding a second one.
     */
    @PrimaryKey
    private String filterId;
    private String filterName;
    private String filterType;
    private String pretext;
    private String posttext;
    private String preCustomText;
    /**
     * The min/max value fields below go with range filters; they are plain ints, so they read 0
     * when never set.
     */
    private boolean isRange;
    private boolean formatPrice;
    private FilterGroup filterGroup;
    /**
     * Public, and also returned by both options() and getOptions(), which hand back this same
     * list.
     */
    public RealmList<FilterOption> options;

    private int minValue;
    private int maxValue;
    private int minAllowableValue;
    private int maxAllowableValue;
    private String minDateDefault;
    private String maxDateDefault;
    private String minPlaceholder;
    private String maxPlaceholder;
    /**
     * FilterState has fields of the same names and uses them as the keys of its range strings,
     * such as "minId=100,maxId=500".
     */
    private String minFilterId;
    private String maxFilterId;

    /**
     * Returns a detached copy of the filter whose id equals filterId, or null when none match.
     */
    public static Filter getActiveRecord(String filterId) {
        Filter filter = null;
        // The instance is closed before returning, so only a copy can be handed back.
        Realm realm = Realm.getDefaultInstance();
        Filter result = realm.where(Filter.class).equalTo("filterId", filterId).findFirst();
        if (result != null) {
            // copyFromRealm detaches the object: it stays readable after realm.close(), and
            // changes to it are not stored until save is called.
            filter = realm.copyFromRealm(result);
        }
        realm.close();
        return filter;
    }

    /**
     * Realm needs a public no-argument constructor to build objects when it reads them.
     */
    public Filter() {

    }

    public void setFilterGroup(FilterGroup filterGroup) {
        this.filterGroup = filterGroup;
    }

    public FilterGroup getFilterGroup() {
        return filterGroup;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getPretext() {
        return pretext;
    }

    public void setPretext(String pretext) {
        this.pretext = pretext;
    }

    public String getPosttext() {
        return posttext;
    }

    public void setPosttext(String posttext) {
        this.posttext = posttext;
    }

    public String getPreCustomText() {
        return preCustomText;
    }

    public void setPreCustomText(String preCustomText) {
        this.preCustomText = preCustomText;
    }

    public boolean isRange() {
        return isRange;
    }

    public void setRange(boolean range) {
        isRange = range;
    }

    public boolean isFormatPrice() {
        return formatPrice;
    }

    public void setFormatPrice(boolean formatPrice) {
        this.formatPrice = formatPrice;
    }

    /**
     * Returns the same list as getOptions.
     */
    public RealmList<FilterOption> options() {
        return options;
    }

    public void setOptions(RealmList<FilterOption> options) {
        this.options = options;
    }

    public RealmList<FilterOption> getOptions() {
        return options;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getMinAllowableValue() {
        return minAllowableValue;
    }

    public void setMinAllowableValue(int minAllowableValue) {
        this.minAllowableValue = minAllowableValue;
    }

    public int getMaxAllowableValue() {
        return maxAllowableValue;
    }

    public void setMaxAllowableValue(int maxAllowableValue) {
        this.maxAllowableValue = maxAllowableValue;
    }

    public String getMinDateDefault() {
        return minDateDefault;
    }

    public void setMinDateDefault(String minDateDefault) {
        this.minDateDefault = minDateDefault;
    }

    public String getMaxDateDefault() {
        return maxDateDefault;
    }

    public void setMaxDateDefault(String maxDateDefault) {
        this.maxDateDefault = maxDateDefault;
    }

    public String getMinPlaceholder() {
        return minPlaceholder;
    }

    public void setMinPlaceholder(String minPlaceholder) {
        this.minPlaceholder = minPlaceholder;
    }

    public String getMaxPlaceholder() {
        return maxPlaceholder;
    }

    public void setMaxPlaceholder(String maxPlaceholder) {
        this.maxPlaceholder = maxPlaceholder;
    }

    public String getMinFilterId() {
        return minFilterId;
    }

    public void setMinFilterId(String minFilterId) {
        this.minFilterId = minFilterId;
    }

    public String getMaxFilterId() {
        return maxFilterId;
    }

    public void setMaxFilterId(String maxFilterId) {
        this.maxFilterId = maxFilterId;
    }

    /**
     * copyToRealmOrUpdate inserts or replaces by filterId and also copies the linked group and
     * options; executeTransaction commits when the lambda returns and cancels the write if it
     * throws.
     */
    public void save() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(this);
        });
        realm.close();
    }

}
