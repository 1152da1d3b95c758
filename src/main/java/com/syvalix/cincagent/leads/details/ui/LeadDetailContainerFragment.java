/*
 * Shows one lead or a swipeable series of leads, each page a LeadDetailFragment that the inner
 * PagerAdapter builds from the lead's mdid. onCreate seeds leadsList with one mdid-only Lead,
 * taken from the activity intent or the "leadmdid" argument, and picks up the pending leadAction.
 * onCreateView sets up the toolbar or action bar and attaches the pager, then replaces the list
 * from CincLeads or the "leads" argument and jumps to the saved or requested index. currPageIndex
 * is the shared cursor: pager settles move it, and the title, the edit screen, the options dialog
 * and the update handler all read the lead at that index. Edits go out to EditLeadActivity and
 * come back as a LeadUpdateEvent on the EventBus, which this fragment receives only while started.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsTracker;
import analytics.AnalyticsReporter;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.EditLeadActivity;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.model.LeadUpdateEvent;
import com.joanzapata.iconify.IconDrawable;

import ui.widget.icons.font.AppIcons;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * LeadDetailContainerFragment holds a pager of lead detail fragments within its layout
 * The container fragment can take on the following arguments:
 * index - index of lead detail to show
 * getLeads - set to true to page through the leads from CincLeads (launchpad picks the launchpad leads)
 * leads - serializable array list of leads
 * leadmdid - mdid of a single lead to show
 * leadAction - action to run when the lead detail is launched
 */
public class LeadDetailContainerFragment extends Fragment {

    /**
     * Request code given to startActivityForResult in showEditLead and matched again in
     * onActivityResult.
     */
    private static int EDIT_RESULT = 1;

    @Inject AnalyticsReporter firebaseTracker;
    @Inject
    AnalyticsTracker analytics;


    /**
     * When true the fragment shows its own toolbar with the add item and puts the title there;
     * when false it hides that toolbar, uses the activity's options menu and sets the activity
     * title. It is read back from saved state in both onCreate and onCreateView.
     */
    public Boolean splitMode = false;
    // Index of the current lead in leadsList
    int currPageIndex = 0;
    /**
     * Page index before the latest settle; comparing it with currPageIndex gives the swipe
     * direction.
     */
    int lastPageIndex = 0;

    /**
     * Cached so that a repeated onCreateView returns the same view and keeps the existing pager
     * and adapter.
     */
    View mView;

    Toolbar toolbar;

    /**
     * Backing list for the pager's getCount and getItem, so every change must be followed by
     * adapter.notifyDataSetChanged, as onCreateView does. While it is empty, getCurrentLead
     * throws.
     */
    private ArrayList<Lead> leadsList = new ArrayList<>();

    PagerAdapter adapter;

    //Tells the LeadDetailFragment what action needs to be run
    // When it is launched
    String leadAction = "";

    ViewPager mViewPager;

    /**
     * Starts as a no-op listener so swipe callbacks never need a null check; setDetailListener
     * replaces it.
     */
    private LeadDetailListener mListener = sDummyListener;

    /**
     * Blocks a second EditLeadActivity launch until onActivityResult clears the flag.
     */
    private boolean editing = false;


    /**
     * Toolbar click handler in split mode; it returns true for any item, marking the click as
     * handled.
     */
    private boolean onAddMenuItemClicked(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            showLeadOptions();
        }

