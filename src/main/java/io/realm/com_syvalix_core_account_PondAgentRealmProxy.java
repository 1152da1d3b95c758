/*
 * Connects a PondAgent model object to a stored Realm row of seven columns: five nullable strings,
 * a nullable boolean and a required integer. A PondAgentColumnInfo holds the column index for each
 * field, and every managed proxy reads and writes its row through those indexes via its
 * ProxyState. The static methods move data into the Realm from JSON, from unmanaged objects (copy,
 * insert, insertOrUpdate) and out again into detached copies. A proxy becomes usable only after
 * realm$injectObjectContext has taken the realm, row and column info from the thread-local object
 * context, which newProxyInstance fills just before construction and clears right after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.syvalix.core.account.PondAgent;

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
 * Managed form of PondAgent: every accessor goes to the underlying row rather than to fields
 * inherited from PondAgent, so values set here are visible to other readers of the same Realm.
 */
public class com_syvalix_core_account_PondAgentRealmProxy extends PondAgent
    implements RealmObjectProxy, com_syvalix_core_account_PondAgentRealmProxyInterface {

    @SuppressWarnings("all")
    public static final class ClassNameHelper {
        /**
         * Table name used for this class inside the Realm schema; it must match the name passed to
         * the schema builder and the column-info lookup below.
         */
        public static final String INTERNAL_CLASS_NAME = "PondAgent";
    }

    /**
     * Maps each persisted field to its column index in the open Realm's table, so accessors never
     * look columns up by name at runtime.
     */
    static final class PondAgentColumnInfo extends ColumnInfo {

        /**
         * Column index of pondMDID; set by addColumnDetails from the live schema, so it can differ
         * between Realm files.
         */
        long pondMDIDIndex;
        long agentMDIDIndex;
        long receiveNotificationsIndex;
        long statusIdIndex;
        long rowIDIndex;
        long createDTIndex;
        long modifyDTIndex;
        /**
         * Largest column index in the table; OsObjectBuilder uses it to size the value buffer when
         * a whole row is built at once in copy.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column index from the schema of the opened Realm; each addColumnDetails
         * call maps a Java field name to its column name, which are identical here.
         */
        PondAgentColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven is the number of columns registered below; it has to stay in step with the
            // count of addColumnDetails calls.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PondAgent");
            this.pondMDIDIndex = addColumnDetails("pondMDID", "pondMDID", objectSchemaInfo);
            this.agentMDIDIndex = addColumnDetails("agentMDID", "agentMDID", objectSchemaInfo);
            this.receiveNotificationsIndex = addColumnDetails("receiveNotifications", "receiveNotifications", objectSchemaInfo);
            this.statusIdIndex = addColumnDetails("statusId", "statusId", objectSchemaInfo);
            this.rowIDIndex = addColumnDetails("rowID", "rowID", objectSchemaInfo);
            this.createDTIndex = addColumnDetails("createDT", "createDT", objectSchemaInfo);
            this.modifyDTIndex = addColumnDetails("modifyDT", "modifyDT", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the superclass records mutability and copy(src,
         * this) then transfers every index.
         */
        PondAgentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PondAgentColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PondAgentColumnInfo src = (PondAgentColumnInfo) rawSrc;
            final PondAgentColumnInfo dst = (PondAgentColumnInfo) rawDst;
            dst.pondMDIDIndex = src.pondMDIDIndex;
            dst.agentMDIDIndex = src.agentMDIDIndex;
            dst.receiveNotificationsIndex = src.receiveNotificationsIndex;
            dst.statusIdIndex = src.statusIdIndex;
            dst.rowIDIndex = src.rowIDIndex;
            dst.createDTIndex = src.createDTIndex;
            dst.modifyDTIndex = src.modifyDTIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; accessors depend on it being present before their
     * first use.
     */
    private PondAgentColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags for this proxy; null until
     * realm$injectObjectContext runs, which is also how that method tells whether it has run
     * already.
     */
    private ProxyState<PondAgent> proxyState;

    /**
     * Marks construction finished, so later setter calls take the live-row path instead of the
     * default-value path; proxyState must already be set when this body runs.
     */
    com_syvalix_core_account_PondAgentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and flags that the caller placed in the
     * thread-local object context; after the first call, later calls return at once.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so it has to be filled on the same thread that constructs the
        // proxy, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PondAgentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PondAgent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether writes made during construction reach the row; newProxyInstance passes
        // false, JSON object import passes true through createObjectInternal.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm is still usable, then reads the string column; a null cell comes back as
     * null.
     */
    @SuppressWarnings("cast")
    public String realmGet$pondMDID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pondMDIDIndex);
    }

    /**
     * Two paths: during construction the write is a default write made straight on the table
     * (final argument true) and is dropped entirely when the context does not accept defaults;
     * afterwards the Realm is checked and the row is written directly. Null clears the cell, which
     * the schema allows for this column.
     */
    public void realmSet$pondMDID(String value) {
        if (proxyState.isUnderConstruction()) {
            // Without this early return, construction of a proxy over an existing row would
            // overwrite the stored values with whatever the construction path sets.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pondMDIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pondMDIDIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction every write checks the Realm first, so a write on a closed or
        // invalid Realm fails before it reaches the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pondMDIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pondMDIDIndex, value);
    }

    /**
     * Same read path as pondMDID, on the agentMDID column.
     */
    @SuppressWarnings("cast")
    public String realmGet$agentMDID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.agentMDIDIndex);
    }

    /**
     * Same construction and live-write rules as realmSet$pondMDID, applied to agentMDID.
     */
    public void realmSet$agentMDID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.agentMDIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.agentMDIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.agentMDIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.agentMDIDIndex, value);
    }

    /**
     * The column is nullable, so isNull is checked first: getBoolean alone could not signal a
     * missing value and would read null as false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$receiveNotifications() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.receiveNotificationsIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.receiveNotificationsIndex);
    }

    /**
     * Same construction and live-write rules as the string setters; a null Boolean clears the cell
     * rather than being unboxed.
     */
    public void realmSet$receiveNotifications(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiveNotificationsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.receiveNotificationsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiveNotificationsIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.receiveNotificationsIndex, value);
    }

    /**
     * The value is stored as a long and narrowed to int by the cast; the column is required, so
     * there is no null check.
     */
    @SuppressWarnings("cast")
    public int realmGet$statusId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIdIndex);
    }

    /**
     * Takes a primitive int, so there is no null branch: the column is required and the JSON
     * importers reject null before calling this.
     */
    public void realmSet$statusId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIdIndex, value);
    }

    /**
     * Same read path as the other string getters, on the rowID column.
     */
    @SuppressWarnings("cast")
    public String realmGet$rowID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rowIDIndex);
    }

    /**
     * Same construction and live-write rules as realmSet$pondMDID, applied to rowID.
     */
    public void realmSet$rowID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rowIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rowIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rowIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rowIDIndex, value);
    }

    /**
     * Same read path as the other string getters, on the createDT column.
     */
    @SuppressWarnings("cast")
    public String realmGet$createDT() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createDTIndex);
    }

    /**
     * Same construction and live-write rules as realmSet$pondMDID, applied to createDT.
     */
    public void realmSet$createDT(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createDTIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.createDTIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createDTIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createDTIndex, value);
    }

    /**
     * Same read path as the other string getters, on the modifyDT column.
     */
    @SuppressWarnings("cast")
    public String realmGet$modifyDT() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.modifyDTIndex);
    }

    /**
     * Same construction and live-write rules as realmSet$pondMDID, applied to modifyDT.
     */
    public void realmSet$modifyDT(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modifyDTIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.modifyDTIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modifyDTIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modifyDTIndex, value);
    }

    /**
     * Describes the table layout this class expects; the order of properties here matches the
     * order of columns in PondAgentColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Seven persisted properties and no computed ones; the counts must match the
        // addPersistedProperty calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PondAgent", 7, 0);
        builder.addPersistedProperty("pondMDID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("agentMDID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("receiveNotifications", RealmFieldType.BOOLEAN, false, false, false);
        // statusId is the only property whose last flag is true, which lines up with its primitive
        // int field and the null rejection in both JSON importers.
        builder.addPersistedProperty("statusId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("rowID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createDT", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("modifyDT", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an opened Realm; each call builds a new, independent index map.
     */
    public static PondAgentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PondAgentColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PondAgent";
    }

    /**
     * Creates the managed object first and then sets only the keys present in the JSON; a missing
     * key leaves the column at the value the object got on creation, while an explicit JSON null
     * clears it. For {"pondMDID":"p1","statusId":2} only those two columns are written. The update
     * flag is not read.
     */
    @SuppressWarnings("cast")
    public static PondAgent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument lets the object's initial values reach the new row.
        PondAgent obj = realm.createObjectInternal(PondAgent.class, true, excludeFields);

        com_syvalix_core_account_PondAgentRealmProxyInterface objProxy = (com_syvalix_core_account_PondAgentRealmProxyInterface) obj;
        if (json.has("pondMDID")) {
            if (json.isNull("pondMDID")) {
                objProxy.realmSet$pondMDID(null);
            } else {
                objProxy.realmSet$pondMDID((String) json.getString("pondMDID"));
            }
        }
        if (json.has("agentMDID")) {
            if (json.isNull("agentMDID")) {
                objProxy.realmSet$agentMDID(null);
            } else {
                objProxy.realmSet$agentMDID((String) json.getString("agentMDID"));
            }
        }
        if (json.has("receiveNotifications")) {
            if (json.isNull("receiveNotifications")) {
                objProxy.realmSet$receiveNotifications(null);
            } else {
                objProxy.realmSet$receiveNotifications((boolean) json.getBoolean("receiveNotifications"));
            }
        }
        // statusId cannot hold null, so a JSON null raises IllegalArgumentException instead of
        // being written; by this point the row is already created.
        if (json.has("statusId")) {
            if (json.isNull("statusId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'statusId' to null.");
            } else {
                // getInt also accepts numeric strings and truncates decimals, so "3" and 3.9 both
                // store 3.
                objProxy.realmSet$statusId((int) json.getInt("statusId"));
            }
        }
        if (json.has("rowID")) {
            if (json.isNull("rowID")) {
                objProxy.realmSet$rowID(null);
            } else {
                objProxy.realmSet$rowID((String) json.getString("rowID"));
            }
        }
        if (json.has("createDT")) {
            if (json.isNull("createDT")) {
                objProxy.realmSet$createDT(null);
            } else {
                objProxy.realmSet$createDT((String) json.getString("createDT"));
            }
        }
        if (json.has("modifyDT")) {
            if (json.isNull("modifyDT")) {
                objProxy.realmSet$modifyDT(null);
            } else {
                objProxy.realmSet$modifyDT((String) json.getString("modifyDT"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged PondAgent and copies it into the Realm only after
     * the closing brace, so a read error leaves nothing behind in the Realm. Keys may come in any
     * order; an unknown key's value is skipped.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PondAgent createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        PondAgent obj = new PondAgent();
        com_syvalix_core_account_PondAgentRealmProxyInterface objProxy = (com_syvalix_core_account_PondAgentRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pondMDID")) {
                // A null token has to be consumed with skipValue before the next nextName call,
                // otherwise the reader would stay on the value and throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pondMDID(null);
                } else {
                    objProxy.realmSet$pondMDID((String) reader.nextString());
                }
            } else if (name.equals("agentMDID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$agentMDID(null);
                } else {
                    objProxy.realmSet$agentMDID((String) reader.nextString());
                }
            } else if (name.equals("receiveNotifications")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$receiveNotifications(null);
                } else {
                    objProxy.realmSet$receiveNotifications((boolean) reader.nextBoolean());
                }
            } else if (name.equals("statusId")) {
                // The null is consumed before throwing, though the exception still ends the
                // import.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'statusId' to null.");
                } else {
                    objProxy.realmSet$statusId((int) reader.nextInt());
                }
            } else if (name.equals("rowID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rowID(null);
                } else {
                    objProxy.realmSet$rowID((String) reader.nextString());
                }
            } else if (name.equals("createDT")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createDT(null);
                } else {
                    objProxy.realmSet$createDT((String) reader.nextString());
                }
            } else if (name.equals("modifyDT")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$modifyDT(null);
                } else {
                    objProxy.realmSet$modifyDT((String) reader.nextString());
                }
            } else {
                // Skips unknown keys together with their whole value, including nested objects or
                // arrays, so extra fields in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm creates the managed row from the unmanaged object; the managed copy, not
        // obj, is returned.
        return realm.copyToRealm(obj);
    }

    // Creates a managed proxy bound to the given row.
    private static com_syvalix_core_account_PondAgentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // acceptDefaultValue is false here, so setter calls made while the proxy is constructed
        // cannot overwrite the row's stored values.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PondAgent.class), false, Collections.<String>emptyList());
        com_syvalix_core_account_PondAgentRealmProxy obj = new com_syvalix_core_account_PondAgentRealmProxy();
        // Clearing the context means a later construction on this thread cannot bind to this row
        // by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a Realm at the same path; a managed
     * object from another thread is refused; otherwise an earlier copy from the cache is reused or
     * a new one is made with copy.
     */
    public static PondAgent copyOrUpdate(Realm realm, PondAgentColumnInfo columnInfo, PondAgent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects are tied to the thread of their Realm instance, so they are rejected
                // here before any reads could happen.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same file means the row already exists there, so no copy is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object met twice in one
        // operation yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PondAgent) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads every field from the source, builds the row in one step with OsObjectBuilder, then
     * wraps it in a proxy; update is not read, since every call creates a new row.
     */
    public static PondAgent copy(Realm realm, PondAgentColumnInfo columnInfo, PondAgent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PondAgent) cachedRealmObject;
        }

        com_syvalix_core_account_PondAgentRealmProxyInterface realmObjectSource = (com_syvalix_core_account_PondAgentRealmProxyInterface) newObject;

        Table table = realm.getTable(PondAgent.class);
        // The builder collects values by column index and needs maxColumnIndexValue to size its
        // buffer.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.pondMDIDIndex, realmObjectSource.realmGet$pondMDID());
        builder.addString(columnInfo.agentMDIDIndex, realmObjectSource.realmGet$agentMDID());
        builder.addBoolean(columnInfo.receiveNotificationsIndex, realmObjectSource.realmGet$receiveNotifications());
        builder.addInteger(columnInfo.statusIdIndex, realmObjectSource.realmGet$statusId());
        builder.addString(columnInfo.rowIDIndex, realmObjectSource.realmGet$rowID());
        builder.addString(columnInfo.createDTIndex, realmObjectSource.realmGet$createDT());
        builder.addString(columnInfo.modifyDTIndex, realmObjectSource.realmGet$modifyDT());

        // The row is created with all seven values at once, so no partly filled row is ever
        // visible.
        Row row = builder.createNewObject();
        com_syvalix_core_account_PondAgentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before returning lets a repeated reference to newObject resolve to this copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes the object into a new row through the native table and returns the row index. An
     * object already managed by a Realm at the same path is not copied; its own row index is
     * returned instead. Null fields are skipped, so those columns keep the new row's initial
     * value.
     */
    public static long insert(Realm realm, PondAgent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(PondAgent.class);
        long tableNativePtr = table.getNativePtr();
        PondAgentColumnInfo columnInfo = (PondAgentColumnInfo) realm.getSchema().getColumnInfo(PondAgent.class);
        long rowIndex = OsObject.createRow(table);
        // The row index goes into the cache before the fields are written, so later lookups in the
        // same operation find it.
        cache.put(object, rowIndex);
        String realmGet$pondMDID = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$pondMDID();
        if (realmGet$pondMDID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pondMDIDIndex, rowIndex, realmGet$pondMDID, false);
        }
        String realmGet$agentMDID = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$agentMDID();
        if (realmGet$agentMDID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agentMDIDIndex, rowIndex, realmGet$agentMDID, false);
        }
        Boolean realmGet$receiveNotifications = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$receiveNotifications();
        if (realmGet$receiveNotifications != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveNotificationsIndex, rowIndex, realmGet$receiveNotifications, false);
        }
        // statusId has no null case and is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIdIndex, rowIndex, ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$statusId(), false);
        String realmGet$rowID = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$rowID();
        if (realmGet$rowID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rowIDIndex, rowIndex, realmGet$rowID, false);
        }
        String realmGet$createDT = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$createDT();
        if (realmGet$createDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createDTIndex, rowIndex, realmGet$createDT, false);
        }
        String realmGet$modifyDT = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$modifyDT();
        if (realmGet$modifyDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyDTIndex, rowIndex, realmGet$modifyDT, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer and column info are fetched once and reused for
     * every object. Objects already in the cache are skipped, so a duplicate in the iterator
     * produces only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PondAgent.class);
        long tableNativePtr = table.getNativePtr();
        PondAgentColumnInfo columnInfo = (PondAgentColumnInfo) realm.getSchema().getColumnInfo(PondAgent.class);
        PondAgent object = null;
        while (objects.hasNext()) {
            object = (PondAgent) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by a Realm at this path are recorded with their existing
            // index and get no new row.
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$pondMDID = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$pondMDID();
            if (realmGet$pondMDID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pondMDIDIndex, rowIndex, realmGet$pondMDID, false);
            }
            String realmGet$agentMDID = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$agentMDID();
            if (realmGet$agentMDID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.agentMDIDIndex, rowIndex, realmGet$agentMDID, false);
            }
            Boolean realmGet$receiveNotifications = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$receiveNotifications();
            if (realmGet$receiveNotifications != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveNotificationsIndex, rowIndex, realmGet$receiveNotifications, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIdIndex, rowIndex, ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$statusId(), false);
            String realmGet$rowID = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$rowID();
            if (realmGet$rowID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rowIDIndex, rowIndex, realmGet$rowID, false);
            }
            String realmGet$createDT = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$createDT();
            if (realmGet$createDT != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createDTIndex, rowIndex, realmGet$createDT, false);
            }
            String realmGet$modifyDT = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$modifyDT();
            if (realmGet$modifyDT != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modifyDTIndex, rowIndex, realmGet$modifyDT, false);
            }
        }
    }

    /**
     * Like insert, but every nullable column is written explicitly, with nativeSetNull where the
     * value is null, instead of being skipped. The class has no primary key here, so a new row is
     * still created for each object not already managed at this path.
     */
    public static long insertOrUpdate(Realm realm, PondAgent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(PondAgent.class);
        long tableNativePtr = table.getNativePtr();
        PondAgentColumnInfo columnInfo = (PondAgentColumnInfo) realm.getSchema().getColumnInfo(PondAgent.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$pondMDID = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$pondMDID();
        if (realmGet$pondMDID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pondMDIDIndex, rowIndex, realmGet$pondMDID, false);
        } else {
            // Writing null explicitly makes the row hold null even if the column had a different
            // initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.pondMDIDIndex, rowIndex, false);
        }
        String realmGet$agentMDID = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$agentMDID();
        if (realmGet$agentMDID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agentMDIDIndex, rowIndex, realmGet$agentMDID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agentMDIDIndex, rowIndex, false);
        }
        Boolean realmGet$receiveNotifications = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$receiveNotifications();
        if (realmGet$receiveNotifications != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveNotificationsIndex, rowIndex, realmGet$receiveNotifications, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiveNotificationsIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIdIndex, rowIndex, ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$statusId(), false);
        String realmGet$rowID = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$rowID();
        if (realmGet$rowID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rowIDIndex, rowIndex, realmGet$rowID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rowIDIndex, rowIndex, false);
        }
        String realmGet$createDT = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$createDT();
        if (realmGet$createDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createDTIndex, rowIndex, realmGet$createDT, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createDTIndex, rowIndex, false);
        }
        String realmGet$modifyDT = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$modifyDT();
        if (realmGet$modifyDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyDTIndex, rowIndex, realmGet$modifyDT, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modifyDTIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache skipping as the bulk insert and the explicit
     * null writes of the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PondAgent.class);
        long tableNativePtr = table.getNativePtr();
        PondAgentColumnInfo columnInfo = (PondAgentColumnInfo) realm.getSchema().getColumnInfo(PondAgent.class);
        PondAgent object = null;
        while (objects.hasNext()) {
            object = (PondAgent) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$pondMDID = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$pondMDID();
            if (realmGet$pondMDID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pondMDIDIndex, rowIndex, realmGet$pondMDID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pondMDIDIndex, rowIndex, false);
            }
            String realmGet$agentMDID = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$agentMDID();
            if (realmGet$agentMDID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.agentMDIDIndex, rowIndex, realmGet$agentMDID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.agentMDIDIndex, rowIndex, false);
            }
            Boolean realmGet$receiveNotifications = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$receiveNotifications();
            if (realmGet$receiveNotifications != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.receiveNotificationsIndex, rowIndex, realmGet$receiveNotifications, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.receiveNotificationsIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusIdIndex, rowIndex, ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$statusId(), false);
            String realmGet$rowID = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$rowID();
            if (realmGet$rowID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rowIDIndex, rowIndex, realmGet$rowID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rowIDIndex, rowIndex, false);
            }
            String realmGet$createDT = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$createDT();
            if (realmGet$createDT != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createDTIndex, rowIndex, realmGet$createDT, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createDTIndex, rowIndex, false);
            }
            String realmGet$modifyDT = ((com_syvalix_core_account_PondAgentRealmProxyInterface) object).realmGet$modifyDT();
            if (realmGet$modifyDT != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modifyDTIndex, rowIndex, realmGet$modifyDT, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.modifyDTIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into an unmanaged PondAgent, returning null past maxDepth or for a
     * null input. The cache keeps one copy per source with the shallowest depth it was reached at:
     * reached first at depth 2 and later at depth 1, the copy is refilled and minDepth becomes 1;
     * reached again at depth 3, it is returned as is.
     */
    public static PondAgent createDetachedCopy(PondAgent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PondAgent unmanagedObject;
        // The copy is put in the cache before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new PondAgent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PondAgent)cachedObject.object;
            }
            unmanagedObject = (PondAgent)cachedObject.object;
            // Lowers the recorded depth so later visits at this depth or deeper return the cached
            // copy without reading again.
            cachedObject.minDepth = currentDepth;
        }
        com_syvalix_core_account_PondAgentRealmProxyInterface unmanagedCopy = (com_syvalix_core_account_PondAgentRealmProxyInterface) unmanagedObject;
        com_syvalix_core_account_PondAgentRealmProxyInterface realmSource = (com_syvalix_core_account_PondAgentRealmProxyInterface) realmObject;
        // Fields are read from the managed source one by one, each read checking the Realm, and
        // set on the plain object.
        unmanagedCopy.realmSet$pondMDID(realmSource.realmGet$pondMDID());
        unmanagedCopy.realmSet$agentMDID(realmSource.realmGet$agentMDID());
        unmanagedCopy.realmSet$receiveNotifications(realmSource.realmGet$receiveNotifications());
        unmanagedCopy.realmSet$statusId(realmSource.realmGet$statusId());
        unmanagedCopy.realmSet$rowID(realmSource.realmGet$rowID());
        unmanagedCopy.realmSet$createDT(realmSource.realmGet$createDT());
        unmanagedCopy.realmSet$modifyDT(realmSource.realmGet$modifyDT());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, such as one whose row was deleted, yields a fixed text without
        // touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like PondAgent =
        // proxy[{pondMDID:p1},{agentMDID:null},...,{statusId:2},...]; null fields print as the
        // word null.
        StringBuilder stringBuilder = new StringBuilder("PondAgent = proxy[");
        stringBuilder.append("{pondMDID:");
        stringBuilder.append(realmGet$pondMDID() != null ? realmGet$pondMDID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agentMDID:");
        stringBuilder.append(realmGet$agentMDID() != null ? realmGet$agentMDID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiveNotifications:");
        stringBuilder.append(realmGet$receiveNotifications() != null ? realmGet$receiveNotifications() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusId:");
        stringBuilder.append(realmGet$statusId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rowID:");
        stringBuilder.append(realmGet$rowID() != null ? realmGet$rowID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDT:");
        stringBuilder.append(realmGet$createDT() != null ? realmGet$createDT() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifyDT:");
        stringBuilder.append(realmGet$modifyDT() != null ? realmGet$modifyDT() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index, the same three values equals compares, so
     * equal proxies share a hash. For rowIndex 5 the last term is (int)(5 ^ 0) = 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its upper half into the lower one.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity of a managed object is its location: two proxies are equal when they point to the
     * same row index in the same-named table of a Realm at the same path, whatever the field
     * values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes exactly means a plain PondAgent never equals a proxy, even with the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_syvalix_core_account_PondAgentRealmProxy aPondAgent = (com_syvalix_core_account_PondAgentRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPondAgent.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPondAgent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, once path and table name already match.
        if (proxyState.getRow$realm().getIndex() != aPondAgent.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
