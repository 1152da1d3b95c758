/*
 * Hosts the inbox screen. After dependency injection it inflates the activity layout and hands the
 * root view to the injected click handler. On a fresh start it places a CommunicationFragment,
 * built with its default Agent mode, in the fragment container.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import dagger.android.AndroidInjection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import analytics.ViewClickHandler;

import javax.inject.Inject;

public class CommunicationActivity  extends AppCompatActivity {

    // Marker interface for fragments hosted by this activity.
    public interface CommunicationHost {

    }

    CommunicationFragment communicationFragment;

    @Inject
    ViewClickHandler viewInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so viewInjector is already set when the root view
        // is registered below.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_communication);

        viewInjector.onViewClicked(findViewById(R.id.rootLayout));

        // Runs only on a first launch; after recreation the fragment manager restores the fragment
        // itself, and communicationFragment stays null.
        if (savedInstanceState == null) {
            communicationFragment = new CommunicationFragment();

            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.replace(R.id.fragmentContainer, communicationFragment);
            tx.commit();
        }
    }
}
