/*
 * Holds the shared lead-list sort settings and applies the preload response to the local Realm
 * database and session state. Filter groups are read back from Realm either as live results or as
 * detached copies, and the keyword filter comes from FilterManager. parsePreloadJson replaces
 * agents, labels, filter groups and the UTC offset, each only when its key is present. The agent
 * and filter-group writes run as asynchronous Realm transactions.
 */
package com.syvalix.cincagent.leads.model;

import android.database.sqlite.SQLiteException;

import com.syvalix.cincagent.model.agent.Agent;
import com.syvalix.cincagent.model.filter.Filter;
import com.syvalix.cincagent.model.filter.FilterGroup;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.filter.FilterOption;
import com.syvalix.cincagent.model.filter.FilterState;
import com.syvalix.cincagent.model.ItemGroup;
import com.syvalix.cincagent.model.session.UtcOffset;
import com.syvalix.cincagent.model.label.LabelRepository;
import com.syvalix.core.account.AgentCore;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeadFilter
{
    private static LeadFilter mInstance = new LeadFilter();
    public ItemGroup filterTask;

    public static LeadFilter getInstance()
    {
        return mInstance;
    }

    private LeadFilter()
    {

    }
    /**
     * The default Realm instance opened here is not closed, which keeps the returned live results
     * usable. The results can be read only on the calling thread.
     */
    public RealmResults<FilterGroup> getFilterGroups()
    {
        return Realm.getDefaultInstance().where(FilterGroup.class).findAll();
    }

    /**
     * copyFromRealm detaches the groups into plain objects. They stay usable after the Realm is
     * closed in finally and can be passed between threads.
     */
    public List<FilterGroup> getFilterGroupsUnmanaged()
    {
        Realm realm = Realm.getDefaultInstance();
        try
        {
            return realm.copyFromRealm(realm.where(FilterGroup.class).findAll());
        }
        finally
        {
            realm.close();
        }
    }

    /**
     * Returns the saved keyword filter string, or an empty string when FilterManager has no
     * "keywords" state.
     */
    public String getKeywordFilter()
    {
        FilterState keywords = FilterManager.getInstance().findFilterState("keywords");

        if (keywords != null)
        {
            return keywords.getSavedFiltersString();
        }
        return "";
    }

    public String sortByString = "";
    public String sortDirection = "desc";
    /**
     * The default title is entry 0 of sortTitles with a "Sorted by: " prefix, matching the desc
     * direction above.
     */
    public String sortTitle = "Sorted by: Registration Date (most recent)";

    /**
     * sortTitles, sortCodes and sortDir are parallel arrays: index i gives the label, the server
     * sort key and its direction. For example, index 3 is "First Name (Z-A)", sorted by
     * "FirstName" in "desc" order. All three must keep the same length of 16 and the same order.
     */
    public static final String[] sortTitles = {
        "Registration Date (most recent)",
        "Registration Date (least recent)",
        "First Name (A-Z)",
        "First Name (Z-A)",
        "Last Name (A-Z)",
        "Last Name (Z-A)",
        "Average Price (highest)",
        "Average Price (lowest)",
        "Last Login (most recent)",
        "Last Login (least recent)",
        "Task Date (most recent)",
        "Task Date (least recent)",
        "Last Touch (most recent)",
        "Last Touch (least recent)",
        "Median Price (highest)",
        "Median Price (lowest)"};

    public static final String[] sortCodes = {
        "registered",
        "registered",
        "FirstName",
        "FirstName",
        "LastName",
        "LastName",
        "averageprice",
        "averageprice",
        "lastlogin",
        "lastlogin",
        "nexttask",
        "nexttask",
        "lasttouch",
        "lasttouch",
        "medianprice",
        "medianprice"};

    public static final String[] sortDir = {
        "desc",
        "asc",
        "asc",
        "desc",
        "asc",
        "desc",
        "desc",
        "asc",
        "desc",
        "asc",
        "asc",
        "desc",
        "desc",
        "asc",
        "desc",
        "asc"};

    public String selectedPipes = "";
    public String notSelectedPipes = "";
    public String allSelectedPipes = "";

    public String lastTouchLeadTouchedIn = "";

    public void parsePreloadJson(JSONObject json)
    {
        if (json.has("agents"))
        {
            Realm agentsRealm = null;
            try
            {
                agentsRealm = Realm.getDefaultInstance();
                // The transaction runs on a background thread, so this method returns before
                // agents are written. Closing agentsRealm straight afterwards does not cancel it.
                // The deletes run first, so a JSON error later in the lambda is swallowed and the
                // transaction still commits with both agent tables empty.
                agentsRealm.executeTransactionAsync(realm -> {
                    realm.delete(AgentCore.class);
                    realm.delete(Agent.class);
                    try
                    {
                        JSONArray agentsJsonList = json.getJSONArray("agents");
                        for (int i = 0; i < agentsJsonList.length(); ++i)
                        {
                            JSONObject rawAgentJson = agentsJsonList.getJSONObject(i);
                            // The perm_ListingAgent flag is copied into a permListingAgent key
                            // only when it reads true. The same array then feeds both AgentCore
                            // and Agent.
                            if (rawAgentJson.optBoolean("perm_ListingAgent"))
                            {
                                rawAgentJson.put("permListingAgent", true);
                            }
                        }
                        realm.createOrUpdateAllFromJson(AgentCore.class, agentsJsonList);
                        realm.createOrUpdateAllFromJson(Agent.class, agentsJsonList);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                });
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                if(agentsRealm != null)
                {
                    agentsRealm.close();
                }
            }
        }

        if (json.has("labels"))
        {
            try
            {
                LabelRepository.replaceLabels(json.getJSONArray("labels"));
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        if (json.has("filterGroups"))
        {
            Realm realm = null;
            try
            {
                realm = Realm.getDefaultInstance();
                // Filter groups, filters and filter options are all deleted before the groups are
                // recreated from JSON, so nothing from an earlier preload remains.
                realm.executeTransactionAsync(thisRealm -> {
                    try
                    {
                        thisRealm.delete(FilterGroup.class);
                        thisRealm.delete(Filter.class);
                        thisRealm.delete(FilterOption.class);
                        thisRealm.createOrUpdateAllFromJson(FilterGroup.class, json.getJSONArray("filterGroups"));
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                });
            }
            catch (SQLiteException e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (realm != null)
                {
                    realm.close();
                }
            }
        }

        if (json.has("gmtOffset"))
        {
            try
            {
                // getDouble also accepts numeric strings. The value is narrowed to float before it
                // is stored in the shared UtcOffset instance.
                float offset = new Float(json.getDouble("gmtOffset"));
                UtcOffset.Companion.getInstance().setOffset(offset);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
