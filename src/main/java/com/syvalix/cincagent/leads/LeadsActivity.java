/*
 * Leads screen inside the navigation shell. It hosts the lead list fragment and, when the layout
 * has a detail container, shows a chosen lead beside the list; otherwise it opens the lead in its
 * own activity. On creation it compares the latest and current app versions from VersionRepository
 * and, if they differ and hasUpdates then emits true, shows the update modal. All version
 * subscriptions go into one CompositeDisposable that onPause disposes.
 */
package com.syvalix.cincagent.leads;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvalix.cincagent.NavigationActivity;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.dialer.DialerPlusActivity;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.details.ui.LeadDetailContainerFragment;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.ui.LeadListFragment;
import com.syvalix.cincagent.model.version.VersionRepository;
import com.syvalix.updatemodal.UpdateModalFragment;
import com.fullstory.instrumentation.InstrumentInjector;

import analytics.ViewClickHandler;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class LeadsActivity extends NavigationActivity implements LeadListFragment.LeadOpenListener, HasSupportFragmentInjector {

    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject ViewClickHandler analytics;
    @Inject VersionRepository leadRepository;

    protected LeadListFragment listFragment;
    /**
     * Once disposed in onPause it stays disposed, and RxJava then disposes anything added to it
     * later straight away.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    private void checkLatestVersion() {
        // zip pairs the first value of each source, so the comparison runs once both versions have
        // arrived, and an error in either goes to the error handler below. The repository calls
        // and the comparison run on the io scheduler, and the result is delivered on the main
        // thread, where the fragment manager can be used.
        Observable<Boolean> versionObservable = Observable.zip(
                leadRepository.getLatestVersion(),
                leadRepository.getCurrentVersion(),
                new BiFunction<String, String, Boolean>() {
                    @Override
                    public Boolean apply(String latestVersion, String currentVersion) throws Exception {
                        // An empty latest version records the current one and reports no update;
                        // otherwise any difference counts, so latest "B" against current "A" gives
                        // true and equal strings give false.
                        if (latestVersion.isEmpty()) {
                            leadRepository.saveCurrentVersion();
                            return false;
                        } else {
                            return !latestVersion.equals(currentVersion);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Observable<Boolean> updates = leadRepository.hasUpdates();

        disposables.add(versionObservable.subscribe(
                (Boolean updateAvailable) -> onVersionCompared(updates, updateAvailable),
                (Throwable error) -> InstrumentInjector.log_d("LeadsActivity", "Failed to fetch or update latest version")
        ));
    }

    private void onVersionCompared(Observable<Boolean> updates, Boolean updateAvailable) throws Exception {
        // hasUpdates is consulted only when the versions differ, and its subscription joins the
        // same composite, so onPause cancels it too.
        if (updateAvailable) {
            disposables.add(updates.subscribe(
                    (Boolean show) -> onUpdateNeeded(show),
                    (Throwable error) -> InstrumentInjector.log_d("LeadsActivity", "Failed to check for updates")
            ));
            // Runs right after subscribing, without waiting for hasUpdates to emit.
            leadRepository.saveCurrentVersion();
        }
    }

    private void onUpdateNeeded(Boolean showUpdate) throws Exception {
        if (showUpdate) {
            showUpdateModal();
        }
    }

    private void showUpdateModal() {
        UpdateModalFragment modal = new UpdateModalFragment();
        // A new modal is shown on each true emission; the tag does not stop a second one from
        // being shown.
        modal.show(getSupportFragmentManager(), "updateModal");
    }

    protected ArrayList<Lead> getLeads() {
        // Picks the launchpad or the main list from the CincLeads singleton, so indexes from the
        // list fragment refer to whichever list launchpadMode selects.
        if (listFragment.launchpadMode) {
            return CincLeads.getInstance().launchpad.leads;
        } else {
            return CincLeads.getInstance().main.leads;
        }
    }

    @Override
    public void onLeadSelected(int index, String leadAction) {

        // selectionEnabled is set in onCreate from whether the layout has a detail pane.
        if (listFragment.selectionEnabled) {
            LeadDetailContainerFragment detailFragment = new LeadDetailContainerFragment();
            detailFragment.splitMode = true;

            Bundle args = new Bundle();
            // The whole current list and the index go to the detail fragment, and the list
            // fragment is registered as its detail listener.
            args.putSerializable("leads", getLeads());
            args.putInt("index", index);
            args.putString("leadAction", leadAction);
            detailFragment.setArguments(args);
            detailFragment.setDetailListener(listFragment);
            detailFragment.splitMode = true;

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.lead_detail_container,detailFragment);

            transaction.commit();

        } else {
            Intent intent = new Intent(this, LeadDetailActivity.class);
            ArrayList<Lead> leads = getLeads();

            // The detail activity gets flags and the index rather than the list; the lead and the
            // action are added only when an action is given and the index is within the list, so
            // index 4 with 3 leads sends neither.
            intent.putExtra("getLeads", true);
            intent.putExtra("launchpad", listFragment.launchpadMode);
            intent.putExtra("index", index);
            if (!leadAction.isEmpty() && index < leads.size()) {
                intent.putExtra("leadAction", leadAction);
                intent.putExtra("lead", leads.get(index));
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate, so analytics and the repository are set before they
        // are used below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        analytics.onViewClicked(findViewById(R.id.leads_activity_root));

        // listFragment is an instance field, so it is null on each new activity instance and a
        // fresh list fragment replaces whatever lead_list_container holds.
        if (listFragment == null) {
            listFragment = new LeadListFragment();
            listFragment.setListener(this);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.lead_list_container, listFragment);
            transaction.commit();
        }

        // The layout alone decides split mode: only a layout with lead_detail_container shows
        // details inline.
        listFragment.selectionEnabled = findViewById(R.id.lead_detail_container) != null;

        checkLatestVersion();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A paused activity drops any pending version check or hasUpdates subscription.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onAutodialStart() {
        openDialer();
    }

    public void openDialer() {
        Intent intent = new Intent(this, DialerPlusActivity.class);
        // Uses request code 0 for the dialer.
        startActivityForResult(intent, 0);
    }

    @Override
    public int getSelectedMenuItemId() {
        return R.id.action_leads;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_leads;
    }

}
