/*
 * A Realm-backed LaunchpadStorage in which most methods only log a migration error. Last-updated
 * times, clearing and data-section deletion still work against Realm. Each working method opens
 * its own Realm instance from the configuration and closes it before returning, apart from the
 * instance held by open and close. Reads copy objects out of Realm before closing, so callers get
 * plain objects that stay usable afterwards.
 */
package com.syvalix.cincagent.launchpad.model;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadFilter;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.fullstory.instrumentation.InstrumentInjector;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

@Deprecated
public class RealmLaunchpadStorage implements LaunchpadStorage {

    /**
     * Set only by open and released by close; no other method uses it.
     */
    private Realm realm;
    private RealmConfiguration configuration;

    public RealmLaunchpadStorage(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    private void saveLastUpdated(LastUpdated lastUpdated, Realm realm) {
        realm.copyToRealmOrUpdate(lastUpdated);
    }

    @Override
    public void close() {
        // Guards against a close before open and against a second close.
        if (realm != null && !realm.isClosed()) realm.close();
    }

    @Override
    public void open() {
        realm = Realm.getInstance(configuration);
    }

    @Override
    public Observable<List<LaunchpadSection>> getInnerSections(String id, String role) {
        InstrumentInjector.log_e("RoomMigration", "getInnerSections() --- This shouldn't be called. Please use Room.");
        // Completes without emitting, so a concat that starts with it moves straight to the next
        // source and no cached sections are shown.
        return Observable.empty();
    }

    @Override
    public Maybe<LaunchpadSection> getSection(String id) {
        InstrumentInjector.log_e("RoomMigration", "getSection() --- This shouldn't be called. Please use Room.");
        return null;
    }

    @Override
    public void setLastUpdated(String id, long time) {
        InstrumentInjector.log_e("RoomMigration", "setLastUpdated() --- This shouldn't be called. Please use Room.");
        final LastUpdated lastUpdated = new LastUpdated(id, time);
        Realm instance = Realm.getInstance(configuration);
        // copyToRealmOrUpdate upserts on the id primary key, so a second call with the same id
        // replaces the stored time instead of adding a row.
        instance.executeTransaction(realm -> {
            saveLastUpdated(lastUpdated, realm);
        });
        instance.close();
    }

    @Override
    public Maybe<LastUpdated> getLastUpdated(String id) {
        InstrumentInjector.log_e("RoomMigration", "getLastUpdated() --- This shouldn't be called. Please use Room.");
        Realm instance = Realm.getInstance(configuration);
        LastUpdated lastUpdated = instance.where(LastUpdated.class).equalTo("id", id).findFirst();
        // Copied out before the close, since a managed Realm object becomes invalid once its
        // instance is closed.
        if (lastUpdated != null) lastUpdated = instance.copyFromRealm(lastUpdated);
        instance.close();
        // When no record exists for the id, the result is an empty Maybe rather than null.
        if (lastUpdated == null) {
            return Maybe.empty();
        } else {
            return Maybe.just(lastUpdated);
        }
    }

    @Override
    public void clearAll() {
        Realm instance = Realm.getInstance(configuration);
        // Deletes every object in this Realm, not only launchpad records.
        instance.executeTransaction(realm -> realm.deleteAll());
        instance.close();
    }

    @Override
    public String saveSection(LaunchpadSection section) {
        InstrumentInjector.log_e("RoomMigration", "saveSection() --- This shouldn't be called. Please use Room.");
        return "error";
    }

    @Override
    public void setFilterSelected(LaunchpadFilter filter, final boolean selected) {
        InstrumentInjector.log_e("RoomMigration", "setFilterSelected() --- This shouldn't be called. Please use Room.");
    }

    @Override
    public void deleteDataSection(LaunchpadDataSection section) {
        InstrumentInjector.log_e("RoomMigration", "deleteDataSection() --- This shouldn't be called. Please use Room.");
        Realm instance = Realm.getInstance(configuration);
        instance.executeTransaction(realm -> {
            // A soft delete: the section is flagged and upserted, so it stays stored with its
            // deleted flag set.
            section.setDeleted(true);
            realm.copyToRealmOrUpdate(section);
        });
        instance.close();
    }

    @Override
    public void deleteDataSectionForId(String id) {
        InstrumentInjector.log_e("RoomMigration", "deleteDataSectionForId() --- This shouldn't be called. Please use Room.");
        Realm instance = Realm.getInstance(configuration);
        // The id matches without regard to case and only the first match is deleted; an unknown id
        // does nothing.
        LaunchpadDataSection section = instance
                .where(LaunchpadDataSection.class)
                .equalTo("id", id, Case.INSENSITIVE).findFirst();
        if (section != null) deleteDataSection(section);
        instance.close();
    }

    @Override
    public void resetAllUpdatedTimes() {
        // Only logs and leaves stored times unchanged. Refresh relies on setLastUpdated with 0 to
        // force a fetch.
        InstrumentInjector.log_e("RoomMigration", "resetAllUpdatedTimes() --- This shouldn't be called. Please use Room.");
    }
}
