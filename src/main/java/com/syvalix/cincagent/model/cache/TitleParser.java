package com.syvalix.cincagent.model.cache;

import org.json.JSONArray;
import org.json.JSONObject;

public class TitleParser {

    public static void parseTitles(JSONArray data) {
        SearchResults.getInstance().titles.clear();
        for(int i = 0; i < data.length(); i++) {
            try {
                JSONObject row = data.getJSONObject(i);
                TitleParser.Title title = new TitleParser.Title();
                // both fields are required; a row missing either is skipped
                row.getString("id");
                row.getString("title");
                SearchResults.getInstance().titles.add(title);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Title {
    }
}
