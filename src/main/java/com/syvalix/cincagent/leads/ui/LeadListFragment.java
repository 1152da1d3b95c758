/*
 * Shows a paged, pull-to-refresh list of leads taken from one of two shared result sets: the main
 * filtered list or a launchpad query, picked in onCreateView by launchpadMode, which the host must
 * set first. Fetches go through loadLeads, whose success callbacks update the title, footer and
 * selection, and whose error callback shows the empty state or sends the user to login. Selection
 * is held in the shared set's savedIndex and in each lead's selected flag, so row taps and
 * detail-pane swipes move it and tell the LeadOpenListener. The endless-scroll listener bumps the
 * page and appends more rows until the list holds totalLeads items.
 */
package com.syvalix.cincagent.leads.ui;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.api.UserInfoApi;
import com.syvalix.cincagent.launchpad.model.api.LeadList;
import com.syvalix.cincagent.leads.SearchActivity;
import com.syvalix.cincagent.leads.details.FiltersGroupActivity;
import com.syvalix.cincagent.leads.details.NewLeadActivity;
import com.syvalix.cincagent.leads.details.ui.LeadDetailContainerFragment;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.leads.model.LeadFilter;
import com.syvalix.cincagent.leads.model.LeadListViewModel;
import com.syvalix.cincagent.leads.model.LeadUpdateEvent;
import com.syvalix.cincagent.leads.ui.adapter.LeadListAdapter;
import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.cincagent.model.cache.SearchResults;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.filter.SavedFilter;
import com.syvalix.cincagent.model.session.SessionManager;
import com.syvalix.cincagent.utilities.EndlessScrollListener;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.core.account.MyAccount;
import com.syvalix.inbox.controllers.ComposeActivity;
import com.fullstory.instrumentation.InstrumentInjector;
import com.joanzapata.iconify.IconDrawable;

import com.android.volley.VolleyError;

import dagger.android.support.AndroidSupportInjection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.widget.icons.font.AppIcons;

import analytics.AnalyticsEvent;
import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.EventParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class LeadListFragment extends Fragment implements
        LeadDetailContainerFragment.LeadDetailListener, LeadListAdapter.RowActionListener {

/**
 * Host callback for starting the autodialer and opening a lead; the field starts as a no-op
 * instance and goes back to it on detach.
 */
public static interface LeadOpenListener {
    void onAutodialStart();
    void onLeadSelected(int position, String leadAction);
}

/**
 * Parallel arrays indexed by timeframeIndex: index 1 shows "Last 60 Days" in the banner and sets a
 * 60-day filter on the launchpad set.
 */
private static String[] timeframeLabels;
private static int[] timeframeDays = {30, 60, 90};

static {  // For vector drawables.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    timeframeLabels = new String[]{"Last 30 Days", "Last 60 Days", "Last 90 Days"};
}


private SwipeRefreshLayout swipeRefresh;
protected View footerView;
protected ListView listView;
protected LeadListAdapter adapter;
/**
 * Holds a reference to one of the shared result sets, not a copy, so resets, paging and selection
 * made here change the same object that other screens read.
 */
public CincLeads.FetchedLeads leads;
private TextView filterLabel;
private LinearLayout emptyStateView;
private CompositeDisposable disposables = new CompositeDisposable();

LeadListViewModel viewModel;
@Inject UserInfoApi leadsService;
@Inject AnalyticsTracker analytics;
@Inject AnalyticsReporter eventReporter;

/**
 * These public flags must be set before onCreateView, which reads them to pick the data source,
 * header banner and menu; changing them later does not reassign leads.
 */
public boolean launchpadMode = false;
public boolean filterByTimeFrame = false;
public CincLeads.LaunchpadLeadQueryType queryType = CincLeads.LaunchpadLeadQueryType.UNDEFINED;

public String launchpadTitle = "";
/**
 * When true, the first lead is auto-selected after a load, rows get a highlight, and detail swipes
 * move it; when false, only an explicit tap reaches the listener.
 */
public boolean selectionEnabled = false;
/**
 * Shared index into both timeframe arrays; it starts at 0 (30 days) and onSaveInstanceState does
 * not store it.
 */
private int timeframeIndex = 0;

private LeadOpenListener listener = NO_OP_LISTENER;

private static LeadOpenListener NO_OP_LISTENER = new LeadOpenListener() {
    @Override
    public void onLeadSelected(int position, String leadAction) {}
    @Override
    public void onAutodialStart() {}
};

private void openNewLead() {
    Intent intent = new Intent(getActivity(), NewLeadActivity.class);
    startActivityForResult(intent, 0);
    analytics.logEventWithParam("ui_action", "button_press", "newlead");
}

private void startAutodialer() {
    // The cap uses totalLeads, the server's count, not the rows paged in so far: with 501 matches
    // and 50 rows loaded, the dialer still does not start.
    if (leads.totalLeads > 500) {
        FormatUtils.showShortToast("Please select less than 500 leads", getActivity());
        return;
    }
    if (listener != null) {
        listener.onAutodialStart();
    }
    // Only the rows already paged in are copied into the search cache.
    SearchResults.getInstance().leads = new  ArrayList<>(leads.leads);
    analytics.logEventWithParam("ui_action", "button_press", "autodialer");
}

private void redirectToLogin(String message) {
    // A zero-length message skips the toast, but the session is still logged out before the login
    // screen opens.
    if (message.length() > 0) {
        FormatUtils.showShortToast(message, getActivity());
    }
    SessionManager.getInstance().logout();
    Intent intent = new Intent(getActivity(), LoginActivity.class);
    startActivityForResult(intent, 0);
}

private void showTimeframeDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("Select timeframe");
    builder.setItems(timeframeLabels, (dialog,index) -> onTimeframeSelected(dialog, index));
    builder.create();
    builder.show();
}

