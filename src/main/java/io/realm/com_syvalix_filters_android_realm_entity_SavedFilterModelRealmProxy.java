/*
 * Binds SavedFilterModel objects to rows of a Realm table and moves their data between unmanaged
 * instances, managed rows and JSON. A nested ColumnInfo maps each of the 19 fields to a column
 * index, and every accessor reads or writes the proxy's row through those indexes after checking
 * that its Realm is still usable. Static entry points copy or update an object graph, detach it,
 * write it straight through native table calls, or build it from JSON, and they recurse into the
 * FilterModel, TagModel, GroupModel and LatLngWrapper proxies for the four link lists. A cache map
 * passed through those calls maps each source object to one result, so an object reached twice, or
 * through a cycle, is handled once. Proxies take their Realm, row and column info from a
 * thread-local object context, so each construction here is preceded by setting that context and
 * followed by clearing it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.syvalix.filters_android.realm.entity.FilterModel;
import com.syvalix.filters_android.realm.entity.GroupModel;
import com.syvalix.filters_android.realm.entity.LatLngWrapper;
import com.syvalix.filters_android.realm.entity.SavedFilterModel;
import com.syvalix.filters_android.realm.entity.TagModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the entity that can stand in for it wherever a SavedFilterModel is expected,
 * overriding every realmGet$ and realmSet$ accessor so values live in the row held by proxyState
 * instead of in Java fields. Every construction site in this class sets BaseRealm.objectContext
 * before calling the constructor and clears it afterwards.
 */
