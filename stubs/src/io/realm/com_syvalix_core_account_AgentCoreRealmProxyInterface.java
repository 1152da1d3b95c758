// Stand-in for the Realm Java interface of this name that Realm's annotation processor generates
// (in-memory, JVM). It lists the realmGet$/realmSet$ accessors the model class declares, most of
// them with @Override, so the model compiles against it; the stand-in never calls them.
package io.realm;

/**
 * Pairs each realmGet$ accessor with a realmSet$ accessor of the same field name and type, and
 * declares nothing else: no constants, default methods or state.
 */
public interface com_syvalix_core_account_AgentCoreRealmProxyInterface {
    public String realmGet$officePhone();
    public String realmGet$agentDescription();
    public String realmGet$title();
    public String realmGet$photoUrl();
    public String realmGet$canEditSellerSuite();
    public Boolean realmGet$permListingAgent();
    public int realmGet$featuredOrder();
    public String realmGet$mdid();
    public String realmGet$domainName();
    public int realmGet$securityLevel();
    public boolean realmGet$isWhiteLabeledSite();
    public String realmGet$securityLevelAsType();
    public String realmGet$companyLogoUrl();
    public String realmGet$firstName();
    public String realmGet$lastName();
    public String realmGet$fullName();
    public String realmGet$email();
    public String realmGet$cellPhone();
    public String realmGet$address();
    public String realmGet$city();
    public String realmGet$state();
    public String realmGet$zip();
    public String realmGet$status();
    public String realmGet$companyName();
    public String realmGet$preferredContactMethod();
    public boolean realmGet$isContact();
    public void realmSet$officePhone(String officePhone);
    public void realmSet$agentDescription(String agentDescription);
    public void realmSet$title(String title);
    public void realmSet$photoUrl(String photoUrl);
    public void realmSet$canEditSellerSuite(String canEditSellerSuite);
    public void realmSet$permListingAgent(Boolean permListingAgent);
    public void realmSet$featuredOrder(int featuredOrder);
    public void realmSet$mdid(String mdid);
    public void realmSet$domainName(String domainName);
    public void realmSet$securityLevel(int securityLevel);
    public void realmSet$isWhiteLabeledSite(boolean isWhiteLabeledSite);
    public void realmSet$securityLevelAsType(String securityLevelAsType);
    public void realmSet$companyLogoUrl(String companyLogoUrl);
    public void realmSet$firstName(String firstName);
    public void realmSet$lastName(String lastName);
    public void realmSet$fullName(String fullName);
    public void realmSet$email(String email);
    public void realmSet$cellPhone(String cellPhone);
    public void realmSet$address(String address);
    public void realmSet$city(String city);
    public void realmSet$state(String state);
    public void realmSet$zip(String zip);
    public void realmSet$status(String status);
    public void realmSet$companyName(String companyName);
    public void realmSet$preferredContactMethod(String preferredContactMethod);
    public void realmSet$isContact(boolean isContact);
}
