// Stand-in for the Realm Java interface of this name that Realm's annotation processor generates
// (in-memory, JVM). It lists the realmGet$/realmSet$ accessors the model class declares, most of
// them with @Override, so the model compiles against it; the stand-in never calls them.
package io.realm;

public interface com_syvalix_core_account_CincDomainRealmProxyInterface {
    public String realmGet$domainName();
    public void realmSet$domainName(String domainName);
}
