// Stand-in for the Realm Java interface of this name that Realm's annotation processor generates
// (in-memory, JVM). It lists the realmGet$/realmSet$ accessors the model class declares, most of
// them with @Override, so the model compiles against it; the stand-in never calls them.
package io.realm;

public interface com_syvalix_core_leads_ContributorRealmProxyInterface {
    public String realmGet$contributorDID();
    public String realmGet$domainName();
    public String realmGet$email();
    public String realmGet$firstName();
    public String realmGet$lastName();
    public String realmGet$mdid();
    public String realmGet$organizerDID();
    public int realmGet$permissions();
    public String realmGet$photoLocation();
    public String realmGet$role();
    public String realmGet$userDID();
    public void realmSet$contributorDID(String contributorDID);
    public void realmSet$domainName(String domainName);
    public void realmSet$email(String email);
    public void realmSet$firstName(String firstName);
    public void realmSet$lastName(String lastName);
    public void realmSet$mdid(String val);
    public void realmSet$organizerDID(String organizerDID);
    public void realmSet$permissions(int permissions);
    public void realmSet$photoLocation(String photoLocation);
    public void realmSet$role(String role);
    public void realmSet$userDID(String userDID);
}
