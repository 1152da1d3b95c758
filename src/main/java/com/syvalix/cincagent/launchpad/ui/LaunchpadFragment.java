/*
 * Shows the launchpad sections and lets the user switch between agent and broker roles. Dagger
 * fills the presenter and analytics fields in onAttach, and the presenter then drives the screen
 * through the LaunchpadView callbacks: loading spinner, last-updated text, notification dot, role
 * selector visibility and the section list, which gets a new adapter on every showSections.
 * onResume applies the checked role and asks the presenter to load. onStart and onStop pair
 * presenter subscription with EventBus registration, and onResume and onPause pair the online-user
 * refresh with its cancellation. Each click callback from the adapter logs a select-content
 * analytics event and then opens another activity.
 */
package com.syvalix.cincagent.launchpad.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.bottombar.BadgeNotifierEvent;
import com.syvalix.cincagent.NavigationActivity;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.calendar.CalendarActivity;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadActionListener;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadExpandableAdapter;
import com.syvalix.cincagent.launchpad.detail.LaunchpadDetailActivity;
import com.syvalix.cincagent.launchpad.legacy.GlobalHistoryActivity;
import com.syvalix.cincagent.launchpad.legacy.LaunchpadLeadsActivity;
import com.syvalix.cincagent.launchpad.legacy.NotificationsActivity;
import com.syvalix.cincagent.launchpad.legacy.OnlineUsersActivity;
import com.syvalix.cincagent.launchpad.model.LaunchpadPresenter;
import com.syvalix.cincagent.launchpad.model.LaunchpadView;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.syvalix.cincagent.model.OnlineUsersEvent;
import com.syvalix.cincagent.model.realtime.OnlineUserManager;
import com.syvalix.core.account.MyAccount;

import analytics.AnalyticsEvent;
import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.EventParams;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import de.greenrobot.event.EventBus;

public class LaunchpadFragment extends Fragment implements LaunchpadView, LaunchpadActionListener {

    @Inject LaunchpadPresenter presenter;
    @Inject AnalyticsTracker analytics;
    @Inject AnalyticsReporter eventTracker;

    /**
     * Null until the first showSections, then replaced by a new instance on each call, which is
     * why onEvent(OnlineUsersEvent) checks it for null.
     */
    private LaunchpadExpandableAdapter adapter;
    private RecyclerView recyclerView;
    private ImageView notificationIcon;
    private ImageView notificationBadge;
    private SegmentedGroup agentBrokerGroup;
    private TextView titleView;
    private TextView lastUpdatedView;
    private SwipeRefreshLayout swipeContainer;
    private TextView statusView;

    @Override
    public void onAttach(Context context) {
        // Injection must come first because presenter is null until Dagger sets it, so attachView
        // would throw if these two lines were swapped.
        AndroidSupportInjection.inject(this);
        presenter.attachView(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts an AppUpdater tied to the hosting activity each time this fragment's onCreate
        // runs.
        final com.github.javiersantos.appupdater.AppUpdater eventLogger = new com.github.javiersantos.appupdater.AppUpdater(getActivity());
        eventLogger.start();
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launchpad, container, false);
        recyclerView =  view.findViewById(R.id.launchpadRecyclerView);
        notificationIcon = view.findViewById(R.id.notificationIcon);
        notificationBadge = view.findViewById(R.id.notificationBadge);
        agentBrokerGroup = view.findViewById(R.id.agent_broker_group);
        titleView = view.findViewById(R.id.launchpad_title);
        lastUpdatedView = view.findViewById(R.id.lastUpdated);
        swipeContainer = view.findViewById(R.id.launchpadSwipeContainer);
        statusView = view.findViewById(R.id.status_view);

        Toolbar myToolbar = view.findViewById(R.id.launchpadToolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(myToolbar);
        // The role listener is attached only in onResume, so this initial check of the agent
        // button does not call onGroupChecked; onResume reads the checked button afterwards and
        // sets the role itself.
        agentBrokerGroup.check(R.id.agent_button);
        recyclerView = view.findViewById(R.id.launchpadRecyclerView);
        recyclerView.setNestedScrollingEnabled(false);

        // The badge starts hidden; only showNotificationDot makes it visible, and opening the
        // notifications screen hides it again.
        notificationBadge.setVisibility(View.INVISIBLE);
        notificationIcon.setOnClickListener(this::onNotificationClicked);
        swipeContainer.setOnRefreshListener(this::onRefresh);

        return view;
    }

    private RadioGroup.OnCheckedChangeListener createCheckedChangeListener() {
        return this::onGroupChecked;
    }

    private void setupRecyclerView() {
        // A one-column grid, so rows stack vertically; the adapter gets the same manager, and
        // because this method reads the adapter field it must run after that field is assigned.
        GridLayoutManager glm = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(glm);
        adapter.setLayoutManager(glm);
        adapter.shouldShowHeadersForEmptySections(true);
        adapter.shouldShowFooters(true);
    }

    /**
     * Fires on user taps and on check calls that change the selection; either way the presenter
     * gets the new role before loadData, so the load uses it. An id matching neither button still
     * reloads with the current role.
     */
    private void onGroupChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.agent_button:
                presenter.setAgentRole();
                break;
            case R.id.broker_button:
                presenter.setBrokerRole();
                break;
        }