private void moveSelection(int index) {
    // The old highlight is cleared only while savedIndex still points inside the list, since a
    // reset may have shrunk it.
    if (leads.savedIndex != -1 && leads.savedIndex  < leads.leads.size()) {
        leads.leads.get(leads.savedIndex) .selected = false;
    }

    // An out-of-range index leaves savedIndex as it was after its highlight is cleared; a left
    // swipe from index 0 passes -1 and ends here.
    if (index >= 0 && index < leads.leads.size()) {
        leads.leads.get(index) .selected = true;
        leads.savedIndex  = index;
    }
    adapter.notifyDataSetChanged();
}

/**
 * The main-list callback carries no payload, so the Void argument is ignored.
 */
private void onMainLeadsLoaded(Void ignore) {
    updateAfterLoad();
    ensureFooter();
    viewModel.leadsLoaded(getActivity());

}
private void onLaunchpadLeadsLoaded(LeadList response) {
    updateAfterLoad();
    ensureFooter();
    // The launchpad summary, when present, overrides the title that updateAfterLoad just set.
    if (response.getSummary() != null) {
        getActivity().setTitle(response.getSummary());
    }
    viewModel.leadsLoaded(getActivity());
}

/**
 * The label is updated, the day filter is set and the set is reset before the fetch;
 * loadLeads(true) then resets it again and starts the spinner.
 */
private void onTimeframeSelected(DialogInterface dialog, int index) {
    timeframeIndex = index;
    updateTimeframeLabel();
    leads.filterTimeFrame = timeframeDays[timeframeIndex];
    leads.resetLeads();
    loadLeads(true);
}

private void onTimeframeBannerClick(View view) {
    showTimeframeDialog();
}

private void onFiltersBannerClick(View view) {
    analytics.logEventWithParam(AnalyticsEvent.Companion.getSelectContentName(), EventParams.Companion.getContentTypeKey(), "Leads Filter Banner");
    Intent intent = new Intent(getActivity(), FiltersGroupActivity.class);
    startActivity(intent);
    analytics.logEventWithParam("ui_action", "button_press", "filter");
}

private void onRefreshSwiped() {
    loadLeads(true);
    analytics.logEventWithParam("ui_action", "button_press", "refreshleads");
}

/**
 * An "Expired" error message logs the user out, any other message is shown as a toast, and a null
 * error or null message falls back to a generic network toast.
 */
