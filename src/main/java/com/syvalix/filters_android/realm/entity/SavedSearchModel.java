/*
 * Holds one saved search as a Realm-persisted object whose fields Gson fills from the JSON keys
 * named in each @SerializedName, and exposes it through the Device interface. The static
 * buildStrCrit flattens a SavedSearch's filters, tags, map area, toggles, id and sort order into
 * one "name=value&name=value" string. The copying constructor stores that string as the criteria
 * field alongside the id. List getters hand out detached ArrayList copies of the Realm lists, and
 * setLocations writes back only entries that are already LocationModel instances.
 */
package com.syvalix.filters_android.realm.entity;

import android.net.Uri;

import com.syvalix.filters_android.filters.model.Device;
import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.FilterOption;
import com.syvalix.filters_android.filters.model.FilterLabel;
import com.syvalix.filters_android.filters.model.SavedSearch;
import com.syvalix.filters_android.filters.model.FilterTag;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.AbstractList;
import java.util.ArrayList;

public class SavedSearchModel extends RealmObject implements Device {
    /**
     * Realm keeps at most one stored object per did value, so this id is what identifies the
     * record when it is written or looked up.
     */
    @PrimaryKey
    @SerializedName("did")
    private String mDid;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("domainName")
    private String mDomainName;
    @SerializedName("userFullName")
    private String mUserFullName;
    @SerializedName("userMDID")
    private String mUserMDID;
    @SerializedName("createDT")
    private String mCreateDT;
    @SerializedName("modifyDT")
    private String mModifyDT;
    @SerializedName("lastSentDT")
    private String mLastSentDT;
    @SerializedName("lastSentFriendly")
    private String mLastSentFriendly;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("frequency")
    private String mFrequency;
    @SerializedName("instantAlert")
    private Boolean mInstantAlert;
    @SerializedName("auto")
    private Boolean mAuto;
    @SerializedName("searchDescription")
    private String mSearchDescription;
    /**
     * Holds the query string from buildStrCrit when the object is built from a SavedFilterModel,
     * or whatever setStrCrit or the JSON supplies otherwise.
     */
    @SerializedName("strCrit")
    private String mStringCriteria;
    /**
     * Stored as a Realm relation to LocationModel objects; getLocations and setLocations convert
     * between this and FilterLabel lists.
     */
    @SerializedName("locations")
    private RealmList<LocationModel> mLocations;
    @SerializedName("rowId")
    private Integer mRowId;
    @SerializedName("searchUrl")
    private String mSearchUrl;
    @SerializedName("editUrl")
    private String mEditUrl;
    @SerializedName("frequencyOnSunset")
    private String mFrequencyOnSunset;
    @SerializedName("lastInstantAlertDT")
    private String mLastInstantAlertDT;
    @SerializedName("isHourlyAlertsOn")
    private boolean mIsHourlyAlertsOn;
    @SerializedName("iaFrequency")
    private String miaFrequency;
    @SerializedName("iaNotificationType")
    private RealmList<String> miaNotificationType;

