/*
 * Robolectric tests of the property screens that a lead opens. They run against a stub API server
 * started before each test and stopped after it, with an agent logged in. Most tests open a lead's
 * property history or saved searches and wait for the server's data to reach the list. They then
 * drive a tap or menu item and build the next activity by hand from the intent it started. Because
 * each activity is built on its own, layout passes and results are pushed along explicitly,
 * through the helpers scrollToTheEnd and receiveResult.
 */
package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import android.view.View;
import android.widget.ExpandableListView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvalix.filters_android.filters.FiltersActivity;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.syvalix.cincagent.leads.details.properties.GalleryActivity;
import com.syvalix.cincagent.leads.details.properties.GreatSchoolsReportActivity;
import com.syvalix.cincagent.leads.details.properties.LocationDetailActivity;
import com.syvalix.cincagent.leads.details.PropertyHistoryActivity;
import com.syvalix.cincagent.leads.details.properties.PropDetailInfoActivity;
import com.syvalix.cincagent.leads.details.properties.PropertiesFragment;
import com.syvalix.cincagent.leads.details.properties.PropertyDetailActivity;
import com.syvalix.cincagent.leads.details.properties.PropertySelectActivity;
import com.syvalix.cincagent.leads.details.properties.SavedSearchActivity;
import com.syvalix.cincagent.leads.details.properties.SavedSearchPropertyActivity;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.syvalix.inbox.controllers.ComposeActivity;
import com.syvalix.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;


