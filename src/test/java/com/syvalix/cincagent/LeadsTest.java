package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.syvalix.cincagent.leads.LeadsActivity;
import com.syvalix.cincagent.leads.details.EditLabelActivity;
import com.syvalix.cincagent.leads.details.EditLeadActivity;
import com.syvalix.cincagent.leads.details.FiltersGroupActivity;
import com.syvalix.cincagent.leads.details.LabelsActivity;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.details.LeadFiltersActivity;
import com.syvalix.cincagent.leads.details.NewLeadActivity;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.model.LeadFilter;
import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.cincagent.model.db.LeadDatabase;
import com.syvalix.cincagent.model.filter.FilterManager;
import com.syvalix.cincagent.model.label.LabelRepository;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.account.MyAccount;
import com.syvalix.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeadsTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = ApiServer.start();
        System.setProperty("cinc.api.base", server.baseUrl());
        CincLeads.getInstance().main.resetLeads();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailField)).setText("agent@example.com");
        ((EditText) login.findViewById(R.id.passwordField)).setText("demo-pass-1");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @After
    public void stopServer() {
        FilterManager.reset();
        System.clearProperty("cinc.api.base");
        server.stop();
    }

    private List<Lead> load() throws InterruptedException {
        List<Lead> out = new ArrayList<>();
        boolean[] done = {false};
        CincLeads.getInstance().main.resetLeads();
        LocationService.getInstance().fetchLeads(false, "", false, app(), leads -> {
            out.addAll(leads);
            done[0] = true;
        }, e -> done[0] = true);
        waitFor(() -> done[0]);
        return out;
    }

    private static android.content.Context app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    @Test
    public void leadsTabListsTheServersLeadsAndOpensOne() throws Exception {
        assertTrue(MyAccount.getInstance().isSignedIn());
        LeadsActivity activity = Robolectric.buildActivity(LeadsActivity.class).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        assertEquals(11, CincLeads.getInstance().main.totalLeads);
        assertEquals("11 Leads", activity.getSupportActionBar().getTitle().toString());
        list.getAdapter().getView(0, null, list).findViewById(R.id.lead_row).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeadDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sortAndLeadStatusFilterChangeWhatTheServerReturns() throws Exception {
        LeadFilter.getInstance().sortByString = "FirstName";
        LeadFilter.getInstance().sortDirection = "asc";
        List<Lead> sorted = load();
        assertEquals("Ben", sorted.get(0).firstName);

        FilterManager.reset();
        List<Lead> byDate = load();
        assertEquals("Ethan", byDate.get(0).firstName);
    }

    @Test
    public void fullTextSearchMatchesNamesAndEmails() throws Exception {
        List<Lead> found = new ArrayList<>();
        boolean[] done = {false};
        LocationService.getInstance().searchLeadsFts("rossi", app(), leads -> {
            found.addAll(leads);
            done[0] = true;
        }, e -> done[0] = true);
        waitFor(() -> done[0]);
        assertEquals(1, found.size());
        assertEquals("Sofia", found.get(0).firstName);
    }

    private static List<Lead> search(String text) throws InterruptedException {
        List<Lead> found = new ArrayList<>();
        boolean[] done = {false};
        LocationService.getInstance().searchLeadsFts(text, app(), leads -> {
            found.addAll(leads);
            done[0] = true;
        }, e -> done[0] = true);
        waitFor(() -> done[0]);
        return found;
    }

    private static void pickInLatestDialog(String item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                return;
            }
        }
        throw new AssertionError("no dialog item " + item);
    }

    @Test
    public void newLeadIsAddedOnTheServerAndShowsInTheList() throws Exception {
        NewLeadActivity form = Robolectric.buildActivity(NewLeadActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.nameEditText)).setText("Nora Quinn");
        ((EditText) form.findViewById(R.id.phoneEditText)).setText("5550199000");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        waitFor(() -> "Lead added!".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Lead added!", ShadowToast.getTextOfLatestToast());
        assertTrue(CincLeads.getInstance().main.needsLeadRefresh);
        assertTrue(load().stream().anyMatch(l -> l.firstName.equals("Nora") && l.lastName.equals("Quinn")));
    }

    @Test
    public void newLeadWithoutPhoneIsRefused() throws Exception {
        NewLeadActivity form = Robolectric.buildActivity(NewLeadActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.nameEditText)).setText("Nora Quinn");
        shadowOf(form).clickMenuItem(R.id.menu_save);

        assertEquals("Please enter a Full Name and Phone", ShadowToast.getTextOfLatestToast());
        assertEquals(0, search("nora").size());
    }

    @Test
    public void editedLeadIsSavedOnTheServer() throws Exception {
        Lead maria = search("maria").get(0);
        Intent intent = new Intent(app(), EditLeadActivity.class).putExtra("lead", maria);
        EditLeadActivity form = Robolectric.buildActivity(EditLeadActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.nameEditText)).setText("Marie Lopez");
        ((EditText) form.findViewById(R.id.cityEditText)).setText("Austin");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        waitFor(form::isFinishing);

        assertEquals(android.app.Activity.RESULT_OK, shadowOf(form).getResultCode());
        Lead saved = search("marie").get(0);
        assertEquals("L5001", saved.mdid);
        assertEquals("Austin", saved.city);
    }

    @Test
    public void labelsAreAssignedToALead() throws Exception {
        Lead priya = search("priya").get(0);
        assertEquals(0, priya.labels.length);
        Intent intent = new Intent(app(), LabelsActivity.class).putExtra("lead", priya);
        LabelsActivity labels = Robolectric.buildActivity(LabelsActivity.class, intent).setup().get();
        labels.findViewById(R.id.selectAllButton).performClick();
        shadowOf(labels).clickMenuItem(R.id.menu_apply);
        waitFor(() -> shadowOf(labels).peekNextStartedActivity() != null);

        List<String> saved = Arrays.asList(search("priya").get(0).labels);
        assertTrue(saved.containsAll(Arrays.asList("L1", "L2", "L3")));
    }

    @Test
    public void labelIsAddedRenamedAndDeleted() throws Exception {
        EditLabelActivity add = Robolectric.buildActivity(EditLabelActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.labelNameText)).setText("Open House");
        shadowOf(add).clickMenuItem(R.id.menu_apply);
        waitFor(() -> LabelRepository.findAllLabels().stream().anyMatch(l -> "Open House".equals(l.realmGet$labelName())));
        assertTrue(LabelRepository.findAllLabels().stream().anyMatch(l -> "Open House".equals(l.realmGet$labelName())));

        Intent rename = new Intent(app(), EditLabelActivity.class).putExtra("Label_ldid", "L1");
        EditLabelActivity edit = Robolectric.buildActivity(EditLabelActivity.class, rename).setup().get();
        ((EditText) edit.findViewById(R.id.labelNameText)).setText("Very Hot");
        shadowOf(edit).clickMenuItem(R.id.menu_apply);
        waitFor(() -> "Very Hot".equals(LabelRepository.findLabelByLdid("L1").realmGet$labelName()));
        assertEquals("Very Hot", LabelRepository.findLabelByLdid("L1").realmGet$labelName());

        Intent delete = new Intent(app(), EditLabelActivity.class).putExtra("Label_ldid", "L2");
        EditLabelActivity gone = Robolectric.buildActivity(EditLabelActivity.class, delete).setup().get();
        gone.findViewById(R.id.deleteLabelButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> LabelRepository.findLabelByLdid("L2") == null);
        assertTrue(LabelRepository.findLabelByLdid("L2") == null);
        assertTrue(search("james").get(0).labels.length == 0);
    }

    @Test
    public void chosenFilterNarrowsTheListAndResetClearsIt() throws Exception {
        Intent intent = new Intent(app(), LeadFiltersActivity.class).putExtra("filtergroupid", "G1");
        LeadFiltersActivity filters = Robolectric.buildActivity(LeadFiltersActivity.class, intent).setup().visible().get();
        RecyclerView list = filters.findViewById(R.id.filtersFragment);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        CheckBox seller = null;
        for (CheckBox box : findCheckBoxes(list)) if (box.getText().toString().equals("Seller")) seller = box;
        seller.performClick();
        shadowOf(filters).clickMenuItem(R.id.menu_apply);

        List<Lead> sellers = load();
        assertEquals(5, sellers.size());
        assertTrue(sellers.stream().allMatch(l -> l.sellerLead));

        FiltersGroupActivity group = Robolectric.buildActivity(FiltersGroupActivity.class).setup().get();
        group.findViewById(R.id.resetFiltersButton).performClick();
        assertEquals(11, load().size());
    }

    @Test
    public void savedFilterApplies() throws Exception {
        FiltersGroupActivity group = Robolectric.buildActivity(FiltersGroupActivity.class).setup().get();
        group.findViewById(R.id.savedFiltersButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pickInLatestDialog("Sellers");
        shadowOf(group).clickMenuItem(R.id.menu_apply);

        assertTrue(CincLeads.getInstance().main.needsLeadRefresh);
        List<Lead> sellers = load();
        assertEquals(5, sellers.size());
        assertTrue(sellers.stream().allMatch(l -> l.sellerLead));
    }

    @Test
    public void firstListLoadQueuesTheCallerIdSyncWhichFillsTheLeadCache() throws Exception {
        LeadsActivity activity = Robolectric.buildActivity(LeadsActivity.class).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        WorkManager work = WorkManager.getInstance(app());
        waitFor(() -> {
            try {
                List<WorkInfo> infos = work.getWorkInfosByTag(com.syvalix.cincagent.callerid.SyncContactsWorker.class.getName()).get();
                return !infos.isEmpty() && infos.get(0).getState().isFinished();
            } catch (Exception e) {
                return false;
            }
        });
        List<WorkInfo> infos = work.getWorkInfosByTag(com.syvalix.cincagent.callerid.SyncContactsWorker.class.getName()).get();
        assertEquals(WorkInfo.State.SUCCEEDED, infos.get(0).getState());
        // The cache is one database for the whole process, so leads of earlier tests may be in it too.
        int[] cached = {-1};
        Thread read = new Thread(() -> cached[0] = LeadDatabase.Companion.getDatabase(app()).leadDao().getAllLeads().size());
        read.start();
        read.join();
        assertTrue("cached " + cached[0], cached[0] >= 11);
    }

    private static List<CheckBox> findCheckBoxes(android.view.View view) {
        List<CheckBox> out = new ArrayList<>();
        if (view instanceof CheckBox) out.add((CheckBox) view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(findCheckBoxes(group.getChildAt(i)));
        }
        return out;
    }
}
