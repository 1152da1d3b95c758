// Stand-in for Realm Java's io.realm.RealmModel (in-memory, JVM): the marker of model classes.
package io.realm;

public interface RealmModel {
}
