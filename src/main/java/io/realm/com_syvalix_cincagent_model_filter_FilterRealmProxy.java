/*
 * Stores a Filter as a row in a Realm table. Each realmGet$/realmSet$ accessor reads or writes one
 * column of the row held in proxyState, using the column indices that FilterColumnInfo resolves
 * from the open schema. Static methods move Filter data into the Realm along several paths: JSON
 * objects and streams, copy and copyOrUpdate through OsObjectBuilder, and insert and
 * insertOrUpdate, which write through the native table pointer. createDetachedCopy goes the other
 * way and builds unmanaged copies. The FilterGroup link and the FilterOption list are handed to
 * their own proxy classes with the same cache map, so an object reached twice maps to one row. A
 * proxy must be constructed while BaseRealm.objectContext holds the realm, row and column info,
 * because realm$injectObjectContext copies them from there.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.syvalix.cincagent.model.filter.Filter;
import com.syvalix.cincagent.model.filter.FilterGroup;
import com.syvalix.cincagent.model.filter.FilterOption;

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
 * A managed Filter that wraps one table row. Its instance fields stay null until
 * realm$injectObjectContext runs. equals and hashCode compare the Realm path, table name and row
 * index, not field values, so two proxies over the same row are equal even when read at different
 * times.
 */
public class com_syvalix_cincagent_model_filter_FilterRealmProxy extends Filter
    implements RealmObjectProxy, com_syvalix_cincagent_model_filter_FilterRealmProxyInterface {

    /**
     * Holds the column index of every persisted Filter property in the open Realm's table. Each
     * index is looked up by property name, so the accessors do not depend on the order in which
     * columns were declared. Every accessor and static helper in this class reads its indices from
     * an instance of this class.
     */
    static final class FilterColumnInfo extends ColumnInfo {
        long filterTypeIndex;
        long filterIdIndex;
        long minFilterIdIndex;
        long maxFilterIdIndex;
        long filterNameIndex;
        long pretextIndex;
        long posttextIndex;
        long minPlaceholderIndex;
        long maxPlaceholderIndex;
        long minValueIndex;
        long minAllowableValueIndex;
        long maxValueIndex;
        long maxAllowableValueIndex;
        long minDateDefaultIndex;
        long maxDateDefaultIndex;
        long preCustomTextIndex;
        long isRangeIndex;
        long formatPriceIndex;
        long filterGroupIndex;
        long optionsIndex;
        /**
         * The highest column index in the Filter table schema. It is passed to each
         * OsObjectBuilder created in copy and update.
         */
        long maxColumnIndexValue;

        FilterColumnInfo(OsSchemaInfo schemaInfo) {
            // The 20 matches the 20 addColumnDetails calls below: 12 strings, 4 ints, 2 booleans,
            // the filterGroup link and the options list.
            super(20);
            // The table is looked up under the internal name "Filter", the same name that
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper use. Changing
            // one of them without the others would break the lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Filter");
            // Every column uses the same name for the Java field and the stored property, so each
            // call passes the name twice.
            this.filterTypeIndex = addColumnDetails("filterType", "filterType", objectSchemaInfo);
            this.filterIdIndex = addColumnDetails("filterId", "filterId", objectSchemaInfo);
            this.minFilterIdIndex = addColumnDetails("minFilterId", "minFilterId", objectSchemaInfo);
            this.maxFilterIdIndex = addColumnDetails("maxFilterId", "maxFilterId", objectSchemaInfo);
            this.filterNameIndex = addColumnDetails("filterName", "filterName", objectSchemaInfo);
            this.pretextIndex = addColumnDetails("pretext", "pretext", objectSchemaInfo);
            this.posttextIndex = addColumnDetails("posttext", "posttext", objectSchemaInfo);
            this.minPlaceholderIndex = addColumnDetails("minPlaceholder", "minPlaceholder", objectSchemaInfo);
            this.maxPlaceholderIndex = addColumnDetails("maxPlaceholder", "maxPlaceholder", objectSchemaInfo);
            this.minValueIndex = addColumnDetails("minValue", "minValue", objectSchemaInfo);
            this.minAllowableValueIndex = addColumnDetails("minAllowableValue", "minAllowableValue", objectSchemaInfo);
            this.maxValueIndex = addColumnDetails("maxValue", "maxValue", objectSchemaInfo);
            this.maxAllowableValueIndex = addColumnDetails("maxAllowableValue", "maxAllowableValue", objectSchemaInfo);
            this.minDateDefaultIndex = addColumnDetails("minDateDefault", "minDateDefault", objectSchemaInfo);
            this.maxDateDefaultIndex = addColumnDetails("maxDateDefault", "maxDateDefault", objectSchemaInfo);
            this.preCustomTextIndex = addColumnDetails("preCustomText", "preCustomText", objectSchemaInfo);
            this.isRangeIndex = addColumnDetails("isRange", "isRange", objectSchemaInfo);
            this.formatPriceIndex = addColumnDetails("formatPrice", "formatPrice", objectSchemaInfo);
            this.filterGroupIndex = addColumnDetails("filterGroup", "filterGroup", objectSchemaInfo);
            this.optionsIndex = addColumnDetails("options", "options", objectSchemaInfo);
            // Read from the schema, not counted here, so it reflects the table as it exists in the
            // open file.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor. super(src, mutable) handles the base ColumnInfo part, and copy(src,
         * this) then fills the index fields this subclass adds.
         */
        FilterColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the requested mutability, built through the copy constructor
         * above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FilterColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index field of dst with src's value. Both arguments must be
         * FilterColumnInfo, or the casts throw ClassCastException. A column added to this class
         * needs a line here too, or copies would miss it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FilterColumnInfo src = (FilterColumnInfo) rawSrc;
            final FilterColumnInfo dst = (FilterColumnInfo) rawDst;
            dst.filterTypeIndex = src.filterTypeIndex;
            dst.filterIdIndex = src.filterIdIndex;
            dst.minFilterIdIndex = src.minFilterIdIndex;
            dst.maxFilterIdIndex = src.maxFilterIdIndex;
            dst.filterNameIndex = src.filterNameIndex;
            dst.pretextIndex = src.pretextIndex;
            dst.posttextIndex = src.posttextIndex;
            dst.minPlaceholderIndex = src.minPlaceholderIndex;
            dst.maxPlaceholderIndex = src.maxPlaceholderIndex;
            dst.minValueIndex = src.minValueIndex;
            dst.minAllowableValueIndex = src.minAllowableValueIndex;
            dst.maxValueIndex = src.maxValueIndex;
            dst.maxAllowableValueIndex = src.maxAllowableValueIndex;
            dst.minDateDefaultIndex = src.minDateDefaultIndex;
            dst.maxDateDefaultIndex = src.maxDateDefaultIndex;
            dst.preCustomTextIndex = src.preCustomTextIndex;
            dst.isRangeIndex = src.isRangeIndex;
            dst.formatPriceIndex = src.formatPriceIndex;
            dst.filterGroupIndex = src.filterGroupIndex;
            dst.optionsIndex = src.optionsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance
     * every time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Resolved column indices for this proxy's table, taken from the object context in
     * realm$injectObjectContext.
     */
    private FilterColumnInfo columnInfo;
    /**
     * Carries the Realm, row, default-value flag and excluded field names. Every accessor
     * dereferences it, so it must be set before any getter or setter runs.
     */
    private ProxyState<Filter> proxyState;
    /**
     * A lazily created wrapper over the options link list, kept so that repeated realmGet$options
     * calls return the same RealmList.
     */
    private RealmList<FilterOption> optionsRealmList;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must already have
     * run during the superclass constructor, or this line throws NullPointerException. Marking
     * construction finished sends later setter calls down the direct write path instead of the
     * default-value path. Within this class, instances are created only after
     * BaseRealm.objectContext has been set, as in newProxyInstance.
     */
    com_syvalix_cincagent_model_filter_FilterRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy. The early return makes a second call
     * do nothing, so the state taken the first time is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread. Callers fill it with objectContext.set right before
        // constructing a proxy and clear it right after, so it holds the intended row only during
        // that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FilterColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Filter>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction reach the row.
        // newProxyInstance and the key lookups pass false, so such calls leave stored values
        // unchanged.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The filterGroup and options setters skip the names listed here while the proxy is under
        // construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable on this thread, then reads this row's cell. A null
     * cell comes back as null because the column is nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$filterType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.filterTypeIndex);
    }

    /**
     * Writes in one of two ways. While the proxy is under construction, the value is treated as a
     * default: it is dropped when defaults are not accepted, and otherwise written through the
     * Table with the isDefault argument true. After construction, the method checks the Realm and
     * writes straight to the row, mapping null to setNull.
     */
    public void realmSet$filterType(String value) {
        if (proxyState.isUnderConstruction()) {
            // Example: a proxy made by newProxyInstance has acceptDefaultValue false, so a call
            // made during its construction returns here and the stored string survives.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default writes address the cell by table, column and row index rather than
                // through the Row, and pass true as the final isDefault argument.
                row.getTable().setNull(columnInfo.filterTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.filterTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Every write outside construction checks the Realm first. The write itself still needs an
        // open write transaction, which this method does not start.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filterTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.filterTypeIndex, value);
        }
    }

    /**
     * Reads the primary-key column. It can be null because the schema declares filterId as a
     * nullable primary key.
     */
    @SuppressWarnings("cast")
    public String realmGet$filterId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.filterIdIndex);
    }

    /**
     * filterId is the primary key, so this setter never writes the column. Under construction it
     * does nothing whether or not defaults are accepted, and afterwards it always throws
     * RealmException. The key reaches the row when the row is created, through
     * createObjectInternal, OsObject.createRowWithPrimaryKey or the builder in copy.
     */
    public void realmSet$filterId(String value) {
        if (proxyState.isUnderConstruction()) {
            // primary key can't be changed after an object is inserted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
        } else {
            // checkIfValid runs first, so a closed or wrong-thread Realm reports that problem
            // instead of the primary-key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'filterId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$minFilterId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.minFilterIdIndex);
    }

    /**
     * Same two-path write as realmSet$filterType, for the minFilterId column. null is accepted
     * because the schema marks this string optional.
     */
    public void realmSet$minFilterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minFilterIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.minFilterIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minFilterIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.minFilterIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$maxFilterId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maxFilterIdIndex);
    }

    /**
     * Same construction and direct paths as the other string setters. A default write is skipped
     * entirely when acceptDefaultValue is false.
     */
    public void realmSet$maxFilterId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxFilterIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.maxFilterIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxFilterIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.maxFilterIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$filterName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.filterNameIndex);
    }

    /**
     * Two-path string write for filterName. After construction, null becomes setNull rather than
     * an empty string.
     */
    public void realmSet$filterName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filterNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.filterNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filterNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.filterNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$pretext() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pretextIndex);
    }

    /**
     * Two-path string write for pretext, following the same default and null rules as
     * realmSet$filterType.
     */
    public void realmSet$pretext(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pretextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pretextIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pretextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pretextIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$posttext() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.posttextIndex);
    }

    /**
     * Two-path string write for posttext. Under construction, the value is stored only when
     * defaults are accepted.
     */
    public void realmSet$posttext(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.posttextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.posttextIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.posttextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.posttextIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$minPlaceholder() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.minPlaceholderIndex);
    }

    /**
     * Two-path string write for minPlaceholder. The column is optional, so null is stored as a
     * null cell.
     */
    public void realmSet$minPlaceholder(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minPlaceholderIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.minPlaceholderIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minPlaceholderIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.minPlaceholderIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$maxPlaceholder() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maxPlaceholderIndex);
    }

    /**
     * Two-path string write for maxPlaceholder, with the same rules as the other optional strings.
     */
    public void realmSet$maxPlaceholder(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxPlaceholderIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.maxPlaceholderIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxPlaceholderIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.maxPlaceholderIndex, value);
        }
    }

    /**
     * Integer columns are stored as 64-bit values, and the cast keeps the low 32 bits. A value
     * written through the int setter therefore reads back unchanged, for example -5 stays -5.
     */
    public int realmGet$minValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.minValueIndex);
    }

    /**
     * There is no null branch because the column is required. The int widens to long without loss,
     * so -5 is stored as -5L.
     */
    public void realmSet$minValue(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A default write for an int column, flagged as a default by the final true.
            row.getTable().setLong(columnInfo.minValueIndex, row.getIndex(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.minValueIndex, (long) value);
    }

    /**
     * Reads the required minAllowableValue integer and narrows it back to int, as in
     * realmGet$minValue.
     */
    public int realmGet$minAllowableValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.minAllowableValueIndex);
    }

    /**
     * Same two-path write as realmSet$minValue, for minAllowableValue.
     */
    public void realmSet$minAllowableValue(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.minAllowableValueIndex, row.getIndex(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.minAllowableValueIndex, (long) value);
    }

    /**
     * Reads the required maxValue integer, narrowed to int.
     */
    public int realmGet$maxValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxValueIndex);
    }

    /**
     * Same two-path integer write, for maxValue. Nothing checks it against minValue or the
     * allowable bounds here.
     */
    public void realmSet$maxValue(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.maxValueIndex, row.getIndex(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.maxValueIndex, (long) value);
    }

    /**
     * Reads the required maxAllowableValue integer, narrowed to int.
     */
    public int realmGet$maxAllowableValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxAllowableValueIndex);
    }

    /**
     * Same two-path integer write, for maxAllowableValue.
     */
    public void realmSet$maxAllowableValue(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.maxAllowableValueIndex, row.getIndex(), (long) value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.maxAllowableValueIndex, (long) value);
    }

    /**
     * Reads the optional minDateDefault string. It is stored as plain text and is not parsed as a
     * date here.
     */
    @SuppressWarnings("cast")
    public String realmGet$minDateDefault() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.minDateDefaultIndex);
    }

    /**
     * Two-path string write for minDateDefault. The string is stored as given, with no date check.
     */
    public void realmSet$minDateDefault(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minDateDefaultIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.minDateDefaultIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minDateDefaultIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.minDateDefaultIndex, value);
        }
    }

    /**
     * Reads the optional maxDateDefault string as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$maxDateDefault() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maxDateDefaultIndex);
    }

    /**
     * Two-path string write for maxDateDefault, with the same rules as minDateDefault.
     */
    public void realmSet$maxDateDefault(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxDateDefaultIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.maxDateDefaultIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxDateDefaultIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.maxDateDefaultIndex, value);
        }
    }

    /**
     * Reads the optional preCustomText string.
     */
    @SuppressWarnings("cast")
    public String realmGet$preCustomText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.preCustomTextIndex);
    }

    /**
     * Two-path string write for preCustomText. null is stored as a null cell after construction.
     */
    public void realmSet$preCustomText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.preCustomTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.preCustomTextIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.preCustomTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.preCustomTextIndex, value);
        }
    }

    /**
     * Reads a required boolean column, so there is no null case to handle.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isRange() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRangeIndex);
    }

    /**
     * The same two-path write as the int setters, but through setBoolean. There is no null case
     * because the column is required.
     */
    public void realmSet$isRange(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRangeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRangeIndex, value);
    }

    /**
     * Reads the required formatPrice boolean.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$formatPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.formatPriceIndex);
    }

    /**
     * Two-path boolean write for formatPrice, mirroring realmSet$isRange.
     */
    public void realmSet$formatPrice(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.formatPriceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.formatPriceIndex, value);
    }

    /**
     * A null link gives null. Otherwise the linked row index is turned into a FilterGroup object
     * through the Realm, with defaults refused and nothing excluded, so building that object
     * leaves its stored row as it is.
     */
    public FilterGroup realmGet$filterGroup() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.filterGroupIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(FilterGroup.class, proxyState.getRow$realm().getLink(columnInfo.filterGroupIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single FilterGroup link. Under construction, an unmanaged FilterGroup is
     * first copied into the Realm so the link can point at a real row. Outside construction no
     * copy is made, and value goes to checkValidObject exactly as passed in.
     */
    public void realmSet$filterGroup(FilterGroup value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields excluded by createOrUpdateUsingJsonObject are skipped here, so the value the
            // JSON sets afterwards is the only write to this link.
            if (proxyState.getExcludeFields$realm().contains("filterGroup")) {
                return;
            }
            // Only unmanaged objects are copied. A managed FilterGroup keeps its existing row and
            // is linked directly.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            // value is now either null or an object with a row, so the link can be written as a
            // row index.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.filterGroupIndex);
            } else {
                // The object is validated against this proxy's Realm before its row index is
                // taken.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.filterGroupIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        // Outside construction, the Realm is checked before the link is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clearing the link removes only the reference. The FilterGroup row itself stays in
            // its table.
            proxyState.getRow$realm().nullifyLink(columnInfo.filterGroupIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores the target's row index, read from the target proxy's own state.
        proxyState.getRow$realm().setLink(columnInfo.filterGroupIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The first call wraps the row's link list in a RealmList bound to this Realm and keeps it.
     * Later calls return that same instance, which reads the stored list as it currently is.
     */
    public RealmList<FilterOption> realmGet$options() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (optionsRealmList != null) {
            return optionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.optionsIndex);
            optionsRealmList = new RealmList<FilterOption>(FilterOption.class, osList, proxyState.getRealm$realm());
            return optionsRealmList;
        }
    }

    /**
     * Replaces the whole options list. Under construction, it honours the default and exclusion
     * rules and first turns an unmanaged list into a new list in which unmanaged items are copied
     * into the Realm, while nulls and managed items are kept. Unlike the other setters, the
     * construction branch then falls through to the common write below instead of returning.
     */
    @SuppressWarnings("cast")
    public void realmSet$options(RealmList<FilterOption> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("options")) {
                return;
            }
            // A managed list is used as is. Only an unmanaged list is rebuilt item by item.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FilterOption> original = value;
                value = new RealmList<FilterOption>();
                // Example: a list [managed A, unmanaged B, null] becomes [A, copyToRealm(B),
                // null].
                for (FilterOption item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both construction and normal calls reach this point.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.optionsIndex);
        // When the sizes match, each stored link is overwritten in place by position; otherwise
        // the list is emptied and rebuilt. Example: 3 stored links and a 3-item value give three
        // setRow calls, while a 2-item value removes all 3 and adds 2.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FilterOption linkedObject = (FilterOption) value.get(i);
                // Each item goes through checkValidObject before its row index is used.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.removeAll();
            // A null value stops here, after removeAll, so the stored list ends up empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                FilterOption linkedObject = (FilterOption) value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Items are appended in the value's order, so the stored list keeps the caller's
                // ordering.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the table name, the same one the column info and the schema builder use.
     */
    public static String getSimpleClassName() {
        return "Filter";
    }

    /**
     * A helper utility class for realm objects of type Filter.
     *
     * @see Filter
     */
    public static final class ClassNameHelper {
        /**
         * The internal table name. It equals what getSimpleClassName returns.
         */
        public static final String INTERNAL_CLASS_NAME = "Filter";
    }

    /**
     * Describes the Filter table as this class expects it: 20 persisted properties and 0 computed
     * ones. For addPersistedProperty, the three booleans are primary key, indexed and required. So
     * filterId is a nullable, indexed primary key, the other strings are optional, and the ints
     * and booleans are required, which is why the JSON readers reject null for them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Filter", 20, 0);
        builder.addPersistedProperty("filterType", RealmFieldType.STRING, false, false, false);
        // The only property flagged as primary key and indexed. Its lookups use findFirstString or
        // findFirstNull.
        builder.addPersistedProperty("filterId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("minFilterId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("maxFilterId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("filterName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pretext", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("posttext", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("minPlaceholder", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("maxPlaceholder", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("minValue", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("minAllowableValue", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("maxValue", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("maxAllowableValue", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("minDateDefault", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("maxDateDefault", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("preCustomText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isRange", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("formatPrice", RealmFieldType.BOOLEAN, false, false, true);
        // Link properties name their target table, so FilterGroup and FilterOption must also exist
        // in the same schema.
        builder.addPersistedLinkProperty("filterGroup", RealmFieldType.OBJECT, "FilterGroup");
        builder.addPersistedLinkProperty("options", RealmFieldType.LIST, "FilterOption");
        return builder.build();
    }

    /**
     * Returns the expected {@link OsObjectSchemaInfo} for "Filter"
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built once at class load, not a new description on each call.
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns the ColumnInfo for "Filter"
     */
    public static FilterColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a new index holder for the given schema. The indices depend on the open file, so
        // they are looked up every time this is called.
        return new FilterColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates an object from a JSON object, matching existing rows by 'filterId' when updating.
     */
    @SuppressWarnings("cast")
    public static Filter createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // With update true, first looks for a row whose filterId equals the JSON value and wraps
        // it. Otherwise it creates a new row keyed by the JSON value. Only keys present in the
        // JSON are then written, so absent keys keep the row's current or default values. Nested
        // filterGroup and options objects are created or updated with the same update flag.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_syvalix_cincagent_model_filter_FilterRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Filter.class);
            long pkColumnIndex = ((FilterColumnInfo) realm.getSchema().getColumnInfo(Filter.class)).filterIdIndex;
            long rowIndex;
            // org.json's isNull is also true when the key is missing. An update whose JSON lacks
            // filterId therefore looks for the row whose key is null, and if there is none, the
            // create path below throws for the missing key.
            if (json.isNull("filterId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("filterId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row with defaults refused. The finally block clears the
                    // thread-local context even if construction throws, so the next proxy built on
                    // this thread does not pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Filter.class), false, Collections.<String>emptyList());
                    obj = new com_syvalix_cincagent_model_filter_FilterRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            // Link fields that the JSON will set are excluded, so the setters skip them while the
            // new object is under construction. They are written only by the code below.
            if (json.has("filterGroup")) {
                excludeFields.add("filterGroup");
            }
            if (json.has("options")) {
                excludeFields.add("options");
            }
            if (!json.has("filterId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'filterId'.");
            }
            if (json.isNull("filterId")) {
                // The third argument, true, lets default values be written during construction,
                // except for the excluded fields collected above.
                obj = (com_syvalix_cincagent_model_filter_FilterRealmProxy) realm.createObjectInternal(Filter.class, null, true, excludeFields);
            } else {
                obj = (com_syvalix_cincagent_model_filter_FilterRealmProxy) realm.createObjectInternal(Filter.class, json.getString("filterId"), true, excludeFields);
            }
        }

        // filterId is not written through its setter. The key was fixed when the row was created
        // or found above.
        if (json.has("filterType")) {
            if (json.isNull("filterType")) {
                obj.realmSet$filterType(null);
            } else {
                obj.realmSet$filterType((String) json.getString("filterType"));
            }
        }
        if (json.has("minFilterId")) {
            if (json.isNull("minFilterId")) {
                obj.realmSet$minFilterId(null);
            } else {
                obj.realmSet$minFilterId((String) json.getString("minFilterId"));
            }
        }
        if (json.has("maxFilterId")) {
            if (json.isNull("maxFilterId")) {
                obj.realmSet$maxFilterId(null);
            } else {
                obj.realmSet$maxFilterId((String) json.getString("maxFilterId"));
            }
        }
        if (json.has("filterName")) {
            if (json.isNull("filterName")) {
                obj.realmSet$filterName(null);
            } else {
                obj.realmSet$filterName((String) json.getString("filterName"));
            }
        }
        if (json.has("pretext")) {
            if (json.isNull("pretext")) {
                obj.realmSet$pretext(null);
            } else {
                obj.realmSet$pretext((String) json.getString("pretext"));
            }
        }
        if (json.has("posttext")) {
            if (json.isNull("posttext")) {
                obj.realmSet$posttext(null);
            } else {
                obj.realmSet$posttext((String) json.getString("posttext"));
            }
        }
        if (json.has("minPlaceholder")) {
            if (json.isNull("minPlaceholder")) {
                obj.realmSet$minPlaceholder(null);
            } else {
                obj.realmSet$minPlaceholder((String) json.getString("minPlaceholder"));
            }
        }
        if (json.has("maxPlaceholder")) {
            if (json.isNull("maxPlaceholder")) {
                obj.realmSet$maxPlaceholder(null);
            } else {
                obj.realmSet$maxPlaceholder((String) json.getString("maxPlaceholder"));
            }
        }
        // A required int has no null form, so a JSON null throws IllegalArgumentException.
        // Example: {"minValue": null} stops here, while a missing minValue key simply leaves the
        // column untouched.
        if (json.has("minValue")) {
            if (json.isNull("minValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minValue' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                obj.realmSet$minValue((int) json.getInt("minValue"));
            }
        }
        if (json.has("minAllowableValue")) {
            if (json.isNull("minAllowableValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minAllowableValue' to null.");
            } else {
                obj.realmSet$minAllowableValue((int) json.getInt("minAllowableValue"));
            }
        }
        if (json.has("maxValue")) {
            if (json.isNull("maxValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxValue' to null.");
            } else {
                obj.realmSet$maxValue((int) json.getInt("maxValue"));
            }
        }
        if (json.has("maxAllowableValue")) {
            if (json.isNull("maxAllowableValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxAllowableValue' to null.");
            } else {
                obj.realmSet$maxAllowableValue((int) json.getInt("maxAllowableValue"));
            }
        }
        if (json.has("minDateDefault")) {
            if (json.isNull("minDateDefault")) {
                obj.realmSet$minDateDefault(null);
            } else {
                obj.realmSet$minDateDefault((String) json.getString("minDateDefault"));
            }
        }
        if (json.has("maxDateDefault")) {
            if (json.isNull("maxDateDefault")) {
                obj.realmSet$maxDateDefault(null);
            } else {
                obj.realmSet$maxDateDefault((String) json.getString("maxDateDefault"));
            }
        }
        if (json.has("preCustomText")) {
            if (json.isNull("preCustomText")) {
                obj.realmSet$preCustomText(null);
            } else {
                obj.realmSet$preCustomText((String) json.getString("preCustomText"));
            }
        }
        // Required booleans follow the int rule: JSON null throws, and a missing key is skipped.
        if (json.has("isRange")) {
            if (json.isNull("isRange")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRange' to null.");
            } else {
                obj.realmSet$isRange((boolean) json.getBoolean("isRange"));
            }
        }
        if (json.has("formatPrice")) {
            if (json.isNull("formatPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'formatPrice' to null.");
            } else {
                obj.realmSet$formatPrice((boolean) json.getBoolean("formatPrice"));
            }
        }
        // A non-null filterGroup is itself created or updated from the nested JSON object with the
        // same update flag, and then linked.
        if (json.has("filterGroup")) {
            if (json.isNull("filterGroup")) {
                obj.realmSet$filterGroup(null);
            } else {
                // getJSONObject throws JSONException if filterGroup holds something other than an
                // object or null.
                FilterGroup filterGroupObj = com_syvalix_cincagent_model_filter_FilterGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("filterGroup"), update);
                obj.realmSet$filterGroup(filterGroupObj);
            }
        }
        if (json.has("options")) {
            if (json.isNull("options")) {
                obj.realmSet$options(null);
            } else {
                // The existing list is cleared first, so the JSON array replaces the options
                // instead of adding to them. An empty array leaves the list empty.
                obj.realmGet$options().clear();
                JSONArray array = json.getJSONArray("options");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object, or getJSONObject throws JSONException.
                    // Every nested option uses the same update flag as the Filter.
                    FilterOption item = com_syvalix_cincagent_model_filter_FilterOptionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$options().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Performs the direct mapping of properties from JSON into the realm.
     */
    @TargetApi(11)
    public static Filter createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Reads one JSON object into an unmanaged Filter and copies that Filter into the Realm
        // only at the end. Unknown keys are skipped, and each value is consumed exactly once. The
        // object must contain filterId, even if its value is null, or the method throws after
        // reading the whole object.
        Filter obj = new Filter();
        // Records whether the key was present at all; a null filterId still counts.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("filterType")) {
                // Checking for NULL first lets a JSON null be consumed with skipValue, because
                // nextString accepts only string or number tokens.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$filterType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$filterType((String) null);
                }
            } else if (name.equals("filterId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$filterId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$filterId((String) null);
                }
                // Set in both branches, so {"filterId": null} passes the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("minFilterId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$minFilterId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$minFilterId((String) null);
                }
            } else if (name.equals("maxFilterId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$maxFilterId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$maxFilterId((String) null);
                }
            } else if (name.equals("filterName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$filterName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$filterName((String) null);
                }
            } else if (name.equals("pretext")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$pretext((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$pretext((String) null);
                }
            } else if (name.equals("posttext")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$posttext((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$posttext((String) null);
                }
            } else if (name.equals("minPlaceholder")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$minPlaceholder((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$minPlaceholder((String) null);
                }
            } else if (name.equals("maxPlaceholder")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$maxPlaceholder((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$maxPlaceholder((String) null);
                }
            } else if (name.equals("minValue")) {
                // nextInt throws NumberFormatException if the value is not an int, for example 1.5
                // or a non-numeric string.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$minValue((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // A JSON null for a required int is rejected. A missing key only means this
                    // setter is never called.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minValue' to null.");
                }
            } else if (name.equals("minAllowableValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$minAllowableValue((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minAllowableValue' to null.");
                }
            } else if (name.equals("maxValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$maxValue((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxValue' to null.");
                }
            } else if (name.equals("maxAllowableValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$maxAllowableValue((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxAllowableValue' to null.");
                }
            } else if (name.equals("minDateDefault")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$minDateDefault((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$minDateDefault((String) null);
                }
            } else if (name.equals("maxDateDefault")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$maxDateDefault((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$maxDateDefault((String) null);
                }
            } else if (name.equals("preCustomText")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$preCustomText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$preCustomText((String) null);
                }
            } else if (name.equals("isRange")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only true or false tokens. A quoted "true" makes it
                    // throw.
                    obj.realmSet$isRange((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRange' to null.");
                }
            } else if (name.equals("formatPrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$formatPrice((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'formatPrice' to null.");
                }
            } else if (name.equals("filterGroup")) {
                // A null link is consumed and set to null. Anything else is parsed as a nested
                // FilterGroup object from the same reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$filterGroup((FilterGroup) null);
                } else {
                    FilterGroup filterGroupObj = com_syvalix_cincagent_model_filter_FilterGroupRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$filterGroup(filterGroupObj);
                }
            } else if (name.equals("options")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$options((RealmList<FilterOption>) null);
                } else {
                    // A fresh unmanaged list is installed first, so each parsed option can be
                    // appended through realmGet$options.
                    obj.realmSet$options(new RealmList<FilterOption>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read as a nested FilterOption object from the same
                        // reader, in array order.
                        FilterOption item = com_syvalix_cincagent_model_filter_FilterOptionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$options().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are consumed with skipValue, so the reader stays aligned for the
                // next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object has been read before a missing key is
        // reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'filterId'.");
        }
        // Turns the unmanaged Filter and its links into managed rows and returns the managed
        // Filter.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy with defaults refused and no excluded fields, then clears
     * the context so later proxies on this thread start from a fresh set call.
     */
    private static com_syvalix_cincagent_model_filter_FilterRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false for acceptDefaultValue means setter calls made during construction leave the row's
        // stored values alone.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Filter.class), false, Collections.<String>emptyList());
        com_syvalix_cincagent_model_filter_FilterRealmProxy obj = new com_syvalix_cincagent_model_filter_FilterRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Inserts a new object into the Realm or returns the existing object.
     */
    public static Filter copyOrUpdate(Realm realm, FilterColumnInfo columnInfo, Filter object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns a managed Filter for object. A proxy already in a Realm with the same path is
        // returned as it is, one from another thread throws, and an object already in the cache
        // returns its copy. With update true, the primary key decides: an existing row goes to
        // update, and otherwise a new row is made by copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file on
                // another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object already belongs here. It is returned unchanged
                // whatever update says.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one call tree, so shared or
        // cyclic references end up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Filter) cachedRealmObject;
        }

        com_syvalix_cincagent_model_filter_FilterRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Filter.class);
            long pkColumnIndex = columnInfo.filterIdIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((Filter) object).realmGet$filterId();
            // A null key is matched with findFirstNull, so update can find the single row whose
            // filterId is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The row is wrapped with defaults refused, and the finally block clears the
                    // context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_syvalix_cincagent_model_filter_FilterRealmProxy();
                    // Cached before update runs, so links back to this object that are reached
                    // while updating its children resolve to this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the object is inserted as new even though update was
                // requested.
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
     * Creates a new row from newObject's values. Scalars, including the primary key, go into an
     * OsObjectBuilder, which creates the row in one step. Links are then set through the new
     * proxy's setters, and targets not yet in the cache are copied.
     */
    public static Filter copy(Realm realm, FilterColumnInfo columnInfo, Filter newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // An object already copied earlier in the same call tree returns that copy, so it is never
        // inserted twice.
        if (cachedRealmObject != null) {
            return (Filter) cachedRealmObject;
        }

        Table table = realm.getTable(Filter.class);
        // The builder collects values by column index and writes nothing until createNewObject is
        // called.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.filterTypeIndex, newObject.realmGet$filterType());
        // The key goes in with the other values, which is how a row made here gets its filterId.
        builder.addString(columnInfo.filterIdIndex, newObject.realmGet$filterId());
        builder.addString(columnInfo.minFilterIdIndex, newObject.realmGet$minFilterId());
        builder.addString(columnInfo.maxFilterIdIndex, newObject.realmGet$maxFilterId());
        builder.addString(columnInfo.filterNameIndex, newObject.realmGet$filterName());
        builder.addString(columnInfo.pretextIndex, newObject.realmGet$pretext());
        builder.addString(columnInfo.posttextIndex, newObject.realmGet$posttext());
        builder.addString(columnInfo.minPlaceholderIndex, newObject.realmGet$minPlaceholder());
        builder.addString(columnInfo.maxPlaceholderIndex, newObject.realmGet$maxPlaceholder());
        // Ints from the source are handed to the builder as integers, matching the 64-bit integer
        // columns.
        builder.addInteger(columnInfo.minValueIndex, newObject.realmGet$minValue());
        builder.addInteger(columnInfo.minAllowableValueIndex, newObject.realmGet$minAllowableValue());
        builder.addInteger(columnInfo.maxValueIndex, newObject.realmGet$maxValue());
        builder.addInteger(columnInfo.maxAllowableValueIndex, newObject.realmGet$maxAllowableValue());
        builder.addString(columnInfo.minDateDefaultIndex, newObject.realmGet$minDateDefault());
        builder.addString(columnInfo.maxDateDefaultIndex, newObject.realmGet$maxDateDefault());
        builder.addString(columnInfo.preCustomTextIndex, newObject.realmGet$preCustomText());
        builder.addBoolean(columnInfo.isRangeIndex, newObject.realmGet$isRange());
        builder.addBoolean(columnInfo.formatPriceIndex, newObject.realmGet$formatPrice());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references.
        com_syvalix_cincagent_model_filter_FilterRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The new proxy finished construction inside newProxyInstance, so the link setters below
        // take the direct write path.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        FilterGroup filterGroupObj = newObject.realmGet$filterGroup();
        // The setters are called even for null, so the new row's link is set explicitly either
        // way.
        if (filterGroupObj == null) {
            realmObjectCopy.realmSet$filterGroup(null);
        } else {
            FilterGroup cachefilterGroup = (FilterGroup) cache.get(filterGroupObj);
            if (cachefilterGroup != null) {
                realmObjectCopy.realmSet$filterGroup(cachefilterGroup);
            } else {
                // Unseen targets are copied recursively with the same update flag, cache and
                // flags. The FilterGroup column info is fetched from the schema because this
                // method receives only Filter's.
                realmObjectCopy.realmSet$filterGroup(com_syvalix_cincagent_model_filter_FilterGroupRealmProxy.copyOrUpdate(realm, (com_syvalix_cincagent_model_filter_FilterGroupRealmProxy.FilterGroupColumnInfo) realm.getSchema().getColumnInfo(FilterGroup.class), filterGroupObj, update, cache, flags));
            }
        }

        RealmList<FilterOption> optionsList = newObject.realmGet$options();
        // A null source list leaves the new row's list empty. Otherwise it is cleared and refilled
        // in source order, each item coming from the cache or from copyOrUpdate.
        if (optionsList != null) {
            RealmList<FilterOption> optionsRealmList = realmObjectCopy.realmGet$options();
            optionsRealmList.clear();
            for (int i = 0; i < optionsList.size(); i++) {
                FilterOption optionsItem = optionsList.get(i);
                FilterOption cacheoptions = (FilterOption) cache.get(optionsItem);
                if (cacheoptions != null) {
                    optionsRealmList.add(cacheoptions);
                } else {
                    optionsRealmList.add(com_syvalix_cincagent_model_filter_FilterOptionRealmProxy.copyOrUpdate(realm, (com_syvalix_cincagent_model_filter_FilterOptionRealmProxy.FilterOptionColumnInfo) realm.getSchema().getColumnInfo(FilterOption.class), optionsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts a RealmModel object into the Realm and returns the row index of the new row.
     */
    public static long insert(Realm realm, Filter object, Map<RealmModel, Long> cache) {
        // Writes object and everything it links to straight into the table and returns the row
        // index, without building proxies. A proxy already in this Realm's file returns its own
        // row index. An existing filterId throws through throwDuplicatePrimaryKeyException, and
        // the cache records each written object's row so linked objects are inserted once.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Filter.class);
        // The native pointer is fetched once and reused for every cell written below.
        long tableNativePtr = table.getNativePtr();
        FilterColumnInfo columnInfo = (FilterColumnInfo) realm.getSchema().getColumnInfo(Filter.class);
        long pkColumnIndex = columnInfo.filterIdIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((Filter) object).realmGet$filterId();
        if (primaryKeyValue == null) {
            // Null keys are looked up with findFirstNull, so a second object with a null filterId
            // hits the duplicate check.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with its key in place, so filterId is never written separately.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before links are written, so a cycle leading back to this object
        // reuses this row index instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$filterType = ((Filter) object).realmGet$filterType();
        // Null strings are skipped rather than written as null; the row was just created, so those
        // cells keep the value they were created with.
        if (realmGet$filterType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filterTypeIndex, rowIndex, realmGet$filterType, false);
        }
        String realmGet$minFilterId = ((Filter) object).realmGet$minFilterId();
        if (realmGet$minFilterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minFilterIdIndex, rowIndex, realmGet$minFilterId, false);
        }
        String realmGet$maxFilterId = ((Filter) object).realmGet$maxFilterId();
        if (realmGet$maxFilterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxFilterIdIndex, rowIndex, realmGet$maxFilterId, false);
        }
        String realmGet$filterName = ((Filter) object).realmGet$filterName();
        if (realmGet$filterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filterNameIndex, rowIndex, realmGet$filterName, false);
        }
        String realmGet$pretext = ((Filter) object).realmGet$pretext();
        if (realmGet$pretext != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pretextIndex, rowIndex, realmGet$pretext, false);
        }
        String realmGet$posttext = ((Filter) object).realmGet$posttext();
        if (realmGet$posttext != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posttextIndex, rowIndex, realmGet$posttext, false);
        }
        String realmGet$minPlaceholder = ((Filter) object).realmGet$minPlaceholder();
        if (realmGet$minPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minPlaceholderIndex, rowIndex, realmGet$minPlaceholder, false);
        }
        String realmGet$maxPlaceholder = ((Filter) object).realmGet$maxPlaceholder();
        if (realmGet$maxPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxPlaceholderIndex, rowIndex, realmGet$maxPlaceholder, false);
        }
        // Required ints and booleans are always written. The final false marks these as ordinary
        // writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.minValueIndex, rowIndex, ((Filter) object).realmGet$minValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minAllowableValueIndex, rowIndex, ((Filter) object).realmGet$minAllowableValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxValueIndex, rowIndex, ((Filter) object).realmGet$maxValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxAllowableValueIndex, rowIndex, ((Filter) object).realmGet$maxAllowableValue(), false);
        String realmGet$minDateDefault = ((Filter) object).realmGet$minDateDefault();
        if (realmGet$minDateDefault != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minDateDefaultIndex, rowIndex, realmGet$minDateDefault, false);
        }
        String realmGet$maxDateDefault = ((Filter) object).realmGet$maxDateDefault();
        if (realmGet$maxDateDefault != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxDateDefaultIndex, rowIndex, realmGet$maxDateDefault, false);
        }
        String realmGet$preCustomText = ((Filter) object).realmGet$preCustomText();
        if (realmGet$preCustomText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preCustomTextIndex, rowIndex, realmGet$preCustomText, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRangeIndex, rowIndex, ((Filter) object).realmGet$isRange(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.formatPriceIndex, rowIndex, ((Filter) object).realmGet$formatPrice(), false);

        FilterGroup filterGroupObj = ((Filter) object).realmGet$filterGroup();
        if (filterGroupObj != null) {
            Long cachefilterGroup = cache.get(filterGroupObj);
            // A FilterGroup not yet in the cache is inserted through its own proxy's insert to
            // obtain its row index, sharing this cache.
            if (cachefilterGroup == null) {
                cachefilterGroup = com_syvalix_cincagent_model_filter_FilterGroupRealmProxy.insert(realm, filterGroupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.filterGroupIndex, rowIndex, cachefilterGroup, false);
        }

        RealmList<FilterOption> optionsList = ((Filter) object).realmGet$options();
        if (optionsList != null) {
            // The list is opened over the freshly created row's options column, so items are only
            // appended.
            OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.optionsIndex);
            for (FilterOption optionsItem : optionsList) {
                Long cacheItemIndexoptions = cache.get(optionsItem);
                if (cacheItemIndexoptions == null) {
                    cacheItemIndexoptions = com_syvalix_cincagent_model_filter_FilterOptionRealmProxy.insert(realm, optionsItem, cache);
                }
                // Items are appended in source order, each by a row index from the cache or from a
                // nested insert.
                optionsOsList.addRow(cacheItemIndexoptions);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert that resolves the table, native pointer and column info once for all
     * objects. Objects already in the cache are skipped, and a proxy from this Realm's file is
     * cached with its own row index instead of being written. Each other object goes through the
     * same steps as the single insert, including the exception on a duplicate filterId.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Filter.class);
        long tableNativePtr = table.getNativePtr();
        FilterColumnInfo columnInfo = (FilterColumnInfo) realm.getSchema().getColumnInfo(Filter.class);
        long pkColumnIndex = columnInfo.filterIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = objects.next();
            // Skips objects already written, for example the same Filter appearing twice in the
            // iterator or one already inserted as a link target.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this file needs no write. Caching its row index lets
                    // later links to it resolve without a lookup.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((Filter) object).realmGet$filterId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key throws here, after any earlier objects in the iterator have
                    // already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$filterType = ((Filter) object).realmGet$filterType();
                if (realmGet$filterType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filterTypeIndex, rowIndex, realmGet$filterType, false);
                }
                String realmGet$minFilterId = ((Filter) object).realmGet$minFilterId();
                if (realmGet$minFilterId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minFilterIdIndex, rowIndex, realmGet$minFilterId, false);
                }
                String realmGet$maxFilterId = ((Filter) object).realmGet$maxFilterId();
                if (realmGet$maxFilterId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maxFilterIdIndex, rowIndex, realmGet$maxFilterId, false);
                }
                String realmGet$filterName = ((Filter) object).realmGet$filterName();
                if (realmGet$filterName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filterNameIndex, rowIndex, realmGet$filterName, false);
                }
                String realmGet$pretext = ((Filter) object).realmGet$pretext();
                if (realmGet$pretext != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pretextIndex, rowIndex, realmGet$pretext, false);
                }
                String realmGet$posttext = ((Filter) object).realmGet$posttext();
                if (realmGet$posttext != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.posttextIndex, rowIndex, realmGet$posttext, false);
                }
                String realmGet$minPlaceholder = ((Filter) object).realmGet$minPlaceholder();
                if (realmGet$minPlaceholder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minPlaceholderIndex, rowIndex, realmGet$minPlaceholder, false);
                }
                String realmGet$maxPlaceholder = ((Filter) object).realmGet$maxPlaceholder();
                if (realmGet$maxPlaceholder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maxPlaceholderIndex, rowIndex, realmGet$maxPlaceholder, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.minValueIndex, rowIndex, ((Filter) object).realmGet$minValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minAllowableValueIndex, rowIndex, ((Filter) object).realmGet$minAllowableValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxValueIndex, rowIndex, ((Filter) object).realmGet$maxValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxAllowableValueIndex, rowIndex, ((Filter) object).realmGet$maxAllowableValue(), false);
                String realmGet$minDateDefault = ((Filter) object).realmGet$minDateDefault();
                if (realmGet$minDateDefault != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minDateDefaultIndex, rowIndex, realmGet$minDateDefault, false);
                }
                String realmGet$maxDateDefault = ((Filter) object).realmGet$maxDateDefault();
                if (realmGet$maxDateDefault != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maxDateDefaultIndex, rowIndex, realmGet$maxDateDefault, false);
                }
                String realmGet$preCustomText = ((Filter) object).realmGet$preCustomText();
                if (realmGet$preCustomText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.preCustomTextIndex, rowIndex, realmGet$preCustomText, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRangeIndex, rowIndex, ((Filter) object).realmGet$isRange(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.formatPriceIndex, rowIndex, ((Filter) object).realmGet$formatPrice(), false);

                FilterGroup filterGroupObj = ((Filter) object).realmGet$filterGroup();
                if (filterGroupObj != null) {
                    Long cachefilterGroup = cache.get(filterGroupObj);
                    if (cachefilterGroup == null) {
                        cachefilterGroup = com_syvalix_cincagent_model_filter_FilterGroupRealmProxy.insert(realm, filterGroupObj, cache);
                    }
                    // Writes the link through table.setLink rather than the native call used in
                    // the single insert. The final false marks an ordinary write.
                    table.setLink(columnInfo.filterGroupIndex, rowIndex, cachefilterGroup, false);
                }

                RealmList<FilterOption> optionsList = ((Filter) object).realmGet$options();
                if (optionsList != null) {
                    OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.optionsIndex);
                    for (FilterOption optionsItem : optionsList) {
                        Long cacheItemIndexoptions = cache.get(optionsItem);
                        if (cacheItemIndexoptions == null) {
                            // The cast leaves the map unchanged. Nested options share the same
                            // cache as the Filter objects.
                            cacheItemIndexoptions = com_syvalix_cincagent_model_filter_FilterOptionRealmProxy.insert(realm, optionsItem, (Map<RealmModel, Long>) cache);
                        }
                        optionsOsList.addRow(cacheItemIndexoptions);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same filterId is overwritten instead of raising an
     * error. The row may hold old data, so every nullable string is written even when null, the
     * filterGroup link is cleared when absent, and the options list is reconciled with the new
     * one.
     */
    public static long insertOrUpdate(Realm realm, Filter object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A proxy already in this file is left as it is. Its current row index is returned and
            // nothing is overwritten.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Filter.class);
        long tableNativePtr = table.getNativePtr();
        FilterColumnInfo columnInfo = (FilterColumnInfo) realm.getSchema().getColumnInfo(Filter.class);
        long pkColumnIndex = columnInfo.filterIdIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((Filter) object).realmGet$filterId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row. A found row is reused and overwritten cell by
            // cell.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links are written, so a cycle back to this object resolves to this row
        // instead of recursing.
        cache.put(object, rowIndex);
        String realmGet$filterType = ((Filter) object).realmGet$filterType();
        if (realmGet$filterType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filterTypeIndex, rowIndex, realmGet$filterType, false);
        } else {
            // setNull clears any value left in a reused row, so a null in the source really
            // becomes null in storage.
            Table.nativeSetNull(tableNativePtr, columnInfo.filterTypeIndex, rowIndex, false);
        }
        String realmGet$minFilterId = ((Filter) object).realmGet$minFilterId();
        if (realmGet$minFilterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minFilterIdIndex, rowIndex, realmGet$minFilterId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minFilterIdIndex, rowIndex, false);
        }
        String realmGet$maxFilterId = ((Filter) object).realmGet$maxFilterId();
        if (realmGet$maxFilterId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxFilterIdIndex, rowIndex, realmGet$maxFilterId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxFilterIdIndex, rowIndex, false);
        }
        String realmGet$filterName = ((Filter) object).realmGet$filterName();
        if (realmGet$filterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filterNameIndex, rowIndex, realmGet$filterName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filterNameIndex, rowIndex, false);
        }
        String realmGet$pretext = ((Filter) object).realmGet$pretext();
        if (realmGet$pretext != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pretextIndex, rowIndex, realmGet$pretext, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pretextIndex, rowIndex, false);
        }
        String realmGet$posttext = ((Filter) object).realmGet$posttext();
        if (realmGet$posttext != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posttextIndex, rowIndex, realmGet$posttext, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.posttextIndex, rowIndex, false);
        }
        String realmGet$minPlaceholder = ((Filter) object).realmGet$minPlaceholder();
        if (realmGet$minPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minPlaceholderIndex, rowIndex, realmGet$minPlaceholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minPlaceholderIndex, rowIndex, false);
        }
        String realmGet$maxPlaceholder = ((Filter) object).realmGet$maxPlaceholder();
        if (realmGet$maxPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxPlaceholderIndex, rowIndex, realmGet$maxPlaceholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxPlaceholderIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.minValueIndex, rowIndex, ((Filter) object).realmGet$minValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minAllowableValueIndex, rowIndex, ((Filter) object).realmGet$minAllowableValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxValueIndex, rowIndex, ((Filter) object).realmGet$maxValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxAllowableValueIndex, rowIndex, ((Filter) object).realmGet$maxAllowableValue(), false);
        String realmGet$minDateDefault = ((Filter) object).realmGet$minDateDefault();
        if (realmGet$minDateDefault != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minDateDefaultIndex, rowIndex, realmGet$minDateDefault, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minDateDefaultIndex, rowIndex, false);
        }
        String realmGet$maxDateDefault = ((Filter) object).realmGet$maxDateDefault();
        if (realmGet$maxDateDefault != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxDateDefaultIndex, rowIndex, realmGet$maxDateDefault, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxDateDefaultIndex, rowIndex, false);
        }
        String realmGet$preCustomText = ((Filter) object).realmGet$preCustomText();
        if (realmGet$preCustomText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preCustomTextIndex, rowIndex, realmGet$preCustomText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.preCustomTextIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRangeIndex, rowIndex, ((Filter) object).realmGet$isRange(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.formatPriceIndex, rowIndex, ((Filter) object).realmGet$formatPrice(), false);

        FilterGroup filterGroupObj = ((Filter) object).realmGet$filterGroup();
        if (filterGroupObj != null) {
            Long cachefilterGroup = cache.get(filterGroupObj);
            if (cachefilterGroup == null) {
                // Nested groups use insertOrUpdate too, so a group with an existing key updates
                // its row instead of failing.
                cachefilterGroup = com_syvalix_cincagent_model_filter_FilterGroupRealmProxy.insertOrUpdate(realm, filterGroupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.filterGroupIndex, rowIndex, cachefilterGroup, false);
        } else {
            // Clears a link left on a reused row when the source has no filterGroup.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.filterGroupIndex, rowIndex);
        }

        // The row's current list is read so sizes can be compared. Equal sizes overwrite entries
        // by position, and different sizes clear and re-add. Example: stored [a,b] and new [c,d]
        // give setRow(0,c) and setRow(1,d); a new [c] clears both and adds c; a null list leaves
        // it empty.
        OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.optionsIndex);
        RealmList<FilterOption> optionsList = ((Filter) object).realmGet$options();
        if (optionsList != null && optionsList.size() == optionsOsList.size()) {
            int objectCount = optionsList.size();
            for (int i = 0; i < objectCount; i++) {
                FilterOption optionsItem = optionsList.get(i);
                Long cacheItemIndexoptions = cache.get(optionsItem);
                if (cacheItemIndexoptions == null) {
                    // Nested options use insertOrUpdate as well, so an option with a known key
                    // updates its row rather than failing.
                    cacheItemIndexoptions = com_syvalix_cincagent_model_filter_FilterOptionRealmProxy.insertOrUpdate(realm, optionsItem, cache);
                }
                optionsOsList.setRow(i, cacheItemIndexoptions);
            }
        } else {
            optionsOsList.removeAll();
            if (optionsList != null) {
                for (FilterOption optionsItem : optionsList) {
                    Long cacheItemIndexoptions = cache.get(optionsItem);
                    if (cacheItemIndexoptions == null) {
                        cacheItemIndexoptions = com_syvalix_cincagent_model_filter_FilterOptionRealmProxy.insertOrUpdate(realm, optionsItem, cache);
                    }
                    optionsOsList.addRow(cacheItemIndexoptions);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate that resolves the table, pointer and column info once. Cached
     * objects are skipped, managed objects from this file are cached with their own row index, and
     * every other object follows the single insertOrUpdate steps, overwriting any row with the
     * same filterId.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Filter.class);
        long tableNativePtr = table.getNativePtr();
        FilterColumnInfo columnInfo = (FilterColumnInfo) realm.getSchema().getColumnInfo(Filter.class);
        long pkColumnIndex = columnInfo.filterIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = objects.next();
            // The cache spans the whole iterator and nested calls, so an object met again is not
            // written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((Filter) object).realmGet$filterId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A row is created only for an unseen key. Unlike bulk insert, a known key is
                    // reused without an error.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$filterType = ((Filter) object).realmGet$filterType();
                if (realmGet$filterType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filterTypeIndex, rowIndex, realmGet$filterType, false);
                } else {
                    // Nulls are written explicitly because the row may be an existing one holding
                    // older values.
                    Table.nativeSetNull(tableNativePtr, columnInfo.filterTypeIndex, rowIndex, false);
                }
                String realmGet$minFilterId = ((Filter) object).realmGet$minFilterId();
                if (realmGet$minFilterId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minFilterIdIndex, rowIndex, realmGet$minFilterId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.minFilterIdIndex, rowIndex, false);
                }
                String realmGet$maxFilterId = ((Filter) object).realmGet$maxFilterId();
                if (realmGet$maxFilterId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maxFilterIdIndex, rowIndex, realmGet$maxFilterId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maxFilterIdIndex, rowIndex, false);
                }
                String realmGet$filterName = ((Filter) object).realmGet$filterName();
                if (realmGet$filterName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filterNameIndex, rowIndex, realmGet$filterName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.filterNameIndex, rowIndex, false);
                }
                String realmGet$pretext = ((Filter) object).realmGet$pretext();
                if (realmGet$pretext != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pretextIndex, rowIndex, realmGet$pretext, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pretextIndex, rowIndex, false);
                }
                String realmGet$posttext = ((Filter) object).realmGet$posttext();
                if (realmGet$posttext != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.posttextIndex, rowIndex, realmGet$posttext, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.posttextIndex, rowIndex, false);
                }
                String realmGet$minPlaceholder = ((Filter) object).realmGet$minPlaceholder();
                if (realmGet$minPlaceholder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minPlaceholderIndex, rowIndex, realmGet$minPlaceholder, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.minPlaceholderIndex, rowIndex, false);
                }
                String realmGet$maxPlaceholder = ((Filter) object).realmGet$maxPlaceholder();
                if (realmGet$maxPlaceholder != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maxPlaceholderIndex, rowIndex, realmGet$maxPlaceholder, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maxPlaceholderIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.minValueIndex, rowIndex, ((Filter) object).realmGet$minValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.minAllowableValueIndex, rowIndex, ((Filter) object).realmGet$minAllowableValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxValueIndex, rowIndex, ((Filter) object).realmGet$maxValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxAllowableValueIndex, rowIndex, ((Filter) object).realmGet$maxAllowableValue(), false);
                String realmGet$minDateDefault = ((Filter) object).realmGet$minDateDefault();
                if (realmGet$minDateDefault != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minDateDefaultIndex, rowIndex, realmGet$minDateDefault, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.minDateDefaultIndex, rowIndex, false);
                }
                String realmGet$maxDateDefault = ((Filter) object).realmGet$maxDateDefault();
                if (realmGet$maxDateDefault != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maxDateDefaultIndex, rowIndex, realmGet$maxDateDefault, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maxDateDefaultIndex, rowIndex, false);
                }
                String realmGet$preCustomText = ((Filter) object).realmGet$preCustomText();
                if (realmGet$preCustomText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.preCustomTextIndex, rowIndex, realmGet$preCustomText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.preCustomTextIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRangeIndex, rowIndex, ((Filter) object).realmGet$isRange(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.formatPriceIndex, rowIndex, ((Filter) object).realmGet$formatPrice(), false);

                FilterGroup filterGroupObj = ((Filter) object).realmGet$filterGroup();
                if (filterGroupObj != null) {
                    Long cachefilterGroup = cache.get(filterGroupObj);
                    if (cachefilterGroup == null) {
                        cachefilterGroup = com_syvalix_cincagent_model_filter_FilterGroupRealmProxy.insertOrUpdate(realm, filterGroupObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.filterGroupIndex, rowIndex, cachefilterGroup, false);
                } else {
                    // With no source group, any existing link on the reused row is cleared.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.filterGroupIndex, rowIndex);
                }

                OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.optionsIndex);
                RealmList<FilterOption> optionsList = ((Filter) object).realmGet$options();
                // Same reconciliation as the single insertOrUpdate: in-place setRow when sizes
                // match, and otherwise removeAll followed by addRow in source order.
                if (optionsList != null && optionsList.size() == optionsOsList.size()) {
                    int objectCount = optionsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        FilterOption optionsItem = optionsList.get(i);
                        Long cacheItemIndexoptions = cache.get(optionsItem);
                        if (cacheItemIndexoptions == null) {
                            cacheItemIndexoptions = com_syvalix_cincagent_model_filter_FilterOptionRealmProxy.insertOrUpdate(realm, optionsItem, cache);
                        }
                        optionsOsList.setRow(i, cacheItemIndexoptions);
                    }
                } else {
                    optionsOsList.removeAll();
                    if (optionsList != null) {
                        for (FilterOption optionsItem : optionsList) {
                            Long cacheItemIndexoptions = cache.get(optionsItem);
                            if (cacheItemIndexoptions == null) {
                                cacheItemIndexoptions = com_syvalix_cincagent_model_filter_FilterOptionRealmProxy.insertOrUpdate(realm, optionsItem, cache);
                            }
                            optionsOsList.addRow(cacheItemIndexoptions);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Filter, following links up to maxDepth. Depth counts
     * link hops from the starting object: this object is at currentDepth, and filterGroup and the
     * options items are at currentDepth + 1. The cache maps each managed object to its copy and
     * the shallowest depth it was copied at, so shared objects are copied once and cycles end.
     */
    public static Filter createDetachedCopy(Filter realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, a root at depth 0 gets its filterGroup and options copied at
        // depth 1. A Filter reached at depth 2 returns null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Filter unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Filter();
            // The new copy is cached before its fields and links are filled, so a cycle that
            // returns to this object gets this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so its links went at least as
                // deep. It is reused as it is.
                return (Filter) cachedObject.object;
            }
            // Seen before only at a deeper level, where fewer links fit under maxDepth. The same
            // copy is refilled from this shallower depth and its recorded depth lowered. Example:
            // first seen at depth 2 and now at depth 1, minDepth becomes 1 and its links are
            // copied again.
            unmanagedObject = (Filter) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Each value is read through this proxy's checked getters, so a closed Realm throws here
        // before anything is copied.
        unmanagedObject.realmSet$filterType(((Filter) realmObject).realmGet$filterType());
        // This calls Filter's setter on an unmanaged instance, not this proxy's setter, so the
        // primary-key error does not apply to the copy.
        unmanagedObject.realmSet$filterId(((Filter) realmObject).realmGet$filterId());
        unmanagedObject.realmSet$minFilterId(((Filter) realmObject).realmGet$minFilterId());
        unmanagedObject.realmSet$maxFilterId(((Filter) realmObject).realmGet$maxFilterId());
        unmanagedObject.realmSet$filterName(((Filter) realmObject).realmGet$filterName());
        unmanagedObject.realmSet$pretext(((Filter) realmObject).realmGet$pretext());
        unmanagedObject.realmSet$posttext(((Filter) realmObject).realmGet$posttext());
        unmanagedObject.realmSet$minPlaceholder(((Filter) realmObject).realmGet$minPlaceholder());
        unmanagedObject.realmSet$maxPlaceholder(((Filter) realmObject).realmGet$maxPlaceholder());
        unmanagedObject.realmSet$minValue(((Filter) realmObject).realmGet$minValue());
        unmanagedObject.realmSet$minAllowableValue(((Filter) realmObject).realmGet$minAllowableValue());
        unmanagedObject.realmSet$maxValue(((Filter) realmObject).realmGet$maxValue());
        unmanagedObject.realmSet$maxAllowableValue(((Filter) realmObject).realmGet$maxAllowableValue());
        unmanagedObject.realmSet$minDateDefault(((Filter) realmObject).realmGet$minDateDefault());
        unmanagedObject.realmSet$maxDateDefault(((Filter) realmObject).realmGet$maxDateDefault());
        unmanagedObject.realmSet$preCustomText(((Filter) realmObject).realmGet$preCustomText());
        unmanagedObject.realmSet$isRange(((Filter) realmObject).realmGet$isRange());
        unmanagedObject.realmSet$formatPrice(((Filter) realmObject).realmGet$formatPrice());

        // Deep copy of filterGroup
        unmanagedObject.realmSet$filterGroup(com_syvalix_cincagent_model_filter_FilterGroupRealmProxy.createDetachedCopy(((Filter) realmObject).realmGet$filterGroup(), currentDepth + 1, maxDepth, cache));

        // Deep copy of options
        if (currentDepth == maxDepth) {
            // At maxDepth the options list becomes null rather than an empty list, because its
            // items would be past the limit.
            unmanagedObject.realmSet$options(null);
        } else {
            RealmList<FilterOption> managedoptionsList = ((Filter) realmObject).realmGet$options();
            RealmList<FilterOption> unmanagedoptionsList = new RealmList<FilterOption>();
            // The list is attached before it is filled, so a cycle that comes back to this object
            // through the cache sees the same list instance.
            unmanagedObject.realmSet$options(unmanagedoptionsList);
            int nextDepth = currentDepth + 1;
            int size = managedoptionsList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied one level deeper with the shared cache, so an option
                // reachable twice becomes one unmanaged object.
                FilterOption item = com_syvalix_cincagent_model_filter_FilterOptionRealmProxy.createDetachedCopy(managedoptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedoptionsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row of realmObject with all values of newObject, links included, in
     * a single updateExistingObject call, and returns realmObject. Link targets not already in the
     * cache go to copyOrUpdate with update true, so they too are matched by primary key where
     * possible.
     */
    static Filter update(Realm realm, FilterColumnInfo columnInfo, Filter realmObject, Filter newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Filter.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.filterTypeIndex, newObject.realmGet$filterType());
        // The key is written as well. It equals the stored key, because copyOrUpdate found the row
        // by this key.
        builder.addString(columnInfo.filterIdIndex, newObject.realmGet$filterId());
        builder.addString(columnInfo.minFilterIdIndex, newObject.realmGet$minFilterId());
        builder.addString(columnInfo.maxFilterIdIndex, newObject.realmGet$maxFilterId());
        builder.addString(columnInfo.filterNameIndex, newObject.realmGet$filterName());
        builder.addString(columnInfo.pretextIndex, newObject.realmGet$pretext());
        builder.addString(columnInfo.posttextIndex, newObject.realmGet$posttext());
        builder.addString(columnInfo.minPlaceholderIndex, newObject.realmGet$minPlaceholder());
        builder.addString(columnInfo.maxPlaceholderIndex, newObject.realmGet$maxPlaceholder());
        builder.addInteger(columnInfo.minValueIndex, newObject.realmGet$minValue());
        builder.addInteger(columnInfo.minAllowableValueIndex, newObject.realmGet$minAllowableValue());
        builder.addInteger(columnInfo.maxValueIndex, newObject.realmGet$maxValue());
        builder.addInteger(columnInfo.maxAllowableValueIndex, newObject.realmGet$maxAllowableValue());
        builder.addString(columnInfo.minDateDefaultIndex, newObject.realmGet$minDateDefault());
        builder.addString(columnInfo.maxDateDefaultIndex, newObject.realmGet$maxDateDefault());
        builder.addString(columnInfo.preCustomTextIndex, newObject.realmGet$preCustomText());
        builder.addBoolean(columnInfo.isRangeIndex, newObject.realmGet$isRange());
        builder.addBoolean(columnInfo.formatPriceIndex, newObject.realmGet$formatPrice());

        // Add "object reference" fields
        FilterGroup filterGroupObj = newObject.realmGet$filterGroup();
        // A null filterGroup in the source clears the stored link.
        if (filterGroupObj == null) {
            builder.addNull(columnInfo.filterGroupIndex);
        } else {
            FilterGroup cachefilterGroup = (FilterGroup) cache.get(filterGroupObj);
            if (cachefilterGroup != null) {
                // A target copied earlier in this call tree is reused, so a shared group links to
                // one row.
                builder.addObject(columnInfo.filterGroupIndex, cachefilterGroup);
            } else {
                builder.addObject(columnInfo.filterGroupIndex, com_syvalix_cincagent_model_filter_FilterGroupRealmProxy.copyOrUpdate(realm, (com_syvalix_cincagent_model_filter_FilterGroupRealmProxy.FilterGroupColumnInfo) realm.getSchema().getColumnInfo(FilterGroup.class), filterGroupObj, true, cache, flags));
            }
        }

        RealmList<FilterOption> optionsList = newObject.realmGet$options();
        if (optionsList != null) {
            // The source items are gathered into a new list of managed objects before being handed
            // to the builder as the whole list.
            RealmList<FilterOption> optionsManagedCopy = new RealmList<FilterOption>();
            for (int i = 0; i < optionsList.size(); i++) {
                FilterOption optionsItem = optionsList.get(i);
                FilterOption cacheoptions = (FilterOption) cache.get(optionsItem);
                if (cacheoptions != null) {
                    optionsManagedCopy.add(cacheoptions);
                } else {
                    optionsManagedCopy.add(com_syvalix_cincagent_model_filter_FilterOptionRealmProxy.copyOrUpdate(realm, (com_syvalix_cincagent_model_filter_FilterOptionRealmProxy.FilterOptionColumnInfo) realm.getSchema().getColumnInfo(FilterOption.class), optionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.optionsIndex, optionsManagedCopy);
        } else {
            // A null source list is written as an empty list, which clears the stored options.
            builder.addObjectList(columnInfo.optionsIndex, new RealmList<FilterOption>());
        }

        // The collected values are applied together only here. Until this call, the row is
        // unchanged.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lists every field in declaration order as {name:value} pairs. A closed or deleted object
     * gives "Invalid object" instead of throwing. The filterGroup link appears only as its type
     * name or null, and options only by size, so the output does not walk into linked objects.
     * Example: two options print as {options:RealmList<FilterOption>[2]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Filter = proxy[");
        stringBuilder.append("{filterType:");
        // Each getter runs twice, once for the null test and once for the value, and each call
        // checks the Realm.
        stringBuilder.append(realmGet$filterType() != null ? realmGet$filterType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filterId:");
        stringBuilder.append(realmGet$filterId() != null ? realmGet$filterId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minFilterId:");
        stringBuilder.append(realmGet$minFilterId() != null ? realmGet$minFilterId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxFilterId:");
        stringBuilder.append(realmGet$maxFilterId() != null ? realmGet$maxFilterId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filterName:");
        stringBuilder.append(realmGet$filterName() != null ? realmGet$filterName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pretext:");
        stringBuilder.append(realmGet$pretext() != null ? realmGet$pretext() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posttext:");
        stringBuilder.append(realmGet$posttext() != null ? realmGet$posttext() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minPlaceholder:");
        stringBuilder.append(realmGet$minPlaceholder() != null ? realmGet$minPlaceholder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxPlaceholder:");
        stringBuilder.append(realmGet$maxPlaceholder() != null ? realmGet$maxPlaceholder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minValue:");
        stringBuilder.append(realmGet$minValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minAllowableValue:");
        stringBuilder.append(realmGet$minAllowableValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxValue:");
        stringBuilder.append(realmGet$maxValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAllowableValue:");
        stringBuilder.append(realmGet$maxAllowableValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minDateDefault:");
        stringBuilder.append(realmGet$minDateDefault() != null ? realmGet$minDateDefault() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxDateDefault:");
        stringBuilder.append(realmGet$maxDateDefault() != null ? realmGet$maxDateDefault() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preCustomText:");
        stringBuilder.append(realmGet$preCustomText() != null ? realmGet$preCustomText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRange:");
        stringBuilder.append(realmGet$isRange());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formatPrice:");
        stringBuilder.append(realmGet$formatPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filterGroup:");
        // Only whether the link is set is shown, not the group's own fields.
        stringBuilder.append(realmGet$filterGroup() != null ? "FilterGroup" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{options:");
        // The list is never null for a managed object, so its size can be read without a check.
        stringBuilder.append("RealmList<FilterOption>[").append(realmGet$options().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so static helpers can read another object's Realm and row, as the
     * link setters and copy paths do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three things equals compares, so
     * equal proxies hash alike. The 64-bit row index is folded to 32 bits by XOR with its upper
     * half, so row 5 contributes just 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines the parts in the usual 17/31 pattern: result = 31 * (31 * (31 * 17 + pathHash)
        // + tableHash) + rowHash, with 0 for a null name.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file, whatever their field values. An unmanaged Filter is never equal to a proxy,
     * because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        //noinspection SimplifiableIfStatement
        if (getClass() != o.getClass()) return false;

        com_syvalix_cincagent_model_filter_FilterRealmProxy aFilter = (com_syvalix_cincagent_model_filter_FilterRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFilter.proxyState.getRealm$realm().getPath();
        // A null-tolerant comparison in which two null paths count as equal. The same pattern is
        // used for the table names below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFilter.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, and only when path and table already match.
        if (proxyState.getRow$realm().getIndex() != aFilter.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
