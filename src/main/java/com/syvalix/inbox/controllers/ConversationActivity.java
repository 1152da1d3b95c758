/*
 * Hosts a ConversationFragment for the conversation id passed as the "conversationDID" extra,
 * creating the fragment on first launch and finding the restored one by tag after recreation.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import dagger.android.AndroidInjection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import analytics.ViewClickHandler;

import javax.inject.Inject;

public class ConversationActivity extends AppCompatActivity
{
    protected ConversationFragment conversationFragment;
    protected boolean startAsNew = false;

    String conversationDid;

    @Inject
    ViewClickHandler toolbarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Fields are injected before super.onCreate, so toolbarHelper is ready when used below.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        toolbarHelper.onViewClicked(findViewById(R.id.toolbar));

        conversationDid = getIntent().getStringExtra("conversationDID");

        // After recreation the fragment manager has already restored the fragment, so it is found
        // by tag rather than added a second time.
        if (savedInstanceState == null) {

            conversationFragment = ConversationFragment.newInstance(conversationDid, startAsNew);

            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.replace(R.id.container, conversationFragment, "CONV_TAG");
            t.commit();
        } else {
            conversationFragment =
                    (ConversationFragment) getSupportFragmentManager().findFragmentByTag("CONV_TAG");
        }


    }
}
