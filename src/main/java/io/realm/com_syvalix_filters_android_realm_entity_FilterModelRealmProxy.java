/*
 * Backs each managed FilterModel with one database row: every accessor reads or writes a cell of
 * that row through proxyState, using the column keys held in FilterModelColumnInfo, and four of
 * the seventeen columns are lists of links to InputOptionModel or DistinctInputOption rows. In
 * this class a proxy is built in newProxyInstance, which fills the thread-local object context
 * with the Realm, row and column info; realm$injectObjectContext then reads that context, so the
 * context must be filled before the constructor runs and cleared after. The static helpers move
 * data in and out of the table: JSON objects and streams become new rows, copy and copyOrUpdate
 * turn an unmanaged object graph into managed proxies, insert and insertOrUpdate write rows
 * directly by native table pointer, and createDetachedCopy builds an unmanaged graph down to a
 * depth limit. Each graph walk threads a cache map keyed by source object, so an object reached
 * twice, even through a cycle, is written or copied once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.syvalix.filters_android.realm.entity.DistinctInputOption;
import com.syvalix.filters_android.realm.entity.FilterModel;
import com.syvalix.filters_android.realm.entity.InputOptionModel;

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
 * Subclasses FilterModel so a proxy can stand wherever a FilterModel is expected. FilterModel
 * declares realmSet$ methods of its own, since createDetachedCopy calls them on a plain
 * FilterModel. This class overrides them and the matching getters so values are held in the row
 * rather than in fields of the Java object.
 */
