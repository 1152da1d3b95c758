/*
 * Backs ManagedCalendarEvent objects with one Realm table row of eight scalar columns: five text,
 * two date and one boolean, with no links to other objects. The nested column-info class resolves
 * each property name to a column index once per schema, and every getter and setter then reads or
 * writes the bound row at that index through proxyState, after checking that the Realm is still
 * valid. newProxyInstance builds instances by filling a thread-local context that
 * realm$injectObjectContext reads to bind the proxy to its Realm and row before the constructor
 * body runs. The static methods move data the other way: JSON objects and streams become managed
 * objects, unmanaged objects are copied or inserted into the table with identity caches so each
 * source object yields one row, and createDetachedCopy reads a managed row back into a plain
 * object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.syvalix.cincagent.calendar.model.ManagedCalendarEvent;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The proxy to provide access to the Realm data on behalf of an user.
 */
@SuppressWarnings("all")
public class com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxy extends ManagedCalendarEvent
    implements RealmObjectProxy, com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface {

    /**
     * Holds the column index of each property in the ManagedCalendarEvent table, looked up once by
     * name so that later reads and writes address columns by number instead of by string. A copy
     * can be taken as mutable or frozen through the ColumnInfo base, and copy(ColumnInfo,
     * ColumnInfo) must list every index field or a snapshot would keep stale zeros.
     */
    static final class ManagedCalendarEventColumnInfo extends ColumnInfo {
        /**
         * Each index field is filled by addColumnDetails in the schema constructor and is only
         * meaningful for the schema it was read from.
         */
        long LocationIndex;
        long TitleIndex;
        long StartTimeIndex;
        long EndTimeIndex;
        long DescriptionIndex;
        long IsLaunchpadAppointmentIndex;
        long LeadNameIndex;
        long LeadMDIDIndex;
        /**
         * Highest column index in the table, passed to OsObjectBuilder in copy so the builder can
         * size its value slots; it is copied along with the per-column indexes.
         */
        long maxColumnIndexValue;

        /**
         * Resolves all eight columns against the live schema; the property names here must match
         * those given to the builder in createExpectedObjectSchemaInfo, or the lookup cannot find
         * the column.
         */
        ManagedCalendarEventColumnInfo(OsSchemaInfo schemaInfo) {
            // The base class is told to expect eight column entries, one for each addColumnDetails
            // call below.
            super(8);
            // The class name is the same literal returned by getSimpleClassName and
            // ClassNameHelper, so all three must change together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ManagedCalendarEvent");
            // The Java-side name and the table column name are passed as the same string, so each
            // property is stored under its own name.
            this.LocationIndex = addColumnDetails("Location", "Location", objectSchemaInfo);
            this.TitleIndex = addColumnDetails("Title", "Title", objectSchemaInfo);
            this.StartTimeIndex = addColumnDetails("StartTime", "StartTime", objectSchemaInfo);
            this.EndTimeIndex = addColumnDetails("EndTime", "EndTime", objectSchemaInfo);
            this.DescriptionIndex = addColumnDetails("Description", "Description", objectSchemaInfo);
            this.IsLaunchpadAppointmentIndex = addColumnDetails("IsLaunchpadAppointment", "IsLaunchpadAppointment", objectSchemaInfo);
            this.LeadNameIndex = addColumnDetails("LeadName", "LeadName", objectSchemaInfo);
            this.LeadMDIDIndex = addColumnDetails("LeadMDID", "LeadMDID", objectSchemaInfo);
            // Read after the eight lookups so it reflects the table as a whole, including any
            // columns this class does not map.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean); the base constructor records mutability, then
         * every index is duplicated from the source.
         */
        ManagedCalendarEventColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Needed because the base constructor does not know the subclass fields; without it
            // the copy would carry zero for every index.
            copy(src, this);
        }

        /**
         * Returns a fresh instance rather than this one, so a frozen copy cannot be changed
         * through the original.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ManagedCalendarEventColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class; passing column info for another model type would
         * fail with a ClassCastException here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ManagedCalendarEventColumnInfo src = (ManagedCalendarEventColumnInfo) rawSrc;
            final ManagedCalendarEventColumnInfo dst = (ManagedCalendarEventColumnInfo) rawDst;
            dst.LocationIndex = src.LocationIndex;
            dst.TitleIndex = src.TitleIndex;
            dst.StartTimeIndex = src.StartTimeIndex;
            dst.EndTimeIndex = src.EndTimeIndex;
            dst.DescriptionIndex = src.DescriptionIndex;
            dst.IsLaunchpadAppointmentIndex = src.IsLaunchpadAppointmentIndex;
            dst.LeadNameIndex = src.LeadNameIndex;
            dst.LeadMDIDIndex = src.LeadMDIDIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo,
     * describing the table shape this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the thread-local context; every accessor reads
     * column positions from it.
     */
    private ManagedCalendarEventColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row; null until realm$injectObjectContext runs, after
     * which that method returns early.
     */
    private ProxyState<ManagedCalendarEvent> proxyState;

    /**
     * The body relies on proxyState already being set before it runs, since it dereferences the
     * field directly; newProxyInstance fills the context that realm$injectObjectContext turns into
     * that state.
     */
    com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxy() {
        // Marks the end of construction, after which setters stop taking the default-value path
        // and write through the checked row instead.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the Realm, row, column info and default-value settings held in the
     * thread-local context of the current thread; the null check makes repeated calls do nothing,
     * so an already bound proxy keeps its first row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so this must run on the same thread that filled it, before
        // that thread clears it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ManagedCalendarEventColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ManagedCalendarEvent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // With this flag false, setters called during construction return without writing, leaving
        // the row's values unchanged.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the text column straight from the row; unlike the date and boolean getters there is no
     * separate null test here.
     */
    @SuppressWarnings("cast")
    public String realmGet$Location() {
        // Fails if the Realm has been closed or used from the wrong thread, before any row access
        // is attempted.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LocationIndex);
    }

    /**
     * Two paths: while the proxy is still under construction, writes go through the table with the
     * default flag set, and only if default values are accepted; after construction, the Realm is
     * checked and the value is written through the row. A null value clears the cell in both
     * paths.
     */
    public void realmSet$Location(String value) {
        // True only between binding in realm$injectObjectContext and setConstructionFinished in
        // the constructor, the window in which field initializers of the model class could call
        // this setter.
        if (proxyState.isUnderConstruction()) {
            // When the context was set with acceptDefaultValue false, as newProxyInstance does,
            // any default from the model is dropped so the stored value stays.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, which is how these
                // construction-time writes differ from normal ones.
                row.getTable().setNull(columnInfo.LocationIndex, row.getIndex(), true);
                return;
            }
            // Same table-level write as the null branch, addressed by column index and the bound
            // row's index.
            row.getTable().setString(columnInfo.LocationIndex, row.getIndex(), value, true);
            return;
        }

        // Only the post-construction path checks validity, since during construction the Realm was
        // just supplied by the context.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null goes through setNull, not setString, so the column stores an empty cell rather
            // than any string.
            proxyState.getRow$realm().setNull(columnInfo.LocationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LocationIndex, value);
    }

    /**
     * Same pattern as the Location getter, reading the Title column.
     */
    @SuppressWarnings("cast")
    public String realmGet$Title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TitleIndex);
    }

    /**
     * Same two-path write as realmSet$Location, for the Title column.
     */
    public void realmSet$Title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.TitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TitleIndex, value);
    }

    /**
     * Returns null for an empty cell, otherwise the stored timestamp as a Date.
     */
    @SuppressWarnings("cast")
    public Date realmGet$StartTime() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test comes first so an empty cell is reported as null instead of being passed
        // to getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.StartTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.StartTimeIndex);
    }

    /**
     * Same two-path write as realmSet$Location, using setDate for a non-null value and setNull
     * otherwise.
     */
    public void realmSet$StartTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StartTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.StartTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StartTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.StartTimeIndex, value);
    }

    /**
     * Same null-first read as realmGet$StartTime, for the EndTime column.
     */
    @SuppressWarnings("cast")
    public Date realmGet$EndTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.EndTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.EndTimeIndex);
    }

    /**
     * Same two-path write as realmSet$StartTime, for the EndTime column.
     */
    public void realmSet$EndTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EndTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.EndTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EndTimeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.EndTimeIndex, value);
    }

    /**
     * Same pattern as the Location getter, reading the Description column.
     */
    @SuppressWarnings("cast")
    public String realmGet$Description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DescriptionIndex);
    }

    /**
     * Same two-path write as realmSet$Location, for the Description column.
     */
    public void realmSet$Description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DescriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.DescriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DescriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DescriptionIndex, value);
    }

    /**
     * Returns a boxed Boolean so the three states true, false and empty can all be represented.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$IsLaunchpadAppointment() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this check an empty cell could not come back as null, since the row read yields
        // a plain boolean value.
        if (proxyState.getRow$realm().isNull(columnInfo.IsLaunchpadAppointmentIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.IsLaunchpadAppointmentIndex);
    }

    /**
     * Same two-path write as realmSet$Location; a non-null Boolean is unboxed for setBoolean, and
     * null goes to setNull before any unboxing.
     */
    public void realmSet$IsLaunchpadAppointment(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.IsLaunchpadAppointmentIndex, row.getIndex(), true);
                return;
            }
            // The value is unboxed here, which is safe only because the null case has already
            // returned.
            row.getTable().setBoolean(columnInfo.IsLaunchpadAppointmentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.IsLaunchpadAppointmentIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.IsLaunchpadAppointmentIndex, value);
    }

    /**
     * Same pattern as the Location getter, reading the LeadName column.
     */
    @SuppressWarnings("cast")
    public String realmGet$LeadName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LeadNameIndex);
    }

    /**
     * Same two-path write as realmSet$Location, for the LeadName column.
     */
    public void realmSet$LeadName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LeadNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.LeadNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LeadNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LeadNameIndex, value);
    }

    /**
     * Same pattern as the Location getter, reading the LeadMDID column.
     */
    @SuppressWarnings("cast")
    public String realmGet$LeadMDID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LeadMDIDIndex);
    }

    /**
     * Same two-path write as realmSet$Location, for the LeadMDID column.
     */
    public void realmSet$LeadMDID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LeadMDIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.LeadMDIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LeadMDIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LeadMDIDIndex, value);
    }

    /**
     * Describes the table this proxy expects: eight persisted properties in a fixed order, each
     * with the same three flag arguments, all false.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Capacity for eight persisted properties and no computed ones; the count matches the
        // eight addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ManagedCalendarEvent", 8, 0);
        // The names and field types here must agree with the column lookups in
        // ManagedCalendarEventColumnInfo and with the typed reads and writes in the accessors.
        builder.addPersistedProperty("Location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StartTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("EndTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("IsLaunchpadAppointment", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("LeadName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("LeadMDID", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built at class load; callers share the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh column-info object resolved against the given schema; each call repeats the
     * eight name lookups.
     */
    public static ManagedCalendarEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ManagedCalendarEventColumnInfo(schemaInfo);
    }

    /**
     * The same literal names the schema object and table lookups elsewhere in this class.
     */
    public static String getSimpleClassName() {
        return "ManagedCalendarEvent";
    }

    /**
     * Exposes the internal class name as a constant; it must stay equal to the name used in the
     * schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ManagedCalendarEvent";
    }

    /**
     * Creates one managed object, then applies each of the eight keys found in the JSON: an absent
     * key leaves the field as created, an explicit JSON null stores null, and any other value is
     * converted to the field's type. Date keys accept either a string parsed by
     * JsonUtils.stringToDate or a number taken as milliseconds since the epoch. A value of the
     * wrong kind makes the org.json getter throw JSONException.
     */
    @SuppressWarnings("cast")
    public static ManagedCalendarEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no field is skipped when the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object is created in the Realm first, so each setter below writes to a managed row,
        // not to a plain Java field.
        ManagedCalendarEvent obj = realm.createObjectInternal(ManagedCalendarEvent.class, true, excludeFields);
        // has() and isNull() are tested in this order so a missing key is skipped while a key
        // mapped to JSON null clears the field.
        if (json.has("Location")) {
            // Each setter call goes through the shared accessor interface, which works whether obj
            // is a proxy or a plain model instance.
            if (json.isNull("Location")) {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$Location(null);
            } else {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$Location((String) json.getString("Location"));
            }
        }
        if (json.has("Title")) {
            if (json.isNull("Title")) {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$Title(null);
            } else {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$Title((String) json.getString("Title"));
            }
        }
        if (json.has("StartTime")) {
            if (json.isNull("StartTime")) {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$StartTime(null);
            } else {
                // Fetched untyped so the branch below can tell a date string from a numeric
                // timestamp.
                Object timestamp = json.get("StartTime");
                // A string is parsed as a date; anything else is read with getLong, so
                // {"StartTime": 86400000} stores a date one day after the epoch.
                if (timestamp instanceof String) {
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$StartTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$StartTime(new Date(json.getLong("StartTime")));
                }
            }
        }
        if (json.has("EndTime")) {
            if (json.isNull("EndTime")) {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$EndTime(null);
            } else {
                Object timestamp = json.get("EndTime");
                if (timestamp instanceof String) {
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$EndTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$EndTime(new Date(json.getLong("EndTime")));
                }
            }
        }
        if (json.has("Description")) {
            if (json.isNull("Description")) {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$Description(null);
            } else {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$Description((String) json.getString("Description"));
            }
        }
        // The boolean is read with getBoolean, so a non-boolean value such as a number makes this
        // call throw.
        if (json.has("IsLaunchpadAppointment")) {
            if (json.isNull("IsLaunchpadAppointment")) {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$IsLaunchpadAppointment(null);
            } else {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$IsLaunchpadAppointment((boolean) json.getBoolean("IsLaunchpadAppointment"));
            }
        }
        if (json.has("LeadName")) {
            if (json.isNull("LeadName")) {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$LeadName(null);
            } else {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$LeadName((String) json.getString("LeadName"));
            }
        }
        if (json.has("LeadMDID")) {
            if (json.isNull("LeadMDID")) {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$LeadMDID(null);
            } else {
                ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$LeadMDID((String) json.getString("LeadMDID"));
            }
        }
        // The returned object is the managed one created above, carrying every field that the JSON
        // named.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain ManagedCalendarEvent, then copies it into
     * the Realm in one step. Unknown keys are skipped, a JSON null clears the field, and a
     * repeated key overwrites the earlier value because each occurrence calls its setter again.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ManagedCalendarEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Built as an unmanaged object, so the setters below only fill Java fields; nothing
        // reaches the Realm until copyToRealm.
        ManagedCalendarEvent obj = new ManagedCalendarEvent();
        reader.beginObject();
        while (reader.hasNext()) {
            // Key names are matched case-sensitively, so "location" would fall into the final
            // branch and be skipped.
            String name = reader.nextName();
            if (name.equals("Location")) {
                // peek() looks at the next token without consuming it, so the string branch can
                // still read it with nextString.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$Location((String) reader.nextString());
                } else {
                    // The null token must be consumed before moving on, or the next nextName call
                    // would find a value where a name is expected.
                    reader.skipValue();
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$Location(null);
                }
            } else if (name.equals("Title")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$Title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$Title(null);
                }
            } else if (name.equals("StartTime")) {
                // Three cases: a null token clears the field, a number is taken as epoch
                // milliseconds, and anything else is read as a string and parsed as a date.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$StartTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // nextLong reads the numeric token in full, so a fractional number causes this
                    // call to throw.
                    long timestamp = reader.nextLong();
                    // Only non-negative timestamps are kept: for 0 the field becomes the epoch
                    // itself, while for -1 or lower the setter is not called and the field keeps
                    // its initial value.
                    if (timestamp > -1) {
                        ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$StartTime(new Date(timestamp));
                    }
                } else {
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$StartTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("EndTime")) {
                // Same three cases as StartTime: a null token clears the field, a non-negative
                // number becomes a Date, and a string is parsed as a date.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$EndTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$EndTime(new Date(timestamp));
                    }
                } else {
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$EndTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Description")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$Description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$Description(null);
                }
            } else if (name.equals("IsLaunchpadAppointment")) {
                // nextBoolean requires a true or false token; any other token type makes the
                // reader throw.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$IsLaunchpadAppointment((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$IsLaunchpadAppointment(null);
                }
            } else if (name.equals("LeadName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$LeadName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$LeadName(null);
                }
            } else if (name.equals("LeadMDID")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$LeadMDID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) obj).realmSet$LeadMDID(null);
                }
            } else {
                // Values of unknown keys, including nested objects and arrays, are skipped whole
                // so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; if the stream holds more than one object, later ones are
        // left for the caller.
        reader.endObject();
        // The unmanaged object is copied into the Realm here, so the returned value is the managed
        // copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the argument as is when it is already managed by a Realm at the same path, rejects
     * objects whose Realm belongs to another thread, and otherwise returns the cached copy or
     * creates one through copy. The cache maps source objects to their copies so a source met
     * twice yields one row.
     */
    public static ManagedCalendarEvent copyOrUpdate(Realm realm, ManagedCalendarEventColumnInfo columnInfo, ManagedCalendarEvent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A proxy with no Realm set is treated like any unmanaged object and falls through to
            // the copy path.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm$realm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are tied to their thread, so one read from another thread's
                // Realm instance is refused with IllegalArgumentException.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm; returning it avoids
                // inserting a duplicate row. A managed object from another Realm file on the same
                // thread continues to the copy path.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Checked here as well as in copy, so a source already copied during this operation is
        // returned without touching the table.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ManagedCalendarEvent) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes all eight field values of the source into a new table row at once through
     * OsObjectBuilder, then wraps that row in a new proxy and records it in the cache under the
     * source object.
     */
    public static ManagedCalendarEvent copy(Realm realm, ManagedCalendarEventColumnInfo columnInfo, ManagedCalendarEvent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A repeated source returns its earlier copy, which keeps one row per source object within
        // a single copy operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ManagedCalendarEvent) cachedRealmObject;
        }

        Table table = realm.getTable(ManagedCalendarEvent.class);
        // The builder is sized from maxColumnIndexValue and receives the import flags, which it
        // applies when creating the object.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.LocationIndex, ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) newObject).realmGet$Location());
        builder.addString(columnInfo.TitleIndex, ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) newObject).realmGet$Title());
        builder.addDate(columnInfo.StartTimeIndex, ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) newObject).realmGet$StartTime());
        builder.addDate(columnInfo.EndTimeIndex, ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) newObject).realmGet$EndTime());
        builder.addString(columnInfo.DescriptionIndex, ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) newObject).realmGet$Description());
        builder.addBoolean(columnInfo.IsLaunchpadAppointmentIndex, ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) newObject).realmGet$IsLaunchpadAppointment());
        builder.addString(columnInfo.LeadNameIndex, ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) newObject).realmGet$LeadName());
        builder.addString(columnInfo.LeadMDIDIndex, ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) newObject).realmGet$LeadMDID());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is built through newProxyInstance, so model defaults do not overwrite the
        // values the builder just stored.
        com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached after the row exists so later references to the same source map to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without creating a proxy for it and returns the row index. Only non-null
     * fields are written, so a null field is left as the new row holds it. An object already
     * managed by this Realm is not inserted again; its existing row index is returned instead.
     */
    public static long insert(Realm realm, ManagedCalendarEvent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Both conditions are needed: a proxy with no Realm has nothing to compare, and one
            // from another path must still be inserted here.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // The native table pointer and column info are fetched once and then used by every static
        // native write below.
        Table table = realm.getTable(ManagedCalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        // Column info comes from the Realm's schema rather than a passed-in object, so indexes
        // match this Realm's table.
        ManagedCalendarEventColumnInfo columnInfo = (ManagedCalendarEventColumnInfo) realm.getSchema().getColumnInfo(ManagedCalendarEvent.class);
        // A new empty row is appended, and its index is used as the address for each native write
        // that follows.
        long rowIndex = OsObject.createRow(table);
        // Cached before the field writes, mapping the source object to its new row index for the
        // caller.
        cache.put(object, rowIndex);
        String realmGet$Location = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$Location();
        // Null values are skipped rather than written, unlike insertOrUpdate, which writes an
        // explicit null.
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationIndex, rowIndex, realmGet$Location, false);
        }
        String realmGet$Title = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
        }
        // Dates are stored through their epoch milliseconds from getTime, so a Date of 1000 ms
        // after the epoch is written as 1000.
        java.util.Date realmGet$StartTime = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$StartTime();
        if (realmGet$StartTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime.getTime(), false);
        }
        java.util.Date realmGet$EndTime = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$EndTime();
        if (realmGet$EndTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, realmGet$EndTime.getTime(), false);
        }
        String realmGet$Description = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, realmGet$Description, false);
        }
        // The Boolean is unboxed for nativeSetBoolean only after the null check has passed.
        Boolean realmGet$IsLaunchpadAppointment = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$IsLaunchpadAppointment();
        if (realmGet$IsLaunchpadAppointment != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsLaunchpadAppointmentIndex, rowIndex, realmGet$IsLaunchpadAppointment, false);
        }
        String realmGet$LeadName = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$LeadName();
        if (realmGet$LeadName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LeadNameIndex, rowIndex, realmGet$LeadName, false);
        }
        String realmGet$LeadMDID = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$LeadMDID();
        if (realmGet$LeadMDID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LeadMDIDIndex, rowIndex, realmGet$LeadMDID, false);
        }
        // The index of the row just created, which matches the value placed in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert: one table and column-info lookup serves every object, and each object
     * is written the same way as in the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ManagedCalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        ManagedCalendarEventColumnInfo columnInfo = (ManagedCalendarEventColumnInfo) realm.getSchema().getColumnInfo(ManagedCalendarEvent.class);
        com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface object = null;
        while (objects.hasNext()) {
            object = (com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) objects.next();
            // An object already in the cache, inserted earlier in this call or by the caller, is
            // skipped so it gets no second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                // Objects already in this Realm only have their existing row index recorded; the
                // raw Map cast lets the interface-typed object be used as a key.
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            // From here each object gets its own new row, and as in the single insert only
            // non-null fields are written.
            long rowIndex = OsObject.createRow(table);
            ((Map) cache).put(object, rowIndex);
            String realmGet$Location = object.realmGet$Location();
            if (realmGet$Location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LocationIndex, rowIndex, realmGet$Location, false);
            }
            String realmGet$Title = object.realmGet$Title();
            if (realmGet$Title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
            }
            java.util.Date realmGet$StartTime = object.realmGet$StartTime();
            if (realmGet$StartTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime.getTime(), false);
            }
            java.util.Date realmGet$EndTime = object.realmGet$EndTime();
            if (realmGet$EndTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, realmGet$EndTime.getTime(), false);
            }
            String realmGet$Description = object.realmGet$Description();
            if (realmGet$Description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, realmGet$Description, false);
            }
            Boolean realmGet$IsLaunchpadAppointment = object.realmGet$IsLaunchpadAppointment();
            if (realmGet$IsLaunchpadAppointment != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IsLaunchpadAppointmentIndex, rowIndex, realmGet$IsLaunchpadAppointment, false);
            }
            String realmGet$LeadName = object.realmGet$LeadName();
            if (realmGet$LeadName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LeadNameIndex, rowIndex, realmGet$LeadName, false);
            }
            String realmGet$LeadMDID = object.realmGet$LeadMDID();
            if (realmGet$LeadMDID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LeadMDIDIndex, rowIndex, realmGet$LeadMDID, false);
            }
        }
    }

    /**
     * Same flow as the single insert, except that every field is written: a null value is stored
     * as an explicit null instead of being skipped. A new row is created with OsObject.createRow
     * each time; no existing row is looked up here.
     */
    public static long insertOrUpdate(Realm realm, ManagedCalendarEvent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ManagedCalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        ManagedCalendarEventColumnInfo columnInfo = (ManagedCalendarEventColumnInfo) realm.getSchema().getColumnInfo(ManagedCalendarEvent.class);
        // Always a fresh row; this path does not search the table for a matching one.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$Location = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$Location();
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationIndex, rowIndex, realmGet$Location, false);
        } else {
            // The explicit null clears the cell, so the stored row carries null for each field the
            // object holds as null.
            Table.nativeSetNull(tableNativePtr, columnInfo.LocationIndex, rowIndex, false);
        }
        String realmGet$Title = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TitleIndex, rowIndex, false);
        }
        java.util.Date realmGet$StartTime = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$StartTime();
        if (realmGet$StartTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, false);
        }
        java.util.Date realmGet$EndTime = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$EndTime();
        if (realmGet$EndTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, realmGet$EndTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, false);
        }
        String realmGet$Description = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, realmGet$Description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, false);
        }
        Boolean realmGet$IsLaunchpadAppointment = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$IsLaunchpadAppointment();
        if (realmGet$IsLaunchpadAppointment != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsLaunchpadAppointmentIndex, rowIndex, realmGet$IsLaunchpadAppointment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.IsLaunchpadAppointmentIndex, rowIndex, false);
        }
        String realmGet$LeadName = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$LeadName();
        if (realmGet$LeadName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LeadNameIndex, rowIndex, realmGet$LeadName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LeadNameIndex, rowIndex, false);
        }
        String realmGet$LeadMDID = ((com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) object).realmGet$LeadMDID();
        if (realmGet$LeadMDID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LeadMDIDIndex, rowIndex, realmGet$LeadMDID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LeadMDIDIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing one table and column-info lookup across all objects and
     * writing every field of each, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ManagedCalendarEvent.class);
        long tableNativePtr = table.getNativePtr();
        ManagedCalendarEventColumnInfo columnInfo = (ManagedCalendarEventColumnInfo) realm.getSchema().getColumnInfo(ManagedCalendarEvent.class);
        com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface object = null;
        while (objects.hasNext()) {
            object = (com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) objects.next();
            // Objects already cached in this call or by the caller are skipped, so repeats in the
            // iterator give one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            // Every object not already managed here gets a new row; the caching and per-field
            // writes follow the single insertOrUpdate.
            long rowIndex = OsObject.createRow(table);
            ((Map) cache).put(object, rowIndex);
            String realmGet$Location = object.realmGet$Location();
            if (realmGet$Location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LocationIndex, rowIndex, realmGet$Location, false);
            } else {
                // As in the single-object form, a null field is written as an explicit null rather
                // than left out.
                Table.nativeSetNull(tableNativePtr, columnInfo.LocationIndex, rowIndex, false);
            }
            String realmGet$Title = object.realmGet$Title();
            if (realmGet$Title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TitleIndex, rowIndex, realmGet$Title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TitleIndex, rowIndex, false);
            }
            java.util.Date realmGet$StartTime = object.realmGet$StartTime();
            if (realmGet$StartTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, realmGet$StartTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StartTimeIndex, rowIndex, false);
            }
            java.util.Date realmGet$EndTime = object.realmGet$EndTime();
            if (realmGet$EndTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, realmGet$EndTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.EndTimeIndex, rowIndex, false);
            }
            String realmGet$Description = object.realmGet$Description();
            if (realmGet$Description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, realmGet$Description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionIndex, rowIndex, false);
            }
            Boolean realmGet$IsLaunchpadAppointment = object.realmGet$IsLaunchpadAppointment();
            if (realmGet$IsLaunchpadAppointment != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.IsLaunchpadAppointmentIndex, rowIndex, realmGet$IsLaunchpadAppointment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.IsLaunchpadAppointmentIndex, rowIndex, false);
            }
            String realmGet$LeadName = object.realmGet$LeadName();
            if (realmGet$LeadName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LeadNameIndex, rowIndex, realmGet$LeadName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LeadNameIndex, rowIndex, false);
            }
            String realmGet$LeadMDID = object.realmGet$LeadMDID();
            if (realmGet$LeadMDID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LeadMDIDIndex, rowIndex, realmGet$LeadMDID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LeadMDIDIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain ManagedCalendarEvent, honouring a depth limit and a
     * cache that remembers the shallowest depth at which each source was copied. Returns null for
     * a null source or once currentDepth exceeds maxDepth.
     */
    public static ManagedCalendarEvent createDetachedCopy(ManagedCalendarEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0 the top object at depth 0 is copied, while any call at depth 1 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache holds the copy together with the depth it was made at, so a later visit can
        // decide whether to reuse it.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ManagedCalendarEvent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ManagedCalendarEvent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object, or refill it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a deeper level, for example depth 3 after depth 2, the
                // earlier copy is returned unchanged.
                return (ManagedCalendarEvent)cachedObject.object;
            }
            // Met at a shallower level, for example depth 1 after depth 2, the same plain object
            // is filled again and its recorded depth lowered.
            unmanagedObject = (ManagedCalendarEvent)cachedObject.object;
            // Lowering minDepth means a later visit at depth 1 or deeper returns this copy without
            // refilling it.
            cachedObject.minDepth = currentDepth;
        }
        // Both sides are used through the accessor interface so the plain copy gets field writes
        // and the source gets checked row reads.
        com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface unmanagedCopy = (com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) unmanagedObject;
        com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface realmSource = (com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$Location(realmSource.realmGet$Location());
        unmanagedCopy.realmSet$Title(realmSource.realmGet$Title());
        unmanagedCopy.realmSet$StartTime(realmSource.realmGet$StartTime());
        unmanagedCopy.realmSet$EndTime(realmSource.realmGet$EndTime());
        unmanagedCopy.realmSet$Description(realmSource.realmGet$Description());
        unmanagedCopy.realmSet$IsLaunchpadAppointment(realmSource.realmGet$IsLaunchpadAppointment());
        unmanagedCopy.realmSet$LeadName(realmSource.realmGet$LeadName());
        unmanagedCopy.realmSet$LeadMDID(realmSource.realmGet$LeadMDID());

        // The plain object has no tie to the Realm, so later changes to the row do not reach it.
        return unmanagedObject;
    }

    /**
     * Builds a proxy bound to the given row by filling the thread-local object context, running
     * the constructor that reads it, then clearing it. The context is set with acceptDefaultValue
     * false and no excluded fields.
     */
    private static com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false makes setter calls during construction return early, so the
        // values already in the row are kept.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ManagedCalendarEvent.class), false, Collections.<String>emptyList());
        com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxy obj = new com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxy();
        // Cleared right after construction so a later proxy created on this thread does not bind
        // to the same row.
        objectContext.clear();
        return obj;
    }

    /**
     * Gives copyOrUpdate, insert and insertOrUpdate a way to see which Realm and row another proxy
     * is bound to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they are of this exact class and point at the same Realm path,
     * table name and row index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a plain ManagedCalendarEvent never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxy aManagedCalendarEvent = (com_syvalix_cincagent_calendar_model_ManagedCalendarEventRealmProxy)o;

        // Paths are compared null-safely: two null paths count as equal, while one null path
        // against a set path does not.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aManagedCalendarEvent.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // The table name is compared as well, so equal row indexes in different tables of one file
        // are not treated as equal.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aManagedCalendarEvent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is the last test; two proxies reaching here share path and table, so they are
        // equal when their rows match.
        return proxyState.getRow$realm().getIndex() == aManagedCalendarEvent.proxyState.getRow$realm().getIndex();
    }

    /**
     * Combines the same three parts that equals compares, so equal proxies always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 accumulation: each part is folded in by multiplying the running result by
        // 31 and adding the part's hash.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 5 gives 5, while index 4294967297 gives
        // (4294967297 ^ 1) cast to int, which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Gives a one-line description listing all eight fields in schema order, or a fixed marker
     * once the object is no longer valid.
     */
    @Override
    public String toString() {
        // The validity test comes first because the getters below would throw on a closed Realm or
        // a deleted row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like ManagedCalendarEvent =
        // proxy[{Location:...},{Title:...},...,{LeadMDID:...}] with each field in braces.
        StringBuilder stringBuilder = new StringBuilder("ManagedCalendarEvent = proxy[");
        stringBuilder.append("{Location:");
        // Each getter is called twice, once for the null test and once for the value, and a null
        // field prints as the text null.
        stringBuilder.append(realmGet$Location() != null ? realmGet$Location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Title:");
        stringBuilder.append(realmGet$Title() != null ? realmGet$Title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartTime:");
        // Dates are appended through Date.toString, so they print in the default time zone format
        // rather than as milliseconds.
        stringBuilder.append(realmGet$StartTime() != null ? realmGet$StartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EndTime:");
        stringBuilder.append(realmGet$EndTime() != null ? realmGet$EndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Description:");
        stringBuilder.append(realmGet$Description() != null ? realmGet$Description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsLaunchpadAppointment:");
        // The boxed Boolean prints as true or false, and an empty cell prints as null.
        stringBuilder.append(realmGet$IsLaunchpadAppointment() != null ? realmGet$IsLaunchpadAppointment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LeadName:");
        stringBuilder.append(realmGet$LeadName() != null ? realmGet$LeadName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LeadMDID:");
        stringBuilder.append(realmGet$LeadMDID() != null ? realmGet$LeadMDID() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