private void onLoadError(VolleyError ex) {
    showEmptyMessage();
    swipeRefresh.setRefreshing(false);
    if (ex!= null && ex.getMessage() != null) {
        if (ex.getMessage().equals("Expired")) {
            redirectToLogin("You have been logged out due to session timeout");
        } else {
            FormatUtils.showShortToast(ex.getMessage(), getActivity());
        }
    } else {
        FormatUtils.showShortToast("Network Error", getActivity());
    }
}

private void updateAfterLoad() {
    updateTitle();
    if (selectionEnabled) {
        // Auto-selecting does not jump to the detail, but since selection is enabled selectLead
        // still calls the listener for row 0.
        if (leads.leads.size() > 0) {  // Auto-select the first lead
            selectLead(0, false, "");
        }
    }
    adapter.notifyDataSetChanged();
    swipeRefresh.setRefreshing(false);
}

private void openMassMessage(boolean isText) {
    if (leads.totalLeads > 500) {
        FormatUtils.showShortToast("Please select less than 500 leads", getActivity());
        return;
    }
    Intent intent = new Intent(getActivity(), ComposeActivity.class);
    HashMap<String, String> query = new HashMap<>();
    // In launchpad mode the set's query string is appended to the API base URL and parsed back
    // into name/value pairs; a malformed URI only prints the stack trace, and the compose screen
    // opens with an empty filter map.
    if (launchpadMode) {
        try {
            String URL = CincApiClient.getInstance().getApiUrl() + CincLeads.getInstance().launchpad.queryString;
            List<NameValuePair> params = URLEncodedUtils.parse(new URI(URL), "UTF-8");
            for (NameValuePair param : params) {
                query.put(param.getName(),param.getValue());
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    } else {
        query = FilterManager.getInstance().buildQueryParams();
    }
    intent.putExtra("needsleadfetch", true);
    // The text-or-email choice is sent as the string "1" or "0", not as a boolean.
    intent.putExtra("isText", isText ? "1" : "0");
    intent.putExtra("launchpad", launchpadMode);
    intent.putExtra("filters", query);
    startActivity(intent);
    analytics.logEventWithParam("ui_action", "button_press", "massmessage");
}

/**
 * Unlike moveSelection, savedIndex is updated even when selection is disabled, and the listener
 * fires when selection is enabled or jumpToDetail is set: a row tap with selection off passes
 * jumpToDetail true and opens the lead with no highlight, while auto-select with selection off
 * only records the index.
 */
private void selectLead(int index, boolean jumpToDetail, String leadAction) {
    if (leads.savedIndex != -1 && leads.savedIndex < leads.leads.size()) {
        leads.leads.get(leads.savedIndex) .selected = false;
    }

    if (index >= 0 && index < leads.leads.size()) {
        if (selectionEnabled) {
            leads.leads.get(index) .selected = true;
        }
        leads.savedIndex  = index;
        if (selectionEnabled || jumpToDetail) {
            listener.onLeadSelected(index, leadAction);
        }
    }
    adapter.notifyDataSetChanged();
}

private void showEmptyMessage() {
    // Load callbacks can arrive after the fragment is detached, and getText needs an attached
    // context, so the message is set only while added.
    if (isAdded()) {
        TextView textView = (TextView) emptyStateView.findViewById(R.id.emptyStateMessageTextView);
        textView.setText(getText(R.string.empty_leads_list));
    }
}

private void showLoadingMessage() {
    if (isAdded()) {
        TextView textView = (TextView) emptyStateView.findViewById(R.id.emptyStateMessageTextView);
        textView.setText(getText(R.string.loading_leads_list));
    }
}

private void showActionsMenu() {
    // The labels are built into a list so that the dialog's index maps through it; "Start Dialer"
    // appears only when the session is on the dialer, and the switch matches labels, so the
    // optional entry does not shift the other cases.
    final List<String> actions = new ArrayList<>();
    actions.add("Add New Lead");
    if (SessionManager.isOnDialer()) {
        actions.add("Start Dialer");
    }
    actions.add("Mass Text");
    actions.add("Mass Email");
    CharSequence[] list = new String[actions.size()];
    actions.toArray(list);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(R.string.actions);
    builder.setItems(list, (dialog,index) -> {
            String action = actions.get(index);
            switch (action) {
                case "Start Dialer":
                    startAutodialer();
                    break;
                case "Add New Lead":
                    openNewLead();
                    break;
                case "Mass Text":
                    openMassMessage(true);
                    break;
                case "Mass Email":
                    openMassMessage(false);
                    break;
            }
        });
    builder.create().show();
}

private void updateTimeframeLabel() {
    filterLabel.setText("Filters: " + timeframeLabels[timeframeIndex]);
}

private void updateTitle() {
    // Called from load callbacks and onResume, so the activity may already be gone.
    if (!isAdded()) {
        return;
    }
    // Launchpad with a timeframe shows "title (count)"; every other case uses the active filter
    // task's title if it is non-empty, or else the total count, and picks "Lead" or "Leads" from
    // the number of loaded rows.
    if (launchpadMode && filterByTimeFrame) {
        getActivity().setTitle(launchpadTitle + " (" + leads.totalLeads + ")");
    } else {
        String title;
        if (LeadFilter.getInstance().filterTask != null && LeadFilter.getInstance().filterTask.title.length() != 0) {
            title = LeadFilter.getInstance().filterTask.title;
        } else {
            if (leads.leads.size() == 1) {
                title = leads.totalLeads + " Lead";
            } else {
                title = leads.totalLeads + " Leads";
            }
        }
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(title);
        filterLabel.setText(FilterManager.getInstance().getFilterSummary());
    }
}

protected void ensureFooter() {
    // The footer is added at most once, only while the server has more rows than are loaded; the
    // scroll listener removes it when the list is complete.
    if ((listView.getFooterViewsCount()==0) && (leads.leads.size() < leads.totalLeads)) {
        listView.addFooterView(footerView);
    }
}

/**
 * With reset the shared set is cleared and the adapter refreshed before fetching; without it the
 * next page is appended, the caller having already raised leads.page.
 */
protected void loadLeads(boolean reset) {
    showLoadingMessage();
    if (reset) {
        swipeRefresh.setRefreshing(true);
        leads.resetLeads();
        adapter.notifyDataSetChanged();
      }

    // The loading flag is set before the request so the scroll listener skips further page
    // requests while this one is in flight.
    leads.loading = true;
    if (!launchpadMode) {
        // The Realm instance is closed by try-with-resources, so the applied saved filter is
        // copied out with copyFromRealm before use; finding one also clears the main set's refresh
        // flag.
        try (Realm realm = Realm.getDefaultInstance()) {
            SavedFilter sf = realm.where(SavedFilter.class).equalTo("isApplied", true).findFirst();
            if (sf != null) {
                FilterManager.applySavedFilter(realm.copyFromRealm(sf));
                CincLeads.getInstance().main.needsLeadRefresh = false;
            }
        }

        CincLeads.getInstance().getMainLeads(getActivity(), r -> onMainLeadsLoaded(r), e -> onLoadError(e));
    } else {
        CincLeads.getInstance().getLaunchpadLeads(false, getActivity(), r -> onLaunchpadLeadsLoaded(r), e -> onLoadError(e));
    }
}

@Override
public void onLeadAction(int position, String leadAction) {
    // Positions past the loaded rows are ignored.
    if (leads.leads.size() > position) {
        analytics.logEventWithParam("ui_action", "button_press", "lead_item");
        selectLead(position, true, leadAction);
        adapter.notifyDataSetChanged();
    }
}

@Override
public void detailLeftSwipe() {
   // A left swipe needs at least two rows; from index 0 the target is -1, which moveSelection
   // treats as out of range.
   if (selectionEnabled) {
       if (leads.leads.size() > 1) {
           int newIndex = leads.savedIndex - 1;
           moveSelection(newIndex);
       }
   }
}

@Override
public void detailRightSwipe() {
   // A right swipe on the last row targets size, which moveSelection also treats as out of range.
   if (selectionEnabled) {
       if (leads.leads.size() > 0) {
           int newIndex = leads.savedIndex + 1;
           moveSelection(newIndex);
       }
   }
}

@Override
public void onAttach(Context context) {
    // Injection runs before super.onAttach, so the injected fields are set by the time onCreate
    // and onCreateView use them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The ViewModel is scoped to this fragment, so it survives configuration changes along with
    // it.
    viewModel = new ViewModelProvider(this).get(LeadListViewModel.class);
    setHasOptionsMenu(true);

}

@Override
public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Launchpad mode and the main list inflate different menu resources; onPrepareOptionsMenu
    // checks each icon because only one resource is inflated.
    if (launchpadMode) {
        inflater.inflate(R.menu.menu_add, menu);
    } else {
        inflater.inflate(R.menu.lead_menu, menu);
    }
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    analytics.trackScreen(getActivity(), "Leads Fragment");

    // Inflated with no parent, so the layout's root layout params are not applied against the
    // container.
    View view = inflater.inflate(R.layout.fragment_leads_list, null);
    Toolbar toolbar = (Toolbar) view.findViewById(R.id.leadsToolbar);
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Leads");

    Toolbar headerToolbar = (Toolbar) view.findViewById(R.id.leadsHeaderToolbar);
    filterLabel = view.findViewById(R.id.timeframeFilterTextView);
    if (launchpadMode) {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (filterByTimeFrame) {
            headerToolbar.setVisibility(View.VISIBLE);
            headerToolbar.setOnClickListener( v -> onTimeframeBannerClick(v));
            updateTimeframeLabel();
        } else {
            headerToolbar.setVisibility(View.GONE);
        }

    } else {
        headerToolbar.setVisibility(View.VISIBLE);
        headerToolbar.setOnClickListener( v -> onFiltersBannerClick(v));
    }
    // The launchpad set is given the timeframe and query type here, before its first fetch.
    if (launchpadMode)  {
        leads = CincLeads.getInstance().launchpad;
        leads.filterByTimeFrame = filterByTimeFrame;
        leads.filterTimeFrame = timeframeDays[timeframeIndex];
        leads.type = queryType;
    } else {
        leads = CincLeads.getInstance().main;
    }
    listView = (ListView) view.findViewById(android.R.id.list);
    emptyStateView = (LinearLayout) view.findViewById(android.R.id.empty);
    ((ImageView)emptyStateView.findViewById(R.id.emptyStateImageView)).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.leads_icon));
    // The loading text is set before the empty view is attached, so an empty list shows "loading"
    // rather than "no leads" until a load finishes or fails.
    showLoadingMessage();
    listView.setEmptyView(emptyStateView);
    footerView = inflater.inflate(R.layout.leads_footer, null);

    swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
    swipeRefresh.setOnRefreshListener(() -> onRefreshSwiped());
    swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.cinc_crm_blue));

    setupList();

    // Only launchpad mode fetches here; the main list waits for the staleness check in onResume.
    if (launchpadMode) {
        loadLeads(true);
    }

    return view;
}

