/*
 * Maps FilterCongregationModel, an object holding two link lists (one of FilterModel, one of
 * TagModel), onto a Realm table and back. The column-info class records the column keys of both
 * lists. Each proxy instance gets those keys and its row from a thread-local context that
 * newProxyInstance sets just before construction and clears right after. The accessors read the
 * lists lazily and cache the RealmList wrappers, while the setters rewrite the row links in the
 * native list. Static helpers copy unmanaged object graphs into the Realm, write them row by row
 * through identity caches that stop cycles and repeats, build objects from JSON, and make
 * depth-limited unmanaged copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.syvalix.filters_android.realm.entity.FilterCongregationModel;
import com.syvalix.filters_android.realm.entity.FilterModel;
import com.syvalix.filters_android.realm.entity.TagModel;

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

/** Realm-generated proxy for FilterCongregationModel. */
public class com_syvalix_filters_android_realm_entity_FilterCongregationModelRealmProxy
    extends FilterCongregationModel
    implements RealmObjectProxy,
        com_syvalix_filters_android_realm_entity_FilterCongregationModelRealmProxyInterface {

  /**
   * Holds the column keys of the two list columns plus the schema's highest column index, looked
   * up by property name in the FilterCongregationModel object schema; every accessor and insert
   * helper below passes these keys to row and OsList calls.
   */
  static final class FilterCongregationModelColumnInfo extends ColumnInfo {
    long mFiltersIndex;
    long mTagsIndex;
    long maxColumnIndexValue;

    FilterCongregationModelColumnInfo(OsSchemaInfo schemaInfo) {
      // The 2 sizes the base class for the two columns registered just below.
      super(2);
      // Looks the schema up by the same internal name that getSimpleClassName and ClassNameHelper
      // return, so the three must stay in step.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FilterCongregationModel");
      this.mFiltersIndex = addColumnDetails("mFilters","mFilters", objectSchemaInfo);
      this.mTagsIndex = addColumnDetails("mTags","mTags", objectSchemaInfo);
      // maxColumnIndexValue is later used to size the OsObjectBuilder in copy.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Used by copy(boolean); the base class takes the mutability flag, and copy(src, this) then
     * carries over the three fields.
     */
    FilterCongregationModelColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new FilterCongregationModelColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final FilterCongregationModelColumnInfo src = (FilterCongregationModelColumnInfo) rawSrc;
      final FilterCongregationModelColumnInfo dst = (FilterCongregationModelColumnInfo) rawDst;
      dst.mFiltersIndex = src.mFiltersIndex;
      dst.mTagsIndex = src.mTagsIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns the same
   * schema description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo =
      createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
   * them, so injection must happen before any getter, setter, equals or hashCode call.
   */
  private FilterCongregationModelColumnInfo columnInfo;
  private ProxyState<FilterCongregationModel> proxyState;
  /**
   * Lazily created wrappers around the row's list columns; once built, the getters return them as
   * they are.
   */
  private RealmList<FilterModel> mFiltersRealmList;
  private RealmList<TagModel> mTagsRealmList;

  /**
   * proxyState must already be set when this body runs; newProxyInstance fills the thread-local
   * context that realm$injectObjectContext reads for that.
   */
  com_syvalix_filters_android_realm_entity_FilterCongregationModelRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // The guard makes injection take effect once per instance; a second call keeps the first
    // context.
    if (this.proxyState != null) {
      return;
    }

    // Reads the realm, row, column info and construction options that newProxyInstance placed in
    // the thread-local context, so injection must run on that thread between its set and clear
    // calls.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (FilterCongregationModelColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<FilterCongregationModel>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<FilterModel> realmGet$mFilters() {
    // Validity is checked on every call, before a cached list is handed out.
    proxyState.getRealm$realm().checkIfValid();
    if (mFiltersRealmList != null) {
      return mFiltersRealmList;
    } else {
      // The first call binds a RealmList to the row's native list; later calls reuse it, so all
      // callers share one live view of the column.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mFiltersIndex);
      mFiltersRealmList = new RealmList<FilterModel>(FilterModel.class, osList, proxyState.getRealm$realm());
      return mFiltersRealmList;
    }
  }

  @Override
  public void realmSet$mFilters(RealmList<FilterModel> value) {
    // While the object is still under construction, the call is skipped when default values are
    // not accepted or when the field is in the exclude list; createOrUpdateUsingJsonObject puts
    // each field present in the JSON on that list so that the JSON values win.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("mFilters")) {
        return;
      }
      // Unmanaged items must be copied into the Realm before they can be linked.
      if (value != null && !value.isManaged()) {
        RealmList<FilterModel> original = value;
        // The cast requires the owning realm to be a Realm, because copyToRealm is called on it
        // below.
        Realm realm = (Realm) proxyState.getRealm$realm();
        // Builds a new list instead of changing the caller's: nulls and already-managed items are
        // kept, and the others are replaced by their managed copies, all in the same order.
        final RealmList<FilterModel> managedCopy = new RealmList<FilterModel>();
        for (Iterator<FilterModel> it = original.iterator(); it.hasNext();) {
          FilterModel item = it.next();
          if (item == null || RealmObject.isManaged(item)) {
            managedCopy.add(item);
          } else {
            managedCopy.add(realm.copyToRealm(item));
          }
        }
        value = managedCopy;
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mFiltersIndex);
    // Writes straight to the native list. When sizes differ or value is null, the list is cleared
    // and refilled by appending; otherwise positions are overwritten in place. Example: setting
    // three items on a two-item list clears it and adds three rows, while setting three on a
    // three-item list calls setRow for indexes 0, 1 and 2.
    if (value == null || value.size() != osList.size()) {
      osList.removeAll();
      // A null value leaves the column as an empty list.
      if (value == null) {
        return;
      }
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        RealmModel linkedObject = value.get(i);
        // checkValidObject runs on each item before the cast to RealmObjectProxy; the item's row
        // index is what the native list stores.
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<TagModel> realmGet$mTags() {
    // Same lazy caching as realmGet$mFilters, over the mTags column.
    proxyState.getRealm$realm().checkIfValid();
    if (mTagsRealmList != null) {
      return mTagsRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mTagsIndex);
      mTagsRealmList = new RealmList<TagModel>(TagModel.class, osList, proxyState.getRealm$realm());
      return mTagsRealmList;
    }
  }

  @Override
  public void realmSet$mTags(RealmList<TagModel> value) {
    // Same construction-time rules and managed-copy step as realmSet$mFilters, keyed by "mTags".
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("mTags")) {
        return;
      }
      // Unmanaged items must be copied into the Realm before they can be linked.
      if (value != null && !value.isManaged()) {
        RealmList<TagModel> original = value;
        Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<TagModel> managedCopy = new RealmList<TagModel>();
        for (Iterator<TagModel> it = original.iterator(); it.hasNext();) {
          TagModel item = it.next();
          if (item == null || RealmObject.isManaged(item)) {
            managedCopy.add(item);
          } else {
            managedCopy.add(realm.copyToRealm(item));
          }
        }
        value = managedCopy;
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mTagsIndex);
    // Same choice between clear-and-append and overwrite-in-place as for mFilters.
    if (value == null || value.size() != osList.size()) {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Lets the static helpers and other proxies reach this object's realm and row, as the copy and
   * insert code below does.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares 2 persisted properties and 0 computed ones, each a LIST link naming its target
    // class; these names must match the ones used for the column-info lookups.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FilterCongregationModel", 2, 0);
    builder.addPersistedLinkProperty("mFilters", RealmFieldType.LIST, "FilterModel");
    builder.addPersistedLinkProperty("mTags", RealmFieldType.LIST, "TagModel");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static FilterCongregationModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new FilterCongregationModelColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "FilterCongregationModel";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "FilterCongregationModel";
  }

  /**
   * Reads one JSON object into an unmanaged FilterCongregationModel, then copies it with its list
   * items into the Realm. The reader must be positioned at the start of an object, and it is left
   * just past that object.
   */
  @TargetApi(11)
  public static FilterCongregationModel createUsingJsonStream(Realm realm,
      JsonReader reader) throws IOException {
    final FilterCongregationModel obj = new FilterCongregationModel();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("mFilters")) {
        // A JSON null sets the list to null; an array replaces it with a new list filled in array
        // order.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mFilters(null);
        } else {
          obj.realmSet$mFilters(new RealmList<FilterModel>());
          reader.beginArray();
          while (reader.hasNext()) {
            // Each array element is handed to the FilterModel proxy, which consumes that element
            // from the same reader.
            FilterModel item = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.createUsingJsonStream(realm, reader);
            obj.realmGet$mFilters().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("mTags")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$mTags(null);
        } else {
          obj.realmSet$mTags(new RealmList<TagModel>());
          reader.beginArray();
          while (reader.hasNext()) {
            TagModel item = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.createUsingJsonStream(realm, reader);
            obj.realmGet$mTags().add(item);
          }
          reader.endArray();
        }
      } else {
        // Unknown names are skipped, so extra JSON keys do not stop parsing.
        reader.skipValue();
      }
    }
    reader.endObject();
    // copyToRealm needs an open write transaction; the caller gets the managed copy, not obj.
    return realm.copyToRealm(obj);
  }

  /**
   * Creates a new managed row and fills only the list keys present in the JSON. The update flag is
   * passed on to the nested FilterModel and TagModel parsing and is not otherwise used for this
   * object.
   */
  public static FilterCongregationModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Keys present in the JSON go on the exclude list, so the construction-time setters skip those
    // fields and the JSON values below fill them instead.
    final List<String> excludeFields = new ArrayList<String>(2);
    if (json.has("mFilters")) {
      excludeFields.add("mFilters");
    }
    if (json.has("mTags")) {
      excludeFields.add("mTags");
    }
    // Each call creates a fresh row, so importing the same JSON twice yields two objects.
    FilterCongregationModel obj = realm.createObjectInternal(FilterCongregationModel.class, true, excludeFields);
    if (json.has("mFilters")) {
      // Null empties the list through the setter; otherwise the list is cleared and refilled in
      // array order, so the JSON array fully replaces its contents. Example: an array of two
      // objects yields two items at indexes 0 and 1.
      if (json.isNull("mFilters")) {
        obj.realmSet$mFilters(null);
      } else {
        obj.realmGet$mFilters().clear();
        JSONArray array = json.getJSONArray("mFilters");
        for (int i = 0; i < array.length(); i++) {
          FilterModel item = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$mFilters().add(item);
        }
      }
    }
    if (json.has("mTags")) {
      // Same null and replace-in-order handling for mTags.
      if (json.isNull("mTags")) {
        obj.realmSet$mTags(null);
      } else {
        obj.realmGet$mTags().clear();
        JSONArray array = json.getJSONArray("mTags");
        for (int i = 0; i < array.length(); i++) {
          TagModel item = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$mTags().add(item);
        }
      }
    }
    return obj;
  }

  private static com_syvalix_filters_android_realm_entity_FilterCongregationModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Provide the context the proxy constructor picks up for injection.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // false turns off default values and the empty list excludes no fields, so setters called
    // during construction do nothing.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(FilterCongregationModel.class), false, Collections.<String>emptyList());
    com_syvalix_filters_android_realm_entity_FilterCongregationModelRealmProxy obj = new com_syvalix_filters_android_realm_entity_FilterCongregationModelRealmProxy();
    // Clearing right after construction keeps later constructions on this thread from picking up
    // this row.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns the object unchanged if it is already managed by a Realm at this path. It returns the
   * proxy already made for it in this pass if the cache has one, and otherwise delegates to copy.
   */
  public static FilterCongregationModel copyOrUpdate(Realm realm,
      FilterCongregationModelColumnInfo columnInfo, FilterCongregationModel object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy existingRealmObjectProxy = (RealmObjectProxy) object;
      if (existingRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = existingRealmObjectProxy.realmGet$proxyState().getRealm$realm();
        // Managed objects from another thread are refused; managed objects from a Realm at a
        // different path fall through and are copied.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps each source object to its new managed proxy for one copy pass, so shared or
    // cyclic references end up as a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FilterCongregationModel) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates an empty row, registers it in the cache, then fills each list in source order, reusing
   * cached copies and copying other items through the item proxies' copyOrUpdate.
   */
  public static FilterCongregationModel copy(Realm realm,
      FilterCongregationModelColumnInfo columnInfo, FilterCongregationModel newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FilterCongregationModel) cachedRealmObject;
    }

    Table table = realm.getTable(FilterCongregationModel.class);
    // The builder, sized by maxColumnIndexValue, creates the row with no values added through it;
    // the lists are filled afterwards.
    com_syvalix_filters_android_realm_entity_FilterCongregationModelRealmProxy realmObject = newProxyInstance(realm, new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags).createNewObject());
    // Put in the cache before the recursion below, so an item that refers back to newObject gets
    // this proxy rather than a second copy.
    cache.put(newObject, realmObject);

    RealmList<FilterModel> mFiltersList = newObject.realmGet$mFilters();
    // A null source list leaves the new row's list as it was created; otherwise that list is
    // cleared and refilled in order.
    if (mFiltersList != null) {
      RealmList<FilterModel> mFiltersRealmList = realmObject.realmGet$mFilters();
      mFiltersRealmList.clear();
      for (int i = 0; i < mFiltersList.size(); i++) {
        FilterModel mFiltersItem = mFiltersList.get(i);
        FilterModel cacheMFilters = (FilterModel) cache.get(mFiltersItem);
        if (cacheMFilters != null) {
          mFiltersRealmList.add(cacheMFilters);
        } else {
          // Each uncached item is copied using the FilterModel column info together with the same
          // cache, update flag and import flags, so shared items deeper in the graph also map to
          // one copy.
          mFiltersRealmList.add(com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.FilterModelColumnInfo) realm.getSchema().getColumnInfo(FilterModel.class), mFiltersItem, update, cache, flags));
        }
      }
    }

    RealmList<TagModel> mTagsList = newObject.realmGet$mTags();
    if (mTagsList != null) {
      RealmList<TagModel> mTagsRealmList = realmObject.realmGet$mTags();
      mTagsRealmList.clear();
      for (int i = 0; i < mTagsList.size(); i++) {
        TagModel mTagsItem = mTagsList.get(i);
        TagModel cacheMTags = (TagModel) cache.get(mTagsItem);
        if (cacheMTags != null) {
          mTagsRealmList.add(cacheMTags);
        } else {
          mTagsRealmList.add(com_syvalix_filters_android_realm_entity_TagModelRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_TagModelRealmProxy.TagModelColumnInfo) realm.getSchema().getColumnInfo(TagModel.class), mTagsItem, update, cache, flags));
        }
      }
    }

    return realmObject;
  }

  /**
   * Writes the object straight into the native tables without creating proxies and returns its row
   * index. An object already managed by a Realm at this path returns its own row index, and
   * nothing is written.
   */
  public static long insert(Realm realm, FilterCongregationModel object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(FilterCongregationModel.class);
    table.getNativePtr();
    FilterCongregationModelColumnInfo columnInfo = (FilterCongregationModelColumnInfo) realm.getSchema().getColumnInfo(FilterCongregationModel.class);
    // The row index enters the cache before the lists are walked, so items that link back reach
    // this row instead of being inserted again.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);

    RealmList<FilterModel> mFiltersList = object.realmGet$mFilters();
    if (mFiltersList != null) {
      // Binds to the new row's list column and appends items in source order, using the cached row
      // index when an item was already written in this pass and inserting it first otherwise.
      OsList mFiltersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mFiltersIndex);
      for (FilterModel mFiltersItem : mFiltersList) {
        Long cacheItemIndexmFilters = cache.get(mFiltersItem);
        if (cacheItemIndexmFilters == null) {
          cacheItemIndexmFilters = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.insert(realm, mFiltersItem, cache);
        }
        mFiltersOsList.addRow(cacheItemIndexmFilters);
      }
    }

    RealmList<TagModel> mTagsList = object.realmGet$mTags();
    if (mTagsList != null) {
      OsList mTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mTagsIndex);
      for (TagModel mTagsItem : mTagsList) {
        Long cacheItemIndexmTags = cache.get(mTagsItem);
        if (cacheItemIndexmTags == null) {
          cacheItemIndexmTags = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.insert(realm, mTagsItem, cache);
        }
        mTagsOsList.addRow(cacheItemIndexmTags);
      }
    }
    return rowIndex;
  }

  /**
   * Batch form of insert. Objects already in the cache are skipped, managed objects of this Realm
   * are only recorded with their row index, and each remaining object gets a new row with the same
   * list handling as the single-object insert.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(FilterCongregationModel.class);
    table.getNativePtr();
    FilterCongregationModelColumnInfo columnInfo = (FilterCongregationModelColumnInfo) realm.getSchema().getColumnInfo(FilterCongregationModel.class);
    FilterCongregationModel object = null;
    while (objects.hasNext()) {
      object = (FilterCongregationModel) objects.next();
      // Because cached objects are skipped, an object that appears twice in the iterator is
      // written once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      long rowIndex = OsObject.createRow(table);
        // Recorded before the lists are walked, so back-references to this object reuse the row.
        cache.put(object, rowIndex);

        RealmList<FilterModel> mFiltersList = object.realmGet$mFilters();
        if (mFiltersList != null) {
          OsList mFiltersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mFiltersIndex);
          for (FilterModel mFiltersItem : mFiltersList) {
            Long cacheItemIndexmFilters = cache.get(mFiltersItem);
            if (cacheItemIndexmFilters == null) {
              cacheItemIndexmFilters = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.insert(realm, mFiltersItem, cache);
            }
            mFiltersOsList.addRow(cacheItemIndexmFilters);
          }
        }

        RealmList<TagModel> mTagsList = object.realmGet$mTags();
        if (mTagsList != null) {
          OsList mTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mTagsIndex);
          for (TagModel mTagsItem : mTagsList) {
            Long cacheItemIndexmTags = cache.get(mTagsItem);
            if (cacheItemIndexmTags == null) {
              cacheItemIndexmTags = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.insert(realm, mTagsItem, cache);
            }
            mTagsOsList.addRow(cacheItemIndexmTags);
          }
        }
      }
    }
  }

  /**
   * Like insert, but list items go through the item proxies' insertOrUpdate, and each list is
   * reconciled by size instead of only appended to.
   */
  public static long insertOrUpdate(Realm realm, FilterCongregationModel object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(FilterCongregationModel.class);
    table.getNativePtr();
    FilterCongregationModelColumnInfo columnInfo = (FilterCongregationModelColumnInfo) realm.getSchema().getColumnInfo(FilterCongregationModel.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);

    OsList mFiltersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mFiltersIndex);
    RealmList<FilterModel> mFiltersList = object.realmGet$mFilters();
    // When the sizes match, positions are overwritten with setRow. Otherwise, including a null
    // source, the native list is cleared and, if the source exists, refilled in order. Example: a
    // source of 3 against a native list of 0 clears it and appends three rows.
    if (mFiltersList != null && mFiltersList.size() == mFiltersOsList.size()) {
      int objectsCount = mFiltersList.size();
      for (int i = 0; i < objectsCount; i++) {
        FilterModel mFiltersItem = mFiltersList.get(i);
        Long cacheItemIndexmFilters = cache.get(mFiltersItem);
        if (cacheItemIndexmFilters == null) {
          cacheItemIndexmFilters = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.insertOrUpdate(realm, mFiltersItem, cache);
        }
        mFiltersOsList.setRow(i, cacheItemIndexmFilters);
      }
    } else {
      // A null source ends here and leaves an empty list.
      mFiltersOsList.removeAll();
      if (mFiltersList != null) {
        for (FilterModel mFiltersItem : mFiltersList) {
          Long cacheItemIndexmFilters = cache.get(mFiltersItem);
          if (cacheItemIndexmFilters == null) {
            cacheItemIndexmFilters = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.insertOrUpdate(realm, mFiltersItem, cache);
          }
          mFiltersOsList.addRow(cacheItemIndexmFilters);
        }
      }
    }

    // Same size-based reconciliation for mTags.
    OsList mTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mTagsIndex);
    RealmList<TagModel> mTagsList = object.realmGet$mTags();
    if (mTagsList != null && mTagsList.size() == mTagsOsList.size()) {
      int objectsCount = mTagsList.size();
      for (int i = 0; i < objectsCount; i++) {
        TagModel mTagsItem = mTagsList.get(i);
        Long cacheItemIndexmTags = cache.get(mTagsItem);
        if (cacheItemIndexmTags == null) {
          cacheItemIndexmTags = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.insertOrUpdate(realm, mTagsItem, cache);
        }
        mTagsOsList.setRow(i, cacheItemIndexmTags);
      }
    } else {
      mTagsOsList.removeAll();
      if (mTagsList != null) {
        for (TagModel mTagsItem : mTagsList) {
          Long cacheItemIndexmTags = cache.get(mTagsItem);
          if (cacheItemIndexmTags == null) {
            cacheItemIndexmTags = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.insertOrUpdate(realm, mTagsItem, cache);
          }
          mTagsOsList.addRow(cacheItemIndexmTags);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same skipping of cached objects and the same shortcut
   * for managed objects as the batch insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(FilterCongregationModel.class);
    table.getNativePtr();
    FilterCongregationModelColumnInfo columnInfo = (FilterCongregationModelColumnInfo) realm.getSchema().getColumnInfo(FilterCongregationModel.class);
    FilterCongregationModel object = null;
    while (objects.hasNext()) {
      object = (FilterCongregationModel) objects.next();
      if(!cache.containsKey(object)) {
        // Managed objects of this Realm are only recorded; their lists are not rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        OsList mFiltersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mFiltersIndex);
        RealmList<FilterModel> mFiltersList = object.realmGet$mFilters();
        // Each list is reconciled exactly as in the single-object insertOrUpdate.
        if (mFiltersList != null && mFiltersList.size() == mFiltersOsList.size()) {
          int objectsCount = mFiltersList.size();
          for (int i = 0; i < objectsCount; i++) {
              FilterModel mFiltersItem = mFiltersList.get(i);
            Long cacheItemIndexmFilters = cache.get(mFiltersItem);
            if (cacheItemIndexmFilters == null) {
              cacheItemIndexmFilters = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.insertOrUpdate(realm, mFiltersItem, cache);
            }
            mFiltersOsList.setRow(i, cacheItemIndexmFilters);
          }
        } else {
          mFiltersOsList.removeAll();
          if (mFiltersList != null) {
            for (FilterModel mFiltersItem : mFiltersList) {
              Long cacheItemIndexmFilters = cache.get(mFiltersItem);
              if (cacheItemIndexmFilters == null) {
                cacheItemIndexmFilters = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.insertOrUpdate(realm, mFiltersItem, cache);
              }
              mFiltersOsList.addRow(cacheItemIndexmFilters);
            }
          }
        }

        OsList mTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mTagsIndex);
        RealmList<TagModel> mTagsList = object.realmGet$mTags();
        if (mTagsList != null && mTagsList.size() == mTagsOsList.size()) {
          int objectsCount = mTagsList.size();
          for (int i = 0; i < objectsCount; i++) {
              TagModel mTagsItem = mTagsList.get(i);
            Long cacheItemIndexmTags = cache.get(mTagsItem);
            if (cacheItemIndexmTags == null) {
              cacheItemIndexmTags = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.insertOrUpdate(realm, mTagsItem, cache);
            }
            mTagsOsList.setRow(i, cacheItemIndexmTags);
          }
        } else {
          mTagsOsList.removeAll();
          if (mTagsList != null) {
            for (TagModel mTagsItem : mTagsList) {
              Long cacheItemIndexmTags = cache.get(mTagsItem);
              if (cacheItemIndexmTags == null) {
                cacheItemIndexmTags = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.insertOrUpdate(realm, mTagsItem, cache);
              }
              mTagsOsList.addRow(cacheItemIndexmTags);
            }
          }
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed object graph down to maxDepth, with the root at depth 0.
   * The cache is keyed by managed object, so shared references map to one unmanaged object.
   */
  public static FilterCongregationModel createDetachedCopy(FilterCongregationModel realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Example: with maxDepth 1, the root at depth 0 gets its lists copied, each item is copied at
    // depth 1 with null lists, and nothing deeper is reached.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    FilterCongregationModel unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new FilterCongregationModel();
      // Cached before the lists are walked, so a cycle back to this object stops at the cache
      // lookup.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object; refill it only when it is now reached at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (FilterCongregationModel)cachedObject.object;
      }
      unmanagedObject = (FilterCongregationModel)cachedObject.object;
      // Recording the smaller depth lets the refill below copy levels that an earlier, deeper
      // visit cut off.
      cachedObject.minDepth = currentDepth;
    }
    // At the depth limit the lists are set to null instead of being copied, so the copy reaches no
    // further.
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$mFilters(null);
    } else {
      RealmList<FilterModel> managedmFiltersList = realmObject.realmGet$mFilters();
      RealmList<FilterModel> unmanagedmFiltersList = new RealmList<FilterModel>();
      // The new list is attached before it is filled; items are copied one level deeper and added
      // in the managed list's order.
      unmanagedObject.realmSet$mFilters(unmanagedmFiltersList);
      int nextDepth = currentDepth + 1;
      int size = managedmFiltersList.size();
      for (int i = 0; i < size; i++) {
        FilterModel item = com_syvalix_filters_android_realm_entity_FilterModelRealmProxy.createDetachedCopy(managedmFiltersList.get(i), nextDepth, maxDepth, cache);
        unmanagedmFiltersList.add(item);
      }
    }
    // Same depth handling for mTags, copied through the TagModel proxy.
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$mTags(null);
    } else {
      RealmList<TagModel> managedmTagsList = realmObject.realmGet$mTags();
      RealmList<TagModel> unmanagedmTagsList = new RealmList<TagModel>();
      unmanagedObject.realmSet$mTags(unmanagedmTagsList);
      int nextDepth = currentDepth + 1;
      int size = managedmTagsList.size();
      for (int i = 0; i < size; i++) {
        TagModel item = com_syvalix_filters_android_realm_entity_TagModelRealmProxy.createDetachedCopy(managedmTagsList.get(i), nextDepth, maxDepth, cache);
        unmanagedmTagsList.add(item);
      }
    }
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // Returns a fixed text for an invalid object. Otherwise only the list sizes are shown, which
    // reads both columns. Example: two filters and no tags give FilterCongregationModel =
    // proxy[{mFilters:RealmList<FilterModel>[2]},{mTags:RealmList<TagModel>[0]}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FilterCongregationModel = proxy[");
      stringBuilder.append("{mFilters:");
      stringBuilder.append("RealmList<FilterModel>[").append(realmGet$mFilters().size()).append("]");
      stringBuilder.append("}");
      stringBuilder.append(",");
      stringBuilder.append("{mTags:");
      stringBuilder.append("RealmList<TagModel>[").append(realmGet$mTags().size()).append("]");
      stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal when they share the Realm path, table name and row index, so equality
    // compares the stored row, not the list contents. An object of any other class, including an
    // unmanaged FilterCongregationModel, is never equal to a proxy.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_syvalix_filters_android_realm_entity_FilterCongregationModelRealmProxy aFilterCongregationModel = (com_syvalix_filters_android_realm_entity_FilterCongregationModelRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aFilterCongregationModel.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aFilterCongregationModel.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getIndex() != aFilterCongregationModel.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Combines the same three values that equals compares, using the 17 and 31 scheme, so equal
    // proxies hash alike; the 64-bit row index is folded into 32 bits by XOR of its upper and
    // lower halves.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
