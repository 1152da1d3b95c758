/*
 * Full-screen lead search that opens with a circular reveal and, once a lead is picked, starts
 * VideoMessageActivity for it. Each change to the query restarts a 400 ms Timer, so
 * searchRecipients runs on the timer's background thread only after typing pauses. That method
 * calls CincApiClient.searchLeads synchronously and posts progress and result changes to the UI
 * thread, where recipients, the list backing the ArrayAdapter, is replaced. The searching flag and
 * pendingTerm, guarded by the activity's monitor, keep one search running at a time and queue the
 * latest term that arrives meanwhile. Back, the close button and dismiss all leave through a
 * reverse reveal on Lollipop and later.
 */
package com.syvalix.inbox.controllers;

import androidx.core.app.ActivityCompat;

import com.syvalix.cincagent.R;

import dagger.android.AndroidInjection;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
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

import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.core.IMessageRecipient;
import com.syvalix.videomessaging.VideoMessageActivity;
import com.syvalix.videomessaging.VideoMessageViewModel;
import com.syvalix.videomessaging.upload.model.network.VideoMessageService;

import analytics.ViewClickHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit2.Call;

public class InboxLeadSearchActivity extends AppCompatActivity {

    @Inject VideoMessageService uploadService;
    @Inject ViewClickHandler viewHelper;

    private SearchView searchView;
    private ListView resultsList;
    private ArrayAdapter adapter;
    /**
     * Backing list of the adapter; it is changed only on the UI thread, followed by
     * notifyDataSetChanged.
     */
    private ArrayList<VideoMessageViewModel.Lead> recipients;
    private ProgressBar progressBar;
    /**
     * searching and pendingTerm are read and written only inside synchronized(this) blocks in
     * searchRecipients.
     */
    private boolean searching = false;
    private String pendingTerm;
    /**
     * Replaced on each keystroke; cancelling the old Timer drops the search it had scheduled.
     */
    private Timer searchTimer;
    private Call<Integer> call;

    // Animate in reveal
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void animateRevealIn() {

        // Animate background fade in
        findViewById(R.id.search_background).animate()
                .alpha(1.0f)
                .setDuration(500)
                .setInterpolator(AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in))
                .start();

