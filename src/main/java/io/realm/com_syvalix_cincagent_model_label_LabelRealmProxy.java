/*
 * Maps the Label model onto a Realm table. Each proxy instance wraps one table row, and its
 * realmGet$/realmSet$ accessors read and write that row's columns through the indexes cached in
 * LabelColumnInfo. The static methods bring data into the table by several routes: JSON objects,
 * streamed JSON, copying an unmanaged Label (copyOrUpdate, then copy or update), and direct native
 * writes (insert, insertOrUpdate). createDetachedCopy moves data back out into an unmanaged Label.
 * Rows are keyed by the ldid string column, and every write route looks that key up first to
 * decide whether to create a row, reuse one, or fail. A proxy is only constructed after
 * BaseRealm.objectContext has been filled for the current thread, because
 * realm$injectObjectContext takes the proxy's realm, row and column info from that context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.syvalix.cincagent.model.label.Label;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Label so a managed row can be passed wherever a Label is expected. Every accessor below
 * works on the bound row through proxyState, not on any field inherited from Label. Two proxies
 * compare equal when they point at the same row, as defined by equals and hashCode at the end of
 * the class.
 */
@SuppressWarnings("all") public class com_syvalix_cincagent_model_label_LabelRealmProxy extends com.syvalix.cincagent.model.label.Label implements RealmObjectProxy, com_syvalix_cincagent_model_label_LabelRealmProxyInterface {

    /**
     * Holds, for one schema, the column index of each of the 14 Label properties. Accessors and
     * importers address columns through these longs rather than by name. Instances are obtained
     * from the schema, or from the thread-local object context, and are read by every proxy of
     * that Realm.
     */
    static final class LabelColumnInfo extends ColumnInfo {
        long domainNameIndex;
        long ldidIndex;
        long labelNameIndex;
        long mdidIndex;
        long statusIndex;
        long labelColorIndex;
        long categoryIndex;
        long subCategoryIndex;
        long permanentIndex;
        long checkboxIndex;
        long rowIDIndex;
        long createDTIndex;
        long modifyDTIndex;
        long modeIndex;
        /**
         * Highest column index reported by the schema. copy and update pass it to OsObjectBuilder,
         * which needs it to size its value buffer before any add call.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each index from the live "Label" object schema. super(14) matches the 14
         * addColumnDetails calls below, so adding a persisted property means changing both the
         * count and the list. Both name arguments are identical for every column, so the Java
         * field name and the stored column name coincide.
         */
        LabelColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Label");
            this.domainNameIndex = addColumnDetails("domainName", "domainName", objectSchemaInfo);
            this.ldidIndex = addColumnDetails("ldid", "ldid", objectSchemaInfo);
            this.labelNameIndex = addColumnDetails("labelName", "labelName", objectSchemaInfo);
            this.mdidIndex = addColumnDetails("mdid", "mdid", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.labelColorIndex = addColumnDetails("labelColor", "labelColor", objectSchemaInfo);
            this.categoryIndex = addColumnDetails("category", "category", objectSchemaInfo);
            this.subCategoryIndex = addColumnDetails("subCategory", "subCategory", objectSchemaInfo);
            this.permanentIndex = addColumnDetails("permanent", "permanent", objectSchemaInfo);
            this.checkboxIndex = addColumnDetails("checkbox", "checkbox", objectSchemaInfo);
            this.rowIDIndex = addColumnDetails("rowID", "rowID", objectSchemaInfo);
            this.createDTIndex = addColumnDetails("createDT", "createDT", objectSchemaInfo);
            this.modifyDTIndex = addColumnDetails("modifyDT", "modifyDT", objectSchemaInfo);
            this.modeIndex = addColumnDetails("mode", "mode", objectSchemaInfo);
            // Read only after all columns have been registered, so it reflects the full set of
            // Label columns.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a snapshot of another LabelColumnInfo. The mutable flag goes to the ColumnInfo
         * base, then copy(src, this) fills the index fields. A new index field therefore also has
         * to be added to copy(ColumnInfo, ColumnInfo), or snapshots will carry a zero index for
         * it.
         */
        LabelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called through the ColumnInfo base to obtain a copy of this instance with the requested
         * mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LabelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LabelColumnInfo src = (LabelColumnInfo) rawSrc;
            final LabelColumnInfo dst = (LabelColumnInfo) rawDst;
            dst.domainNameIndex = src.domainNameIndex;
            dst.ldidIndex = src.ldidIndex;
            dst.labelNameIndex = src.labelNameIndex;
            dst.mdidIndex = src.mdidIndex;
            dst.statusIndex = src.statusIndex;
            dst.labelColorIndex = src.labelColorIndex;
            dst.categoryIndex = src.categoryIndex;
            dst.subCategoryIndex = src.subCategoryIndex;
            dst.permanentIndex = src.permanentIndex;
            dst.checkboxIndex = src.checkboxIndex;
            dst.rowIDIndex = src.rowIDIndex;
            dst.createDTIndex = src.createDTIndex;
            dst.modifyDTIndex = src.modifyDTIndex;
            dst.modeIndex = src.modeIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded, and returned unchanged by getExpectedObjectSchemaInfo
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Remains null until realm$injectObjectContext binds the proxy. Every accessor dereferences
     * it, so an unbound proxy cannot be used.
     */
    private LabelColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and construction state for this proxy. It is the
     * only link between the Java object and its row.
     */
    private ProxyState<com.syvalix.cincagent.model.label.Label> proxyState;

    /**
     * proxyState must already be set when this body runs. realm$injectObjectContext is the only
     * method here that assigns it, and each `new` of this proxy in this class is preceded by
     * objectContext.set. Marking construction finished switches every setter from default-value
     * mode to direct row writes.
     */
    com_syvalix_cincagent_model_label_LabelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with Label column info. Every objectContext.set
        // call in this class passes the info obtained for Label.class.
        this.columnInfo = (LabelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.syvalix.cincagent.model.label.Label>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called while the object is still under construction
        // actually write their value. Lookups of existing rows pass false, and
        // createObjectInternal here is asked for true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$domainName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.domainNameIndex);
    }

    /**
     * Works in two modes. During construction, the value is written only if the context allowed
     * default values. The write goes through the table with a trailing true that marks it as a
     * default, and when defaults are refused the value is dropped so it cannot overwrite existing
     * row data. After construction, the Realm is checked and the value is written straight to the
     * row.
     */
    public void realmSet$domainName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null becomes an explicit null cell rather than an empty string. This is permitted
            // because the column was declared nullable in createExpectedObjectSchemaInfo.
            if (value == null) {
                row.getTable().setNull(columnInfo.domainNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.domainNameIndex, row.getIndex(), (String) value, true);
            return;
        }
        // Post-construction path: the check runs before either the null write or the string write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.domainNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.domainNameIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ldid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ldidIndex);
    }