public class com_syvalix_filters_android_realm_entity_FilterModelRealmProxy extends FilterModel
        implements RealmObjectProxy, com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface {

    /**
     * Maps each of the 17 persisted properties to its column key. Each key is looked up by name
     * once per schema, so the accessors can address columns by a long instead of by a string. The
     * two copy methods let the base class duplicate the info with a mutable flag. Any index field
     * added here must also be assigned in copy(ColumnInfo, ColumnInfo), or duplicated infos will
     * hold zero for it.
     */
    static final class FilterModelColumnInfo extends ColumnInfo {
        /**
         * Each index field stores the key that addColumnDetails returned for the property with the
         * same stem. Accessors and the static writers pass it unchanged to Row, Table and OsList
         * calls.
         */
        long inputOptionsIndex;
        long distinctInputOptionsIndex;
        long valueIndex;
        long groupNameIndex;
        long displayNameIndex;
        long inputNameIndex;
        long inputTypeIndex;
        long dataTypeIndex;
        long minOptionsIndex;
        long maxOptionsIndex;
        long minDisplayNameIndex;
        long maxDisplayNameIndex;
        long minInputNameIndex;
        long maxInputNameIndex;
        long minValueIndex;
        long maxValueIndex;
        long minMaxDataTypeIndex;
        /**
         * Largest column index reported by the object schema. copy passes it to OsObjectBuilder so
         * the builder can address every column of the new row.
         */
        long maxColumnIndexValue;

        FilterModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class's column map for the entries added below. There are seventeen
            // addColumnDetails calls: four list columns and thirteen string columns. Adding or
            // removing a property means changing this count along with the list of calls.
            super(17);
            // The table is found by the internal name "FilterModel".
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper use the same
            // literal, so all of them must stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FilterModel");
            // Each call passes the Java field name and the stored property name, identical here,
            // and returns that column's key. Because each lookup goes by name, the order of these
            // calls need not follow the order in which the schema declares the properties.
            this.inputOptionsIndex = addColumnDetails("inputOptions", "inputOptions", objectSchemaInfo);
            this.distinctInputOptionsIndex = addColumnDetails("distinctInputOptions", "distinctInputOptions", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.groupNameIndex = addColumnDetails("groupName", "groupName", objectSchemaInfo);
            this.displayNameIndex = addColumnDetails("displayName", "displayName", objectSchemaInfo);
            this.inputNameIndex = addColumnDetails("inputName", "inputName", objectSchemaInfo);
            this.inputTypeIndex = addColumnDetails("inputType", "inputType", objectSchemaInfo);
            this.dataTypeIndex = addColumnDetails("dataType", "dataType", objectSchemaInfo);
            this.minOptionsIndex = addColumnDetails("minOptions", "minOptions", objectSchemaInfo);
            this.maxOptionsIndex = addColumnDetails("maxOptions", "maxOptions", objectSchemaInfo);
            this.minDisplayNameIndex = addColumnDetails("minDisplayName", "minDisplayName", objectSchemaInfo);
            this.maxDisplayNameIndex = addColumnDetails("maxDisplayName", "maxDisplayName", objectSchemaInfo);
            this.minInputNameIndex = addColumnDetails("minInputName", "minInputName", objectSchemaInfo);
            this.maxInputNameIndex = addColumnDetails("maxInputName", "maxInputName", objectSchemaInfo);
            this.minValueIndex = addColumnDetails("minValue", "minValue", objectSchemaInfo);
            this.maxValueIndex = addColumnDetails("maxValue", "maxValue", objectSchemaInfo);
            this.minMaxDataTypeIndex = addColumnDetails("minMaxDataType", "minMaxDataType", objectSchemaInfo);
            // Read after all columns are registered and kept so copy can size its OsObjectBuilder
            // without asking the schema again.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor copies its own state first,
         * then copy(src, this) fills the seventeen subclass fields.
         */
        FilterModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance holding the same column keys, with the mutability the caller
            // asked for.
            return new FilterModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to FilterModelColumnInfo, so passing column info that
            // belongs to another class fails with ClassCastException.
            final FilterModelColumnInfo src = (FilterModelColumnInfo) rawSrc;
            final FilterModelColumnInfo dst = (FilterModelColumnInfo) rawDst;
            dst.inputOptionsIndex = src.inputOptionsIndex;
            dst.distinctInputOptionsIndex = src.distinctInputOptionsIndex;
            dst.valueIndex = src.valueIndex;
            dst.groupNameIndex = src.groupNameIndex;
            dst.displayNameIndex = src.displayNameIndex;
            dst.inputNameIndex = src.inputNameIndex;
            dst.inputTypeIndex = src.inputTypeIndex;
            dst.dataTypeIndex = src.dataTypeIndex;
            dst.minOptionsIndex = src.minOptionsIndex;
            dst.maxOptionsIndex = src.maxOptionsIndex;
            dst.minDisplayNameIndex = src.minDisplayNameIndex;
            dst.maxDisplayNameIndex = src.maxDisplayNameIndex;
            dst.minInputNameIndex = src.minInputNameIndex;
            dst.maxInputNameIndex = src.maxInputNameIndex;
            dst.minValueIndex = src.minValueIndex;
            dst.maxValueIndex = src.maxValueIndex;
            dst.minMaxDataTypeIndex = src.minMaxDataTypeIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only by realm$injectObjectContext, from the context's column info. Every accessor
     * dereferences it, so no accessor may run before injection.
     */
    private FilterModelColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. That method tests for null so it binds a proxy
     * only once; the constructor and every accessor assume the field is already set.
     */
    private ProxyState<FilterModel> proxyState;
    /**
     * Lazily built wrappers over the row's link lists, one per list column. Each getter creates
     * its wrapper on the first call and returns the same instance afterwards, so all callers of
     * one proxy share a single RealmList view of each column.
     */
    private RealmList<InputOptionModel> inputOptionsRealmList;
    private RealmList<DistinctInputOption> distinctInputOptionsRealmList;
    private RealmList<DistinctInputOption> minOptionsRealmList;
    private RealmList<DistinctInputOption> maxOptionsRealmList;

    /**
     * proxyState is dereferenced here, so it must already be non-null when this body runs. The
     * only code in this class that assigns it is realm$injectObjectContext, which reads the
     * context that newProxyInstance fills just before calling this constructor. Once construction
     * is marked finished, the setters stop taking their default-value path.
     */
    com_syvalix_filters_android_realm_entity_FilterModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the Realm, row, column info, default-value flag and excluded fields held
     * in the thread-local object context. It returns early once proxyState is set, so a second
     * call never rebinds a proxy to a different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the context belonging to the current thread. This must happen on the thread that
        // filled the context and before that thread clears it, or the proxy gets empty or foreign
        // values.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FilterModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FilterModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Wraps the row's inputOptions link list in a RealmList typed to InputOptionModel. The wrapper
     * reads from the database, so later changes to the column show through the cached instance
     * without another call.
     */
    @SuppressWarnings("cast")
    public RealmList<InputOptionModel> realmGet$inputOptions() {
        // The validity check runs before the cache lookup, so a cached list is still not returned
        // from a Realm that fails the check.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (inputOptionsRealmList != null) {
            return inputOptionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.inputOptionsIndex);
            inputOptionsRealmList = new RealmList<InputOptionModel>(InputOptionModel.class, osList, proxyState.getRealm$realm());
            return inputOptionsRealmList;
        }
    }

    /**
     * Replaces the inputOptions links of this row with the row indexes of the given objects,
     * keeping their order. It has a construction path that filters and converts the value, then a
     * write path shared with normal use.
     */
    public void realmSet$inputOptions(RealmList<InputOptionModel> value) {
        // While the proxy is still under construction, a value is written only if the context
        // accepted default values and did not exclude this field. createOrUpdateUsingJsonObject
        // excludes each list key present in its JSON, so the JSON content, not this value, ends up
        // in the column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("inputOptions")) {
                return;
            }
            // An unmanaged list cannot be linked as it stands, so it is rebuilt. Null elements and
            // elements that are already managed are kept, and each unmanaged element is copied
            // into the Realm with copyToRealm. The cast to Realm means this path needs a typed
            // Realm rather than another kind of BaseRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<InputOptionModel> original = value;
                value = new RealmList<InputOptionModel>();
                for (InputOptionModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.inputOptionsIndex);
        int objects;
        // The assignment inside the condition reads the current link count only when value is
        // non-null. Equal sizes overwrite each slot in place: with 3 existing links and a
        // 3-element value, slots 0 to 2 are repointed. Any other size, say 3 existing and 2 new,
        // clears the column and appends 2 links.
        if (value != null && value.size() == (objects = links.size())) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject runs on each element before its row index is read, so an
                // element that fails the check stops the write at that slot.
                this.proxyState.checkValidObject(linkedObject);
                // A link stores the target row's index, which is read from the element's
                // proxyState. Every element therefore has to be a RealmObjectProxy by this point,
                // which the construction path above arranges for unmanaged input.
                links.setRow(i, ( (RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            // A null value leaves the list empty, since removeAll has already run. The column
            // itself never becomes null; a later getter call returns an empty list.
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : value) {
                this.proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Typed to DistinctInputOption, the target class shared by three of the four list columns.
     * distinctInputOptions, minOptions and maxOptions remain separate lists in the row even though
     * they link into the same table.
     */
    @SuppressWarnings("cast")
    public RealmList<DistinctInputOption> realmGet$distinctInputOptions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (distinctInputOptionsRealmList != null) {
            return distinctInputOptionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.distinctInputOptionsIndex);
            distinctInputOptionsRealmList = new RealmList<DistinctInputOption>(DistinctInputOption.class, osList, proxyState.getRealm$realm());
            return distinctInputOptionsRealmList;
        }
    }

    /**
     * Follows the construction, exclusion and size rules of realmSet$inputOptions but writes the
     * distinctInputOptions column. An exclusion entry takes effect only if it matches the string
     * "distinctInputOptions" exactly.
     */
    public void realmSet$distinctInputOptions(RealmList<DistinctInputOption> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("distinctInputOptions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DistinctInputOption> original = value;
                value = new RealmList<DistinctInputOption>();
                for (DistinctInputOption item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.distinctInputOptionsIndex);
        int objects;
        // Example: when links holds 0 rows and value is an empty list, the sizes match and the
        // loop does nothing. When links holds 0 and value has 4 elements, removeAll clears nothing
        // and 4 links are appended in order.
        if (value != null && value.size() == (objects = links.size())) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                links.setRow(i, ( (RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : value) {
                this.proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the minOptions column. The cached wrapper is per proxy, so two proxies for the
     * same row each build their own RealmList over the same stored links.
     */
    @SuppressWarnings("cast")
    public RealmList<DistinctInputOption> realmGet$minOptions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (minOptionsRealmList != null) {
            return minOptionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.minOptionsIndex);
            minOptionsRealmList = new RealmList<DistinctInputOption>(DistinctInputOption.class, osList, proxyState.getRealm$realm());
            return minOptionsRealmList;
        }
    }

    /**
     * Writes minOptions under the same rules as the other list setters. Under construction,
     * unmanaged DistinctInputOption elements are copied into the Realm one by one before their row
     * indexes are taken.
     */
    public void realmSet$minOptions(RealmList<DistinctInputOption> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("minOptions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DistinctInputOption> original = value;
                value = new RealmList<DistinctInputOption>();
                for (DistinctInputOption item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.minOptionsIndex);
        int objects;
        // With value null the condition is false without reading the size, so the else branch
        // clears the links and returns at the null check.
        if (value != null && value.size() == (objects = links.size())) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                links.setRow(i, ( (RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : value) {
                this.proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the maxOptions column in the same way as the minOptions getter. The two columns
     * are read and written independently of each other.
     */
    @SuppressWarnings("cast")
    public RealmList<DistinctInputOption> realmGet$maxOptions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (maxOptionsRealmList != null) {
            return maxOptionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.maxOptionsIndex);
            maxOptionsRealmList = new RealmList<DistinctInputOption>(DistinctInputOption.class, osList, proxyState.getRealm$realm());
            return maxOptionsRealmList;
        }
    }

    /**
     * Writes maxOptions. Duplicate elements are allowed: a value of [a, a] stores two links to the
     * same row, because each slot stores a row index and nothing removes repeats.
     */
    public void realmSet$maxOptions(RealmList<DistinctInputOption> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("maxOptions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DistinctInputOption> original = value;
                value = new RealmList<DistinctInputOption>();
                for (DistinctInputOption item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.maxOptionsIndex);
        int objects;
        if (value != null && value.size() == (objects = links.size())) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                links.setRow(i, ( (RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : value) {
                this.proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the value cell, or null when the cell is null. The schema below declares all
     * thirteen string columns as not required, so null is a legal stored value.
     */
    @SuppressWarnings("cast")
    public String realmGet$value() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.valueIndex);
    }

    /**
     * Writes value by one of two paths. Under construction the write goes through Table.setString
     * or Table.setNull with the default flag true; otherwise it uses Row.setString or Row.setNull.
     * String setters have no excluded-fields check, so an exclusion naming a string field does not
     * stop a default write.
     */
    public void realmSet$value(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored as a null cell rather than as an empty string, so a later read
            // returns null again.
            if (value == null) {
                row.getTable().setNull(columnInfo.valueIndex, row.getIndex(), true);
                return;
            }
            // The trailing true marks this write as a default value, in contrast to the ordinary
            // Row.setString path used after construction.
            row.getTable().setString(columnInfo.valueIndex, row.getIndex(), value, true);
            return;
        }
        // the object is not under construction
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valueIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.valueIndex, value);
    }

    /**
     * Reads groupName. Both JSON parsers fill this column from the key "groupName", and
     * insertOrUpdate writes null here when the source getter returns null.
     */
    @SuppressWarnings("cast")
    public String realmGet$groupName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupNameIndex);
    }

    /**
     * Same two-path logic as realmSet$value, aimed at groupName. When the context does not accept
     * defaults, a value assigned during construction is dropped silently.
     */
    public void realmSet$groupName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.groupNameIndex, row.getIndex(), value, true);
            return;
        }
        // the object is not under construction
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupNameIndex, value);
    }

    /**
     * Reads displayName under the same validity check. The check fails before the row is touched
     * if the Realm can no longer be used here.
     */
    @SuppressWarnings("cast")
    public String realmGet$displayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayNameIndex);
    }

    /**
     * Writes displayName. After construction a null argument becomes a null cell through
     * Row.setNull rather than being skipped.
     */
    public void realmSet$displayName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.displayNameIndex, row.getIndex(), value, true);
            return;
        }
        // the object is not under construction
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.displayNameIndex, value);
    }

    /**
     * Reads inputName. createDetachedCopy copies this value unchanged at every depth, including
     * the depth limit.
     */
    @SuppressWarnings("cast")
    public String realmGet$inputName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.inputNameIndex);
    }

    /**
     * Writes inputName. Only isUnderConstruction chooses the path, and the same proxyState flag
     * governs every setter in the class.
     */
    public void realmSet$inputName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inputNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.inputNameIndex, row.getIndex(), value, true);
            return;
        }
        // the object is not under construction
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inputNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.inputNameIndex, value);
    }

    /**
     * Reads inputType. toString prints it, or the text null when the cell is empty.
     */
    @SuppressWarnings("cast")
    public String realmGet$inputType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.inputTypeIndex);
    }

    /**
     * Writes inputType. Under construction the row is reached through row.getTable() with the
     * row's index, not through the Row itself.
     */
    public void realmSet$inputType(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inputTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.inputTypeIndex, row.getIndex(), value, true);
            return;
        }
        // the object is not under construction
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inputTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.inputTypeIndex, value);
    }

    /**
     * Reads dataType. insert skips writing this column when the source returns null, whereas
     * insertOrUpdate writes an explicit null.
     */
    @SuppressWarnings("cast")
    public String realmGet$dataType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dataTypeIndex);
    }

    /**
     * Writes dataType with the same construction and null rules as the other string setters.
     */
    public void realmSet$dataType(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dataTypeIndex, row.getIndex(), value, true);
            return;
        }
        // the object is not under construction
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dataTypeIndex, value);
    }

    /**
     * Reads minDisplayName. JSON strings reach this column by either parser under the key
     * "minDisplayName".
     */
    @SuppressWarnings("cast")
    public String realmGet$minDisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.minDisplayNameIndex);
    }

    /**
     * Writes minDisplayName. A non-null string is stored as is; nothing here trims it or checks
     * its length.
     */
    public void realmSet$minDisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minDisplayNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.minDisplayNameIndex, row.getIndex(), value, true);
            return;
        }
        // the object is not under construction
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minDisplayNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.minDisplayNameIndex, value);
    }

    /**
     * Reads maxDisplayName from the cell addressed by maxDisplayNameIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$maxDisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maxDisplayNameIndex);
    }

    /**
     * Writes maxDisplayName. During construction the return after each branch keeps the ordinary
     * write path from running a second time.
     */
    public void realmSet$maxDisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxDisplayNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.maxDisplayNameIndex, row.getIndex(), value, true);
            return;
        }
        // the object is not under construction
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxDisplayNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.maxDisplayNameIndex, value);
    }

    /**
     * Reads minInputName. The column is declared not indexed and not required, so queries on it
     * scan the rows and null is a normal result.
     */
    @SuppressWarnings("cast")
    public String realmGet$minInputName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.minInputNameIndex);
    }

    /**
     * Writes minInputName under the shared two-path rule.
     */
    public void realmSet$minInputName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minInputNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.minInputNameIndex, row.getIndex(), value, true);
            return;
        }
        // the object is not under construction
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minInputNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.minInputNameIndex, value);
    }

    /**
     * Reads maxInputName from its cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$maxInputName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maxInputNameIndex);
    }

    /**
     * Writes maxInputName. checkIfValid guards only the ordinary path; the construction path
     * writes through the table directly.
     */
    public void realmSet$maxInputName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxInputNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.maxInputNameIndex, row.getIndex(), value, true);
            return;
        }
        // the object is not under construction
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxInputNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.maxInputNameIndex, value);
    }

    /**
     * Reads minValue as a string. The column stores text, so numbers given in JSON arrive here as
     * their string form.
     */
    @SuppressWarnings("cast")
    public String realmGet$minValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.minValueIndex);
    }

    /**
     * Writes minValue. Null clears the cell to null on either path.
     */
    public void realmSet$minValue(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minValueIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.minValueIndex, row.getIndex(), value, true);
            return;
        }
        // the object is not under construction
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minValueIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.minValueIndex, value);
    }

    /**
     * Reads maxValue as a string, in the same form as minValue.
     */
    @SuppressWarnings("cast")
    public String realmGet$maxValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maxValueIndex);
    }

    /**
     * Writes maxValue under the shared construction and null rules.
     */
    public void realmSet$maxValue(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxValueIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.maxValueIndex, row.getIndex(), value, true);
            return;
        }
        // the object is not under construction
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxValueIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.maxValueIndex, value);
    }

    /**
     * Reads minMaxDataType, the last of the thirteen string columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$minMaxDataType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.minMaxDataTypeIndex);
    }

    /**
     * Writes minMaxDataType. Like every string setter, it writes under construction whenever
     * defaults are accepted, whatever the excluded-fields list contains.
     */
    public void realmSet$minMaxDataType(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minMaxDataTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.minMaxDataTypeIndex, row.getIndex(), value, true);
            return;
        }
        // the object is not under construction
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minMaxDataTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.minMaxDataTypeIndex, value);
    }

    /**
     * Declares 17 persisted and 0 computed properties, with the same names that
     * FilterModelColumnInfo looks up. The three false flags on each string mark it as not primary
     * key, not indexed and not required, so every string column accepts null. With no primary key
     * declared, the update paths below add rows rather than matching existing ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FilterModel", 17, 0);
        // List links name their target class by its internal name. "DistinctInputOption" is the
        // target of three of the four list columns.
        builder.addPersistedLinkProperty("inputOptions", RealmFieldType.LIST, "InputOptionModel");
        builder.addPersistedLinkProperty("distinctInputOptions", RealmFieldType.LIST, "DistinctInputOption");
        builder.addPersistedProperty("value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("groupName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("displayName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("inputName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("inputType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dataType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("minOptions", RealmFieldType.LIST, "DistinctInputOption");
        builder.addPersistedLinkProperty("maxOptions", RealmFieldType.LIST, "DistinctInputOption");
        builder.addPersistedProperty("minDisplayName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("maxDisplayName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("minInputName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("maxInputName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("minValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("maxValue", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("minMaxDataType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialisation; every caller receives the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for the given schema. Column keys depend on that schema, so info
     * built for one schema must not be reused with another.
     */
    public static FilterModelColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new FilterModelColumnInfo(osSchemaInfo);
    }

    /**
     * Internal class name, identical to the table name used in FilterModelColumnInfo and in the
     * expected schema.
     */
    public static String getSimpleClassName() {
        return "FilterModel";
    }

    /**
     * Exposes the internal name as a compile-time constant for code that needs it without calling
     * a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FilterModel";
    }

    /**
     * Creates a new FilterModel row and fills it from a JSON object. A key that is absent leaves
     * its field as construction left it, a JSON null stores null, and any other value is written.
     * The update flag is passed only to the child parsers; this object is always a new row.
     */
    @SuppressWarnings("cast")
    public static FilterModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 4 matches the four list keys that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("inputOptions")) {
            excludeFields.add("inputOptions");
        }
        if (json.has("distinctInputOptions")) {
            excludeFields.add("distinctInputOptions");
        }
        if (json.has("minOptions")) {
            excludeFields.add("minOptions");
        }
        if (json.has("maxOptions")) {
            excludeFields.add("maxOptions");
        }
        // The argument true lets default values be written during construction. The list keys
        // gathered above are excluded, so the list setters skip their defaults, while string
        // fields still receive theirs because string setters ignore exclusions.
        FilterModel obj = realm.createObjectInternal(FilterModel.class, true, excludeFields);

        // A JSON null empties the list, since the setter clears links on null. Otherwise the list
        // is cleared and each array element is parsed by the child proxy with update passed
        // through. For example {"inputOptions":[{...},{...}]} leaves exactly two links, in array
        // order.
        if (json.has("inputOptions")) {
            if (json.isNull("inputOptions")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$inputOptions(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmGet$inputOptions().clear();
                // getJSONArray throws JSONException when the value is present but not an array.
                // The row created above has already been made by that point.
                JSONArray array = json.getJSONArray("inputOptions");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException for an element that is not an object, so
                    // an array such as [1, 2] fails at its first element.
                    InputOptionModel item = com_syvalix_filters_android_realm_entity_InputOptionModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmGet$inputOptions().add(item);
                }
            }
        }
        if (json.has("distinctInputOptions")) {
            if (json.isNull("distinctInputOptions")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$distinctInputOptions(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmGet$distinctInputOptions().clear();
                JSONArray array = json.getJSONArray("distinctInputOptions");
                for (int i = 0; i < array.length(); i++) {
                    DistinctInputOption item = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmGet$distinctInputOptions().add(item);
                }
            }
        }
        // Each string key follows the same three cases: absent keeps the constructed value, null
        // stores null, and anything else is stored as the string that getString returns.
        if (json.has("value")) {
            if (json.isNull("value")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$value(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$value((String) json.getString("value"));
            }
        }
        if (json.has("groupName")) {
            if (json.isNull("groupName")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$groupName(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$groupName((String) json.getString("groupName"));
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$displayName(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$displayName((String) json.getString("displayName"));
            }
        }
        if (json.has("inputName")) {
            if (json.isNull("inputName")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$inputName(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$inputName((String) json.getString("inputName"));
            }
        }
        if (json.has("inputType")) {
            if (json.isNull("inputType")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$inputType(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$inputType((String) json.getString("inputType"));
            }
        }
        if (json.has("dataType")) {
            if (json.isNull("dataType")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$dataType(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$dataType((String) json.getString("dataType"));
            }
        }
        // minOptions and maxOptions use the same child parser as distinctInputOptions, so all
        // three lists take their elements from the DistinctInputOption proxy.
        if (json.has("minOptions")) {
            if (json.isNull("minOptions")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minOptions(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmGet$minOptions().clear();
                JSONArray array = json.getJSONArray("minOptions");
                for (int i = 0; i < array.length(); i++) {
                    DistinctInputOption item = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmGet$minOptions().add(item);
                }
            }
        }
        if (json.has("maxOptions")) {
            if (json.isNull("maxOptions")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxOptions(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmGet$maxOptions().clear();
                JSONArray array = json.getJSONArray("maxOptions");
                for (int i = 0; i < array.length(); i++) {
                    DistinctInputOption item = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmGet$maxOptions().add(item);
                }
            }
        }
        if (json.has("minDisplayName")) {
            if (json.isNull("minDisplayName")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minDisplayName(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minDisplayName((String) json.getString("minDisplayName"));
            }
        }
        if (json.has("maxDisplayName")) {
            if (json.isNull("maxDisplayName")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxDisplayName(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxDisplayName((String) json.getString("maxDisplayName"));
            }
        }
        if (json.has("minInputName")) {
            if (json.isNull("minInputName")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minInputName(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minInputName((String) json.getString("minInputName"));
            }
        }
        if (json.has("maxInputName")) {
            if (json.isNull("maxInputName")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxInputName(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxInputName((String) json.getString("maxInputName"));
            }
        }
        if (json.has("minValue")) {
            if (json.isNull("minValue")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minValue(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minValue((String) json.getString("minValue"));
            }
        }
        if (json.has("maxValue")) {
            if (json.isNull("maxValue")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxValue(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxValue((String) json.getString("maxValue"));
            }
        }
        if (json.has("minMaxDataType")) {
            if (json.isNull("minMaxDataType")) {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minMaxDataType(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minMaxDataType((String) json.getString("minMaxDataType"));
            }
        }
        // Returns the managed object produced by createObjectInternal with all the JSON fields
        // applied.
        return obj;
    }

    /**
     * Parses one JSON object from a stream into an unmanaged FilterModel, then copies it into the
     * Realm. Unlike the JSONObject variant, it takes no update flag, and keys are handled in the
     * order the stream presents them.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static FilterModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Starts from an unmanaged FilterModel, so the setters below act on plain fields. The
        // object enters the Realm only at copyToRealm at the end.
        FilterModel obj = new FilterModel();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("inputOptions")) {
                // The null token is consumed with skipValue before the field is set, so that the
                // next nextName call finds a name rather than a leftover value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$inputOptions(null);
                } else {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$inputOptions(new RealmList<InputOptionModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each child parser consumes exactly one object from the array, so the
                        // reader stays positioned for the next element or the array's end.
                        InputOptionModel item = com_syvalix_filters_android_realm_entity_InputOptionModelRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmGet$inputOptions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("distinctInputOptions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$distinctInputOptions(null);
                } else {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$distinctInputOptions(new RealmList<DistinctInputOption>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DistinctInputOption item = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmGet$distinctInputOptions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("value")) {
                // A string token is read with nextString. Any token other than null goes through
                // nextString as well, so a token that cannot be read as a string throws.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$value(null);
                }
            } else if (name.equals("groupName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$groupName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$groupName(null);
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$displayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$displayName(null);
                }
            } else if (name.equals("inputName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$inputName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$inputName(null);
                }
            } else if (name.equals("inputType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$inputType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$inputType(null);
                }
            } else if (name.equals("dataType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$dataType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$dataType(null);
                }
            } else if (name.equals("minOptions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minOptions(null);
                } else {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minOptions(new RealmList<DistinctInputOption>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DistinctInputOption item = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmGet$minOptions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("maxOptions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxOptions(null);
                } else {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxOptions(new RealmList<DistinctInputOption>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DistinctInputOption item = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmGet$maxOptions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("minDisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minDisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minDisplayName(null);
                }
            } else if (name.equals("maxDisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxDisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxDisplayName(null);
                }
            } else if (name.equals("minInputName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minInputName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minInputName(null);
                }
            } else if (name.equals("maxInputName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxInputName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxInputName(null);
                }
            } else if (name.equals("minValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minValue(null);
                }
            } else if (name.equals("maxValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxValue((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$maxValue(null);
                }
            } else if (name.equals("minMaxDataType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minMaxDataType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) obj).realmSet$minMaxDataType(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        // Closes the object so the reader is left just after it, ready for a caller that reads
        // more of the stream.
        reader.endObject();
        // copyToRealm copies the whole unmanaged graph, including the child objects parsed above,
        // and returns the managed proxy; the unmanaged obj itself is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row. The context is filled immediately before the
     * constructor and cleared immediately after, so the proxy's realm$injectObjectContext reads
     * exactly these values.
     */
    private static com_syvalix_filters_android_realm_entity_FilterModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Hands the row to the new proxy through the thread-local object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The argument false turns default values off and the empty list excludes nothing, so a
        // proxy built here keeps exactly what the row already holds.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FilterModel.class), false, Collections.<String>emptyList());
        com_syvalix_filters_android_realm_entity_FilterModelRealmProxy obj = new com_syvalix_filters_android_realm_entity_FilterModelRealmProxy();
        // Clearing right after construction keeps these values from being picked up by an
        // unrelated object constructed later on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed FilterModel for the given object. An object already managed by this Realm
     * is returned as is, a managed object from another thread is rejected, and anything else is
     * copied through copy with the shared cache.
     */
    public static FilterModel copyOrUpdate(Realm realm, FilterModelColumnInfo columnInfo, FilterModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from another thread is rejected with IllegalArgumentException
            // before any cache lookup.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A matching file path means the object already lives in this Realm, so it is returned
            // unchanged. A managed object from a different Realm file on this thread goes on to be
            // copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied during this call returns its earlier copy, so shared
        // references in the graph stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FilterModel) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns its proxy. The thirteen strings are
     * written through an OsObjectBuilder in one step, and the four lists are filled afterwards
     * from the source lists.
     */
    public static FilterModel copy(Realm realm, FilterModelColumnInfo columnInfo, FilterModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FilterModel) cachedRealmObject;
        }

        com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface realmObjectSource = (com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) newObject;

        Table table = realm.getTable(FilterModel.class);
        // The builder collects the string values and creates the row only at createNewObject, so a
        // row is not added if reading a source value throws first.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Only the thirteen string columns go through the builder. The list columns are filled
        // after the row exists, because their links are added to the new row's lists.
        builder.addString(columnInfo.valueIndex, realmObjectSource.realmGet$value());
        builder.addString(columnInfo.groupNameIndex, realmObjectSource.realmGet$groupName());
        builder.addString(columnInfo.displayNameIndex, realmObjectSource.realmGet$displayName());
        builder.addString(columnInfo.inputNameIndex, realmObjectSource.realmGet$inputName());
        builder.addString(columnInfo.inputTypeIndex, realmObjectSource.realmGet$inputType());
        builder.addString(columnInfo.dataTypeIndex, realmObjectSource.realmGet$dataType());
        builder.addString(columnInfo.minDisplayNameIndex, realmObjectSource.realmGet$minDisplayName());
        builder.addString(columnInfo.maxDisplayNameIndex, realmObjectSource.realmGet$maxDisplayName());
        builder.addString(columnInfo.minInputNameIndex, realmObjectSource.realmGet$minInputName());
        builder.addString(columnInfo.maxInputNameIndex, realmObjectSource.realmGet$maxInputName());
        builder.addString(columnInfo.minValueIndex, realmObjectSource.realmGet$minValue());
        builder.addString(columnInfo.maxValueIndex, realmObjectSource.realmGet$maxValue());
        builder.addString(columnInfo.minMaxDataTypeIndex, realmObjectSource.realmGet$minMaxDataType());

        com_syvalix_filters_android_realm_entity_FilterModelRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // The new proxy is cached before any list is walked, so a child that links back to
        // newObject resolves to this copy instead of being copied again without end.
        cache.put(newObject, managedCopy);

        // A null source list leaves the managed list as the new row holds it. Otherwise the
        // managed list is cleared and rebuilt in source order, each element taken from the cache
        // or copied through the child proxy's copyOrUpdate, which receives the same update flag,
        // cache and flags.
        RealmList<InputOptionModel> inputOptionsList = realmObjectSource.realmGet$inputOptions();
        if (inputOptionsList != null) {
            RealmList<InputOptionModel> inputOptionsRealmList = managedCopy.realmGet$inputOptions();
            inputOptionsRealmList.clear();
            for (int i = 0; i < inputOptionsList.size(); i++) {
                InputOptionModel inputOptionsItem = inputOptionsList.get(i);
                InputOptionModel cacheinputOptions = (InputOptionModel) cache.get(inputOptionsItem);
                if (cacheinputOptions != null) {
                    inputOptionsRealmList.add(cacheinputOptions);
                } else {
                    // The child's column info is looked up from the schema on every element, then
                    // passed in so the child copy addresses its own table's columns.
                    inputOptionsRealmList.add(com_syvalix_filters_android_realm_entity_InputOptionModelRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_InputOptionModelRealmProxy.InputOptionModelColumnInfo) realm.getSchema().getColumnInfo(InputOptionModel.class), inputOptionsItem, update, cache, flags));
                }
            }
        }

        RealmList<DistinctInputOption> distinctInputOptionsList = realmObjectSource.realmGet$distinctInputOptions();
        if (distinctInputOptionsList != null) {
            RealmList<DistinctInputOption> distinctInputOptionsRealmList = managedCopy.realmGet$distinctInputOptions();
            distinctInputOptionsRealmList.clear();
            for (int i = 0; i < distinctInputOptionsList.size(); i++) {
                DistinctInputOption distinctInputOptionsItem = distinctInputOptionsList.get(i);
                DistinctInputOption cachedistinctInputOptions = (DistinctInputOption) cache.get(distinctInputOptionsItem);
                if (cachedistinctInputOptions != null) {
                    distinctInputOptionsRealmList.add(cachedistinctInputOptions);
                } else {
                    distinctInputOptionsRealmList.add(com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.DistinctInputOptionColumnInfo) realm.getSchema().getColumnInfo(DistinctInputOption.class), distinctInputOptionsItem, update, cache, flags));
                }
            }
        }

        RealmList<DistinctInputOption> minOptionsList = realmObjectSource.realmGet$minOptions();
        if (minOptionsList != null) {
            RealmList<DistinctInputOption> minOptionsRealmList = managedCopy.realmGet$minOptions();
            minOptionsRealmList.clear();
            for (int i = 0; i < minOptionsList.size(); i++) {
                DistinctInputOption minOptionsItem = minOptionsList.get(i);
                DistinctInputOption cacheminOptions = (DistinctInputOption) cache.get(minOptionsItem);
                if (cacheminOptions != null) {
                    minOptionsRealmList.add(cacheminOptions);
                } else {
                    minOptionsRealmList.add(com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.DistinctInputOptionColumnInfo) realm.getSchema().getColumnInfo(DistinctInputOption.class), minOptionsItem, update, cache, flags));
                }
            }
        }

        RealmList<DistinctInputOption> maxOptionsList = realmObjectSource.realmGet$maxOptions();
        if (maxOptionsList != null) {
            RealmList<DistinctInputOption> maxOptionsRealmList = managedCopy.realmGet$maxOptions();
            maxOptionsRealmList.clear();
            for (int i = 0; i < maxOptionsList.size(); i++) {
                DistinctInputOption maxOptionsItem = maxOptionsList.get(i);
                DistinctInputOption cachemaxOptions = (DistinctInputOption) cache.get(maxOptionsItem);
                if (cachemaxOptions != null) {
                    maxOptionsRealmList.add(cachemaxOptions);
                } else {
                    maxOptionsRealmList.add(com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.DistinctInputOptionColumnInfo) realm.getSchema().getColumnInfo(DistinctInputOption.class), maxOptionsItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes one unmanaged FilterModel as a new row and returns its row index. Child objects are
     * inserted first when needed, and only the links to them are stored here.
     */
    public static long insert(Realm realm, FilterModel object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm (same path) is not written again. Its existing
        // row index is returned and, unlike a newly written row, not put in the cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FilterModel.class);
        // The raw native pointer lets the string writes below call Table.nativeSetString directly
        // on this table.
        long tableNativePtr = table.getNativePtr();
        FilterModelColumnInfo columnInfo = (FilterModelColumnInfo) realm.getSchema().getColumnInfo(FilterModel.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the lists are walked, so a child that refers back to this
        // object gets this index instead of a second row.
        cache.put(object, rowIndex);
        RealmList<InputOptionModel> inputOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) object).realmGet$inputOptions();
        if (inputOptionsList != null) {
            // An OsList over the new row's column. Each element's index comes from the cache, or
            // from inserting the element first, so a child row exists before the link to it is
            // added.
            OsList inputOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.inputOptionsIndex);
            for (InputOptionModel inputOptionsItem : inputOptionsList) {
                Long cacheItemIndexinputOptions = cache.get(inputOptionsItem);
                if (cacheItemIndexinputOptions == null) {
                    cacheItemIndexinputOptions = com_syvalix_filters_android_realm_entity_InputOptionModelRealmProxy.insert(realm, inputOptionsItem, cache);
                }
                inputOptionsOsList.addRow(cacheItemIndexinputOptions);
            }
        }
        RealmList<DistinctInputOption> distinctInputOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) object).realmGet$distinctInputOptions();
        if (distinctInputOptionsList != null) {
            OsList distinctInputOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.distinctInputOptionsIndex);
            for (DistinctInputOption distinctInputOptionsItem : distinctInputOptionsList) {
                Long cacheItemIndexdistinctInputOptions = cache.get(distinctInputOptionsItem);
                if (cacheItemIndexdistinctInputOptions == null) {
                    cacheItemIndexdistinctInputOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insert(realm, distinctInputOptionsItem, cache);
                }
                distinctInputOptionsOsList.addRow(cacheItemIndexdistinctInputOptions);
            }
        }
        String realmGet$value = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$value();
        // Null strings are skipped rather than written, so the cell keeps whatever the new row
        // starts with; insertOrUpdate writes null explicitly instead. The final false marks the
        // write as not being a default value.
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        }
        String realmGet$groupName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
        }
        String realmGet$displayName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        }
        String realmGet$inputName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$inputName();
        if (realmGet$inputName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inputNameIndex, rowIndex, realmGet$inputName, false);
        }
        String realmGet$inputType = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$inputType();
        if (realmGet$inputType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inputTypeIndex, rowIndex, realmGet$inputType, false);
        }
        String realmGet$dataType = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$dataType();
        if (realmGet$dataType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, realmGet$dataType, false);
        }
        RealmList<DistinctInputOption> minOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) object).realmGet$minOptions();
        if (minOptionsList != null) {
            OsList minOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.minOptionsIndex);
            for (DistinctInputOption minOptionsItem : minOptionsList) {
                Long cacheItemIndexminOptions = cache.get(minOptionsItem);
                if (cacheItemIndexminOptions == null) {
                    cacheItemIndexminOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insert(realm, minOptionsItem, cache);
                }
                minOptionsOsList.addRow(cacheItemIndexminOptions);
            }
        }
        RealmList<DistinctInputOption> maxOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) object).realmGet$maxOptions();
        if (maxOptionsList != null) {
            OsList maxOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.maxOptionsIndex);
            for (DistinctInputOption maxOptionsItem : maxOptionsList) {
                Long cacheItemIndexmaxOptions = cache.get(maxOptionsItem);
                if (cacheItemIndexmaxOptions == null) {
                    cacheItemIndexmaxOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insert(realm, maxOptionsItem, cache);
                }
                maxOptionsOsList.addRow(cacheItemIndexmaxOptions);
            }
        }
        String realmGet$minDisplayName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minDisplayName();
        if (realmGet$minDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minDisplayNameIndex, rowIndex, realmGet$minDisplayName, false);
        }
        String realmGet$maxDisplayName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$maxDisplayName();
        if (realmGet$maxDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxDisplayNameIndex, rowIndex, realmGet$maxDisplayName, false);
        }
        String realmGet$minInputName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minInputName();
        if (realmGet$minInputName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minInputNameIndex, rowIndex, realmGet$minInputName, false);
        }
        String realmGet$maxInputName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$maxInputName();
        if (realmGet$maxInputName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxInputNameIndex, rowIndex, realmGet$maxInputName, false);
        }
        String realmGet$minValue = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minValue();
        if (realmGet$minValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minValueIndex, rowIndex, realmGet$minValue, false);
        }
        String realmGet$maxValue = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$maxValue();
        if (realmGet$maxValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxValueIndex, rowIndex, realmGet$maxValue, false);
        }
        String realmGet$minMaxDataType = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minMaxDataType();
        if (realmGet$minMaxDataType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minMaxDataTypeIndex, rowIndex, realmGet$minMaxDataType, false);
        }
        // Returns the index of the row just created. Callers can record it, as the cache already
        // does, to link to this object.
        return rowIndex;
    }

    /**
     * Inserts every FilterModel from the iterator and returns nothing. The table, native pointer
     * and column info are fetched once for the whole batch instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FilterModel.class);
        long tableNativePtr = table.getNativePtr();
        FilterModelColumnInfo columnInfo = (FilterModelColumnInfo) realm.getSchema().getColumnInfo(FilterModel.class);
        FilterModel object = null;
        while (objects.hasNext()) {
            // Every element must be a FilterModel; any other RealmModel in the iterator fails this
            // cast with ClassCastException.
            object = (FilterModel) objects.next();
            // Objects already in the cache, whether inserted earlier in this call or reached as a
            // child, are skipped so each is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this Realm is recorded with its existing index, so later
                // objects in the batch can link to it without creating a row.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            RealmList<InputOptionModel> inputOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$inputOptions();
            if (inputOptionsList != null) {
                OsList inputOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.inputOptionsIndex);
                for (InputOptionModel inputOptionsItem : inputOptionsList) {
                    Long cacheItemIndexinputOptions = cache.get(inputOptionsItem);
                    if (cacheItemIndexinputOptions == null) {
                        cacheItemIndexinputOptions = com_syvalix_filters_android_realm_entity_InputOptionModelRealmProxy.insert(realm, inputOptionsItem, cache);
                    }
                    inputOptionsOsList.addRow(cacheItemIndexinputOptions);
                }
            }
            RealmList<DistinctInputOption> distinctInputOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$distinctInputOptions();
            if (distinctInputOptionsList != null) {
                OsList distinctInputOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.distinctInputOptionsIndex);
                for (DistinctInputOption distinctInputOptionsItem : distinctInputOptionsList) {
                    Long cacheItemIndexdistinctInputOptions = cache.get(distinctInputOptionsItem);
                    if (cacheItemIndexdistinctInputOptions == null) {
                        cacheItemIndexdistinctInputOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insert(realm, distinctInputOptionsItem, cache);
                    }
                    distinctInputOptionsOsList.addRow(cacheItemIndexdistinctInputOptions);
                }
            }
            String realmGet$value = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$value();
            if (realmGet$value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
            }
            String realmGet$groupName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$groupName();
            if (realmGet$groupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
            }
            String realmGet$displayName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
            }
            String realmGet$inputName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$inputName();
            if (realmGet$inputName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.inputNameIndex, rowIndex, realmGet$inputName, false);
            }
            String realmGet$inputType = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$inputType();
            if (realmGet$inputType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.inputTypeIndex, rowIndex, realmGet$inputType, false);
            }
            String realmGet$dataType = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$dataType();
            if (realmGet$dataType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, realmGet$dataType, false);
            }
            RealmList<DistinctInputOption> minOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) object).realmGet$minOptions();
            if (minOptionsList != null) {
                OsList minOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.minOptionsIndex);
                for (DistinctInputOption minOptionsItem : minOptionsList) {
                    Long cacheItemIndexminOptions = cache.get(minOptionsItem);
                    if (cacheItemIndexminOptions == null) {
                        cacheItemIndexminOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insert(realm, minOptionsItem, cache);
                    }
                    minOptionsOsList.addRow(cacheItemIndexminOptions);
                }
            }
            RealmList<DistinctInputOption> maxOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) object).realmGet$maxOptions();
            if (maxOptionsList != null) {
                OsList maxOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.maxOptionsIndex);
                for (DistinctInputOption maxOptionsItem : maxOptionsList) {
                    Long cacheItemIndexmaxOptions = cache.get(maxOptionsItem);
                    if (cacheItemIndexmaxOptions == null) {
                        cacheItemIndexmaxOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insert(realm, maxOptionsItem, cache);
                    }
                    maxOptionsOsList.addRow(cacheItemIndexmaxOptions);
                }
            }
            String realmGet$minDisplayName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minDisplayName();
            if (realmGet$minDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.minDisplayNameIndex, rowIndex, realmGet$minDisplayName, false);
            }
            String realmGet$maxDisplayName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$maxDisplayName();
            if (realmGet$maxDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maxDisplayNameIndex, rowIndex, realmGet$maxDisplayName, false);
            }
            String realmGet$minInputName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minInputName();
            if (realmGet$minInputName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.minInputNameIndex, rowIndex, realmGet$minInputName, false);
            }
            String realmGet$maxInputName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$maxInputName();
            if (realmGet$maxInputName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maxInputNameIndex, rowIndex, realmGet$maxInputName, false);
            }
            String realmGet$minValue = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minValue();
            if (realmGet$minValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.minValueIndex, rowIndex, realmGet$minValue, false);
            }
            String realmGet$maxValue = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$maxValue();
            if (realmGet$maxValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maxValueIndex, rowIndex, realmGet$maxValue, false);
            }
            String realmGet$minMaxDataType = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minMaxDataType();
            if (realmGet$minMaxDataType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.minMaxDataTypeIndex, rowIndex, realmGet$minMaxDataType, false);
            }
        }
    }

    /**
     * Writes one unmanaged FilterModel as a new row, like insert, but writes every column,
     * including nulls, and passes children to insertOrUpdate. It returns the new row index, or the
     * existing index for an object already managed by this Realm.
     */
    public static long insertOrUpdate(Realm realm, FilterModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FilterModel.class);
        long tableNativePtr = table.getNativePtr();
        FilterModelColumnInfo columnInfo = (FilterModelColumnInfo) realm.getSchema().getColumnInfo(FilterModel.class);
        // A new row is created for each unmanaged object; nothing here looks up an existing row to
        // update.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        OsList inputOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.inputOptionsIndex);
        RealmList<InputOptionModel> inputOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) object).realmGet$inputOptions();
        // The row is new, so the OsList starts empty. The same-size branch runs only when the
        // source list is also empty and then writes nothing. A source of 3 items takes the other
        // branch, where removeAll clears the already empty list and 3 links are appended. A null
        // source also takes that branch and leaves the list empty.
        if (inputOptionsList != null && inputOptionsList.size() == inputOptionsOsList.size()) {
            // Same size: overwrite each entry in place
            long objectCount = inputOptionsList.size();
            for (int i = 0; i < objectCount; i++) {
                InputOptionModel inputOptionsItem = inputOptionsList.get(i);
                Long cacheItemIndexinputOptions = cache.get(inputOptionsItem);
                if (cacheItemIndexinputOptions == null) {
                    // Children go through insertOrUpdate as well, so the whole graph follows the
                    // same rules, including explicit nulls in child rows.
                    cacheItemIndexinputOptions = com_syvalix_filters_android_realm_entity_InputOptionModelRealmProxy.insertOrUpdate(realm, inputOptionsItem, cache);
                }
                inputOptionsOsList.setRow(i, cacheItemIndexinputOptions);
            }
        } else {
            inputOptionsOsList.removeAll();
            if (inputOptionsList != null) {
                for (InputOptionModel inputOptionsItem : inputOptionsList) {
                    Long cacheItemIndexinputOptions = cache.get(inputOptionsItem);
                    if (cacheItemIndexinputOptions == null) {
                        cacheItemIndexinputOptions = com_syvalix_filters_android_realm_entity_InputOptionModelRealmProxy.insertOrUpdate(realm, inputOptionsItem, cache);
                    }
                    inputOptionsOsList.addRow(cacheItemIndexinputOptions);
                }
            }
        }

        OsList distinctInputOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.distinctInputOptionsIndex);
        RealmList<DistinctInputOption> distinctInputOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) object).realmGet$distinctInputOptions();
        if (distinctInputOptionsList != null && distinctInputOptionsList.size() == distinctInputOptionsOsList.size()) {
            // Same size: overwrite each entry in place
            long objectCount = distinctInputOptionsList.size();
            for (int i = 0; i < objectCount; i++) {
                DistinctInputOption distinctInputOptionsItem = distinctInputOptionsList.get(i);
                Long cacheItemIndexdistinctInputOptions = cache.get(distinctInputOptionsItem);
                if (cacheItemIndexdistinctInputOptions == null) {
                    cacheItemIndexdistinctInputOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insertOrUpdate(realm, distinctInputOptionsItem, cache);
                }
                distinctInputOptionsOsList.setRow(i, cacheItemIndexdistinctInputOptions);
            }
        } else {
            distinctInputOptionsOsList.removeAll();
            if (distinctInputOptionsList != null) {
                for (DistinctInputOption distinctInputOptionsItem : distinctInputOptionsList) {
                    Long cacheItemIndexdistinctInputOptions = cache.get(distinctInputOptionsItem);
                    if (cacheItemIndexdistinctInputOptions == null) {
                        cacheItemIndexdistinctInputOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insertOrUpdate(realm, distinctInputOptionsItem, cache);
                    }
                    distinctInputOptionsOsList.addRow(cacheItemIndexdistinctInputOptions);
                }
            }
        }

        String realmGet$value = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$value();
        // Unlike insert, a null string here is written as an explicit null cell through
        // nativeSetNull.
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
        String realmGet$groupName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupNameIndex, rowIndex, false);
        }
        String realmGet$displayName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
        }
        String realmGet$inputName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$inputName();
        if (realmGet$inputName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inputNameIndex, rowIndex, realmGet$inputName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inputNameIndex, rowIndex, false);
        }
        String realmGet$inputType = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$inputType();
        if (realmGet$inputType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inputTypeIndex, rowIndex, realmGet$inputType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inputTypeIndex, rowIndex, false);
        }
        String realmGet$dataType = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$dataType();
        if (realmGet$dataType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, realmGet$dataType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, false);
        }

        // minOptions is rebuilt with the same size comparison as the two lists above. It is
        // written between the string columns, following the schema order, though no list write
        // depends on the string writes around it.
        OsList minOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.minOptionsIndex);
        RealmList<DistinctInputOption> minOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) object).realmGet$minOptions();
        if (minOptionsList != null && minOptionsList.size() == minOptionsOsList.size()) {
            // Same size: overwrite each entry in place
            long objectCount = minOptionsList.size();
            for (int i = 0; i < objectCount; i++) {
                DistinctInputOption minOptionsItem = minOptionsList.get(i);
                Long cacheItemIndexminOptions = cache.get(minOptionsItem);
                if (cacheItemIndexminOptions == null) {
                    cacheItemIndexminOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insertOrUpdate(realm, minOptionsItem, cache);
                }
                minOptionsOsList.setRow(i, cacheItemIndexminOptions);
            }
        } else {
            minOptionsOsList.removeAll();
            if (minOptionsList != null) {
                for (DistinctInputOption minOptionsItem : minOptionsList) {
                    Long cacheItemIndexminOptions = cache.get(minOptionsItem);
                    if (cacheItemIndexminOptions == null) {
                        cacheItemIndexminOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insertOrUpdate(realm, minOptionsItem, cache);
                    }
                    minOptionsOsList.addRow(cacheItemIndexminOptions);
                }
            }
        }

        OsList maxOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.maxOptionsIndex);
        RealmList<DistinctInputOption> maxOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) object).realmGet$maxOptions();
        if (maxOptionsList != null && maxOptionsList.size() == maxOptionsOsList.size()) {
            // Same size: overwrite each entry in place
            long objectCount = maxOptionsList.size();
            for (int i = 0; i < objectCount; i++) {
                DistinctInputOption maxOptionsItem = maxOptionsList.get(i);
                Long cacheItemIndexmaxOptions = cache.get(maxOptionsItem);
                if (cacheItemIndexmaxOptions == null) {
                    cacheItemIndexmaxOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insertOrUpdate(realm, maxOptionsItem, cache);
                }
                maxOptionsOsList.setRow(i, cacheItemIndexmaxOptions);
            }
        } else {
            maxOptionsOsList.removeAll();
            if (maxOptionsList != null) {
                for (DistinctInputOption maxOptionsItem : maxOptionsList) {
                    Long cacheItemIndexmaxOptions = cache.get(maxOptionsItem);
                    if (cacheItemIndexmaxOptions == null) {
                        cacheItemIndexmaxOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insertOrUpdate(realm, maxOptionsItem, cache);
                    }
                    maxOptionsOsList.addRow(cacheItemIndexmaxOptions);
                }
            }
        }

        String realmGet$minDisplayName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minDisplayName();
        if (realmGet$minDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minDisplayNameIndex, rowIndex, realmGet$minDisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minDisplayNameIndex, rowIndex, false);
        }
        String realmGet$maxDisplayName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$maxDisplayName();
        if (realmGet$maxDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxDisplayNameIndex, rowIndex, realmGet$maxDisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxDisplayNameIndex, rowIndex, false);
        }
        String realmGet$minInputName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minInputName();
        if (realmGet$minInputName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minInputNameIndex, rowIndex, realmGet$minInputName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minInputNameIndex, rowIndex, false);
        }
        String realmGet$maxInputName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$maxInputName();
        if (realmGet$maxInputName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxInputNameIndex, rowIndex, realmGet$maxInputName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxInputNameIndex, rowIndex, false);
        }
        String realmGet$minValue = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minValue();
        if (realmGet$minValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minValueIndex, rowIndex, realmGet$minValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minValueIndex, rowIndex, false);
        }
        String realmGet$maxValue = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$maxValue();
        if (realmGet$maxValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxValueIndex, rowIndex, realmGet$maxValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxValueIndex, rowIndex, false);
        }
        String realmGet$minMaxDataType = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minMaxDataType();
        if (realmGet$minMaxDataType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minMaxDataTypeIndex, rowIndex, realmGet$minMaxDataType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minMaxDataTypeIndex, rowIndex, false);
        }
        // Returns the new row's index, which the caller can use, as the cache does, to link to
        // this object.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It applies the single-object rules to each FilterModel from
     * the iterator, skips objects already in the cache, and records already managed objects by
     * their existing index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FilterModel.class);
        long tableNativePtr = table.getNativePtr();
        FilterModelColumnInfo columnInfo = (FilterModelColumnInfo) realm.getSchema().getColumnInfo(FilterModel.class);
        FilterModel object = null;
        while (objects.hasNext()) {
            object = (FilterModel) objects.next();
            // A repeated object in the iterator, or one already written as a child, is skipped, so
            // the batch never creates two rows for one object.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            OsList inputOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.inputOptionsIndex);
            RealmList<InputOptionModel> inputOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$inputOptions();
            // For each new row the OsList is empty, so, as in the single-object version, only an
            // empty source takes the overwrite branch.
            if (inputOptionsList != null && inputOptionsList.size() == inputOptionsOsList.size()) {
                // Same size: overwrite each entry in place
                long objectCount = inputOptionsList.size();
                for (int i = 0; i < objectCount; i++) {
                    InputOptionModel inputOptionsItem = inputOptionsList.get(i);
                    Long cacheItemIndexinputOptions = cache.get(inputOptionsItem);
                    if (cacheItemIndexinputOptions == null) {
                        cacheItemIndexinputOptions = com_syvalix_filters_android_realm_entity_InputOptionModelRealmProxy.insertOrUpdate(realm, inputOptionsItem, cache);
                    }
                    inputOptionsOsList.setRow(i, cacheItemIndexinputOptions);
                }
            } else {
                inputOptionsOsList.removeAll();
                if (inputOptionsList != null) {
                    for (InputOptionModel inputOptionsItem : inputOptionsList) {
                        Long cacheItemIndexinputOptions = cache.get(inputOptionsItem);
                        if (cacheItemIndexinputOptions == null) {
                            cacheItemIndexinputOptions = com_syvalix_filters_android_realm_entity_InputOptionModelRealmProxy.insertOrUpdate(realm, inputOptionsItem, cache);
                        }
                        inputOptionsOsList.addRow(cacheItemIndexinputOptions);
                    }
                }
            }

            OsList distinctInputOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.distinctInputOptionsIndex);
            RealmList<DistinctInputOption> distinctInputOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$distinctInputOptions();
            if (distinctInputOptionsList != null && distinctInputOptionsList.size() == distinctInputOptionsOsList.size()) {
                // Same size: overwrite each entry in place
                long objectCount = distinctInputOptionsList.size();
                for (int i = 0; i < objectCount; i++) {
                    DistinctInputOption distinctInputOptionsItem = distinctInputOptionsList.get(i);
                    Long cacheItemIndexdistinctInputOptions = cache.get(distinctInputOptionsItem);
                    if (cacheItemIndexdistinctInputOptions == null) {
                        cacheItemIndexdistinctInputOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insertOrUpdate(realm, distinctInputOptionsItem, cache);
                    }
                    distinctInputOptionsOsList.setRow(i, cacheItemIndexdistinctInputOptions);
                }
            } else {
                distinctInputOptionsOsList.removeAll();
                if (distinctInputOptionsList != null) {
                    for (DistinctInputOption distinctInputOptionsItem : distinctInputOptionsList) {
                        Long cacheItemIndexdistinctInputOptions = cache.get(distinctInputOptionsItem);
                        if (cacheItemIndexdistinctInputOptions == null) {
                            cacheItemIndexdistinctInputOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insertOrUpdate(realm, distinctInputOptionsItem, cache);
                        }
                        distinctInputOptionsOsList.addRow(cacheItemIndexdistinctInputOptions);
                    }
                }
            }

            String realmGet$value = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$value();
            if (realmGet$value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
            }
            String realmGet$groupName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$groupName();
            if (realmGet$groupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupNameIndex, rowIndex, false);
            }
            String realmGet$displayName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, rowIndex, realmGet$displayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, rowIndex, false);
            }
            String realmGet$inputName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$inputName();
            if (realmGet$inputName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.inputNameIndex, rowIndex, realmGet$inputName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.inputNameIndex, rowIndex, false);
            }
            String realmGet$inputType = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$inputType();
            if (realmGet$inputType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.inputTypeIndex, rowIndex, realmGet$inputType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.inputTypeIndex, rowIndex, false);
            }
            String realmGet$dataType = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$dataType();
            if (realmGet$dataType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, realmGet$dataType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataTypeIndex, rowIndex, false);
            }

            OsList minOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.minOptionsIndex);
            RealmList<DistinctInputOption> minOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) object).realmGet$minOptions();
            if (minOptionsList != null && minOptionsList.size() == minOptionsOsList.size()) {
                // Same size: overwrite each entry in place
                long objectCount = minOptionsList.size();
                for (int i = 0; i < objectCount; i++) {
                    DistinctInputOption minOptionsItem = minOptionsList.get(i);
                    Long cacheItemIndexminOptions = cache.get(minOptionsItem);
                    if (cacheItemIndexminOptions == null) {
                        cacheItemIndexminOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insertOrUpdate(realm, minOptionsItem, cache);
                    }
                    minOptionsOsList.setRow(i, cacheItemIndexminOptions);
                }
            } else {
                minOptionsOsList.removeAll();
                if (minOptionsList != null) {
                    for (DistinctInputOption minOptionsItem : minOptionsList) {
                        Long cacheItemIndexminOptions = cache.get(minOptionsItem);
                        if (cacheItemIndexminOptions == null) {
                            cacheItemIndexminOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insertOrUpdate(realm, minOptionsItem, cache);
                        }
                        minOptionsOsList.addRow(cacheItemIndexminOptions);
                    }
                }
            }

            OsList maxOptionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.maxOptionsIndex);
            RealmList<DistinctInputOption> maxOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) object).realmGet$maxOptions();
            if (maxOptionsList != null && maxOptionsList.size() == maxOptionsOsList.size()) {
                // Same size: overwrite each entry in place
                long objectCount = maxOptionsList.size();
                for (int i = 0; i < objectCount; i++) {
                    DistinctInputOption maxOptionsItem = maxOptionsList.get(i);
                    Long cacheItemIndexmaxOptions = cache.get(maxOptionsItem);
                    if (cacheItemIndexmaxOptions == null) {
                        cacheItemIndexmaxOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insertOrUpdate(realm, maxOptionsItem, cache);
                    }
                    maxOptionsOsList.setRow(i, cacheItemIndexmaxOptions);
                }
            } else {
                maxOptionsOsList.removeAll();
                if (maxOptionsList != null) {
                    for (DistinctInputOption maxOptionsItem : maxOptionsList) {
                        Long cacheItemIndexmaxOptions = cache.get(maxOptionsItem);
                        if (cacheItemIndexmaxOptions == null) {
                            cacheItemIndexmaxOptions = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.insertOrUpdate(realm, maxOptionsItem, cache);
                        }
                        maxOptionsOsList.addRow(cacheItemIndexmaxOptions);
                    }
                }
            }

            String realmGet$minDisplayName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minDisplayName();
            if (realmGet$minDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.minDisplayNameIndex, rowIndex, realmGet$minDisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.minDisplayNameIndex, rowIndex, false);
            }
            String realmGet$maxDisplayName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$maxDisplayName();
            if (realmGet$maxDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maxDisplayNameIndex, rowIndex, realmGet$maxDisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maxDisplayNameIndex, rowIndex, false);
            }
            String realmGet$minInputName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minInputName();
            if (realmGet$minInputName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.minInputNameIndex, rowIndex, realmGet$minInputName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.minInputNameIndex, rowIndex, false);
            }
            String realmGet$maxInputName = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$maxInputName();
            if (realmGet$maxInputName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maxInputNameIndex, rowIndex, realmGet$maxInputName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maxInputNameIndex, rowIndex, false);
            }
            String realmGet$minValue = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minValue();
            if (realmGet$minValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.minValueIndex, rowIndex, realmGet$minValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.minValueIndex, rowIndex, false);
            }
            String realmGet$maxValue = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$maxValue();
            if (realmGet$maxValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maxValueIndex, rowIndex, realmGet$maxValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maxValueIndex, rowIndex, false);
            }
            String realmGet$minMaxDataType = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface)object).realmGet$minMaxDataType();
            if (realmGet$minMaxDataType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.minMaxDataTypeIndex, rowIndex, realmGet$minMaxDataType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.minMaxDataTypeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed FilterModel down to maxDepth levels of links. The
     * cache maps each managed object to its unmanaged copy and to the smallest depth at which it
     * was met, so shared objects stay shared in the copy.
     */
    public static FilterModel createDetachedCopy(FilterModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1 the root is copied at depth 0, its list elements at depth 1,
        // and those elements' own lists, reached at depth 2, come back null. A null realmObject
        // also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FilterModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FilterModel();
            // The new copy is cached before any field is filled, so a cycle back to this object
            // returns the copy under construction instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was already copied at this depth or a shallower one, so that copy
                // already reaches at least as deep and is returned as is.
                return (FilterModel)cachedObject.object;
            }
            // Met now at a smaller depth than before, the cached copy is filled again so its lists
            // reach further, and minDepth records the new depth. Example: first met at depth 2
            // with maxDepth 2, its lists were null; met again at depth 1, it is refilled with list
            // elements copied at depth 2.
            unmanagedObject = (FilterModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // At the depth limit lists are set to null, not emptied, so a detached object at maxDepth
        // shows null lists while its strings are still copied.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$inputOptions(null);
        } else {
            RealmList<InputOptionModel> managedinputOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$inputOptions();
            RealmList<InputOptionModel> unmanagedinputOptionsList = new RealmList<InputOptionModel>();
            // The empty list is attached before its elements are copied. A child that cycles back
            // to this object therefore finds the cached parent with its list already in place and
            // still filling.
            unmanagedObject.realmSet$inputOptions(unmanagedinputOptionsList);
            int nextDepth = currentDepth + 1;
            int size = managedinputOptionsList.size();
            for (int i = 0; i < size; i++) {
                // A null returned by the child copy is still added, so the unmanaged list keeps
                // the same length and order as the managed one.
                InputOptionModel item = com_syvalix_filters_android_realm_entity_InputOptionModelRealmProxy.createDetachedCopy(managedinputOptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedinputOptionsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$distinctInputOptions(null);
        } else {
            RealmList<DistinctInputOption> manageddistinctInputOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$distinctInputOptions();
            RealmList<DistinctInputOption> unmanageddistinctInputOptionsList = new RealmList<DistinctInputOption>();
            unmanagedObject.realmSet$distinctInputOptions(unmanageddistinctInputOptionsList);
            int nextDepth = currentDepth + 1;
            int size = manageddistinctInputOptionsList.size();
            for (int i = 0; i < size; i++) {
                DistinctInputOption item = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.createDetachedCopy(manageddistinctInputOptionsList.get(i), nextDepth, maxDepth, cache);
                unmanageddistinctInputOptionsList.add(item);
            }
        }
        // String fields are copied at every depth, the limit included, and null values carry over
        // as null.
        unmanagedObject.realmSet$value(((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$value());
        unmanagedObject.realmSet$groupName(((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$groupName());
        unmanagedObject.realmSet$displayName(((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$displayName());
        unmanagedObject.realmSet$inputName(((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$inputName());
        unmanagedObject.realmSet$inputType(((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$inputType());
        unmanagedObject.realmSet$dataType(((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$dataType());
        // minOptions and maxOptions follow the same depth rule as the first two lists, each with
        // its own fresh unmanaged list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$minOptions(null);
        } else {
            RealmList<DistinctInputOption> managedminOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$minOptions();
            RealmList<DistinctInputOption> unmanagedminOptionsList = new RealmList<DistinctInputOption>();
            unmanagedObject.realmSet$minOptions(unmanagedminOptionsList);
            int nextDepth = currentDepth + 1;
            int size = managedminOptionsList.size();
            for (int i = 0; i < size; i++) {
                DistinctInputOption item = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.createDetachedCopy(managedminOptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedminOptionsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$maxOptions(null);
        } else {
            RealmList<DistinctInputOption> managedmaxOptionsList = ((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$maxOptions();
            RealmList<DistinctInputOption> unmanagedmaxOptionsList = new RealmList<DistinctInputOption>();
            unmanagedObject.realmSet$maxOptions(unmanagedmaxOptionsList);
            int nextDepth = currentDepth + 1;
            int size = managedmaxOptionsList.size();
            for (int i = 0; i < size; i++) {
                DistinctInputOption item = com_syvalix_filters_android_realm_entity_DistinctInputOptionRealmProxy.createDetachedCopy(managedmaxOptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmaxOptionsList.add(item);
            }
        }
        unmanagedObject.realmSet$minDisplayName(((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$minDisplayName());
        unmanagedObject.realmSet$maxDisplayName(((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$maxDisplayName());
        unmanagedObject.realmSet$minInputName(((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$minInputName());
        unmanagedObject.realmSet$maxInputName(((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$maxInputName());
        unmanagedObject.realmSet$minValue(((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$minValue());
        unmanagedObject.realmSet$maxValue(((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$maxValue());
        unmanagedObject.realmSet$minMaxDataType(((com_syvalix_filters_android_realm_entity_FilterModelRealmProxyInterface) realmObject).realmGet$minMaxDataType());
        return unmanagedObject;
    }

    /**
     * Renders the proxy as FilterModel = proxy[...] with one {name:value} group per column, in
     * schema order.
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed text rather than touching the row, so this method is
        // usable on a deleted object or one whose Realm is closed.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FilterModel = proxy[");
        stringBuilder.append("{inputOptions:");
        // Lists are shown only by size, as in {inputOptions:RealmList<InputOptionModel>[2]}, never
        // by their content.
        stringBuilder.append("RealmList<InputOptionModel>[").append(realmGet$inputOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distinctInputOptions:");
        stringBuilder.append("RealmList<DistinctInputOption>[").append(realmGet$distinctInputOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        // A null string prints as the text null. The getter is called twice, once to test and once
        // to append, and each call repeats the validity check.
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupName:");
        stringBuilder.append(realmGet$groupName() != null ? realmGet$groupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:");
        stringBuilder.append(realmGet$displayName() != null ? realmGet$displayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inputName:");
        stringBuilder.append(realmGet$inputName() != null ? realmGet$inputName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inputType:");
        stringBuilder.append(realmGet$inputType() != null ? realmGet$inputType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataType:");
        stringBuilder.append(realmGet$dataType() != null ? realmGet$dataType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minOptions:");
        stringBuilder.append("RealmList<DistinctInputOption>[").append(realmGet$minOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxOptions:");
        stringBuilder.append("RealmList<DistinctInputOption>[").append(realmGet$maxOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minDisplayName:");
        stringBuilder.append(realmGet$minDisplayName() != null ? realmGet$minDisplayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxDisplayName:");
        stringBuilder.append(realmGet$maxDisplayName() != null ? realmGet$maxDisplayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minInputName:");
        stringBuilder.append(realmGet$minInputName() != null ? realmGet$minInputName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxInputName:");
        stringBuilder.append(realmGet$maxInputName() != null ? realmGet$maxInputName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minValue:");
        stringBuilder.append(realmGet$minValue() != null ? realmGet$minValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxValue:");
        stringBuilder.append(realmGet$maxValue() != null ? realmGet$maxValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minMaxDataType:");
        stringBuilder.append(realmGet$minMaxDataType() != null ? realmGet$minMaxDataType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Other proxies read this to reach this object's Realm and row; the link setters above, for
     * example, take getRow$realm().getIndex() from each element this way.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm file path, the table name and the row index, so two proxies
     * for the same row hash alike whatever their field values. It matches equals, which compares
     * the same three values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The hash starts at 17 and multiplies by 31 before each of the three parts is added, so
        // the same parts in a different order give a different hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves. For row index
        // 5 this adds 5, because the high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is required, so a plain FilterModel never equals a proxy even when its
        // field values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_syvalix_filters_android_realm_entity_FilterModelRealmProxy aFilterModel = (com_syvalix_filters_android_realm_entity_FilterModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFilterModel.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, and one null path against
        // a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFilterModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the row index. Proxies in the same file and table are equal only when
        // they point at the same row.
        if (proxyState.getRow$realm().getIndex() != aFilterModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