    /**
     * Builds the query-string criteria (name=value pairs joined by "&") for a saved search.
     */
    public static String buildStrCrit(SavedSearch savedSearch) {
        String strCrit = "";
        String del = "";
        // Every pair is appended followed by "&", and only the final trailing "&" is cut at the
        // end, so no step needs to know whether its pair is the last.
        StringBuilder strCritBuilder = new StringBuilder(strCrit);
        for (final Filter filter : savedSearch.getFilters()) {
            // A non-null min input name marks a range filter, which can add up to two pairs under
            // its min and max input names; any other filter adds at most one pair under its plain
            // input name.
            if (filter.getMinInputName() != null) {
                //range
                if (filter.getMinValue() != null && !filter.getMinValue().isEmpty() && !filter.getMinValue().contains("Any")) {
                    strCritBuilder.append(filter.getMinInputName());
                    strCritBuilder.append("=");
                    strCritBuilder.append(Uri.encode(filter.getMinValue()));
                    strCritBuilder.append("&");
                }
                if (filter.getMaxValue() != null && !filter.getMaxValue().isEmpty() && !filter.getMaxValue().contains("Any")) {
                    strCritBuilder.append(filter.getMaxInputName());
                    strCritBuilder.append("=");
                    strCritBuilder.append(Uri.encode(filter.getMaxValue()));
                    strCritBuilder.append("&");
                }

            } else {
                // Values go through Uri.encode so spaces, "&" or "=" inside a value cannot break
                // the pair structure.
                if (filter.getValue() != null && !filter.getValue().isEmpty()) {
                    strCritBuilder.append(filter.getInputName());
                    strCritBuilder.append("=");
                    strCritBuilder.append(Uri.encode(filter.getValue()));
                    strCritBuilder.append("&");

                }
            }
        }

        // Each selected tag is sent as its input name set to "1"; unselected tags are left out
        // entirely.
        for (final FilterTag tag : savedSearch.getTags()) {
            if (tag.getSelected()) {
                strCritBuilder.append(tag.getInputName());
                strCritBuilder.append("=");
                strCritBuilder.append("1");
                strCritBuilder.append("&");
            }
        }

        // At most one kind of area is written, checked in this order: a non-empty polygon, else
        // search option groups, else the last searched map bounds; if none applies, no area pairs
        // appear.
        if (savedSearch.getPolygonCoords() != null && !savedSearch.getPolygonCoords().isEmpty()) {
            strCritBuilder.append("polygonmap=");
            for (LatLng coordinate : savedSearch.getPolygonCoords()) {
                // Points are written as "lat lng" joined by commas, with del empty before the
                // first point, so (1.5, 2.5) and (3.0, 4.0) give "polygonmap=1.5 2.5,3.0 4.0&";
                // coordinates are appended without Uri.encode.
                strCritBuilder.append(del);
                strCritBuilder.append(coordinate.latitude);
                strCritBuilder.append(" ");
                strCritBuilder.append(coordinate.longitude);
                del = ",";
            }
            if (!savedSearch.getPolygonCoords().isEmpty()) {
                strCritBuilder.append("&");
            }
        } else if (!savedSearch.getSearchOptionGroups().isEmpty()) {
            // An option group repeats its input name once per value, so values "a" and "b" give
            // "name=a&name=b&".
            for (FilterOption option2 : savedSearch.getSearchOptionGroups()) {
                for (String value : option2.getValues()) {
                    strCritBuilder.append(option2.getInputName());
                    strCritBuilder.append("=");
                    strCritBuilder.append(Uri.encode(value));
                    strCritBuilder.append("&");
                }
            }
        } else if (savedSearch.getLastSearchedBounds() != null) {
            strCritBuilder.append("minlat=");
            strCritBuilder.append(savedSearch.getLastSearchedBounds().southwest.latitude);
            strCritBuilder.append("&");
            strCritBuilder.append("minlong=");
            strCritBuilder.append(savedSearch.getLastSearchedBounds().southwest.longitude);
            strCritBuilder.append("&");
            strCritBuilder.append("maxlat=");
            strCritBuilder.append(savedSearch.getLastSearchedBounds().northeast.latitude);
            strCritBuilder.append("&");
            strCritBuilder.append("maxlong=");
            strCritBuilder.append(savedSearch.getLastSearchedBounds().northeast.longitude);
            strCritBuilder.append("&");
        }
        if (savedSearch.getOpenHouses()) {
            strCritBuilder.append("openhouse=1&");
        }
        if (savedSearch.getExcludeNoPhotos()) {
            strCritBuilder.append("photos=1&");
        }
        // The id and the sort value are appended as they are, without Uri.encode.
        if (savedSearch.getId() != null && !savedSearch.getId().isEmpty()) {
            strCritBuilder.append("editdid");
            strCritBuilder.append("=");
            strCritBuilder.append(savedSearch.getId());
            strCritBuilder.append("&");
        }
        // getSortBy must not return null, since isEmpty is called on it directly.
        if (!savedSearch.getSortBy().isEmpty()) {
            strCritBuilder.append("sortby");
            strCritBuilder.append("=");
            strCritBuilder.append(savedSearch.getSortBy());
            strCritBuilder.append("&");
        }
        // Every appended group ends with "&", so this drops exactly that trailing "&"; when
        // nothing was appended the result is the empty string.
        if (strCritBuilder.length() > 0)
            strCritBuilder.deleteCharAt(strCritBuilder.length() - 1);
        strCrit = strCritBuilder.toString();
        return strCrit;
    }

    public boolean getAuto() {
        return mAuto;
    }

