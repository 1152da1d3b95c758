package com.syvalix.realm_utils;

/**
 * Marks a model that is stored in Realm.
 */
public interface Persistable {
}
