/*
 * Describes an agent record stored in Realm and keyed by mdid, and exposes it through the
 * IMessageRecipient and ITeamMember interfaces. Every persisted field has a realmGet$/realmSet$
 * pair from the proxy interface. The class's own getters and setters go through these pairs
 * instead of the fields, so a managed proxy, which overrides them, can serve the stored values.
 * The static queries return live results from the default Realm, and update writes a JSON object
 * into the database inside a transaction. A static Unassigned placeholder stands for "no agent"
 * without being stored.
 */
package com.syvalix.core.account;

import com.syvalix.core.IMessageRecipient;
import com.syvalix.core.leads.ITeamMember;
import com.syvalix.nucleus.utils.AppUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syvalix_core_account_AgentCoreRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

public class AgentCore extends RealmObject implements IMessageRecipient, ITeamMember,
        com_syvalix_core_account_AgentCoreRealmProxyInterface
{
    /**
     * Named security-level values; AGENT's 10 is the same level AccountData.login falls back to
     * when none is given.
     */
    public static final int SUPERUSER = 25;
    public static final int BROKER = 15;
    public static final int AGENT = 10;
    public static final int LISTING = 12;
    public static final int PARTNER = 13;
    /**
     * Built with the private constructor, so it is an unmanaged object outside any Realm; its
     * first name, full name and mdid all read "Unassigned", and getInitials gives "U".
     */
    public static final AgentCore Unassigned = new AgentCore("Unassigned", "Unassigned");

    public static RealmResults<AgentCore> getAllAgents()
    {
        // The instance is not closed here because the returned RealmResults can only be used while
        // their Realm stays open.
        Realm r = Realm.getDefaultInstance();
        return r.where( AgentCore.class ).findAll();
    }

    public static RealmResults<AgentCore> getAllAgentsAsync()
    {
        // findAllAsync returns at once with results that fill in later on the calling thread,
        // which must have a Looper.
        return Realm.getDefaultInstance().where( AgentCore.class ).findAllAsync();
    }

    public String officePhone = "";
    public String agentDescription = "";
    public String title = "";
    public String photoUrl = "";
    public String canEditSellerSuite = "";
    /**
     * Gson reads this field from the JSON key "perm_ListingAgent"; as a boxed Boolean it can also
     * hold null.
     */
    @SerializedName("perm_ListingAgent")
    public Boolean permListingAgent = false;
    public int featuredOrder = 0;
    /**
     * Primary key, which createOrUpdateObjectFromJson in update uses to choose between replacing
     * an existing row and inserting a new one.
     */
    @PrimaryKey
    @Index
    public String mdid = "";
    public String domainName = "";
    public int securityLevel = 0;
    public boolean isWhiteLabeledSite = false;
    public String securityLevelAsType = "";
    public String companyLogoUrl = "";
    public String firstName = "";
    public String lastName = "";
    public String fullName = "";
    public String email = "";
    public String cellPhone = "";
    public String address = "";
    public String city = "";
    public String state = "";
    public String zip = "";
    public String status = "";
    public String companyName = "";
    public String preferredContactMethod = "";

    /**
     * Stored as a column like the other instance fields.
     */
    public boolean isContact = false;

    public AgentCore()
    {
        // Realm builds managed objects as generated proxy subclasses and only those get their
        // object context injected; a plain new AgentCore skips this and stays unmanaged.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects no object context, which fits the unmanaged Unassigned placeholder it creates.
     */
    private AgentCore( String firstName, String mdid )
    {
        this.firstName = firstName;
        this.fullName = firstName;
        this.mdid = mdid;
    }

    public void setDomainName( String domainName )
    {
        realmSet$domainName( domainName );
    }

    public String getDomainName()
    {
        return realmGet$domainName();
    }

    @Override
    public String getRole()
    {
        // Fixed at "Agent" whatever securityLevel holds.
        return "Agent";
    }

    @Override
    public String getEmail()
    {
        return realmGet$email();
    }

    @Override
    public String getMDID()
    {
        return realmGet$mdid();
    }

    @Override
    public String getName()
    {
        return realmGet$fullName();
    }

    @Override
    public String getFirstName()
    {
        return realmGet$firstName();
    }

    @Override
    public String getPhoneNumber()
    {
        return realmGet$cellPhone();
    }

    @Override
    public String getFullName()
    {
        return realmGet$fullName();
    }

    @Override
    public String getPhotoURL()
    {
        return AppUtils.normalizeUrl( realmGet$photoUrl() );
    }

    @Override
    public String getInitials()
    {
        // Takes the first character of each non-null, non-empty name: "Jane" and "Doe" give "JD",
        // a missing last name gives "J", and with neither name the result is "".
        String initials = "";

        if(realmGet$firstName() != null && !realmGet$firstName().isEmpty())
        {
            initials += realmGet$firstName().charAt( 0 );
        }
        if(realmGet$lastName() != null && !realmGet$lastName().isEmpty())
        {
            initials += realmGet$lastName().charAt( 0 );
        }

        return initials;
    }

    public void update( final JSONObject object )
    {
        // Opens its own default Realm and closes it in finally, so it does not depend on this
        // object's Realm; the row written is chosen by the mdid inside the JSON, not by this
        // instance.
        Realm realm = Realm.getDefaultInstance();
        try
        {
            // executeTransaction commits when execute returns and cancels the transaction if it
            // throws, so bad JSON leaves the database unchanged while the exception still passes
            // through the finally.
            realm.executeTransaction(new Realm.Transaction()
            {
                @Override
                public void execute(Realm realm)
                {
                    // On an existing row, fields that are absent from the JSON keep their current
                    // values.
                    realm.createOrUpdateObjectFromJson(AgentCore.class, object);
                }
            });
        }
        finally
        {
            realm.close();
        }
    }

    /**
     * For an unmanaged instance these accessors read and write the public fields directly; the
     * proxy subclass replaces them for managed instances.
     */
    @Override
    public String realmGet$officePhone()
    {
        return officePhone;
    }

    @Override
    public String realmGet$agentDescription()
    {
        return agentDescription;
    }

    @Override
    public String realmGet$title()
    {
        return title;
    }

    @Override
    public String realmGet$photoUrl()
    {
        return photoUrl;
    }

    @Override
    public String realmGet$canEditSellerSuite()
    {
        return canEditSellerSuite;
    }

    /**
     * Returns the boxed value, which can be null, unlike the primitive accessors.
     */
    @Override
    public Boolean realmGet$permListingAgent()
    {
        return permListingAgent;
    }

    @Override
    public int realmGet$featuredOrder()
    {
        return featuredOrder;
    }

    /**
     * Backs getMDID as well as the primary key.
     */
    @Override
    public String realmGet$mdid()
    {
        return mdid;
    }

    @Override
    public String realmGet$domainName()
    {
        return domainName;
    }

    @Override
    public int realmGet$securityLevel()
    {
        return securityLevel;
    }

    @Override
    public boolean realmGet$isWhiteLabeledSite()
    {
        return isWhiteLabeledSite;
    }

    @Override
    public String realmGet$securityLevelAsType()
    {
        return securityLevelAsType;
    }

    @Override
    public String realmGet$companyLogoUrl()
    {
        return companyLogoUrl;
    }

    @Override
    public String realmGet$firstName()
    {
        return firstName;
    }

    @Override
    public String realmGet$lastName()
    {
        return lastName;
    }

    /**
     * Feeds both getName and getFullName, so the two return the same value.
     */
    @Override
    public String realmGet$fullName()
    {
        return fullName;
    }

    @Override
    public String realmGet$email()
    {
        return email;
    }

    @Override
    public String realmGet$cellPhone()
    {
        return cellPhone;
    }

    @Override
    public String realmGet$address()
    {
        return address;
    }

    @Override
    public String realmGet$city()
    {
        return city;
    }

    @Override
    public String realmGet$state()
    {
        return state;
    }

    @Override
    public String realmGet$zip()
    {
        return zip;
    }

    @Override
    public String realmGet$status()
    {
        return status;
    }

    @Override
    public String realmGet$companyName()
    {
        return companyName;
    }

    @Override
    public String realmGet$preferredContactMethod()
    {
        return preferredContactMethod;
    }

    @Override
    public boolean realmGet$isContact()
    {
        return isContact;
    }

    /**
     * Here the setters only assign the field, with no checks, so null is accepted for String and
     * Boolean fields.
     */
    @Override
    public void realmSet$officePhone( String officePhone )
    {
        this.officePhone = officePhone;
    }

    @Override
    public void realmSet$agentDescription( String agentDescription )
    {
        this.agentDescription = agentDescription;
    }

    @Override
    public void realmSet$title( String title )
    {
        this.title = title;
    }

    @Override
    public void realmSet$photoUrl( String photoUrl )
    {
        this.photoUrl = photoUrl;
    }

    @Override
    public void realmSet$canEditSellerSuite( String canEditSellerSuite )
    {
        this.canEditSellerSuite = canEditSellerSuite;
    }

    @Override
    public void realmSet$permListingAgent( Boolean permListingAgent )
    {
        this.permListingAgent = permListingAgent;
    }

    @Override
    public void realmSet$featuredOrder( int featuredOrder )
    {
        this.featuredOrder = featuredOrder;
    }

    /**
     * Realm does not let a managed object's primary key change once set, so a different mdid means
     * a different row.
     */
    @Override
    public void realmSet$mdid( String mdid )
    {
        this.mdid = mdid;
    }

    /**
     * setDomainName goes through here rather than assigning the field.
     */
    @Override
    public void realmSet$domainName( String domainName )
    {
        this.domainName = domainName;
    }

    @Override
    public void realmSet$securityLevel( int securityLevel )
    {
        this.securityLevel = securityLevel;
    }

    @Override
    public void realmSet$isWhiteLabeledSite( boolean isWhiteLabeledSite )
    {
        this.isWhiteLabeledSite = isWhiteLabeledSite;
    }

    @Override
    public void realmSet$securityLevelAsType( String securityLevelAsType )
    {
        this.securityLevelAsType = securityLevelAsType;
    }

    @Override
    public void realmSet$companyLogoUrl( String companyLogoUrl )
    {
        this.companyLogoUrl = companyLogoUrl;
    }

    @Override
    public void realmSet$firstName( String firstName )
    {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$lastName( String lastName )
    {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$fullName( String fullName )
    {
        this.fullName = fullName;
    }

    @Override
    public void realmSet$email( String email )
    {
        this.email = email;
    }

    @Override
    public void realmSet$cellPhone( String cellPhone )
    {
        this.cellPhone = cellPhone;
    }

    @Override
    public void realmSet$address( String address )
    {
        this.address = address;
    }

    @Override
    public void realmSet$city( String city )
    {
        this.city = city;
    }

    @Override
    public void realmSet$state( String state )
    {
        this.state = state;
    }

    @Override
    public void realmSet$zip( String zip )
    {
        this.zip = zip;
    }

    @Override
    public void realmSet$status( String status )
    {
        this.status = status;
    }

    @Override
    public void realmSet$companyName( String companyName )
    {
        this.companyName = companyName;
    }

    @Override
    public void realmSet$preferredContactMethod( String preferredContactMethod )
    {
        this.preferredContactMethod = preferredContactMethod;
    }

    @Override
    public void realmSet$isContact( boolean isContact )
    {
        this.isContact = isContact;
    }
}
