/*
 * Static helpers over the default Realm for Label rows. It looks up one label as a detached copy
 * and returns a live list sorted by name. It also replaces every label from a JSON array in one
 * background transaction, re-adding a fixed "Unlabeled" entry, and deletes every label
 * synchronously.
 */
package com.syvalix.cincagent.model.label;

import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONArray;

public class LabelRepository {

    public static Label findLabelByLdid(String mLdid) {
        Label label = null;
        Realm realm = Realm.getDefaultInstance();
        label = realm.where(Label.class).equalTo("ldid", mLdid).findFirst();
        if(label != null) {
            // copyFromRealm detaches the label, so the result stays readable after the realm is
            // closed on the next line.
            label = realm.copyFromRealm(label);
        }
        realm.close();
        return label;
    }

    /**
     * The Realm opened here is left open, because the returned RealmResults is live and bound to
     * that instance.
     */
    public static RealmResults<Label> findAllLabels() {
        RealmResults<Label> labels = null;
        Realm realm = Realm.getDefaultInstance();
        labels = realm.where(Label.class).findAll().sort("labelName");
        return labels;
    }

    public static void replaceLabels(JSONArray json) {
        // An empty array leaves the existing labels untouched instead of wiping them.
        if(json.length() == 0) {
            return;
        }
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransactionAsync(asyncRealm -> {
                // Deleting and re-importing in the same transaction means no committed state ever
                // has an empty label table.
                asyncRealm.delete(Label.class);
                asyncRealm.createOrUpdateAllFromJson(Label.class, json);
                // Added after the import, so copyToRealmOrUpdate replaces any incoming row with
                // ldid "unlabeled".
                Label unlabeled = new Label();
                unlabeled.realmSet$labelName("Unlabeled");
                unlabeled.realmSet$labelColor("FFFFFF");
                unlabeled.realmSet$ldid("unlabeled");
                asyncRealm.copyToRealmOrUpdate(unlabeled);
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(realm != null) {
                realm.close();
            }
        }
    }

    public static void clearLabels() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(asyncRealm -> asyncRealm.delete(Label.class));
        realm.close();
    }
}
