// Stand-in for the Realm Java interface of this name that Realm's annotation processor generates
// (in-memory, JVM). It lists the realmGet$/realmSet$ accessors the model class declares, most of
// them with @Override, so the model compiles against it; the stand-in never calls them.
package io.realm;

@SuppressWarnings("rawtypes")
public interface com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String id);
    public Double realmGet$swLat();
    public void realmSet$swLat(Double swLat);
    public Double realmGet$swLng();
    public void realmSet$swLng(Double swLng);
    public Double realmGet$neLat();
    public void realmSet$neLat(Double neLat);
    public Double realmGet$neLng();
    public void realmSet$neLng(Double neLng);
    public Double realmGet$startLat();
    public void realmSet$startLat(Double startLat);
    public Double realmGet$startLng();
    public void realmSet$startLng(Double startLng);
    public RealmList realmGet$filters();
    public void realmSet$filters(RealmList filters);
    public String realmGet$title();
    public void realmSet$title(String title);
    public String realmGet$sortBy();
    public void realmSet$sortBy(String sortBy);
    public String realmGet$sortByName();
    public void realmSet$sortByName(String sortByName);
    public String realmGet$frequency();
    public void realmSet$frequency(String frequency);
    public String realmGet$frequencyDisplay();
    public void realmSet$frequencyDisplay(String frequencyDisplay);
    public boolean realmGet$openHouses();
    public void realmSet$openHouses(boolean openHouses);
    public boolean realmGet$excludeNoPhotos();
    public void realmSet$excludeNoPhotos(boolean excludeNoPhotos);
    public RealmList realmGet$polygonCoords();
    public void realmSet$polygonCoords(RealmList polygonCoords);
    public RealmList realmGet$tags();
    public void realmSet$tags(RealmList tags);
    public RealmList realmGet$mSearchOptionGroups();
    public void realmSet$mSearchOptionGroups(RealmList mSearchOptionGroups);
    public String realmGet$mSavedSearchCrit();
    public void realmSet$mSavedSearchCrit(String mSavedSearchCrit);
}