@Override
public void onDetach() {
    super.onDetach();
    // Resetting to the no-op listener keeps the host activity from getting callbacks after detach.
    listener = NO_OP_LISTENER;
}

@Subscribe
public void onEvent(LeadUpdateEvent event) {
    CincLeads.getInstance().updateLead(event.getLead());
    adapter.notifyDataSetChanged();
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
    switch(item.getItemId()) {
        case R.id.lead_filters:
            analytics.logEventWithParam(AnalyticsEvent.Companion.getSelectContentName(), EventParams.Companion.getContentTypeKey(), "Leads Filter Icon");
            Intent filterintent = new Intent(getActivity(),FiltersGroupActivity.class);
            startActivity(filterintent);
            analytics.logEventWithParam("ui_action", "button_press", "filter");
            break;
        // Both the launchpad add item and the main actions item open the same actions dialog; the
        // method returns true for every item, handled or not.
        case R.id.menu_add: case R.id.lead_actions:
            showActionsMenu();
            break;
        case R.id.lead_search:
            Intent searchintent = new Intent(getActivity(),SearchActivity.class);
            startActivity(searchintent);
            break;
    }
    return true;
}

@Override
public void onPause() {
    super.onPause();
}

@Override
public void onPrepareOptionsMenu(Menu menu) {
    if (menu.findItem(R.id.lead_search) != null) {
        menu.findItem(R.id.lead_search).setIcon(new IconDrawable(getActivity(), AppIcons.cinc_search)
                .colorRes(R.color.cinc_corp_blue)
                .actionBarSize());
    }
    if (menu.findItem(R.id.lead_filters) != null) {
        menu.findItem(R.id.lead_filters).setIcon(new IconDrawable(getActivity(), AppIcons.cinc_filter)

                .colorRes(R.color.cinc_corp_blue)
                .actionBarSize());
    }
    if (menu.findItem(R.id.menu_add) != null) {
        menu.findItem(R.id.menu_add).setIcon(new IconDrawable(getActivity(), AppIcons.cinc_open)

                .colorRes(R.color.cinc_corp_blue)
                .actionBarSize());
    }
    super.onPrepareOptionsMenu(menu);
}