    public String getCreateDT() {
        return mCreateDT;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public String getDid() {
        return mDid;
    }

    public String getDomainname() {
        return mDomainName;
    }

    public String getEditUrl() {
        return mEditUrl;
    }

    public String getFrequency() {
        return mFrequency;
    }

    public String getFrequencyOnSunset() {
        return mFrequencyOnSunset;
    }

    public String getIaFrequency() {
        return miaFrequency;
    }

    /**
     * Returns a fresh ArrayList, empty when the Realm list was never set, so changes to the result
     * never reach the stored list.
     */
    public AbstractList<String> getIaNotificationType() {
        if (miaNotificationType == null)
            return new ArrayList<>();
        return new ArrayList<>(miaNotificationType);
    }

    public boolean getInstantAlert() {
        return mInstantAlert;
    }

    public String getLastInstantAlertDT() {
        return mLastInstantAlertDT;
    }

    public String getLastSentDT() {
        return mLastSentDT;
    }

    public String getLastSentFriendly() {
        return mLastSentFriendly;
    }

    /**
     * Copies the stored LocationModel entries into a new list typed as FilterLabel; editing the
     * returned list leaves the stored locations unchanged.
     */
    public AbstractList<FilterLabel> getLocations() {
        if (mLocations == null)
            return new ArrayList<>();
        return new ArrayList<>(mLocations);
    }

    public String getModifyDT() {
        return mModifyDT;
    }

    public int getRowId() {
        return mRowId;
    }

    public String getSearchDescription() {
        return mSearchDescription;
    }

    public String getSearchUrl() {
        return mSearchUrl;
    }

    public String getStrCrit() {
        return mStringCriteria;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUserFullName() {
        return mUserFullName;
    }

    public String getUserMDID() {
        return mUserMDID;
    }

    public boolean isHourlyAlertsOn() {
        return mIsHourlyAlertsOn;
    }

    public void setAuto(boolean auto) {
        mAuto = auto;
    }

    public void setCreateDT(String createDT) {
        mCreateDT = createDT;
    }

    public void setDid(String did) {

    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDomainname(String domainname) {
        mDomainName = domainname;
    }

    public void setEditUrl(String editUrl) {
        mEditUrl = editUrl;
    }

    public void setFrequency(String frequency) {
        mFrequency = frequency;
    }

    public void setFrequencyOnSunset(String frequencyOnSunset) {
        mFrequencyOnSunset = frequencyOnSunset;
    }

    public void setHourlyAlertsOn(boolean hourlyAlertsOn) {
        mIsHourlyAlertsOn = hourlyAlertsOn;
    }

    public void setIaFrequency(String iaFrequency) {
        miaFrequency = iaFrequency;
    }

    public void setIaNotificationType(AbstractList<String> iaNotificationType) {

    }

    public void setInstantAlert(boolean instantAlert) {
        mInstantAlert = instantAlert;
    }

    public void setLastInstantAlertDT(String lastInstantAlertDT) {
        mLastInstantAlertDT = lastInstantAlertDT;
    }

    public void setLastSentDT(String lastSentDT) {
        mLastSentDT = lastSentDT;
    }

    public void setLastSentFriendly(String lastSentFriendly) {
        mLastSentFriendly = lastSentFriendly;
    }

    /**
     * The stored list is created on first use and then cleared, so each call replaces the previous
     * locations rather than adding to them; locations must not be null, since it is iterated
     * directly.
     */
    public void setLocations(AbstractList<FilterLabel> locations) {
        if (mLocations == null)
            mLocations = new RealmList<>();


        mLocations.clear();
        for (FilterLabel location : locations) {
            // Only LocationModel instances fit into the RealmList<LocationModel>; any other
            // FilterLabel implementation is dropped without notice.
            if (location instanceof LocationModel) {
                mLocations.add(((LocationModel) location));

            }
        }
    }

    public void setModifyDT(String modifyDT) {
        mModifyDT = modifyDT;
    }

    public void setRowId(int rowId) {
        mRowId = rowId;
    }

    public void setSearchDescription(String searchDescription) {
        mSearchDescription = searchDescription;
    }

    public void setSearchUrl(String searchUrl) {
        mSearchUrl = searchUrl;
    }

    public void setStrCrit(String strCrit) {
        mStringCriteria = strCrit;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setUserFullName(String userFullName) {
        mUserFullName = userFullName;
    }

    public void setUserMDID(String userMDID) {
        mUserMDID = userMDID;
    }

    /**
     * SavedFilterModel is passed to buildStrCrit, so it is a SavedSearch; only the id and the
     * built criteria string are set here, and every other field keeps its default.
     */
    public SavedSearchModel(SavedFilterModel savedFilterModel) {
        mDid = savedFilterModel.getId();
        setStrCrit(SavedSearchModel.buildStrCrit(savedFilterModel));
    }

    /**
     * Realm needs a public no-argument constructor to create instances when it reads stored
     * objects.
     */
    public SavedSearchModel() {
    }
}
