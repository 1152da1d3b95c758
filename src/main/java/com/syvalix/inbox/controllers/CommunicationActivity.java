package com.syvalix.inbox.controllers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import analytics.ViewClickHandler;
import app.common.res.Ids;
import app.common.res.Layouts;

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
        e.b.a.a(this);

        super.onCreate(savedInstanceState);

        setContentView(Layouts.activityCommunication);

        viewInjector.onViewClicked(findViewById(Ids.rootLayout));

        // Runs only on first creation; after recreation the restored fragment is reused, so
        // communicationFragment is assigned only here and stays null after recreation.
        if (savedInstanceState == null) {
            communicationFragment = new CommunicationFragment();

            FragmentTransaction tx = getSupportFragmentManager().i();
            tx.r(Ids.fragmentContainer, communicationFragment);
            tx.i();
        }
    }
}
