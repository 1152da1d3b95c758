package com.syvalix.cincagent.model.cache;

import org.json.JSONArray;
import org.json.JSONObject;

public class SummaryParser {

    public static void parseSummaries(JSONArray data) {
        SearchResults.getInstance().summaries.clear();
        for(int i = 0; i < data.length(); i++) {
            try {
                JSONObject row = data.getJSONObject(i);
                SummaryParser.Summary summary = new SummaryParser.Summary();
                // both fields are required; a row missing either is skipped
                row.getString("id");
                row.getString("summary");
                SearchResults.getInstance().summaries.add(summary);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Summary {

    }
}
