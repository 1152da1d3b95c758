// Stand-in for Realm Java's io.realm.Case (in-memory, JVM).
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
