/*
 * Names a group of filters as a Realm object keyed by groupId. getActiveRecord loads a detached
 * copy from the default Realm, and save upserts the group and the filters linked to it. Each call
 * opens and closes its own Realm instance.
 */
package com.syvalix.cincagent.model.filter;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.List;

public class FilterGroup extends RealmObject implements Serializable {

    @PrimaryKey
    private String groupId;
    private String groupName;
    private RealmList<Filter> filters;

    /**
     * Unlike Filter.getActiveRecord, this never returns null: when no row has this groupId it
     * returns a new, unsaved FilterGroup whose fields are all null.
     */
    public static FilterGroup getActiveRecord(String groupId) {
        FilterGroup filterGroup = null;
        Realm realm = Realm.getDefaultInstance();
        FilterGroup result = realm.where(FilterGroup.class).equalTo("groupId", groupId).findFirst();
        if (result != null) {
            filterGroup = realm.copyFromRealm(result);
        }
        if (filterGroup == null) {
            filterGroup = new FilterGroup();
        }
        realm.close();

        return filterGroup;
    }


    public FilterGroup() {

    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public RealmList<Filter> getFilters() {
        return filters;
    }

    /**
     * Same list as getFilters, typed as List.
     */
    public List<Filter> filters() {
        return filters;
    }

    public void setFilters(RealmList<Filter> filters) {
        this.filters = filters;
    }


    /**
     * Inserts or replaces the row with this groupId inside one transaction, then closes the Realm.
     */
    public void save() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(this);
        });
        realm.close();
    }
}
