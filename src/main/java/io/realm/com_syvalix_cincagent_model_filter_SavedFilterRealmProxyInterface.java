/*
 * Declares a getter and setter pair for each of six stored fields, four String and two boolean,
 * using Realm's realmGet$ and realmSet$ accessor naming.
 */
package io.realm;

public interface com_syvalix_cincagent_model_filter_SavedFilterRealmProxyInterface {
    public String realmGet$mdid();
    public void realmSet$mdid(String value);
    public String realmGet$sfdid();
    public void realmSet$sfdid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * These take a primitive boolean, so unlike the String accessors they can never carry null.
     */
    public boolean realmGet$isApplied();
    public void realmSet$isApplied(boolean value);
    public String realmGet$filter();
    public void realmSet$filter(String value);
    public boolean realmGet$isPublic();
    public void realmSet$isPublic(boolean value);
}
