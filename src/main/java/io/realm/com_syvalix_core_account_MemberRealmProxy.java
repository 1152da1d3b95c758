/*
 * Binds the Member model to a Realm table so that each property read or write goes straight to a
 * stored row, and moves Member data in and out of that table. A proxy gets its Realm, row and
 * column positions from the thread's shared object context in realm$injectObjectContext, and its
 * getters and setters then use those positions through the ProxyState. MemberColumnInfo maps each
 * property name to its column position in the open schema, and every accessor and bulk helper
 * looks columns up through it. The static helpers copy unmanaged Members into the Realm, make
 * detached copies, parse JSON, and write rows directly through native table calls without building
 * proxies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.syvalix.core.account.Member;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed Member whose seven properties live in one table row; field values inherited from Member
 * are not used while the proxy is bound, because every accessor is overridden to read or write the
 * row.
 */
public class com_syvalix_core_account_MemberRealmProxy extends Member
        implements RealmObjectProxy, com_syvalix_core_account_MemberRealmProxyInterface {

    /**
     * Holds the column position of each Member property as resolved against the schema in use, so
     * accessors never look columns up by name at run time.
     */
    static final class MemberColumnInfo extends ColumnInfo {
        long mdidIndex;
        long domainNameIndex;
        long agentAssignedIndex;
        long homePhoneIndex;
        long cellPhoneIndex;
        long userDIDIndex;
        long securityLevelIndex;
        /**
         * Largest column index in the Member table; OsObjectBuilder is sized with it in copy so
         * that it can hold a value for any column.
         */
        long maxColumnIndexValue;

        MemberColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven is the number of column entries registered below, one per persisted property.
            super(7);
            // Looks up the "Member" class in the schema; each addColumnDetails call then returns
            // that property's column index and records the name mapping in the base class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Member");
            this.mdidIndex = addColumnDetails("mdid", "mdid", objectSchemaInfo);
            this.domainNameIndex = addColumnDetails("domainName", "domainName", objectSchemaInfo);
            this.agentAssignedIndex = addColumnDetails("agentAssigned", "agentAssigned", objectSchemaInfo);
            this.homePhoneIndex = addColumnDetails("homePhone", "homePhone", objectSchemaInfo);
            this.cellPhoneIndex = addColumnDetails("cellPhone", "cellPhone", objectSchemaInfo);
            this.userDIDIndex = addColumnDetails("userDID", "userDID", objectSchemaInfo);
            this.securityLevelIndex = addColumnDetails("securityLevel", "securityLevel", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the base class handles the mutable flag, and the
         * index fields are copied by the override below.
         */
        MemberColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MemberColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MemberColumnInfo src = (MemberColumnInfo) rawSrc;
            final MemberColumnInfo dst = (MemberColumnInfo) rawDst;
            dst.mdidIndex = src.mdidIndex;
            dst.domainNameIndex = src.domainNameIndex;
            dst.agentAssignedIndex = src.agentAssignedIndex;
            dst.homePhoneIndex = src.homePhoneIndex;
            dst.cellPhoneIndex = src.cellPhoneIndex;
            dst.userDIDIndex = src.userDIDIndex;
            dst.securityLevelIndex = src.securityLevelIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Schema that this class expects the Member table to have; it is built once when the class
     * loads and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set from the object context in realm$injectObjectContext; every getter and setter
     * dereferences it, so a proxy is unusable until injection has run.
     */
    private MemberColumnInfo columnInfo;
    /**
     * Holds the Realm, row and construction flags for this object; it stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<Member> proxyState;

    /**
     * Expects proxyState to be non-null by the time this line runs, which means
     * realm$injectObjectContext must already have filled it from the object context. Marking
     * construction finished switches the setters from default-value mode to normal writes.
     */
    com_syvalix_core_account_MemberRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so an already bound proxy never switches to another row
        // or Realm.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so a proxy must be built on the same thread that called
        // objectContext.set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MemberColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<Member>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the acceptDefaultValue flag and excluded fields; the setters read the flag while
        // the proxy is still being constructed.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$mdid() {
        // Throws if the Realm is closed or used from the wrong thread, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mdidIndex);
    }

    /**
     * Writes in two modes. While the proxy is still under construction, only values that arrive as
     * defaults are stored, and only when the context allows it. After construction, each call is
     * an ordinary row write.
     */
    public void realmSet$mdid(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, assignments made during construction are
            // dropped and the cell keeps what the row already holds; newProxyInstance passes
            // false, so a copied row keeps the values that copy wrote.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table with the final true argument, which marks the value as
                // a default rather than a user change.
                row.getTable().setNull(columnInfo.mdidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mdidIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path after construction: validates the Realm, then sets null or the string on the
        // row, which needs an active write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mdidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mdidIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$domainName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.domainNameIndex);
    }

    /**
     * Same two-phase write as realmSet$mdid: default writes during construction, plain row writes
     * after it.
     */
    public void realmSet$domainName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.domainNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.domainNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.domainNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.domainNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$agentAssigned() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.agentAssignedIndex);
    }

    /**
     * Follows the realmSet$mdid pattern for the agentAssigned column.
     */
    public void realmSet$agentAssigned(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.agentAssignedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.agentAssignedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.agentAssignedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.agentAssignedIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$homePhone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.homePhoneIndex);
    }

    /**
     * Follows the realmSet$mdid pattern for the homePhone column.
     */
    public void realmSet$homePhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.homePhoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.homePhoneIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.homePhoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.homePhoneIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$cellPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cellPhoneIndex);
    }

    /**
     * Follows the realmSet$mdid pattern for the cellPhone column.
     */
    public void realmSet$cellPhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cellPhoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cellPhoneIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cellPhoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cellPhoneIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$userDID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userDIDIndex);
    }

    /**
     * Follows the realmSet$mdid pattern for the userDID column.
     */
    public void realmSet$userDID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userDIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userDIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userDIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userDIDIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$securityLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.securityLevelIndex);
    }

    /**
     * There is no null branch because the property is a primitive int, which matches the required
     * integer column in the expected schema.
     */
    public void realmSet$securityLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Widens the int to long and writes it as a default value, following the same
            // acceptDefaultValue rule as the string setters.
            row.getTable().setLong(columnInfo.securityLevelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.securityLevelIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the name of the Member class in the schema, which is also the name passed to the
     * schema builder and the column info lookup.
     */
    public static String getSimpleClassName() {
        return "Member";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Member";
    }

    /**
     * Two proxies are equal when they point at the same row: the same Realm file path, the same
     * table name and the same row index. Property values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a plain Member never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_syvalix_core_account_MemberRealmProxy aMember = (com_syvalix_core_account_MemberRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMember.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, and a single null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMember.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are only compared after path and table match, because the same index in
        // another file or table is a different row.
        return proxyState.getRow$realm().getIndex() == aMember.proxyState.getRow$realm().getIndex();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the usual 17 and 31 multiply-and-add scheme, mixing the path hash, then the
        // table-name hash, then the row index in that order.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves; for rowIndex 5 the
        // high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Gives schema validation the expected shape of the Member table.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the column mapping for the given schema; the constructor fails if that schema has no
     * Member class.
     */
    public static MemberColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MemberColumnInfo(schemaInfo);
    }

    /**
     * Builds a proxy for an existing row. It fills the shared context, runs the constructor, which
     * picks the values up through realm$injectObjectContext, and then clears the context again.
     */
    private static com_syvalix_core_account_MemberRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy constructor picks up realm, row and column info from the shared object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes acceptDefaultValue as false and no excluded fields, so default values assigned
        // while the proxy is being constructed do not overwrite the row's cells.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Member.class), false, Collections.<String>emptyList());
        com_syvalix_core_account_MemberRealmProxy obj = new com_syvalix_core_account_MemberRealmProxy();
        // Clearing right after construction stops the next proxy built on this thread from reusing
        // this Realm and row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Creates a new managed row holding newObject's values. The cache maps source objects to their
     * copies within one copy operation, so the same source always yields one row.
     */
    public static Member copy(Realm realm, MemberColumnInfo columnInfo, Member newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // If newObject was already copied in this operation, the earlier managed copy is returned
        // and no second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Member) cachedRealmObject;
        }

        com_syvalix_core_account_MemberRealmProxyInterface realmObjectSource = (com_syvalix_core_account_MemberRealmProxyInterface) newObject;

        Table table = realm.getTable(Member.class);
        // The builder collects every column value first, then creates the row with all of them in
        // one step through createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.mdidIndex, realmObjectSource.realmGet$mdid());
        builder.addString(columnInfo.domainNameIndex, realmObjectSource.realmGet$domainName());
        builder.addString(columnInfo.agentAssignedIndex, realmObjectSource.realmGet$agentAssigned());
        builder.addString(columnInfo.homePhoneIndex, realmObjectSource.realmGet$homePhone());
        builder.addString(columnInfo.cellPhoneIndex, realmObjectSource.realmGet$cellPhone());
        builder.addString(columnInfo.userDIDIndex, realmObjectSource.realmGet$userDID());
        builder.addInteger(columnInfo.securityLevelIndex, realmObjectSource.realmGet$securityLevel());

        // Wraps the new row in a proxy; flags passed to the builder apply when the row is created.
        com_syvalix_core_account_MemberRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Records the copy before returning so later lookups in this operation find it.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns object itself when it is already managed by a Realm at the same path, throws if it
     * belongs to a Realm on another thread, and otherwise copies it, reusing a cached copy when
     * one exists.
     */
    public static Member copyOrUpdate(Realm realm, MemberColumnInfo columnInfo, Member object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Realm objects are bound to one thread; mixing threads is rejected before any
                // data is read from the other Realm.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Unmanaged objects and objects from other Realm files reach this point; the cache check
        // lets an object that appears twice in one call map to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Member) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies a managed Member into a plain unmanaged Member, down to maxDepth levels. The cache
     * keeps one unmanaged instance per source, with the smallest depth at which that source was
     * seen.
     */
    public static Member createDetachedCopy(Member realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null source; with currentDepth 3 and maxDepth
        // 2 nothing is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A miss creates a new Member and caches it at the current depth before the fields are
        // filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Member unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Member();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 1 and reached again at depth 2, so 2 >= 1 and the
                // cached instance comes back unchanged.
                return (Member) cachedObject.object;
            }
            unmanagedObject = (Member) cachedObject.object;
            // Reached at a shallower depth, for example at depth 0 after minDepth 1, so the cached
            // instance is refilled below and its depth is lowered.
            cachedObject.minDepth = currentDepth;
        }
        // Reads through the managed accessors and writes through the unmanaged object's accessors,
        // so the result no longer depends on the Realm being open.
        com_syvalix_core_account_MemberRealmProxyInterface unmanagedCopy = (com_syvalix_core_account_MemberRealmProxyInterface) unmanagedObject;
        com_syvalix_core_account_MemberRealmProxyInterface realmSource = (com_syvalix_core_account_MemberRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$mdid(realmSource.realmGet$mdid());
        unmanagedCopy.realmSet$domainName(realmSource.realmGet$domainName());
        unmanagedCopy.realmSet$agentAssigned(realmSource.realmGet$agentAssigned());
        unmanagedCopy.realmSet$homePhone(realmSource.realmGet$homePhone());
        unmanagedCopy.realmSet$cellPhone(realmSource.realmGet$cellPhone());
        unmanagedCopy.realmSet$userDID(realmSource.realmGet$userDID());
        unmanagedCopy.realmSet$securityLevel(realmSource.realmGet$securityLevel());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Checks validity first, because every getter would throw on a deleted row or a closed
        // Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Member = proxy[");
        stringBuilder.append("{mdid:");
        stringBuilder.append(realmGet$mdid() != null ? realmGet$mdid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domainName:");
        stringBuilder.append(realmGet$domainName() != null ? realmGet$domainName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agentAssigned:");
        stringBuilder.append(realmGet$agentAssigned() != null ? realmGet$agentAssigned() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homePhone:");
        stringBuilder.append(realmGet$homePhone() != null ? realmGet$homePhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cellPhone:");
        stringBuilder.append(realmGet$cellPhone() != null ? realmGet$cellPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userDID:");
        stringBuilder.append(realmGet$userDID() != null ? realmGet$userDID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{securityLevel:");
        // Appended directly because the int column can never be null.
        stringBuilder.append(realmGet$securityLevel());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Declares the table shape this class expects: six nullable string columns and one integer
     * column.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 matches the seven persisted properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Member", 7, 0);
        builder.addPersistedProperty("mdid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("domainName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("agentAssigned", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("homePhone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cellPhone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userDID", RealmFieldType.STRING, false, false, false);
        // securityLevel is the only property marked required, which is why the JSON readers reject
        // a null value for it.
        builder.addPersistedProperty("securityLevel", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Always creates a new Member row, whatever the update flag, then applies each JSON key that
     * is present. Absent keys leave the new row's value as created, and an explicit JSON null
     * clears a string field.
     */
    public static Member createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument lets default values be accepted while the new object is being
        // constructed; the managed object is returned, so later setters write to the row.
        Member obj = realm.createObjectInternal(Member.class, true, excludeFields);

        com_syvalix_core_account_MemberRealmProxyInterface objProxy = (com_syvalix_core_account_MemberRealmProxyInterface) obj;
        // has() and isNull() are checked separately so that a missing key keeps the current value
        // while a null value writes null.
        if (json.has("mdid")) {
            if (json.isNull("mdid")) {
                objProxy.realmSet$mdid(null);
            } else {
                objProxy.realmSet$mdid((String) json.getString("mdid"));
            }
        }
        if (json.has("domainName")) {
            if (json.isNull("domainName")) {
                objProxy.realmSet$domainName(null);
            } else {
                objProxy.realmSet$domainName((String) json.getString("domainName"));
            }
        }
        if (json.has("agentAssigned")) {
            if (json.isNull("agentAssigned")) {
                objProxy.realmSet$agentAssigned(null);
            } else {
                objProxy.realmSet$agentAssigned((String) json.getString("agentAssigned"));
            }
        }
        if (json.has("homePhone")) {
            if (json.isNull("homePhone")) {
                objProxy.realmSet$homePhone(null);
            } else {
                objProxy.realmSet$homePhone((String) json.getString("homePhone"));
            }
        }
        if (json.has("cellPhone")) {
            if (json.isNull("cellPhone")) {
                objProxy.realmSet$cellPhone(null);
            } else {
                objProxy.realmSet$cellPhone((String) json.getString("cellPhone"));
            }
        }
        if (json.has("userDID")) {
            if (json.isNull("userDID")) {
                objProxy.realmSet$userDID(null);
            } else {
                objProxy.realmSet$userDID((String) json.getString("userDID"));
            }
        }
        // securityLevel is a non-nullable int, so a JSON null throws instead of writing; getInt
        // also throws JSONException if the value cannot be turned into an int.
        if (json.has("securityLevel")) {
            if (json.isNull("securityLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'securityLevel' to null.");
            } else {
                objProxy.realmSet$securityLevel((int) json.getInt("securityLevel"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Member and then copies it into the
     * Realm, so the row is created only after the whole object has parsed.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Member createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain Member collects the values first; a parse error before copyToRealm leaves the
        // Realm untouched.
        Member obj = new Member();
        com_syvalix_core_account_MemberRealmProxyInterface objProxy = (com_syvalix_core_account_MemberRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; keys may come in any order.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mdid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed with skipValue before moving on, or the next
                    // nextName call would fail.
                    reader.skipValue();
                    objProxy.realmSet$mdid(null);
                } else {
                    objProxy.realmSet$mdid((String) reader.nextString());
                }
            } else if (name.equals("domainName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$domainName(null);
                } else {
                    objProxy.realmSet$domainName((String) reader.nextString());
                }
            } else if (name.equals("agentAssigned")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$agentAssigned(null);
                } else {
                    objProxy.realmSet$agentAssigned((String) reader.nextString());
                }
            } else if (name.equals("homePhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$homePhone(null);
                } else {
                    objProxy.realmSet$homePhone((String) reader.nextString());
                }
            } else if (name.equals("cellPhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cellPhone(null);
                } else {
                    objProxy.realmSet$cellPhone((String) reader.nextString());
                }
            } else if (name.equals("userDID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userDID(null);
                } else {
                    objProxy.realmSet$userDID((String) reader.nextString());
                }
            } else if (name.equals("securityLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, but the exception still ends
                    // parsing partway through the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'securityLevel' to null.");
                } else {
                    objProxy.realmSet$securityLevel((int) reader.nextInt());
                }
            } else {
                // Keys that do not belong to Member are skipped, value and all, so extra JSON
                // fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged object into a new managed row and returns that managed
        // instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Writes one Member as a new row through native table calls without building a proxy, and
     * returns the row index. An object already managed by this Realm is not copied, and its
     * existing row index is returned.
     */
    public static long insert(Realm realm, Member object, Map<RealmModel, Long> cache) {
        // Same Realm path means the object already has a row here, so its index is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Member.class);
        long tableNativePtr = table.getNativePtr();
        MemberColumnInfo columnInfo = (MemberColumnInfo) realm.getSchema().getColumnInfo(Member.class);
        // Creates an empty row first; the columns are filled one by one below.
        long rowIndex = OsObject.createRow(table);
        // Records the mapping before any column is set, so callers can find the row index for this
        // object.
        cache.put(object, rowIndex);
        String realmGet$mdid = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$mdid();
        // Null strings are skipped, which leaves the cell at whatever the new row starts with,
        // while non-null values are written with the default flag off.
        if (realmGet$mdid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mdidIndex, rowIndex, realmGet$mdid, false);
        }
        String realmGet$domainName = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$domainName();
        if (realmGet$domainName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainNameIndex, rowIndex, realmGet$domainName, false);
        }
        String realmGet$agentAssigned = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$agentAssigned();
        if (realmGet$agentAssigned != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agentAssignedIndex, rowIndex, realmGet$agentAssigned, false);
        }
        String realmGet$homePhone = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$homePhone();
        if (realmGet$homePhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homePhoneIndex, rowIndex, realmGet$homePhone, false);
        }
        String realmGet$cellPhone = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$cellPhone();
        if (realmGet$cellPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cellPhoneIndex, rowIndex, realmGet$cellPhone, false);
        }
        String realmGet$userDID = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$userDID();
        if (realmGet$userDID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userDIDIndex, rowIndex, realmGet$userDID, false);
        }
        // The primitive int is always written, so securityLevel never keeps the empty row's
        // starting value.
        Table.nativeSetLong(tableNativePtr, columnInfo.securityLevelIndex, rowIndex, ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$securityLevel(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: walks the iterator, casts each element to Member, and skips any object
     * already in the cache, so a repeated element produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Member.class);
        long tableNativePtr = table.getNativePtr();
        MemberColumnInfo columnInfo = (MemberColumnInfo) realm.getSchema().getColumnInfo(Member.class);
        Member object = null;
        while (objects.hasNext()) {
            object = (Member) objects.next();
            // A cache hit means this object was handled earlier, by this loop or by the caller, so
            // it is passed over.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already managed by this Realm: its current row index is cached and no new
                    // row is made.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$mdid = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$mdid();
                if (realmGet$mdid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mdidIndex, rowIndex, realmGet$mdid, false);
                }
                String realmGet$domainName = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$domainName();
                if (realmGet$domainName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainNameIndex, rowIndex, realmGet$domainName, false);
                }
                String realmGet$agentAssigned = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$agentAssigned();
                if (realmGet$agentAssigned != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agentAssignedIndex, rowIndex, realmGet$agentAssigned, false);
                }
                String realmGet$homePhone = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$homePhone();
                if (realmGet$homePhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homePhoneIndex, rowIndex, realmGet$homePhone, false);
                }
                String realmGet$cellPhone = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$cellPhone();
                if (realmGet$cellPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cellPhoneIndex, rowIndex, realmGet$cellPhone, false);
                }
                String realmGet$userDID = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$userDID();
                if (realmGet$userDID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userDIDIndex, rowIndex, realmGet$userDID, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.securityLevelIndex, rowIndex, ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$securityLevel(), false);
            }
        }
    }

    /**
     * Same flow as insert, but each null string is written out as an explicit null instead of
     * being skipped. A new row is still created for every object that is not already managed by
     * this Realm.
     */
    public static long insertOrUpdate(Realm realm, Member object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Member.class);
        long tableNativePtr = table.getNativePtr();
        MemberColumnInfo columnInfo = (MemberColumnInfo) realm.getSchema().getColumnInfo(Member.class);
        // Nothing here looks for an existing row to update, so each call with an unmanaged object
        // adds a row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$mdid = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$mdid();
        if (realmGet$mdid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mdidIndex, rowIndex, realmGet$mdid, false);
        } else {
            // Explicit null write: the cell ends up null whatever the row held when it was
            // created.
            Table.nativeSetNull(tableNativePtr, columnInfo.mdidIndex, rowIndex, false);
        }
        String realmGet$domainName = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$domainName();
        if (realmGet$domainName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainNameIndex, rowIndex, realmGet$domainName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.domainNameIndex, rowIndex, false);
        }
        String realmGet$agentAssigned = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$agentAssigned();
        if (realmGet$agentAssigned != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agentAssignedIndex, rowIndex, realmGet$agentAssigned, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agentAssignedIndex, rowIndex, false);
        }
        String realmGet$homePhone = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$homePhone();
        if (realmGet$homePhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homePhoneIndex, rowIndex, realmGet$homePhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homePhoneIndex, rowIndex, false);
        }
        String realmGet$cellPhone = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$cellPhone();
        if (realmGet$cellPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cellPhoneIndex, rowIndex, realmGet$cellPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cellPhoneIndex, rowIndex, false);
        }
        String realmGet$userDID = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$userDID();
        if (realmGet$userDID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userDIDIndex, rowIndex, realmGet$userDID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userDIDIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.securityLevelIndex, rowIndex, ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$securityLevel(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache checks as the bulk insert and the same
     * explicit null writes as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Member.class);
        long tableNativePtr = table.getNativePtr();
        MemberColumnInfo columnInfo = (MemberColumnInfo) realm.getSchema().getColumnInfo(Member.class);
        Member object = null;
        while (objects.hasNext()) {
            object = (Member) objects.next();
            // Objects already in the cache are skipped, so each distinct object is written at most
            // once per call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$mdid = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$mdid();
                if (realmGet$mdid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mdidIndex, rowIndex, realmGet$mdid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mdidIndex, rowIndex, false);
                }
                String realmGet$domainName = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$domainName();
                if (realmGet$domainName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainNameIndex, rowIndex, realmGet$domainName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.domainNameIndex, rowIndex, false);
                }
                String realmGet$agentAssigned = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$agentAssigned();
                if (realmGet$agentAssigned != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agentAssignedIndex, rowIndex, realmGet$agentAssigned, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.agentAssignedIndex, rowIndex, false);
                }
                String realmGet$homePhone = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$homePhone();
                if (realmGet$homePhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homePhoneIndex, rowIndex, realmGet$homePhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.homePhoneIndex, rowIndex, false);
                }
                String realmGet$cellPhone = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$cellPhone();
                if (realmGet$cellPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cellPhoneIndex, rowIndex, realmGet$cellPhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cellPhoneIndex, rowIndex, false);
                }
                String realmGet$userDID = ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$userDID();
                if (realmGet$userDID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userDIDIndex, rowIndex, realmGet$userDID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userDIDIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.securityLevelIndex, rowIndex, ((com_syvalix_core_account_MemberRealmProxyInterface)object).realmGet$securityLevel(), false);
            }
        }
    }
}