    /**
     * ldid is the primary key and is fixed when the row is created, either by
     * createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey. Values offered during
     * construction are ignored. Once construction finishes, any call throws RealmException after
     * the validity check, even when the value equals the current key.
     */
    public void realmSet$ldid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Reached for null and non-null values alike, since the value is never compared with the
        // stored key.
        throw new RealmException("Primary key field 'ldid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$labelName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.labelNameIndex);
    }

    /**
     * Follows the two-mode pattern of realmSet$domainName, writing the labelName column. A
     * rejected default leaves the column at whatever value the new row already holds.
     */
    public void realmSet$labelName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.labelNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.labelNameIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.labelNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.labelNameIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mdid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mdidIndex);
    }

    /**
     * Two-mode setter for mdid. The JSON importers call it with null when the key is present with
     * a JSON null value, and do not call it at all when the key is absent.
     */
    public void realmSet$mdid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mdidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mdidIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mdidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mdidIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * Two-mode setter for status. Outside construction, a null value clears the cell through
     * setNull instead of storing an empty string.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$labelColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.labelColorIndex);
    }

    /**
     * Two-mode setter for labelColor. During construction with defaults refused, the call returns
     * before touching the row.
     */
    public void realmSet$labelColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.labelColorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.labelColorIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.labelColorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.labelColorIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryIndex);
    }

    /**
     * Two-mode setter for category. Every branch ends in a return, so each call performs at most
     * one write.
     */
    public void realmSet$category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.categoryIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categoryIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$subCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subCategoryIndex);
    }

    /**
     * Two-mode setter for subCategory, with the same null handling as the other string columns.
     */
    public void realmSet$subCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subCategoryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.subCategoryIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subCategoryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subCategoryIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$permanent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.permanentIndex);
    }

    /**
     * Two-mode setter for permanent. Any string, including an empty one, is stored as is.
     */
    public void realmSet$permanent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.permanentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.permanentIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.permanentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.permanentIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$checkbox() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.checkboxIndex);
    }

    /**
     * Two-mode setter for checkbox. A null argument clears the cell in both modes.
     */
    public void realmSet$checkbox(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.checkboxIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.checkboxIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.checkboxIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.checkboxIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$rowID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rowIDIndex);
    }

    /**
     * There is no null branch because the argument is a primitive and the schema marks rowID as
     * required. In default-value mode the int is widened to long by setLong.
     */
    public void realmSet$rowID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this as a default-value write, matching the string setters.
            row.getTable().setLong(columnInfo.rowIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The explicit long cast only widens, so negative ints keep their sign; for example, -1 is
        // stored as -1.
        proxyState.getRow$realm().setLong(columnInfo.rowIDIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$createDT() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createDTIndex);
    }

    /**
     * Two-mode setter for createDT. The importers pass through whatever string the JSON carried.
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
            row.getTable().setString(columnInfo.createDTIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createDTIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createDTIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$modifyDT() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.modifyDTIndex);
    }

    /**
     * Two-mode setter for modifyDT, behaving like the other nullable string setters.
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
            row.getTable().setString(columnInfo.modifyDTIndex, row.getIndex(), (String) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modifyDTIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modifyDTIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$mode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.modeIndex);
    }

    /**
     * Primitive setter like realmSet$rowID. Because the column is required, JSON null for mode is
     * rejected by the importers before this method is reached.
     */
    public void realmSet$mode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.modeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.modeIndex, (long) value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 14 persisted and 0 computed properties. The three booleans on each line are, in
        // order, primary key, indexed and required. This layout is what LabelColumnInfo resolves
        // indexes against.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Label", 14, 0);
        builder.addPersistedProperty("domainName", RealmFieldType.STRING, false, false, false);
        // ldid is the primary key and indexed but not required, so a null key is legal. That is
        // why every lookup below has a findFirstNull branch.
        builder.addPersistedProperty("ldid", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("labelName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mdid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("labelColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("category", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("permanent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("checkbox", RealmFieldType.STRING, false, false, false);
        // rowID is required (the last flag is true), so it can never hold null. Both JSON
        // importers throw when asked to null it.
        builder.addPersistedProperty("rowID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createDT", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("modifyDT", RealmFieldType.STRING, false, false, false);
        // mode is the second required integer column; the null rules for rowID apply here too.
        builder.addPersistedProperty("mode", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once in the static initializer; it is not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh LabelColumnInfo bound to the indexes in the supplied schema.
     */
    public static LabelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LabelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Must match the "Label" name used in createExpectedObjectSchemaInfo and LabelColumnInfo,
        // or schema lookups for this class will not line up.
        return "Label";
    }

    public static final class ClassNameHelper {
        /**
         * Same table name exposed as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "Label";
    }

    @SuppressWarnings("cast")
    public static com.syvalix.cincagent.model.label.Label createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list, so no field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.syvalix.cincagent.model.label.Label obj = null;
        if (update) {
            Table table = realm.getTable(com.syvalix.cincagent.model.label.Label.class);
            LabelColumnInfo columnInfo = (LabelColumnInfo) realm.getSchema().getColumnInfo(com.syvalix.cincagent.model.label.Label.class);
            long pkColumnIndex = columnInfo.ldidIndex;
            long rowIndex = Table.NO_MATCH;
            // With org.json, isNull is also true for a missing key. A JSON object without ldid
            // therefore searches for a row whose key is null, and with update true it can match
            // and update that row instead of reaching the missing-key exception.
            if (json.isNull("ldid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("ldid"));
            }
            // Only a matching row is wrapped here. With no match, obj stays null and the creation
            // branch below runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false for an existing row, so nothing written during
                    // construction can overwrite stored data. The column info passed is the one
                    // held by the schema for Label.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.syvalix.cincagent.model.label.Label.class), false, Collections.<String>emptyList());
                    obj = new io.realm.com_syvalix_cincagent_model_label_LabelRealmProxy();
                } finally {
                    // Cleared in finally so the thread-local context never leaks into the next
                    // proxy constructed on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When update is false, this branch runs for every call. createObjectInternal receives
            // the key up front because ldid cannot be set later through realmSet$ldid.
            if (json.has("ldid")) {
                if (json.isNull("ldid")) {
                    obj = (io.realm.com_syvalix_cincagent_model_label_LabelRealmProxy) realm.createObjectInternal(com.syvalix.cincagent.model.label.Label.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_syvalix_cincagent_model_label_LabelRealmProxy) realm.createObjectInternal(com.syvalix.cincagent.model.label.Label.class, json.getString("ldid"), true, excludeFields);
                }
            } else {
                // Missing ldid with no existing row matched (or with update false) means no key
                // can be chosen for a new row.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ldid'.");
            }
        }
        // From here on obj is a fully constructed proxy, so each setter writes directly to the
        // row. ldid is not in this list because it was fixed above.
        if (json.has("domainName")) {
            if (json.isNull("domainName")) {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$domainName(null);
            } else {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$domainName((String) json.getString("domainName"));
            }
        }
        if (json.has("labelName")) {
            if (json.isNull("labelName")) {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$labelName(null);
            } else {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$labelName((String) json.getString("labelName"));
            }
        }
        if (json.has("mdid")) {
            if (json.isNull("mdid")) {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$mdid(null);
            } else {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$mdid((String) json.getString("mdid"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$status(null);
            } else {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("labelColor")) {
            if (json.isNull("labelColor")) {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$labelColor(null);
            } else {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$labelColor((String) json.getString("labelColor"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$category(null);
            } else {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$category((String) json.getString("category"));
            }
        }
        if (json.has("subCategory")) {
            if (json.isNull("subCategory")) {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$subCategory(null);
            } else {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$subCategory((String) json.getString("subCategory"));
            }
        }
        if (json.has("permanent")) {
            if (json.isNull("permanent")) {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$permanent(null);
            } else {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$permanent((String) json.getString("permanent"));
            }
        }
        if (json.has("checkbox")) {
            if (json.isNull("checkbox")) {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$checkbox(null);
            } else {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$checkbox((String) json.getString("checkbox"));
            }
        }
        // rowID null is rejected because the column is required. By the time this throws, the keys
        // handled above have already been written to obj.
        if (json.has("rowID")) {
            if (json.isNull("rowID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rowID' to null.");
            } else {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$rowID((int) json.getInt("rowID"));
            }
        }
        if (json.has("createDT")) {
            if (json.isNull("createDT")) {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$createDT(null);
            } else {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$createDT((String) json.getString("createDT"));
            }
        }
        if (json.has("modifyDT")) {
            if (json.isNull("modifyDT")) {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$modifyDT(null);
            } else {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$modifyDT((String) json.getString("modifyDT"));
            }
        }
        if (json.has("mode")) {
            if (json.isNull("mode")) {
                // Same rule as rowID: the required mode column cannot be nulled from JSON.
                throw new IllegalArgumentException("Trying to set non-nullable field 'mode' to null.");
            } else {
                ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$mode((int) json.getInt("mode"));
            }
        }
        // Returns the proxy bound to the updated or newly created row, not an unmanaged object.
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static com.syvalix.cincagent.model.label.Label createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when the ldid name is seen, whether its value is a string or null. Checked only
        // after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        // This instance is not backed by a row, so the setters below only fill it in memory.
        // Nothing reaches the database until copyToRealm at the end.
        final com.syvalix.cincagent.model.label.Label obj = new com.syvalix.cincagent.model.label.Label();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("domainName")) {
                // A null token must still be consumed with skipValue before moving on, or the
                // reader would be left positioned on the value instead of the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$domainName(null);
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$domainName((String) reader.nextString());
                }
            } else if (name.equals("ldid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$ldid(null);
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$ldid((String) reader.nextString());
                }
                // A JSON null key counts as present, so {"ldid": null} passes the check below and
                // the object is copied with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("labelName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$labelName(null);
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$labelName((String) reader.nextString());
                }
            } else if (name.equals("mdid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$mdid(null);
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$mdid((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$status(null);
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("labelColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$labelColor(null);
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$labelColor((String) reader.nextString());
                }
            } else if (name.equals("category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$category(null);
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$category((String) reader.nextString());
                }
            } else if (name.equals("subCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$subCategory(null);
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$subCategory((String) reader.nextString());
                }
            } else if (name.equals("permanent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$permanent(null);
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$permanent((String) reader.nextString());
                }
            } else if (name.equals("checkbox")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$checkbox(null);
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$checkbox((String) reader.nextString());
                }
            } else if (name.equals("rowID")) {
                // The null token is consumed before the throw. The exception then leaves the
                // reader inside the object, and nothing has been written to the Realm yet.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rowID' to null.");
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$rowID((int) reader.nextInt());
                }
            } else if (name.equals("createDT")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$createDT(null);
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$createDT((String) reader.nextString());
                }
            } else if (name.equals("modifyDT")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$modifyDT(null);
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$modifyDT((String) reader.nextString());
                }
            } else if (name.equals("mode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Same handling as rowID for the required mode column.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mode' to null.");
                } else {
                    ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) obj).realmSet$mode((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested arrays and
                // objects included, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. This must happen before the primary-key check so that the
        // reader is balanced even in the case that throws.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            // Thrown only after the full object has been read. A missing ldid is detected at the
            // end, not at the first key.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ldid'.");
        }
        // The unmanaged object is copied into the Realm and the managed result is returned. A
        // duplicate key is handled by copyToRealm, not here.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying an unmanaged or foreign Label into this Realm. Objects already
     * managed by this Realm file are returned as is. Otherwise, with update true and an existing
     * row found for the key, the row is overwritten through update; every other case creates a row
     * through copy. The cache maps source objects to their managed proxies within one operation.
     */
    public static com.syvalix.cincagent.model.label.Label copyOrUpdate(Realm realm, LabelColumnInfo columnInfo, com.syvalix.cincagent.model.label.Label object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm realmState = proxy.realmGet$proxyState().getRealm$realm();
            if (realmState != null) {
                // A proxy from another thread's Realm instance is rejected before any comparison
                // of paths.
                if (realmState.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file: the object is already managed here, so it is returned
                // without copying or caching.
                if (realmState.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object met earlier in the same operation resolves to the proxy created then, so
        // the same source object is copied at most once per call.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.syvalix.cincagent.model.label.Label) cachedRealmObject;
        } else {
            com.syvalix.cincagent.model.label.Label realmObject = null;
            // Starts as the caller's flag and is turned off below when no row holds the key, so
            // the method falls through to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.syvalix.cincagent.model.label.Label.class);
                long pkColumnIndex = columnInfo.ldidIndex;
                String value = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) object).realmGet$ldid();
                long rowIndex = Table.NO_MATCH;
                // The key may be null because ldid is nullable. For example, ldid null looks for
                // the one row whose key is null.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The row is bound with defaults refused and no excluded fields, the same
                        // as the other lookup paths.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_syvalix_cincagent_model_label_LabelRealmProxy();
                        // The proxy is cached before update runs, so a repeated occurrence of this
                        // source object during the same operation returns it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                // realmObject is non-null here, because canUpdate stays true only when a row was
                // found and wrapped.
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                // The original update flag is passed on even when canUpdate was cleared. copy
                // receives it without using it in the body shown here.
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a brand-new row from all 14 values of the source object in one builder call, then
     * returns a proxy for it. A cache hit returns the earlier proxy without writing.
     */
    public static com.syvalix.cincagent.model.label.Label copy(Realm realm, LabelColumnInfo columnInfo, com.syvalix.cincagent.model.label.Label newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.syvalix.cincagent.model.label.Label) cachedRealmObject;
        } else {
            Table table = realm.getTable(com.syvalix.cincagent.model.label.Label.class);
            // The flags set is passed straight to the builder, which applies it when the row is
            // created.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            builder.addString(columnInfo.domainNameIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$domainName());
            // The key is added like any other column; the builder uses it when createNewObject
            // makes the row.
            builder.addString(columnInfo.ldidIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$ldid());
            builder.addString(columnInfo.labelNameIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$labelName());
            builder.addString(columnInfo.mdidIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$mdid());
            builder.addString(columnInfo.statusIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$status());
            builder.addString(columnInfo.labelColorIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$labelColor());
            builder.addString(columnInfo.categoryIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$category());
            builder.addString(columnInfo.subCategoryIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$subCategory());
            builder.addString(columnInfo.permanentIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$permanent());
            builder.addString(columnInfo.checkboxIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$checkbox());
            // Primitive int getters always supply a value. Required columns are therefore always
            // filled, while the string columns may receive null.
            builder.addInteger(columnInfo.rowIDIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$rowID());
            builder.addString(columnInfo.createDTIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$createDT());
            builder.addString(columnInfo.modifyDTIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$modifyDT());
            builder.addInteger(columnInfo.modeIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$mode());

            // Create the underlying object and cache it
            Row row = builder.createNewObject();
            // The row exists before the proxy is built, so newProxyInstance can bind the proxy to
            // it during construction.
            io.realm.com_syvalix_cincagent_model_label_LabelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // The source object is cached only after the row has been created successfully.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Wraps a row that already exists in a new proxy. The context is filled first because the
     * proxy's binding reads it, and cleared afterwards so the next construction on this thread
     * starts empty. Defaults are refused, so construction cannot alter the row.
     */
    private static com_syvalix_cincagent_model_label_LabelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.syvalix.cincagent.model.label.Label.class), false, Collections.<String>emptyList());
        io.realm.com_syvalix_cincagent_model_label_LabelRealmProxy obj = new io.realm.com_syvalix_cincagent_model_label_LabelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Writes one Label straight into the native table and returns its row index. It creates the
     * row from the key and then sets each column. A key that already exists is an error. Null
     * strings are skipped, so their cells keep the new row's defaults.
     */
    public static long insert(Realm realm, com.syvalix.cincagent.model.label.Label object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm realmState = proxy.realmGet$proxyState().getRealm$realm();
            // An object managed by this same Realm file is not written again; its current row
            // index is returned and the cache is left untouched.
            if (realmState != null && realmState.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.syvalix.cincagent.model.label.Label.class);
        // The native table pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativePtr();
        LabelColumnInfo columnInfo = (LabelColumnInfo) realm.getSchema().getColumnInfo(com.syvalix.cincagent.model.label.Label.class);
        long pkColumnIndex = columnInfo.ldidIndex;
        String primaryKeyValue = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) object).realmGet$ldid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a row that holds only that key. Every other column starts at the
        // table's defaults until the writes below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Any existing row with the same key, null included, is reported as a duplicate
            // through the table's exception helper.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the column writes, so the cache already holds the new index if a later
        // write throws.
        cache.put(object, rowIndex);
        String realmGet$domainName = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$domainName();
        // Skipping null here relies on the row being new. Compare insertOrUpdate, which writes
        // null explicitly to clear old values.
        if (realmGet$domainName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainNameIndex, rowIndex, realmGet$domainName, false);
        }
        String realmGet$labelName = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$labelName();
        if (realmGet$labelName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelNameIndex, rowIndex, realmGet$labelName, false);
        }
        String realmGet$mdid = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$mdid();
        if (realmGet$mdid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mdidIndex, rowIndex, realmGet$mdid, false);
        }
        String realmGet$status = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        String realmGet$labelColor = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$labelColor();
        if (realmGet$labelColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColorIndex, rowIndex, realmGet$labelColor, false);
        }
        String realmGet$category = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        }
        String realmGet$subCategory = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$subCategory();
        if (realmGet$subCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subCategoryIndex, rowIndex, realmGet$subCategory, false);
        }
        String realmGet$permanent = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$permanent();
        if (realmGet$permanent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.permanentIndex, rowIndex, realmGet$permanent, false);
        }
        String realmGet$checkbox = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$checkbox();
        if (realmGet$checkbox != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checkboxIndex, rowIndex, realmGet$checkbox, false);
        }
        // Primitive columns are always written. The trailing false marks these as ordinary writes,
        // not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.rowIDIndex, rowIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$rowID(), false);
        String realmGet$createDT = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$createDT();
        if (realmGet$createDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createDTIndex, rowIndex, realmGet$createDT, false);
        }
        String realmGet$modifyDT = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$modifyDT();
        if (realmGet$modifyDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyDTIndex, rowIndex, realmGet$modifyDT, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$mode(), false);
        // The returned index is the same value stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Bulk version of insert. The table, pointer, column info and key index are resolved once for
     * the whole iterator, then each object goes through the same key check and column writes.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.syvalix.cincagent.model.label.Label.class);
        long tableNativePtr = table.getNativePtr();
        LabelColumnInfo columnInfo = (LabelColumnInfo) realm.getSchema().getColumnInfo(com.syvalix.cincagent.model.label.Label.class);
        long pkColumnIndex = columnInfo.ldidIndex;
        com.syvalix.cincagent.model.label.Label object = null;
        while (objects.hasNext()) {
            object = (com.syvalix.cincagent.model.label.Label) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was inserted earlier with the same cache, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    BaseRealm realmState = proxy.realmGet$proxyState().getRealm$realm();
                    // A managed object from this Realm file records its existing index and moves
                    // on without any write.
                    if (realmState != null && realmState.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) object).realmGet$ldid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A key collision throws in the middle of the loop. Rows written for earlier
                    // objects remain, and their indexes are already cached.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$domainName = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$domainName();
                if (realmGet$domainName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainNameIndex, rowIndex, realmGet$domainName, false);
                }
                String realmGet$labelName = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$labelName();
                if (realmGet$labelName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelNameIndex, rowIndex, realmGet$labelName, false);
                }
                String realmGet$mdid = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$mdid();
                if (realmGet$mdid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mdidIndex, rowIndex, realmGet$mdid, false);
                }
                String realmGet$status = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                }
                String realmGet$labelColor = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$labelColor();
                if (realmGet$labelColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelColorIndex, rowIndex, realmGet$labelColor, false);
                }
                String realmGet$category = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
                }
                String realmGet$subCategory = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$subCategory();
                if (realmGet$subCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subCategoryIndex, rowIndex, realmGet$subCategory, false);
                }
                String realmGet$permanent = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$permanent();
                if (realmGet$permanent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.permanentIndex, rowIndex, realmGet$permanent, false);
                }
                String realmGet$checkbox = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$checkbox();
                if (realmGet$checkbox != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.checkboxIndex, rowIndex, realmGet$checkbox, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.rowIDIndex, rowIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$rowID(), false);
                String realmGet$createDT = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$createDT();
                if (realmGet$createDT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createDTIndex, rowIndex, realmGet$createDT, false);
                }
                String realmGet$modifyDT = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$modifyDT();
                if (realmGet$modifyDT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifyDTIndex, rowIndex, realmGet$modifyDT, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$mode(), false);
            }
        }
    }

    /**
     * Upsert counterpart of insert. An existing row with the same key is reused instead of
     * rejected, and every column is overwritten, with null strings written as explicit nulls, so
     * the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, com.syvalix.cincagent.model.label.Label object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm realmState = proxy.realmGet$proxyState().getRealm$realm();
            // As in insert, a managed object from this file returns its row index without any
            // write.
            if (realmState != null && realmState.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.syvalix.cincagent.model.label.Label.class);
        long tableNativePtr = table.getNativePtr();
        LabelColumnInfo columnInfo = (LabelColumnInfo) realm.getSchema().getColumnInfo(com.syvalix.cincagent.model.label.Label.class);
        long pkColumnIndex = columnInfo.ldidIndex;
        String primaryKeyValue = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) object).realmGet$ldid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // When no row matches, a fresh keyed row is created. When one matches, it is reused and
        // the writes below overwrite it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$domainName = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$domainName();
        if (realmGet$domainName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainNameIndex, rowIndex, realmGet$domainName, false);
        } else {
            // Clearing is required because the row may be an existing one. Skipping null here
            // would leave the previous domainName in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.domainNameIndex, rowIndex, false);
        }
        String realmGet$labelName = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$labelName();
        if (realmGet$labelName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelNameIndex, rowIndex, realmGet$labelName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelNameIndex, rowIndex, false);
        }
        String realmGet$mdid = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$mdid();
        if (realmGet$mdid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mdidIndex, rowIndex, realmGet$mdid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mdidIndex, rowIndex, false);
        }
        String realmGet$status = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        String realmGet$labelColor = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$labelColor();
        if (realmGet$labelColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelColorIndex, rowIndex, realmGet$labelColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelColorIndex, rowIndex, false);
        }
        String realmGet$category = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
        }
        String realmGet$subCategory = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$subCategory();
        if (realmGet$subCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subCategoryIndex, rowIndex, realmGet$subCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subCategoryIndex, rowIndex, false);
        }
        String realmGet$permanent = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$permanent();
        if (realmGet$permanent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.permanentIndex, rowIndex, realmGet$permanent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.permanentIndex, rowIndex, false);
        }
        String realmGet$checkbox = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$checkbox();
        if (realmGet$checkbox != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checkboxIndex, rowIndex, realmGet$checkbox, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.checkboxIndex, rowIndex, false);
        }
        // rowID is written whether or not the row was reused; there is no null case for an int.
        Table.nativeSetLong(tableNativePtr, columnInfo.rowIDIndex, rowIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$rowID(), false);
        String realmGet$createDT = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$createDT();
        if (realmGet$createDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createDTIndex, rowIndex, realmGet$createDT, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createDTIndex, rowIndex, false);
        }
        String realmGet$modifyDT = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$modifyDT();
        if (realmGet$modifyDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifyDTIndex, rowIndex, realmGet$modifyDT, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modifyDTIndex, rowIndex, false);
        }
        // The last write is mode, after which every one of the 14 columns has been set from the
        // object.
        Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$mode(), false);
        return rowIndex;
    }

    /**
     * Bulk upsert. It applies insertOrUpdate's rules to each object not already in the cache,
     * resolving table and column info once for the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.syvalix.cincagent.model.label.Label.class);
        long tableNativePtr = table.getNativePtr();
        LabelColumnInfo columnInfo = (LabelColumnInfo) realm.getSchema().getColumnInfo(com.syvalix.cincagent.model.label.Label.class);
        long pkColumnIndex = columnInfo.ldidIndex;
        com.syvalix.cincagent.model.label.Label object = null;
        while (objects.hasNext()) {
            object = (com.syvalix.cincagent.model.label.Label) objects.next();
            // The cache guard makes repeated objects in the iterator cost one write each.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    BaseRealm realmState = proxy.realmGet$proxyState().getRealm$realm();
                    // A managed object from this file is cached with its own index and not
                    // rewritten.
                    if (realmState != null && realmState.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) object).realmGet$ldid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Reuses the matching row if there is one. Unlike the bulk insert, there is no
                // duplicate error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$domainName = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$domainName();
                if (realmGet$domainName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.domainNameIndex, rowIndex, realmGet$domainName, false);
                } else {
                    // Explicit null clears the cell of a reused row, as in the single-object
                    // upsert.
                    Table.nativeSetNull(tableNativePtr, columnInfo.domainNameIndex, rowIndex, false);
                }
                String realmGet$labelName = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$labelName();
                if (realmGet$labelName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelNameIndex, rowIndex, realmGet$labelName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.labelNameIndex, rowIndex, false);
                }
                String realmGet$mdid = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$mdid();
                if (realmGet$mdid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mdidIndex, rowIndex, realmGet$mdid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mdidIndex, rowIndex, false);
                }
                String realmGet$status = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }
                String realmGet$labelColor = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$labelColor();
                if (realmGet$labelColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelColorIndex, rowIndex, realmGet$labelColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.labelColorIndex, rowIndex, false);
                }
                String realmGet$category = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, rowIndex, realmGet$category, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, rowIndex, false);
                }
                String realmGet$subCategory = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$subCategory();
                if (realmGet$subCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subCategoryIndex, rowIndex, realmGet$subCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subCategoryIndex, rowIndex, false);
                }
                String realmGet$permanent = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$permanent();
                if (realmGet$permanent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.permanentIndex, rowIndex, realmGet$permanent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.permanentIndex, rowIndex, false);
                }
                String realmGet$checkbox = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$checkbox();
                if (realmGet$checkbox != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.checkboxIndex, rowIndex, realmGet$checkbox, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.checkboxIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.rowIDIndex, rowIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$rowID(), false);
                String realmGet$createDT = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$createDT();
                if (realmGet$createDT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createDTIndex, rowIndex, realmGet$createDT, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createDTIndex, rowIndex, false);
                }
                String realmGet$modifyDT = ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$modifyDT();
                if (realmGet$modifyDT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifyDTIndex, rowIndex, realmGet$modifyDT, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modifyDTIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.modeIndex, rowIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface)object).realmGet$mode(), false);
            }
        }
    }

    /**
     * Copies a managed Label into a plain unmanaged Label, field by field. The cache is keyed by
     * the source object and records the shallowest depth at which each copy was made. Returns null
     * past maxDepth or for a null source.
     */
    public static com.syvalix.cincagent.model.label.Label createDetachedCopy(com.syvalix.cincagent.model.label.Label realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth limit is checked first. For example, currentDepth 2 with maxDepth 1 returns
        // null without reading the source.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.syvalix.cincagent.model.label.Label unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.syvalix.cincagent.model.label.Label) cachedObject.object;
            }
            // The refill writes into the same instance already handed out, so earlier references
            // see the refreshed fields.
            unmanagedObject = (com.syvalix.cincagent.model.label.Label) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new unmanaged object is cached before its fields are filled, so any later lookup
            // for this source during the same call finds it.
            unmanagedObject = new com.syvalix.cincagent.model.label.Label();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$domainName(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$domainName());
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$ldid(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$ldid());
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$labelName(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$labelName());
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$mdid(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$mdid());
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$status(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$status());
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$labelColor(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$labelColor());
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$category(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$category());
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$subCategory(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$subCategory());
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$permanent(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$permanent());
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$checkbox(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$checkbox());
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$rowID(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$rowID());
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$createDT(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$createDT());
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$modifyDT(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$modifyDT());
        ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) unmanagedObject).realmSet$mode(((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) realmObject).realmGet$mode());
        // All 14 fields have been copied, ldid included. The target is unmanaged, so setting its
        // key is not subject to the managed proxy's primary-key rule.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row, which copyOrUpdate has already located and wrapped as
     * realmObject, with every value from newObject. It collects all 14 values into a builder and
     * applies them in one updateExistingObject call.
     */
    static com.syvalix.cincagent.model.label.Label update(Realm realm, LabelColumnInfo columnInfo, com.syvalix.cincagent.model.label.Label realmObject, com.syvalix.cincagent.model.label.Label newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.syvalix.cincagent.model.label.Label.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.domainNameIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$domainName());
        // The key is included and is the same value copyOrUpdate used to find the row. The builder
        // needs it to address that row.
        builder.addString(columnInfo.ldidIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$ldid());
        builder.addString(columnInfo.labelNameIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$labelName());
        builder.addString(columnInfo.mdidIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$mdid());
        builder.addString(columnInfo.statusIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$status());
        builder.addString(columnInfo.labelColorIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$labelColor());
        builder.addString(columnInfo.categoryIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$category());
        builder.addString(columnInfo.subCategoryIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$subCategory());
        builder.addString(columnInfo.permanentIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$permanent());
        builder.addString(columnInfo.checkboxIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$checkbox());
        builder.addInteger(columnInfo.rowIDIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$rowID());
        builder.addString(columnInfo.createDTIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$createDT());
        builder.addString(columnInfo.modifyDTIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$modifyDT());
        builder.addInteger(columnInfo.modeIndex, ((com_syvalix_cincagent_model_label_LabelRealmProxyInterface) newObject).realmGet$mode());

        // One call applies all collected values to the row whose key matches, rather than 14
        // separate setter writes.
        builder.updateExistingObject();
        // Returns the proxy passed in. It is already in the cache under newObject, put there by
        // copyOrUpdate.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so a deleted row or a closed Realm yields a fixed string instead of
        // throwing from a getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Label = proxy[");
        stringBuilder.append("{domainName:");
        // Each getter is called twice, once for the null test and once for the value; null prints
        // as the literal text null.
        stringBuilder.append(realmGet$domainName() != null ? realmGet$domainName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ldid:");
        stringBuilder.append(realmGet$ldid() != null ? realmGet$ldid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{labelName:");
        stringBuilder.append(realmGet$labelName() != null ? realmGet$labelName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mdid:");
        stringBuilder.append(realmGet$mdid() != null ? realmGet$mdid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{labelColor:");
        stringBuilder.append(realmGet$labelColor() != null ? realmGet$labelColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subCategory:");
        stringBuilder.append(realmGet$subCategory() != null ? realmGet$subCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permanent:");
        stringBuilder.append(realmGet$permanent() != null ? realmGet$permanent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkbox:");
        stringBuilder.append(realmGet$checkbox() != null ? realmGet$checkbox() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rowID:");
        // Int columns are appended directly because they can never be null.
        stringBuilder.append(realmGet$rowID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDT:");
        stringBuilder.append(realmGet$createDT() != null ? realmGet$createDT() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifyDT:");
        stringBuilder.append(realmGet$modifyDT() != null ? realmGet$modifyDT() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mode:");
        stringBuilder.append(realmGet$mode());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // The binding state used by the static methods to reach this proxy's realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination, where a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits with XOR of its halves. For example, index 5 gives 5
        // ^ 0 = 5, and index 4294967296 gives 0 ^ 1 = 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so an unmanaged Label is never equal to a proxy, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        com_syvalix_cincagent_model_label_LabelRealmProxy aLabel = (com_syvalix_cincagent_model_label_LabelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLabel.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and one null against one non-null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLabel.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last test, reached only when the file and table already match.
        if (proxyState.getRow$realm().getIndex() != aLabel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
