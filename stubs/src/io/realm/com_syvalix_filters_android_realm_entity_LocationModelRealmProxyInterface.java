// Stand-in for the Realm Java interface of this name that Realm's annotation processor generates
// (in-memory, JVM). It lists the realmGet$/realmSet$ accessors the model class declares, most of
// them with @Override, so the model compiles against it; the stand-in never calls them.
package io.realm;

public interface com_syvalix_filters_android_realm_entity_LocationModelRealmProxyInterface {
    public String realmGet$display();
    public String realmGet$inputName();
    public String realmGet$inputNameFriendly();
    public void realmSet$display(String display);
    public void realmSet$inputName(String inputName);
    public void realmSet$inputNameFriendly(String inputNameFriendly);
}
