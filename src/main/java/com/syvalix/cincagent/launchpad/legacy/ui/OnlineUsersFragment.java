/*
 * Lists online users from OnlineUserManager. Tapping a user opens a dialog that leads to the
 * lead's details, lead history or viewed properties. The users list is shared by reference with
 * OnlineUserAdapter and is always replaced with the manager's current online users: on view
 * creation, on pull-to-refresh and on each OnlineUsersEvent received while the fragment is
 * started. Each target screen receives a Lead built from the user's MDID and first and last name.
 */
package com.syvalix.cincagent.launchpad.legacy.ui;

import dagger.android.support.AndroidSupportInjection;
import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.bottombar.BadgeNotifierEvent;
import com.syvalix.cincagent.NavigationActivity;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.legacy.ui.notifications.OnlineUserAdapter;
import com.syvalix.cincagent.leads.details.HistoryActivity;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.details.PropertyHistoryActivity;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.model.OnlineUsersEvent;
import com.syvalix.cincagent.model.realtime.OnlineUser;
import com.syvalix.cincagent.model.realtime.OnlineUserManager;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class OnlineUsersFragment extends Fragment {

  private ProgressBar progressBar;
  private SwipeRefreshLayout swipeRefresh;
  private ListView listView;
  OnlineUserAdapter adapter;
  /**
   * Set in onAttach; onCreateView and the click handlers log through it, so they rely on injection
   * having already run.
   */
  @Inject
  AnalyticsTracker analytics;
  @Inject
  AnalyticsReporter session;
  List<OnlineUser> users = new ArrayList<>();

  public static OnlineUsersFragment newInstance() {
    return new OnlineUsersFragment();
  }

  @Override
  public void onAttach(Context context) {
    // Injection comes before super.onAttach so analytics is set before onCreateView uses it.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A screen view is recorded each time the view is created.
        analytics.trackScreen(getActivity(),"Chat Fragment");
    final View view = inflater.inflate(R.layout.fragment_online_users, container, false);
    progressBar = (ProgressBar) view.findViewById(R.id.chatProgressBar);
    swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
    listView = (ListView) view.findViewById(R.id.chatListView);
    swipeRefresh.setOnRefreshListener(() -> refreshUsers());
    swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.cinc_crm_blue));
    // The progress bar is hidden at once, because the list is filled synchronously from the
    // manager's cache below.
    progressBar.setVisibility(View.GONE);
    users.clear();
    users.addAll(OnlineUserManager.getInstance(getActivity()).getOnlineUsers());
    setupAdapter();

    return view;
  }

  /**
   * Pull-to-refresh copies the manager's current users again in the same call, so the spinner is
   * stopped before this method returns.
   */
  private void refreshUsers() {
    users.clear();
    users.addAll(OnlineUserManager.getInstance(getActivity()).getOnlineUsers());
    // adapter stays null if setupAdapter threw before assigning it.
    if(adapter != null) {
      adapter.notifyDataSetChanged();
    }
    analytics.logEventWithParam("ui_action", "button_press", "refreshleads");
    swipeRefresh.setRefreshing(false);
  }

  private void onUserClick(AdapterView<?> parent, View view, int position, long id) {
    // The bounds check ignores taps on positions that no longer exist after the list shrank.
    if(users.size() > position) {
      showUserMenu(users.get(position));
      analytics.logEventWithParam("ui_action", "button_press", "chatitem");
    }
  }

  /**
   * which is the menu row index: 0 is Lead Details, 1 is Lead History and 2 is Viewed Properties,
   * matching the labels in showUserMenu. Any other value does nothing.
   */
  private void onUserMenuClick(OnlineUser user, DialogInterface dialog, int which) {
    if (which == 0) {
      openLeadDetail(user, "");
    } else if (which == 1) {
      openUserHistory(user, HistoryActivity.class);
    } else if (which == 2) {
      openUserHistory(user, PropertyHistoryActivity.class);
    }
  }

  /**
   * cls is the screen to start, HistoryActivity or PropertyHistoryActivity; it receives the Lead
   * under the "lead" extra.
   */
  private void openUserHistory(OnlineUser user, Class cls) {
    Lead lead = new Lead();
    lead.mdid = user.mdid;
    lead.firstName = user.firstName;
    lead.lastName = user.lastName;

    Intent i = new Intent(getActivity(), cls);
    i.putExtra("lead", lead);
    startActivity(i);
  }

  /**
   * Passes the lead as a one-element list with index 0, plus leadAction, which the menu always
   * sends as an empty string.
   */
  private void openLeadDetail(OnlineUser user, String leadAction) {
    Lead lead = new Lead();
    lead.mdid = user.mdid;
    lead.firstName = user.firstName;
    lead.lastName = user.lastName;

    Intent nextIntent = new Intent(getActivity(), LeadDetailActivity.class);
    nextIntent.putExtra("index", 0);
    nextIntent.putExtra("leads", new ArrayList<>(Collections.singletonList(lead)));
    nextIntent.putExtra("leadAction", leadAction);
    nextIntent.putExtra("LEAD_DETAIL_NAVIGATED_TO_FLAG", true);
    startActivity(nextIntent);
  }

  private void showUserMenu(OnlineUser user) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("Lead options");
    // The label order must match the index cases in onUserMenuClick.
    builder
            .setItems(new CharSequence[]{"Lead Details", "Lead History", "Viewed Properties"}, (dialog, which) -> onUserMenuClick(user, dialog, which));
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  public void setupAdapter(){
    try {
      adapter = new OnlineUserAdapter(getActivity(), R.layout.item_chat, users);
      listView.setAdapter(adapter);
      listView.setOnItemClickListener((parent, view, position, id) -> onUserClick(parent, view, position, id));
    } catch( Exception e){
      e.printStackTrace();
    }

  }

  @Override
  public void onStart(){
    super.onStart();
    // Paired with the unregister in onStop, so the onEvent handlers run only while the fragment is
    // started.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop(){
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pending manager refreshes stop while the fragment is paused and restart through refreshAll
    // in onResume.
    OnlineUserManager.getInstance(getActivity()).cancelPendingRefresh();
  }

  @Override
  public void onResume() {
    super.onResume();
    OnlineUserManager.getInstance(getActivity()).refreshAll();
  }

  /**
   * Replaces the users list with the manager's current online users on each update.
   */
  public void onEvent(OnlineUsersEvent event) {
  users.clear();
  users.addAll(OnlineUserManager.getInstance(getActivity()).getOnlineUsers());
    adapter.notifyDataSetChanged();
  }

  /**
   * Badge counts are forwarded only when the host is a NavigationActivity.
   */
  public void onEvent(BadgeNotifierEvent event) {
    if (getActivity() instanceof NavigationActivity) {
      ((NavigationActivity) getActivity()).updateBadge(event.getExtraCount(), event.getCount());
    }
  }
}
