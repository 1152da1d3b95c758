/*
 * Keeps one process-wide store of leads split into three independent buckets, main, launchpad and
 * light, each a FetchedLeads holding its list, paging position and refresh flags. Network calls go
 * through the LocationService singleton, and the launchpad request builds its query from the
 * launchpad bucket's query string and page. Callers fill the buckets through leadResponse or, for
 * light, LeadData writes to it directly. updateLead keeps an edited lead consistent by swapping it
 * into whichever buckets already hold a lead with the same mdid.
 */
package com.syvalix.cincagent.leads.model;

import android.content.Context;

import com.syvalix.cincagent.launchpad.model.api.LeadList;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.nucleus.utils.Iterables;
import com.syvalix.nucleus.utils.OptionalValue;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

public class CincLeads
{
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same three buckets.
     */
    private static CincLeads mInstance = new CincLeads();
    public FetchedLeads main = new FetchedLeads();
    public FetchedLeads launchpad = new FetchedLeads();
    public FetchedLeads light = new FetchedLeads();

    public static CincLeads getInstance()
    {
        return mInstance;
    }

    /**
     * Each bucket is searched separately, and only its first lead with an equal mdid is replaced.
     * A bucket without a match is left untouched, so the lead is never added. Every stored lead
     * needs a non-null mdid because equals is called on it.
     */
    public void updateLead(Lead lead)
    {
        {
            OptionalValue<Lead> matchingLead = Iterables.findFirstOptional(main.leads, l -> l.mdid.equals(lead.mdid));
            if (matchingLead.hasValue())
            {
                {
                    Lead mainLead = matchingLead.getValue();
                    int index = main.leads.indexOf(mainLead);
                    main.leads.set(index, lead);
                }
            }
        }
        {
            OptionalValue<Lead> matchingLead = Iterables.findFirstOptional(launchpad.leads, l -> l.mdid.equals(lead.mdid));
            if (matchingLead.hasValue())
            {
                Lead launchLead = matchingLead.getValue();
                int index = launchpad.leads.indexOf(launchLead);
                launchpad.leads.set(index, lead);
            }
        }
        {
            OptionalValue<Lead> matchingLead = Iterables.findFirstOptional(light.leads, l -> l.mdid.equals(lead.mdid));
            if (matchingLead.hasValue())
            {
                Lead lightLead = matchingLead.getValue();
                int index = light.leads.indexOf(lightLead);
                light.leads.set(index, lead);
            }
        }
    }

    public void getMainLeads(Context context, Response.Listener<Void> success, Response.ErrorListener error)
    {
        // The fetched LeadList is not handed on: success always receives null.
        LocationService.getInstance().fetchLeads(false, "", false, context, leadList -> success.onResponse(null), error);
    }

    private CincLeads()
    {

    }

    public enum LaunchpadLeadQueryType
    {
        UNDEFINED,
        PIPELINE,
        STATS,
        STATS_NEW_THIS_MO,
        STATS_NEW_LAST_MO
    }

    public void getLaunchpadLeads(boolean isPaging, Context context, Response.Listener<LeadList>success, Response.ErrorListener error)
    {
        String queryString = launchpad.queryString;
        // Paging parameters are added only past the first page, and a trailing & is always
        // appended. For example, query "type=pipeline" on page 3 becomes
        // "type=pipeline&page=3&perpage=25&", and on page 1 it becomes "type=pipeline&".
        if (launchpad.page > 1)
        {
            queryString += "&page=" + launchpad.page + "&perpage=25";
        }
        queryString += "&";
        LocationService.getInstance().fetchLaunchpad(queryString, context, success, error);
    }

    /**
     * Non-static inner class, so each instance is tied to the CincLeads singleton that created it.
     */
    public class FetchedLeads
    {
        public LaunchpadLeadQueryType type;
        public String queryString;
        public ArrayList<Lead> leads = new ArrayList<>();
        public int page = 1;
        public int totalLeads = 0;
        public long lastLeadCheck = 15 * 60;
        public Boolean needsLeadRefresh = true;
        public int savedIndex = -1;
        public boolean filterByTimeFrame = false;
        public int filterTimeFrame = 30;
        public boolean loading = false;

        public void leadResponse(List<Lead> newLeads)
        {
            // needsLeadRefresh makes the first response after a reset replace the list. Later
            // responses, such as further pages, append to it.
            if (needsLeadRefresh)
            {
                leads.clear();
                needsLeadRefresh = false;
            }
            leads.addAll(newLeads);
            loading = false;
        }

        /**
         * Restores the bucket to its first-page state. Because needsLeadRefresh is set again, the
         * next leadResponse also clears anything added to leads in between.
         */
        public void resetLeads()
        {
            page = 1;
            totalLeads = 0;
            needsLeadRefresh = true;
            loading = false;
            leads.clear();
        }
    }
}
