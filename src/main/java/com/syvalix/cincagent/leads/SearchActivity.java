/*
 * Full-screen lead search. Each keystroke restarts a 400 ms Timer; when it fires, the query is
 * posted to the UI thread and passed to performSearch, which skips queries under three characters,
 * queues at most one query while a request runs, and otherwise calls
 * LocationService.searchLeadsFts. The success and error callbacks clear the running flag and start
 * any queued query. Tapping a result either returns the lead's mdid to the caller or opens the
 * lead in the detail screen. On Lollipop and later the panel opens and closes with a circular
 * reveal and a scrim fade, and back, up and the search close button all end in dismiss.
 */
package com.syvalix.cincagent.leads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.utilities.LocationService;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SearchActivity extends AppCompatActivity {

    private ListView resultsList;
    /**
     * Backed by the results list itself, so showResults changes that list in place; each row shows
     * the Lead's toString.
     */
    private ArrayAdapter adapter;
    private SearchView searchView;
    private ArrayList<Lead> results;
    private ProgressBar progressBar;
    /**
     * Set while a request is in flight. Searches asked for meanwhile are held in pendingQuery
     * and run when showResults or onSearchError clears it.
     */
    private boolean searching = false;
    /**
     * Holds only the latest query typed during a running search; a newer one overwrites it, so
     * queries typed in between are dropped.
     */
    private String pendingQuery;
    /**
     * Recreated on every text change; each Timer runs its task on its own background thread.
     */
    private Timer searchTimer;

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showResults(ArrayList results) {
        progressBar.setVisibility(View.GONE);
        this.searching = false;
        // Cleared and refilled rather than replaced, because the adapter holds this same list.
        this.results.clear();
        this.results.addAll(results);
        this.adapter.notifyDataSetChanged();
        // Runs after the flag is cleared, so performSearch does not queue the pending query again:
        // if "abcd" is typed while "xyz" runs, it waits in pendingQuery and is searched here once
        // the "xyz" results are shown.
        runPendingSearch();
    }

    private void onSearchError(VolleyError error) {
        this.searching = false;
        progressBar.setVisibility(View.GONE);
        // An error leaves the previous results on screen and only hides the spinner.
        runPendingSearch();
    }

    private void runPendingSearch() {
        String next = this.pendingQuery;
        this.pendingQuery = null;
        if (next != null) {
            performSearch(next);
        }
    }

    private void onResultClicked(AdapterView parent, View view, int position, long id) {
        Lead lead = this.results.get(position);
        // A missing extra defaults to -1, which takes the detail branch.
        int request = this.getIntent().getIntExtra("request", -1);
        // With request 7000 the activity returns the lead's mdid to its caller and closes instead
        // of opening details.
        if (request == 7000) {
            Intent resultData = new Intent();
            resultData.putExtra("mdid", lead.mdid);
            this.setResult(RESULT_OK, resultData);
            this.finish();
        } else {
            // pass this over to the lead detail
            ArrayList<Lead> currentLeads = new ArrayList<>();
            currentLeads.add(lead);
            Intent intent = new Intent(this, LeadDetailActivity.class);
            intent.putExtra("index", 0);
            intent.putExtra("leads", currentLeads);
            this.startActivity(intent);
            this.finish();
        }
    }

    private void onNavigateUp(View view) {
        this.onBackPressed();
    }

    private boolean onCloseSearch() {
        this.dismiss(null);
        // Returning false lets SearchView run its default close handling as well.
        return false;
    }

    private void performSearch(String query) {
        // Queries shorter than 3 characters are ignored. A query typed while a search is running
        // is kept and searched when that search finishes.
        if (this.searching) {
            // This check comes before the length test, so a short query typed during a search is
            // queued and then dropped when it runs.
            this.pendingQuery = query;
            return;
        }
        if (query.length() < 3) {
            return;
        }

        this.searching = true;
        // The progress change is posted to the UI thread.
        this.runOnUiThread(this::showProgress);

        // The method references become the success and error callbacks, and both end the searching
        // state.
        LocationService.getInstance().searchLeadsFts(query, this, this::showResults, this::onSearchError);
    }

    private void setupSearchView() {
        searchView.setIconified(false);
        searchView.setQueryHint(getString(R.string.lead_search_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit only removes focus and leaves searching to the debounce timer; returning
                // true marks the submit as handled.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Cancelling drops the task scheduled by the previous keystroke, so only a query
                // left unchanged for 400 ms is searched: typing a, ab, abc quickly searches only
                // abc.
                if (searchTimer != null) {
                    searchTimer.cancel();
                }

                searchTimer = new Timer();
                searchTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The timer thread must not touch views, so performSearch is posted to the
                        // UI thread, which also keeps searching and pendingQuery on one thread.
                        runOnUiThread(() -> performSearch(query));
                    }
                }, 400);

                return true;
            }

        });
        searchView.setOnCloseListener(() -> onCloseSearch());
    }

    public void dismiss(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animateRevealOut();

        } else {
            androidx.core.app.ActivityCompat.finishAfterTransition(this); // nothin fancy for older API levels
        }
    }

    @Override
    public void onBackPressed() {
        this.dismiss(null);
    }

    @Override
    protected void onDestroy() {
        // Cancels a debounce still waiting and drops any queued query, so no new search starts
        // after destroy.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        pendingQuery = null;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        searchView = (SearchView) findViewById(R.id.search_view);
        setupSearchView();

        resultsList = (ListView) findViewById(R.id.searchListView);
        results = new ArrayList<>();
        adapter = new ArrayAdapter<Lead>(this, android.R.layout.simple_list_item_1, results);
        progressBar = (ProgressBar) findViewById(R.id.searchProgressBar);

        resultsList.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);
        resultsList.setOnItemClickListener((parent, view, position, id) -> onResultClicked(parent, view, position, id));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            final Drawable upArrow = androidx.core.graphics.drawable.DrawableCompat.wrap(androidx.core.content.ContextCompat.getDrawable(SearchActivity.this, R.drawable.ic_ab_up));
            int iconColor = this.getResources().getColor(R.color.cinc_grey);
            androidx.core.graphics.drawable.DrawableCompat.setTint(upArrow, iconColor);
            toolbar.setNavigationIcon(upArrow);
            // Up navigation goes through onBackPressed, so it also runs the reveal-out dismiss.
            toolbar.setNavigationOnClickListener(v -> onNavigateUp(v));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animateRevealIn();
        }
        // Turns off the default window transition so only the reveal animation is seen.
        overridePendingTransition(0,0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void animateRevealIn() {
        View backgroundScrim = findViewById(R.id.scrim);
        backgroundScrim.animate()
                .alpha(1f)
                .setDuration(500)
                .setInterpolator(AnimationUtils.loadInterpolator(
                                SearchActivity.this,
                                android.R.interpolator.fast_out_slow_in
                        )
                )
                .start();

        final View revealView = findViewById(R.id.search_panel);
        if (revealView != null) {
            // The panel has no size until it is laid out, so the reveal waits for the first
            // pre-draw pass.
            revealView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removed at once so the reveal runs only on the first frame.
                            revealView.getViewTreeObserver().removeOnPreDrawListener(this);
                            View rootView = (ViewGroup) revealView.getParent();

                            // The circle grows from 0 to the parent's height over 250 ms, centred
                            // on the panel's right and top coordinates.
                            int revealRadius = rootView.getHeight();
                            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(
                                    revealView, revealView.getRight(), revealView.getTop(),
                                    0, revealRadius
                            );
                            revealAnimator.setDuration(250);
                            revealAnimator.setInterpolator(
                                    AnimationUtils.loadInterpolator(
                                            SearchActivity.this,
                                            android.R.interpolator.fast_out_slow_in
                                    )
                            );
                            revealAnimator.start();
                            // Returning false cancels this draw pass, so the panel is not shown at
                            // full size for a frame before the animation starts.
                            return false;
                        }
                    }
            );
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void animateRevealOut() {
        final View searchPanel = findViewById(R.id.search_panel);

        // Uses the panel's diagonal so the circle starts large enough to cover it: a 300 by 400
        // panel gives sqrt(90000 + 160000) = 500.
        int revealRadius = (int) Math.sqrt(
                Math.pow(searchPanel.getWidth(),2) +
                        Math.pow(searchPanel.getHeight(),2)
        );

        Animator animator = ViewAnimationUtils.createCircularReveal(
                searchPanel, searchPanel.getRight(), searchPanel.getTop(),
                revealRadius, 0
        );
        animator.setDuration(200);
        animator.setInterpolator(AnimationUtils.loadInterpolator(
                this, android.R.interpolator.fast_out_slow_in)
        );
        // The activity finishes only when the shrink ends, with the panel hidden first so it stays
        // hidden while the activity closes without a transition.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator mAnimation) {
                searchPanel.setVisibility(View.INVISIBLE);
                androidx.core.app.ActivityCompat.finishAfterTransition(SearchActivity.this);
                SearchActivity.this.overridePendingTransition(0, 0);
            }
        });
        animator.start();

        View backgroundScrim = findViewById(R.id.scrim);
        // The scrim fades out in parallel with the 200 ms shrink.
        backgroundScrim.animate()
                .alpha(0f)
                .setDuration(200)
                .setInterpolator(AnimationUtils.loadInterpolator(
                                SearchActivity.this,
                                android.R.interpolator.fast_out_slow_in
                        )
                )
                .start();
    }

}
