/*
 * Shows the inbox detail screen for one inbox mode. The mode comes from saved state on recreation
 * and from the intent's mode extra otherwise, both as an ordinal into InboxMode.values(), and it
 * is saved again on each instance-state save. A detail fragment carrying that mode is added under
 * a tag only when none is attached yet. Menu selections other than up are forwarded to that
 * fragment.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import dagger.android.AndroidInjection;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics.ViewClickHandler;

import javax.inject.Inject;

public class InboxDetailActivity extends AppCompatActivity {
    InboxDetailFragment detailFragment;
    InboxListFragment.InboxMode mode = InboxListFragment.InboxMode.Agent;
    @Inject ViewClickHandler injector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inboxdetail_activity);
        injector.onViewClicked(findViewById(R.id.fragment_detail_container));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if(savedInstanceState != null){
            // Example: a stored ordinal of 0 selects the first declared InboxMode; a missing
            // intent extra also reads as 0.
            mode = InboxListFragment.InboxMode.values()[savedInstanceState.getInt("mode")];
        }else{
            mode = InboxListFragment.InboxMode.values()[getIntent().getIntExtra("mode", 0)];
        }

        // Looked up by tag so that after recreation the restored fragment is reused and no
        // duplicate is added.
        detailFragment = (InboxDetailFragment) getSupportFragmentManager().findFragmentByTag("detailFragment");
        if(detailFragment == null){
            detailFragment = new InboxDetailFragment();
            final Bundle args = new Bundle();
            args.putInt("mode", mode.ordinal());
            detailFragment.setArguments(args);
            // The new fragment is told not to show its own menu; this flag is set only here, when
            // the fragment is first created.
            detailFragment.showMenu = false;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_detail_container, detailFragment, "detailFragment");
            ft.commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode.ordinal());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_inbox_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Forwards the item to the fragment and then still returns the superclass result rather
        // than true.
        detailFragment.handleMenuItem(item);
        return super.onOptionsItemSelected(item);
    }
}
