// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (in-memory, JVM). Nothing in the
// stand-in implements it, so the models' "this instanceof RealmObjectProxy" checks are false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
