/*
 * A Realm record pairing an id, its primary key, with a time in milliseconds; Realm needs the
 * empty constructor.
 */
package com.syvalix.cincagent.launchpad.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LastUpdated extends RealmObject {
    @PrimaryKey
    public String id;
    public long time;

    public LastUpdated() {

    }

    public LastUpdated(String id, long time) {
        this.id = id;
        this.time = time;
    }
}
