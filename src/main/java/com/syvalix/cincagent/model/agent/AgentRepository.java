/*
 * Reads and writes Agent objects in the default Realm, opening a new Realm instance for each call
 * and closing it before returning. Writes use copyToRealmOrUpdate inside a transaction, so an
 * agent whose primary key is already stored replaces the stored object. Every read returns
 * unmanaged copies made with copyFromRealm, which stay usable after the Realm is closed. Changes
 * to those copies are not persisted until they are passed back to saveAgent or saveAgents. The
 * list queries sort by firstName ascending and differ only in which securityLevel values they
 * accept.
 */
package com.syvalix.cincagent.model.agent;

import com.syvalix.core.account.MyAccount;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

public class AgentRepository {
    /**
     * Created eagerly and holds no state, so the shared instance only gives callers a single
     * access point.
     */
    private static AgentRepository INSTANCE = new AgentRepository();

    public static AgentRepository getInstance() {
        return INSTANCE;
    }

    public void saveAgent(Agent agent) {
        // Closing in finally releases this thread's Realm reference even when the transaction
        // throws; executeTransaction cancels the transaction before rethrowing.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> {
                Agent realmAgent = r.copyToRealmOrUpdate(agent);
            });
        } finally {
            realm.close();
        }
    }

    public void saveAgents(List<Agent> agents){
        Realm realm = Realm.getDefaultInstance();
        try {
            // The whole list is written in one transaction, so either every agent is stored or
            // none is.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(agents));
        } finally {
            realm.close();
        }
    }

    public void deleteAll() {
        Realm realm = Realm.getDefaultInstance();
        // Removes every Agent object in a single transaction.
        realm.executeTransaction(r -> r.delete(Agent.class));
        realm.close();
    }

    public Agent getAgentByMdid(String mdid){


        Realm realm = Realm.getDefaultInstance();
        Agent managedAgent = null;

        // A null or empty mdid skips the query and returns null, the same result as when no agent
        // matches.
        if (mdid != null && mdid.length()!=0) {
            // No sort is applied, so if several agents share an mdid, the order of the query
            // result decides which one is returned.
            managedAgent = realm.where(Agent.class)
                    .equalTo("mdid", mdid)
                    .findFirst();
            if (managedAgent != null) {
                // Unmanaged copy that stays valid after the Realm is closed
                managedAgent = realm.copyFromRealm(managedAgent);
            }
        }
        realm.close();

        return managedAgent;
    }

    /**
     * Returns all agents with security level 10 or 15, sorted by first name.
     * @return List<Agent> originalAgents
     */
    public List<Agent> getPrivilegedAgents(){
        Realm realm = Realm.getDefaultInstance();
        // The two equalTo conditions joined by or() form one filter, and the sort applies to the
        // combined result.
        List<Agent> managedAgents = realm.where(Agent.class)
                .equalTo("securityLevel", Agent.AGENT)
                .or()
                .equalTo("securityLevel", Agent.BROKER)
                .sort("firstName", Sort.ASCENDING)
                .findAll();
        // The copy must be made before close, because managed results cannot be read once the
        // Realm is closed.
        List<Agent> originalAgents = realm.copyFromRealm(managedAgents);

        realm.close();
        return originalAgents;
    }

    /**
     * Returns all agents regardless of security profile.
     * @return List<Agent> originalAgents
     */
    public List<Agent> getAllAgents(){
        Realm realm = Realm.getDefaultInstance();
        List<Agent> managedAgents = realm.where(Agent.class)
                .sort("firstName", Sort.ASCENDING)
                .findAll();
        List<Agent> originalAgents = realm.copyFromRealm(managedAgents);

        realm.close();
        return originalAgents;
    }

    /**
     * Returns all agents with security level 12, plus agents with security level 10 or 15
     * that have permListingAgent set.
     * @return List<Agent> originalAgents
     */
    public List<Agent> getPermListingAgents(){

        Realm realm = Realm.getDefaultInstance();
        // This reads as LISTING or ((AGENT or BROKER) and permListingAgent), because conditions
        // with no or() between them are ANDed. For example, an Agent.AGENT agent with
        // permListingAgent false is excluded, while an Agent.LISTING agent is included whatever
        // its flag.
        List<Agent> managedAgents = realm.where(Agent.class)
                .equalTo("securityLevel", Agent.LISTING)
                .or()
                .beginGroup()
                    .beginGroup()
                        .equalTo("securityLevel", Agent.AGENT)
                        .or()
                        .equalTo("securityLevel", Agent.BROKER)
                    .endGroup()
                    .equalTo("permListingAgent", true)
                .endGroup()
                .sort("firstName", Sort.ASCENDING)
                .findAll();

        List<Agent> originalAgents = realm.copyFromRealm(managedAgents);
        realm.close();
        return originalAgents;
    }

    public List<Agent> getLenderAgents(){
        Realm realm = Realm.getDefaultInstance();
        // The query is built in steps because its filter depends on the current account's site
        // info, which is read again on every call.
        RealmQuery<Agent> query = realm.where(Agent.class)
                .equalTo("securityLevel", Agent.PARTNER);

        // On lender sites, agents with security level 15 are included as well
        if (MyAccount.getInstance().getSiteInfo().getIsLenderSite()){
            // or() joins the next condition to the PARTNER condition, giving PARTNER or BROKER; on
            // other sites only PARTNER agents match.
            query.or()
            .equalTo("securityLevel", Agent.BROKER);
        }

        List<Agent> managedAgents = query
                .sort("firstName", Sort.ASCENDING)
                .findAll();
        List<Agent> originalAgents = realm.copyFromRealm(managedAgents);


        realm.close();
        return originalAgents;
    }
}