import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class PropertiesTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Waits.startServer();
        Waits.logInAsAgent();
    }

    @After
    public void stopServer() {
        Waits.stopServer(server);
    }

    /**
     * Every screen under test gets the same lead as its "lead" extra. Its first name, Ann, is what
     * the history title shows back as "Views: Ann".
     */
    private static Intent withLead(Class<?> screen) {
        Lead lead = new Lead();
        lead.mdid = "L5001";
        lead.firstName = "Ann";
        lead.lastName = "Lee";
        lead.email = "ann@example.com";
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("lead", lead);
    }

    private static PropertiesFragment list(PropertyHistoryActivity activity) {
        // Returns null until the fragment is added to R.id.fragment_container, which is why each
        // wait checks for null before reading its properties.
        return (PropertiesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void historyShowsViewedPropertiesAndSendsCheckedOnes() throws Exception {
        PropertyHistoryActivity activity = Robolectric.buildActivity(PropertyHistoryActivity.class, withLead(PropertyHistoryActivity.class)).setup().get();
        // Waits for the fragment and for all three viewed properties that the server returns for
        // this lead.
        waitFor(() -> list(activity) != null && list(activity).properties.size() == 3);

        assertEquals("Views: Ann", activity.getSupportActionBar().getTitle().toString());
        PropertiesFragment fragment = list(activity);
        assertEquals("P-5001", fragment.properties.get(0).getPdid()); // most viewed first
        // Flags the first property and tells the fragment, so the selecting_option item has
        // exactly one checked property to send.
        fragment.properties.get(0).setSelected(true);
        fragment.propertyChecked(fragment.properties.get(0));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.selecting_option));

        Intent compose = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComposeActivity.class.getName(), compose.getComponent().getClassName());
        // The compose intent's "pdid" extra carries the property's MLS number, MLS-11001, not its
        // P-5001 id.
        assertEquals("MLS-11001", compose.getStringExtra("pdid"));
    }

    @Test
    public void selectingAPropertyOpensItsDetailLoadedFromTheServer() throws Exception {
        PropertyHistoryActivity history = Robolectric.buildActivity(PropertyHistoryActivity.class, withLead(PropertyHistoryActivity.class)).setup().get();
        waitFor(() -> list(history) != null && list(history).properties.size() == 3);
        // In the most-viewed order, index 1 is P-5002, the id that the detail intent carries under
        // PDID_ARG.
        history.propertySelected(list(history).properties.get(1));
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals("P-5002", open.getStringExtra(PropertyDetailActivity.PDID_ARG));

        // Robolectric does not act on the captured intent, so the detail activity is built from it
        // here.
        PropertyDetailActivity detail = Robolectric.buildActivity(PropertyDetailActivity.class, open).setup().get();
        // Both texts are awaited because the screen fills them from the server's reply after setup
        // returns.
        waitFor(() -> "$389,000".equals(((TextView) detail.findViewById(R.id.priceTextView)).getText().toString())
                && "3 photos".equals(((TextView) detail.findViewById(R.id.photoCountTextView)).getText().toString()));

        assertEquals("22 Cedar Lane", ((TextView) detail.findViewById(R.id.streetAddressTextView)).getText().toString());
        assertEquals("3 photos", ((TextView) detail.findViewById(R.id.photoCountTextView)).getText().toString());
        // Called directly with a null view; it is expected to start PropDetailInfoActivity.
        detail.moreDetailsPressed(null);
        assertEquals(PropDetailInfoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownPropertyShowsALoadError() throws Exception {
        // Saves a Realm property with only its pdid, P-9999, set, so the detail screen has a local
        // record to open while the test expects the server lookup to fail.
        Realm.getDefaultInstance().executeTransaction(r -> {
            PropertyModel gone = new PropertyModel();
            gone.setPdid("P-9999");
            r.copyToRealmOrUpdate(gone);
        });
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PropertyDetailActivity.class)
                .putExtra(PropertyDetailActivity.PDID_ARG, "P-9999");
        Robolectric.buildActivity(PropertyDetailActivity.class, open).setup();
        // The toast follows the failed request, so the test waits for it rather than checking
        // right after setup.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed to load property details", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedSearchesListAndOpenTheirProperties() throws Exception {
        SavedSearchActivity activity = Robolectric.buildActivity(SavedSearchActivity.class, withLead(SavedSearchActivity.class)).setup().get();
        ListView searches = activity.findViewById(R.id.savedSearchListView);
        // The adapter is set only once the two saved searches arrive.
        waitFor(() -> searches.getAdapter() != null && searches.getAdapter().getCount() == 2);

        // Builds row 0 from the adapter and clicks it, so the row's own listener starts the
        // results screen with the search as a serializable extra.
        searches.getAdapter().getView(0, null, searches).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(SavedSearchPropertyActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getSerializableExtra("savedSearch") != null);
    }
    /** The results' total for the criteria, as the saved search's results screen asks for them. */
    private static int total(String criteria) throws Exception {
        // A one-slot array lets the success callback write from inside the lambda. The value -1
        // means no answer yet, and the empty error callback leaves it there.
        int[] total = {-1};
        // Requests page 1 of the search for the given criteria; only the list's total is read.
        com.syvalix.cincagent.utilities.LocationService.getInstance().searchProperties(criteria, 1,
                org.robolectric.RuntimeEnvironment.getApplication(), list -> total[0] = list.getTotal(), e -> { });
        waitFor(() -> total[0] >= 0);
        return total[0];
    }

    @Test
    public void thePhotoAndOpenHouseSwitchesNarrowASearch() throws Exception {
        // Runs three searches for the same city: unfiltered, photos only and open houses only.
        int all = total("city=Round%20Rock"), withPhotos = total("city=Round%20Rock&photos=1"), openHouses = total("city=Round%20Rock&openhouse=1");
        // Each narrowed total must be above zero and below the unfiltered one. The failure message
        // prints the three totals in that order.
        assertTrue(all + " " + withPhotos + " " + openHouses, withPhotos > 0 && withPhotos < all && openHouses > 0 && openHouses < all);
    }

    @Test
    public void detailOpensTheGallerySchoolReportAndLocation() throws Exception {
        PropertyHistoryActivity history = Robolectric.buildActivity(PropertyHistoryActivity.class, withLead(PropertyHistoryActivity.class)).setup().get();
        waitFor(() -> list(history) != null && list(history).properties.size() == 3);
        history.propertySelected(list(history).properties.get(1));
        // visible() attaches the window, so the detail's views can be measured and clicked.
        PropertyDetailActivity detail = Robolectric.buildActivity(PropertyDetailActivity.class, shadowOf(history).getNextStartedActivity()).setup().visible().get();
        LinearLayout schools = detail.findViewById(R.id.schoolsLayout);
        // Two school rows are added once the detail loads; row 1 is the one clicked later.
        waitFor(() -> schools.getChildCount() == 2);

        ViewPager pager = detail.findViewById(R.id.imagePager);
        // Robolectric draws no frames, so the pager is measured and laid out at 480x300 to create
        // its first page as child 0.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 300);
        pager.getChildAt(0).findViewById(R.id.galleryImageView).performClick();
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals("P-5002", photos.getStringExtra(PropertyDetailActivity.PDID_ARG));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, photos).setup().get();
        // Shows one photo of the three that the detail screen counted.
        assertEquals("Photo 1 of 3", gallery.getSupportActionBar().getTitle().toString());
        assertEquals(3, ((ViewPager) gallery.findViewById(R.id.imagePager)).getAdapter().getCount());

        // Row 1 is school S-201, which is passed on as currSchoolId.
        schools.getChildAt(1).performClick();
        Intent school = shadowOf(detail).getNextStartedActivity();
        assertEquals("S-201", school.getStringExtra("currSchoolId"));
        GreatSchoolsReportActivity report = Robolectric.buildActivity(GreatSchoolsReportActivity.class, school).setup().get();
        ListView rows = report.findViewById(R.id.greatSchoolListView);
        // The report's rows arrive from the server after setup.
        waitFor(() -> rows.getAdapter() != null);
        assertEquals("Oak Hill Elementary", ((TextView) report.findViewById(R.id.schoolNameTextView)).getText().toString());
        assertTrue(rows.getAdapter().getCount() > 0);

        // The map sits in the platform fragment manager, not the support one. Clicking its view
        // opens LocationDetailActivity.
        detail.getFragmentManager().findFragmentById(R.id.details_map_fragment).getView().performClick();
        Intent location = shadowOf(detail).getNextStartedActivity();
        assertEquals(LocationDetailActivity.class.getName(), location.getComponent().getClassName());
        LocationDetailActivity map = Robolectric.buildActivity(LocationDetailActivity.class, location).setup().get();
        // The panorama fragment's view is read as a TextView that holds the coordinates.
        TextView street = (TextView) map.getFragmentManager().findFragmentById(R.id.streetviewPanorama).getView();
        // Waits on the prefix because the text is set after the location loads, then checks the
        // full coordinate pair.
        waitFor(() -> street.getText().toString().startsWith("Street View 30.21020"));
        assertEquals("Street View 30.21020, -97.79010", street.getText().toString());
    }

    @Test
    public void detailRefreshesFromTheServerAndShowsMoreDetails() throws Exception {
        PropertyHistoryActivity history = Robolectric.buildActivity(PropertyHistoryActivity.class, withLead(PropertyHistoryActivity.class)).setup().get();
        waitFor(() -> list(history) != null && list(history).properties.size() == 3);
        // Edits the server's JSON store after the history has loaded, so the detail can show
        // $379,000 only if it fetches the property again rather than reusing the listed copy.
        for (JsonElement e : server.store.getAsJsonArray("properties")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("pdid").getAsString().equals("P-5002")) p.addProperty("priceFriendly", "$379,000"); // price cut after the list loaded
        }
        history.propertySelected(list(history).properties.get(1));
        PropertyDetailActivity detail = Robolectric.buildActivity(PropertyDetailActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        waitFor(() -> "$379,000".equals(((TextView) detail.findViewById(R.id.priceTextView)).getText().toString()));

        detail.findViewById(R.id.moreDetailsButton).performClick();
        // visible() lays out the expandable list, so isGroupExpanded and getChildView act on real
        // groups.
        PropDetailInfoActivity info = Robolectric.buildActivity(PropDetailInfoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        assertEquals("22 Cedar Lane", info.getSupportActionBar().getTitle().toString());
        ExpandableListView groups = info.findViewById(R.id.propDetailInfoExpandableListView);
        // There are two groups, and the second is already expanded. Its first child is built
        // straight from the adapter to read the Garage row.
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        assertTrue(groups.isGroupExpanded(1));
        View garage = groups.getExpandableListAdapter().getChildView(1, 0, false, null, groups);
        assertEquals("Garage", ((TextView) garage.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("2 car", ((TextView) garage.findViewById(R.id.descriptionTextView)).getText().toString());
    }

    @Test
    public void savedSearchShowsPropertiesPageByPageThenSendsAndEdits() throws Exception {
        SavedSearchActivity searches = Robolectric.buildActivity(SavedSearchActivity.class, withLead(SavedSearchActivity.class)).setup().get();
        ListView rows = searches.findViewById(R.id.savedSearchListView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Row 1 is saved search SS-302, the search that is edited later.
        rows.getAdapter().getView(1, null, rows).performClick();
        // Here the fragment is found by PROP_FRAG_TAG, not by container id as on the history
        // screen.
        SavedSearchPropertyActivity activity = Robolectric.buildActivity(SavedSearchPropertyActivity.class, shadowOf(searches).getNextStartedActivity()).setup().visible().get();
        PropertiesFragment fragment = (PropertiesFragment) activity.getSupportFragmentManager().findFragmentByTag(PropertySelectActivity.PROP_FRAG_TAG);
        waitFor(() -> fragment.properties.size() == 50); // the seed's 53 Round Rock listings: pages of 50 and 3

        RecyclerView rv = activity.findViewById(R.id.properties_list);
        // Laying out the last row is what makes the fragment request page 2.
        scrollToTheEnd(rv);
        waitFor(() -> fragment.properties.size() == 53);
        assertEquals("MLS-11003", fragment.properties.get(1).getMlsNumber()); // highest price first
        assertEquals("MLS-20812", fragment.properties.get(52).getMlsNumber()); // the cheapest, on the second page

        // Sends one checked property; again, the compose intent's pdid is the MLS number.
        fragment.properties.get(1).setSelected(true);
        fragment.propertyChecked(fragment.properties.get(1));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.selecting_option));
        Intent compose = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComposeActivity.class.getName(), compose.getComponent().getClassName());
        assertEquals("MLS-11003", compose.getStringExtra("pdid"));

        // Unchecking it again makes the not_selecting_option item open the search's filters for
        // editing, with the search's id and the saved-search flag.
        fragment.properties.get(1).setSelected(false);
        fragment.propertyChecked(fragment.properties.get(1));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.not_selecting_option));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(FiltersActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("SS-302", edit.getStringExtra("savedFilterId"));
        assertTrue(edit.getBooleanExtra("isSavedSearch", false));

        // Edited to the lowest price first: the list reloads, and its second page is the edited
        // search's too, ending on the most expensive listing.
        String mostExpensive = fragment.properties.get(0).getMlsNumber();
        // Drives the filters screen in order: open the sort view, choose Lowest Price, return to
        // the filter list, expand the basic filters, then save and wait for the screen to finish.
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, edit).setup().get();
        waitFor(() -> FiltersTest.shows(filters, "Baths")); // the search has loaded
        filters.findViewById(R.id.detailView).performClick();
        waitFor(() -> FiltersTest.shows(filters, "Lowest Price"));
        FiltersTest.row(filters, "Lowest Price").performClick();
        // An empty back stack and a visible Sort By row mean the sort view has closed back to the
        // filters.
        waitFor(() -> filters.getSupportFragmentManager().getBackStackEntryCount() == 0 && FiltersTest.shows(filters, "Sort By"));
        filters.findViewById(R.id.basicFiltersDisclosure).performClick();
        waitFor(() -> FiltersTest.shows(filters, "Stories"));
        FiltersTest.tapMenu(filters, "AdvancedFilterFragment", R.id.menu_save);
        waitFor(filters::isFinishing);
        // The filters activity was built on its own, so its OK result is handed to the results
        // screen by hand, which makes that screen reload.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        // The reload is done once page 1 holds 50 rows again and starts with the cheapest,
        // MLS-20812.
        waitFor(() -> fragment.properties.size() == 50 && fragment.properties.get(0).getMlsNumber().equals("MLS-20812"));
        scrollToTheEnd(rv);
        // Waits for at least 53 rows and then asserts exactly 53, so a page loaded twice fails the
        // assertion instead of leaving the wait unmet.
        waitFor(() -> fragment.properties.size() >= 53);
        assertEquals(53, fragment.properties.size());
        assertEquals(mostExpensive, fragment.properties.get(52).getMlsNumber());
    }

    /**
     * scrollToPosition only records the target. The 480x800 measure and layout pass then binds the
     * rows at the end, as a drawn frame would.
     */
    private static void scrollToTheEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }
}
