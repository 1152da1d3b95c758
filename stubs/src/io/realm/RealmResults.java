// Stand-in for Realm Java's io.realm.RealmResults (in-memory, JVM). A read-only live list: it
// re-runs its query when the store has changed since it last looked. Iterators walk a snapshot,
// so deleting while iterating is safe, as with Realm's snapshot iterators.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows;
    private long version;
    private android.os.Looper looper;
    private volatile long announced; // the store version the listeners' looper has heard of

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
    }

    private synchronized List<E> rows() {
        long current = realm.store.version();
        if (rows == null || version != current && !held(current)) {
            version = current;
            rows = Collections.unmodifiableList(query.get());
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    public E first() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    /** A query over these results. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, this::rows);
    }

    public RealmResults<E> sort(String fieldName) {
        Comparator<Object> order = RealmQuery.comparator(clazz, new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
        return new RealmResults<>(realm, clazz, () -> {
            List<E> sorted = new ArrayList<>(rows());
            sorted.sort(order);
            return sorted;
        });
    }

    /** Deletes every object in the results; true if there was any. Needs a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.store.checkInTransaction();
        List<E> current = rows();
        realm.store.remove(current);
        return !current.isEmpty();
    }

    /** The listener is called, with these (re-run) results, after each commit to the store. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        looper = android.os.Looper.myLooper();
        announced = realm.store.version();
        realm.store.listen(this, true);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            looper = null;
            realm.store.listen(this, false);
        }
    }

    /**
     * As in Realm, results that have listeners on a looper thread show another thread's commit only
     * once that looper hears of it (their own thread's writes at once), so an adapter never sees
     * rows its listener has not been told of.
     */
    private boolean held(long current) {
        Realm own = realm.store.threadRealm.get();
        return looper != null && looper == android.os.Looper.myLooper() && announced != current
                && (own == null || !own.isInTransaction());
    }

    /** As in Realm, listeners hear of changes on the looper thread that added them. */
    void notifyListeners() {
        if (looper != null && looper != android.os.Looper.myLooper()) {
            new android.os.Handler(looper).post(this::notifyListeners);
            return;
        }
        announced = realm.store.version();
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