        return true;
    }

    /**
     * The dialog position selects the action, and positions follow the label order built in
     * showLeadOptions (0 Edit, 1 appointment request, 2 appointment, 3 reminder, 4 label), so the
     * two lists must change together.
     */
    private void onLeadOptionSelected(ViewGroup container, DialogInterface dialog, int which) {
        // Gets the page fragment for currPageIndex from the adapter, which reuses the attached
        // fragment or builds a new one through getItem.
        LeadDetailFragment leadDetailFragment = (LeadDetailFragment) this.adapter.instantiateItem(container, this.currPageIndex);
        switch (which) {
            case 0:
                showEditLead();
                break;
            case 1:
                leadDetailFragment.createAppointmentRequestPressed();
                break;
            case 2:
                leadDetailFragment.createAppointmentPressed();
                break;
            case 3:
                leadDetailFragment.createReminderPressed();
                break;
            case 4:
                leadDetailFragment.labelsClicked();
                break;
        }
    }

    private void showEditLead() {
        if (editing) { return; }
        editing = true;
        Intent editLeadIntent = new Intent(getActivity(), EditLeadActivity.class);
        // The lead goes out under "lead", and onActivityResult reads the edited lead back under
        // the same key.
        editLeadIntent.putExtra("lead", getCurrentLead());
        startActivityForResult(editLeadIntent, EDIT_RESULT);
        analytics.logEventWithParam("ui_action", "button_press", "menu_edit_lead");
    }

    /**
     * The chosen position is passed to onLeadOptionSelected together with this fragment's root
     * view.
     */
    private void showLeadOptions() {
        List<String> baseLeadOptions = new ArrayList<>();
        baseLeadOptions.add("Edit");
        baseLeadOptions.add("Add Appointment Request");
        baseLeadOptions.add("Add Appointment");
        baseLeadOptions.add("Add Reminder");
        baseLeadOptions.add("Add Label");
        String[] options = new String[baseLeadOptions.size()];
        baseLeadOptions.toArray(options);

        ViewGroup container = (ViewGroup) getView();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.actions);
        builder.setItems(options, (dialog, which) -> LeadDetailContainerFragment.this.onLeadOptionSelected(container, dialog, which));

        AlertDialog dialog = builder.create();

        dialog.show();

    }

    /**
     * Moves the old index into lastPageIndex before reading the pager's current item, so callers
     * can tell the swipe direction. Any exception, such as an empty leadsList reaching setTitle,
     * is only printed.
     */
    private void updateCurrentLead() {
        try {
            //Grabs the current index of the page is looking at.
            this.lastPageIndex = currPageIndex;
            this.currPageIndex = mViewPager.getCurrentItem();
            setTitle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds pages on demand from leadsList by position. FragmentStatePagerAdapter can destroy
     * pages that are off screen and later rebuild them through getItem.
     */
    class PagerAdapter extends FragmentStatePagerAdapter{

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Only the first page built gets the pending leadAction, because it is cleared right
            // after. Every later page, including a rebuilt copy of that same lead, opens with no
            // action.
            LeadDetailFragment leadDetailsFragment = LeadDetailFragment.newInstance(leadsList.get(position).mdid, leadAction, null);
            if(!leadAction.isEmpty())
                leadAction = "";

            // The container sets the title itself in setTitle, so the pages are told not to.
            leadDetailsFragment.setShouldUpdateTitle(false);

            return leadDetailsFragment;
        }

        /**
         * Only the "states" entry of the base bundle is replaced, so restored pages start fresh
         * from getItem instead of their earlier fragment state.
         */
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            if(bundle != null)
                bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
            return bundle;
        }

        @Override
        public int getCount() {
            return leadsList.size();
        }

    }

    /**
     * Throws IndexOutOfBoundsException when currPageIndex is outside leadsList, for example when
     * the list is empty.
     */
    public Lead getCurrentLead() {
        return leadsList.get(this.currPageIndex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flag is reset whatever the result code, so a cancelled edit still lets the menu open
        // the editor again.
        if (requestCode == EDIT_RESULT) {
            editing = false;
            if (resultCode == Activity.RESULT_OK) {
                // Posting the update instead of setting it in place sends it through onEvent,
                // which replaces the lead only if its mdid matches the current page.
                Lead editedLead = data.getExtras().getParcelable("lead");
                EventBus.getDefault().post(new LeadUpdateEvent(editedLead));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so analytics and firebaseTracker are set before
        // onCreate and later callbacks.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            splitMode = savedInstanceState.getBoolean("splitMode", false);
        }
        if(!splitMode) {
            setHasOptionsMenu(true);
        }

        // An "mdid" extra on the host activity's intent takes precedence over the "leadmdid"
        // argument. Either one gives a one-item list holding a Lead with only mdid set, which
        // onCreateView may replace later.
        if(getActivity().getIntent().getStringExtra("mdid") != null){
            Lead lead = new Lead();
            lead.mdid = getActivity().getIntent().getStringExtra("mdid");
            leadsList.add(lead);
            this.currPageIndex = 0;
        }else if(getArguments() != null){
            if(getArguments().getString("leadmdid") != null){
                Lead lead = new Lead();
                lead.mdid = getArguments().getString("leadmdid");
                leadsList.add(lead);
                this.currPageIndex = 0;
            }
        }

        // After a restore leadAction comes from the saved bundle, otherwise from the arguments. A
        // missing key gives "", which getItem treats as no action.
        if (savedInstanceState != null) {
            leadAction = savedInstanceState.getString("leadAction", "");
        }
        else {
            Bundle args = getArguments();
            if (args != null) {
                leadAction = args.getString("leadAction", "");
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(mView != null){
            return mView;
        }

        mView = inflater.inflate(R.layout.fragment_lead_detail_container, container, false);

        toolbar = mView.findViewById(R.id.leadDetailContainerToolbar);
        if(splitMode){
            toolbar.inflateMenu(R.menu.menu_add);
            toolbar.getMenu().findItem(R.id.menu_add).setIcon(
                    new IconDrawable(getActivity(), AppIcons.cinc_open)
                            .colorRes(R.color.cinc_corp_blue)
                            .actionBarSize()
            );


            toolbar.setOnMenuItemClickListener(menuItem -> onAddMenuItemClicked(menuItem));
        }else{
            toolbar.setVisibility(View.GONE);
            // The cast or getSupportActionBar fails when the host is not an AppCompatActivity or
            // has no action bar; the error is only printed.
            try{
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        mViewPager = (ViewPager) mView.findViewById(R.id.pager);

        // Uses the child fragment manager, so the page fragments belong to this fragment.
        adapter = new PagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Reacts only when the pager starts settling. Example: going from page 2 to page 3
                // sets lastPageIndex 2 and currPageIndex 3, which calls detailRightSwipe. A settle
                // that ends on the same index calls neither method.
                if(state == ViewPager.SCROLL_STATE_SETTLING){
                    updateCurrentLead();

                    if(lastPageIndex < currPageIndex){
                        mListener.detailRightSwipe();
                    }else if(lastPageIndex > currPageIndex){
                        mListener.detailLeftSwipe();
                    }
                }
            }
        });

        //Restores the page index, then loads the leads to page through
        //either from CincLeads or from the leads passed in the arguments

        if (savedInstanceState != null) {
            // A saved index takes precedence over the "index" argument.
            currPageIndex = savedInstanceState.getInt("index", 0);
            splitMode = savedInstanceState.getBoolean("splitMode", false);
        } else if (this.getArguments() != null) {
            currPageIndex = this.getArguments().getInt("index", 0);
        }
        // "getLeads" takes precedence over "leads", and "launchpad" picks which CincLeads list to
        // copy. Both branches throw away the single mdid-only lead from onCreate. With neither key
        // set, that list stays as it is.
        if (this.getArguments() != null) {
            if (this.getArguments().getBoolean("getLeads", false)) {
                leadsList.clear();
                if (!this.getArguments().getBoolean("launchpad", false))
                    leadsList.addAll(CincLeads.getInstance().main.leads);
                else
                    leadsList.addAll(CincLeads.getInstance().launchpad.leads);
            } else if (this.getArguments().containsKey("leads")) {
                // If the value is not an ArrayList, the cast fails before clear runs, so the
                // earlier list is kept.
                try {
                    ArrayList<Lead> serializableLeads =
                            (ArrayList<Lead>) getArguments().getSerializable("leads");
                    leadsList.clear();
                    leadsList.addAll(serializableLeads);
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
            // Must come before setCurrentItem so the pager knows the new count before jumping to
            // the index.
            adapter.notifyDataSetChanged();

            mViewPager.setCurrentItem(this.currPageIndex);
        }
        else
            mViewPager.setCurrentItem(0);
        // Syncs currPageIndex with the pager and sets the title for the first page shown.
        updateCurrentLead();
        return mView;
    }

    // Replaces the current lead when an update for it is posted on the event bus
    @Subscribe
    public void onEvent(LeadUpdateEvent leadUpdateEvent) {
        // The size check keeps the index valid, and the mdid check ignores updates for any lead
        // other than the current one.
        if(leadsList.size() > currPageIndex) {
            if (this.leadsList.get(currPageIndex).mdid.equals(leadUpdateEvent.getLead().mdid)) {
                this.leadsList.set(currPageIndex, leadUpdateEvent.getLead());
                setTitle();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_add) {
            this.showLeadOptions();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if(menu.findItem(R.id.menu_add) != null) {
            // Swaps the menu resource's icon for an icon-font drawable each time the menu is
            // prepared.
            menu.findItem(R.id.menu_add).setIcon(
                    new IconDrawable(getActivity(), AppIcons.cinc_open)
                            .colorRes(R.color.cinc_corp_blue)
                            .actionBarSize()
            );
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the index and splitMode are saved; leadsList is rebuilt from the intent or the
        // arguments.
        outState.putInt("index", currPageIndex);
        outState.putBoolean("splitMode", splitMode);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only from onStart to onStop, so LeadUpdateEvents posted outside that span
        // never reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void setDetailListener(LeadDetailListener listener) {
        this.mListener = listener;
    }

    /**
     * Joins the names with one space and uses either name alone when the other is null or empty.
     * Example: first "A" and last "B" give "A B", null and "B" give "B", and two empty names give
     * "Lead Details".
     */
    public void setTitle(){
        String firstname = this.getCurrentLead().firstName;
        String lastname = this.getCurrentLead().lastName;

        if(firstname == null || firstname.isEmpty())
            firstname = "";

        if(lastname != null && !lastname.isEmpty()){

            if(!firstname.isEmpty()){
                firstname += " ";
            }

            firstname += lastname;
        }

        if(firstname.isEmpty())
            firstname = "Lead Details";

        if(splitMode){
            toolbar.setTitle(firstname);
        }else if(getActivity() != null){
            getActivity().setTitle(firstname);
        }
    }

    /**
     * No-op default, kept until setDetailListener installs a real listener.
     */
    private static LeadDetailListener sDummyListener = new LeadDetailListener() {
        @Override
        public void detailLeftSwipe() {

        }

        @Override
        public void detailRightSwipe() {

        }
    };

    /**
     * Implemented by the host to learn the swipe direction: right means the pager moved to a
     * higher index, left to a lower one.
     */
    public interface LeadDetailListener {
        public void detailLeftSwipe();
        public void detailRightSwipe();
    }
}
