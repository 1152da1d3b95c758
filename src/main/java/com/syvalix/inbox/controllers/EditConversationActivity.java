/*
 * Builds an edit screen for one conversation. It injects the activity's dependencies, inflates its
 * layout and hands the root view to the injected click handler. On first creation only, it puts a
 * new edit fragment in the container and passes all intent extras as the fragment's arguments when
 * they include a conversationDID.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import dagger.android.AndroidInjection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics.ViewClickHandler;

import javax.inject.Inject;

/**
 * EditConversationActivity - Hosts the EditConversationFragment
 */

public abstract class EditConversationActivity extends AppCompatActivity implements InboxView {

    EditConversationFragment conversationFragment;
    @Inject ViewClickHandler injector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity);
        injector.onViewClicked(findViewById(R.id.root));
        // Skipped on recreation, because the fragment manager restores the fragment already added.
        // Adding another would stack a second copy.
        if(savedInstanceState==null) {
            conversationFragment = new EditConversationFragment();
            if (getIntent().hasExtra("conversationDID")) {
                final Bundle extras = getIntent().getExtras();
                conversationFragment.setArguments(extras);
            }
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container, conversationFragment);
            ft.commit();
        }
    }
}
