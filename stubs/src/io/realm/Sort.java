// Stand-in for Realm Java's io.realm.Sort (in-memory, JVM).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