public class com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy extends SavedFilterModel
        implements RealmObjectProxy, com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, resolved by name from the schema, so
     * accessors and the native insert paths can address columns by number. Adding a field means
     * adding an index field here, assigning it in the schema constructor, copying it in copy(src,
     * dst) and declaring it in createExpectedObjectSchemaInfo; if one of these steps is left out,
     * the field reads the wrong column or stays at its default of 0 in clones.
     */
    static final class SavedFilterModelColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key; every lookup by id below uses it as pkColumnIndex.
         */
        long idIndex;
        long titleIndex;
        long mSavedSearchCritIndex;
        /**
         * The four list columns (filters, tags, mSearchOptionGroups, polygonCoords) are never read
         * with scalar getters; they are opened as an OsList through Row.getModelList or by
         * constructing an OsList over a row.
         */
        long filtersIndex;
        long tagsIndex;
        long mSearchOptionGroupsIndex;
        long polygonCoordsIndex;
        /**
         * The six coordinate columns are nullable DOUBLE columns; their getters turn a null cell
         * into a null Double instead of a number.
         */
        long swLatIndex;
        long swLngIndex;
        long neLatIndex;
        long neLngIndex;
        long startLatIndex;
        long startLngIndex;
        /**
         * excludeNoPhotos and openHouses are required BOOLEAN columns, so they can never hold null
         * and both JSON readers reject a null value for them.
         */
        long excludeNoPhotosIndex;
        long openHousesIndex;
        long sortByIndex;
        long sortByNameIndex;
        long frequencyIndex;
        long frequencyDisplayIndex;
        /**
         * Highest column index found in the object schema; OsObjectBuilder is sized with it so
         * that every index stored above fits in the builder.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each field's column in the given schema; the indexes depend on the schema
         * actually opened, so they are looked up rather than fixed.
         */
        SavedFilterModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 19 is the number of columns registered by the addColumnDetails calls below.
            super(19);
            // The table is looked up by its internal class name, which must match the name passed
            // to the schema builder and ClassNameHelper.INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SavedFilterModel");
            // addColumnDetails takes the Java field name and the stored column name, identical for
            // every field of this model, and returns the index that column has in this schema.
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.mSavedSearchCritIndex = this.addColumnDetails("mSavedSearchCrit", "mSavedSearchCrit", objectSchemaInfo);
            this.filtersIndex = this.addColumnDetails("filters", "filters", objectSchemaInfo);
            this.tagsIndex = this.addColumnDetails("tags", "tags", objectSchemaInfo);
            this.mSearchOptionGroupsIndex = this.addColumnDetails("mSearchOptionGroups", "mSearchOptionGroups", objectSchemaInfo);
            this.polygonCoordsIndex = this.addColumnDetails("polygonCoords", "polygonCoords", objectSchemaInfo);
            this.swLatIndex = this.addColumnDetails("swLat", "swLat", objectSchemaInfo);
            this.swLngIndex = this.addColumnDetails("swLng", "swLng", objectSchemaInfo);
            this.neLatIndex = this.addColumnDetails("neLat", "neLat", objectSchemaInfo);
            this.neLngIndex = this.addColumnDetails("neLng", "neLng", objectSchemaInfo);
            this.startLatIndex = this.addColumnDetails("startLat", "startLat", objectSchemaInfo);
            this.startLngIndex = this.addColumnDetails("startLng", "startLng", objectSchemaInfo);
            this.excludeNoPhotosIndex = this.addColumnDetails("excludeNoPhotos", "excludeNoPhotos", objectSchemaInfo);
            this.openHousesIndex = this.addColumnDetails("openHouses", "openHouses", objectSchemaInfo);
            this.sortByIndex = this.addColumnDetails("sortBy", "sortBy", objectSchemaInfo);
            this.sortByNameIndex = this.addColumnDetails("sortByName", "sortByName", objectSchemaInfo);
            this.frequencyIndex = this.addColumnDetails("frequency", "frequency", objectSchemaInfo);
            this.frequencyDisplayIndex = this.addColumnDetails("frequencyDisplay", "frequencyDisplay", objectSchemaInfo);
            // Taken from the schema itself rather than counted here, so it reflects the highest
            // index that is actually present.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Clone constructor: the base class records the mutability flag, and copy(src, this) then
         * transfers every index field.
         */
        SavedFilterModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SavedFilterModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            SavedFilterModelColumnInfo src = (SavedFilterModelColumnInfo) rawSrc;
            SavedFilterModelColumnInfo dst = (SavedFilterModelColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.mSavedSearchCritIndex = src.mSavedSearchCritIndex;
            dst.filtersIndex = src.filtersIndex;
            dst.tagsIndex = src.tagsIndex;
            dst.mSearchOptionGroupsIndex = src.mSearchOptionGroupsIndex;
            dst.polygonCoordsIndex = src.polygonCoordsIndex;
            dst.swLatIndex = src.swLatIndex;
            dst.swLngIndex = src.swLngIndex;
            dst.neLatIndex = src.neLatIndex;
            dst.neLngIndex = src.neLngIndex;
            dst.startLatIndex = src.startLatIndex;
            dst.startLngIndex = src.startLngIndex;
            dst.excludeNoPhotosIndex = src.excludeNoPhotosIndex;
            dst.openHousesIndex = src.openHousesIndex;
            dst.sortByIndex = src.sortByIndex;
            dst.sortByNameIndex = src.sortByNameIndex;
            dst.frequencyIndex = src.frequencyIndex;
            dst.frequencyDisplayIndex = src.frequencyDisplayIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Filled from the thread-local context in realm$injectObjectContext; every accessor uses it to
     * find its column.
     */
    private SavedFilterModelColumnInfo columnInfo;
    /**
     * Carries this proxy's Realm, row, default-value flag and excluded fields; it is null until
     * realm$injectObjectContext has run.
     */
    private ProxyState<SavedFilterModel> proxyState;
    /**
     * Lazily created managed views of the four link lists, kept so repeated realmGet$ calls on one
     * proxy return the same RealmList instance.
     */
    private RealmList<FilterModel> filtersRealmList;
    private RealmList<TagModel> tagsRealmList;
    private RealmList<GroupModel> mSearchOptionGroupsRealmList;
    private RealmList<LatLngWrapper> polygonCoordsRealmList;

    /**
     * Marks construction as finished so setters stop taking their under-construction path. It
     * dereferences proxyState, which must therefore already be set when this body runs, otherwise
     * it throws NullPointerException; realm$injectObjectContext fills it from the thread-local
     * context that every construction site here sets beforehand.
     */
    com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Creates a new row for an object that is not yet in this Realm: scalar fields go through one
     * OsObjectBuilder, and the four link lists are filled once the row exists. If originObj was
     * already copied in this pass the cached proxy is returned instead. The update flag does not
     * affect this row; it is only forwarded to the child copyOrUpdate calls.
     */
    public static SavedFilterModel copy(Realm realm, SavedFilterModelColumnInfo columnInfo, SavedFilterModel originObj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> importFlags) {
        // cache maps source objects to their managed proxies for the whole copy pass, so an object
        // reachable along several paths is copied only once.
        RealmObjectProxy realmObjectProxy = cache.get(originObj);
        if (realmObjectProxy != null) {
            return (SavedFilterModel) realmObjectProxy;
        }
        else {
            Table table = realm.getTable(SavedFilterModel.class);
            // Collects the values of one row; the four list columns are not added here and are
            // filled after the row exists.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, importFlags);
            // id is added like any other string, so the row is created with its primary key
            // already set together with the other values.
            builder.addString(columnInfo.idIndex, originObj.realmGet$id());
            builder.addString(columnInfo.titleIndex, originObj.realmGet$title());
            builder.addString(columnInfo.mSavedSearchCritIndex, originObj.realmGet$mSavedSearchCrit());
            builder.addDouble(columnInfo.swLatIndex, originObj.realmGet$swLat());
            builder.addDouble(columnInfo.swLngIndex, originObj.realmGet$swLng());
            builder.addDouble(columnInfo.neLatIndex, originObj.realmGet$neLat());
            builder.addDouble(columnInfo.neLngIndex, originObj.realmGet$neLng());
            builder.addDouble(columnInfo.startLatIndex, originObj.realmGet$startLat());
            builder.addDouble(columnInfo.startLngIndex, originObj.realmGet$startLng());
            builder.addBoolean(columnInfo.excludeNoPhotosIndex, originObj.realmGet$excludeNoPhotos());
            builder.addBoolean(columnInfo.openHousesIndex, originObj.realmGet$openHouses());
            builder.addString(columnInfo.sortByIndex, originObj.realmGet$sortBy());
            builder.addString(columnInfo.sortByNameIndex, originObj.realmGet$sortByName());
            builder.addString(columnInfo.frequencyIndex, originObj.realmGet$frequency());
            builder.addString(columnInfo.frequencyDisplayIndex, originObj.realmGet$frequencyDisplay());
            // createNewObject inserts the row with all collected values, and newProxyInstance
            // wraps it in a proxy bound to that row.
            com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy realmObj = newProxyInstance(realm, builder.createNewObject());
            // Registered before the lists are walked, so a child that refers back to this object
            // finds it in the cache instead of being copied again, which keeps cycles from
            // recursing forever.
            cache.put(originObj, realmObj);
            // Each of the four lists follows the same pattern: a null source list leaves the new
            // row's list untouched; otherwise the managed list is cleared and refilled in source
            // order, reusing cached copies and copying the rest through the child proxy.
            RealmList filtersList = originObj.realmGet$filters();
            int current;
            if (filtersList != null) {
                RealmList filtersManagedCopy = realmObj.realmGet$filters();
                // Clearing first guarantees the managed list ends up holding exactly the source
                // elements, whatever it held before.
                filtersManagedCopy.clear();

                for(current = 0; current < filtersList.size(); ++current) {
                    FilterModel item = (FilterModel) filtersList.get(current);
                    // A cache hit means this element was already copied in this pass, for example
                    // because it appears twice in the list or is shared with another list; the
                    // same managed object is then linked again.
                    FilterModel cacheItem = (FilterModel)cache.get(item);
                    if (cacheItem != null) {
                        filtersManagedCopy.add(cacheItem);
                    } else {
                        // Uncached elements are handed to the FilterModel proxy's copyOrUpdate
                        // together with that class's column info from the schema and the caller's
                        // update flag and cache.
                        filtersManagedCopy.add(com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.FilterModelColumnInfo)realm.getSchema().getColumnInfo(FilterModel.class), item, update, cache, importFlags));
                    }
                }
            }

            // Same pattern for tags, producing TagModel copies.
            RealmList tagsList = originObj.realmGet$tags();
            if (tagsList != null) {
                RealmList tagsManagedCopy = realmObj.realmGet$tags();
                tagsManagedCopy.clear();
                for(current = 0; current < tagsList.size(); ++current) {
                    TagModel item = (TagModel) tagsList.get(current);
                    TagModel cacheItem = (TagModel)cache.get(item);
                    if (cacheItem != null) {
                        tagsManagedCopy.add(cacheItem);
                    } else {
                        tagsManagedCopy.add(com_syvalix_filters_android_realm_entity_TagModelRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_TagModelRealmProxy.TagModelColumnInfo)realm.getSchema().getColumnInfo(TagModel.class), item, update, cache, importFlags));
                    }
                }
            }

            // Same pattern for mSearchOptionGroups, producing GroupModel copies.
            RealmList mSearchOptionGroupsList = originObj.realmGet$mSearchOptionGroups();
            if (mSearchOptionGroupsList != null) {
                RealmList mSearchOptionGroupsManagedCopy = realmObj.realmGet$mSearchOptionGroups();
                mSearchOptionGroupsManagedCopy.clear();

                for(current = 0; current < mSearchOptionGroupsList.size(); ++current) {
                    GroupModel item = (GroupModel) mSearchOptionGroupsList.get(current);
                    GroupModel cacheItem = (GroupModel)cache.get(item);
                    if (cacheItem != null) {
                        mSearchOptionGroupsManagedCopy.add(cacheItem);
                    } else {
                        mSearchOptionGroupsManagedCopy.add(com_syvalix_filters_android_realm_entity_GroupModelRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_GroupModelRealmProxy.GroupModelColumnInfo)realm.getSchema().getColumnInfo(GroupModel.class), item, update, cache, importFlags));
                    }
                }
            }

            // Same pattern for polygonCoords, producing LatLngWrapper copies in the source order.
            RealmList polygonCoordsList = originObj.realmGet$polygonCoords();
            if (polygonCoordsList != null) {
                RealmList polygonCoordsManagedCopy = realmObj.realmGet$polygonCoords();
                polygonCoordsManagedCopy.clear();
                for(current = 0; current < polygonCoordsList.size(); ++current) {
                    LatLngWrapper item = (LatLngWrapper) polygonCoordsList.get(current);
                    LatLngWrapper cacheItem = (LatLngWrapper) cache.get(item);
                    if (cacheItem != null) {
                        polygonCoordsManagedCopy.add(cacheItem);
                    } else {
                        polygonCoordsManagedCopy.add(com_syvalix_filters_android_realm_entity_LatLngWrapperRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_LatLngWrapperRealmProxy.LatLngWrapperColumnInfo)realm.getSchema().getColumnInfo(LatLngWrapper.class), item, update, cache, importFlags));
                    }
                }
            }

            // Returns the new proxy; originObj is not changed and stays unmanaged.
            return realmObj;
        }
    }

    /**
     * Entry point for copying into the Realm. An object already managed by a Realm at the same
     * path is returned unchanged, one from a Realm on another thread is refused, and a cached
     * result is reused. Otherwise, when update is true and a row with the same id exists, that row
     * is overwritten through update; in every other case copy creates a new row. Example: update
     * true and id "a" stored already gives update; id "b" not stored sets canUpdate to false and
     * copy runs.
     */
    public static SavedFilterModel copyOrUpdate(Realm realm, SavedFilterModelColumnInfo columnInfo, SavedFilterModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> importFlags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = objProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are tied to the thread of their Realm; comparing threadId
                // refuses a proxy from another thread before any of its fields are read.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // The same file path means the same Realm, so the object is already stored and
                // needs no copy. A managed object from a different path falls through and is
                // copied like an unmanaged one.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched here because the update branch may have to bind a proxy to an existing row.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SavedFilterModel) cachedRealmObject;
        }

        com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy realmObj = null;
        // Starts as update and drops to false when no row with this id exists, which turns the
        // call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SavedFilterModel.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long index;
            // The primary key column is nullable, so a null id is looked up as the row whose key
            // is null rather than by string.
            if (value == null) {
                index = table.findFirstNull(pkColumnIndex);
            } else {
                index = table.findFirstString(pkColumnIndex, value);
            }

            // -1 means no row holds this key.
            if (index != -1L) {
                try {
                    // Sets the thread-local context so the proxy constructed on the next line
                    // binds to the found row with this column info, default values not accepted
                    // and no excluded fields.
                    objectContext.set(realm, table.getUncheckedRow(index), columnInfo, false, Collections.emptyList());
                    realmObj = new com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy();
                    // Cached before update runs, so child objects that link back to this one
                    // resolve to this proxy.
                    cache.put(object, realmObj);
                } finally {
                    // Cleared in finally so the row does not stay in the thread-local context if
                    // construction fails, where the next proxy built on this thread would pick it
                    // up.
                    objectContext.clear();
                }
            } else {
                // No stored row with this key, so nothing can be updated and the call falls back
                // to creating a row.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            // Overwrites every field of the existing row with the values of object and returns the
            // proxy bound to that row.
            return update(realm, columnInfo, realmObj, object, cache, importFlags);
        } else {
            // Also reached with update true when no row matched; copy then still passes update on
            // to the children.
            return copy(realm, columnInfo, object, update, cache, importFlags);
        }
    }

    /**
     * Builds the column map for this model from the given schema by calling the ColumnInfo
     * constructor.
     */
    public static SavedFilterModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SavedFilterModelColumnInfo(schemaInfo);
    }

    /**
     * Builds an unmanaged copy of realmObject, following links up to maxDepth levels; lists of an
     * object at the depth limit are set to null instead of copied. cacheMap keeps one unmanaged
     * copy per managed object along with the shallowest depth it was built at, so a shared object
     * is built once but refilled when reached again from higher up. Returns null when realmObject
     * is null or currentDepth is past maxDepth.
     */
    public static SavedFilterModel createDetachedCopy(SavedFilterModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cacheMap) {
        SavedFilterModel unmanagedObject;
        // Depth counts from the root at 0. Example with maxDepth 1: the root's lists are filled
        // with copies built at depth 1, and those copies get null lists because they sit at the
        // limit.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = cacheMap.get(realmObject);
            if (cachedObject == null) {
                unmanagedObject = new SavedFilterModel();
                // Registered before any field is filled, so a link cycle that leads back to this
                // object gets the same instance instead of recursing without end.
                cacheMap.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // Already built at this depth or a shallower one, so its links were followed at
                // least as far as they could be now and the existing copy is returned as it is.
                // Example: cached at depth 1 and reached again at depth 2 gives the cached
                // instance directly.
                if (currentDepth >= cachedObject.minDepth) {
                    return (SavedFilterModel) cachedObject.object;
                }
                // Reached at a shallower depth than before, so the same instance is refilled,
                // letting its links go further, and minDepth is lowered to record this. Example:
                // cached at depth 2, now reached at depth 1: refilled, and minDepth becomes 1.
                unmanagedObject = (SavedFilterModel) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$title(realmObject.realmGet$title());
            unmanagedObject.realmSet$mSavedSearchCrit(realmObject.realmGet$mSavedSearchCrit());
            int nextDepth;
            // At the depth limit links are not followed, and the field is null rather than an
            // empty list, so callers can tell a cut-off list from an empty one.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$filters((RealmList)null);
            } else {
                RealmList managedFiltersList = realmObject.realmGet$filters();
                RealmList unmanagedFiltersList = new RealmList();
                unmanagedObject.realmSet$filters(unmanagedFiltersList);
                // Children are copied one level deeper, and each child proxy applies the same
                // depth and cache rules with the shared cacheMap.
                nextDepth = currentDepth + 1;
                int size = managedFiltersList.size();

                // Elements are fetched by index and copied in list order, so the unmanaged list
                // keeps the stored order.
                for(int i = 0; i < size; ++i) {
                    unmanagedFiltersList.add(com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.createDetachedCopy((FilterModel)managedFiltersList.get(i), nextDepth, maxDepth, cacheMap));
                }
            }

            // Same depth rule for tags.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$tags(null);
            } else {
                RealmList managedTagsList = realmObject.realmGet$tags();
                RealmList unmanagedTagsList = new RealmList();
                unmanagedObject.realmSet$tags(unmanagedTagsList);
                nextDepth = currentDepth + 1;
                int size = managedTagsList.size();

                for(int i = 0; i < size; ++i) {
                    unmanagedTagsList.add(com_syvalix_filters_android_realm_entity_TagModelRealmProxy.createDetachedCopy((TagModel)managedTagsList.get(i), nextDepth, maxDepth, cacheMap));
                }
            }

            // Same depth rule for mSearchOptionGroups.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$mSearchOptionGroups((RealmList)null);
            } else {
                RealmList managedMSearchOptionGroupsList = realmObject.realmGet$mSearchOptionGroups();
                RealmList unmanagedMSearchOptionGroupsList = new RealmList();
                unmanagedObject.realmSet$mSearchOptionGroups(unmanagedMSearchOptionGroupsList);
                nextDepth = currentDepth + 1;
                int size = managedMSearchOptionGroupsList.size();

                for(int i = 0; i < size; ++i) {
                    unmanagedMSearchOptionGroupsList.add(com_syvalix_filters_android_realm_entity_GroupModelRealmProxy.createDetachedCopy((GroupModel)managedMSearchOptionGroupsList.get(i), nextDepth, maxDepth, cacheMap));
                }
            }

            // Same depth rule for polygonCoords.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$polygonCoords((RealmList)null);
            } else {
                RealmList managedPolygonCoordsList = realmObject.realmGet$polygonCoords();
                RealmList unmanagedPolygonCoordsList = new RealmList();
                unmanagedObject.realmSet$polygonCoords(unmanagedPolygonCoordsList);
                nextDepth = currentDepth + 1;
                int size = managedPolygonCoordsList.size();

                for(int i = 0; i < size; ++i) {
                    unmanagedPolygonCoordsList.add(com_syvalix_filters_android_realm_entity_LatLngWrapperRealmProxy.createDetachedCopy((LatLngWrapper)managedPolygonCoordsList.get(i), nextDepth, maxDepth, cacheMap));
                }
            }

            // Scalar fields carry no links, so they are copied at every depth without a depth
            // check.
            unmanagedObject.realmSet$swLat(realmObject.realmGet$swLat());
            unmanagedObject.realmSet$swLng(realmObject.realmGet$swLng());
            unmanagedObject.realmSet$neLat(realmObject.realmGet$neLat());
            unmanagedObject.realmSet$neLng(realmObject.realmGet$neLng());
            unmanagedObject.realmSet$startLat(realmObject.realmGet$startLat());
            unmanagedObject.realmSet$startLng(realmObject.realmGet$startLng());
            unmanagedObject.realmSet$excludeNoPhotos(realmObject.realmGet$excludeNoPhotos());
            unmanagedObject.realmSet$openHouses(realmObject.realmGet$openHouses());
            unmanagedObject.realmSet$sortBy(realmObject.realmGet$sortBy());
            unmanagedObject.realmSet$sortByName(realmObject.realmGet$sortByName());
            unmanagedObject.realmSet$frequency(realmObject.realmGet$frequency());
            unmanagedObject.realmSet$frequencyDisplay(realmObject.realmGet$frequencyDisplay());
            // Also returned for an object refilled at a shallower depth, which is the same
            // instance other copies already point at.
            return unmanagedObject;
        } else {
            // Past the depth limit or a null input gives null, which the parent stores as the list
            // element.
            return null;
        }
    }

    /**
     * Declares the table this class expects: each column's name, type and flags, and for the link
     * lists the target class. Names here must match the lookups in SavedFilterModelColumnInfo. The
     * builder is sized for 19 properties, one per addPersisted call below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // arguments after the type: isPrimaryKey, isIndexed, isRequired
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SavedFilterModel", 19, 0);
        // id is the primary key and indexed but not required, so null is an allowed key value,
        // which is why every lookup branches to findFirstNull.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mSavedSearchCrit", RealmFieldType.STRING, false, false, false);
        // The list columns name their target class by its internal name; each target has its own
        // proxy that handles copying, insertion and JSON for its elements.
        builder.addPersistedLinkProperty("filters", RealmFieldType.LIST, "FilterModel");
        builder.addPersistedLinkProperty("tags", RealmFieldType.LIST, "TagModel");
        builder.addPersistedLinkProperty("mSearchOptionGroups", RealmFieldType.LIST, "GroupModel");
        builder.addPersistedLinkProperty("polygonCoords", RealmFieldType.LIST, "LatLngWrapper");
        // Not required, so the coordinate columns may hold null, matching the Double getters and
        // setters.
        builder.addPersistedProperty("swLat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("swLng", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("neLat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("neLng", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("startLat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("startLng", RealmFieldType.DOUBLE, false, false, false);
        // Required: these two booleans have no null state, which is why both JSON readers throw on
        // a null value for them.
        builder.addPersistedProperty("excludeNoPhotos", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("openHouses", RealmFieldType.BOOLEAN, false, false, true);
        // The remaining string columns are optional and accept null.
        builder.addPersistedProperty("sortBy", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sortByName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("frequency", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("frequencyDisplay", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes a JSONObject into the Realm. With update true it first looks for a row whose id
     * matches and reuses it; otherwise, or when none matches, it creates a new object with the id
     * from json. Every key present in json is then applied to its field, so absent keys leave the
     * current values untouched and a JSON null clears a nullable field. Nested arrays replace list
     * contents with objects built by the child proxies, passing update down.
     */
    public static SavedFilterModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Holds the names of list fields present in json, so that the new object skips setting
        // them while it is created; they are filled from the JSON arrays further down instead.
        List excludeFields = new ArrayList(4);
        com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(SavedFilterModel.class);
            long pkColumnIndex = ((SavedFilterModelColumnInfo) realm.getSchema().getColumnInfo(SavedFilterModel.class)).idIndex;
            long rowIndex = -1L;
            // org.json's isNull is also true when the key is missing, so on this path an absent id
            // is looked up as the row with a null key.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }

            // A proxy is built only when a matching row exists; otherwise obj stays null and the
            // creation branch below runs, even though update is true.
            if (rowIndex != -1L) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();

                try {
                    // Binds the proxy constructed next to the found row; the finally block clears
                    // the context again even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SavedFilterModel.class), false, Collections.emptyList());
                    obj = new com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no stored row matched the id.
        if (obj == null) {
            if (json.has("filters")) {
                excludeFields.add("filters");
            }
            if (json.has("tags")) {
                excludeFields.add("tags");
            }
            if (json.has("mSearchOptionGroups")) {
                excludeFields.add("mSearchOptionGroups");
            }
            if (json.has("polygonCoords")) {
                excludeFields.add("polygonCoords");
            }

            // Creating a new object needs an id key; a key that is present but null creates the
            // object with a null primary key.
            if (json.has("id")) {
                if (!json.isNull("id")) {
                    // createObjectInternal creates the row with this key; excludeFields is passed
                    // on so the new proxy skips the listed list fields while it is under
                    // construction.
                    obj = (com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy) realm.createObjectInternal(SavedFilterModel.class, json.getString("id"), true, excludeFields);
                } else {
                    obj = (com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy) realm.createObjectInternal(SavedFilterModel.class, null, true, excludeFields);
                }
            } else {
                // A missing id is an error only when creating; the update lookup above treats it
                // as a null key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Nullable string: JSON null clears the column, any value sets it, and a missing key
        // leaves it as it was.
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title((String) json.getString("title"));
            }
        }
        // Same nullable string rule for mSavedSearchCrit.
        if (json.has("mSavedSearchCrit")) {
            if (json.isNull("mSavedSearchCrit")) {
                obj.realmSet$mSavedSearchCrit(null);
            } else {
                obj.realmSet$mSavedSearchCrit((String) json.getString("mSavedSearchCrit"));
            }
        }
        // A JSON null clears the list through realmSet$filters(null); an array replaces the list
        // contents.
        if (json.has("filters")) {
            if (json.isNull("filters")) {
                obj.realmSet$filters(null);
            } else {
                // Cleared first so the stored list ends up holding exactly the array's elements in
                // array order; an empty array leaves it empty.
                obj.realmGet$filters().clear();
                JSONArray array = json.getJSONArray("filters");

                for(int i = 0; i < array.length(); ++i) {
                    // Each element is created or updated by the FilterModel proxy with the same
                    // update flag; an element that is not an object makes getJSONObject throw
                    // JSONException.
                    FilterModel item = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$filters().add(item);
                }
            }
        }
        // Same replacement rule for tags, using the TagModel proxy for each element.
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                obj.realmSet$tags(null);
            } else {
                obj.realmGet$tags().clear();
                JSONArray array = json.getJSONArray("tags");

                for(int i = 0; i < array.length(); ++i) {
                    TagModel item = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$tags().add(item);
                }
            }
        }
        // Same replacement rule for mSearchOptionGroups, using the GroupModel proxy.
        if (json.has("mSearchOptionGroups")) {
            if (json.isNull("mSearchOptionGroups")) {
                obj.realmSet$mSearchOptionGroups(null);
            } else {
                obj.realmGet$mSearchOptionGroups().clear();
                JSONArray array = json.getJSONArray("mSearchOptionGroups");

                for(int i = 0; i < array.length(); ++i) {
                    GroupModel item = com_syvalix_filters_android_realm_entity_GroupModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$mSearchOptionGroups().add(item);
                }
            }
        }
        // Same replacement rule for polygonCoords, using the LatLngWrapper proxy; the array order
        // becomes the list order.
        if (json.has("polygonCoords")) {
            if (json.isNull("polygonCoords")) {
                obj.realmSet$polygonCoords(null);
            } else {
                obj.realmGet$polygonCoords().clear();
                JSONArray array = json.getJSONArray("polygonCoords");

                for(int i = 0; i < array.length(); ++i) {
                    LatLngWrapper item = com_syvalix_filters_android_realm_entity_LatLngWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$polygonCoords().add(item);
                }
            }
        }

        // Nullable double: JSON null stores null, and a value that cannot be read as a number
        // makes getDouble throw JSONException.
        if (json.has("swLat")) {
            if (json.isNull("swLat")) {
                obj.realmSet$swLat(null);
            } else {
                obj.realmSet$swLat((Double) json.getDouble("swLat"));
            }
        }
        if (json.has("swLng")) {
            if (json.isNull("swLng")) {
                obj.realmSet$swLng(null);
            } else {
                obj.realmSet$swLng((Double) json.getDouble("swLng"));
            }
        }
        if (json.has("neLat")) {
            if (json.isNull("neLat")) {
                obj.realmSet$neLat(null);
            } else {
                obj.realmSet$neLat((Double) json.getDouble("neLat"));
            }
        }
        if (json.has("neLng")) {
            if (json.isNull("neLng")) {
                obj.realmSet$neLng(null);
            } else {
                obj.realmSet$neLng((Double) json.getDouble("neLng"));
            }
        }
        if (json.has("startLat")) {
            if (json.isNull("startLat")) {
                obj.realmSet$startLat(null);
            } else {
                obj.realmSet$startLat((Double) json.getDouble("startLat"));
            }
        }
        if (json.has("startLng")) {
            if (json.isNull("startLng")) {
                obj.realmSet$startLng(null);
            } else {
                obj.realmSet$startLng((Double) json.getDouble("startLng"));
            }
        }

        // Required boolean: an explicit JSON null is rejected with IllegalArgumentException
        // instead of being stored, while a missing key keeps the current value.
        if (json.has("excludeNoPhotos")) {
            if (json.isNull("excludeNoPhotos")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'excludeNoPhotos' to null.");
            }
            obj.realmSet$excludeNoPhotos((boolean) json.getBoolean("excludeNoPhotos"));
        }
        // Same rule for the second required boolean.
        if (json.has("openHouses")) {
            if (json.isNull("openHouses")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'openHouses' to null.");
            }
            obj.realmSet$openHouses((boolean) json.getBoolean("openHouses"));
        }

        // The remaining strings follow the nullable rule: null clears, a value sets, a missing key
        // changes nothing.
        if (json.has("sortBy")) {
            if (json.isNull("sortBy")) {
                obj.realmSet$sortBy(null);
            } else {
                obj.realmSet$sortBy((String) json.getString("sortBy"));
            }
        }
        if (json.has("sortByName")) {
            if (json.isNull("sortByName")) {
                obj.realmSet$sortByName(null);
            } else {
                obj.realmSet$sortByName((String) json.getString("sortByName"));
            }
        }
        if (json.has("frequency")) {
            if (json.isNull("frequency")) {
                obj.realmSet$frequency(null);
            } else {
                obj.realmSet$frequency((String) json.getString("frequency"));
            }
        }
        if (json.has("frequencyDisplay")) {
            if (json.isNull("frequencyDisplay")) {
                obj.realmSet$frequencyDisplay(null);
            } else {
                obj.realmSet$frequencyDisplay((String) json.getString("frequencyDisplay"));
            }
        }

        // The proxy bound to the created or updated row.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged SavedFilterModel and then copies
     * the whole graph into the Realm with copyToRealm, so nothing is stored until the object has
     * been read completely. Unlike the JSONObject path there is no update flag, and fields missing
     * from the stream keep the defaults of a freshly constructed SavedFilterModel. The annotation
     * marks the API level JsonReader needs.
     */
    @TargetApi(11)
    public static SavedFilterModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        SavedFilterModel obj = new SavedFilterModel();
        // Tracks whether the id key appeared at all; a JSON null id still counts as present.
        boolean hasOverriddenPrimaryKey = false;
        reader.beginObject();

        // Keys may come in any order; a key that appears twice overwrites the earlier value, and
        // unknown keys are skipped.
        while(reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek is checked first because nextString fails on a null token; a null is
                // consumed with skipValue instead.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$id((String)null);
                }

                // Set for null and non-null ids alike, so only a missing key fails the check after
                // the loop.
                hasOverriddenPrimaryKey = true;
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$title((String)null);
                }
            } else if (name.equals("mSavedSearchCrit")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$mSavedSearchCrit((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$mSavedSearchCrit((String)null);
                }
            } else if (name.equals("filters")) {
                // A null list is stored as null on the unmanaged object; otherwise a fresh
                // RealmList is created and filled element by element.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$filters((RealmList)null);
                } else {
                    obj.realmSet$filters(new RealmList());
                    reader.beginArray();

                    while(reader.hasNext()) {
                        // The FilterModel proxy reads one element from the same reader and leaves
                        // it positioned at the next element or the end of the array.
                        FilterModel item = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$filters().add(item);
                    }

                    // Closes the array opened above; the reader must be at the array's end here or
                    // it throws.
                    reader.endArray();
                }
            } else if (name.equals("tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$tags((RealmList)null);
                } else {
                    obj.realmSet$tags(new RealmList());
                    reader.beginArray();

                    while(reader.hasNext()) {
                        TagModel item = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$tags().add(item);
                    }

                    reader.endArray();
                }
            } else if (name.equals("mSearchOptionGroups")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$mSearchOptionGroups((RealmList)null);
                } else {
                    obj.realmSet$mSearchOptionGroups(new RealmList());
                    reader.beginArray();

                    while(reader.hasNext()) {
                        GroupModel item = com_syvalix_filters_android_realm_entity_GroupModelRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$mSearchOptionGroups().add(item);
                    }

                    reader.endArray();
                }
            } else if (name.equals("polygonCoords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$polygonCoords((RealmList)null);
                } else {
                    obj.realmSet$polygonCoords(new RealmList());
                    reader.beginArray();

                    while(reader.hasNext()) {
                        LatLngWrapper item = com_syvalix_filters_android_realm_entity_LatLngWrapperRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$polygonCoords().add(item);
                    }

                    reader.endArray();
                }
            } else if (name.equals("swLat")) {
                // Nullable double: a JSON null stores a null Double, anything else is read with
                // nextDouble.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$swLat((Double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$swLat((Double)null);
                }
            } else if (name.equals("swLng")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$swLng((Double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$swLng((Double)null);
                }
            } else if (name.equals("neLat")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$neLat((Double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$neLat((Double)null);
                }
            } else if (name.equals("neLng")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$neLng((Double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$neLng((Double)null);
                }
            } else if (name.equals("startLat")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$startLat((Double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$startLat((Double)null);
                }
            } else if (name.equals("startLng")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$startLng((Double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    obj.realmSet$startLng((Double)null);
                }
            } else if (name.equals("excludeNoPhotos")) {
                // The null is consumed before the throw, but the throw aborts the whole read and
                // nothing is copied into the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'excludeNoPhotos' to null.");
                }
                // nextBoolean accepts only a true or false token and throws on anything else.
                obj.realmSet$excludeNoPhotos((boolean) reader.nextBoolean());
            } else if (name.equals("openHouses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'openHouses' to null.");
                }
                obj.realmSet$openHouses((boolean) reader.nextBoolean());
            } else if (name.equals("sortBy")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$sortBy((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$sortBy((String)null);
                }
            } else if (name.equals("sortByName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$sortByName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$sortByName((String)null);
                }
            } else if (name.equals("frequency")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$frequency((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$frequency((String)null);
                }
            } else if (name.equals("frequencyDisplay")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$frequencyDisplay((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$frequencyDisplay((String)null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }

        // Consumes the closing brace; the id check comes after, so the reader is already past this
        // object when the check fails.
        reader.endObject();
        if (!hasOverriddenPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }

        // The unmanaged graph, lists included, is copied into the Realm in one call, and the
        // managed proxy is returned instead of obj.
        return (SavedFilterModel)realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the thread-local context carries realm, row and column
     * info to realm$injectObjectContext and is cleared right after construction.
     */
    private static com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // No default values and no excluded fields, because the row already holds its data.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SavedFilterModel.class), false, Collections.emptyList());
        com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy obj = new com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites every field of the row behind realmObject with the values of newObject in one
     * OsObjectBuilder pass. List elements are resolved through the cache or the child proxy's
     * copyOrUpdate with update always true, and a null list is written as an empty list, removing
     * the stored links. Returns realmObject, now reflecting the new values.
     */
    static SavedFilterModel update(Realm realm, SavedFilterModelColumnInfo columnInfo, SavedFilterModel realmObject, SavedFilterModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(SavedFilterModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id written here is the one used to find the row, so the key value does not change.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.titleIndex, newObject.realmGet$title());
        builder.addString(columnInfo.mSavedSearchCritIndex, newObject.realmGet$mSavedSearchCrit());

        RealmList filtersList;
        int i;
        filtersList = newObject.realmGet$filters();
        if (filtersList != null) {
            // An unmanaged list holding managed elements; the builder writes it into the list
            // column when the row is updated.
            RealmList managedFiltersCopy = new RealmList();

            for(i = 0; i < filtersList.size(); ++i) {
                FilterModel item = (FilterModel) filtersList.get(i);
                FilterModel cacheItem = (FilterModel) cache.get(item);
                if (cacheItem != null) {
                    managedFiltersCopy.add(cacheItem);
                } else {
                    // update is always true here, whatever the caller passed to copyOrUpdate.
                    managedFiltersCopy.add(com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.FilterModelColumnInfo) realm.getSchema().getColumnInfo(FilterModel.class), item, true, cache, flags));
                }
            }

            // The whole list column is replaced by the collected elements in source order.
            builder.addObjectList(columnInfo.filtersIndex, managedFiltersCopy);
        } else {
            // A null source list is written as an empty list, so the stored links are removed
            // rather than left as they were.
            builder.addObjectList(columnInfo.filtersIndex, new RealmList());
        }

        RealmList tagsList = newObject.realmGet$tags();
        if (tagsList != null) {
            RealmList managedTagsCopy = new RealmList();

            for(i = 0; i < tagsList.size(); ++i) {
                TagModel item = (TagModel) tagsList.get(i);
                TagModel cacheItem = (TagModel) cache.get(item);
                if (cacheItem != null) {
                    managedTagsCopy.add(cacheItem);
                } else {
                    managedTagsCopy.add(com_syvalix_filters_android_realm_entity_TagModelRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_TagModelRealmProxy.TagModelColumnInfo) realm.getSchema().getColumnInfo(TagModel.class), item, true, cache, flags));
                }
            }

            builder.addObjectList(columnInfo.tagsIndex, managedTagsCopy);
        } else {
            builder.addObjectList(columnInfo.tagsIndex, new RealmList());
        }

        RealmList mSearchOptionGroupsList = newObject.realmGet$mSearchOptionGroups();
        if (mSearchOptionGroupsList != null) {
            RealmList managedMSearchOptionGroupsCopy = new RealmList();

            for(i = 0; i < mSearchOptionGroupsList.size(); ++i) {
                GroupModel item = (GroupModel) mSearchOptionGroupsList.get(i);
                GroupModel cacheItem = (GroupModel) cache.get(item);
                if (cacheItem != null) {
                    managedMSearchOptionGroupsCopy.add(cacheItem);
                } else {
                    managedMSearchOptionGroupsCopy.add(com_syvalix_filters_android_realm_entity_GroupModelRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_GroupModelRealmProxy.GroupModelColumnInfo) realm.getSchema().getColumnInfo(GroupModel.class), item, true, cache, flags));
                }
            }

            builder.addObjectList(columnInfo.mSearchOptionGroupsIndex, managedMSearchOptionGroupsCopy);
        } else {
            builder.addObjectList(columnInfo.mSearchOptionGroupsIndex, new RealmList());
        }

        RealmList polygonCoordsList = newObject.realmGet$polygonCoords();
        if (polygonCoordsList != null) {
            RealmList managedPolygonCoordsCopy = new RealmList();

            for(i = 0; i < polygonCoordsList.size(); ++i) {
                LatLngWrapper item = (LatLngWrapper) polygonCoordsList.get(i);
                LatLngWrapper cacheItem = (LatLngWrapper) cache.get(item);
                if (cacheItem != null) {
                    managedPolygonCoordsCopy.add(cacheItem);
                } else {
                    managedPolygonCoordsCopy.add(com_syvalix_filters_android_realm_entity_LatLngWrapperRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_LatLngWrapperRealmProxy.LatLngWrapperColumnInfo) realm.getSchema().getColumnInfo(LatLngWrapper.class), item, true, cache, flags));
                }
            }

            builder.addObjectList(columnInfo.polygonCoordsIndex, managedPolygonCoordsCopy);
        } else {
            builder.addObjectList(columnInfo.polygonCoordsIndex, new RealmList());
        }

        // Unlike insertOrUpdate, no separate null branch is written here; the values are handed to
        // the builder as the getters return them.
        builder.addDouble(columnInfo.swLatIndex, newObject.realmGet$swLat());
        builder.addDouble(columnInfo.swLngIndex, newObject.realmGet$swLng());
        builder.addDouble(columnInfo.neLatIndex, newObject.realmGet$neLat());
        builder.addDouble(columnInfo.neLngIndex, newObject.realmGet$neLng());
        builder.addDouble(columnInfo.startLatIndex, newObject.realmGet$startLat());
        builder.addDouble(columnInfo.startLngIndex, newObject.realmGet$startLng());

        // Required booleans have a value in every case, so they are written unconditionally.
        builder.addBoolean(columnInfo.excludeNoPhotosIndex, newObject.realmGet$excludeNoPhotos());
        builder.addBoolean(columnInfo.openHousesIndex, newObject.realmGet$openHouses());

        builder.addString(columnInfo.sortByIndex, newObject.realmGet$sortBy());
        builder.addString(columnInfo.sortByNameIndex, newObject.realmGet$sortByName());
        builder.addString(columnInfo.frequencyIndex, newObject.realmGet$frequency());
        builder.addString(columnInfo.frequencyDisplayIndex, newObject.realmGet$frequencyDisplay());

        // The row's own columns change only at this call, but the child copyOrUpdate calls above
        // may already have written other rows.
        builder.updateExistingObject();
        // The proxy that was bound to the row before the call is returned, not newObject.
        return realmObject;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm file path, same table name
     * and same row index. Comparing with an unmanaged SavedFilterModel gives false because the
     * classes must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy aSavedFilterModel = (com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxy)o;
            // Reads the Realm of both sides without a validity check.
            String path = this.proxyState.getRealm$realm().getPath();
            String otherPath = aSavedFilterModel.proxyState.getRealm$realm().getPath();
            // Null-safe path comparison in which two null paths count as equal.
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            // Same null-safe comparison for the table names.
            String tableName = this.proxyState.getRow$realm().getTable().getName();
            String otherTableName = aSavedFilterModel.proxyState.getRow$realm().getTable().getName();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            // Row indexes only identify a row within one table of one file, which is why path and
            // table are compared first.
            return this.proxyState.getRow$realm().getIndex() == aSavedFilterModel.proxyState.getRow$realm().getIndex();
        } else {
            return false;
        }
    }

    /**
     * Combines the three values equals compares, so equal proxies share a hash. Starting at 17,
     * each of the path, table name and folded row index is added after multiplying the running
     * value by 31; a null name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: >>> binds tighter than ^, so this is rowIndex ^
        // (rowIndex >>> 32). Example: rowIndex 5 gives 5; rowIndex 2^32 gives 2^32 ^ 1, whose low
        // 32 bits, kept by the int cast, are 1.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Copies realm, row, column info, the default-value flag and the excluded fields from the
     * thread-local context into a new ProxyState. The null check means it fills the state only
     * once per proxy, so a context set later on this thread does not rebind an existing proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            // Cast to this model's column info; a context prepared for another class would fail
            // here with ClassCastException.
            this.columnInfo = (SavedFilterModelColumnInfo)context.getColumnInfo();
            this.proxyState = new ProxyState(this);
            this.proxyState.setRealm$realm(context.getRealm());
            this.proxyState.setRow$realm(context.getRow());
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    /**
     * Gives static helpers and other proxies access to this object's Realm and row, for example
     * for path comparisons and row indexes.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * checkIfValid runs before the row is read, so a proxy whose Realm can no longer be used fails
     * there instead of reading the row.
     */
    @Override
    public String realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idIndex);
    }

    /**
     * The key cannot change on a stored object.
     */
    @Override
    public void realmSet$id(String value) {
        // During construction the call is a silent no-op so constructors and default initialisers
        // can assign id without error.
        if (this.proxyState.isUnderConstruction()) {
            // the primary key is already set when the object is created
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        // Thrown even when the new value equals the stored one, since no comparison is made.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null for a null cell, which the optional title column allows.
     */
    @Override
    public String realmGet$title() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
    }

    /**
     * Two write paths: while the proxy is under construction values go straight to the table, and
     * only if the context accepts default values; afterwards they go through the row after a
     * validity check. A null value becomes a null cell.
     */
    @Override
    public void realmSet$title(String value) {
        if (this.proxyState.isUnderConstruction()) {
            // Contexts set up with default values not accepted, as in copyOrUpdate and
            // newProxyInstance, make construction-time writes no-ops, so field initialisers cannot
            // overwrite the stored data.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                // Table-level setters take the row index explicitly; the trailing true marks these
                // as default-value writes, unlike the false that the insert paths pass.
                row.getTable().setNull(this.columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.titleIndex, row.getIndex(), value, true);
            }
        } else {
            // Outside construction a closed or wrong-thread Realm fails here before the row is
            // written.
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.titleIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, value);
            }
        }
    }

    /**
     * Returns null for a null cell; the column is optional.
     */
    @Override
    public String realmGet$mSavedSearchCrit() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.mSavedSearchCritIndex);
    }

    /**
     * Same construction and normal write paths as realmSet$title, for the mSavedSearchCrit column.
     */
    @Override
    public void realmSet$mSavedSearchCrit(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.mSavedSearchCritIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.mSavedSearchCritIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.mSavedSearchCritIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.mSavedSearchCritIndex, value);
            }
        }
    }

    /**
     * Returns a managed list backed by the row's link column; it is created on the first call and
     * reused afterwards, and changes to it are stored in the Realm.
     */
    @Override
    public RealmList<FilterModel> realmGet$filters() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.filtersRealmList != null) {
            return this.filtersRealmList;
        } else {
            Class clazz = FilterModel.class;

            OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.filtersIndex);
            this.filtersRealmList = new RealmList(clazz, osList, this.proxyState.getRealm$realm());
            return this.filtersRealmList;
        }
    }

    /**
     * Replaces the contents of the filters link list. During construction it returns early when
     * defaults are not accepted or the field is in excludeFields, and it copies unmanaged elements
     * into the Realm first. Unlike the scalar setters it then continues to the normal write path.
     * Equal sizes overwrite each slot in place; otherwise the list is emptied and refilled, and
     * null leaves it empty.
     */
    @Override
    public void realmSet$filters(RealmList<FilterModel> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Set when createOrUpdateUsingJsonObject found this list in the JSON, which then fills
            // it after creation.
            if (this.proxyState.getExcludeFields$realm().contains("filters")) {
                return;
            }

            // An unmanaged list may hold unmanaged objects, which cannot be linked; each of those
            // is copied with copyToRealm, while managed and null elements are kept as they are.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.getRealm$realm();
                RealmList<FilterModel> list = new RealmList();
                Iterator<FilterModel> iterator = value.iterator();

                while(iterator.hasNext()) {
                    FilterModel linkedObject = iterator.next();
                    if (null != linkedObject && !RealmObject.isManaged(linkedObject)) {
                        list.add(realm.copyToRealm(linkedObject));
                    } else {
                        list.add(linkedObject);
                    }
                }

                // The local parameter is swapped for the copy, so the caller's list is not
                // modified.
                value = list;
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.filtersIndex);
        int objects;
        int idx;
        RealmModel linkedObject;
        // Equal sizes let each slot be overwritten with setRow instead of a full remove and add.
        // Example: stored [A, B] and new [C, D] give two setRow calls; new [C] gives removeAll
        // followed by one addRow.
        if (value != null && value.size() == osList.size()) {
            objects = value.size();
            for(idx = 0; idx < objects; ++idx) {
                linkedObject = (RealmModel)value.get(idx);
                // Each element must pass checkValidObject before its row index is read; outside
                // construction nothing converts unmanaged elements first.
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow((long)idx, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Cleared first so that null leaves an empty list and a list of another size replaces
            // the contents completely.
            osList.removeAll();
            if (value == null) {
                return;
            }

            objects = value.size();
            for(idx = 0; idx < objects; ++idx) {
                linkedObject = (RealmModel)value.get(idx);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }

    }

    /**
     * Lazily created live view of the tags column, reused on later calls.
     */
    @Override
    public RealmList<TagModel> realmGet$tags() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.tagsRealmList != null) {
            return this.tagsRealmList;
        } else {
            Class clazz = TagModel.class;

            OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.tagsIndex);
            this.tagsRealmList = new RealmList(clazz, osList, this.proxyState.getRealm$realm());
            return this.tagsRealmList;
        }
    }

    /**
     * Same rules as realmSet$filters for the tags column: construction-time filtering and copying
     * of unmanaged elements, then in-place overwrite for equal sizes or clear and refill
     * otherwise.
     */
    @Override
    public void realmSet$tags(RealmList<TagModel> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.getRealm$realm();
                RealmList<TagModel> list = new RealmList();
                Iterator<TagModel> iterator = value.iterator();

                while(iterator.hasNext()) {
                    TagModel linkedObject = iterator.next();
                    if (null != linkedObject && !RealmObject.isManaged(linkedObject)) {
                        list.add(realm.copyToRealm(linkedObject));
                    } else {
                        list.add(linkedObject);
                    }
                }

                value = list;
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.tagsIndex);
        int objects;
        int idx;
        RealmModel linkedObject;
        // Example: stored three tags and a new list of three overwrites the three slots; a new
        // list of four clears and adds four.
        if (value != null && value.size() == osList.size()) {
            objects = value.size();
            for(idx = 0; idx < objects; ++idx) {
                linkedObject = value.get(idx);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow((long)idx, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }

            objects = value.size();
            for(idx = 0; idx < objects; ++idx) {
                linkedObject = (RealmModel)value.get(idx);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }

    }

    /**
     * Lazily created live view of the mSearchOptionGroups column, reused on later calls.
     */
    @Override
    public RealmList<GroupModel> realmGet$mSearchOptionGroups() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.mSearchOptionGroupsRealmList != null) {
            return this.mSearchOptionGroupsRealmList;
        } else {
            Class clazz = GroupModel.class;

            OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.mSearchOptionGroupsIndex);
            this.mSearchOptionGroupsRealmList = new RealmList(clazz, osList, this.proxyState.getRealm$realm());
            return this.mSearchOptionGroupsRealmList;
        }
    }

    /**
     * Same rules as realmSet$filters for mSearchOptionGroups; a null value empties the stored
     * list.
     */
    @Override
    public void realmSet$mSearchOptionGroups(RealmList<GroupModel> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The field name checked here must match the name that createOrUpdateUsingJsonObject
            // adds to excludeFields.
            if (this.proxyState.getExcludeFields$realm().contains("mSearchOptionGroups")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.getRealm$realm();
                RealmList<GroupModel> list = new RealmList();
                Iterator<GroupModel> iterator = value.iterator();

                while(iterator.hasNext()) {
                    GroupModel linkedObject = iterator.next();
                    if (null != linkedObject && !RealmObject.isManaged(linkedObject)) {
                        list.add(realm.copyToRealm(linkedObject));
                    } else {
                        list.add(linkedObject);
                    }
                }

                value = list;
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.mSearchOptionGroupsIndex);
        int objects;
        int idx;
        RealmModel linkedObject;
        if (value != null && value.size() == osList.size()) {
            objects = value.size();
            for(idx = 0; idx < objects; ++idx) {
                linkedObject = value.get(idx);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow((long)idx, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }

            objects = value.size();
            for(idx = 0; idx < objects; ++idx) {
                linkedObject = (RealmModel)value.get(idx);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }

    }

    /**
     * Lazily created live view of the polygonCoords column, reused on later calls.
     */
    @Override
    public RealmList<LatLngWrapper> realmGet$polygonCoords() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.polygonCoordsRealmList != null) {
            return this.polygonCoordsRealmList;
        } else {
            Class clazz = LatLngWrapper.class;

            OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.polygonCoordsIndex);
            this.polygonCoordsRealmList = new RealmList(clazz, osList, this.proxyState.getRealm$realm());
            return this.polygonCoordsRealmList;
        }
    }

    /**
     * Same rules as realmSet$filters for polygonCoords; element order is kept in both the
     * overwrite and the refill branch.
     */
    @Override
    public void realmSet$polygonCoords(RealmList<LatLngWrapper> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("polygonCoords")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.getRealm$realm();
                RealmList<LatLngWrapper> list = new RealmList();
                Iterator<LatLngWrapper> iterator = value.iterator();

                while(iterator.hasNext()) {
                    LatLngWrapper linkedObject = iterator.next();
                    if (null != linkedObject && !RealmObject.isManaged(linkedObject)) {
                        list.add(realm.copyToRealm(linkedObject));
                    } else {
                        list.add(linkedObject);
                    }
                }

                value = list;
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.polygonCoordsIndex);
        int objects;
        int idx;
        RealmModel linkedObject;
        // Same-size lists are overwritten slot by slot, so position i of the new list always ends
        // up at position i of the stored list.
        if (value != null && value.size() == osList.size()) {
            objects = value.size();
            for(idx = 0; idx < objects; ++idx) {
                linkedObject = value.get(idx);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow((long)idx, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }

            objects = value.size();
            for(idx = 0; idx < objects; ++idx) {
                linkedObject = (RealmModel)value.get(idx);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }

    }

    /**
     * isNull is checked first because getDouble cannot return null; a null cell comes back as a
     * null Double.
     */
    @Override
    public Double realmGet$swLat() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNull(this.columnInfo.swLatIndex)
                ? null : this.proxyState.getRow$realm().getDouble(this.columnInfo.swLatIndex);
    }

    /**
     * Nullable double setter: null writes a null cell, any other value is stored as a double.
     * Construction-time writes happen only when defaults are accepted.
     */
    @Override
    public void realmSet$swLat(Double value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.swLatIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(this.columnInfo.swLatIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.swLatIndex);
            } else {
                this.proxyState.getRow$realm().setDouble(this.columnInfo.swLatIndex, value);
            }
        }
    }

    /**
     * Same null check before getDouble for swLng.
     */
    @Override
    public Double realmGet$swLng() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNull(this.columnInfo.swLngIndex)
                ? null : this.proxyState.getRow$realm().getDouble(this.columnInfo.swLngIndex);
    }

    /**
     * Same nullable double write paths as realmSet$swLat, for swLng.
     */
    @Override
    public void realmSet$swLng(Double value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.swLngIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(this.columnInfo.swLngIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.swLngIndex);
            } else {
                this.proxyState.getRow$realm().setDouble(this.columnInfo.swLngIndex, value);
            }
        }
    }

    /**
     * Same null check before getDouble for neLat.
     */
    @Override
    public Double realmGet$neLat() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNull(this.columnInfo.neLatIndex)
                ? null : this.proxyState.getRow$realm().getDouble(this.columnInfo.neLatIndex);
    }

    /**
     * Same nullable double write paths, for neLat.
     */
    @Override
    public void realmSet$neLat(Double value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.neLatIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(this.columnInfo.neLatIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.neLatIndex);
            } else {
                this.proxyState.getRow$realm().setDouble(this.columnInfo.neLatIndex, value);
            }
        }
    }

    /**
     * Same null check before getDouble for neLng.
     */
    @Override
    public Double realmGet$neLng() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNull(this.columnInfo.neLngIndex)
                ? null : this.proxyState.getRow$realm().getDouble(this.columnInfo.neLngIndex);
    }

    /**
     * Same nullable double write paths, for neLng.
     */
    @Override
    public void realmSet$neLng(Double value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.neLngIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(this.columnInfo.neLngIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.neLngIndex);
            } else {
                this.proxyState.getRow$realm().setDouble(this.columnInfo.neLngIndex, value);
            }
        }
    }

    /**
     * Same null check before getDouble for startLat.
     */
    @Override
    public Double realmGet$startLat() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNull(this.columnInfo.startLatIndex)
                ? null : this.proxyState.getRow$realm().getDouble(this.columnInfo.startLatIndex);
    }

    /**
     * Same nullable double write paths, for startLat.
     */
    @Override
    public void realmSet$startLat(Double value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.startLatIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(this.columnInfo.startLatIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.startLatIndex);
            } else {
                this.proxyState.getRow$realm().setDouble(this.columnInfo.startLatIndex, value);
            }
        }
    }

    /**
     * Same null check before getDouble for startLng.
     */
    @Override
    public Double realmGet$startLng() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNull(this.columnInfo.startLngIndex)
                ? null : this.proxyState.getRow$realm().getDouble(this.columnInfo.startLngIndex);
    }

    /**
     * Same nullable double write paths, for startLng.
     */
    @Override
    public void realmSet$startLng(Double value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.startLngIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(this.columnInfo.startLngIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.startLngIndex);
            } else {
                this.proxyState.getRow$realm().setDouble(this.columnInfo.startLngIndex, value);
            }
        }
    }

    /**
     * Required column, so getBoolean is read directly with no null check.
     */
    @Override
    public boolean realmGet$excludeNoPhotos() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.excludeNoPhotosIndex);
    }

    /**
     * The parameter is a primitive, so there is no null branch; construction-time writes still
     * happen only when defaults are accepted.
     */
    @Override
    public void realmSet$excludeNoPhotos(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.excludeNoPhotosIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.excludeNoPhotosIndex, value);
        }
    }

    /**
     * Required column read directly, like excludeNoPhotos.
     */
    @Override
    public boolean realmGet$openHouses() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.openHousesIndex);
    }

    /**
     * Same primitive write paths as realmSet$excludeNoPhotos, for openHouses.
     */
    @Override
    public void realmSet$openHouses(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.openHousesIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.openHousesIndex, value);
        }
    }

    /**
     * Optional string column; a null cell is returned as null.
     */
    @Override
    public String realmGet$sortBy() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.sortByIndex);
    }

    /**
     * Nullable string setter with the same two paths as realmSet$title, for sortBy.
     */
    @Override
    public void realmSet$sortBy(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.sortByIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.sortByIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.sortByIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.sortByIndex, value);
            }
        }
    }

    /**
     * Optional string column; a null cell is returned as null.
     */
    @Override
    public String realmGet$sortByName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.sortByNameIndex);
    }

    /**
     * Same nullable string write paths, for sortByName.
     */
    @Override
    public void realmSet$sortByName(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.sortByNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.sortByNameIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.sortByNameIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.sortByNameIndex, value);
            }
        }
    }

    /**
     * Optional string column; a null cell is returned as null.
     */
    @Override
    public String realmGet$frequency() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.frequencyIndex);
    }

    /**
     * Same nullable string write paths, for frequency.
     */
    @Override
    public void realmSet$frequency(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.frequencyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.frequencyIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.frequencyIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.frequencyIndex, value);
            }
        }
    }

    /**
     * Optional string column; a null cell is returned as null.
     */
    @Override
    public String realmGet$frequencyDisplay() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.frequencyDisplayIndex);
    }

    /**
     * Same nullable string write paths, for frequencyDisplay.
     */
    @Override
    public void realmSet$frequencyDisplay(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.frequencyDisplayIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.frequencyDisplayIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.frequencyDisplayIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.frequencyDisplayIndex, value);
            }
        }
    }

    /**
     * Writes a batch of objects straight into the table through native calls, without building
     * proxies. Each object gets a new row keyed by its id, and an id already present in the table
     * goes to throwDuplicatePrimaryKeyException. Objects already in cache are skipped, objects
     * already stored in this Realm are only recorded in cache with their row index, and linked
     * objects are inserted by the child proxies with the same cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SavedFilterModel.class);
        // The native table pointer is fetched once and reused for every set call in the loop.
        long tableNativePtr = table.getNativePtr();
        SavedFilterModelColumnInfo columnInfo = (SavedFilterModelColumnInfo) realm.getSchema().getColumnInfo(SavedFilterModel.class);
        long pkColumnIndex = columnInfo.idIndex;

        while(objects.hasNext()) {
            RealmModel object = (SavedFilterModel)objects.next();
            // Skips objects handled earlier in this batch or by a parent call, so the same
            // instance listed twice is inserted once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                        // Already stored in this Realm: only its row index is recorded, so links
                        // from other objects can point at it, and nothing is written.
                        if (objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                            continue;
                        }
                    }
                }

                // The interface cast reaches the accessors for managed and unmanaged objects
                // alike.
                String primaryKeyValue = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }

                // No row with this key, so a new row is created with the key set; otherwise
                // throwDuplicatePrimaryKeyException is called with the clashing key.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }

                // Cached as soon as the row exists and before links are followed, so children that
                // point back to this object reuse its row.
                cache.put(object, rowIndex);
                String realmGet$title = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$title();
                // Only non-null values are written, because the row was just created;
                // insertOrUpdate writes nulls explicitly since it may reuse an existing row.
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }

                String realmGet$mSavedSearchCrit = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$mSavedSearchCrit();
                if (realmGet$mSavedSearchCrit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mSavedSearchCritIndex, rowIndex, realmGet$mSavedSearchCrit, false);
                }

                RealmList filtersList = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$filters();
                Long cacheItemIndexFilters;
                if (filtersList != null) {
                    // An OsList view over the new row's filters column; elements are appended in
                    // source order.
                    OsList osListFilters = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.filtersIndex));
                    Iterator iterator = filtersList.iterator();

                    while(iterator.hasNext()) {
                        FilterModel linkedObject = (FilterModel)iterator.next();
                        // A cache hit gives the row index of an element already inserted or
                        // already stored; otherwise the FilterModel proxy inserts it and returns
                        // its row index.
                        cacheItemIndexFilters = (Long)cache.get(linkedObject);
                        if (cacheItemIndexFilters == null) {
                            cacheItemIndexFilters = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.insert(realm, linkedObject, cache);
                        }

                        osListFilters.addRow((long)cacheItemIndexFilters);
                    }
                }

                // Same append pattern for tags, using the TagModel proxy's insert.
                RealmList tagsList = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$tags();
                Long cacheItemIndexTags;
                if (tagsList != null) {
                    OsList osListTags = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.tagsIndex));
                    Iterator iterator = tagsList.iterator();

                    while(iterator.hasNext()) {
                        TagModel linkedObject = (TagModel)iterator.next();
                        cacheItemIndexTags = (Long)cache.get(linkedObject);
                        if (cacheItemIndexTags == null) {
                            cacheItemIndexTags = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.insert(realm, linkedObject, cache);
                        }

                        osListTags.addRow((long)cacheItemIndexTags);
                    }
                }

                // Same append pattern for mSearchOptionGroups, using the GroupModel proxy's
                // insert.
                RealmList mSearchOptionGroupsList = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$mSearchOptionGroups();
                if (mSearchOptionGroupsList != null) {
                    OsList osListMSearchOptionGroups = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.mSearchOptionGroupsIndex));
                    Iterator iterator = mSearchOptionGroupsList.iterator();
                    Long cacheItemIndexGroup;

                    while(iterator.hasNext()) {
                        GroupModel linkedObject = (GroupModel)iterator.next();
                        cacheItemIndexGroup = (Long)cache.get(linkedObject);
                        if (cacheItemIndexGroup == null) {
                            cacheItemIndexGroup = com_syvalix_filters_android_realm_entity_GroupModelRealmProxy.insert(realm, linkedObject, cache);
                        }

                        osListMSearchOptionGroups.addRow((long)cacheItemIndexGroup);
                    }
                }

                // Same append pattern for polygonCoords, using the LatLngWrapper proxy's insert.
                RealmList polygonCoordsList = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$polygonCoords();
                if (polygonCoordsList != null) {
                    OsList osListPolygonCoords = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.polygonCoordsIndex));
                    Iterator iterator = polygonCoordsList.iterator();
                    Long cacheItemIndexCoords;

                    while(iterator.hasNext()) {
                        LatLngWrapper linkedObject = (LatLngWrapper)iterator.next();
                        cacheItemIndexCoords = (Long)cache.get(linkedObject);
                        if (cacheItemIndexCoords == null) {
                            cacheItemIndexCoords = com_syvalix_filters_android_realm_entity_LatLngWrapperRealmProxy.insert(realm, linkedObject, cache);
                        }

                        osListPolygonCoords.addRow((long)cacheItemIndexCoords);
                    }
                }

                // Coordinates are written only when not null, for the same reason as the strings
                // above.
                Double realmGet$swLat = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$swLat();
                if (realmGet$swLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.swLatIndex, rowIndex, realmGet$swLat, false);
                }

                Double realmGet$swLng = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$swLng();
                if (realmGet$swLng != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.swLngIndex, rowIndex, realmGet$swLng, false);
                }

                Double realmGet$neLat = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$neLat();
                if (realmGet$neLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.neLatIndex, rowIndex, realmGet$neLat, false);
                }

                Double realmGet$neLng = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$neLng();
                if (realmGet$neLng != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.neLngIndex, rowIndex, realmGet$neLng, false);
                }

                Double realmGet$startLat = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$startLat();
                if (realmGet$startLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.startLatIndex, rowIndex, realmGet$startLat, false);
                }

                Double realmGet$startLng = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$startLng();
                if (realmGet$startLng != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.startLngIndex, rowIndex, realmGet$startLng, false);
                }

                // Required booleans always have a value, so they are written unconditionally.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.excludeNoPhotosIndex, rowIndex, ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$excludeNoPhotos(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.openHousesIndex, rowIndex, ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$openHouses(), false);
                // Remaining strings are written only when not null.
                String realmGet$sortBy = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$sortBy();
                if (realmGet$sortBy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sortByIndex, rowIndex, realmGet$sortBy, false);
                }

                String realmGet$sortByName = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$sortByName();
                if (realmGet$sortByName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sortByNameIndex, rowIndex, realmGet$sortByName, false);
                }

                String realmGet$frequency = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$frequency();
                if (realmGet$frequency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency, false);
                }

                String realmGet$frequencyDisplay = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$frequencyDisplay();
                if (realmGet$frequencyDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.frequencyDisplayIndex, rowIndex, realmGet$frequencyDisplay, false);
                }
            }
        }
    }

    /**
     * Inserts one object and its linked objects and returns its row index. A managed object of
     * this Realm short-circuits to its existing row index without writing anything. Otherwise the
     * rules of the batch insert apply, except that object itself is not looked up in cache here;
     * it is only added to it.
     */
    public static long insert(Realm realm, SavedFilterModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Returned without adding an entry to cache.
                    return objProxy.realmGet$proxyState().getRow$realm().getIndex();
                }
            }
        }

        Table table = realm.getTable(SavedFilterModel.class);
        long tableNativePtr = table.getNativePtr();
        SavedFilterModelColumnInfo columnInfo = (SavedFilterModelColumnInfo) realm.getSchema().getColumnInfo(SavedFilterModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        // Key lookup as in the batch insert: a null id is searched with findFirstNull, any other
        // id by string.
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }

        // A new row is created only for an unused key; a used key goes to
        // throwDuplicatePrimaryKeyException.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }

        // Cached before links are followed so a cycle back to this object finds its row index
        // instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        // Nulls are skipped because the optional columns of a just-created row are not set yet.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }

        String realmGet$mSavedSearchCrit = object.realmGet$mSavedSearchCrit();
        if (realmGet$mSavedSearchCrit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSavedSearchCritIndex, rowIndex, realmGet$mSavedSearchCrit, false);
        }

        RealmList filtersList = object.realmGet$filters();
        Long cacheItemIndexFilters;
        if (filtersList != null) {
            // Elements are appended to the new row's list in source order, resolved through cache
            // or the FilterModel proxy's insert.
            OsList osListFilters = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.filtersIndex));
            Iterator iterator = filtersList.iterator();

            while(iterator.hasNext()) {
                FilterModel linkedObject = (FilterModel)iterator.next();
                cacheItemIndexFilters = (Long)cache.get(linkedObject);
                if (cacheItemIndexFilters == null) {
                    cacheItemIndexFilters = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.insert(realm, linkedObject, cache);
                }

                osListFilters.addRow((long)cacheItemIndexFilters);
            }
        }

        RealmList tagsList = object.realmGet$tags();
        Long cacheItemIndexTags;
        // Same append pattern for tags.
        if (tagsList != null) {
            OsList osListTags = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.tagsIndex));
            Iterator iterator = tagsList.iterator();
            while(iterator.hasNext()) {
                TagModel linkedObject = (TagModel)iterator.next();
                cacheItemIndexTags = (Long)cache.get(linkedObject);
                if (cacheItemIndexTags == null) {
                    cacheItemIndexTags = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.insert(realm, linkedObject, cache);
                }
                osListTags.addRow((long)cacheItemIndexTags);
            }
        }
        RealmList mSearchOptionGroupsList = object.realmGet$mSearchOptionGroups();
        Long cacheItemIndexGroups;
        if (mSearchOptionGroupsList != null) {
            OsList osListMSearchOptionGroups = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.mSearchOptionGroupsIndex));
            // An enhanced for loop instead of an explicit iterator; elements are still visited in
            // list order.
            for (Object obj : mSearchOptionGroupsList) {
                GroupModel linkedObject = (GroupModel) obj;
                cacheItemIndexGroups = (Long) cache.get(linkedObject);
                if (cacheItemIndexGroups == null) {
                    cacheItemIndexGroups = com_syvalix_filters_android_realm_entity_GroupModelRealmProxy.insert(realm, linkedObject, cache);
                }
                osListMSearchOptionGroups.addRow((long) cacheItemIndexGroups);
            }
        }
        RealmList polygonCoordsList = object.realmGet$polygonCoords();
        Long polygonCoordsIndex;
        // Same append pattern for polygonCoords, using the LatLngWrapper proxy's insert.
        if (polygonCoordsList != null) {
            OsList osListPolygonCoords = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.polygonCoordsIndex));
            Iterator polygonCoordsIterator = polygonCoordsList.iterator();

            while(polygonCoordsIterator.hasNext()) {
                LatLngWrapper linkedObject = (LatLngWrapper)polygonCoordsIterator.next();
                polygonCoordsIndex = (Long)cache.get(linkedObject);
                if (polygonCoordsIndex == null) {
                    polygonCoordsIndex = com_syvalix_filters_android_realm_entity_LatLngWrapperRealmProxy.insert(realm, linkedObject, cache);
                }
                osListPolygonCoords.addRow((long)polygonCoordsIndex);
            }
        }
        // Coordinates are written only when not null.
        Double realmGet$swLat = object.realmGet$swLat();
        if (realmGet$swLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.swLatIndex, rowIndex, realmGet$swLat, false);
        }

        Double realmGet$swLng = object.realmGet$swLng();
        if (realmGet$swLng != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.swLngIndex, rowIndex, realmGet$swLng, false);
        }

        Double realmGet$neLat = object.realmGet$neLat();
        if (realmGet$neLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.neLatIndex, rowIndex, realmGet$neLat, false);
        }

        Double realmGet$neLng = object.realmGet$neLng();
        if (realmGet$neLng != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.neLngIndex, rowIndex, realmGet$neLng, false);
        }

        Double realmGet$startLat = object.realmGet$startLat();
        if (realmGet$startLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.startLatIndex, rowIndex, realmGet$startLat, false);
        }

        Double realmGet$startLng = object.realmGet$startLng();
        if (realmGet$startLng != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.startLngIndex, rowIndex, realmGet$startLng, false);
        }

        // Required booleans are written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.excludeNoPhotosIndex, rowIndex, object.realmGet$excludeNoPhotos(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.openHousesIndex, rowIndex, object.realmGet$openHouses(), false);
        String realmGet$sortBy = object.realmGet$sortBy();
        if (realmGet$sortBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortByIndex, rowIndex, realmGet$sortBy, false);
        }

        String realmGet$sortByName = object.realmGet$sortByName();
        if (realmGet$sortByName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortByNameIndex, rowIndex, realmGet$sortByName, false);
        }

        String realmGet$frequency = object.realmGet$frequency();
        if (realmGet$frequency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency, false);
        }

        String realmGet$frequencyDisplay = object.realmGet$frequencyDisplay();
        if (realmGet$frequencyDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frequencyDisplayIndex, rowIndex, realmGet$frequencyDisplay, false);
        }

        // Row index of the new row, which callers use to link to it.
        return rowIndex;
    }

    /**
     * Works like the batch insert, except that an existing row with the same id is overwritten
     * instead of being reported as a duplicate. Because a reused row may hold old data, null
     * values are written explicitly with nativeSetNull and each link list is brought in line with
     * the source: overwritten in place when sizes match, otherwise cleared and refilled. Linked
     * objects go through the child proxies' insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SavedFilterModel.class);
        long tableNativePtr = table.getNativePtr();
        SavedFilterModelColumnInfo columnInfo = (SavedFilterModelColumnInfo) realm.getSchema().getColumnInfo(SavedFilterModel.class);
        long pkColumnIndex = columnInfo.idIndex;

        while(objects.hasNext()) {
            RealmModel object = (SavedFilterModel)objects.next();
            // Objects already in cache are skipped, so each instance is written once per call.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy)object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                        // Already stored in this Realm: only its row index is recorded and nothing
                        // is written.
                        if (objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                            continue;
                        }
                    }
                }

                String primaryKeyValue = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }

                // Only a missing key creates a row; an existing row is reused and every column
                // below is overwritten.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }

                // Cached before links are followed, so children that point back resolve to this
                // row.
                cache.put(object, rowIndex);
                String realmGet$title = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    // Writing null explicitly keeps an old value of a reused row from surviving.
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }

                String realmGet$mSavedSearchCrit = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$mSavedSearchCrit();
                if (realmGet$mSavedSearchCrit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mSavedSearchCritIndex, rowIndex, realmGet$mSavedSearchCrit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mSavedSearchCritIndex, rowIndex, false);
                }

                // The OsList is opened before the null check because even a null source list must
                // clear the links the row already has.
                OsList osListFilters = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.filtersIndex));
                RealmList filtersList = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$filters();
                Long cacheItemIndexFilters;
                int size;
                // Same size: each slot is overwritten with setRow. Example: three stored links and
                // three source elements give three setRow calls; two source elements give
                // removeAll and then two addRow calls.
                if (filtersList != null && filtersList.size() == osListFilters.size()) {
                    size = filtersList.size();
                    for(int idx = 0; idx < size; ++idx) {
                        FilterModel linkedObject = (FilterModel)filtersList.get(idx);
                        cacheItemIndexFilters = (Long)cache.get(linkedObject);
                        if (cacheItemIndexFilters == null) {
                            // Uncached elements are inserted or updated by the FilterModel proxy,
                            // which returns the row index to link.
                            cacheItemIndexFilters = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                        }

                        osListFilters.setRow((long)idx, (long)cacheItemIndexFilters);
                    }
                } else {
                    // Runs when the sizes differ or the source list is null; with null the list is
                    // simply left empty.
                    osListFilters.removeAll();
                    if (filtersList != null) {
                        Iterator iterator = filtersList.iterator();
                        while(iterator.hasNext()) {
                            FilterModel linkedObject = (FilterModel)iterator.next();
                            cacheItemIndexFilters = (Long)cache.get(linkedObject);
                            if (cacheItemIndexFilters == null) {
                                cacheItemIndexFilters = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                            }
                            osListFilters.addRow((long)cacheItemIndexFilters);
                        }
                    }
                }

                // Same sync rules for tags, with the TagModel proxy's insertOrUpdate.
                OsList osListTags = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.tagsIndex));
                RealmList tagsList = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$tags();
                Long cacheItemIndexTags;
                if (tagsList != null && tagsList.size() == osListTags.size()) {
                    size = tagsList.size();
                    for(int iTag = 0; iTag < size; ++iTag) {
                        TagModel linkedObject = (TagModel)tagsList.get(iTag);
                        cacheItemIndexTags = (Long)cache.get(linkedObject);
                        if (cacheItemIndexTags == null) {
                            cacheItemIndexTags = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                        }
                        osListTags.setRow((long)iTag, (long)cacheItemIndexTags);
                    }
                } else {
                    osListTags.removeAll();
                    if (tagsList != null) {
                        Iterator tagIterator = tagsList.iterator();

                        while(tagIterator.hasNext()) {
                            TagModel linkedObject = (TagModel)tagIterator.next();
                            cacheItemIndexTags = (Long)cache.get(linkedObject);
                            if (cacheItemIndexTags == null) {
                                cacheItemIndexTags = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                            }

                            osListTags.addRow((long)cacheItemIndexTags);
                        }
                    }
                }

                // Same sync rules for mSearchOptionGroups, with the GroupModel proxy's
                // insertOrUpdate.
                OsList osListMSearchOptionGroups = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.mSearchOptionGroupsIndex));
                RealmList mSearchOptionGroupsList = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$mSearchOptionGroups();
                Long cacheItemIndexGroups;
                if (mSearchOptionGroupsList != null && mSearchOptionGroupsList.size() == osListMSearchOptionGroups.size()) {
                    size = mSearchOptionGroupsList.size();
                    for(int iGroup = 0; iGroup < size; ++iGroup) {
                        GroupModel linkedObject = (GroupModel)mSearchOptionGroupsList.get(iGroup);
                        cacheItemIndexGroups = (Long)cache.get(linkedObject);
                        if (cacheItemIndexGroups == null) {
                            cacheItemIndexGroups = com_syvalix_filters_android_realm_entity_GroupModelRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                        }

                        osListMSearchOptionGroups.setRow((long)iGroup, (long)cacheItemIndexGroups);
                    }
                } else {
                    osListMSearchOptionGroups.removeAll();
                    if (mSearchOptionGroupsList != null) {
                        Iterator groupIterator = mSearchOptionGroupsList.iterator();

                        while(groupIterator.hasNext()) {
                            GroupModel linkedObject = (GroupModel)groupIterator.next();
                            cacheItemIndexGroups = (Long)cache.get(linkedObject);
                            if (cacheItemIndexGroups == null) {
                                cacheItemIndexGroups = com_syvalix_filters_android_realm_entity_GroupModelRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                            }

                            osListMSearchOptionGroups.addRow((long)cacheItemIndexGroups);
                        }
                    }
                }

                // Same sync rules for polygonCoords, with the LatLngWrapper proxy's
                // insertOrUpdate; the order of the source list is kept.
                OsList osListPolygonCoords = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.polygonCoordsIndex));
                RealmList polygonCoordsList = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$polygonCoords();
                Long cacheItemIndexCoords;
                if (polygonCoordsList != null && polygonCoordsList.size() == osListPolygonCoords.size()) {
                    size = polygonCoordsList.size();
                    for(int iCoord = 0; iCoord < size; ++iCoord) {
                        LatLngWrapper linkedObject = (LatLngWrapper)polygonCoordsList.get(iCoord);
                        cacheItemIndexCoords = (Long)cache.get(linkedObject);
                        if (cacheItemIndexCoords == null) {
                            cacheItemIndexCoords = com_syvalix_filters_android_realm_entity_LatLngWrapperRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                        }

                        osListPolygonCoords.setRow((long)iCoord, (long)cacheItemIndexCoords);
                    }
                } else {
                    osListPolygonCoords.removeAll();
                    if (polygonCoordsList != null) {
                        Iterator coordsIterator = polygonCoordsList.iterator();

                        while(coordsIterator.hasNext()) {
                            LatLngWrapper linkedObject = (LatLngWrapper)coordsIterator.next();
                            cacheItemIndexCoords = (Long)cache.get(linkedObject);
                            if (cacheItemIndexCoords == null) {
                                cacheItemIndexCoords = com_syvalix_filters_android_realm_entity_LatLngWrapperRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                            }

                            osListPolygonCoords.addRow((long)cacheItemIndexCoords);
                        }
                    }
                }

                // Nullable coordinates are either set or explicitly nulled so no old value remains
                // in a reused row.
                Double realmGet$swLat = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$swLat();
                if (realmGet$swLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.swLatIndex, rowIndex, realmGet$swLat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.swLatIndex, rowIndex, false);
                }

                Double realmGet$swLng = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$swLng();
                if (realmGet$swLng != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.swLngIndex, rowIndex, realmGet$swLng, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.swLngIndex, rowIndex, false);
                }

                Double realmGet$neLat = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$neLat();
                if (realmGet$neLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.neLatIndex, rowIndex, realmGet$neLat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.neLatIndex, rowIndex, false);
                }

                Double realmGet$neLng = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$neLng();
                if (realmGet$neLng != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.neLngIndex, rowIndex, realmGet$neLng, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.neLngIndex, rowIndex, false);
                }

                Double realmGet$startLat = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$startLat();
                if (realmGet$startLat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.startLatIndex, rowIndex, realmGet$startLat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startLatIndex, rowIndex, false);
                }

                Double realmGet$startLng = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$startLng();
                if (realmGet$startLng != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.startLngIndex, rowIndex, realmGet$startLng, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startLngIndex, rowIndex, false);
                }

                // Required booleans are overwritten unconditionally.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.excludeNoPhotosIndex, rowIndex, ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$excludeNoPhotos(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.openHousesIndex, rowIndex, ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$openHouses(), false);
                // Remaining strings are either set or explicitly nulled, as with title.
                String realmGet$sortBy = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$sortBy();
                if (realmGet$sortBy != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sortByIndex, rowIndex, realmGet$sortBy, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sortByIndex, rowIndex, false);
                }

                String realmGet$sortByName = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$sortByName();
                if (realmGet$sortByName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sortByNameIndex, rowIndex, realmGet$sortByName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sortByNameIndex, rowIndex, false);
                }

                String realmGet$frequency = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$frequency();
                if (realmGet$frequency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.frequencyIndex, rowIndex, false);
                }

                String realmGet$frequencyDisplay = ((com_syvalix_filters_android_realm_entity_SavedFilterModelRealmProxyInterface)object).realmGet$frequencyDisplay();
                if (realmGet$frequencyDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.frequencyDisplayIndex, rowIndex, realmGet$frequencyDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.frequencyDisplayIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Single-object form of insertOrUpdate: finds or creates the row for object's id, overwrites
     * every column, brings the four link lists in line with the source and returns the row index.
     * A managed object of this Realm short-circuits to its existing row index without writing.
     */
    public static long insertOrUpdate(Realm realm, SavedFilterModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Returned without adding an entry to cache.
                    return objProxy.realmGet$proxyState().getRow$realm().getIndex();
                }
            }
        }

        Table table = realm.getTable(SavedFilterModel.class);
        long tableNativePtr = table.getNativePtr();
        SavedFilterModelColumnInfo columnInfo = (SavedFilterModelColumnInfo) realm.getSchema().getColumnInfo(SavedFilterModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        // A null id is looked up as the row whose key is null.
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }

        // A missing key creates the row and a present key reuses it, so this path never reports a
        // duplicate key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }

        // Cached before links so children that link back resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // Explicit null so the old value of a reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }

        String realmGet$mSavedSearchCrit = object.realmGet$mSavedSearchCrit();
        if (realmGet$mSavedSearchCrit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSavedSearchCritIndex, rowIndex, realmGet$mSavedSearchCrit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mSavedSearchCritIndex, rowIndex, false);
        }

        // Opened before the null check so a null source list can still clear the stored links.
        OsList osListFilters = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.filtersIndex));
        RealmList filtersList = object.realmGet$filters();
        Long cacheItemIndexFilters;
        // Equal sizes overwrite each slot with setRow; other sizes, or a null list, go to
        // removeAll and refill.
        if (filtersList != null && filtersList.size() == osListFilters.size()) {
            int size = filtersList.size();
            for(int idx = 0; idx < size; ++idx) {
                FilterModel linkedObject = (FilterModel)filtersList.get(idx);
                cacheItemIndexFilters = (Long)cache.get(linkedObject);
                if (cacheItemIndexFilters == null) {
                    cacheItemIndexFilters = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                }

                osListFilters.setRow((long)idx, (long)cacheItemIndexFilters);
            }
        } else {
            osListFilters.removeAll();
            if (filtersList != null) {
                Iterator filterIterator = filtersList.iterator();

                while(filterIterator.hasNext()) {
                    FilterModel linkedObject = (FilterModel)filterIterator.next();
                    cacheItemIndexFilters = (Long)cache.get(linkedObject);
                    if (cacheItemIndexFilters == null) {
                        cacheItemIndexFilters = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                    }

                    osListFilters.addRow((long)cacheItemIndexFilters);
                }
            }
        }

        // Same sync rules for tags.
        OsList osListTags = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.tagsIndex));
        RealmList tagsList = object.realmGet$tags();
        Long cacheItemIndexTags;
        if (tagsList != null && tagsList.size() == osListTags.size()) {
            int size = tagsList.size();
            for(int iTag = 0; iTag < size; ++iTag) {
                TagModel linkedObject = (TagModel)tagsList.get(iTag);
                cacheItemIndexTags = (Long)cache.get(linkedObject);
                if (cacheItemIndexTags == null) {
                    cacheItemIndexTags = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                }

                osListTags.setRow((long)iTag, (long)cacheItemIndexTags);
            }
        } else {
            osListTags.removeAll();

            if (tagsList != null) {
                Iterator tagIterator = tagsList.iterator();

                while(tagIterator.hasNext()) {
                    TagModel linkedObject = (TagModel)tagIterator.next();
                    cacheItemIndexTags = (Long)cache.get(linkedObject);
                    if (cacheItemIndexTags == null) {
                        cacheItemIndexTags = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                    }

                    osListTags.addRow((long)cacheItemIndexTags);
                }
            }
        }

        // Same sync rules for mSearchOptionGroups.
        OsList osListMSearchOptionGroups = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.mSearchOptionGroupsIndex));
        RealmList mSearchOptionGroupsList = object.realmGet$mSearchOptionGroups();
        Long cacheItemIndexGroups;
        if (mSearchOptionGroupsList != null && mSearchOptionGroupsList.size() == osListMSearchOptionGroups.size()) {
            int size = mSearchOptionGroupsList.size();
            for(int iGroup = 0; iGroup < size; ++iGroup) {
                GroupModel linkedObject = (GroupModel)mSearchOptionGroupsList.get(iGroup);
                cacheItemIndexGroups = (Long)cache.get(linkedObject);
                if (cacheItemIndexGroups == null) {
                    cacheItemIndexGroups = com_syvalix_filters_android_realm_entity_GroupModelRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                }

                osListMSearchOptionGroups.setRow((long)iGroup, (long)cacheItemIndexGroups);
            }
        } else {
            osListMSearchOptionGroups.removeAll();
            if (mSearchOptionGroupsList != null) {
                Iterator groupIterator = mSearchOptionGroupsList.iterator();

                while(groupIterator.hasNext()) {
                    GroupModel linkedObject = (GroupModel)groupIterator.next();
                    cacheItemIndexGroups = (Long)cache.get(linkedObject);
                    if (cacheItemIndexGroups == null) {
                        cacheItemIndexGroups = com_syvalix_filters_android_realm_entity_GroupModelRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                    }

                    osListMSearchOptionGroups.addRow((long)cacheItemIndexGroups);
                }
            }
        }

        // Same sync rules for polygonCoords.
        OsList osListPolygonCoords = new OsList(table.getUncheckedRow(rowIndex), (long)(columnInfo.polygonCoordsIndex));
        RealmList polygonCoordsList = object.realmGet$polygonCoords();
        Long cacheItemIndexCoords;
        if (polygonCoordsList != null && polygonCoordsList.size() == osListPolygonCoords.size()) {
            int size = polygonCoordsList.size();
            for(int iCoords = 0; iCoords < size; ++iCoords) {
                LatLngWrapper linkedObject = (LatLngWrapper)polygonCoordsList.get(iCoords);
                cacheItemIndexCoords = (Long)cache.get(linkedObject);
                if (cacheItemIndexCoords == null) {
                    cacheItemIndexCoords = com_syvalix_filters_android_realm_entity_LatLngWrapperRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                }

                osListPolygonCoords.setRow((long)iCoords, (long)cacheItemIndexCoords);
            }
        } else {
            osListPolygonCoords.removeAll();
            if (polygonCoordsList != null) {
                Iterator iterator = polygonCoordsList.iterator();

                LatLngWrapper linkedObject;
                while(iterator.hasNext()) {
                    linkedObject = (LatLngWrapper)iterator.next();
                    cacheItemIndexCoords = (Long)cache.get(linkedObject);
                    if (cacheItemIndexCoords == null) {
                        cacheItemIndexCoords = com_syvalix_filters_android_realm_entity_LatLngWrapperRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                    }

                    osListPolygonCoords.addRow((long)cacheItemIndexCoords);
                }
            }
        }

        // Each nullable coordinate is either set or explicitly nulled, as in the batch form.
        Double realmGet$swLat = object.realmGet$swLat();
        if (realmGet$swLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.swLatIndex, rowIndex, realmGet$swLat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.swLatIndex, rowIndex, false);
        }

        Double realmGet$swLng = object.realmGet$swLng();
        if (realmGet$swLng != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.swLngIndex, rowIndex, realmGet$swLng, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.swLngIndex, rowIndex, false);
        }

        Double realmGet$neLat = object.realmGet$neLat();
        if (realmGet$neLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.neLatIndex, rowIndex, realmGet$neLat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.neLatIndex, rowIndex, false);
        }

        Double realmGet$neLng = object.realmGet$neLng();
        if (realmGet$neLng != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.neLngIndex, rowIndex, realmGet$neLng, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.neLngIndex, rowIndex, false);
        }

        Double realmGet$startLat = object.realmGet$startLat();
        if (realmGet$startLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.startLatIndex, rowIndex, realmGet$startLat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startLatIndex, rowIndex, false);
        }

        Double realmGet$startLng = object.realmGet$startLng();
        if (realmGet$startLng != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.startLngIndex, rowIndex, realmGet$startLng, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startLngIndex, rowIndex, false);
        }

        // Required booleans are overwritten unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.excludeNoPhotosIndex, rowIndex, object.realmGet$excludeNoPhotos(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.openHousesIndex, rowIndex, object.realmGet$openHouses(), false);
        // Remaining strings are either set or explicitly nulled.
        String realmGet$sortBy = object.realmGet$sortBy();
        if (realmGet$sortBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortByIndex, rowIndex, realmGet$sortBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sortByIndex, rowIndex, false);
        }

        String realmGet$sortByName = object.realmGet$sortByName();
        if (realmGet$sortByName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortByNameIndex, rowIndex, realmGet$sortByName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sortByNameIndex, rowIndex, false);
        }

        String realmGet$frequency = object.realmGet$frequency();
        if (realmGet$frequency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.frequencyIndex, rowIndex, false);
        }

        String realmGet$frequencyDisplay = object.realmGet$frequencyDisplay();
        if (realmGet$frequencyDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frequencyDisplayIndex, rowIndex, realmGet$frequencyDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.frequencyDisplayIndex, rowIndex, false);
        }

        // Row index of the written row, whether it was new or reused.
        return rowIndex;
    }

    /**
     * Describes a valid proxy with each field in braces, separated by commas, with null values
     * printed as null. An invalid proxy, for instance one whose row was deleted or whose Realm was
     * closed, gives "Invalid object" without reading any field.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("SavedFilterModel = proxy[");
            stringBuilder.append("{id:");
            // Each nullable getter is called twice, once for the null test and once for the value.
            stringBuilder.append(this.realmGet$id() != null ? this.realmGet$id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{title:");
            stringBuilder.append(this.realmGet$title() != null ? this.realmGet$title() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{mSavedSearchCrit:");
            stringBuilder.append(this.realmGet$mSavedSearchCrit() != null ? this.realmGet$mSavedSearchCrit() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{filters:");
            // Only the element type and size are printed, for example
            // {filters:RealmList<FilterModel>[3]}, so toString does not recurse into linked
            // objects.
            stringBuilder.append("RealmList<FilterModel>[").append(this.realmGet$filters().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{tags:");
            stringBuilder.append("RealmList<TagModel>[").append(this.realmGet$tags().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{mSearchOptionGroups:");
            stringBuilder.append("RealmList<GroupModel>[").append(this.realmGet$mSearchOptionGroups().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{polygonCoords:");
            stringBuilder.append("RealmList<LatLngWrapper>[").append(this.realmGet$polygonCoords().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{swLat:");
            stringBuilder.append(this.realmGet$swLat() != null ? this.realmGet$swLat() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{swLng:");
            stringBuilder.append(this.realmGet$swLng() != null ? this.realmGet$swLng() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{neLat:");
            stringBuilder.append(this.realmGet$neLat() != null ? this.realmGet$neLat() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{neLng:");
            stringBuilder.append(this.realmGet$neLng() != null ? this.realmGet$neLng() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{startLat:");
            stringBuilder.append(this.realmGet$startLat() != null ? this.realmGet$startLat() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{startLng:");
            stringBuilder.append(this.realmGet$startLng() != null ? this.realmGet$startLng() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{excludeNoPhotos:");
            // Required booleans are appended directly, with no null branch.
            stringBuilder.append(this.realmGet$excludeNoPhotos());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{openHouses:");
            stringBuilder.append(this.realmGet$openHouses());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sortBy:");
            stringBuilder.append(this.realmGet$sortBy() != null ? this.realmGet$sortBy() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sortByName:");
            stringBuilder.append(this.realmGet$sortByName() != null ? this.realmGet$sortByName() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{frequency:");
            stringBuilder.append(this.realmGet$frequency() != null ? this.realmGet$frequency() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{frequencyDisplay:");
            stringBuilder.append(this.realmGet$frequencyDisplay() != null ? this.realmGet$frequencyDisplay() : "null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Same internal name that the schema builder and the ColumnInfo lookup use for this table.
     */
    public static String getSimpleClassName() {
        return "SavedFilterModel";
    }

    /**
     * Exposes the internal table class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SavedFilterModel";
    }
}
