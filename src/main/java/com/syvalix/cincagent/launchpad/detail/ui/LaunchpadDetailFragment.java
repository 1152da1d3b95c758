/*
 * Shows the detail of one launchpad entry, named by a disclosure and a detail id, either as a
 * sectioned grid or as a single list of actionable cells. Each user action goes to the injected
 * DetailPresenter, which answers through the DetailView methods. The lifecycle drives the
 * presenter: onStart subscribes, binds the search box, loads the sections and registers for event
 * bus badge events, and onStop undoes the subscription, the registration and the search binding.
 * Calling, texting and messaging a lead, and opening other screens, happen here in the fragment.
 */
package com.syvalix.cincagent.launchpad.detail.ui;

import dagger.android.support.AndroidSupportInjection;
import de.greenrobot.event.EventBus;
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvalix.bottombar.BadgeNotifierEvent;
import com.syvalix.cincagent.NavigationActivity;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadDetailAdapter;
import com.syvalix.cincagent.launchpad.adapter.LaunchpadDetailListener;
import com.syvalix.cincagent.launchpad.detail2.ActionableCellAdapter;
import com.syvalix.cincagent.launchpad.detail.LaunchpadDetailActivity;
import com.syvalix.cincagent.launchpad.detail.filter.DetailPresenter;
import com.syvalix.cincagent.launchpad.detail.filter.DetailView;
import com.syvalix.cincagent.launchpad.detail.filter.MessageCallback;
import com.syvalix.cincagent.launchpad.legacy.LaunchpadLeadsActivity;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadDataSection;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.model.Note;
import com.syvalix.cincagent.model.realtime.OnlineUserManager;
import com.syvalix.cincagent.utilities.CallFragment;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.cincagent.utilities.ConversationStarter;
import com.syvalix.cincagent.utilities.ReminderActionSheet;
import com.syvalix.nucleus.utils.AppUtils;
import com.fullstory.instrumentation.InstrumentInjector;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class LaunchpadDetailFragment extends Fragment implements DetailView, LaunchpadDetailListener, MessageCallback {

    //Views
    private RecyclerView recyclerView;
    private Button       refreshButton;
    private Button       contactButton;
    private Toolbar      toolbar;
    private TextView     filterText;
    private TextView     statusView;
    private RelativeLayout filterLayout;
    private SwipeRefreshLayout swipeContainer;

    private SearchView searchView;
    private MenuItem searchMenuItem;

    /**
     * Binds search queries to the presenter. It is set in onCreateOptionsMenu or onStart and
     * disposed in onStop.
     */
    private Disposable searchDisposable;

    //Search
    private Observable<String> createSearchObservable() {
        // Observable.create runs its body once per subscriber, so each binding installs a new
        // query listener on searchView. The emitter never completes, so the stream lasts until its
        // disposable is disposed.
        return Observable.create(emitter -> {
            attachSearchListener(emitter);
        });
    }

    //Config
    private void configureRecyclerView() {
        // A span count of 1 turns the grid into a single column. This is called only from
        // showSections, after launchpadAdapter has been built, because the adapter gets the same
        // layout manager.
        final int spanCount = 1;
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);

        recyclerView.setLayoutManager(layoutManager);
        launchpadAdapter.setLayoutManager(layoutManager);
        // Sections with no items still show their headers.
        launchpadAdapter.shouldShowHeadersForEmptySections(true);
        launchpadAdapter.shouldShowFooters(true);
    }

    //Listeners
    private void attachSearchListener(final ObservableEmitter emitter) throws Exception {

        // If searchView is still null, the exception is logged here instead of failing the
        // subscription.
        try {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    emitter.onNext(query);
                    // Returning false keeps SearchView's default submit behaviour.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing emits only when the box becomes empty, so clearing it resets the
                    // search while other edits wait for submit.
                    if (newText.length() == 0) {
                        emitter.onNext(newText);
                    }

                    return false;
                }
            });
        } catch (Exception e) {
            InstrumentInjector.log_e("LaunchpadDetail", e.getMessage());
        }
    }

    private void onContactOptionSelected(Lead lead, DialogInterface dialog, int which) {
        // which is the index into the item array built in showContactDialog: 0 is Call Agent, 1 is
        // Text Agent and 2 is Message Agent.
        switch (which) {
            case 0:
                // Calling and texting both need a phone number. An empty number shows a toast
                // instead.
                if (!lead.phone.isEmpty())
                    callLead(lead);
                else
                    AppUtils.showToast("Phone number is empty", getActivity());
                break;
            case 1:
                if (!lead.phone.isEmpty())
                    messageLead(lead);
                else
                    AppUtils.showToast("Phone number is empty", getActivity());
                break;
            case 2:
                // The third item starts a conversation with the lead's mdid instead of using the
                // phone.
                assignLead(lead);
                break;
        }
    }

    private void onFilterClicked(View view) {
        presenter.refreshSection();
    }

    /**
     * Swipe-to-refresh and the refresh button both clear the current items, then reload with the
     * disclosure and id from the bundle.
     */
    private void onRefresh() {
        presenter.clearItems();
        presenter.loadSections(disclosure, detailId);
    }

    private void onRefreshClicked(View view) {
        presenter.clearItems();
        presenter.loadSections(disclosure, detailId);
    }

    private void showContactDialog(final Lead lead, View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Contact Agent");

        // Each option's index is passed unchanged to onContactOptionSelected, so the array order
        // decides the action.
        builder.setItems(new String[]{"Call Agent", "Text Agent", "Message Agent"}, (dialog, which) -> onContactOptionSelected(lead, dialog, which));

        builder.create();
        builder.show();
    }

    //Bundle Variables
    private String disclosure;
    /**
     * The bundle values are read in onCreate and stay null if the fragment has no arguments.
     */
    private String detailId;
    private String filterName;

    @Inject
    DetailPresenter presenter;
    /**
     * Taken from the child fragment manager in onCreateView. callLead uses it to dial.
     */
    CallFragment callFragment;
    /**
     * Set only by showSingleSection. showActionSuccess refreshes it when launchpadAdapter is null.
     */
    ActionableCellAdapter sectionAdapter;
    private LaunchpadDetailAdapter launchpadAdapter;

    /**
     * These keys must match the ones onCreate reads.
     */
    public static LaunchpadDetailFragment newInstance(String disclosure, String detailId, String filterName) {
        LaunchpadDetailFragment fragment = new LaunchpadDetailFragment();
        Bundle args = new Bundle();
        args.putString("detailDisclosure", disclosure);
        args.putString("detailId", detailId);
        args.putString("filterName", filterName);
        fragment.setArguments(args);

        return fragment;
    }

    public LaunchpadDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onSectionClicked(String sectionKey) {
        LaunchpadLeadsActivity.start(getActivity(), sectionKey, "Leads", true);
    }

    @Override
    public void showSectionKey(String key) {
        // Replaces the activity's R.id.fragment container with the filter screen for the key. The
        // transaction is not added to the back stack.
        FilterFragment filterFragment = FilterFragment.newInstance(key);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, filterFragment);
        transaction.commit();
    }

    @Override
    public void openLeadDetail(Lead lead) {
        Intent intent = new Intent(getActivity(), LeadDetailActivity.class);
        // The pushnotification extra is always true when opened from this screen.
        intent.putExtra("mdid", lead.mdid);
        intent.putExtra("pushnotification", true);
        this.getActivity().startActivity(intent);
    }

    @Override
    public void showFilterBar(){
        filterLayout.setVisibility(View.VISIBLE);
        filterText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSingleSection(LaunchpadSection section){
        if(section != null) {
            List<LaunchpadDataSection> sections = section.getData();
            // Deleted entries are removed through the iterator, which avoids a
            // ConcurrentModificationException. For example, three entries with the middle one
            // deleted leave two cells.
            Iterator<LaunchpadDataSection> iterator = sections.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isDeleted())
                    iterator.remove();
            }

            sectionAdapter = new ActionableCellAdapter(sections, presenter);
            // A single section gets its own linear layout manager in place of the grid, and nested
            // scrolling is turned off, unlike in showSections.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(sectionAdapter);

            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void hideFilterBar(){
        filterLayout.setVisibility(View.GONE);
    }

    @Override
    public void showOwnLeadError(){
        contactButton.setVisibility(View.INVISIBLE);
        contactButton.setClickable(false);
    }

    @Override
    public void enableFilter() {
        // The presenter may call this before the options menu exists, so a null item is skipped.
        if (searchMenuItem != null)
            searchMenuItem.setVisible(true);
    }

    @Override
    public void disableFilter() {
        if (searchMenuItem != null)
            searchMenuItem.setVisible(false);
    }

    @Override
    public void showSections(List<LaunchpadSection> sections) {

        if(sections != null) {
            // The presenter fills both listener parameters of the adapter.
            launchpadAdapter = new LaunchpadDetailAdapter(sections, presenter, presenter);
            // Must follow the adapter's creation, because configureRecyclerView configures
            // launchpadAdapter.
            configureRecyclerView();

            recyclerView.setAdapter(launchpadAdapter);
            recyclerView.setNestedScrollingEnabled(true);
        }
    }

    @Override
    public void showSection(LaunchpadDataSection section){
        ReminderActionSheet launchpadActionSheet = ReminderActionSheet.newInstance(section);
        // This fragment is the callback, and onMessage below forwards a section id to
        // presenter.removeSection.
        launchpadActionSheet.setDetailCallback(this);
        launchpadActionSheet.show(this.getActivity().getSupportFragmentManager(), "Reminder Action Sheet");
    }

    public void callLead(Lead lead) {
        // A call note, stamped with the current date, is saved once dialing starts. Its success
        // and error callbacks are empty.
        callFragment.placeCall(lead.phone, lead.fullName(), new CallFragment.DialingListener() {
            @Override
            public void startedDialing() {
                Note note = new Note();
                note.category = "call";
                note.note = "Called from the FieldPro app at " + AppUtils.formatFullDate(new Date());

                LocationService.getInstance().saveNote(lead, note, getContext(), response -> {}, (error, detail) -> {});
            }
        });
    }


    public void assignLead(Lead lead) {
        ConversationStarter conversationStarter = new ConversationStarter(this, getActivity());
        // The conversation is started with a set that holds only the lead's mdid.
        HashSet<String> users = new HashSet<>();
        users.add(lead.mdid);
        conversationStarter.startConversationWith(users);
    }

    @Override
    public void notifyDataChanged() {
        // Undoes showError by showing the list and hiding the retry button and the status text.
        recyclerView.setVisibility(View.VISIBLE);
        refreshButton.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);

    }

    public void messageLead(Lead lead) {
        ConversationStarter conversationStarter = new ConversationStarter(this, getActivity());
        conversationStarter.composeText(lead);
    }

    @Override
    public void setBadgeCounts(int numberNewLeads, int numberLeads) {
        // Counts reach the host only when it is a NavigationActivity. Other hosts ignore them.
        if(getActivity() instanceof NavigationActivity) {
            NavigationActivity activity = (NavigationActivity) getActivity();
            activity.updateBadge(numberNewLeads, numberLeads);
        }
    }

    @Override
    public void hideLoading() {
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void showError() {
        recyclerView.setVisibility(View.GONE);
        refreshButton.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(R.string.launchpad_detail_error);
    }

    @Override
    public void onDetailClicked(String disclosure, String detailId) {
        Intent intent = new Intent(getActivity(), LaunchpadDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("detailDisclosure", disclosure);
        bundle.putString("detailId", detailId);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void showActionSuccess() {
        // Reloads the sections, then refreshes whichever adapter exists, with launchpadAdapter
        // taking precedence.
        presenter.loadSections(disclosure, detailId);
        if(launchpadAdapter != null) {
            launchpadAdapter.notifyDataSetChanged();
        } else if(sectionAdapter != null) {
            sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection must come before attachView because presenter is null until then.
        AndroidSupportInjection.inject(this);
        presenter.attachView(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the search item is added.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            disclosure = getArguments().getString("detailDisclosure");
            detailId = getArguments().getString("detailId");
            filterName = getArguments().getString("filterName");
        }


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

        // Binds only when no binding exists yet. Later starts rebind in onStart, because onStop
        // disposes searchDisposable without setting it to null.
        if (searchDisposable == null) {
            Observable<String> observable = createSearchObservable();
            searchDisposable = presenter.bindSearch(observable);
        }

        // Search stays hidden until the presenter reports a filter. enableFilter and disableFilter
        // toggle it afterwards.
        if (!presenter.isFilterApplied()) {
            searchMenuItem.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launchpad_detail, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.launchpadRecyclerView);
        filterLayout = (RelativeLayout) view.findViewById(R.id.filterLayout);
        filterText = (TextView) view.findViewById(R.id.filter);
        toolbar = (Toolbar) view.findViewById(R.id.launchpadDetailToolbar);
        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.launchpadSwipeContainer);
        statusView = (TextView) view.findViewById(R.id.status_view);
        refreshButton = (Button) view.findViewById(R.id.refresh_button);
        contactButton = (Button) view.findViewById(R.id.contact_button);

        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The bundle's filter name is the first text shown. setFilterText replaces it only while
        // it reads "Filter".
        filterText.setText(filterName);
        filterLayout.setOnClickListener(view1 -> onFilterClicked(view1));

        callFragment = (CallFragment) getChildFragmentManager().findFragmentById(R.id.callFragment);

        swipeContainer.setOnRefreshListener(() -> onRefresh());
        refreshButton.setOnClickListener(view1 -> onRefreshClicked(view1));

        return view;
    }

    /**
     * EventBus calls this by its onEvent name while the fragment is registered, between onStart
     * and onStop.
     */
    public void onEvent(BadgeNotifierEvent event) {
        presenter.onBadgeEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending refresh that onResume started through refreshAll.
        OnlineUserManager.getInstance(getActivity()).cancelPendingRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        OnlineUserManager.getInstance(getActivity()).refreshAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is subscribed before search is bound and before the sections load. onStop
        // reverses the subscription, the event bus registration and the search binding.
        presenter.subscribe();
        // searchView exists only after the menu has been created, so on earlier starts
        // onCreateOptionsMenu does the binding instead.
        if (searchView != null) {
            Observable<String> observable = createSearchObservable();
            searchDisposable = presenter.bindSearch(observable);
        }
        presenter.loadSections(disclosure, detailId);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unsubscribe();
        EventBus.getDefault().unregister(this);
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    //Detail View Implementation

    @Override
    public void showNoResults() {
        Toast.makeText(getContext(), R.string.launchpad_detail_empty, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openLeadForm(Lead lead) {
        // A null lead leaves the contact button as it was.
        if (lead == null) return;

        contactButton.setVisibility(View.VISIBLE);
        contactButton.setClickable(true);
        contactButton.setOnClickListener((View view) -> {
            showContactDialog(lead, view);
        });
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void showLoading() {
        swipeContainer.setRefreshing(true);
    }

    @Override
    public void setFilterText(String filterText) {
        // Only the placeholder text "Filter" is replaced, so a name from the bundle is kept.
        if(this.filterText.getText().equals("Filter")) {
            this.filterText.setText(filterText);
        }
    }

    @Override
    public void onMessage(String sectionId) {
        // Called back by the reminder action sheet so that the presenter removes that section.
        presenter.removeSection(sectionId);
    }
}
