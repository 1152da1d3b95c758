package com.syvalix.cincagent.model.cache;

import com.syvalix.cincagent.leads.model.Lead;

import java.util.ArrayList;
import java.util.List;

public class SearchResults {
    private static SearchResults instance = new SearchResults();

    private SearchResults() {
    }
    public static SearchResults getInstance() {
        return instance;
    }
    public List<TitleParser.Title> titles = new ArrayList<>();
    public List<SummaryParser.Summary> summaries = new ArrayList<>();
    public List<String> ids = new ArrayList<>(0);
    public List<Lead> leads = new ArrayList<>();
}
