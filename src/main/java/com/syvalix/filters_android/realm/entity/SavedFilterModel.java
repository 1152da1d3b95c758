/*
 * Persists one saved property search as a Realm object: map bounds and a start point as nullable
 * coordinates, filters, tags, polygon points, sort and frequency choices, and grouped search
 * options keyed by input name. The list getters hand out ArrayList copies of the Realm lists, so
 * callers edit a copy and write it back through a setter, which clears the stored list and re-adds
 * entries. addSearchResultToGroups and removeSearchResult follow that copy, edit and set path,
 * while getFilterString and getLocations turn filters and city groups into a one-line summary.
 */
package com.syvalix.filters_android.realm.entity;

import android.net.UrlQuerySanitizer;
import android.text.TextUtils;

import com.syvalix.filters_android.filters.CompactNumberFormatter;
import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.FilterOption;
import com.syvalix.filters_android.filters.model.FilterTag;
import com.syvalix.filters_android.filters.model.SavedSearch;
import com.syvalix.filters_android.filters.single_select.FrequencyOptions;
import com.syvalix.filters_android.filters.single_select.SortOptions;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class SavedFilterModel extends RealmObject implements SavedSearch,
        com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface {

    /**
     * The constructors set this to empty and setSavedSearchCrit writes it, but getSavedSearchCrit
     * and getStrCrit build their result anew rather than reading this field.
     */
    public String mSavedSearchCrit;

    /**
     * Primary key; set by the String and SavedSearchModel constructors, left null by the
     * no-argument constructor until setId is called.
     */
    @PrimaryKey
    private String id;
    /**
     * Boxed Doubles so null can mean unset; the start location and bounds getters return null
     * unless every coordinate they need is present.
     */
    private Double swLat;
    private Double swLng;
    private Double neLat;
    private Double neLng;
    private Double startLat;
    private Double startLng;
    /**
     * setFilters, setTags and setSearchOptionGroups keep only FilterModel, TagModel and GroupModel
     * entries, silently dropping other implementations of the interface types.
     */
    private RealmList<FilterModel> filters;
    private String title;
    private String sortBy;
    private String sortByName;
    private String frequency;
    private String frequencyDisplay;
    private boolean openHouses;
    private boolean excludeNoPhotos;
    private RealmList<LatLngWrapper> polygonCoords;
    private RealmList<TagModel> tags;
    private RealmList<GroupModel> mSearchOptionGroups;


    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public void setId(String id) {
        realmSet$id(id);
    }

    @Override
    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Both coordinates are required, e.g. startLat 40.7 with startLng null gives null.
     */
    public LatLng getStartingLocation() {
        if (realmGet$startLat() != null && realmGet$startLng() != null) {
            return new LatLng(realmGet$startLat(), realmGet$startLng());
        }

        return null;
    }

    /**
     * A null argument leaves any stored coordinates in place; this setter never clears them back
     * to null.
     */
    public void setStartingLocation(LatLng solrStartLocation) {
        if  (solrStartLocation != null) {
            realmSet$startLat(solrStartLocation.latitude);
            realmSet$startLng(solrStartLocation.longitude);
        }
    }


    /**
     * Needs all four corner values; a single null coordinate makes the whole result null.
     */
    @Override
    public LatLngBounds getLastSearchedBounds() {
        if (realmGet$swLat() != null && realmGet$swLng() != null && realmGet$neLat() != null && realmGet$neLng() != null) {
            return new LatLngBounds(new LatLng(realmGet$swLat(), realmGet$swLng()), new LatLng(realmGet$neLat(), realmGet$neLng()));
        }
        return null;
    }

    /**
     * As with setStartingLocation, null input is ignored and the previous box stays stored.
     */
    public void setLastSearchedBounds(LatLngBounds bounds) {
        if (bounds != null) {
            realmSet$swLat(bounds.southwest.latitude);
            realmSet$swLng(bounds.southwest.longitude);
            realmSet$neLat(bounds.northeast.latitude);
            realmSet$neLng(bounds.northeast.longitude);
        }
    }

    /**
     * Drops one value from the first group whose input name and friendly name both match; if
     * groups were never set or none matches, nothing changes. The edited group is appended to the
     * end of the list, so group order shifts on every removal.
     */
    @Override
    public void removeSearchResult(String displayName, String inputField, String value) {

        if (realmGet$mSearchOptionGroups() != null) {

            ArrayList<FilterOption> originalFiltersCopy = new ArrayList<>(realmGet$mSearchOptionGroups());

            GroupModel targetFilterOption = null;

            for (final FilterOption filterOption : originalFiltersCopy) {

                // Every group checked before a match must have non-null input and friendly names.
                if (filterOption.getInputName().equals(inputField) && filterOption.getFriendlyName().equals(displayName)) {

                    targetFilterOption = (GroupModel) filterOption;
                    // Removing inside the for-each works only because break follows at once;
                    // continuing the loop after remove would normally throw
                    // ConcurrentModificationException from the ArrayList iterator.
                    originalFiltersCopy.remove(filterOption);

                    break;

                }
            }

            if (targetFilterOption != null) {

                final ArrayList<String> newValues = new ArrayList<>(targetFilterOption.getValues());

                // remove(Object) drops only the first equal entry; if the value is absent the list
                // is unchanged, but the group is still moved to the end and rewritten.
                newValues.remove(value);

                targetFilterOption.setValues(newValues);
                originalFiltersCopy.add(targetFilterOption);

                setSearchOptionGroups(originalFiltersCopy);
            }
        }
    }

    /**
     * Both criteria getters call SavedSearchModel.buildStrCrit on this object on every call.
     */
    public String getStrCrit() {

        return SavedSearchModel.buildStrCrit(this);

    }

    @Override
    public String getSavedSearchCrit() {

        return SavedSearchModel.buildStrCrit(this);

    }

    public void setSavedSearchCrit(String savedSearchCrit) {
        realmSet$mSavedSearchCrit(savedSearchCrit);
    }

    /**
     * Returns a copy, so changes persist only after passing the list back to setFilters; an unset
     * list yields an empty list, not null.
     */
    @Override
    public AbstractList<Filter> getFilters() {
        if (realmGet$filters() != null) {
            return new ArrayList<>(realmGet$filters());
        }

        return new ArrayList<>();
    }

    /**
     * Clears first, so the argument replaces the stored filters entirely; entries that are not
     * FilterModel are left out, and a null argument throws after the clear.
     */
    @Override
    public void setFilters(AbstractList<Filter> filters) {
        if (realmGet$filters() == null) {
            realmSet$filters(new RealmList<>());
        }

        realmGet$filters().clear();

        for (final Filter filter : filters) {

            if (filter instanceof FilterModel) {
                realmGet$filters().add((FilterModel) filter);
            }
        }
    }

    /**
     * Builds a comma-separated summary in the fixed order locations, price, beds, baths, or "None
     * Selected" when all four are empty. Filters are matched by display name with or without one
     * leading space; if several share a name, the last one wins. A bound that is empty or contains
     * "Any" counts as unset.
     */
    @Override
    public String getFilterString(){
        final AbstractList<Filter> filters = this.getFilters();
        String bedsText, bathsText, priceText, bedsMin,bedsMax,bathsMin,bathsMax,priceMin,priceMax;
        bedsMin = bedsMax = bathsMin = bathsMax = priceMin = priceMax = "";
        bedsText = bathsText = priceText = "";

        for (int i = 0; i < filters.size(); i++) {
            Filter filter = filters.get(i);

            if (filter.getDisplayName().equals("Beds") || filter.getDisplayName().equals(" Beds")) {
                // Min values of Beds, Baths and Price filters must be non-null, since only the max
                // value is null-checked.
                if (!filter.getMinValue().isEmpty() && !filter.getMinValue().contains("Any"))
                    bedsMin = filter.getMinValue();
                if (filter.getMaxValue() != null && !filter.getMaxValue().isEmpty() && !filter.getMaxValue().contains("Any"))
                    bedsMax = filter.getMaxValue();
            }

            if (filter.getDisplayName().equals("Baths") || filter.getDisplayName().equals(" Baths")){
                if (!filter.getMinValue().isEmpty() && !filter.getMinValue().contains("Any"))
                    bathsMin = filter.getMinValue();
                if (filter.getMaxValue() != null && !filter.getMaxValue().isEmpty() && !filter.getMaxValue().contains("Any"))
                    bathsMax = filter.getMaxValue();
            }

            if (filter.getDisplayName().equals("Price") || filter.getDisplayName().equals(" Price")){
                if (!filter.getMinValue().isEmpty() && !filter.getMinValue().contains("Any"))
                    priceMin = filter.getMinValue();
                if (filter.getMaxValue() != null && !filter.getMaxValue().isEmpty() && !filter.getMaxValue().contains("Any"))
                    priceMax = filter.getMaxValue();
            }

        }

        // Price
        if (!priceMin.isEmpty()) {
            // Spaces are stripped before parsing, e.g. "250 000" becomes "250000", parsed as
            // 250000.0 and compact-formatted; text that still fails to parse is logged and kept
            // without spaces.
            priceMin = priceMin.replace(" ", "");
            try {
                priceMin = CompactNumberFormatter.format(Float.parseFloat(priceMin));
            } catch (NumberFormatException nfe) {
                InstrumentInjector.log_e("SavedFilter","Invalid Min Price");
            }
        }


        if (!priceMax.isEmpty()) {
            priceMax = priceMax.replace(" ", "");
            try {
                priceMax = CompactNumberFormatter.format(Float.parseFloat(priceMax));
            } catch (NumberFormatException nfe) {
                InstrumentInjector.log_e("SavedFilter","Invalid Max Price");
            }
        }

        // Min only gives "$<min>+", max only gives "Below <max>" with no dollar sign, both give
        // "$<min> - $<max>"; the three cases exclude each other.
        if (!priceMin.isEmpty() && priceMax.isEmpty())
            priceText = "$" + priceMin + "+";
        if (priceMin.isEmpty() && !priceMax.isEmpty())
            priceText = "Below " + priceMax;
        if (!priceMin.isEmpty() && !priceMax.isEmpty())
            priceText = "$" + priceMin + " - $" + priceMax;



        // Beds
        if (!bedsMin.isEmpty()) bedsMin = bedsMin.substring(0, bedsMin.length() - 1);
        // With the line above, the last character of each beds bound is cut, e.g. min "3+" becomes
        // "3" and reads "3+ Beds", and min "2+" with max "4+" reads "2 - 4 Beds". A one-character
        // bound such as "3" becomes empty and is then treated as unset.
        if (!bedsMax.isEmpty()) bedsMax = bedsMax.substring(0, bedsMax.length() - 1);

        if (!bedsMin.isEmpty() && bedsMax.isEmpty())
            bedsText = bedsMin + "+ Beds";
        if (bedsMin.isEmpty() && !bedsMax.isEmpty())
            bedsText = "<" + bedsMax + " Beds";
        if (!bedsMin.isEmpty() && !bedsMax.isEmpty())
            bedsText = bedsMin + " - " + bedsMax + " Beds";


        // Baths
        if (!bathsMin.isEmpty()) bathsMin = bathsMin.substring(0, bathsMin.length() - 1);
        // Baths bounds are trimmed the same way and reported as "N+ Baths", "<N Baths" or "N - M
        // Baths".
        if (!bathsMax.isEmpty()) bathsMax = bathsMax.substring(0, bathsMax.length() - 1);

        if (!bathsMin.isEmpty() && bathsMax.isEmpty())
            bathsText = bathsMin + "+ Baths";
        if (bathsMin.isEmpty() && !bathsMax.isEmpty())
            bathsText = "<" + bathsMax + " Baths";
        if (!bathsMin.isEmpty() && !bathsMax.isEmpty())
            bathsText = bathsMin + " - " + bathsMax + " Baths";



        // Capacity 4 fits the four parts that can be added; "None Selected" is added only when all
        // of them are absent.
        List<String> values = new ArrayList<>(4);

        // Cities
        if (!getLocations().isEmpty())
            values.add (getLocations());

        if (!priceText.isEmpty())
            values.add(priceText);
        if (!bedsText.isEmpty())
            values.add(bedsText);
        if (!bathsText.isEmpty())
            values.add(bathsText);

        if (values.isEmpty())
            values.add("None Selected");

        return TextUtils.join(", ", values);


    }

    /**
     * A copy, as with getFilters; empty when unset.
     */
    @Override
    public AbstractList<FilterOption> getSearchOptionGroups() {
        if (realmGet$mSearchOptionGroups() != null) {
            return new ArrayList<>(realmGet$mSearchOptionGroups());
        }

        return new ArrayList<>();
    }

    /**
     * Joins with ", " the values of every group whose friendly name is exactly "Cities" or "City",
     * in list and value order, e.g. Cities [A, B] then City [C] give "A, B, C". Returns an empty
     * string when none match; each stored group is cast to GroupModel.
     */
    public String getLocations() {

        List<String> locations = new ArrayList<> (1);

        if (realmGet$mSearchOptionGroups() != null) {

            for (int i = 0; i < realmGet$mSearchOptionGroups().size(); i++) {

                if (((GroupModel) realmGet$mSearchOptionGroups().get(i)).getFriendlyName()
                        .equals("Cities") || ((GroupModel) realmGet$mSearchOptionGroups().get(i)).getFriendlyName()
                        .equals("City")) {

                    for (int j = 0; j< ((GroupModel) realmGet$mSearchOptionGroups().get (i)).getValues().size(); j++) {
                        locations.add (((GroupModel) realmGet$mSearchOptionGroups().get (i)).getValues().get(j));
                    }
                }
            }
        }

        if (locations.size()>0) {
            return TextUtils.join(", ", locations);
        }
        return "";
    }

    /**
     * Unlike getLocations, ignores group names and returns the values of the first group that has
     * any, joined with no separator, e.g. values [A, B] give "AB"; returns an empty string if no
     * group has values.
     */
    @Override
    public String getFirstLocation() {

        List<String> locations = new ArrayList<> (1);

        if (realmGet$mSearchOptionGroups() != null) {

            for (int i = 0; i < realmGet$mSearchOptionGroups().size(); i++) {

                for (int j = 0; j< ((GroupModel) realmGet$mSearchOptionGroups().get (i)).getValues().size(); j++) {
                    locations.add (((GroupModel) realmGet$mSearchOptionGroups().get (i)).getValues().get(j));

                }
                if (!locations.isEmpty()) {
                    return TextUtils.join("", locations);

                }

            }
        }

        return "";
    }

    /**
     * Creates the Realm list on first use, clears it, then adds the GroupModel entries in the
     * given order; a null argument throws after the clear.
     */
    public void setSearchOptionGroups(AbstractList<FilterOption> searchOptionGroups) {
        if (realmGet$mSearchOptionGroups() == null) {
            realmSet$mSearchOptionGroups(new RealmList<>());
        }

        realmGet$mSearchOptionGroups().clear();

        for (final FilterOption filterOption2 : searchOptionGroups) {

            if (filterOption2 instanceof GroupModel) {
                realmGet$mSearchOptionGroups().add((GroupModel) filterOption2);
            }
        }
    }

    /**
     * Finds the group by input name alone, using the values parameter, and adds selection if it is
     * not yet present, moving that group to the end. With no match, a new GroupModel gets input
     * name values, friendly name label and the single selection, so label is used only when
     * creating.
     */
    @Override
    public void addSearchResultToGroups(String label, String values, String selection) {

        ArrayList<FilterOption> mSearchOptionGroupsCopy;
        GroupModel targetFilterOption = null;

        if (realmGet$mSearchOptionGroups() == null) {
            mSearchOptionGroupsCopy = new ArrayList<>();
        } else {
            mSearchOptionGroupsCopy = new ArrayList<>(realmGet$mSearchOptionGroups());
        }

        for (final FilterOption filterOption : mSearchOptionGroupsCopy) {

            // Group input names must be non-null; the first match wins, so a later group with the
            // same input name is never updated.
            if (filterOption.getInputName().equals(values)){

                targetFilterOption = (GroupModel) filterOption;
                mSearchOptionGroupsCopy.remove(filterOption);

                break;
            }
        }

        // If it exists add the new one
        if (targetFilterOption != null) {

            final ArrayList<String> newValues = new ArrayList<>(targetFilterOption.getValues());

            if (!newValues.contains(selection)) {
                newValues.add(selection);
            }

            targetFilterOption.setValues(newValues);

            mSearchOptionGroupsCopy.add(targetFilterOption);
        }
        // Otherwise create the filter
        else {
            GroupModel newFilter = new GroupModel();
            newFilter.setInputName(values);
            newFilter.setFriendlyName(label);

            ArrayList<String> newValues = new ArrayList<>();
            newValues.add(selection);
            newFilter.setValues(newValues);

            mSearchOptionGroupsCopy.add(newFilter);
        }

        setSearchOptionGroups(mSearchOptionGroupsCopy);
    }

    /**
     * Returns null, not an empty list, when no polygon was ever set or setPolygonCoords(null) was
     * called; otherwise a fresh list of points in stored order.
     */
    @Override
    public AbstractList<LatLng> getPolygonCoords() {

        if (realmGet$polygonCoords() == null) {
            return null;
        }

        final AbstractList<LatLng> latLngs = new ArrayList<>();

        for (final LatLngWrapper latLngWrapper : (RealmList<LatLngWrapper>) realmGet$polygonCoords()) {
            latLngs.add(latLngWrapper.getLatLng());
        }

        return latLngs;
    }

    /**
     * null resets the field to null so getPolygonCoords reports no polygon; any other list
     * replaces all stored points.
     */
    @Override
    public void setPolygonCoords(AbstractList<LatLng> polygonCoords) {

        if (polygonCoords == null) {
            realmSet$polygonCoords(null);
            return;
        }

        if (realmGet$polygonCoords() == null) {
            realmSet$polygonCoords(new RealmList<>());
        }

        realmGet$polygonCoords().clear();

        for (final LatLng latLng : polygonCoords) {
            // Each point gets a new random UUID on every call, so saving the same polygon again
            // produces wrappers with new ids.
            String id = java.util.UUID.randomUUID().toString();
            LatLngWrapper latLngWrapper = new LatLngWrapper(latLng.latitude, latLng.longitude, id);
            this.realmGet$polygonCoords().add(latLngWrapper);
        }
    }


    /**
     * A copy of the stored tags; empty when unset.
     */
    @Override
    public AbstractList<FilterTag> getTags() {
        if (realmGet$tags() != null) {
            return new ArrayList<>(realmGet$tags());
        }
        return new ArrayList<>();
    }

    /**
     * Same replace-and-filter pattern as setFilters, keeping only TagModel entries.
     */
    @Override
    public void setTags(AbstractList<FilterTag> tags) {
        if (realmGet$tags() == null) {
            realmSet$tags(new RealmList<>());
        }

        realmGet$tags().clear();

        for (final FilterTag filterTag : tags) {

            if (filterTag instanceof TagModel) {
                realmGet$tags().add((TagModel) filterTag);
            }
        }
    }

    @Override
    public String getSortBy() {
        return realmGet$sortBy();
    }

    @Override
    public void setSortBy(String sortBy) {
        realmSet$sortBy(sortBy);
    }

    @Override
    public String getSortByName() {
        return realmGet$sortByName();
    }

    @Override
    public void setSortByName(String sortByName) {
        realmSet$sortByName(sortByName);
    }

    public String getFrequency() {
        return realmGet$frequency();
    }

    @Override
    public void setFrequency(String frequency) {
        realmSet$frequency(frequency);
    }

    @Override
    public String getFrequencyDisplay() {
        return realmGet$frequencyDisplay();
    }

    @Override
    public void setFrequencyDisplay(String frequencyDisplay) {
        realmSet$frequencyDisplay(frequencyDisplay);
    }

    @Override
    public boolean getOpenHouses() {
        return realmGet$openHouses();
    }

    @Override
    public void setOpenHouses(boolean openHouses) {
        realmSet$openHouses(openHouses);
    }

    @Override
    public boolean getExcludeNoPhotos() {
        return realmGet$excludeNoPhotos();
    }

    @Override
    public void setExcludeNoPhotos(boolean excludeNoPhotos) {
        realmSet$excludeNoPhotos(excludeNoPhotos);
    }

    /**
     * Sort defaults to index 0 and frequency to index 1 of the option key and label arrays, which
     * must hold at least one and two entries. mSearchOptionGroups and id stay null here, so the
     * group methods take their null paths until groups are set.
     */
    public SavedFilterModel() {

        realmSet$mSavedSearchCrit("");

        this.realmSet$swLat(null);
        this.realmSet$swLng(null);
        realmSet$neLat(null);
        realmSet$neLng(null);
        realmSet$startLat(null);
        realmSet$startLng(null);
        this.realmSet$sortBy(SortOptions.Companion.getKeys()[0]);
        this.realmSet$sortByName(SortOptions.Companion.getLabels()[0]);
        this.realmSet$frequency(FrequencyOptions.Companion.getKeys()[1]);
        this.realmSet$frequencyDisplay(FrequencyOptions.Companion.getLabels()[1]);
        this.realmSet$title("");
        this.realmSet$filters(new RealmList<>());
        this.realmSet$tags(new RealmList<>());
    }

    /**
     * Same defaults as the no-argument constructor, plus the given primary key and an empty group
     * list.
     */
    public SavedFilterModel(String realmId) {
        realmSet$mSavedSearchCrit("");

        this.realmSet$swLat(null);
        this.realmSet$swLng(null);
        realmSet$neLat(null);
        realmSet$neLng(null);
        realmSet$startLat(null);
        realmSet$startLng(null);
        this.realmSet$sortBy(SortOptions.Companion.getKeys()[0]);
        this.realmSet$sortByName(SortOptions.Companion.getLabels()[0]);
        this.realmSet$frequency(FrequencyOptions.Companion.getKeys()[1]);
        this.realmSet$frequencyDisplay(FrequencyOptions.Companion.getLabels()[1]);

        this.realmSet$id(realmId);
        this.realmSet$title("");
        this.realmSet$filters(new RealmList<>());
        this.realmSet$tags(new RealmList<>());
        this.realmSet$mSearchOptionGroups(new RealmList<>());
    }

    /**
     * Takes only the id from the SavedSearchModel via getDid; title, filters, tags and groups stay
     * null, so their list getters return empty lists and the setters create the lists on first
     * use.
     */
    public SavedFilterModel(SavedSearchModel simpleSavedSearchModel) {
        realmSet$mSavedSearchCrit("");

        realmSet$swLat(null);
        realmSet$swLng(null);
        realmSet$neLat(null);
        realmSet$neLng(null);
        realmSet$startLat(null);
        realmSet$startLng(null);
        this.realmSet$sortBy(SortOptions.Companion.getKeys()[0]);
        this.realmSet$sortByName(SortOptions.Companion.getLabels()[0]);
        this.realmSet$frequency(FrequencyOptions.Companion.getKeys()[1]);
        this.realmSet$frequencyDisplay(FrequencyOptions.Companion.getLabels()[1]);

        realmSet$id(simpleSavedSearchModel.getDid());

        final UrlQuerySanitizer.ValueSanitizer sanitizer = UrlQuerySanitizer.getAllButNulLegal();
        sanitizer.sanitize(simpleSavedSearchModel.getStrCrit());
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public Double realmGet$swLat() {
        return swLat;
    }

    @Override
    public void realmSet$swLat(Double swLat) {
        this.swLat = swLat;
    }

    @Override
    public Double realmGet$swLng() {
        return swLng;
    }

    @Override
    public void realmSet$swLng(Double swLng) {
        this.swLng = swLng;
    }

    @Override
    public Double realmGet$neLat() {
        return neLat;
    }

    @Override
    public void realmSet$neLat(Double neLat) {
        this.neLat = neLat;
    }

    @Override
    public Double realmGet$neLng() {
        return neLng;
    }

    @Override
    public void realmSet$neLng(Double neLng) {
        this.neLng = neLng;
    }

    @Override
    public Double realmGet$startLat() {
        return startLat;
    }

    @Override
    public void realmSet$startLat(Double startLat) {
        this.startLat = startLat;
    }

    @Override
    public Double realmGet$startLng() {
        return startLng;
    }

    @Override
    public void realmSet$startLng(Double startLng) {
        this.startLng = startLng;
    }

    @Override
    public RealmList realmGet$filters() {
        return filters;
    }

    @Override
    public void realmSet$filters(RealmList filters) {
        this.filters = filters;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$sortBy() {
        return sortBy;
    }

    @Override
    public void realmSet$sortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    @Override
    public String realmGet$sortByName() {
        return sortByName;
    }

    @Override
    public void realmSet$sortByName(String sortByName) {
        this.sortByName = sortByName;
    }

    @Override
    public String realmGet$frequency() {
        return frequency;
    }

    @Override
    public void realmSet$frequency(String frequency) {
        this.frequency = frequency;
    }

    @Override
    public String realmGet$frequencyDisplay() {
        return frequencyDisplay;
    }

    @Override
    public void realmSet$frequencyDisplay(String frequencyDisplay) {
        this.frequencyDisplay = frequencyDisplay;
    }

    @Override
    public boolean realmGet$openHouses() {
        return openHouses;
    }

    @Override
    public void realmSet$openHouses(boolean openHouses) {
        this.openHouses = openHouses;
    }

    @Override
    public boolean realmGet$excludeNoPhotos() {
        return excludeNoPhotos;
    }

    @Override
    public void realmSet$excludeNoPhotos(boolean excludeNoPhotos) {
        this.excludeNoPhotos = excludeNoPhotos;
    }

    @Override
    public RealmList realmGet$polygonCoords() {
        return polygonCoords;
    }

    @Override
    public void realmSet$polygonCoords(RealmList polygonCoords) {
        this.polygonCoords = polygonCoords;
    }

    @Override
    public RealmList realmGet$tags() {
        return tags;
    }

    @Override
    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public RealmList realmGet$mSearchOptionGroups() {
        return mSearchOptionGroups;
    }

    @Override
    public void realmSet$mSearchOptionGroups(RealmList mSearchOptionGroups) {
        this.mSearchOptionGroups = mSearchOptionGroups;
    }

    @Override
    public String realmGet$mSavedSearchCrit() {
        return mSavedSearchCrit;
    }

    @Override
    public void realmSet$mSavedSearchCrit(String mSavedSearchCrit) {
        this.mSavedSearchCrit = mSavedSearchCrit;
    }
}
