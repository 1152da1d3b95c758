/*
 * Stores one location label as a Realm object with three strings: display text, input name and a
 * friendly input name, read through the FilterLabel getters. Each public getter and setter goes
 * through the matching realmGet$/realmSet$ accessor of the proxy interface instead of the field,
 * so a managed instance can route reads and writes to the store.
 */
package com.syvalix.filters_android.realm.entity;

import com.syvalix.filters_android.filters.model.FilterLabel;

import io.realm.RealmObject;
import io.realm.com_syvalix_filters_android_realm_entity_LocationModelRealmProxyInterface;

public class LocationModel extends RealmObject implements FilterLabel,
        com_syvalix_filters_android_realm_entity_LocationModelRealmProxyInterface {
    private String display;
    private String inputName;
    private String inputNameFriendly;

    @Override
    public String getDisplay() {
        return realmGet$display();
    }

    @Override
    public String getInputName() {
        return realmGet$inputName();
    }

    public void setDisplay(String display) {
        realmSet$display(display);
    }

    public void setInputName(String inputName) {
        realmSet$inputName(inputName);
    }

    @Override
    public String getInputNameFriendly() {
        return realmGet$inputNameFriendly();
    }

    public void setInputNameFriendly(String inputNameFriendly) {
        realmSet$inputNameFriendly(inputNameFriendly);
    }

    /**
     * Realm needs a public no-argument constructor to create instances; all three fields start as
     * null.
     */
    public LocationModel() {
    }

    @Override
    public String realmGet$display() {
        return this.display;
    }

    @Override
    public String realmGet$inputName() {
        return this.inputName;
    }

    @Override
    public String realmGet$inputNameFriendly() {
        return this.inputNameFriendly;
    }

    @Override
    public void realmSet$display(String display) {
        this.display = display;
    }

    @Override
    public void realmSet$inputName(String inputName) {
        this.inputName = inputName;
    }

    @Override
    public void realmSet$inputNameFriendly(String inputNameFriendly) {
        this.inputNameFriendly = inputNameFriendly;
    }
}
