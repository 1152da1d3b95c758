/*
 * Keeps one label record in Realm, keyed by ldid. The constructor gives every string field a
 * non-null default and sets mode to Unset. deleteLabel and save each open the default Realm with
 * try-with-resources and run one synchronous transaction. setMode writes in its own transaction,
 * or inside a transaction the thread already has open. The mode is stored as a LabelFilterMode
 * ordinal and turned back into the enum by indexing values().
 */
package com.syvalix.cincagent.model.label;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syvalix_cincagent_model_label_LabelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Label extends RealmObject implements com_syvalix_cincagent_model_label_LabelRealmProxyInterface {
    /**
     * copyToRealmOrUpdate in save and in LabelRepository.replaceLabels matches rows on this key,
     * so a second label with the same ldid overwrites the first.
     */
    @PrimaryKey
    public String ldid;
    public String domainName;
    public String labelName;
    public String mdid;
    public String status;
    public String labelColor;
    public String category;
    public String subCategory;
    public String permanent;
    public String checkbox;
    public int rowID;
    public String createDT;
    public String modifyDT;
    /**
     * Holds LabelFilterMode.ordinal(), so reordering or inserting enum constants changes what
     * every stored value means.
     */
    public int mode;

    public Label() {
        // For a Realm proxy instance the object context is injected first, so the realmSet$ calls
        // below go through the proxy and not only the plain fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$domainName("");
        realmSet$ldid("");
        realmSet$labelName("");
        realmSet$mdid("");
        realmSet$status("");
        // The default colour matches the fallback in getLabelColor, so a new label and an emptied
        // colour both read as "ffffff".
        realmSet$labelColor("ffffff");
        realmSet$category("");
        realmSet$subCategory("");
        realmSet$permanent("");
        realmSet$checkbox("");
        realmSet$rowID(0);
        realmSet$createDT("");
        realmSet$modifyDT("");
        // Unset is the fourth constant, so a fresh label stores 3.
        realmSet$mode(LabelFilterMode.Unset.ordinal());
    }

    /**
     * The lookup and delete run inside one transaction on the default Realm, and the instance
     * closes when the try block exits.
     */
    public static void deleteLabel(String ldid) {
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
            defaultRealm.executeTransaction(realm -> {
               Label label = realm.where(Label.class).equalTo("ldid", ldid).findFirst();
               label.deleteFromRealm();
            });
        }
    }

    /**
     * Maps an empty stored colour to white, so "" gives "ffffff" and "ff0000" gives "ff0000".
     */
    public String getLabelColor() {
        return realmGet$labelColor().isEmpty() ? "ffffff" : realmGet$labelColor();
    }

    /**
     * Copies this object into Realm, inserting a new row or replacing the row with the same ldid.
     * The managed copy it returns is not kept, so this object itself stays as it was.
     */
    public void save() {
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
            defaultRealm.executeTransaction(realm -> {
                Label label = realm.copyToRealmOrUpdate(this);
            });
        }
    }

    /**
     * Both branches write the same ordinal. Only the first opens and commits a transaction,
     * because calling beginTransaction while one is already open on the thread is rejected by
     * Realm. Either way this method closes the instance it opened.
     */
    public void setMode(LabelFilterMode mode) {
        Realm realm = Realm.getDefaultInstance();
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
            realmSet$mode(mode.ordinal());
            realm.commitTransaction();
            realm.close();
        } else {
            realmSet$mode(mode.ordinal());
            realm.close();
        }
    }

    /**
     * The stored value must lie between 0 and 3: for example 2 gives Include and 3 gives Unset,
     * while a value outside that range throws an ArrayIndexOutOfBoundsException.
     */
    public LabelFilterMode getLabelFilterMode() {
        return LabelFilterMode.values()[realmGet$mode()];
    }

    /**
     * These accessors read and write the public fields directly. On a managed Realm proxy they are
     * overridden to read and write the stored row.
     */
    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$checkbox() {
        return checkbox;
    }

    @Override
    public String realmGet$createDT() {
        return createDT;
    }

    @Override
    public String realmGet$domainName() {
        return domainName;
    }

    @Override
    public String realmGet$labelColor() {
        return labelColor;
    }

    @Override
    public String realmGet$labelName() {
        return labelName;
    }

    @Override
    public String realmGet$ldid() {
        return ldid;
    }

    @Override
    public String realmGet$mdid() {
        return mdid;
    }

    @Override
    public int realmGet$mode() {
        return mode;
    }

    @Override
    public String realmGet$modifyDT() {
        return modifyDT;
    }

    @Override
    public String realmGet$permanent() {
        return permanent;
    }

    @Override
    public int realmGet$rowID() {
        return rowID;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$subCategory() {
        return subCategory;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$checkbox(String checkbox) {
        this.checkbox = checkbox;
    }

    @Override
    public void realmSet$createDT(String createDT) {
        this.createDT = createDT;
    }

    @Override
    public void realmSet$domainName(String domainName) {
        this.domainName = domainName;
    }

    @Override
    public void realmSet$labelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    @Override
    public void realmSet$labelName(String labelName) {
        this.labelName = labelName;
    }

    @Override
    public void realmSet$ldid(String ldid) {
        this.ldid = ldid;
    }

    @Override
    public void realmSet$mdid(String mdid) {
        this.mdid = mdid;
    }

    @Override
    public void realmSet$mode(int mode) {
        this.mode = mode;
    }

    @Override
    public void realmSet$modifyDT(String modifyDT) {
        this.modifyDT = modifyDT;
    }

    @Override
    public void realmSet$permanent(String permanent) {
        this.permanent = permanent;
    }

    @Override
    public void realmSet$rowID(int rowID) {
        this.rowID = rowID;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$subCategory(String subCategory) {
        this.subCategory = subCategory;
    }

}
