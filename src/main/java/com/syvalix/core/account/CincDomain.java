/*
 * Stores domain names as Realm objects keyed by the name itself and lists them in alphabetical
 * order.
 */
package com.syvalix.core.account;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_syvalix_core_account_CincDomainRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CincDomain extends RealmObject implements com_syvalix_core_account_CincDomainRealmProxyInterface
{
    @PrimaryKey
    @Required
    private String domainName;

    /**
     * Uses the caller's Realm, so the caller chooses its thread and when to close it; the results
     * are live and ascending, so "alpha" comes before "beta".
     */
    public static RealmResults<CincDomain> allCincDomains( final Realm r )
    {
        return r.where(CincDomain.class).sort("domainName", Sort.ASCENDING).findAll();
    }

    public String getDomainName()
    {
        // Turns a null name, which an unmanaged instance can hold, into "".
        return realmGet$domainName() == null ? "" : realmGet$domainName();
    }

    public void setDomainName( final String domainName )
    {
        realmSet$domainName( domainName );
    }

    public CincDomain()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CincDomain( final String domainName )
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$domainName( domainName );
    }

    @Override
    public String realmGet$domainName()
    {
        return domainName;
    }

    @Override
    public void realmSet$domainName( String domainName )
    {
        this.domainName = domainName;
    }
}
