/*
 * Keeps one process-wide list of known pipeline outcomes and uses it to fill a lead's pipeline
 * from JSON. loadPipeItems replaces that list from a server array. populateLead then rebuilds
 * lead.pipeline, keeping only the entries whose odid matches a loaded item, or every parsed entry
 * while the list is empty. So callers that want filtering must load the items before populating
 * leads. A parsing failure affects only the element that caused it, and that element is skipped.
 */
package com.syvalix.cincagent.model;

import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.model.LeadData;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.PostInitializable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Pipelines {
    /**
     * Public and mutable: findPipeItem and populateLead read whatever it holds when they are
     * called.
     */
    public List<PipeItem> pipeItems = new ArrayList<>();
    /**
     * Created eagerly and never replaced, so getInstance always returns this same object.
     */
    private static Pipelines instance = new Pipelines();

    public static Pipelines getInstance() {
        return instance;
    }

    private Pipelines() {
    }

    public static class PipeItem implements Serializable, PostInitializable {
        public boolean completed = false;
        public String completedDT = "";
        public String ODID = "";
        public String outcomeName = "";
        public int outcomeOrder = 0;

        @Override
        public void postInit() {
        }
    }

    /**
     * Matches ODID without regard to letter case and returns the first match, or null when nothing
     * matches or the list is empty.
     */
    public PipeItem findPipeItem(String ODID) {
        for (PipeItem pipeItem : pipeItems){
            if(pipeItem.ODID.equalsIgnoreCase(ODID)){
                return pipeItem;
            }
        }
        return null;
    }
    public void populateLead(JSONArray optArray, Lead lead) {
        // Cleared first, so a lead reloaded from a shorter array loses its old entries.
        lead.pipeline.clear();
        for(int i = 0; i<optArray.length(); i++) {
            JSONObject approvedObj = null;
            try {
                // A missing key or a wrong type throws a JSONException, which is caught below, so
                // only this element is dropped and the loop moves on.
                approvedObj = optArray.getJSONObject(i);
                boolean completed = approvedObj.getBoolean("completed");
                String completeDT = approvedObj.getString("completedDT");
                String ODID = approvedObj.getString("odid");
                String outcomeName = approvedObj.getString("outcomeName");
                int outcomeOrder = approvedObj.getInt("outcomeOrder");
                String d = LeadData.parseDate(completeDT, false);
                PipeItem pipelineData = new PipeItem();
                pipelineData.completed = completed;

                // Values that isValidString rejects leave the field defaults in place.
                if(FormatUtils.isValidString(d)){
                    pipelineData.completedDT = d;
                }
                if(FormatUtils.isValidString(ODID)){ pipelineData.ODID = ODID; }
                if(FormatUtils.isValidString(outcomeName)){pipelineData.outcomeName = outcomeName;}
                pipelineData.outcomeOrder = outcomeOrder;
                if(FormatUtils.isValidString(d)){
                    pipelineData.completedDT = d;
                }
                boolean isApproved = false;

                //only add items whose ODID matches a known pipe item
                if (pipeItems.size() > 0){
                    for (PipeItem item : pipeItems){
                        if (item.ODID.equalsIgnoreCase(pipelineData.ODID)){
                            isApproved = true;
                            break;
                        }
                    }
                    if (isApproved){
                        lead.pipeline.add(pipelineData);
                    }
                }else{
                    lead.pipeline.add(pipelineData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads only odid, outcomeName and outcomeOrder, so completed and completedDT keep their
     * defaults in these reference items.
     */
    public void loadPipeItems(JSONArray optArray) {
        // Cleared before refilling, so an empty array leaves no items and turns off the filtering
        // in populateLead.
        pipeItems.clear();
        for(int i = 0; i<optArray.length(); i++) {
            JSONObject approvedObj = null;
            try {
                approvedObj = optArray.getJSONObject(i);
                String ODID = approvedObj.getString("odid");
                String outcomeName = approvedObj.getString("outcomeName");
                int outcomeOrder = approvedObj.getInt("outcomeOrder");
                PipeItem pipeItem = new PipeItem();

                if(FormatUtils.isValidString(ODID)){ pipeItem.ODID = ODID; }
                if(FormatUtils.isValidString(outcomeName)){pipeItem.outcomeName = outcomeName;}
                pipeItem.outcomeOrder = outcomeOrder;

                pipeItems.add(pipeItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
