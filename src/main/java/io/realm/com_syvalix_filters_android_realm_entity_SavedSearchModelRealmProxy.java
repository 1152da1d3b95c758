/*
 * Maps SavedSearchModel fields onto one row of a Realm table. A managed instance reads and writes
 * each field straight through a Row, using column indexes held in SavedSearchModelColumnInfo.
 * realm$injectObjectContext binds the Realm, Row and column info from the thread-local object
 * context before any accessor runs. Static methods build the expected schema, create or update
 * rows from a JSONObject or a streaming JsonReader, copy unmanaged objects into the Realm
 * (copyOrUpdate, copy, update), write rows through the native table API (insert, insertOrUpdate),
 * and turn managed rows back into detached objects. mDid is the primary key: the create and update
 * paths here find or create rows by it, and the setter refuses to change it once construction
 * ends. Linked LocationModel items are handed to the LocationModel proxy's matching methods, and
 * the copy and insert paths pass their cache along so one source object ends up as one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.syvalix.filters_android.realm.entity.LocationModel;
import com.syvalix.filters_android.realm.entity.SavedSearchModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Subclasses SavedSearchModel, so a managed row can be handed out wherever the model type is
 * expected; every realmGet$/realmSet$ override routes the field to the row instead of a Java
 * field. The static helpers below cast both proxies and plain SavedSearchModel instances to the
 * proxy interface, so a plain model must implement that interface too, or those casts throw
 * ClassCastException.
 */
