package com.syvalix.realm_utils;

import io.realm.Realm;

/**
 * Hands out the Realm that account and session data are stored in.
 */
public interface RealmProvider {
    Realm getRealm();
}
