// Stand-in for Realm Java's io.realm.Realm (in-memory, JVM). Each configuration name has one
// in-memory store shared by all its Realm instances in the JVM. As in Realm, an instance is
// cached per thread and counted: getInstance on the same thread returns it again, and it is
// closed when every getInstance has been matched by close(). Writes need a write transaction.
// Managed objects are the stored instances themselves, so changes made to them stay; a failed
// transaction is not rolled back.
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    /** Kept as Realm.init keeps it; nothing is written to disk. */
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private int references;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** Works with or without init(); without a default configuration it uses "default.realm". */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
            configuration = defaultConfiguration;
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        RealmStore store = RealmStore.of(configuration.getName());
        Realm realm = store.threadRealm.get();
        if (realm == null || realm.isClosed()) {
            realm = new Realm(store);
            store.threadRealm.set(realm);
        }
        realm.references++;
        return realm;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, () -> store.objects(clazz));
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    /** Ends the transaction, then calls the change listeners of the store's results. */
    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed: the Realm is not in a write transaction.");
        }
        inTransaction = false;
        store.commit();
    }

    /** Ends the transaction without calling the change listeners. */
    public void cancelTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("No transaction to cancel: the Realm is not in a write transaction.");
        }
        inTransaction = false;
    }

    /** Runs the block in a write transaction and commits; if it throws, ends the transaction and rethrows. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            inTransaction = false;
            throw e;
        }
        if (inTransaction) {
            commitTransaction();
        }
    }

    /** Runs the transaction at once, on the calling thread. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    /** Runs the transaction at once, then calls onSuccess, or onError with what it threw. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            onError.onError(e);
            return;
        }
        onSuccess.onSuccess();
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyIn(objects, false);
    }

    /** Like copyToRealm, but an object whose primary key is stored updates the stored object. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object != null) {
            checkHasPrimaryKey(object.getClass());
        }
        return copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        for (E object : objects) {
            checkHasPrimaryKey(object.getClass());
        }
        return copyIn(objects, true);
    }

    public void insertOrUpdate(RealmModel object) {
        copyIn(object, true, new IdentityHashMap<>());
    }

    /** A detached deep copy of a managed object. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copyOut(object, done));
        }
        return copies;
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, JSONObject json) {
        if (clazz == null || json == null) {
            return null;
        }
        checkInTransaction();
        return RealmJson.importObject(store, clazz, json, false);
    }

    /** Creates the object, or updates the stored one with the JSON's primary key (only the keys present). */
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        if (clazz == null || json == null) {
            return null;
        }
        checkInTransaction();
        checkHasPrimaryKey(clazz);
        return RealmJson.importObject(store, clazz, json, true);
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        if (clazz == null || json == null || json.isEmpty()) {
            return null;
        }
        try {
            return createOrUpdateObjectFromJson(clazz, new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not create Json object from string", e);
        }
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        if (clazz == null || json == null) {
            return;
        }
        checkInTransaction();
        checkHasPrimaryKey(clazz);
        for (int i = 0; i < json.length(); i++) {
            try {
                RealmJson.importObject(store, clazz, json.getJSONObject(i), true);
            } catch (JSONException e) {
                throw new IllegalArgumentException("Could not map Json", e);
            }
        }
    }

    /** Deletes all objects of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        store.remove(store.objects(clazz));
    }

    public void deleteAll() {
        checkInTransaction();
        store.removeAll();
    }

    public boolean isClosed() {
        return references == 0;
    }

    /** Closes one reference; the instance is closed when none is left. */
    @Override
    public void close() {
        if (references > 0 && --references == 0) {
            inTransaction = false;
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changes to Realm can only be made within a write transaction.");
        }
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (RealmStore.primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E copyIn(E object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkInTransaction();
        return (E) store.copyIn(object, update, done);
    }

    private <E> List<E> copyIn(Iterable<E> objects, boolean update) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyIn(object, update, done));
        }
        return managed;
    }

    @SuppressWarnings("unchecked")
    private <E> E copyOut(E object, Map<Object, Object> done) {
        if (object == null || !store.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) RealmStore.copyOut(object, done);
    }
}
