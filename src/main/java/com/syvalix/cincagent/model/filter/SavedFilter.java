/*
 * Holds a saved filter as a Realm object keyed by sfdid: its name, an mdid, a public flag, the
 * filter as one string and an applied flag. Gson maps it to JSON, and save upserts it into the
 * default Realm.
 */
package com.syvalix.cincagent.model.filter;

import com.syvalix.cincagent.utilities.PostInitializable;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SavedFilter extends RealmObject implements PostInitializable {
    private String mdid;
    private String name;
    /**
     * Gson reads and writes this field under the JSON key "public", which is a Java keyword and so
     * cannot be the field's own name.
     */
    @SerializedName("public")
    private boolean isPublic;
    /**
     * Being the primary key, sfdid decides which stored row save replaces.
     */
    @PrimaryKey
    private String sfdid;
    /**
     * The whole filter is kept as a single string.
     */
    private String filter;
    private boolean isApplied;


    public SavedFilter() {
    }

    public String getMdid() {
        return mdid;
    }

    public void setMdid(String mdid) {
        this.mdid = mdid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public String getSfdid() {
        return sfdid;
    }

    public void setSfdid(String sfdid) {
        this.sfdid = sfdid;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    @Override
    public void postInit() {

    }

    /**
     * Inserts or replaces the row with this sfdid inside one transaction, then closes the Realm
     * instance it opened.
     */
    public void save() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(this);
        });
        realm.close();
    }

}
