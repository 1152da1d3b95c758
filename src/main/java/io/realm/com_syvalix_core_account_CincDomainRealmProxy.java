/*
 * Binds the CincDomain model, whose single field domainName is its primary key, to a Realm table.
 * The nested column info records where that column sits. A proxy instance reads its current row
 * through ProxyState and refuses to change the key once built. Static helpers bring data in from
 * JSON objects and streams, copy objects through copyOrUpdate, copy and update, or write rows
 * directly with insert and insertOrUpdate, which record row indexes in a cache. Building a proxy
 * needs BaseRealm.objectContext filled with realm, row and column info just before the constructor
 * runs and cleared afterwards, as newProxyInstance shows.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.syvalix.core.account.CincDomain;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_syvalix_core_account_CincDomainRealmProxy extends CincDomain
        implements RealmObjectProxy, com_syvalix_core_account_CincDomainRealmProxyInterface {

    /**
     * Holds the index of the domainName column in the CincDomain table and the highest column
     * index, both resolved from the live schema. super(1) sizes it for the one column.
     */
    static final class CincDomainColumnInfo extends ColumnInfo {
        long domainNameIndex;
        long maxColumnIndexValue;

        CincDomainColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CincDomain");
            this.domainNameIndex = addColumnDetails("domainName", "domainName", objectSchemaInfo);
            // Kept so that OsObjectBuilder in copy and update can size its buffer to the table's
            // columns.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The call to copy(src, this) fills both indexes
         * from the source.
         */
        CincDomainColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CincDomainColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CincDomainColumnInfo src = (CincDomainColumnInfo) rawSrc;
            final CincDomainColumnInfo dst = (CincDomainColumnInfo) rawDst;
            dst.domainNameIndex = src.domainNameIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Name of this model's table in the schema. getSimpleClassName returns it.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CincDomain";
    }

    /**
     * Built once at class load and returned as is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private CincDomainColumnInfo columnInfo;
    private ProxyState<CincDomain> proxyState;

    /**
     * proxyState is expected to be set by realm$injectObjectContext, from the thread's object
     * context, before this line runs. setConstructionFinished ends the phase in which
     * realmSet$domainName silently ignores writes.
     */
    com_syvalix_core_account_CincDomainRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Runs its body at most once per instance, because the null check stops a second call from
     * replacing the state. It takes the realm, row, column info, default-value flag and excluded
     * fields that the caller stored in BaseRealm.objectContext.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            this.columnInfo = (CincDomainColumnInfo) context.getColumnInfo();
            this.proxyState = new ProxyState<CincDomain>(this);
            this.proxyState.setRealm$realm(context.getRealm());
            this.proxyState.setRow$realm(context.getRow());
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$domainName() {
        // Fails if the Realm is closed or is used from the wrong thread, before the row is read.
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(this.columnInfo.domainNameIndex);
    }

    /**
     * Writes are accepted only while the proxy is under construction, and even then they do
     * nothing. After that, any call, even with the same value, checks the Realm and then throws,
     * because domainName is the primary key.
     */
    public void realmSet$domainName(String value) {
        if (this.proxyState.isUnderConstruction()) {
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'domainName' cannot be changed after object was created.");
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CincDomainColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CincDomainColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * With update true, looks for a row whose domainName equals the JSON value and wraps that row
     * in a proxy without writing anything, since the key is the only field. Otherwise, or when no
     * row matches, a new row is created with the key from the JSON, or with null if the JSON value
     * is null. A JSON object without a domainName key throws IllegalArgumentException. Example:
     * {"domainName":"a"} with update and an existing row "a" returns that row; without update it
     * asks createObjectInternal for a new row keyed "a".
     */
    public static CincDomain createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        CincDomain obj = null;
        if (update) {
            Table table = realm.getTable(CincDomain.class);
            CincDomainColumnInfo columnInfo = (CincDomainColumnInfo) realm.getSchema().getColumnInfo(CincDomain.class);
            long rowIndex = Table.NO_MATCH;
            // A JSON null key is not looked up, so it falls through to creating a new row.
            if (!json.isNull("domainName")) {
                rowIndex = table.findFirstString(columnInfo.domainNameIndex, json.getString("domainName"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is cleared in finally, so a failing constructor does not leave row
                // data behind for the next proxy built on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CincDomain.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_syvalix_core_account_CincDomainRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("domainName")) {
                if (json.isNull("domainName")) {
                    obj = (io.realm.com_syvalix_core_account_CincDomainRealmProxy) realm.createObjectInternal(CincDomain.class, null, true, Collections.<String>emptyList());
                } else {
                    obj = (io.realm.com_syvalix_core_account_CincDomainRealmProxy) realm.createObjectInternal(CincDomain.class, json.getString("domainName"), true, Collections.<String>emptyList());
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'domainName'.");
            }
        }
        return obj;
    }

    /**
     * Reads the stream into an unmanaged CincDomain, skipping every name other than domainName,
     * and then copies it into the Realm. The key counts as set even when its JSON value is null. A
     * stream without the name throws only after the whole object has been consumed.
     */
    @TargetApi(11)
    public static CincDomain createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean didSetPrimaryKey = false;
        CincDomain obj = new CincDomain();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("domainName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$domainName((String) reader.nextString());
                } else {
                    // skipValue consumes the null token, so the reader stays aligned on the next
                    // name.
                    reader.skipValue();
                    obj.realmSet$domainName(null);
                }
                didSetPrimaryKey = true;
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (didSetPrimaryKey) {
            return (CincDomain) realm.copyToRealm(obj);
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'domainName'.");
        }
    }

    /**
     * Returns the same object when a Realm at the same path on this thread already manages it. A
     * managed object from another thread throws. An object already in the cache returns its
     * earlier copy, which keeps shared references pointing at one row. With update, a row with the
     * same domainName is wrapped and passed to update. If no row matches, or update is false, copy
     * creates a new row.
     */
    public static CincDomain copyOrUpdate(Realm realm, CincDomainColumnInfo columnInfo, CincDomain object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Cache hits return before any table lookup, so each source object maps to one managed
        // proxy per import.
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CincDomain) cachedRealmObject;
        }

        com_syvalix_core_account_CincDomainRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CincDomain.class);
            long pkColumnIndex = columnInfo.domainNameIndex;
            String value = ((com_syvalix_core_account_CincDomainRealmProxyInterface) object).realmGet$domainName();
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_syvalix_core_account_CincDomainRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No matching row means there is nothing to update, so the flag drops and copy
                // builds a fresh row.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes the key into a new row through OsObjectBuilder, wraps the row with newProxyInstance,
     * and caches the result against the source object.
     */
    public static CincDomain copy(Realm realm, CincDomainColumnInfo columnInfo, CincDomain newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CincDomain) cachedRealmObject;
        }

        Table table = realm.getTable(CincDomain.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.domainNameIndex, newObject.realmGet$domainName());

        Row row = builder.createNewObject();
        com_syvalix_core_account_CincDomainRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the object's row index without building a proxy. An object managed at this Realm's
     * path yields its own row index. Otherwise the key is looked up, and a null key skips the
     * lookup. A free key gets a new row, while a taken key makes throwDuplicatePrimaryKeyException
     * throw.
     */
    public static long insert(Realm realm, CincDomain object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(CincDomain.class);
        long tableNativePtr = table.getNativePtr();
        CincDomainColumnInfo columnInfo = (CincDomainColumnInfo) realm.getSchema().getColumnInfo(CincDomain.class);
        long pkColumnIndex = columnInfo.domainNameIndex;
        String primaryKeyValue = ((com_syvalix_core_account_CincDomainRealmProxyInterface) object).realmGet$domainName();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Follows the same steps as the single-object insert for each element. Elements already in the
     * cache are skipped and managed ones are only recorded, so a repeated element is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CincDomain.class);
        long tableNativePtr = table.getNativePtr();
        CincDomainColumnInfo columnInfo = (CincDomainColumnInfo) realm.getSchema().getColumnInfo(CincDomain.class);
        long pkColumnIndex = columnInfo.domainNameIndex;
        while (objects.hasNext()) {
            com_syvalix_core_account_CincDomainRealmProxyInterface object2 = (com_syvalix_core_account_CincDomainRealmProxyInterface) objects.next();
            if (!cache.containsKey(object2)) {
                if (object2 instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object2;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put((RealmModel) object2, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_syvalix_core_account_CincDomainRealmProxyInterface) object2).realmGet$domainName();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put((RealmModel) object2, rowIndex);
            }
        }
    }

    /**
     * Works like insert, but an existing row with the same key is reused instead of causing an
     * error. Since domainName is the only column, nothing else is written to that row. Example:
     * inserting key "a" twice returns the same row index both times.
     */
    public static long insertOrUpdate(Realm realm, CincDomain object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(CincDomain.class);
        long tableNativePtr = table.getNativePtr();
        CincDomainColumnInfo columnInfo = (CincDomainColumnInfo) realm.getSchema().getColumnInfo(CincDomain.class);
        long pkColumnIndex = columnInfo.domainNameIndex;
        String primaryKeyValue = ((com_syvalix_core_account_CincDomainRealmProxyInterface) object).realmGet$domainName();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate. Cached elements are skipped, and managed elements only have
     * their row index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CincDomain.class);
        long tableNativePtr = table.getNativePtr();
        CincDomainColumnInfo columnInfo = (CincDomainColumnInfo) realm.getSchema().getColumnInfo(CincDomain.class);
        long pkColumnIndex = columnInfo.domainNameIndex;
        while (objects.hasNext()) {
            com_syvalix_core_account_CincDomainRealmProxyInterface object2 = (com_syvalix_core_account_CincDomainRealmProxyInterface) objects.next();
            if (!cache.containsKey(object2)) {
                if (object2 instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object2;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put((RealmModel) object2, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_syvalix_core_account_CincDomainRealmProxyInterface) object2).realmGet$domainName();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put((RealmModel) object2, rowIndex);
            }
        }
    }

    /**
     * Returns null beyond maxDepth or for null input. The cache maps each managed object to its
     * plain copy and to the smallest depth it was filled at. Example: an object reached first at
     * depth 2 and later at depth 1 has minDepth lowered to 1 on the second visit, and the same
     * copy is filled again. A later visit at depth 3 just returns that copy.
     */
    public static CincDomain createDetachedCopy(CincDomain realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        CincDomain unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CincDomain();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (CincDomain) cachedObject.object;
        } else {
            unmanagedObject = (CincDomain) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$domainName(realmObject.realmGet$domainName());
        return unmanagedObject;
    }

    /**
     * Writes the key column of the existing row from newObject and returns the proxy already bound
     * to that row. The value written equals the one copyOrUpdate used to find the row.
     */
    static CincDomain update(Realm realm, CincDomainColumnInfo columnInfo, CincDomain realmObject, CincDomain newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(CincDomain.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.domainNameIndex, newObject.realmGet$domainName());
        builder.updateExistingObject();
        return realmObject;
    }

    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, the same three parts that equals
     * compares. The row index is folded to 32 bits by XOR-ing its two halves. For index 5 the high
     * half is 0, so 5 is added to 31 times the running value.
     */
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        final long rowIndex = this.proxyState.getRow$realm().getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and point at the same row: same Realm
     * path, same table name and same row index. Field values are not compared.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.com_syvalix_core_account_CincDomainRealmProxy aCincDomain = (io.realm.com_syvalix_core_account_CincDomainRealmProxy) o;

        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = aCincDomain.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCincDomain.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.getRow$realm().getIndex() != aCincDomain.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The context is valid only for the constructor call, which is when the new proxy's state has
     * to be taken from it.
     */
    private static io.realm.com_syvalix_core_account_CincDomainRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CincDomain.class), false, Collections.<String> emptyList());

        io.realm.com_syvalix_core_account_CincDomainRealmProxy obj = new io.realm.com_syvalix_core_account_CincDomainRealmProxy();
        objectContext.clear();
        return obj;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares one persisted property and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CincDomain", 1, 0);

        // The first two flags make domainName the primary key and index it.
        builder.addPersistedProperty("domainName", RealmFieldType.STRING, true, true, true);

        return builder.build();
    }

    /**
     * Reads the field only while the object is still valid, and otherwise returns fixed text
     * instead of throwing. A null name prints as the word null, giving CincDomain =
     * proxy[{domainName:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CincDomain = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("domainName:");
        stringBuilder.append(realmGet$domainName() != null ? realmGet$domainName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
