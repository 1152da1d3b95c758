/*
 * Hosts an InboxListFragment as a child and decides where a selected message opens: in a detail
 * container beside the list or in a separate InboxDetailActivity. The dual-pane flag comes from
 * whether the inflated layout holds both containers. This fragment registers as the list's
 * listener only while resumed, and its mode comes from newInstance or from saved state.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvalix.core.communications.CincMessages;
import com.syvalix.core.communications.Message;

public class InboxPageFragment extends Fragment implements InboxListFragment.MessageSelectListener {

    private InboxListFragment listFragment;
    private InboxListFragment.InboxMode mode;

    /**
     * The mode is kept in a field, not in arguments, so after recreation it is only recovered
     * through onSaveInstanceState.
     */
    public static InboxPageFragment newInstance(CommunicationActivity.CommunicationHost host, InboxListFragment.InboxMode mode) {
        InboxPageFragment frag = new InboxPageFragment();
        frag.mode = mode;
        return frag;
    }

    @Override
    public void onMessageSelected(Message message) {
        // Stores the message as currentMessage on the shared CincMessages before showing it.
        CincMessages.getInstance().currentMessage = message;

        if(InboxListFragment.dualPane) {
            InboxDetailFragment fragment = new InboxDetailFragment();
            fragment.showMenu = Boolean.TRUE;
            // From API 17 the detail fragment goes through the child fragment manager; older
            // versions use the activity's manager.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.detail_fragment, fragment);
                transaction.commit();
            } else {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.detail_fragment, fragment);
                transaction.commit();
            }
        } else {
            Intent intent = new Intent(getActivity(), InboxDetailActivity.class);
            // Passes the mode as its ordinal to the detail activity.
            intent.putExtra("mode", mode.ordinal());
            startActivity(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode.ordinal());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without saved state the field keeps the value set by newInstance.
        if(savedInstanceState != null) {
            mode = InboxListFragment.InboxMode.values()[savedInstanceState.getInt("mode")];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_inbox_page, null);
        // A new list fragment replaces the old one each time the view is created, using this
        // fragment's mode.
        listFragment = InboxListFragment.newInstance(mode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.list_fragment, listFragment);
            transaction.commitAllowingStateLoss();
            // The static dualPane flag is only updated on this branch, so on older versions it
            // keeps its previous value.
            InboxListFragment.dualPane = root.findViewById(R.id.detail_fragment) != null &&
                    root.findViewById(R.id.list_fragment) != null;
        } else {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.list_fragment, listFragment);
            transaction.commit();
        }
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the listener during pause leaves it null, which the list checks before calling
        // it.
        listFragment.setMessageListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        listFragment.setMessageListener(this);
    }
}
