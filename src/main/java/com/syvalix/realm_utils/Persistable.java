package com.syvalix.realm_utils;

/**
 * Marks a model that is stored in Realm and can write itself there.
 */
public interface Persistable {

    /** Stores this object in the default Realm, replacing the row with the same primary key. */
    void save();
}
