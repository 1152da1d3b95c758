/*
 * Declares one realmGet$ and one realmSet$ method for each of the 41 persisted fields of the
 * property model, with all getters first and the setters after them in the same order. Code that
 * only sees this interface can read or write these fields without knowing the concrete class. The
 * CincDomain proxy below reads its primary key the same way, by casting objects to its own
 * accessor interface.
 */
package io.realm;

import com.syvalix.cincagent.model.properties.ConcordanceGroup;
import com.syvalix.cincagent.model.properties.GreatSchool;
import com.syvalix.cincagent.model.properties.MediaItem;

public interface com_syvalix_cincagent_model_properties_PropertyModelRealmProxyInterface {
    public String realmGet$street();
    public String realmGet$city();
    public String realmGet$county();
    public String realmGet$state();
    public String realmGet$zip();
    /**
     * Coordinates are primitive doubles, so an unset value reads as 0.0 rather than null.
     */
    public double realmGet$latitude();
    public double realmGet$longitude();
    /**
     * Media, schools and concordance groups are to-many links held as RealmList. Their setters
     * near the bottom replace the whole list rather than single items.
     */
    public RealmList<MediaItem> realmGet$media();
    public String realmGet$subdivision();
    public String realmGet$mainArea();
    /**
     * Beds, baths, square footage and acreage are kept as text, so any numeric use has to parse
     * them first.
     */
    public String realmGet$beds();
    public String realmGet$baths();
    public String realmGet$sqFt();
    public String realmGet$acreage();
    /**
     * Price alone is an int. Its friendly and short forms are separate String fields, and nothing
     * here keeps them in step with it.
     */
    public int realmGet$price();
    public String realmGet$priceFriendly();
    public String realmGet$priceShort();
    public String realmGet$acreageFriendly();
    public String realmGet$modifyDT();
    public String realmGet$remarks();
    public String realmGet$yearBuilt();
    public String realmGet$mlsNumber();
    public String realmGet$mlsStatus();
    public String realmGet$photoUrl();
    public String realmGet$userDID();
    public String realmGet$pdid();
    public String realmGet$fullAddress();
    /**
     * isSelected is a boxed Boolean and may be null, unlike the primitive isFavorite and
     * propertyViewed flags.
     */
    public Boolean realmGet$isSelected();
    public String realmGet$reaction();
    public String realmGet$propCount();
    public boolean realmGet$isFavorite();
    public RealmList<GreatSchool> realmGet$schools();
    /**
     * indexInMainList and loadState are plain ints, so 0 is both their Java default and a possible
     * real value.
     */
    public int realmGet$indexInMainList();
    public String realmGet$detailsUrl();
    public String realmGet$mlsLogoUrl();
    public String realmGet$mlsDisclaimerHtml();
    public boolean realmGet$propertyViewed();
    public int realmGet$loadState();
    public String realmGet$providedBy();
    public String realmGet$streetAddress();
    public RealmList<ConcordanceGroup> realmGet$concordanceGroups();
    public void realmSet$street(String value);
    public void realmSet$city(String value);
    public void realmSet$county(String value);
    public void realmSet$state(String value);
    public void realmSet$zip(String value);
    public void realmSet$latitude(double value);
    public void realmSet$longitude(double value);
    public void realmSet$media(RealmList<MediaItem> value);
    public void realmSet$subdivision(String value);
    public void realmSet$mainArea(String value);
    public void realmSet$beds(String value);
    public void realmSet$baths(String value);
    public void realmSet$sqFt(String value);
    public void realmSet$acreage(String value);
    public void realmSet$price(int value);
    public void realmSet$priceFriendly(String value);
    public void realmSet$priceShort(String value);
    public void realmSet$acreageFriendly(String value);
    public void realmSet$modifyDT(String value);
    public void realmSet$remarks(String value);
    public void realmSet$yearBuilt(String value);
    public void realmSet$mlsNumber(String value);
    public void realmSet$mlsStatus(String value);
    public void realmSet$photoUrl(String value);
    public void realmSet$userDID(String value);
    public void realmSet$pdid(String value);
    public void realmSet$fullAddress(String value);
    public void realmSet$isSelected(Boolean value);
    public void realmSet$reaction(String value);
    public void realmSet$propCount(String value);
    public void realmSet$isFavorite(boolean value);
    public void realmSet$schools(RealmList<GreatSchool> value);
    public void realmSet$indexInMainList(int value);
    public void realmSet$detailsUrl(String value);
    public void realmSet$mlsLogoUrl(String value);
    public void realmSet$mlsDisclaimerHtml(String value);
    public void realmSet$propertyViewed(boolean value);
    public void realmSet$loadState(int value);
    public void realmSet$providedBy(String value);
    public void realmSet$streetAddress(String value);
    public void realmSet$concordanceGroups(RealmList<ConcordanceGroup> value);
}
