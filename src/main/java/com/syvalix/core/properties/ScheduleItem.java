/*
 * Stores appointments in Realm, keyed by aptdid. The server sends dates as strings; parse upserts
 * an item from JSON and then, inside a write transaction, turns each non-empty date string into
 * epoch milliseconds in startDT, endDT, secondStartDT and secondEndDT. The static queries sort and
 * split events on startDT, so they only work after parse has filled it in. The friendly getters
 * format the raw strings with AppUtils instead, and two delete helpers remove one item or all of
 * them.
 */
package com.syvalix.core.properties;

import com.syvalix.nucleus.utils.AppUtils;
import com.syvalix.realm_utils.RealmTransactions;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syvalix_core_properties_ScheduleItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a schedule item that will be stored into local storage.
 */

public class ScheduleItem extends RealmObject
        implements com_syvalix_core_properties_ScheduleItemRealmProxyInterface {

    /**
     * Epoch milliseconds derived from the date strings by parse; 0 means no date was converted, so
     * such an item sorts first in allEvents and always counts as past.
     */
    private long startDT, endDT, secondStartDT, secondEndDT;

    /**
     * Indexed primary key, so lookups by aptdid hit at most one item.
     */
    @Index
    @PrimaryKey
    public String aptdid;
    public String createMDID;
    public String appointmentStatus;
    public String appointmentType;
    /**
     * Raw strings that parse turns into secondStartDT and secondEndDT, with the same server-date
     * parsing as startDate.
     */
    public String secondStartTime;
    public String secondEndTime;
    /**
     * The MDID of the agent associated with the appointment
     */
    public String agentMDID;
    public String title;

    public String location;
    public String description;
    public String pdid;
    /**
     * A boxed Boolean, so a stored value may be null; the constructor sets false.
     */
    public Boolean activeProperty;
    /**
     * Raw server strings, reached only through realmGet$ and the getters; the queries use startDT
     * rather than these.
     */
    private String startDate;
    private String endDate;
    public String timeZone;

    public ScheduleItem() {
        super();
        // The context must be injected before the realmSet$ defaults below, so that a proxy's
        // setter overrides act on its stored object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$aptdid("");
        realmSet$createMDID("");
        realmSet$appointmentStatus("");
        realmSet$appointmentType("");
        realmSet$secondStartTime("");
        realmSet$secondEndTime("");
        realmSet$agentMDID("");
        realmSet$title("");
        realmSet$location("");
        realmSet$description("");
        realmSet$pdid("");
        realmSet$activeProperty(false);
        realmSet$startDate("");
        realmSet$endDate("");
        realmSet$timeZone("");
        // All millisecond fields start at 0 until parse converts the matching string.
        realmSet$startDT(0);
        realmSet$endDT(0);
        realmSet$secondStartDT(0);
        realmSet$secondEndDT(0);
    }

    public static List<ScheduleItem> allEvents(Realm realm)
    {
        // Ascending by startDT, earliest first.
        return realm.where(ScheduleItem.class).sort("startDT").findAll();
    }

    public static List<ScheduleItem> upcomingEvents(Realm realm)
    {
        // Strictly after now, while pastEvents takes the rest: with now at 1000, an item at 1000
        // is past and one at 1001 is upcoming.
        return realm.where(ScheduleItem.class).greaterThan("startDT", DateTime.now().getMillis()).sort("startDT").findAll();
    }

    public static List<ScheduleItem> pastEvents(Realm realm)
    {
        // Newest first; each call reads the clock on its own.
        return realm.where(ScheduleItem.class).lessThanOrEqualTo("startDT", DateTime.now().getMillis()).sort("startDT", Sort.DESCENDING).findAll();
    }

    public static void delete(String aptdid, Realm realm)
    {
        // Looks up by aptdid and hands RealmTransactions.deleteObject the managed object, or null
        // when no item matches.
        RealmTransactions.deleteObject(fetch(aptdid, realm));
    }

    public static ScheduleItem fetch(String aptdid, Realm realm)
    {
        return realm.where(ScheduleItem.class).equalTo("aptdid", aptdid).findFirst();
    }

    public static ScheduleItem parse(JSONObject appt, Realm realm) throws JSONException
    {
        // A null definition is raised as a JSONException, so callers handle one exception type for
        // all bad input.
        if (appt == null)
            throw new JSONException("A Schedule item definition was null");

        // The JSON is stored first, so the date strings read below already hold the new values.
        final ScheduleItem result = RealmTransactions.createOrUpdateFromJson(ScheduleItem.class, appt, realm);
        // Writing the millisecond fields changes a managed object, so it needs a write
        // transaction.
        RealmTransactions.executeTransaction(new RealmTransactions.Transaction() {
            @Override
            public void execute() {
                // One try covers all four conversions: a failure on an earlier date skips the
                // later ones, the exception is only printed, and result is still returned.
                try {
                    // A null or empty string skips its conversion and leaves that millisecond
                    // field as it was.
                    if (!(result.realmGet$startDate() == null) && !result.realmGet$startDate().isEmpty()) {
                        result.realmSet$startDT(AppUtils.parseServerDate(result.realmGet$startDate()).getTime());
                    }
                    if (!(result.realmGet$endDate() == null) && !result.realmGet$endDate().isEmpty()) {
                        result.realmSet$endDT(AppUtils.parseServerDate(result.realmGet$endDate()).getTime());
                    }
                    if (!(result.realmGet$secondStartTime() == null) && !result.realmGet$secondStartTime().isEmpty()) {
                        result.realmSet$secondStartDT(AppUtils.parseServerDate(result.realmGet$secondStartTime()).getTime());
                    }
                    if (!(result.realmGet$secondEndTime() == null) && !result.realmGet$secondEndTime().isEmpty()) {
                        result.realmSet$secondEndDT(AppUtils.parseServerDate(result.realmGet$secondEndTime()).getTime());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return result;
    }

    public static void delete(Realm realm)
    {
        // Realm cannot begin a transaction while one is open, so an open transaction is used
        // directly.
        if (realm.isInTransaction()) {
            // Removes every ScheduleItem in this Realm, not just one.
            realm.delete(ScheduleItem.class);
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(ScheduleItem.class);
                }
            });
        }

    }

    public Date getStartDate() {
        // Parses the raw string on each call; after parse, startDT holds the same instant in
        // milliseconds.
        return AppUtils.parseServerDate(realmGet$startDate());
    }

    public String getFriendlyStartDate() {
        // Formats from the raw startDate string, not from startDT.
        return AppUtils.formatDateTime(realmGet$startDate(), false, true);
    }

    public String getFriendlyStartTime() {
        return AppUtils.formatTime(realmGet$startDate(), true);
    }

    public String getFriendlyEndDate() {
        // Uses formatServerDate, unlike the start-date getters, which use formatDateTime and
        // formatTime.
        return AppUtils.formatServerDate(realmGet$endDate());
    }

    /**
     * Each realmGet$/realmSet$ pair reads or writes the plain field here, and a Realm proxy
     * overrides it to use the stored object, which is why parse and the getters go through these
     * methods.
     */
    @Override
    public Boolean realmGet$activeProperty() {
        return this.activeProperty;
    }

    @Override
    public String realmGet$agentMDID() {
        return agentMDID;
    }

    @Override
    public String realmGet$appointmentStatus() {
        return appointmentStatus;
    }

    @Override
    public String realmGet$appointmentType() {
        return appointmentType;
    }

    @Override
    public String realmGet$aptdid() {
        return aptdid;
    }

    @Override
    public String realmGet$createMDID() {
        return createMDID;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public long realmGet$endDT() {
        return endDT;
    }

    @Override
    public String realmGet$endDate() {
        return endDate;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$pdid() {
        return pdid;
    }

    @Override
    public long realmGet$secondEndDT() {
        return secondEndDT;
    }

    @Override
    public String realmGet$secondEndTime() {
        return secondEndTime;
    }

    @Override
    public long realmGet$secondStartDT() {
        return secondStartDT;
    }

    @Override
    public String realmGet$secondStartTime() {
        return secondStartTime;
    }

    @Override
    public long realmGet$startDT() {
        return startDT;
    }

    @Override
    public String realmGet$startDate() {
        return startDate;
    }

    @Override
    public String realmGet$timeZone() {
        return timeZone;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$activeProperty(Boolean val) {
        this.activeProperty = val;
    }

    @Override
    public void realmSet$agentMDID(String agentMDID) {
        this.agentMDID = agentMDID;
    }

    @Override
    public void realmSet$appointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    @Override
    public void realmSet$appointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    @Override
    public void realmSet$aptdid(String aptdid) {
        this.aptdid = aptdid;
    }

    @Override
    public void realmSet$createMDID(String createMDID) {
        this.createMDID = createMDID;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$endDT(long endDT) {
        this.endDT = endDT;
    }

    @Override
    public void realmSet$endDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$pdid(String pdid) {
        this.pdid = pdid;
    }

    @Override
    public void realmSet$secondEndDT(long secondEndDT) {
        this.secondEndDT = secondEndDT;
    }

    @Override
    public void realmSet$secondEndTime(String secondEndTime) {
        this.secondEndTime = secondEndTime;
    }

    @Override
    public void realmSet$secondStartDT(long secondStartDT) {
        this.secondStartDT = secondStartDT;
    }

    @Override
    public void realmSet$secondStartTime(String secondStartTime) {
        this.secondStartTime = secondStartTime;
    }

    @Override
    public void realmSet$startDT(long startDT) {
        this.startDT = startDT;
    }

    @Override
    public void realmSet$startDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$timeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