public class com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxy extends SavedSearchModel
        implements RealmObjectProxy, com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface {

    /**
     * Built once, when the class initializes, and shared by every caller of
     * getExpectedObjectSchemaInfo; it describes the 24 persisted properties of SavedSearchModel.
     * The field is assigned from a static method call, so the builder code in
     * createExpectedObjectSchemaInfo has run before any instance exists.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Caches one column index per persisted field, looked up by name once, so each accessor can
     * reach its column with a plain long instead of a name lookup at every call. An instance comes
     * either from createColumnInfo, which reads a schema, or from the copy constructor. A field
     * added to the model needs a new index field here, an addColumnDetails call in the schema
     * constructor and a line in copy.
     */
    static final class SavedSearchModelColumnInfo extends ColumnInfo {
        long mDidIndex;
        long mUserMDIDIndex;
        long mUserFullNameIndex;
        long mDomainNameIndex;
        long mTitleIndex;
        long mFrequencyIndex;
        long mAutoIndex;
        long mLocationsIndex;
        long mLastSentDTIndex;
        long mLastSentFriendlyIndex;
        long mInstantAlertIndex;
        long mLastInstantAlertDTIndex;
        long mEditUrlIndex;
        long miaFrequencyIndex;
        long mFrequencyOnSunsetIndex;
        long mIsHourlyAlertsOnIndex;
        long miaNotificationTypeIndex;
        long mStringCriteriaIndex;
        long mSearchDescriptionIndex;
        long mDescriptionIndex;
        long mSearchUrlIndex;
        long mRowIdIndex;
        long mCreateDTIndex;
        long mModifyDTIndex;
        /**
         * Largest column index in the table, read from the schema rather than computed from the
         * fields above; copy and update pass it to OsObjectBuilder to size the builder for every
         * column it may touch.
         */
        long maxColumnIndexValue;

        SavedSearchModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 24 handed to the base class is the count of persisted properties; it must stay
            // equal to the number of addColumnDetails calls below and to the count given to the
            // schema builder in createExpectedObjectSchemaInfo.
            super(24);
            // Looks the table up by the internal name "SavedSearchModel", which must match
            // getSimpleClassName and ClassNameHelper; with a different name these lookups would
            // not find this model's object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SavedSearchModel");
            // Each call passes the Java field name and the stored column name, identical here, and
            // returns that column's index; the schema decides the index, not the order of these
            // calls.
            this.mDidIndex = addColumnDetails("mDid", "mDid", objectSchemaInfo);
            this.mUserMDIDIndex = addColumnDetails("mUserMDID", "mUserMDID", objectSchemaInfo);
            this.mUserFullNameIndex = addColumnDetails("mUserFullName", "mUserFullName", objectSchemaInfo);
            this.mDomainNameIndex = addColumnDetails("mDomainName", "mDomainName", objectSchemaInfo);
            this.mTitleIndex = addColumnDetails("mTitle", "mTitle", objectSchemaInfo);
            this.mFrequencyIndex = addColumnDetails("mFrequency", "mFrequency", objectSchemaInfo);
            this.mAutoIndex = addColumnDetails("mAuto", "mAuto", objectSchemaInfo);
            // mLocations is a link list, yet it gets a column index like any scalar; its accessors
            // hand that index to getModelList instead of getString.
            this.mLocationsIndex = addColumnDetails("mLocations", "mLocations", objectSchemaInfo);
            this.mLastSentDTIndex = addColumnDetails("mLastSentDT", "mLastSentDT", objectSchemaInfo);
            this.mLastSentFriendlyIndex = addColumnDetails("mLastSentFriendly", "mLastSentFriendly", objectSchemaInfo);
            this.mInstantAlertIndex = addColumnDetails("mInstantAlert", "mInstantAlert", objectSchemaInfo);
            this.mLastInstantAlertDTIndex = addColumnDetails("mLastInstantAlertDT", "mLastInstantAlertDT", objectSchemaInfo);
            this.mEditUrlIndex = addColumnDetails("mEditUrl", "mEditUrl", objectSchemaInfo);
            this.miaFrequencyIndex = addColumnDetails("miaFrequency", "miaFrequency", objectSchemaInfo);
            this.mFrequencyOnSunsetIndex = addColumnDetails("mFrequencyOnSunset", "mFrequencyOnSunset", objectSchemaInfo);
            this.mIsHourlyAlertsOnIndex = addColumnDetails("mIsHourlyAlertsOn", "mIsHourlyAlertsOn", objectSchemaInfo);
            this.miaNotificationTypeIndex = addColumnDetails("miaNotificationType", "miaNotificationType", objectSchemaInfo);
            this.mStringCriteriaIndex = addColumnDetails("mStringCriteria", "mStringCriteria", objectSchemaInfo);
            this.mSearchDescriptionIndex = addColumnDetails("mSearchDescription", "mSearchDescription", objectSchemaInfo);
            this.mDescriptionIndex = addColumnDetails("mDescription", "mDescription", objectSchemaInfo);
            this.mSearchUrlIndex = addColumnDetails("mSearchUrl", "mSearchUrl", objectSchemaInfo);
            this.mRowIdIndex = addColumnDetails("mRowId", "mRowId", objectSchemaInfo);
            this.mCreateDTIndex = addColumnDetails("mCreateDT", "mCreateDT", objectSchemaInfo);
            this.mModifyDTIndex = addColumnDetails("mModifyDT", "mModifyDT", objectSchemaInfo);
            // Read after the columns are registered; the value comes from the schema itself, so it
            // can be larger than any single index stored above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a snapshot of another column info: the base constructor takes over the base state
         * with the requested mutability, and copy(src, this) then brings across every index held
         * by this subclass. src must be a SavedSearchModelColumnInfo, because copy casts it.
         */
        SavedSearchModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets base ColumnInfo code clone this object without knowing the subclass; the result
         * carries the same indexes and the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SavedSearchModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either side is another model's column info,
            // so this only pairs two SavedSearchModelColumnInfo objects. Every index field is
            // copied, and maxColumnIndexValue too. A field left out here would keep its zero
            // default in the copy and point accessors at the wrong column.
            final SavedSearchModelColumnInfo src = (SavedSearchModelColumnInfo) rawSrc;
            final SavedSearchModelColumnInfo dst = (SavedSearchModelColumnInfo) rawDst;
            dst.mDidIndex = src.mDidIndex;
            dst.mUserMDIDIndex = src.mUserMDIDIndex;
            dst.mUserFullNameIndex = src.mUserFullNameIndex;
            dst.mDomainNameIndex = src.mDomainNameIndex;
            dst.mTitleIndex = src.mTitleIndex;
            dst.mFrequencyIndex = src.mFrequencyIndex;
            dst.mAutoIndex = src.mAutoIndex;
            dst.mLocationsIndex = src.mLocationsIndex;
            dst.mLastSentDTIndex = src.mLastSentDTIndex;
            dst.mLastSentFriendlyIndex = src.mLastSentFriendlyIndex;
            dst.mInstantAlertIndex = src.mInstantAlertIndex;
            dst.mLastInstantAlertDTIndex = src.mLastInstantAlertDTIndex;
            dst.mEditUrlIndex = src.mEditUrlIndex;
            dst.miaFrequencyIndex = src.miaFrequencyIndex;
            dst.mFrequencyOnSunsetIndex = src.mFrequencyOnSunsetIndex;
            dst.mIsHourlyAlertsOnIndex = src.mIsHourlyAlertsOnIndex;
            dst.miaNotificationTypeIndex = src.miaNotificationTypeIndex;
            dst.mStringCriteriaIndex = src.mStringCriteriaIndex;
            dst.mSearchDescriptionIndex = src.mSearchDescriptionIndex;
            dst.mDescriptionIndex = src.mDescriptionIndex;
            dst.mSearchUrlIndex = src.mSearchUrlIndex;
            dst.mRowIdIndex = src.mRowIdIndex;
            dst.mCreateDTIndex = src.mCreateDTIndex;
            dst.mModifyDTIndex = src.mModifyDTIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Bound once by realm$injectObjectContext and read by every getter and setter to locate the
     * column for its field.
     */
    private SavedSearchModelColumnInfo columnInfo;
    /**
     * Holds the Realm, Row, default-value flag and excluded field names this proxy works on. Every
     * accessor goes through it, and realmGet$proxyState exposes it to the static helpers that need
     * this object's Realm path or row index.
     */
    private ProxyState<SavedSearchModel> proxyState;
    /**
     * Filled lazily by realmGet$mLocations and reused afterwards, so repeated reads return the
     * same RealmList wrapper over the same OsList.
     */
    private RealmList<LocationModel> mLocationsRealmList;
    /**
     * Same lazy cache as mLocationsRealmList, for the string list column;
     * realmGet$miaNotificationType fills it on its first call.
     */
    private RealmList<String> miaNotificationTypeRealmList;

    /**
     * Package-private, so instances are created only from inside io.realm; the callers in this
     * class fill the thread's object context before constructing. This call ends the construction
     * phase that the setters test with isUnderConstruction, so later setter calls take the normal
     * write path and realmSet$mDid starts throwing.
     */
    com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row and column info that the caller placed in the
     * thread-local BaseRealm.objectContext before constructing it; copyOrUpdate, newProxyInstance
     * and createOrUpdateUsingJsonObject all set that context, construct the proxy, then clear it.
     * The early return makes a second call a no-op, so the first binding stays.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context, so this must run on the thread that filled it and before
        // that thread clears it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this model's column info; the callers in this class
        // pass the info registered for SavedSearchModel.class.
        this.columnInfo = (SavedSearchModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SavedSearchModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied so that setters invoked while the object is still under construction know whether
        // to write default values at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields that setters must leave alone during construction;
        // createOrUpdateUsingJsonObject fills it with the list fields its JSON will supply.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mDid() {
        // Each getter checks the owning Realm before reading, and the value then comes straight
        // from the row at the cached column index; no field value is held in a Java field of the
        // proxy.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable in the schema, so a stored null comes back as a Java null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mDidIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mUserMDID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mUserMDIDIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mUserFullName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mUserFullNameIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mDomainName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mDomainNameIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mTitleIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mFrequency() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mFrequencyIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$mAuto() {
        proxyState.getRealm$realm().checkIfValid();
        // mAuto is a nullable Boolean column; checking isNull first keeps a stored null apart from
        // false, because getBoolean yields a primitive that would otherwise be boxed as a real
        // value.
        if (proxyState.getRow$realm().isNull(columnInfo.mAutoIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.mAutoIndex);
    }

    /**
     * Returns a live RealmList over the row's link list, not a copy; adds and removes through it
     * change the stored links directly.
     */
    @Override
    public RealmList<LocationModel> realmGet$mLocations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mLocationsRealmList != null) {
            return mLocationsRealmList;
        } else {
            // The wrapper is created only on first access; after that the cached list is returned,
            // so there is one wrapper per proxy.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mLocationsIndex);
            mLocationsRealmList = new RealmList<LocationModel>(LocationModel.class, osList, proxyState.getRealm$realm());
            return mLocationsRealmList;
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mLastSentDT() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mLastSentDTIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mLastSentFriendly() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mLastSentFriendlyIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$mInstantAlert() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as mAuto: a null in the mInstantAlert column is returned as null
        // rather than false.
        if (proxyState.getRow$realm().isNull(columnInfo.mInstantAlertIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.mInstantAlertIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mLastInstantAlertDT() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mLastInstantAlertDTIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mEditUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mEditUrlIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$miaFrequency() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.miaFrequencyIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mFrequencyOnSunset() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mFrequencyOnSunsetIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$mIsHourlyAlertsOn() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is REQUIRED in the schema, so there is no null check and a row always yields
        // true or false.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mIsHourlyAlertsOnIndex);
    }

    @Override
    public RealmList<String> realmGet$miaNotificationType() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (miaNotificationTypeRealmList != null) {
            return miaNotificationTypeRealmList;
        } else {
            // The column type passed here must match the STRING_LIST type registered for this
            // field in createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.miaNotificationTypeIndex, RealmFieldType.STRING_LIST);
            // Elements are Strings and may be null, because the value list was registered without
            // REQUIRED and the writers in this class append nulls with addNull.
            miaNotificationTypeRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return miaNotificationTypeRealmList;
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mStringCriteria() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mStringCriteriaIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mSearchDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mSearchDescriptionIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mDescriptionIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mSearchUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mSearchUrlIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$mRowId() {
        proxyState.getRealm$realm().checkIfValid();
        // mRowId is nullable, so a stored null is returned as null before the long is read.
        if (proxyState.getRow$realm().isNull(columnInfo.mRowIdIndex)) {
            return null;
        }
        // The column stores a long and the cast keeps only its low 32 bits, so a stored 4294967297
        // would read back as 1; values written through realmSet$mRowId come from an Integer and
        // fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.mRowIdIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mCreateDT() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mCreateDTIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$mModifyDT() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mModifyDTIndex);
    }

    /**
     * The primary key cannot be changed through a setter. During construction the call is ignored,
     * because the key is supplied when the row is created; afterwards it throws a RealmException,
     * even when the new value equals the current key.
     */
    @Override
    public void realmSet$mDid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Thrown only after checkIfValid, so on an invalid Realm that check's failure surfaces
        // first.
        throw new RealmException("Primary key field 'mDid' cannot be changed after object was created.");
    }

    /**
     * Every nullable string setter below has this shape. While under construction it writes only
     * when default values are accepted, going through the table with the row index; after
     * construction it checks the Realm and writes through the row. Passing null stores null, which
     * the schema allows because the column is not REQUIRED.
     */
    @Override
    public void realmSet$mUserMDID(String value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false for proxies bound to existing rows in copyOrUpdate,
            // newProxyInstance and the JSON update path, so setter calls made while such a proxy
            // is being constructed change nothing in the stored row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Goes through the table with an explicit row index and a trailing true, which
                // marks the write as a default value, unlike the false passed by the insert
                // helpers.
                row.getTable().setNull(columnInfo.mUserMDIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mUserMDIDIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, null is written with setNull and any other value with setString
            // at the cached column index.
            proxyState.getRow$realm().setNull(columnInfo.mUserMDIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mUserMDIDIndex, value);
        }
    }

    @Override
    public void realmSet$mUserFullName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mUserFullNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mUserFullNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mUserFullNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mUserFullNameIndex, value);
        }
    }

    @Override
    public void realmSet$mDomainName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mDomainNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mDomainNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mDomainNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mDomainNameIndex, value);
        }
    }

    @Override
    public void realmSet$mTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mTitleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mTitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mTitleIndex, value);
        }
    }

    @Override
    public void realmSet$mFrequency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mFrequencyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mFrequencyIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mFrequencyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mFrequencyIndex, value);
        }
    }

    /**
     * Same shape as the string setters but for the nullable Boolean column: null stores null,
     * while TRUE or FALSE is unboxed into setBoolean.
     */
    @Override
    public void realmSet$mAuto(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mAutoIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.mAutoIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mAutoIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.mAutoIndex, value);
        }
    }

    /**
     * Replaces the whole link list with value. Under construction it may return early, when
     * defaults are not accepted or mLocations is excluded, and otherwise turns an unmanaged list
     * into one of managed items. Both phases then share the write below, which validates each item
     * and stores its row index.
     */
    @Override
    public void realmSet$mLocations(RealmList<LocationModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("mLocations")) {
                return;
            }
            // A list that is already managed is used as it is; only an unmanaged list is rebuilt.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LocationModel> original = value;
                value = new RealmList<LocationModel>();
                for (LocationModel item : original) {
                    // Null entries and items already managed are kept; every other item is copied
                    // into the Realm with copyToRealm, so setting a list of fresh objects during
                    // construction stores them as new rows.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on, the same code serves both the construction path and an ordinary set.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mLocationsIndex);
        // For lists of equal lengths, set each element directly.
        if (value != null && value.size() == osList.size()) {
            // Example: a stored list of 3 links set to a new list of 3 overwrites slots 0, 1 and 2
            // with setRow; setting it to 2 items instead clears every link and appends the 2.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LocationModel linkedObject = value.get(i);
                // checkValidObject vets each item before its row index is taken; the cast on the
                // next line needs the item to be a proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing first means a null value leaves an empty list rather than the old links.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LocationModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public void realmSet$mLastSentDT(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastSentDTIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mLastSentDTIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastSentDTIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mLastSentDTIndex, value);
        }
    }

    @Override
    public void realmSet$mLastSentFriendly(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastSentFriendlyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mLastSentFriendlyIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastSentFriendlyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mLastSentFriendlyIndex, value);
        }
    }

    @Override
    public void realmSet$mInstantAlert(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mInstantAlertIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.mInstantAlertIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mInstantAlertIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.mInstantAlertIndex, value);
        }
    }

    @Override
    public void realmSet$mLastInstantAlertDT(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastInstantAlertDTIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mLastInstantAlertDTIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastInstantAlertDTIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mLastInstantAlertDTIndex, value);
        }
    }

    @Override
    public void realmSet$mEditUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mEditUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mEditUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mEditUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mEditUrlIndex, value);
        }
    }

    @Override
    public void realmSet$miaFrequency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.miaFrequencyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.miaFrequencyIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.miaFrequencyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.miaFrequencyIndex, value);
        }
    }

    @Override
    public void realmSet$mFrequencyOnSunset(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mFrequencyOnSunsetIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mFrequencyOnSunsetIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mFrequencyOnSunsetIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mFrequencyOnSunsetIndex, value);
        }
    }

    /**
     * mIsHourlyAlertsOn is a primitive boolean on a REQUIRED column, so, unlike the other scalar
     * setters, neither phase has a null branch.
     */
    @Override
    public void realmSet$mIsHourlyAlertsOn(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mIsHourlyAlertsOnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mIsHourlyAlertsOnIndex, value);
    }

    /**
     * Replaces the string list. Under construction it returns early only if defaults are not
     * accepted or the field is excluded; otherwise, in both phases, it checks the Realm, clears
     * the stored list and appends each element. A null value leaves the list empty, and null
     * elements are kept in place, e.g. ["a", null] becomes two entries.
     */
    @Override
    public void realmSet$miaNotificationType(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("miaNotificationType")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.miaNotificationTypeIndex, RealmFieldType.STRING_LIST);
        // Clearing before appending makes this a full replace; unlike mLocations there is no
        // equal-length shortcut.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String linkedObject : value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    @Override
    public void realmSet$mStringCriteria(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mStringCriteriaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mStringCriteriaIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mStringCriteriaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mStringCriteriaIndex, value);
        }
    }

    @Override
    public void realmSet$mSearchDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mSearchDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mSearchDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mSearchDescriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mSearchDescriptionIndex, value);
        }
    }

    @Override
    public void realmSet$mDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mDescriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mDescriptionIndex, value);
        }
    }

    @Override
    public void realmSet$mSearchUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mSearchUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mSearchUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mSearchUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mSearchUrlIndex, value);
        }
    }

    /**
     * The Integer is unboxed to a long for setLong; null stores null because the column is not
     * REQUIRED.
     */
    @Override
    public void realmSet$mRowId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mRowIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.mRowIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mRowIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.mRowIdIndex, value);
        }
    }

    @Override
    public void realmSet$mCreateDT(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mCreateDTIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mCreateDTIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mCreateDTIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mCreateDTIndex, value);
        }
    }

    @Override
    public void realmSet$mModifyDT(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mModifyDTIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mModifyDTIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mModifyDTIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mModifyDTIndex, value);
        }
    }

    /**
     * Exposes the bound state so the static helpers can read this object's Realm and row, as
     * copyOrUpdate, insert and realmSet$mLocations do for the objects they receive.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the table SavedSearchModel needs: 24 persisted properties and no computed ones, in
     * the same order as the column info fields. This is the description
     * getExpectedObjectSchemaInfo returns; any change to the model's fields has to be mirrored
     * here and in SavedSearchModelColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SavedSearchModel", 24, 0);
        // mDid is the primary key and indexed but not REQUIRED, so null is a legal key; that is
        // why every lookup below branches to a null search when the key is null.
        builder.addPersistedProperty("mDid", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mUserMDID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mUserFullName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mDomainName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mTitle", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mFrequency", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mAuto", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // A link list pointing at LocationModel rows; its entries are written through the
        // LocationModel proxy by the copy, insert and JSON paths.
        builder.addPersistedLinkProperty("mLocations", RealmFieldType.LIST, "LocationModel");
        builder.addPersistedProperty("mLastSentDT", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mLastSentFriendly", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mInstantAlert", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mLastInstantAlertDT", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mEditUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("miaFrequency", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mFrequencyOnSunset", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The only REQUIRED scalar: null cannot be stored here, and both JSON readers throw on a
        // JSON null for it.
        builder.addPersistedProperty("mIsHourlyAlertsOn", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // A list of strings whose elements may be null, as the !REQUIRED flag allows.
        builder.addPersistedValueListProperty("miaNotificationType", RealmFieldType.STRING_LIST, !Property.REQUIRED);
        builder.addPersistedProperty("mStringCriteria", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mSearchDescription", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mDescription", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mSearchUrl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Stored as INTEGER, a long in the row, even though the Java field is an Integer; the
        // getter narrows it back to int.
        builder.addPersistedProperty("mRowId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mCreateDT", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mModifyDT", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The built description is what expectedObjectSchemaInfo keeps.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves every column index from the given schema by name, through the
     * SavedSearchModelColumnInfo constructor.
     */
    public static SavedSearchModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SavedSearchModelColumnInfo(schemaInfo);
    }

    /**
     * Internal table name; it matches the name used by the schema builder and by the column info
     * constructor.
     */
    public static String getSimpleClassName() {
        return "SavedSearchModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SavedSearchModel";
    }

    /**
     * Writes one JSON object into the Realm and returns the managed object. With update true it
     * first looks for a row whose mDid matches and binds a proxy to it; otherwise, or if none
     * matches, it creates a new row keyed by mDid. It then sets only the fields present in the
     * JSON, so absent keys keep their current or default values while explicit JSON nulls store
     * null.
     */
    @SuppressWarnings("cast")
    public static SavedSearchModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity two matches the two list fields that can be excluded below.
        final List<String> excludeFields = new ArrayList<String>(2);
        SavedSearchModel obj = null;
        if (update) {
            Table table = realm.getTable(SavedSearchModel.class);
            long pkColumnIndex = ((SavedSearchModelColumnInfo) realm.getSchema().getColumnInfo(SavedSearchModel.class)).mDidIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so in update mode a JSON
            // object without mDid searches for the row whose key is null and, if one exists,
            // updates it without reaching the missing-key exception below.
            if (json.isNull("mDid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("mDid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false and nothing is excluded, so building the proxy
                    // leaves the existing row's values untouched.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SavedSearchModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxy();
                } finally {
                    // Clearing in finally keeps the thread's context from leaking into the next
                    // proxy construction, even if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when not updating, or when no row matched the key.
        if (obj == null) {
            // Listing these fields makes the list setters skip them while createObjectInternal
            // builds the proxy, since the JSON handling below fills them.
            if (json.has("mLocations")) {
                excludeFields.add("mLocations");
            }
            if (json.has("miaNotificationType")) {
                excludeFields.add("miaNotificationType");
            }
            // The key must be present to create a row; a present but null key creates the row with
            // a null primary key.
            if (json.has("mDid")) {
                if (json.isNull("mDid")) {
                    obj = (io.realm.com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxy) realm.createObjectInternal(SavedSearchModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxy) realm.createObjectInternal(SavedSearchModel.class, json.getString("mDid"), true, excludeFields);
                }
            } else {
                // Thrown only on the create path; an update that found a matching row never gets
                // here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mDid'.");
            }
        }
        // Pattern for every scalar field below: a missing key leaves the column alone, a JSON null
        // stores null, and any other value is read with the matching getter. Example:
        // {"mDid":"a","mTitle":null} sets mTitle to null and leaves mUserMDID as it was.
        if (json.has("mUserMDID")) {
            if (json.isNull("mUserMDID")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mUserMDID(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mUserMDID((String) json.getString("mUserMDID"));
            }
        }
        if (json.has("mUserFullName")) {
            if (json.isNull("mUserFullName")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mUserFullName(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mUserFullName((String) json.getString("mUserFullName"));
            }
        }
        if (json.has("mDomainName")) {
            if (json.isNull("mDomainName")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mDomainName(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mDomainName((String) json.getString("mDomainName"));
            }
        }
        if (json.has("mTitle")) {
            if (json.isNull("mTitle")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mTitle(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mTitle((String) json.getString("mTitle"));
            }
        }
        if (json.has("mFrequency")) {
            if (json.isNull("mFrequency")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mFrequency(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mFrequency((String) json.getString("mFrequency"));
            }
        }
        // getBoolean also accepts the strings "true" and "false", ignoring case, and throws
        // JSONException for any other value.
        if (json.has("mAuto")) {
            if (json.isNull("mAuto")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mAuto(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mAuto((boolean) json.getBoolean("mAuto"));
            }
        }
        // A JSON null clears the link list through the setter; an array replaces it.
        if (json.has("mLocations")) {
            if (json.isNull("mLocations")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLocations(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmGet$mLocations().clear();
                // The existing links were cleared just above; each array element then becomes a
                // LocationModel through that model's own JSON method with the same update flag,
                // and is appended in array order. getJSONObject throws JSONException if an element
                // is not an object.
                JSONArray array = json.getJSONArray("mLocations");
                for (int i = 0; i < array.length(); i++) {
                    LocationModel item = com_syvalix_filters_android_realm_entity_LocationModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmGet$mLocations().add(item);
                }
            }
        }
        if (json.has("mLastSentDT")) {
            if (json.isNull("mLastSentDT")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLastSentDT(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLastSentDT((String) json.getString("mLastSentDT"));
            }
        }
        if (json.has("mLastSentFriendly")) {
            if (json.isNull("mLastSentFriendly")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLastSentFriendly(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLastSentFriendly((String) json.getString("mLastSentFriendly"));
            }
        }
        if (json.has("mInstantAlert")) {
            if (json.isNull("mInstantAlert")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mInstantAlert(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mInstantAlert((boolean) json.getBoolean("mInstantAlert"));
            }
        }
        if (json.has("mLastInstantAlertDT")) {
            if (json.isNull("mLastInstantAlertDT")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLastInstantAlertDT(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLastInstantAlertDT((String) json.getString("mLastInstantAlertDT"));
            }
        }
        if (json.has("mEditUrl")) {
            if (json.isNull("mEditUrl")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mEditUrl(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mEditUrl((String) json.getString("mEditUrl"));
            }
        }
        if (json.has("miaFrequency")) {
            if (json.isNull("miaFrequency")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$miaFrequency(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$miaFrequency((String) json.getString("miaFrequency"));
            }
        }
        if (json.has("mFrequencyOnSunset")) {
            if (json.isNull("mFrequencyOnSunset")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mFrequencyOnSunset(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mFrequencyOnSunset((String) json.getString("mFrequencyOnSunset"));
            }
        }
        // Unlike the nullable fields, a JSON null here throws IllegalArgumentException; an absent
        // key leaves the stored value as it is.
        if (json.has("mIsHourlyAlertsOn")) {
            if (json.isNull("mIsHourlyAlertsOn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsHourlyAlertsOn' to null.");
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mIsHourlyAlertsOn((boolean) json.getBoolean("mIsHourlyAlertsOn"));
            }
        }
        // No has() check is made here; the ProxyUtils helper receives the key and the live list
        // and decides what happens when the key is absent or null.
        ProxyUtils.setRealmListWithJsonObject(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmGet$miaNotificationType(), json, "miaNotificationType");
        if (json.has("mStringCriteria")) {
            if (json.isNull("mStringCriteria")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mStringCriteria(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mStringCriteria((String) json.getString("mStringCriteria"));
            }
        }
        if (json.has("mSearchDescription")) {
            if (json.isNull("mSearchDescription")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mSearchDescription(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mSearchDescription((String) json.getString("mSearchDescription"));
            }
        }
        if (json.has("mDescription")) {
            if (json.isNull("mDescription")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mDescription(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mDescription((String) json.getString("mDescription"));
            }
        }
        if (json.has("mSearchUrl")) {
            if (json.isNull("mSearchUrl")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mSearchUrl(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mSearchUrl((String) json.getString("mSearchUrl"));
            }
        }
        // getInt converts numeric values to int, so 3.9 becomes 3, and throws JSONException when
        // the value cannot be read as a number.
        if (json.has("mRowId")) {
            if (json.isNull("mRowId")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mRowId(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mRowId((int) json.getInt("mRowId"));
            }
        }
        if (json.has("mCreateDT")) {
            if (json.isNull("mCreateDT")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mCreateDT(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mCreateDT((String) json.getString("mCreateDT"));
            }
        }
        if (json.has("mModifyDT")) {
            if (json.isNull("mModifyDT")) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mModifyDT(null);
            } else {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mModifyDT((String) json.getString("mModifyDT"));
            }
        }
        // The returned object is a managed proxy in both branches, found or created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain SavedSearchModel and only at the end
     * copies it into the Realm, so keys may arrive in any order. Unknown keys are skipped, each
     * null token is consumed before the null is set, and the string list is parsed through
     * ProxyUtils. Without mDid it throws, after the closing brace has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SavedSearchModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Built as a plain SavedSearchModel, not a proxy; nothing is written to the Realm until
        // copyToRealm at the end.
        SavedSearchModel obj = new SavedSearchModel();
        reader.beginObject();
        boolean hasMDid = false;
        // Loops until the object's closing brace; each pass reads one name and then the value that
        // belongs to it.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ((name.equals("mDid"))) {
                // Peeking tells a JSON null apart from a value, since nextString would fail on a
                // null token.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mDid((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader moves on to the next name.
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mDid(null);
                }
                // Set even for a null value, so {"mDid":null} counts as carrying the primary key
                // and is accepted as a null key.
                hasMDid = true;
            } else if ((name.equals("mUserMDID"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mUserMDID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mUserMDID(null);
                }
            } else if ((name.equals("mUserFullName"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mUserFullName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mUserFullName(null);
                }
            } else if ((name.equals("mDomainName"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mDomainName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mDomainName(null);
                }
            } else if ((name.equals("mTitle"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mTitle(null);
                }
            } else if ((name.equals("mFrequency"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mFrequency((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mFrequency(null);
                }
            } else if ((name.equals("mAuto"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mAuto((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mAuto(null);
                }
            } else if ((name.equals("mLocations"))) {
                // A null clears through the setter; otherwise a fresh list is set and filled by
                // parsing each array element with the LocationModel proxy's stream reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLocations(null);
                } else {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLocations(new RealmList<LocationModel>());
                    // beginArray and endArray must bracket the loop; each nested call reads one
                    // array element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LocationModel item = com_syvalix_filters_android_realm_entity_LocationModelRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmGet$mLocations().add(item);
                    }
                    reader.endArray();
                }
            } else if ((name.equals("mLastSentDT"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLastSentDT((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLastSentDT(null);
                }
            } else if ((name.equals("mLastSentFriendly"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLastSentFriendly((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLastSentFriendly(null);
                }
            } else if ((name.equals("mInstantAlert"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mInstantAlert((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mInstantAlert(null);
                }
            } else if ((name.equals("mLastInstantAlertDT"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLastInstantAlertDT((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mLastInstantAlertDT(null);
                }
            } else if ((name.equals("mEditUrl"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mEditUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mEditUrl(null);
                }
            } else if ((name.equals("miaFrequency"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$miaFrequency((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$miaFrequency(null);
                }
            } else if ((name.equals("mFrequencyOnSunset"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mFrequencyOnSunset((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mFrequencyOnSunset(null);
                }
            } else if ((name.equals("mIsHourlyAlertsOn"))) {
                // mIsHourlyAlertsOn may not be null; a JSON null throws once the token is skipped.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mIsHourlyAlertsOn((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsHourlyAlertsOn' to null.");
                }
            } else if ((name.equals("miaNotificationType"))) {
                ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$miaNotificationType(ProxyUtils.<String>createRealmListWithJsonStream(String.class, reader));
            } else if ((name.equals("mStringCriteria"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mStringCriteria((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mStringCriteria(null);
                }
            } else if ((name.equals("mSearchDescription"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mSearchDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mSearchDescription(null);
                }
            } else if ((name.equals("mDescription"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mDescription(null);
                }
            } else if ((name.equals("mSearchUrl"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mSearchUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mSearchUrl(null);
                }
            } else if ((name.equals("mRowId"))) {
                // nextInt throws if the number cannot be read as an int, e.g. 2.5 or a value
                // beyond the int range.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mRowId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mRowId(null);
                }
            } else if ((name.equals("mCreateDT"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mCreateDT((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mCreateDT(null);
                }
            } else if ((name.equals("mModifyDT"))) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mModifyDT((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) obj).realmSet$mModifyDT(null);
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array under them.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace before the key check, so the reader is past this
        // object even when the exception follows.
        reader.endObject();
        if (!hasMDid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mDid'.");
        }
        // The plain object is discarded and the managed copy returned; linked LocationModel items
        // are copied along with it.
        return realm.copyToRealm(obj);
    }

    /**
     * Turns any SavedSearchModel into a managed one in this Realm. A proxy already in this Realm
     * is returned unchanged, and one from a Realm on another thread is rejected. Otherwise, with
     * update true and a row already holding the same mDid, that row is overwritten by update; in
     * every other case copy inserts a new row.
     */
    public static SavedSearchModel copyOrUpdate(Realm realm, SavedSearchModelColumnInfo columnInfo, SavedSearchModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A null Realm means the proxy is not attached, so it is handled like any unmanaged
            // object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Objects bound to a Realm on another thread cannot be read here, so the copy is
                // refused rather than attempted.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the same Realm, so nothing needs copying; a proxy from
                // a different file on this thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for the whole operation; a
        // hit means this object was already handled in the same run, so an object reached twice
        // ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SavedSearchModel) cachedRealmObject;
        }

        io.realm.com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(SavedSearchModel.class);
            // Lookups use the primary-key column index from the column info passed in.
            long pkColumnIndex = columnInfo.mDidIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mDid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // Found: a proxy is bound to that row with defaults off and cached before update runs,
            // so later references to this source object in the same run resolve to it.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row to update, so the object is inserted; the false also flows into copy and
                // from there into the nested LocationModel copies.
                update = false;
            }
        }

        if (update) {
            // update writes every field of object onto the existing row and returns realmObject.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Binds a new proxy to an existing row. The column info comes from the Realm's schema, not
     * from a caller, and the context is cleared right after construction.
     */
    private static com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SavedSearchModel.class), false, Collections.<String>emptyList());
        io.realm.com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxy obj = new io.realm.com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Inserts a new row for newObject: scalar fields and the string list go into an
     * OsObjectBuilder, one row is created from them, and only then are the LocationModel links
     * added through that model's copyOrUpdate. If newObject was already copied in this run, its
     * cached managed copy is returned at once.
     */
    public static SavedSearchModel copy(Realm realm, SavedSearchModelColumnInfo columnInfo, SavedSearchModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SavedSearchModel) cachedRealmObject;
        }

        Table table = realm.getTable(SavedSearchModel.class);
        // maxColumnIndexValue sizes the builder; the caller's flags are passed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.mDidIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mDid());
        builder.addString(columnInfo.mUserMDIDIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mUserMDID());
        builder.addString(columnInfo.mUserFullNameIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mUserFullName());
        builder.addString(columnInfo.mDomainNameIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mDomainName());
        builder.addString(columnInfo.mTitleIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mTitle());
        builder.addString(columnInfo.mFrequencyIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mFrequency());
        // realmGet$mAuto may return null, and the builder receives it as is.
        builder.addBoolean(columnInfo.mAutoIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mAuto());
        builder.addString(columnInfo.mLastSentDTIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mLastSentDT());
        builder.addString(columnInfo.mLastSentFriendlyIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mLastSentFriendly());
        builder.addBoolean(columnInfo.mInstantAlertIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mInstantAlert());
        builder.addString(columnInfo.mLastInstantAlertDTIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mLastInstantAlertDT());
        builder.addString(columnInfo.mEditUrlIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mEditUrl());
        builder.addString(columnInfo.miaFrequencyIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$miaFrequency());
        builder.addString(columnInfo.mFrequencyOnSunsetIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mFrequencyOnSunset());
        builder.addBoolean(columnInfo.mIsHourlyAlertsOnIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mIsHourlyAlertsOn());
        // The string list goes in with the scalars; only the object links wait until the row
        // exists.
        builder.addStringList(columnInfo.miaNotificationTypeIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$miaNotificationType());
        builder.addString(columnInfo.mStringCriteriaIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mStringCriteria());
        builder.addString(columnInfo.mSearchDescriptionIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mSearchDescription());
        builder.addString(columnInfo.mDescriptionIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mDescription());
        builder.addString(columnInfo.mSearchUrlIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mSearchUrl());
        // mRowId is passed as an Integer, so a null reaches the builder unchanged.
        builder.addInteger(columnInfo.mRowIdIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mRowId());
        builder.addString(columnInfo.mCreateDTIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mCreateDT());
        builder.addString(columnInfo.mModifyDTIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mModifyDT());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        // newProxyInstance uses the schema's column info for SavedSearchModel rather than the
        // columnInfo argument.
        io.realm.com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<LocationModel> mLocationsList = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mLocations();
        // A null source list leaves the new row's list empty; otherwise items are linked in source
        // order.
        if (mLocationsList != null) {
            RealmList<LocationModel> mLocationsRealmList = realmObjectCopy.realmGet$mLocations();
            mLocationsRealmList.clear();
            for (int i = 0; i < mLocationsList.size(); i++) {
                LocationModel mLocationsItem = mLocationsList.get(i);
                // Items already copied in this run are linked to their existing managed copy
                // instead of being copied twice.
                LocationModel cachemLocations = (LocationModel) cache.get(mLocationsItem);
                if (cachemLocations != null) {
                    mLocationsRealmList.add(cachemLocations);
                } else {
                    // Any other item is copied or updated by the LocationModel proxy, with the
                    // same update flag, cache and flags.
                    mLocationsRealmList.add(com_syvalix_filters_android_realm_entity_LocationModelRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_LocationModelRealmProxy.LocationModelColumnInfo) realm.getSchema().getColumnInfo(LocationModel.class), mLocationsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object through the native table API and returns its row index without creating a
     * proxy. An object already managed by this Realm only returns its row index, and nothing is
     * written. A row with the same mDid makes it throw, so this is insert-only; insertOrUpdate is
     * the variant that reuses rows.
     */
    public static long insert(Realm realm, SavedSearchModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Both a non-null Realm and a matching path are needed; a proxy from another Realm
            // file is inserted as if it were unmanaged.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(SavedSearchModel.class);
        // The native pointer is read once and reused for every native setter call below.
        long tableNativePtr = table.getNativePtr();
        SavedSearchModelColumnInfo columnInfo = (SavedSearchModelColumnInfo) realm.getSchema().getColumnInfo(SavedSearchModel.class);
        long pkColumnIndex = columnInfo.mDidIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mDid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row already holding the key, so the key column
            // is not written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing row with this key is an error for plain insert;
            // throwDuplicatePrimaryKeyException reports the key value.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached right after the row exists, so any later reference to this object in the same run
        // finds its row index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$mUserMDID = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mUserMDID();
        // Null fields are skipped rather than written as null, so the new row keeps its default
        // for that column; every nullable field below follows this rule.
        if (realmGet$mUserMDID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserMDIDIndex, rowIndex, realmGet$mUserMDID, false);
        }
        String realmGet$mUserFullName = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mUserFullName();
        if (realmGet$mUserFullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserFullNameIndex, rowIndex, realmGet$mUserFullName, false);
        }
        String realmGet$mDomainName = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mDomainName();
        if (realmGet$mDomainName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDomainNameIndex, rowIndex, realmGet$mDomainName, false);
        }
        String realmGet$mTitle = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mTitle();
        if (realmGet$mTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTitleIndex, rowIndex, realmGet$mTitle, false);
        }
        String realmGet$mFrequency = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mFrequency();
        if (realmGet$mFrequency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mFrequencyIndex, rowIndex, realmGet$mFrequency, false);
        }
        Boolean realmGet$mAuto = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mAuto();
        if (realmGet$mAuto != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mAutoIndex, rowIndex, realmGet$mAuto, false);
        }

        RealmList<LocationModel> mLocationsList = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLocations();
        if (mLocationsList != null) {
            // The OsList wraps the new row's link column; items are appended in source order.
            OsList mLocationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mLocationsIndex);
            for (LocationModel mLocationsItem : mLocationsList) {
                // A LocationModel already written in this run reuses its cached row index;
                // otherwise it is inserted through its own proxy's insert, and the returned index
                // is linked.
                Long cacheItemIndexmLocations = cache.get(mLocationsItem);
                if (cacheItemIndexmLocations == null) {
                    cacheItemIndexmLocations = com_syvalix_filters_android_realm_entity_LocationModelRealmProxy.insert(realm, mLocationsItem, cache);
                }
                mLocationsOsList.addRow(cacheItemIndexmLocations);
            }
        }

        String realmGet$mLastSentDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLastSentDT();
        if (realmGet$mLastSentDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLastSentDTIndex, rowIndex, realmGet$mLastSentDT, false);
        }
        String realmGet$mLastSentFriendly = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLastSentFriendly();
        if (realmGet$mLastSentFriendly != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLastSentFriendlyIndex, rowIndex, realmGet$mLastSentFriendly, false);
        }
        Boolean realmGet$mInstantAlert = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mInstantAlert();
        if (realmGet$mInstantAlert != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mInstantAlertIndex, rowIndex, realmGet$mInstantAlert, false);
        }
        String realmGet$mLastInstantAlertDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLastInstantAlertDT();
        if (realmGet$mLastInstantAlertDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLastInstantAlertDTIndex, rowIndex, realmGet$mLastInstantAlertDT, false);
        }
        String realmGet$mEditUrl = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mEditUrl();
        if (realmGet$mEditUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mEditUrlIndex, rowIndex, realmGet$mEditUrl, false);
        }
        String realmGet$miaFrequency = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$miaFrequency();
        if (realmGet$miaFrequency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.miaFrequencyIndex, rowIndex, realmGet$miaFrequency, false);
        }
        String realmGet$mFrequencyOnSunset = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mFrequencyOnSunset();
        if (realmGet$mFrequencyOnSunset != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mFrequencyOnSunsetIndex, rowIndex, realmGet$mFrequencyOnSunset, false);
        }
        // The required boolean is written unconditionally, since a primitive cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsHourlyAlertsOnIndex, rowIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mIsHourlyAlertsOn(), false);

        RealmList<String> miaNotificationTypeList = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$miaNotificationType();
        // A null source list leaves the column empty; null elements become null entries.
        if (miaNotificationTypeList != null) {
            OsList miaNotificationTypeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.miaNotificationTypeIndex);
            for (String miaNotificationTypeItem : miaNotificationTypeList) {
                if (miaNotificationTypeItem == null) {
                    miaNotificationTypeOsList.addNull();
                } else {
                    miaNotificationTypeOsList.addString(miaNotificationTypeItem);
                }
            }
        }

        String realmGet$mStringCriteria = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mStringCriteria();
        if (realmGet$mStringCriteria != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mStringCriteriaIndex, rowIndex, realmGet$mStringCriteria, false);
        }
        String realmGet$mSearchDescription = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mSearchDescription();
        if (realmGet$mSearchDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSearchDescriptionIndex, rowIndex, realmGet$mSearchDescription, false);
        }
        String realmGet$mDescription = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mDescription();
        if (realmGet$mDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDescriptionIndex, rowIndex, realmGet$mDescription, false);
        }
        String realmGet$mSearchUrl = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mSearchUrl();
        if (realmGet$mSearchUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSearchUrlIndex, rowIndex, realmGet$mSearchUrl, false);
        }
        Integer realmGet$mRowId = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mRowId();
        if (realmGet$mRowId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mRowIdIndex, rowIndex, realmGet$mRowId, false);
        }
        String realmGet$mCreateDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mCreateDT();
        if (realmGet$mCreateDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCreateDTIndex, rowIndex, realmGet$mCreateDT, false);
        }
        String realmGet$mModifyDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mModifyDT();
        if (realmGet$mModifyDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mModifyDTIndex, rowIndex, realmGet$mModifyDT, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are looked up once, then each
     * object is handled as in the single insert. Objects already in the cache are skipped, so an
     * object appearing twice in the iterator is inserted once; managed objects of this Realm are
     * only recorded in the cache with their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SavedSearchModel.class);
        long tableNativePtr = table.getNativePtr();
        SavedSearchModelColumnInfo columnInfo = (SavedSearchModelColumnInfo) realm.getSchema().getColumnInfo(SavedSearchModel.class);
        long pkColumnIndex = columnInfo.mDidIndex;
        SavedSearchModel object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only SavedSearchModel objects; any other type
            // throws ClassCastException.
            object = (SavedSearchModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mDid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A key already present, whether from earlier rows or from an earlier object
                    // in this same iteration, throws and ends the loop.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached right after the row exists, matching the single insert.
                cache.put(object, rowIndex);
                String realmGet$mUserMDID = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mUserMDID();
                if (realmGet$mUserMDID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserMDIDIndex, rowIndex, realmGet$mUserMDID, false);
                }
                String realmGet$mUserFullName = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mUserFullName();
                if (realmGet$mUserFullName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserFullNameIndex, rowIndex, realmGet$mUserFullName, false);
                }
                String realmGet$mDomainName = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mDomainName();
                if (realmGet$mDomainName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDomainNameIndex, rowIndex, realmGet$mDomainName, false);
                }
                String realmGet$mTitle = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mTitle();
                if (realmGet$mTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mTitleIndex, rowIndex, realmGet$mTitle, false);
                }
                String realmGet$mFrequency = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mFrequency();
                if (realmGet$mFrequency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mFrequencyIndex, rowIndex, realmGet$mFrequency, false);
                }
                Boolean realmGet$mAuto = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mAuto();
                if (realmGet$mAuto != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.mAutoIndex, rowIndex, realmGet$mAuto, false);
                }

                // Links are handled as in the single insert: cached row index first, otherwise a
                // LocationModel insert.
                RealmList<LocationModel> mLocationsList = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLocations();
                if (mLocationsList != null) {
                    OsList mLocationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mLocationsIndex);
                    for (LocationModel mLocationsItem : mLocationsList) {
                        Long cacheItemIndexmLocations = cache.get(mLocationsItem);
                        if (cacheItemIndexmLocations == null) {
                            cacheItemIndexmLocations = com_syvalix_filters_android_realm_entity_LocationModelRealmProxy.insert(realm, mLocationsItem, cache);
                        }
                        mLocationsOsList.addRow(cacheItemIndexmLocations);
                    }
                }

                String realmGet$mLastSentDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLastSentDT();
                if (realmGet$mLastSentDT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mLastSentDTIndex, rowIndex, realmGet$mLastSentDT, false);
                }
                String realmGet$mLastSentFriendly = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLastSentFriendly();
                if (realmGet$mLastSentFriendly != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mLastSentFriendlyIndex, rowIndex, realmGet$mLastSentFriendly, false);
                }
                Boolean realmGet$mInstantAlert = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mInstantAlert();
                if (realmGet$mInstantAlert != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.mInstantAlertIndex, rowIndex, realmGet$mInstantAlert, false);
                }
                String realmGet$mLastInstantAlertDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLastInstantAlertDT();
                if (realmGet$mLastInstantAlertDT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mLastInstantAlertDTIndex, rowIndex, realmGet$mLastInstantAlertDT, false);
                }
                String realmGet$mEditUrl = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mEditUrl();
                if (realmGet$mEditUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mEditUrlIndex, rowIndex, realmGet$mEditUrl, false);
                }
                String realmGet$miaFrequency = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$miaFrequency();
                if (realmGet$miaFrequency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.miaFrequencyIndex, rowIndex, realmGet$miaFrequency, false);
                }
                String realmGet$mFrequencyOnSunset = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mFrequencyOnSunset();
                if (realmGet$mFrequencyOnSunset != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mFrequencyOnSunsetIndex, rowIndex, realmGet$mFrequencyOnSunset, false);
                }
                // As in the single insert, the required boolean is written without a null check.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsHourlyAlertsOnIndex, rowIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mIsHourlyAlertsOn(), false);

                RealmList<String> miaNotificationTypeList = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$miaNotificationType();
                if (miaNotificationTypeList != null) {
                    OsList miaNotificationTypeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.miaNotificationTypeIndex);
                    for (String miaNotificationTypeItem : miaNotificationTypeList) {
                        if (miaNotificationTypeItem == null) {
                            miaNotificationTypeOsList.addNull();
                        } else {
                            miaNotificationTypeOsList.addString(miaNotificationTypeItem);
                        }
                    }
                }

                String realmGet$mStringCriteria = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mStringCriteria();
                if (realmGet$mStringCriteria != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mStringCriteriaIndex, rowIndex, realmGet$mStringCriteria, false);
                }
                String realmGet$mSearchDescription = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mSearchDescription();
                if (realmGet$mSearchDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mSearchDescriptionIndex, rowIndex, realmGet$mSearchDescription, false);
                }
                String realmGet$mDescription = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mDescription();
                if (realmGet$mDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDescriptionIndex, rowIndex, realmGet$mDescription, false);
                }
                String realmGet$mSearchUrl = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mSearchUrl();
                if (realmGet$mSearchUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mSearchUrlIndex, rowIndex, realmGet$mSearchUrl, false);
                }
                Integer realmGet$mRowId = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mRowId();
                if (realmGet$mRowId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mRowIdIndex, rowIndex, realmGet$mRowId, false);
                }
                String realmGet$mCreateDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mCreateDT();
                if (realmGet$mCreateDT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mCreateDTIndex, rowIndex, realmGet$mCreateDT, false);
                }
                String realmGet$mModifyDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mModifyDT();
                if (realmGet$mModifyDT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mModifyDTIndex, rowIndex, realmGet$mModifyDT, false);
                }
            }
        }
    }

    /**
     * Upsert by mDid through the native table API; returns the row index. Unlike insert, an
     * existing key reuses that row, and every nullable field is written, null included, so a value
     * that is null in the object clears the stored one. Both lists are replaced rather than
     * appended to.
     */
    public static long insertOrUpdate(Realm realm, SavedSearchModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(SavedSearchModel.class);
        long tableNativePtr = table.getNativePtr();
        SavedSearchModelColumnInfo columnInfo = (SavedSearchModelColumnInfo) realm.getSchema().getColumnInfo(SavedSearchModel.class);
        long pkColumnIndex = columnInfo.mDidIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mDid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates the row; a match is reused without error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$mUserMDID = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mUserMDID();
        if (realmGet$mUserMDID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserMDIDIndex, rowIndex, realmGet$mUserMDID, false);
        } else {
            // Writing null explicitly makes the stored row mirror the object; insert can skip this
            // because its row is new.
            Table.nativeSetNull(tableNativePtr, columnInfo.mUserMDIDIndex, rowIndex, false);
        }
        String realmGet$mUserFullName = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mUserFullName();
        if (realmGet$mUserFullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mUserFullNameIndex, rowIndex, realmGet$mUserFullName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mUserFullNameIndex, rowIndex, false);
        }
        String realmGet$mDomainName = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mDomainName();
        if (realmGet$mDomainName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDomainNameIndex, rowIndex, realmGet$mDomainName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mDomainNameIndex, rowIndex, false);
        }
        String realmGet$mTitle = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mTitle();
        if (realmGet$mTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mTitleIndex, rowIndex, realmGet$mTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mTitleIndex, rowIndex, false);
        }
        String realmGet$mFrequency = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mFrequency();
        if (realmGet$mFrequency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mFrequencyIndex, rowIndex, realmGet$mFrequency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mFrequencyIndex, rowIndex, false);
        }
        Boolean realmGet$mAuto = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mAuto();
        if (realmGet$mAuto != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mAutoIndex, rowIndex, realmGet$mAuto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mAutoIndex, rowIndex, false);
        }

        // The wrapper over the row's link column is created before the source list is read, since
        // its current size decides between overwriting in place and rebuilding.
        OsList mLocationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mLocationsIndex);
        RealmList<LocationModel> mLocationsList = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLocations();
        // Example: stored links [A, B] and source [C, D] give setRow(0, C) and setRow(1, D);
        // source [C] instead clears the list and appends C. A null source list falls to the else
        // branch and leaves the list empty.
        if (mLocationsList != null && mLocationsList.size() == mLocationsOsList.size()) {
            int objectsSize = mLocationsList.size();
            for (int i = 0; i < objectsSize; i++) {
                LocationModel mLocationsItem = mLocationsList.get(i);
                Long cacheItemIndexmLocations = cache.get(mLocationsItem);
                if (cacheItemIndexmLocations == null) {
                    // Items not yet handled in this run are written by the LocationModel proxy's
                    // insertOrUpdate, and the returned row index is linked.
                    cacheItemIndexmLocations = com_syvalix_filters_android_realm_entity_LocationModelRealmProxy.insertOrUpdate(realm, mLocationsItem, cache);
                }
                mLocationsOsList.setRow(i, cacheItemIndexmLocations);
            }
        } else {
            mLocationsOsList.removeAll();
            if (mLocationsList != null) {
                for (LocationModel mLocationsItem : mLocationsList) {
                    Long cacheItemIndexmLocations = cache.get(mLocationsItem);
                    if (cacheItemIndexmLocations == null) {
                        cacheItemIndexmLocations = com_syvalix_filters_android_realm_entity_LocationModelRealmProxy.insertOrUpdate(realm, mLocationsItem, cache);
                    }
                    mLocationsOsList.addRow(cacheItemIndexmLocations);
                }
            }
        }

        String realmGet$mLastSentDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLastSentDT();
        if (realmGet$mLastSentDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLastSentDTIndex, rowIndex, realmGet$mLastSentDT, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastSentDTIndex, rowIndex, false);
        }
        String realmGet$mLastSentFriendly = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLastSentFriendly();
        if (realmGet$mLastSentFriendly != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLastSentFriendlyIndex, rowIndex, realmGet$mLastSentFriendly, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastSentFriendlyIndex, rowIndex, false);
        }
        Boolean realmGet$mInstantAlert = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mInstantAlert();
        if (realmGet$mInstantAlert != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mInstantAlertIndex, rowIndex, realmGet$mInstantAlert, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mInstantAlertIndex, rowIndex, false);
        }
        String realmGet$mLastInstantAlertDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLastInstantAlertDT();
        if (realmGet$mLastInstantAlertDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLastInstantAlertDTIndex, rowIndex, realmGet$mLastInstantAlertDT, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastInstantAlertDTIndex, rowIndex, false);
        }
        String realmGet$mEditUrl = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mEditUrl();
        if (realmGet$mEditUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mEditUrlIndex, rowIndex, realmGet$mEditUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mEditUrlIndex, rowIndex, false);
        }
        String realmGet$miaFrequency = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$miaFrequency();
        if (realmGet$miaFrequency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.miaFrequencyIndex, rowIndex, realmGet$miaFrequency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.miaFrequencyIndex, rowIndex, false);
        }
        String realmGet$mFrequencyOnSunset = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mFrequencyOnSunset();
        if (realmGet$mFrequencyOnSunset != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mFrequencyOnSunsetIndex, rowIndex, realmGet$mFrequencyOnSunset, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mFrequencyOnSunsetIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsHourlyAlertsOnIndex, rowIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mIsHourlyAlertsOn(), false);

        // The string list is always cleared and rebuilt, with no equal-size shortcut.
        OsList miaNotificationTypeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.miaNotificationTypeIndex);
        miaNotificationTypeOsList.removeAll();
        RealmList<String> miaNotificationTypeList = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$miaNotificationType();
        if (miaNotificationTypeList != null) {
            for (String miaNotificationTypeItem : miaNotificationTypeList) {
                if (miaNotificationTypeItem == null) {
                    miaNotificationTypeOsList.addNull();
                } else {
                    miaNotificationTypeOsList.addString(miaNotificationTypeItem);
                }
            }
        }

        String realmGet$mStringCriteria = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mStringCriteria();
        if (realmGet$mStringCriteria != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mStringCriteriaIndex, rowIndex, realmGet$mStringCriteria, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mStringCriteriaIndex, rowIndex, false);
        }
        String realmGet$mSearchDescription = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mSearchDescription();
        if (realmGet$mSearchDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSearchDescriptionIndex, rowIndex, realmGet$mSearchDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mSearchDescriptionIndex, rowIndex, false);
        }
        String realmGet$mDescription = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mDescription();
        if (realmGet$mDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDescriptionIndex, rowIndex, realmGet$mDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mDescriptionIndex, rowIndex, false);
        }
        String realmGet$mSearchUrl = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mSearchUrl();
        if (realmGet$mSearchUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mSearchUrlIndex, rowIndex, realmGet$mSearchUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mSearchUrlIndex, rowIndex, false);
        }
        Integer realmGet$mRowId = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mRowId();
        if (realmGet$mRowId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mRowIdIndex, rowIndex, realmGet$mRowId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mRowIdIndex, rowIndex, false);
        }
        String realmGet$mCreateDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mCreateDT();
        if (realmGet$mCreateDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCreateDTIndex, rowIndex, realmGet$mCreateDT, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mCreateDTIndex, rowIndex, false);
        }
        String realmGet$mModifyDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mModifyDT();
        if (realmGet$mModifyDT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mModifyDTIndex, rowIndex, realmGet$mModifyDT, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mModifyDTIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk upsert with the same per-object rules as the single insertOrUpdate; shared lookups are
     * done once and cached objects are skipped, so each source object is written at most once per
     * call.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SavedSearchModel.class);
        long tableNativePtr = table.getNativePtr();
        SavedSearchModelColumnInfo columnInfo = (SavedSearchModelColumnInfo) realm.getSchema().getColumnInfo(SavedSearchModel.class);
        long pkColumnIndex = columnInfo.mDidIndex;
        SavedSearchModel object = null;
        while (objects.hasNext()) {
            object = (SavedSearchModel) objects.next();
            // The containsKey check also skips objects the caller already put into the cache
            // before this call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mDid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Rows are created only for new keys; when two objects in the iterator share a
                    // key, both write the same row and the later object's values win.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$mUserMDID = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mUserMDID();
                if (realmGet$mUserMDID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserMDIDIndex, rowIndex, realmGet$mUserMDID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mUserMDIDIndex, rowIndex, false);
                }
                String realmGet$mUserFullName = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mUserFullName();
                if (realmGet$mUserFullName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mUserFullNameIndex, rowIndex, realmGet$mUserFullName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mUserFullNameIndex, rowIndex, false);
                }
                String realmGet$mDomainName = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mDomainName();
                if (realmGet$mDomainName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDomainNameIndex, rowIndex, realmGet$mDomainName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mDomainNameIndex, rowIndex, false);
                }
                String realmGet$mTitle = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mTitle();
                if (realmGet$mTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mTitleIndex, rowIndex, realmGet$mTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mTitleIndex, rowIndex, false);
                }
                String realmGet$mFrequency = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mFrequency();
                if (realmGet$mFrequency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mFrequencyIndex, rowIndex, realmGet$mFrequency, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mFrequencyIndex, rowIndex, false);
                }
                Boolean realmGet$mAuto = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mAuto();
                if (realmGet$mAuto != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.mAutoIndex, rowIndex, realmGet$mAuto, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mAutoIndex, rowIndex, false);
                }

                OsList mLocationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mLocationsIndex);
                RealmList<LocationModel> mLocationsList = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLocations();
                // Same in-place or rebuild choice as the single insertOrUpdate.
                if (mLocationsList != null && mLocationsList.size() == mLocationsOsList.size()) {
                    int objectsSize = mLocationsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        LocationModel mLocationsItem = mLocationsList.get(i);
                        Long cacheItemIndexmLocations = cache.get(mLocationsItem);
                        if (cacheItemIndexmLocations == null) {
                            cacheItemIndexmLocations = com_syvalix_filters_android_realm_entity_LocationModelRealmProxy.insertOrUpdate(realm, mLocationsItem, cache);
                        }
                        mLocationsOsList.setRow(i, cacheItemIndexmLocations);
                    }
                } else {
                    mLocationsOsList.removeAll();
                    if (mLocationsList != null) {
                        for (LocationModel mLocationsItem : mLocationsList) {
                            Long cacheItemIndexmLocations = cache.get(mLocationsItem);
                            if (cacheItemIndexmLocations == null) {
                                cacheItemIndexmLocations = com_syvalix_filters_android_realm_entity_LocationModelRealmProxy.insertOrUpdate(realm, mLocationsItem, cache);
                            }
                            mLocationsOsList.addRow(cacheItemIndexmLocations);
                        }
                    }
                }

                String realmGet$mLastSentDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLastSentDT();
                if (realmGet$mLastSentDT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mLastSentDTIndex, rowIndex, realmGet$mLastSentDT, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mLastSentDTIndex, rowIndex, false);
                }
                String realmGet$mLastSentFriendly = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLastSentFriendly();
                if (realmGet$mLastSentFriendly != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mLastSentFriendlyIndex, rowIndex, realmGet$mLastSentFriendly, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mLastSentFriendlyIndex, rowIndex, false);
                }
                Boolean realmGet$mInstantAlert = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mInstantAlert();
                if (realmGet$mInstantAlert != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.mInstantAlertIndex, rowIndex, realmGet$mInstantAlert, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mInstantAlertIndex, rowIndex, false);
                }
                String realmGet$mLastInstantAlertDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mLastInstantAlertDT();
                if (realmGet$mLastInstantAlertDT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mLastInstantAlertDTIndex, rowIndex, realmGet$mLastInstantAlertDT, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mLastInstantAlertDTIndex, rowIndex, false);
                }
                String realmGet$mEditUrl = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mEditUrl();
                if (realmGet$mEditUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mEditUrlIndex, rowIndex, realmGet$mEditUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mEditUrlIndex, rowIndex, false);
                }
                String realmGet$miaFrequency = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$miaFrequency();
                if (realmGet$miaFrequency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.miaFrequencyIndex, rowIndex, realmGet$miaFrequency, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.miaFrequencyIndex, rowIndex, false);
                }
                String realmGet$mFrequencyOnSunset = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mFrequencyOnSunset();
                if (realmGet$mFrequencyOnSunset != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mFrequencyOnSunsetIndex, rowIndex, realmGet$mFrequencyOnSunset, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mFrequencyOnSunsetIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsHourlyAlertsOnIndex, rowIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mIsHourlyAlertsOn(), false);

                OsList miaNotificationTypeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.miaNotificationTypeIndex);
                // Cleared before appending for every object, so the stored list ends as an exact
                // copy of the source list.
                miaNotificationTypeOsList.removeAll();
                RealmList<String> miaNotificationTypeList = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$miaNotificationType();
                if (miaNotificationTypeList != null) {
                    for (String miaNotificationTypeItem : miaNotificationTypeList) {
                        if (miaNotificationTypeItem == null) {
                            miaNotificationTypeOsList.addNull();
                        } else {
                            miaNotificationTypeOsList.addString(miaNotificationTypeItem);
                        }
                    }
                }

                String realmGet$mStringCriteria = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mStringCriteria();
                if (realmGet$mStringCriteria != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mStringCriteriaIndex, rowIndex, realmGet$mStringCriteria, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mStringCriteriaIndex, rowIndex, false);
                }
                String realmGet$mSearchDescription = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mSearchDescription();
                if (realmGet$mSearchDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mSearchDescriptionIndex, rowIndex, realmGet$mSearchDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mSearchDescriptionIndex, rowIndex, false);
                }
                String realmGet$mDescription = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mDescription();
                if (realmGet$mDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDescriptionIndex, rowIndex, realmGet$mDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mDescriptionIndex, rowIndex, false);
                }
                String realmGet$mSearchUrl = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mSearchUrl();
                if (realmGet$mSearchUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mSearchUrlIndex, rowIndex, realmGet$mSearchUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mSearchUrlIndex, rowIndex, false);
                }
                Integer realmGet$mRowId = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mRowId();
                if (realmGet$mRowId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mRowIdIndex, rowIndex, realmGet$mRowId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mRowIdIndex, rowIndex, false);
                }
                String realmGet$mCreateDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mCreateDT();
                if (realmGet$mCreateDT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mCreateDTIndex, rowIndex, realmGet$mCreateDT, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mCreateDTIndex, rowIndex, false);
                }
                String realmGet$mModifyDT = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) object).realmGet$mModifyDT();
                if (realmGet$mModifyDT != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mModifyDTIndex, rowIndex, realmGet$mModifyDT, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mModifyDTIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged SavedSearchModel from a managed one, following mLocations down to
     * maxDepth levels of links. Beyond maxDepth, or for a null input, it returns null. Objects
     * reached more than once are copied once through the cache, which remembers the shallowest
     * depth each one was copied at.
     */
    public static SavedSearchModel createDetachedCopy(SavedSearchModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the top object is copied at depth 0 but its mLocations is set
        // to null; with maxDepth 1 its locations are copied at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SavedSearchModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SavedSearchModel();
            // The new object is cached before its fields are filled, so a link back to it during
            // the copy finds this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SavedSearchModel) cachedObject.object;
            }
            // Reached when the object was first copied deeper than now; its fields are refilled
            // from this depth, so links cut off before can be followed further.
            unmanagedObject = (SavedSearchModel) cachedObject.object;
            // Lowering minDepth stops later, deeper visits from refilling it again.
            cachedObject.minDepth = currentDepth;
        }
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mDid(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mDid());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mUserMDID(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mUserMDID());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mUserFullName(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mUserFullName());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mDomainName(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mDomainName());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mTitle(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mTitle());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mFrequency(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mFrequency());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mAuto(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mAuto());

        // Deep copy of mLocations
        if (currentDepth == maxDepth) {
            ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mLocations(null);
        } else {
            // Items are copied at nextDepth, which never exceeds maxDepth here because
            // currentDepth is below it, and are added in order.
            RealmList<LocationModel> managedmLocationsList = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mLocations();
            RealmList<LocationModel> unmanagedmLocationsList = new RealmList<LocationModel>();
            ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mLocations(unmanagedmLocationsList);
            // Each link level adds one to the depth passed down, so a chain stops growing once it
            // reaches maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedmLocationsList.size();
            for (int i = 0; i < size; i++) {
                LocationModel item = com_syvalix_filters_android_realm_entity_LocationModelRealmProxy.createDetachedCopy(managedmLocationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmLocationsList.add(item);
            }
        }

        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mLastSentDT(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mLastSentDT());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mLastSentFriendly(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mLastSentFriendly());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mInstantAlert(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mInstantAlert());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mLastInstantAlertDT(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mLastInstantAlertDT());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mEditUrl(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mEditUrl());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$miaFrequency(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$miaFrequency());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mFrequencyOnSunset(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mFrequencyOnSunset());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mIsHourlyAlertsOn(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mIsHourlyAlertsOn());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$miaNotificationType(new RealmList<String>());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmGet$miaNotificationType().addAll(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$miaNotificationType());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mStringCriteria(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mStringCriteria());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mSearchDescription(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mSearchDescription());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mDescription(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mDescription());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mSearchUrl(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mSearchUrl());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mRowId(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mRowId());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mCreateDT(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mCreateDT());
        ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) unmanagedObject).realmSet$mModifyDT(((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) realmObject).realmGet$mModifyDT());
        // The string list was copied into a fresh unmanaged RealmList just above, so the detached
        // object shares no list with the managed one.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row, already bound to realmObject by copyOrUpdate, with every field
     * of newObject, and returns realmObject. The builder carries all fields, links included, so
     * one updateExistingObject call writes them all.
     */
    static SavedSearchModel update(Realm realm, SavedSearchModelColumnInfo columnInfo, SavedSearchModel realmObject, SavedSearchModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(SavedSearchModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.mDidIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mDid());
        builder.addString(columnInfo.mUserMDIDIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mUserMDID());
        builder.addString(columnInfo.mUserFullNameIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mUserFullName());
        builder.addString(columnInfo.mDomainNameIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mDomainName());
        builder.addString(columnInfo.mTitleIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mTitle());
        builder.addString(columnInfo.mFrequencyIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mFrequency());
        builder.addBoolean(columnInfo.mAutoIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mAuto());

        // Add all "object reference" fields
        RealmList<LocationModel> mLocationsList = ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mLocations();
        // Each LocationModel is first turned into a managed object, from the cache or through the
        // LocationModel proxy with update fixed to true, because the builder stores links to rows.
        if (mLocationsList != null) {
            RealmList<LocationModel> mLocationsManagedCopy = new RealmList<LocationModel>();
            for (int i = 0; i < mLocationsList.size(); i++) {
                LocationModel mLocationsItem = mLocationsList.get(i);
                LocationModel cachemLocations = (LocationModel) cache.get(mLocationsItem);
                if (cachemLocations != null) {
                    mLocationsManagedCopy.add(cachemLocations);
                } else {
                    mLocationsManagedCopy.add(com_syvalix_filters_android_realm_entity_LocationModelRealmProxy.copyOrUpdate(realm, (com_syvalix_filters_android_realm_entity_LocationModelRealmProxy.LocationModelColumnInfo) realm.getSchema().getColumnInfo(LocationModel.class), mLocationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mLocationsIndex, mLocationsManagedCopy);
        } else {
            // A null source list is written as an empty list, so existing links are removed.
            builder.addObjectList(columnInfo.mLocationsIndex, new RealmList<LocationModel>());
        }

        builder.addString(columnInfo.mLastSentDTIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mLastSentDT());
        builder.addString(columnInfo.mLastSentFriendlyIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mLastSentFriendly());
        builder.addBoolean(columnInfo.mInstantAlertIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mInstantAlert());
        builder.addString(columnInfo.mLastInstantAlertDTIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mLastInstantAlertDT());
        builder.addString(columnInfo.mEditUrlIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mEditUrl());
        builder.addString(columnInfo.miaFrequencyIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$miaFrequency());
        builder.addString(columnInfo.mFrequencyOnSunsetIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mFrequencyOnSunset());
        builder.addBoolean(columnInfo.mIsHourlyAlertsOnIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mIsHourlyAlertsOn());
        builder.addStringList(columnInfo.miaNotificationTypeIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$miaNotificationType());
        builder.addString(columnInfo.mStringCriteriaIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mStringCriteria());
        builder.addString(columnInfo.mSearchDescriptionIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mSearchDescription());
        builder.addString(columnInfo.mDescriptionIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mDescription());
        builder.addString(columnInfo.mSearchUrlIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mSearchUrl());
        builder.addInteger(columnInfo.mRowIdIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mRowId());
        builder.addString(columnInfo.mCreateDTIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mCreateDT());
        builder.addString(columnInfo.mModifyDTIndex, ((com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxyInterface) newObject).realmGet$mModifyDT());

        // Writes every collected value onto the row in one step; realmObject needs no refresh
        // because its getters read from that row.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Describes a managed object by reading each field through its getter; lists show only their
     * size, e.g. {mLocations:RealmList<LocationModel>[2]}, and nulls print as the word null. An
     * invalid object prints "Invalid object" without touching the row.
     */
    @Override
    public String toString() {
        // Checked first because the getters below validate the Realm before reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output shape: SavedSearchModel = proxy[{mDid:a},{mUserMDID:null},...], one brace group
        // per persisted field in schema order, joined by commas.
        StringBuilder stringBuilder = new StringBuilder("SavedSearchModel = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("mDid:");
        stringBuilder.append(realmGet$mDid() != null ? realmGet$mDid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mUserMDID:");
        stringBuilder.append(realmGet$mUserMDID() != null ? realmGet$mUserMDID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mUserFullName:");
        stringBuilder.append(realmGet$mUserFullName() != null ? realmGet$mUserFullName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mDomainName:");
        stringBuilder.append(realmGet$mDomainName() != null ? realmGet$mDomainName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mTitle:");
        stringBuilder.append(realmGet$mTitle() != null ? realmGet$mTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mFrequency:");
        stringBuilder.append(realmGet$mFrequency() != null ? realmGet$mFrequency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mAuto:");
        stringBuilder.append(realmGet$mAuto() != null ? realmGet$mAuto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mLocations:");
        stringBuilder.append("RealmList<LocationModel>[").append(realmGet$mLocations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mLastSentDT:");
        stringBuilder.append(realmGet$mLastSentDT() != null ? realmGet$mLastSentDT() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mLastSentFriendly:");
        stringBuilder.append(realmGet$mLastSentFriendly() != null ? realmGet$mLastSentFriendly() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mInstantAlert:");
        stringBuilder.append(realmGet$mInstantAlert() != null ? realmGet$mInstantAlert() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mLastInstantAlertDT:");
        stringBuilder.append(realmGet$mLastInstantAlertDT() != null ? realmGet$mLastInstantAlertDT() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mEditUrl:");
        stringBuilder.append(realmGet$mEditUrl() != null ? realmGet$mEditUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("miaFrequency:");
        stringBuilder.append(realmGet$miaFrequency() != null ? realmGet$miaFrequency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mFrequencyOnSunset:");
        stringBuilder.append(realmGet$mFrequencyOnSunset() != null ? realmGet$mFrequencyOnSunset() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mIsHourlyAlertsOn:");
        // The required boolean needs no null guard.
        stringBuilder.append(realmGet$mIsHourlyAlertsOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("miaNotificationType:");
        stringBuilder.append("RealmList<String>[").append(realmGet$miaNotificationType().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mStringCriteria:");
        stringBuilder.append(realmGet$mStringCriteria() != null ? realmGet$mStringCriteria() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mSearchDescription:");
        stringBuilder.append(realmGet$mSearchDescription() != null ? realmGet$mSearchDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mDescription:");
        stringBuilder.append(realmGet$mDescription() != null ? realmGet$mDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mSearchUrl:");
        stringBuilder.append(realmGet$mSearchUrl() != null ? realmGet$mSearchUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mRowId:");
        stringBuilder.append(realmGet$mRowId() != null ? realmGet$mRowId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mCreateDT:");
        stringBuilder.append(realmGet$mCreateDT() != null ? realmGet$mCreateDT() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mModifyDT:");
        stringBuilder.append(realmGet$mModifyDT() != null ? realmGet$mModifyDT() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Compares row identity, not field values: two proxies are equal when they share the Realm
     * file path, the table name and the row index. Two different rows holding the same values are
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used instead of instanceof, so a plain SavedSearchModel never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxy other = (com_syvalix_filters_android_realm_entity_SavedSearchModelRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null-safe comparison, in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // The row index is compared last, after path and table agree.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

    /**
     * Built from the same three parts as equals, so equal proxies give equal hashes; it starts at
     * 17 and folds each part in with a factor of 31.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by xoring its high and low halves, e.g. 5 gives
        // 5 and 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
