/*
 * Shows a list of global activity events, lets the user filter them by category through a dialog,
 * and opens a lead's detail screen when a row is tapped. The fragment owns the events list and
 * shares it by reference with HistoryAdapter, so each change made after the adapter exists is
 * followed by notifyDataSetChanged. The list is seeded in onCreate from OnlineUserManager's cached
 * activity events. It is replaced whenever an OnlineUsersEvent arrives on the EventBus, which is
 * registered only between onStart and onStop. Choosing a filter clears the list and asks the
 * manager to load events for the matching key.
 */
package com.syvalix.cincagent.launchpad.legacy.ui;

import dagger.android.support.AndroidSupportInjection;
import de.greenrobot.event.EventBus;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.syvalix.bottombar.BadgeNotifierEvent;
import com.syvalix.cincagent.NavigationActivity;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.model.OnlineUsersEvent;
import com.syvalix.cincagent.model.history.GlobalActivityEvent;
import com.syvalix.cincagent.model.realtime.OnlineUserManager;
import com.syvalix.cincagent.utilities.CircularTextView;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.widget.IconTextView;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.EventParams;
import ui.widget.icons.font.AppIcons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GlobalHistoryFragment extends Fragment {
  private ListView listView;
  private Toolbar toolbar;
  /**
   * Set by AndroidSupportInjection in onAttach; onStart logs through it, so injection must happen
   * before onStart.
   */
  @Inject AnalyticsTracker analytics;
  @Inject AnalyticsReporter session;
  HistoryAdapter adapter;
  List<GlobalActivityEvent> events = new ArrayList<>();

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach, so the @Inject fields are already set when later
    // lifecycle callbacks read them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  /**
   * The tapped position indexes straight into events, which works because the adapter renders that
   * same list in the same order. Only the recipient MDID is copied into a fresh Lead, and
   * LeadDetailActivity receives it as a one-element list where index 0 selects it.
   */
  private void openLeadDetail(AdapterView<?> parent, View view, int position, long id) {
    GlobalActivityEvent event = events.get(position);
    Intent nextIntent = new Intent(getActivity(), LeadDetailActivity.class);
    Lead lead = new Lead();
    lead.mdid = event.getRecipientMDID();
    nextIntent.putExtra("index", 0);
    nextIntent.putExtra("leads", new ArrayList<>(Collections.singletonList(lead)));
    nextIntent.putExtra("LEAD_DETAIL_NAVIGATED_TO_FLAG", true);
    startActivity(nextIntent);

  }

  /**
   * filterNames and filterKeys are parallel lists: the dialog's selected index picks the key. For
   * example, choosing "Agent Actions" (index 3) sets filterKey to "agentactions". Reordering one
   * list without the other sends the wrong key.
   */
  String[] filterNames = {"All", "Notes", "Views & Favorites", "Agent Actions", "Communications"};
  /**
   * Index of the checked dialog row and the key passed to the manager; both start at the "All"
   * entry.
   */
  int filterIndex = 0;
  String filterKey = "all";
  List<String> filterKeys = Arrays.asList("all", "notes", "viewsfavorites", "agentactions", "communication");

  public static GlobalHistoryFragment newInstance() {
    return new GlobalHistoryFragment();
  }

  /**
   * Asks the manager to load events for the current filterKey, then redraws whatever events holds
   * right now. This method adds no rows itself; in this class events is refilled only in
   * onEvent(OnlineUsersEvent) and onCreate.
   */
  private void fetchHistory(){
    OnlineUserManager.getInstance(getActivity()).load(filterKey);
    adapter.notifyDataSetChanged();
  }

  private void showFilters(){
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    // The dialog opens with the row for the current filterIndex already checked.
    builder.setSingleChoiceItems(filterNames, filterIndex, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The list is cleared and redrawn before the new key is loaded, so rows from the old
        // filter are not shown while the new ones are pending.
        filterIndex = which;
        events.clear();
        adapter.notifyDataSetChanged();
        filterKey = filterKeys.get(which);
        fetchHistory();
        dialog.dismiss();
      }
    });
    builder.setTitle("Filter");
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_global_history, container, false);
    listView = (ListView) view.findViewById(R.id.globalListview);
    // The host must be an AppCompatActivity, because the fragment installs its own toolbar as the
    // action bar. The Up arrow enabled here is handled as android.R.id.home in
    // onOptionsItemSelected.
    toolbar = (Toolbar) view.findViewById(R.id.historyToolbar);
    ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
    ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The adapter is built after onCreate has seeded events, so the first draw already shows the
    // cached events.
    setupAdapter();
    return view;
  }



  /**
   * Wraps events in a HistoryAdapter and routes item taps to openLeadDetail. Any exception is
   * printed and the method returns normally.
   */
  public void setupAdapter(){
    try{
      adapter = new HistoryAdapter(getActivity(), R.layout.item_history, events);
      listView.setAdapter(adapter);
      listView.setOnItemClickListener((parent, view, position, id) -> openLeadDetail(parent, view, position, id));
    } catch(Exception e){
      e.printStackTrace();
    }

  }

  /**
   * ArrayAdapter over the fragment's own events list. It binds each event into item_history
   * through a ViewHolder kept in the row's tag.
   */
  class HistoryAdapter extends ArrayAdapter<GlobalActivityEvent> {

    int layoutResId;
    Context context;
    List<GlobalActivityEvent> events;

    @Override
    public int getCount() {
      // Counts the stored list reference directly, which is the same list the fragment mutates.
      return events.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder = null;
      // This cast needs the context to be an Activity; the fragment passes getActivity().
      LayoutInflater inflater = ((Activity) context).getLayoutInflater();
      // A new row is inflated and its child views are looked up once; a recycled row reuses the
      // ViewHolder saved in its tag.
      if (convertView == null) {
        convertView = inflater.inflate(layoutResId, parent, false);
        holder = new ViewHolder();
        holder.titleView = (TextView) convertView.findViewById(R.id.activityTitle);
        holder.dateView = (TextView) convertView.findViewById(R.id.activityDate);
        holder.iconView = (CircularTextView) convertView.findViewById(R.id.activityIcon);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

        GlobalActivityEvent event = events.get(position);
        holder.titleView.setText(event.getFriendly());
        holder.dateView.setText(FormatUtils.formatDate(event.getCreateDt(), true, true));
        holder.iconView.setCircleColor(event.getIconColor());
        // The icon name is wrapped in braces, so an icon name x is shown as the text "{x}".
        holder.iconView.setText("{" + event.getIcon() + "}");
        holder.arrowView = (IconTextView) convertView.findViewById(R.id.arrowIconView);
      return convertView;
    }

    private HistoryAdapter(Context context, int layoutResourceId, List<GlobalActivityEvent> events) {
      super(context, layoutResourceId, events);
      this.layoutResId = layoutResourceId;
      this.context = context;
      this.events = events;
    }
  }

  /**
   * Caches a row's child views so recycled rows skip repeated findViewById calls.
   */
  class ViewHolder {
    TextView titleView;
    TextView dateView;
    CircularTextView iconView;
    IconTextView arrowView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Seeds events from the manager's current cache before any view exists; the adapter created in
    // onCreateView then wraps this same list.
    events.addAll(OnlineUserManager.getInstance(getActivity()).getActivityEvents());
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.filter_menu, menu);
    MenuItem menuItemOne = menu.findItem(R.id.menu_filter);
    menuItemOne.setIcon(new IconDrawable(getActivity(), AppIcons.cinc_filter)
            .colorRes(R.color.cinc_black)
            .actionBarSize());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        getActivity().onBackPressed();
        break;
      case R.id.menu_filter:
        showFilters();
        break;
    }
    // Both handled cases still fall through to the superclass, and its result is returned.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStart(){
    super.onStart();
    // Registration is paired with the unregister in onStop, so the onEvent handlers run only while
    // the fragment is started.
    EventBus.getDefault().register(this);
    analytics.logEvent("select_global_history", new EventParams());
  }

  @Override
  public void onStop(){
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pending manager refreshes are cancelled while the fragment is paused and restarted by
    // refreshAll in onResume.
    OnlineUserManager.getInstance(getActivity()).cancelPendingRefresh();
  }

  @Override
  public void onResume() {
    super.onResume();
    OnlineUserManager.getInstance(getActivity()).refreshAll();
  }

  /**
   * Called for each posted OnlineUsersEvent. The list is replaced with the manager's current
   * activity events rather than merged, so earlier contents are not kept.
   */
  public void onEvent(OnlineUsersEvent event) {
    events.clear();
    events.addAll(OnlineUserManager.getInstance(getActivity()).getActivityEvents());
    adapter.notifyDataSetChanged();
  }

  /**
   * Forwards the badge counts to the host only when it is a NavigationActivity; with any other
   * host the event has no effect.
   */
  public void onEvent(BadgeNotifierEvent event) {
    if (getActivity() instanceof NavigationActivity) {
      ((NavigationActivity) getActivity()).updateBadge(event.getExtraCount(), event.getCount());
    }
  }
}
