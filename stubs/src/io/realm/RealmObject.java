// Stand-in for Realm Java's io.realm.RealmObject (in-memory, JVM). It has no fields: whether an
// object is managed is known by the store that holds it.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Removes this managed object from its store; needs a write transaction on this thread. */
    public final void deleteFromRealm() {
        RealmStore.deleteFromRealm(this);
    }
}
