/*
 * Builds a single-choice ListView in code, with Any at row 0 and the sorted stages below, checks
 * the row of the current filter, and on a tap writes the filter and closes.
 */
package com.syvalix.cincagent.leads.details;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvalix.cincagent.leads.details.ui.PipeItemOutcomeComparator;
import com.syvalix.cincagent.leads.model.LeadFilter;
import com.syvalix.cincagent.model.Pipelines;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lead filters' Pipeline choice: "Any" or one pipeline stage (in outcome order). The chosen
 * stage's ODID goes to LeadFilter.selectedPipes ("" for Any), which the filters screen shows and
 * FilterManager sends with the lead list query.
 */
public class PipelineActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Pipeline");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Sorts a copy so the shared Pipelines list keeps its order.
        final List<Pipelines.PipeItem> items = new ArrayList<>(Pipelines.getInstance().pipeItems);
        Collections.sort(items, new PipeItemOutcomeComparator());
        List<String> names = new ArrayList<>();
        names.add("Any");
        // Stage i sits at row i + 1; with no ODID match, row 0 (Any) stays checked.
        int checked = 0;
        for (int i = 0; i < items.size(); i++) {
            names.add(items.get(i).outcomeName);
            // E.g. if selectedPipes equals the second stage's ODID, i is 1 and row 2 is checked;
            // with duplicate ODIDs the last match wins.
            if (items.get(i).ODID.equals(LeadFilter.getInstance().selectedPipes)) {
                checked = i + 1;
            }
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        list.setItemChecked(checked, true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Row 0 clears the filter; any other row maps back by subtracting 1, so row 2 gives
            // items.get(1).
            LeadFilter.getInstance().selectedPipes = position == 0 ? "" : items.get(position - 1).ODID;
            finish();
        });
        setContentView(list);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