@Override
public void onResume() {
    super.onResume();
    InstrumentInjector.log_d("Lead List Fragment", "onResume");
    // A signed-out user goes to login; otherwise the main list reloads when it is empty, flagged
    // for refresh, or last checked more than 5 * 60 * 1000 = 300000 ms ago, e.g. a check at
    // 1,000,000 ms triggers a reload once the clock passes 1,300,000 ms.
    if (!MyAccount.getInstance().isSignedIn()) {
        redirectToLogin("You have been logged out");
    } else if (!launchpadMode &&
            (leads.leads.size() == 0 || leads.needsLeadRefresh ||
              leads.lastLeadCheck + 5 * 60 * 1000 < Calendar.getInstance().getTimeInMillis())) {
        loadLeads(true);
        // The check time is recorded when the fetch starts, not when it succeeds.
        leads.lastLeadCheck = Calendar.getInstance().getTimeInMillis();
    } else if (leads.savedIndex == -1 && selectionEnabled) {
        // Reached only when no reload starts, so a list that is already loaded still gets a first
        // selection.
        selectLead(0, false, "");
    }
    updateTitle();
}

@Override
public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The index is saved only when a lead has been selected, and onViewCreated restores it; the
    // query type is stored by ordinal, so reordering the enum changes what a saved value means.
    if (leads.savedIndex != -1) {
        outState.putInt("activated_position", leads.savedIndex);
    }
    outState.putBoolean("SHOWTIMEFRAME", filterByTimeFrame);
    outState.putInt("QUERY_TYPE", queryType.ordinal());
}

