/*
 * Shows an inbox page for one InboxMode inside a container view. The mode comes from the "mode"
 * argument set by newInstance, else from saved state, else defaults to Agent, and it is stored in
 * bundles as the enum ordinal. Each onCreateView builds a fresh InboxPageFragment for that mode
 * and places it in pageContainer. onSaveInstanceState writes mode and showInbox back for the next
 * onCreate.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;


public class CommunicationFragment extends Fragment implements CommunicationActivity.CommunicationHost {

    /**
     * Stores the mode by ordinal, so reordering the InboxMode constants would change which mode an
     * existing bundle maps back to.
     */
    public static CommunicationFragment newInstance(InboxListFragment.InboxMode mode)
    {
        Bundle inst = new Bundle();
        inst.putInt("mode", mode.ordinal());

        CommunicationFragment f = new CommunicationFragment();
        f.setArguments(inst);

        return f;
    }

    boolean showInbox = true;
    InboxListFragment.InboxMode mode = InboxListFragment.InboxMode.Agent;

    Fragment pageFragment;

    private void addPageFragment()
    {
        pageFragment = InboxPageFragment.newInstance(this, mode);

        // From API 17 the page is nested through the child fragment manager with an open
        // transition; older platforms use the manager this fragment belongs to, without a
        // transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            FragmentTransaction tx = getChildFragmentManager().beginTransaction();
            tx.replace(R.id.pageContainer, pageFragment);
            tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            tx.commit();
        }
        else
        {
            FragmentTransaction tx = getFragmentManager().beginTransaction();
            tx.replace(R.id.pageContainer, pageFragment);
            tx.commit();
        }
    }

    @Override
    public void onCreate(Bundle saveInstanceState)
    {
        super.onCreate(saveInstanceState);

        if (saveInstanceState != null) {
            showInbox = saveInstanceState.getBoolean("inbox");
            mode = InboxListFragment.InboxMode.values()[saveInstanceState.getInt("mode")];
        }

        Bundle arguments = getArguments();
        // Arguments are read after saved state, so a "mode" argument overrides a restored mode,
        // while showInbox comes only from saved state.
        if (arguments != null && arguments.containsKey("mode"))
        {
            mode = InboxListFragment.InboxMode.values()[arguments.getInt("mode")];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The page transaction is committed before the view is returned, so a new page fragment
        // replaces the old one each time the view is created.
        View v = inflater.inflate(R.layout.fragment_communication, null);
        addPageFragment();

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);
        b.putBoolean("inbox", showInbox);
        b.putInt("mode", mode.ordinal());
    }
}
