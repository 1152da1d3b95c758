/*
 * Hosts a NoteDetailFragment inside the shared lead-detail base screen and navigates up to the
 * parent once the fragment reports a saved note. The fragment's callback points at this activity
 * only while it is resumed: it is set when the fragment is built and on resume, and cleared on
 * pause. After re-creation, the restored fragment is looked up and reattached. The activity also
 * supplies the fragment injector so hosted fragments can be injected.
 */
package com.syvalix.cincagent.leads.details;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.leads.details.ui.LeadDetailFragmentBase;
import com.syvalix.cincagent.leads.details.ui.NoteDetailFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class NoteDetailActivityActivity extends LeadDetailBaseActivity implements NoteDetailFragment.OnNoteSaved, HasSupportFragmentInjector {
    NoteDetailFragment noteDetailFragment;

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    protected LeadDetailFragmentBase initializeHostedFragment() {
        noteDetailFragment = new NoteDetailFragment();
        // The callback is set as soon as the fragment is built, so it is reachable before the
        // first onResume.
        noteDetailFragment.callback = this;
        return noteDetailFragment;
    }

    @Override
    protected String getScreenName() {
        return "Note Detail";
    }

    @Override
    protected String getTitleText() {
        return "Note";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After re-creation the restored fragment is found in the content container and its
            // callback is rebound, because the old reference pointed to the destroyed activity.
            noteDetailFragment = (NoteDetailFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (noteDetailFragment != null) {
                noteDetailFragment.callback = this;
            }
        }
    }

    @Override
    public void onNoteSaved() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        // Returns to the existing parent instance and clears the screens above it, rather than
        // starting a new parent.
        upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NavUtils.navigateUpTo(this, upIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (noteDetailFragment != null) {
            noteDetailFragment.callback = this;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (noteDetailFragment != null) {
            // Clearing the callback means the fragment holds no reference to this activity while
            // it is paused.
            noteDetailFragment.callback = null;
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }
}