@Override
public void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);

    // Both the result and the error are discarded. The subscription is held in disposables and
    // cleared in onStop.
    disposables.add(leadsService.getUserInfoExtended()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(r ->{}, e -> {}));
}

@Override
public void onStop() {
    EventBus.getDefault().unregister(this);
    disposables.clear();
    super.onStop();
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has assigned leads, so the restored index refers to the current
    // shared set.
    if (savedInstanceState != null && savedInstanceState.containsKey("activated_position")) {
        selectLead(savedInstanceState.getInt("activated_position"), false, "");
    }

}

@Override
public void onLeadSelected(int position) {
    onLeadAction(position, "");
}

public void setListener(LeadOpenListener listener) {
    this.listener = listener;
}

/**
 * The adapter wraps leads.leads itself, so resets and appended pages in the shared set show after
 * notifyDataSetChanged, with no re-adapting.
 */
public void setupList() {
    try {
        adapter = new LeadListAdapter(getActivity(),
                R.layout.item_lead_new,
                leads.leads);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        // Returns false while a fetch is running or once every row is loaded (removing the footer
        // then); otherwise it raises the page and appends, returning true.
        listView.setOnScrollListener(new EndlessScrollListener(){
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                if (leads.loading) {
                    return false;
                }
                if (leads.leads.size() >= leads.totalLeads) {
                    if (listView.getFooterViewsCount() > 0) {
                        listView.removeFooterView(footerView);
                    }
                    return false;
                }
                leads.page++;
                loadLeads(false);
                return true;
            }
        });
    } catch (Exception e) {
        e.printStackTrace();
    }

}

}
