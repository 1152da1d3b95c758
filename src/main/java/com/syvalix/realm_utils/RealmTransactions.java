/*
 * Both write paths reuse a transaction already open on the Realm, so a call nested in another
 * write runs and commits as part of it.
 */
package com.syvalix.realm_utils;

import org.json.JSONObject;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;

/**
 * Write helpers that open a transaction on the default Realm unless one is already open.
 */
public final class RealmTransactions {
    public interface Transaction {
        void execute();
    }

    private RealmTransactions() {
    }

    /**
     * The instance opened here only tests for and wraps the transaction; try-with-resources closes
     * it afterwards.
     */
    public static void executeTransaction(final Transaction transaction) {
        try (Realm realm = Realm.getDefaultInstance()) {
            if (realm.isInTransaction()) {
                transaction.execute();
            } else {
                realm.executeTransaction(r -> transaction.execute());
            }
        }
    }

    public static <T extends RealmModel> T createOrUpdateFromJson(final Class<T> type, final JSONObject json, final Realm realm) {
        if (realm.isInTransaction()) {
            return realm.createOrUpdateObjectFromJson(type, json);
        }
        // If the create throws, the finally cancels so the Realm is not left mid-write; after a
        // successful commit isInTransaction is false and nothing is cancelled.
        realm.beginTransaction();
        try {
            T result = realm.createOrUpdateObjectFromJson(type, json);
            realm.commitTransaction();
            return result;
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
    }

    public static void deleteObject(final RealmObject object) {
        if (object != null) {
            executeTransaction(object::deleteFromRealm);
        }
    }
}
