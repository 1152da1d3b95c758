/*
 * Holds one real-estate listing as a Realm-persisted object that can also be parcelled, serialized
 * and shown through the PropertyListing interface. Every public getter and setter goes through a
 * matching realmGet$/realmSet$ pair, so the same code works on a plain instance and on a
 * Realm-managed one. Instances come from the no-argument constructor, which fills display
 * defaults; from createFromJson, which layers a few API keys over those defaults; or from a
 * Parcel, which restores the fields that writeToParcel wrote. Reactions are stored as enum-name
 * strings and load states as enum ordinals, and helper methods turn these into ints, enums or
 * display lists for the UI.
 */
package com.syvalix.cincagent.model.properties;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.PostInitializable;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import com.syvalix.cincagent.model.agent.Agent;
import data.common.listing.model.PropertyListing;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syvalix_cincagent_model_properties_PropertyModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implementing the Realm proxy interface here is what lets the accessor pairs further down be
 * overridden when Realm manages the object; in the Parcelable contract, writeToParcel and the
 * Parcel constructor must stay in step.
 */
public class PropertyModel extends RealmObject implements PostInitializable, PropertyListing, Parcelable, Serializable,
        com_syvalix_cincagent_model_properties_PropertyModelRealmProxyInterface {


    /**
     * Stored by name through toString, so renaming a constant changes what is persisted and what
     * getReaction and createFromJson match. The int codes used by getReaction and setReaction(int)
     * are NotSet 0, Like 1, Dislike 2, Recommended 3.
     */
    public enum Reaction {
        NotSet,
        Like,
        Dislike,
        Recommended
    }

    /**
     * Persisted as an ordinal in loadState, so reordering or inserting constants silently remaps
     * values already stored; append new states at the end.
     */
    public enum LoadState {
        NotLoaded,
        Slim,
        Pending,
        List,
        Detail
    }

    /**
     * Realm primary key; the constructor starts it at the empty string, so objects never given a
     * pdid all carry the same empty key.
     */
    @PrimaryKey
    private String pdid;

    /**
     * Boxed so it can hold null as a third state, which the parcel code keeps with a three-value
     * byte.
     */
    private Boolean isSelected;

    private boolean propertyViewed;

    private String sqFt;

    private String userDID;

    /**
     * Holds a Reaction constant's name, not its ordinal; see getReaction for how it maps back to
     * an int.
     */
    private String reaction;

    private String street;

    private String streetAddress;

    private String fullAddress;

    private String priceFriendly;

    private String priceShort;

    private String modifyDT;

    /**
     * Whole-number price; createFromJson leaves it 0 when the key is missing, and the constructor
     * also defaults it to 0.
     */
    private int price;

    private String city;

    private String state;

    private String zip;

    private String beds;

    private String baths;

    private String remarks;

    private String mlsNumber;

    private String mlsStatus;

    private String yearBuilt;

    private String photoUrl;

    private String acreageFriendly;

    private String acreage;

    private String subdivision;

    private String propCount;

    /**
     * Source for getImages; not written to the Parcel, so a parcelled copy gets the constructor's
     * empty list.
     */
    private RealmList<MediaItem> media;

    private String providedBy;

    private String county;

    private String mainArea;

    private String detailsUrl;

    private boolean isFavorite;

    /**
     * Latitude and longitude both default to 0, so an object without coordinates reports 0,0
     * through getLatLong rather than null.
     */
    private double latitude;

    private double longitude;
    private String mlsLogoUrl;

    private String mlsDisclaimerHtml;

    /**
     * Ordinal of LoadState, kept as an int for storage; read it through getLoadState so it comes
     * back as an enum.
     */
    private int loadState;

    private int indexInMainList;

    /**
     * Gson fills this field from the JSON key "concordance"; like schools and media, it is not
     * parcelled.
     */
    @SerializedName("concordance")
    private RealmList<ConcordanceGroup> concordanceGroups;


    private RealmList<GreatSchool> schools;

    public String getAcreage() {
        return realmGet$acreage();
    }

    public void setAcreage(String acreage) {
        realmSet$acreage(acreage);
    }

    public String getAcreageFriendly() {
        return realmGet$acreageFriendly();
    }

    public void setAcreageFriendly(String acreageFriendly) {
        realmSet$acreageFriendly(acreageFriendly);
    }

    public String getBaths() {
        return realmGet$baths();
    }

    public void setBaths(String baths) {
        realmSet$baths(baths);
    }

    public String getBeds() {
        return realmGet$beds();
    }

    public void setBeds(String beds) {
        realmSet$beds(beds);
    }


    /**
     * Concatenates the three raw strings, e.g. beds "3", baths "2", sqFt "1500" gives "3 beds 2
     * baths 1500 sqft"; with constructor defaults it reads "N/A beds N/A baths N/A sqft".
     */
    public String getBedBathSqft() {
        return getBeds() + " beds " + getBaths() + " baths " + getSqFt() + " sqft";
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public RealmList<ConcordanceGroup> getConcordanceGroups() {
        return realmGet$concordanceGroups();
    }

    public void setConcordanceGroups(RealmList<ConcordanceGroup> concordanceGroups) {
        realmSet$concordanceGroups(concordanceGroups);
    }

    public String getCounty() {
        return realmGet$county();
    }

    public String getDetailsUrl() {
        return realmGet$detailsUrl();
    }

    public String getFullAddress() {
        return realmGet$fullAddress();
    }

    public void setFullAddress(String fullAddress) {
        realmSet$fullAddress(fullAddress);
    }

    /**
     * Keeps only media whose type equals "Photo" exactly, case-sensitive, and passes each URL
     * through FormatUtils.normalizeUrl in list order. Expects a non-null media list and non-null
     * media types; the constructor supplies an empty list, which yields an empty result.
     */
    public ArrayList<String> getImages() {
        ArrayList<String> imgUrls = new ArrayList<>();
        for (MediaItem mediaItem : this.getMedia()) {
            if (mediaItem.realmGet$mediaType().equals("Photo")) {
                imgUrls.add(FormatUtils.normalizeUrl(mediaItem.realmGet$mediaUrl()));
            }
        }
        return imgUrls;
    }

    public int getIndexInMainList() {
        return realmGet$indexInMainList();
    }

    public void setIndexInMainList(int indexInMainList) {
        realmSet$indexInMainList(indexInMainList);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    /**
     * Indexes LoadState.values() with the stored ordinal, e.g. 2 gives Pending; a stored value
     * outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public LoadState getLoadState() {
        return LoadState.values()[realmGet$loadState()];
    }

    /**
     * Stores the ordinal; a null argument throws NullPointerException before anything is written.
     */
    public void setLoadState(LoadState loadState) {
        realmSet$loadState(loadState.ordinal());
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public String getMainArea() {
        return realmGet$mainArea();
    }

    public RealmList<MediaItem> getMedia() {
        return realmGet$media();
    }

    public void setMedia(RealmList<MediaItem> media) {
        realmSet$media(media);
    }

    public String getMlsDisclaimerHtml() {
        return realmGet$mlsDisclaimerHtml();
    }

    public void setMlsDisclaimerHtml(String mlsDisclaimerHtml) {
        realmSet$mlsDisclaimerHtml(mlsDisclaimerHtml);
    }

    public void setMlsLogoUrl(String mlsLogoUrl) {
        realmSet$mlsLogoUrl(mlsLogoUrl);
    }

    public String getMlsLogoUrl() {
        return realmGet$mlsLogoUrl();
    }

    public String getMlsNumber() {
        return realmGet$mlsNumber();
    }

    public void setMlsNumber(String mlsNumber) {
        realmSet$mlsNumber(mlsNumber);
    }

    public String getMlsStatus() {
        return realmGet$mlsStatus();
    }

    public void setMlsStatus(String mlsStatus) {
        realmSet$mlsStatus(mlsStatus);
    }

    public String getModifyDT() {
        return realmGet$modifyDT();
    }

    public void setModifyDT(String modifyDT) {
        realmSet$modifyDT(modifyDT);
    }

    /**
     * PropertyListing's id accessor, answered from the Realm primary key.
     */
    @Override
    public String getPDID() {
        return getPdid();
    }

    public String getPdid() {
        return realmGet$pdid();
    }

    public void setPdid(String pdid) {
        realmSet$pdid(pdid);
    }

    public String getPhotoUrl() {
        return realmGet$photoUrl();
    }

    public void setPhotoUrl(String photoUrl) {
        realmSet$photoUrl(photoUrl);
    }

    public int getPrice() {
        return realmGet$price();
    }

    public void setPrice(int price) {
        realmSet$price(price);
    }

    public String getPriceFriendly() {
        return realmGet$priceFriendly();
    }

    public void setPriceFriendly(String priceFriendly) {
        realmSet$priceFriendly(priceFriendly);
    }

    public String getPriceShort() {
        return realmGet$priceShort();
    }

    public void setPriceShort(String priceShort) {
        realmSet$priceShort(priceShort);
    }

    public String getPropCount() {
        return realmGet$propCount();
    }

    public void setPropCount(String propCount) {
        realmSet$propCount(propCount);
    }

    public boolean getPropertyViewed() { return true; }

    public void setPropertyViewed(boolean propertyViewed) { realmSet$propertyViewed(propertyViewed); }

    public String getProvidedBy() {
        return realmGet$providedBy();
    }

    public void setProvidedBy(String providedBy) {
        realmSet$providedBy(providedBy);
    }

    /**
     * Compares the stored name against each constant's toString and returns its code, e.g. "Like"
     * gives 1 and "Recommended" gives 3. Any string that matches none of the branches, including
     * "NotSet", falls through to the initial 0. The stored value must be non-null; the constructor
     * sets "NotSet".
     */
    public int getReaction() {
        int reactionInt = 0;
        if (realmGet$reaction().equals(Reaction.Dislike.toString())) {
            reactionInt = 2;
        } else if (realmGet$reaction().equals(Reaction.Like.toString())) {
            reactionInt = 1;
        } else if (realmGet$reaction().equals(Reaction.Recommended.toString())) {
            reactionInt = 3;
        } else if (realmGet$reaction().equals(Reaction.NotSet.ordinal())) {
            reactionInt = 0;
        }
        return reactionInt;
    }

    public void setReaction(Reaction reaction) {
        realmSet$reaction(reaction.toString());
    }

    /**
     * Converts an int code to a Reaction and stores its name: 1 Like, 2 Dislike, 3 Recommended; 0,
     * 4 and every other value leave NotSet.
     */
    public void setReaction(int reaction) {
        Reaction reactionEnum = PropertyModel.Reaction.NotSet;
        if (reaction == 2) {
            reactionEnum = PropertyModel.Reaction.Dislike;
        } else if (reaction == 1) {
            reactionEnum = PropertyModel.Reaction.Like;
        } else if (reaction == 4) {
            // 4 leaves the reaction unset
            reactionEnum = PropertyModel.Reaction.NotSet;
        } else if (reaction == 3) {
            reactionEnum = PropertyModel.Reaction.Recommended;
        }
        realmSet$reaction(reactionEnum.toString());
    }

    public String getRemarks() {
        return realmGet$remarks();
    }

    public void setRemarks(String remarks) {
        realmSet$remarks(remarks);
    }

    public RealmList<GreatSchool> getSchools() {
        return realmGet$schools();
    }

    public void setSchools(RealmList<GreatSchool> schools) {
        realmSet$schools(schools);
    }

    public Boolean getSelected() {
        return realmGet$isSelected();
    }

    public void setSelected(Boolean selected) {
        realmSet$isSelected(selected);
    }

    /**
     * Builds the icon, label and value rows for the detail snapshot in fixed order. Bedrooms and
     * Bathrooms are always added, even when they still hold "N/A"; every later row is added only
     * if its value is non-empty. The isEmpty checks on acreage, year, status, county, area and
     * subdivision need non-null strings, which the constructor defaults provide.
     */
    public ArrayList<PropertyOption> getSnapshotItems() {
        ArrayList<PropertyOption> propertyOptions = new ArrayList<>();
        propertyOptions.add(new PropertyOption(R.drawable.beds, "Bedrooms:", this.getBeds()));
        propertyOptions.add(new PropertyOption(R.drawable.baths, "Bathrooms:", this.getBaths()));
        // Acreage is skipped when empty, the constructor default, so objects whose acreage was
        // never set show no Acreage row.
        if (!this.getAcreageFriendly().isEmpty()) {
            propertyOptions.add(new PropertyOption(R.drawable.acreage, "Acreage:", this.getAcreageFriendly()));
        }

        if (!this.getYearBuilt().isEmpty()) {
            propertyOptions.add(new PropertyOption(R.drawable.yrbuilt, "Year Built:", this.getYearBuilt()));
        }
        // MLS number is the only field here that is also null-checked; its default "N/A" is
        // non-empty, so the row appears unless the number is set to "".
        if (this.getMlsNumber() != null && !this.getMlsNumber().isEmpty()) {
            propertyOptions.add(new PropertyOption(R.drawable.info, "MLS#:", this.getMlsNumber()));
        }
        if (!this.getMlsStatus().isEmpty()) {
            propertyOptions.add(new PropertyOption(R.drawable.status, "Listing Status:", this.getMlsStatus()));
        }
        if (!this.getCounty().isEmpty()) {
            propertyOptions.add(new PropertyOption(R.drawable.county, "County:", this.getCounty()));
        }
        if (!this.getMainArea().isEmpty()) {
            propertyOptions.add(new PropertyOption(R.drawable.area, "Area:", this.getMainArea()));
        }
        if (!this.getSubdivision().isEmpty()) {
            propertyOptions.add(new PropertyOption(R.drawable.subdivision, "Subdivision:", this.getSubdivision()));
        }
        return propertyOptions;
    }

    public String getSqFt() {
        return realmGet$sqFt();
    }

    public void setSqFt(String sqFt) {
        realmSet$sqFt(sqFt);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getStreet() {
        return realmGet$street();
    }

    public void setStreet(String street) {
        realmSet$street(street);
    }

    public String getStreetAddress() {
        return realmGet$streetAddress();
    }

    public void setStreetAddress(String streetAddress) {
        realmSet$streetAddress(streetAddress);
    }

    public String getSubdivision() {
        return realmGet$subdivision();
    }

    public void setSubdivision(String subdivision) {
        realmSet$subdivision(subdivision);
    }

    public String getUserDID() {
        return realmGet$userDID();
    }

    public void setUserDID(String userDID) {
        realmSet$userDID(userDID);
    }

    public void setMainArea(String mainArea) {
        realmSet$mainArea(mainArea);
    }

    public void setCounty(String county) {
        realmSet$county(county);
    }

    public String getYearBuilt() {
        return realmGet$yearBuilt();
    }

    public void setYearBuilt(String yearBuilt) {
        realmSet$yearBuilt(yearBuilt);
    }

    public String getZip() {
        return realmGet$zip();
    }

    public void setZip(String zip) {
        realmSet$zip(zip);
    }

    public boolean isFavorite() {
        return realmGet$isFavorite();
    }

    public void setFavorite(boolean favorite) {
        realmSet$isFavorite(favorite);
    }

    public void setDetailsUrl(String detailsUrl) {
        realmSet$detailsUrl(detailsUrl);
    }

    public int getViewType() {
        return 1;
    }

    /**
     * Starts from the constructor defaults and overrides only the keys read below. org.json's
     * optString returns "" for a missing key and optInt returns 0, so absent keys replace defaults
     * such as "N/A" with "" and leave price at 0.
     */
    public static PropertyModel createFromJson(JSONObject json) {
        PropertyModel property = new PropertyModel();

        // The API's "address" goes into streetAddress, not fullAddress, so getAddress on an object
        // built here still returns the constructor's "".
        property.setStreetAddress(json.optString("address"));
        property.setCity(json.optString("city"));
        property.setState(json.optString("state"));
        property.setZip(json.optString("zip"));
        property.setPrice(json.optInt("price"));
        property.setBeds(json.optString("beds"));
        property.setBaths(json.optString("baths"));
        property.setYearBuilt(json.optString("yearBuilt"));

        // Matches case-insensitively, so "LIKE" and "like" both set Like; any other value,
        // including a missing key, keeps the constructor's NotSet.
        String apiReaction = json.optString("reaction");
        if (apiReaction.equalsIgnoreCase("like")) {
            property.setReaction(PropertyModel.Reaction.Like);
        } else if (apiReaction.equalsIgnoreCase("dislike")) {
            property.setReaction(PropertyModel.Reaction.Dislike);
        } else if (apiReaction.equalsIgnoreCase("recommended")) {
            property.setReaction(PropertyModel.Reaction.Recommended);
        }

        return property;
    }

    /**
     * Builds a new LatLng from the raw stored coordinates on each call.
     */
    public LatLng getLatLong() {
        return new LatLng(realmGet$latitude(), realmGet$longitude());
    }

    /**
     * Joins as "city, state zip", e.g. "Austin", "TX", "78701" gives "Austin, TX 78701"; with
     * constructor defaults it is ", " followed by a space.
     */
    public String getCityStZip() {
        return getCity() + ", " + getState() + " " + getZip();
    }

    /**
     * PropertyListing's address accessor; it returns fullAddress, not streetAddress.
     */
    public String getAddress() {
        return getFullAddress();
    }

    public boolean isInFocus()               {return false;}

    public String getMlsDisclaimer()         {return realmGet$mlsDisclaimerHtml();}
    public int getListingStatus()            {return 0;}
    /**
     * Gives every field a non-null starting value so display code can call isEmpty and equals
     * without null checks. Fields meant for display default to "N/A" and the rest to ""; numeric
     * fields start at 0.
     */
    public PropertyModel() {
        // Realm proxies need their object context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // NotLoaded has ordinal 0, so a fresh object starts in the lowest load state.
        realmSet$loadState(LoadState.NotLoaded.ordinal());
        realmSet$baths("N/A");
        realmSet$beds("N/A");
        realmSet$city("");
        realmSet$fullAddress("");
        realmSet$modifyDT("");
        realmSet$photoUrl("");
        realmSet$pdid("");
        realmSet$indexInMainList(0);
        realmSet$price(0);
        realmSet$priceFriendly("N/A");
        realmSet$priceShort("N/A");
        realmSet$providedBy("");
        realmSet$sqFt("N/A");
        realmSet$state("");
        realmSet$street("N/A");
        realmSet$streetAddress("N/A");
        realmSet$userDID("");
        realmSet$zip("");
        realmSet$acreage("");
        realmSet$acreageFriendly("");
        realmSet$county("");
        realmSet$detailsUrl("");
        realmSet$isFavorite(false);
        realmSet$latitude(0);
        realmSet$longitude(0);
        realmSet$mainArea("");
        realmSet$mlsDisclaimerHtml("");
        realmSet$mlsLogoUrl("");
        realmSet$mlsNumber("N/A");
        realmSet$mlsStatus("N/A");
        realmSet$remarks("");
        realmSet$subdivision("");
        realmSet$yearBuilt("");
        realmSet$propCount("");
        // Stored as the name "NotSet", which getReaction maps to code 0.
        realmSet$reaction(Reaction.NotSet.toString());
        realmSet$isSelected(false);
        // Fresh empty lists keep getSchools, getConcordanceGroups and getMedia non-null; getImages
        // iterates media directly.
        realmSet$schools(new RealmList<>());
        realmSet$concordanceGroups(new RealmList<>());
        realmSet$media(new RealmList<>());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read.
     */
    protected PropertyModel(Parcel in) {
        // Running the default constructor first supplies the Realm context and the empty schools,
        // concordance and media lists, none of which travel in the Parcel.
        this();
        // Restores the raw ordinal with no range check; getLoadState validates it only by
        // indexing.
        realmSet$loadState(in.readInt());
        realmSet$baths(in.readString());
        realmSet$beds(in.readString());
        realmSet$city(in.readString());
        realmSet$fullAddress(in.readString());
        realmSet$modifyDT(in.readString());
        realmSet$photoUrl(in.readString());
        realmSet$pdid(in.readString());
        realmSet$indexInMainList(in.readInt());
        realmSet$price(in.readInt());
        realmSet$priceFriendly(in.readString());
        realmSet$priceShort(in.readString());
        realmSet$providedBy(in.readString());
        realmSet$sqFt(in.readString());
        realmSet$state(in.readString());
        realmSet$street(in.readString());
        realmSet$streetAddress(in.readString());
        realmSet$userDID(in.readString());
        realmSet$zip(in.readString());
        realmSet$acreage(in.readString());
        realmSet$acreageFriendly(in.readString());
        realmSet$county(in.readString());
        realmSet$detailsUrl(in.readString());
        // Booleans travel as one byte, with any nonzero value read back as true.
        realmSet$isFavorite(in.readByte() != 0);
        realmSet$latitude(in.readDouble());
        realmSet$longitude(in.readDouble());
        realmSet$mainArea(in.readString());
        realmSet$mlsDisclaimerHtml(in.readString());
        realmSet$mlsLogoUrl(in.readString());
        realmSet$mlsNumber(in.readString());
        realmSet$mlsStatus(in.readString());
        realmSet$remarks(in.readString());
        realmSet$subdivision(in.readString());
        realmSet$yearBuilt(in.readString());
        realmSet$propCount(in.readString());
        // The reaction name is copied as written; a null written on the other side stays null
        // here.
        realmSet$reaction(in.readString());
        // 0 = null, 1 = true, 2 = false
        byte _isSelected = in.readByte();
        realmSet$isSelected(_isSelected == 0 ? null : _isSelected == 1);
        realmSet$propertyViewed(in.readByte() != 0);
    }

    /**
     * Writes the persisted scalar fields in the order the Parcel constructor reads them; schools,
     * concordanceGroups and media are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$loadState());
        dest.writeString(realmGet$baths());
        dest.writeString(realmGet$beds());
        dest.writeString(realmGet$city());
        dest.writeString(realmGet$fullAddress());
        dest.writeString(realmGet$modifyDT());
        dest.writeString(realmGet$photoUrl());
        dest.writeString(realmGet$pdid());
        dest.writeInt(realmGet$indexInMainList());
        dest.writeInt(realmGet$price());
        dest.writeString(realmGet$priceFriendly());
        dest.writeString(realmGet$priceShort());
        dest.writeString(realmGet$providedBy());
        dest.writeString(realmGet$sqFt());
        dest.writeString(realmGet$state());
        dest.writeString(realmGet$street());
        dest.writeString(realmGet$streetAddress());
        dest.writeString(realmGet$userDID());
        dest.writeString(realmGet$zip());
        dest.writeString(realmGet$acreage());
        dest.writeString(realmGet$acreageFriendly());
        dest.writeString(realmGet$county());
        dest.writeString(realmGet$detailsUrl());
        // Written as 1 for true and 0 for false to match the nonzero test on the reading side.
        dest.writeByte((byte) (realmGet$isFavorite() ? 1 : 0));
        dest.writeDouble(realmGet$latitude());
        dest.writeDouble(realmGet$longitude());
        dest.writeString(realmGet$mainArea());
        dest.writeString(realmGet$mlsDisclaimerHtml());
        dest.writeString(realmGet$mlsLogoUrl());
        dest.writeString(realmGet$mlsNumber());
        dest.writeString(realmGet$mlsStatus());
        dest.writeString(realmGet$remarks());
        dest.writeString(realmGet$subdivision());
        dest.writeString(realmGet$yearBuilt());
        dest.writeString(realmGet$propCount());
        dest.writeString(realmGet$reaction());
        // Encodes the boxed flag with the same three values the reader decodes: null 0, true 1,
        // false 2.
        dest.writeByte((byte) (realmGet$isSelected() == null ? 0 : realmGet$isSelected() ? 1 : 2));
        dest.writeByte((byte) (realmGet$propertyViewed() ? 1 : 0));
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's hook for rebuilding instances from a Parcel; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<PropertyModel> CREATOR = new Creator<PropertyModel>() {
        @Override
        public PropertyModel createFromParcel(Parcel in) {
            return new PropertyModel(in);
        }

        @Override
        public PropertyModel[] newArray(int size) {
            return new PropertyModel[size];
        }
    };

    /**
     * PropertyListing members that this model keeps no data for: each returns a fixed value, so
     * callers must handle the nulls and empty string these return.
     */
    public String getTitle()                                   {return null;}
    @Override public void postInit() {}
    public String getStatus() {return "";}
    public List<Object> getConcordances() {return null;}
    public List<Schedule> getSchedules() {return null;}
    public List<Object> getPropertyMedia() {return null;}
    public Agent getAgent() {return null;}
    public boolean hasOpenHouse() {return false;}
    public boolean hasScheduledShowing() {return false;}
    public boolean hasNotes() {return false;}

    /**
     * Realm's generated proxy subclass overrides these realmGet$ methods to read from the
     * database; on an unmanaged instance they read the plain fields, which is why the public
     * getters never touch fields directly.
     */
    @Override
    public String realmGet$acreage() {
        return acreage;
    }

    @Override
    public String realmGet$acreageFriendly() {
        return acreageFriendly;
    }

    @Override
    public String realmGet$baths() {
        return baths;
    }

    @Override
    public String realmGet$beds() {
        return beds;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public RealmList<ConcordanceGroup> realmGet$concordanceGroups() {
        return concordanceGroups;
    }

    @Override
    public String realmGet$county() {
        return county;
    }

    @Override
    public String realmGet$detailsUrl() {
        return detailsUrl;
    }

    @Override
    public String realmGet$fullAddress() {
        return fullAddress;
    }

    @Override
    public int realmGet$indexInMainList() {
        return indexInMainList;
    }

    @Override
    public boolean realmGet$isFavorite() {
        return isFavorite;
    }

    @Override
    public Boolean realmGet$isSelected() {
        return isSelected;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public int realmGet$loadState() {
        return loadState;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$mainArea() {
        return mainArea;
    }

    @Override
    public RealmList<MediaItem> realmGet$media() {
        return media;
    }

    @Override
    public String realmGet$mlsDisclaimerHtml() {
        return mlsDisclaimerHtml;
    }

    @Override
    public String realmGet$mlsLogoUrl() {
        return mlsLogoUrl;
    }

    @Override
    public String realmGet$mlsNumber() {
        return mlsNumber;
    }

    @Override
    public String realmGet$mlsStatus() {
        return mlsStatus;
    }

    @Override
    public String realmGet$modifyDT() {
        return modifyDT;
    }

    @Override
    public String realmGet$pdid() {
        return pdid;
    }

    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }

    @Override
    public int realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$priceFriendly() {
        return priceFriendly;
    }

    @Override
    public String realmGet$priceShort() {
        return priceShort;
    }

    @Override
    public String realmGet$propCount() {
        return propCount;
    }

    @Override
    public boolean realmGet$propertyViewed() {
        return propertyViewed;
    }

    @Override
    public String realmGet$providedBy() {
        return providedBy;
    }

    @Override
    public String realmGet$reaction() {
        return reaction;
    }

    @Override
    public String realmGet$remarks() {
        return remarks;
    }

    @Override
    public RealmList<GreatSchool> realmGet$schools() {
        return schools;
    }

    @Override
    public String realmGet$sqFt() {
        return sqFt;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    @Override
    public String realmGet$streetAddress() {
        return streetAddress;
    }

    @Override
    public String realmGet$subdivision() {
        return subdivision;
    }

    @Override
    public String realmGet$userDID() {
        return userDID;
    }

    @Override
    public String realmGet$yearBuilt() {
        return yearBuilt;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    /**
     * Realm's generated proxy overrides these realmSet$ methods to write through to the database;
     * on an unmanaged instance they only assign the field, and none of them validates or copies
     * its argument.
     */
    @Override
    public void realmSet$acreage(String acreage) {
        this.acreage = acreage;
    }

    @Override
    public void realmSet$acreageFriendly(String acreageFriendly) {
        this.acreageFriendly = acreageFriendly;
    }

    @Override
    public void realmSet$baths(String baths) {
        this.baths = baths;
    }

    @Override
    public void realmSet$beds(String beds) {
        this.beds = beds;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$concordanceGroups(RealmList<ConcordanceGroup> concordanceGroups) {
        this.concordanceGroups = concordanceGroups;
    }

    @Override
    public void realmSet$county(String county) {
        this.county = county;
    }

    @Override
    public void realmSet$detailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }

    @Override
    public void realmSet$fullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    @Override
    public void realmSet$indexInMainList(int indexInMainList) {
        this.indexInMainList = indexInMainList;
    }

    @Override
    public void realmSet$isFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public void realmSet$isSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Accepts any int, including values outside LoadState's range, which only fail later in
     * getLoadState.
     */
    @Override
    public void realmSet$loadState(int loadState) {
        this.loadState = loadState;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$mainArea(String mainArea) {
        this.mainArea = mainArea;
    }

    @Override
    public void realmSet$media(RealmList<MediaItem> media) {
        this.media = media;
    }

    @Override
    public void realmSet$mlsDisclaimerHtml(String mlsDisclaimerHtml) {
        this.mlsDisclaimerHtml = mlsDisclaimerHtml;
    }

    @Override
    public void realmSet$mlsLogoUrl(String mlsLogoUrl) {
        this.mlsLogoUrl = mlsLogoUrl;
    }

    @Override
    public void realmSet$mlsNumber(String mlsNumber) {
        this.mlsNumber = mlsNumber;
    }

    @Override
    public void realmSet$mlsStatus(String mlsStatus) {
        this.mlsStatus = mlsStatus;
    }

    @Override
    public void realmSet$modifyDT(String modifyDT) {
        this.modifyDT = modifyDT;
    }

    @Override
    public void realmSet$pdid(String pdid) {
        this.pdid = pdid;
    }

    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public void realmSet$price(int price) {
        this.price = price;
    }

    @Override
    public void realmSet$priceFriendly(String priceFriendly) {
        this.priceFriendly = priceFriendly;
    }

    @Override
    public void realmSet$priceShort(String priceShort) {
        this.priceShort = priceShort;
    }

    @Override
    public void realmSet$propCount(String propCount) {
        this.propCount = propCount;
    }

    @Override
    public void realmSet$propertyViewed(boolean propertyViewed) {
        this.propertyViewed = propertyViewed;
    }

    @Override
    public void realmSet$providedBy(String providedBy) {
        this.providedBy = providedBy;
    }

    /**
     * Accepts any string; getReaction later maps anything it does not recognise to 0.
     */
    @Override
    public void realmSet$reaction(String reaction) {
        this.reaction = reaction;
    }

    @Override
    public void realmSet$remarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public void realmSet$schools(RealmList<GreatSchool> schools) {
        this.schools = schools;
    }

    @Override
    public void realmSet$sqFt(String sqFt) {
        this.sqFt = sqFt;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$street(String street) {
        this.street = street;
    }

    @Override
    public void realmSet$streetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    @Override
    public void realmSet$subdivision(String subdivision) {
        this.subdivision = subdivision;
    }

    @Override
    public void realmSet$userDID(String userDID) {
        this.userDID = userDID;
    }

    @Override
    public void realmSet$yearBuilt(String yearBuilt) {
        this.yearBuilt = yearBuilt;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }
}
