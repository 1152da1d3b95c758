/*
 * Hosts the dialer setup screens in one container, `R.id.dialer_plus_container`. On a fresh start
 * it adds either the number-selection screen, when launched with the `fromMorePage` extra, or
 * `DialerPlusFragment`, which gets the injected repository plus the query and single-lead id taken
 * from the launch extras. A number chosen on the selection screen is saved to "mainPrefs" and,
 * outside the more-page flow, passed into the dialer fragment found by tag "DIALERPLUS_TAG".
 * Permission results are forwarded to that fragment. The `DialerPlusCincnalR` service is started
 * on each resume and stopped on each pause.
 */
package com.syvalix.cincagent.dialer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.dialer.service.DialerPlusCincnalR;
import com.syvalix.cincagent.model.dialerplus.DialerPlusRepository;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements `HasSupportFragmentInjector` so that `AndroidSupportInjection.inject` in the hosted
 * fragments can obtain `fragmentInjector`.
 */
public class DialerPlusActivity extends AppCompatActivity implements DialerPlusNumberSelectionFragment.NumberSelectionListener, HasSupportFragmentInjector {
    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject DialerPlusRepository campaignService;
    DialerPlusFragment dialerFragment;
    DialerPlusNumberSelectionFragment numberSelectionFragment;

    /**
     * These three fields are filled from the launch extras in `onCreate`. When an extra is absent
     * they keep these defaults: empty strings and false.
     */
    String queryString = "";
    boolean fromMorePage = false;
    String singleLeadMdid = "";

    /**
     * Splits seconds into minutes and zero-padded seconds without wrapping into hours. For
     * example, 125 gives "2:05" and 3725 gives "62:05".
     */
    public static String formatDuration(int secs) {
        int mns = secs / 60;
        secs = secs % 60;
        return String.format(Locale.getDefault(), "%d:%02d", mns, secs);
    }

    private void onCancelClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onNumberChosen(String number) {
        // save selection.
        getSharedPreferences("mainPrefs", MODE_PRIVATE).edit().putString("preferredDialerNumber", number).apply();
        // In the more-page flow, `onCreate` added only the selection fragment, so there is no
        // dialer fragment to update and only the preference is saved.
        if (!fromMorePage) {
            if (dialerFragment == null) {
                // The field is null after the activity is recreated, so the fragment is looked up
                // by the tag it was added under.
                dialerFragment = (DialerPlusFragment) getSupportFragmentManager().findFragmentByTag("DIALERPLUS_TAG");
            }
            dialerFragment.selectedNumber = number;
            // Clearing `useCincNumber` makes the fragment's `onCreateView` take the branch that
            // shows `selectedNumber` when its view is rebuilt after the selection screen is
            // popped.
            dialerFragment.useCincNumber = false;
        }
    }

    @Override
    public void onBackPressed() {
        int fragments = getSupportFragmentManager().getBackStackEntryCount();
        TextView cancelText = findViewById(R.id.toolbar_cancel);
        CharSequence topFragText = cancelText.getText();
        String backToMoreStr = "Back";
        // If the toolbar cancel label reads exactly "Back", the activity finishes.
        if (topFragText.equals(backToMoreStr)) {
            finish();
        }
        if (fromMorePage) {
            finish();
        }
        // With an empty back stack the default handling applies. Otherwise only the top screen is
        // popped, for example from number selection back to the dialer setup.
        if (fragments == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before `super.onCreate` because restored fragments attach during that
        // call, and `DialerPlusFragment.onAttach` reads `campaignService` from this activity.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialerplus);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("queryString")) {
                queryString = bundle.getString("queryString");
            }
            if (bundle.containsKey("fromMorePage")) {
                // Only the presence of the key matters; its value is ignored.
                fromMorePage = true;
            }
            if (bundle.containsKey("SingleLeadMdid")) {
                singleLeadMdid = bundle.getString("SingleLeadMdid");
            }
        }
        TextView select = findViewById(R.id.toolbar_select);
        select.setVisibility(View.INVISIBLE);

        // After a restore, the FragmentManager recreates the fragments itself, so adding them
        // again here would create duplicates.
        if (savedInstanceState == null) {
            // On a new instance the field is always null, so `fromMorePage` alone decides which
            // screen is added.
            if (numberSelectionFragment == null && fromMorePage) {
                numberSelectionFragment = DialerPlusNumberSelectionFragment.newInstance();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.dialer_plus_container, numberSelectionFragment, "DIALERPLUS_NUMBER_SELECTION_TAG");
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                if (dialerFragment == null) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("DIALERPLUS_TAG");
                    if (fragment == null) {
                        // `newInstance` stores the repository, query and lead id in the fragment's
                        // static fields, not in arguments.
                        dialerFragment = DialerPlusFragment.newInstance(campaignService, queryString, singleLeadMdid);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.dialer_plus_container, dialerFragment, "DIALERPLUS_TAG");
                        transaction.commit();

                        if (bundle != null) {
                            // `commit` runs asynchronously, so this flag is set before the
                            // fragment's `onCreateView` reads it.
                            if (bundle.containsKey("USE_CINC_NUMBER_OVERRIDE")) {
                                dialerFragment.useCincNumber = bundle.getBoolean("USE_CINC_NUMBER_OVERRIDE", false);
                            }
                        }
                    }
                }
            }
        }

        View cancel = findViewById(R.id.toolbar_cancel);
        cancel.setOnClickListener(this::onCancelClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service runs only while this activity is in the foreground. It is started in each
        // `onResume` and stopped in the matching `onPause`.
        Intent intent = new Intent(this, DialerPlusCincnalR.class);
        startService(intent);
    }

    @Override
    protected void onPause() {
        Intent intent = new Intent(this, DialerPlusCincnalR.class);
        stopService(intent);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // `ActivityCompat.requestPermissions` is called with the activity, so results arrive here.
        // The fragment handles only request code 10.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("DIALERPLUS_TAG");
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