        //Create circle reveal animation
        final View revealView = findViewById(R.id.reveal_view);
        if (revealView != null) {
            final ViewTreeObserver observer = revealView.getViewTreeObserver();

            // Waits for the first pre-draw pass so the parent's height and the view's position are
            // laid out. The listener removes itself, so the reveal runs only once.
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public boolean onPreDraw() {
                    revealView.getViewTreeObserver().removeOnPreDrawListener(this);

                    // use the parent's height as the reveal radius
                    ViewGroup revealLayout = (ViewGroup) revealView.getParent();
                    int mRevealRadius = revealLayout.getHeight();

                    // The circle is centered on the view's top-right corner and grows from 0 to
                    // the parent's height.
                    Animator anim = ViewAnimationUtils.createCircularReveal(
                            revealView,
                            revealView.getRight(),
                            revealView.getTop(),
                            0,
                            mRevealRadius);

                    anim.setDuration(250);
                    anim.setInterpolator(AnimationUtils.loadInterpolator(
                            InboxLeadSearchActivity.this,
                            android.R.interpolator.fast_out_slow_in));
                    anim.start();

                    // Returning false skips drawing this frame, so the view is not shown whole
                    // before the animation starts.
                    return false;
                }
            });
        }
    }

    // Animate out reveal
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void animateRevealOut() {
        final View revealView = findViewById(R.id.reveal_view);
        // The radius is the view's diagonal, so the circle covers the view from its corner.
        // Example: a 300 by 400 view gives 500, which shrinks to 0 over 200 ms.
        int mRevealRadius = (int) Math.sqrt(Math.pow(revealView.getWidth(), 2) + Math.pow(revealView.getHeight(), 2));

        Animator anim = ViewAnimationUtils.createCircularReveal(
                revealView,
                revealView.getRight(),
                revealView.getTop(),
                mRevealRadius,
                0);

        anim.setDuration(200);
        anim.setInterpolator(AnimationUtils.loadInterpolator(
                this,
                android.R.interpolator.fast_out_slow_in));
        // The activity finishes only after the shrink ends. overridePendingTransition(0, 0)
        // suppresses the window exit animation so the reveal is the only visible transition.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                revealView.setVisibility(View.INVISIBLE);
                ActivityCompat.finishAfterTransition(InboxLeadSearchActivity.this);
                overridePendingTransition(0, 0);
            }
        });
        anim.start();

        findViewById(R.id.search_background).animate()
                .alpha(0.0f)
                .setDuration(200)
                .setInterpolator(AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in))
                .start();
    }

    // Show progress indicator in UI
    private void showProgress(){
        progressBar.setVisibility(View.VISIBLE);
    }

    // Hide progress indicator in UI
    private void hideProgress(){
        progressBar.setVisibility(View.GONE);
    }

    // Refresh list of matching recipients in UI
    private void refreshList() {
        adapter.notifyDataSetChanged();
    }

    // Open a video message to the selected recipient and close the search.
    private void onRecipientClick( AdapterView<?> adapter, View view, int position, long id) {
        // position indexes recipients directly, because the adapter shows that list in order.
        // finish() removes the search from the back stack once the video screen opens.
        final VideoMessageViewModel.Lead lead = recipients.get(position);
        ArrayList<VideoMessageViewModel.Lead> selected = new ArrayList<>();
        selected.add(lead);
        Intent intent = new Intent(this, VideoMessageActivity.class);
        intent.putExtra("mdid", lead.getMdid());
        intent.putExtra("name", lead.getName());
        startActivity(intent);
        finish();
    }

    // Dismiss search activity
    private boolean onSearchClosed() {
        dismiss(null);
        // Returning false lets the SearchView also apply its default close behavior.
        return false;
    }

    // Search for recipients that match search term
    private void searchRecipients(final String searchTerm) {
        // Runs on the Timer thread and calls searchLeads synchronously, so UI changes are posted
        // with runOnUiThread. Terms under three characters are ignored and leave earlier results
        // in place; a search arriving while another runs is kept and run when that one ends.
        boolean run;
        synchronized (this) {
            if (searching) {
                pendingTerm = searchTerm;
                return;
            }
            // Example: "ab" leaves run and searching false and returns without touching the
            // results, while "abc" sets both to true.
            run = searching = searchTerm.length() >= 3;
        }
        if (run) {
            runOnUiThread(() -> showProgress());
            List<IMessageRecipient> result = CincApiClient.getInstance().searchLeads(searchTerm, InboxLeadSearchActivity.this);
            runOnUiThread(() -> hideProgress());
            final ArrayList<VideoMessageViewModel.Lead> found = new ArrayList<>();
            for(IMessageRecipient contact : result){
                found.add(new VideoMessageViewModel.Lead(contact.getMDID(), contact.getFullName()));
            }
            runOnUiThread(() -> {
                recipients.clear();
                recipients.addAll(found);
                refreshList();
            });
            String next;
            synchronized (this) {
                searching = false;
                next = pendingTerm;
                pendingTerm = null;
            }
            // Only the newest term queued during the run is kept, because each arrival overwrites
            // pendingTerm. It runs on the same thread by recursion.
            if (next != null) {
                searchRecipients(next);
            }
        }
    }

    // Set up search view
    private void setupSearchView() {
        searchView.setIconified(false); // Activity only contains the search, open with keyboard
        searchView.setQueryHint(getString(R.string.search_leads_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(final String searchText) {
                // Start timer after keystroke, cancel if new keystroke smaller than delay
                if (InboxLeadSearchActivity.this.searchTimer != null) {
                    InboxLeadSearchActivity.this.searchTimer.cancel();
                }
                // Example: typing "smi" quickly searches once, 400 ms after the last key, because
                // each earlier Timer is cancelled before its task fires. Each Timer runs its task
                // on its own background thread.
                InboxLeadSearchActivity.this.searchTimer = new Timer();
                InboxLeadSearchActivity.this.searchTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        searchRecipients(searchText);
                    }
                }, 400);

                return true;
            }
            public boolean onQueryTextSubmit(final String searchText) {
                // Submitting only clears focus; searching is driven by text changes alone.
                searchView.clearFocus();
                return true;
            }
        });
        searchView.setOnCloseListener(() -> onSearchClosed());
    }

    // Dismiss activity with animation
    public void dismiss(View view) {
        // Below Lollipop the circular reveal API is unavailable, so the activity finishes without
        // it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            animateRevealOut();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    // Dismiss activity on back button push
    public void onBackPressed() {
        // Overrides back so the activity animates out instead of finishing at once.
        dismiss(null);
    }

    // On activity creation
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_lead_search);
        viewHelper.onViewClicked(findViewById(R.id.root));
        searchView = (SearchView) findViewById(R.id.search_view);
        setupSearchView();
        resultsList =  (ListView) findViewById(R.id.results_list);
        recipients = new ArrayList<>();
        // Each row in simple_list_item_1 shows the Lead's toString().
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, recipients);
        progressBar = (ProgressBar) findViewById(R.id.search_progress);
        resultsList.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);
        resultsList.setOnItemClickListener((adapterView, view, position, l) -> onRecipientClick(adapterView, view, position, l));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animateRevealIn();
        }
        // Disables the default entry transition so the reveal replaces it.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending debounced search so none starts after destruction; a search already
        // running is not interrupted.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        // Cancels the Retrofit call held in call when one is set and not already cancelled.
        if(call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