        presenter.loadData();
    }

    private void onNotificationClicked(View view) {
        Intent intent = new Intent(getActivity(), NotificationsActivity.class);
        getActivity().startActivity(intent);
        notificationBadge.setVisibility(View.INVISIBLE);
    }

    /**
     * EventBus delivers to public methods named onEvent by parameter type, and only between
     * register in onStart and unregister in onStop; this one redraws every current row.
     */
    public void onEvent(OnlineUsersEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Passes badge events to the presenter unchanged.
     */
    public void onEvent(BadgeNotifierEvent event) {
        presenter.onBadgeEvent(event);
    }

    // Update Launchpad visually
    // ~~~~~~~~~~~~~~~~~~~~~~~~~

    @Override
    public void hideFab() {
        // Hides the role selector and resets it to agent; once onResume has attached the listener,
        // moving from broker to agent here fires onGroupChecked, so the presenter switches to the
        // agent role and reloads.
        agentBrokerGroup.setVisibility(View.GONE);
        agentBrokerGroup.check(R.id.agent_button);
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void hideNotificationDot() {
        notificationBadge.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showBadge(int resId, int count) {
        // Does nothing when the fragment sits in an activity other than NavigationActivity.
        if (getActivity() instanceof NavigationActivity) {
            ((NavigationActivity) getActivity()).updateBadge(resId, count);
        }
    }

    @Override
    public void showEmptyState() {
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(R.string.launchpad_error);
    }

    @Override
    public void showFab() {
        agentBrokerGroup.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        swipeContainer.setRefreshing(true);
    }

    @Override
    public void showNotificationDot() {
        notificationBadge.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLastUpdated(String lastUpdatedString) {
        lastUpdatedView.setText(lastUpdatedString);
    }

    @Override
    public void clearSections() {
        // Only hides the error text set by showEmptyState; the adapter and its rows stay until
        // showSections replaces them.
        statusView.setVisibility(View.GONE);
    }

    @Override
    public void showSections(List<LaunchpadSection> sections) {
        // A fresh adapter is built over the given sections and the presenter, and it must be in
        // the field before setupRecyclerView runs, so these lines keep this order.
        adapter = new LaunchpadExpandableAdapter(sections, presenter);
        setupRecyclerView();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, replacing the previous listener, so from now on user taps are
        // routed through onGroupChecked.
        agentBrokerGroup.setOnCheckedChangeListener(createCheckedChangeListener());
        // Applies whichever button is checked (agent after first creation, broker if the user
        // picked it), then loads, so the data is fetched again on each return to this screen.
        switch (agentBrokerGroup.getCheckedRadioButtonId()) {
            case R.id.agent_button:
                presenter.setAgentRole();
                break;
            case R.id.broker_button:
                presenter.setBrokerRole();
                break;
        }

        presenter.loadData();
        // Passes the account's security level to the presenter's onScrolled.
        presenter.onScrolled(MyAccount.getInstance().getSecurityLevel());
        // Refreshes online users on each resume; onPause calls cancelPendingRefresh as the
        // counterpart.
        OnlineUserManager.getInstance(getActivity()).refreshAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        OnlineUserManager.getInstance(getActivity()).cancelPendingRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
        // Registered after the presenter subscribes and unregistered before it unsubscribes, so
        // badge events reach the presenter only while it is subscribed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        presenter.unsubscribe();
        super.onStop();
    }

    private void onRefresh() {
        // Triggered by the swipe gesture; the spinner keeps turning until the presenter calls
        // hideLoading.
        presenter.refresh();
    }


    @Override
    public void onCloseClicked(String disclosureId) {
        // Logs the disclosure id as the selected item, then opens the global history screen; the
        // next three handlers follow the same log-then-open pattern.
        analytics.logEventWithParam(AnalyticsEvent.Companion.getSelectContentName(), EventParams.Companion.getItemIdKey(), disclosureId);
        getActivity().startActivity(new Intent(getActivity(), GlobalHistoryActivity.class));
    }

    @Override
    public void onFooterClicked(String disclosureId) {
        analytics.logEventWithParam(AnalyticsEvent.Companion.getSelectContentName(), EventParams.Companion.getItemIdKey(), disclosureId);
        getActivity().startActivity(new Intent(getActivity(), OnlineUsersActivity.class));
    }

    @Override
    public void onSegmentClicked(String title, String disclosureId) {
        analytics.logEventWithParam(AnalyticsEvent.Companion.getSelectContentName(), EventParams.Companion.getItemIdKey(), disclosureId);
        // Opens the leads list for the tapped segment's title, passing the fixed label "Leads" and
        // true to LaunchpadLeadsActivity.start.
        LaunchpadLeadsActivity.start(getActivity(), title, "Leads", true);
    }

    @Override
    public void onChartClicked(String dataLabelSelected, String disclosureId) {
        // Only the disclosure id is used here; the calendar screen opens whichever data label was
        // tapped.
        analytics.logEventWithParam(AnalyticsEvent.Companion.getSelectContentName(), EventParams.Companion.getItemIdKey(), disclosureId);

        Intent intent = new Intent(getActivity(), CalendarActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onDataClicked(String template, String valueClicked) {
        // Unlike the other handlers, logs the clicked value rather than a disclosure id as the
        // item id.
        analytics.logEventWithParam(AnalyticsEvent.Companion.getSelectContentName(), EventParams.Companion.getItemIdKey(), valueClicked);
        // open launchpad detail activity
        Intent intent = new Intent(getActivity(), LaunchpadDetailActivity.class);
        Bundle bundle = new Bundle();
        // The template travels under the key detailDisclosure and the clicked value under
        // detailId, and these keys must match what the detail screen reads.
        bundle.putString("detailDisclosure", template);
        bundle.putString("detailId", valueClicked);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

}
