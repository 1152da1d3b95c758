/*
 * Robolectric tests that drive the dialer screen against a stub API server, with a fresh server
 * and a signed-in agent for each test. Each test reaches the dialer either from the launchpad
 * leads list's add menu or from an intent for one lead. It then clicks through the screen and
 * checks the campaign the server keeps under "dialerCampaign" in its store. The live-events
 * service built on the launchpad path is kept in a field, so a later test can feed it hub messages
 * by hand. Recycler views are laid out at a fixed size so that their rows exist and can be clicked
 * by index.
 */
package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syvalix.cincagent.dialer.DialerPlusActivity;
import com.syvalix.cincagent.dialer.DialerPlusFragment;
import com.syvalix.cincagent.dialer.DialerPlusMsgRecordFragment;
import com.syvalix.cincagent.dialer.DialerPlusMsgSelectionFragment;
import com.syvalix.cincagent.dialer.service.DialerPlusCincnalR;
import com.syvalix.cincagent.launchpad.legacy.LaunchpadLeadsActivity;
import com.syvalix.cincagent.model.dialerplus.DialerPlusRepository;
import com.syvalix.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DialerTest {
    /**
     * Stub server for the current test; assertions read its store JsonObject directly.
     */
    private ApiServer server;
    /**
     * Set only by dialerFromLaunchpadLeads, so tests that open the dialer by intent must not call
     * handleMessage on it.
     */
    private DialerPlusCincnalR liveEvents;

    /**
     * Runs before each test, so every test starts with its own server and a signed-in agent.
     */
    @Before
    public void signIn() throws Exception {
        server = Waits.startServer();
        Waits.logInAsAgent();
    }

    /**
     * JUnit runs this after every test, including one that failed, so the server is stopped each
     * time.
     */
    @After
    public void stopServer() {
        Waits.stopServer(server);
    }

    /**
     * Walks every dialog shown so far and keeps overwriting, so the last showing AlertDialog wins
     * over an earlier one that is still open; returns null when none is showing.
     */
    private static AlertDialog shownAlert() {
        AlertDialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) dialog = (AlertDialog) shown;
        }
        return dialog;
    }

    /**
     * A RecyclerView that was never laid out has no child views, so getChildAt would return null;
     * exact specs of 1080 by 20000 pixels make room for every row these tests click by index.
     * Returns the same list so calls can be chained.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * Falls back to an empty object before any campaign exists, so has("dcdid") is false rather
     * than failing. On that empty object get("campaignStatus") returns null, so reading its string
     * would throw.
     */
    private JsonObject campaign() {
        return server.store.has("dialerCampaign") ? server.store.getAsJsonObject("dialerCampaign") : new JsonObject();
    }

    /** Opens the leads behind the launchpad's "New today" count and starts the dialer from its actions. */
    private DialerPlusActivity dialerFromLaunchpadLeads() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric records the started intent instead of launching it, so the next line takes
        // it from getNextStartedActivity and builds the activity from it.
        LaunchpadLeadsActivity.start(app, "dashboard/leads/loadleads?launchpad=newtoday", "Leads", true);
        LaunchpadLeadsActivity leads = Robolectric.buildActivity(LaunchpadLeadsActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView list = leads.findViewById(android.R.id.list);
        // The adapter is set asynchronously; the stub data answers the "New today" query with
        // three leads.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        shadowOf(leads).clickMenuItem(R.id.menu_add);
        waitFor(() -> shownAlert() != null);
        shownAlert().getListView().performItemClick(null, 1, 1); // Add New Lead, Start Dialer, ...
        // Flushes the work the item click posted, so the dialer's start intent is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(leads).getNextStartedActivity();
        assertEquals(DialerPlusActivity.class.getName(), started.getComponent().getClassName());
        // The dialer must receive the same query, or it would count and dial a different set of
        // leads.
        assertEquals("dashboard/leads/loadleads?launchpad=newtoday", started.getStringExtra("queryString"));

        DialerPlusActivity dialer = Robolectric.buildActivity(DialerPlusActivity.class, started).setup().get();
        // The screen starts its live-events service, which reports itself connected.
        Intent service = shadowOf(dialer).getNextStartedService();
        assertEquals(DialerPlusCincnalR.class.getName(), service.getComponent().getClassName());
        // create then startCommand (flags 0, startId 1) runs the service the way the system would,
        // and the instance is kept for later hub messages.
        liveEvents = Robolectric.buildService(DialerPlusCincnalR.class, service).create().startCommand(0, 1).get();
        // The leads behind the query are counted, and no campaign is left running on the server.
        TextView count = dialer.findViewById(R.id.dial_leads_view);
        // The label begins with the lead count, here "3".
        waitFor(() -> count.getText().toString().startsWith("3"));
        Waits.settle(server);
        return dialer;
    }

    /**
     * Opens the caller-ID picker, checks that the first row is the agent's default cell number,
     * picks the second row and confirms with the toolbar's select button. The first test shows
     * this stores "CINC Number" as preferredDialerNumber.
     */
    private void chooseCincNumber(DialerPlusActivity dialer) throws Exception {
        dialer.findViewById(R.id.callerID_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView numbers = laidOut(dialer.findViewById(R.id.segment_recycler_view));
        assertEquals("5551234567(Cell)(Default)", ((TextView) numbers.getChildAt(0).findViewById(R.id.segment_title)).getText().toString());
        numbers.getChildAt(1).performClick();
        dialer.findViewById(R.id.toolbar_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The running campaign shows as a fragment tagged DIALERPLUS_CAMPAIGN_TAG, so its presence is
     * what shows the start went through.
     */
    private void startCampaign(DialerPlusActivity dialer) throws Exception {
        dialer.findViewById(R.id.start_dialer_button).performClick();
        waitFor(() -> dialer.getSupportFragmentManager().findFragmentByTag("DIALERPLUS_CAMPAIGN_TAG") != null);
    }

    @Test
    public void startDialerFromTheLeadsSetsUpAndStartsACampaign() throws Exception {
        DialerPlusActivity dialer = dialerFromLaunchpadLeads();
        TextView count = dialer.findViewById(R.id.dial_leads_view);
        // The count text is passed as the assertion message so a failure shows what was displayed.
        assertTrue(count.getText().toString(), count.getText().toString().startsWith("3"));

        chooseCincNumber(dialer);
        // The choice is persisted in the "mainPrefs" file, and also shown on the caller-ID row
        // below.
        assertEquals("CINC Number", dialer.getSharedPreferences("mainPrefs", Context.MODE_PRIVATE).getString("preferredDialerNumber", ""));
        assertEquals("CINC Number", ((TextView) dialer.findViewById(R.id.callerID_number_view)).getText().toString());

        startCampaign(dialer);
        assertEquals("Active", campaign().get("campaignStatus").getAsString());
        // All three leads counted on the launchpad query are sent with the campaign.
        assertEquals(3, campaign().getAsJsonArray("leads").size());
        // The server dials the first lead once the start has been answered.
        TextView status = dialer.getSupportFragmentManager().findFragmentByTag("DIALERPLUS_CAMPAIGN_TAG").getView().findViewById(R.id.dialing_leads_count);
        waitFor(() -> status.getText().toString().startsWith("Dialing"));
        // The status counts from one, over the total number of leads in the campaign.
        assertEquals("Dialing 1 of 3...", status.getText().toString());
    }

    @Test
    public void withTheAgentsOwnUnverifiedPhoneTheCampaignDoesNotStart() throws Exception {
        DialerPlusActivity dialer = dialerFromLaunchpadLeads();
        // chooseCincNumber is skipped here, so the dialer still has the agent's own number when
        // Start is tapped.
        dialer.findViewById(R.id.start_dialer_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A dialog is showing instead of the campaign screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Waits.settle(server);
        // No "dcdid" on the stored campaign means the server never created one.
        assertTrue(campaign().toString(), !campaign().has("dcdid"));
    }

    @Test
    public void aSingleLeadCalledWithTheCincNumberStartsItsCampaign() throws Exception {
        // A lead's "place this call with your CINC number?" Yes opens the dialer for that lead alone.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DialerPlusActivity.class)
                .putExtra("SingleLeadMdid", "L5001").putExtra("USE_CINC_NUMBER_OVERRIDE", false);
        // The intent carries one lead id and USE_CINC_NUMBER_OVERRIDE false, with no queryString.
        DialerPlusActivity dialer = Robolectric.buildActivity(DialerPlusActivity.class, open).setup().get();
        Waits.settle(server);
        startCampaign(dialer);
        assertEquals("Active", campaign().get("campaignStatus").getAsString());
        // Only the lead named in the intent is in the campaign.
        assertEquals(1, campaign().getAsJsonArray("leads").size());
    }

    @Test
    public void theLiveEventsServiceStartsAgainWhenTheScreenResumes() throws Exception {
        org.robolectric.android.controller.ActivityController<DialerPlusActivity> controller =
                Robolectric.buildActivity(DialerPlusActivity.class, new Intent(RuntimeEnvironment.getApplication(), DialerPlusActivity.class)).setup();
        DialerPlusActivity dialer = controller.get();
        // setup records the first service start, and reading it here consumes it.
        assertEquals(DialerPlusCincnalR.class.getName(), shadowOf(dialer).getNextStartedService().getComponent().getClassName());
        controller.pause().resume(); // e.g. the agent looked at another app and came back
        // Since the first start was consumed, only a start made by pause and resume can be
        // returned here.
        Intent again = shadowOf(dialer).getNextStartedService();
        assertTrue("not started again", again != null && DialerPlusCincnalR.class.getName().equals(again.getComponent().getClassName()));
        Waits.settle(server);
    }

    @Test
    public void aRunningCampaignPausesResumesAndEnds() throws Exception {
        DialerPlusActivity dialer = dialerFromLaunchpadLeads();
        chooseCincNumber(dialer);
        startCampaign(dialer);
        TextView pause = dialer.findViewById(R.id.pause_campaign_button);

        pause.performClick();
        // The first tap must move the stored status to Paused.
        waitFor(() -> "Paused".equals(campaign().get("campaignStatus").getAsString()));
        assertEquals("Paused", campaign().get("campaignStatus").getAsString()); // the first tap pauses, not starts over
        // The hub tells the screen the campaign is paused.
        liveEvents.handleMessage(JsonParser.parseString("{\"A\":[{\"DLDID\":null,\"Type\":\"CampaignPause\",\"LeadCallStatus\":null}]}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The button label is checked after the hub event has been handled on the main looper.
        assertEquals("Resume Campaign", pause.getText().toString());

        pause.performClick();
        waitFor(() -> "Active".equals(campaign().get("campaignStatus").getAsString()));
        assertEquals("Active", campaign().get("campaignStatus").getAsString());

        dialer.findViewById(R.id.end_campaign_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the campaign ends, the pause button offers a restart.
        waitFor(() -> "Restart Campaign".equals(pause.getText().toString()));
        assertEquals("Ended", campaign().get("campaignStatus").getAsString());
    }

    @Test
    public void aCampaignEndedOnTheServerReachesTheRunningScreenThroughTheHub() throws Exception {
        DialerPlusActivity dialer = dialerFromLaunchpadLeads();
        chooseCincNumber(dialer);
        startCampaign(dialer);
        Waits.settle(server);
        // The agent ends the campaign from the web dashboard: the server pushes CampaignEnd to the service.
        java.net.HttpURLConnection end = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl()
                + "api/dashboard/dialer/end/" + campaign().get("dcdid").getAsString()).openConnection();
        end.setRequestMethod("POST");
        end.setRequestProperty("gkdid", "gk-demo-0001");
        // setDoOutput and closing the output stream send an empty request body.
        end.setDoOutput(true);
        end.getOutputStream().close();
        assertEquals(200, end.getResponseCode());
        // The status is read from the running campaign fragment, which the hub's CampaignEnd must
        // update.
        TextView status = dialer.getSupportFragmentManager().findFragmentByTag("DIALERPLUS_CAMPAIGN_TAG").getView().findViewById(R.id.dialing_leads_count);
        waitFor(() -> "Campaign Finished".equals(status.getText().toString()));
        assertEquals("Campaign Finished", status.getText().toString());
    }

    @Test
    public void theLiveCallIsEndedAndAVoicemailLeftDuringTheCampaign() throws Exception {
        DialerPlusActivity dialer = dialerFromLaunchpadLeads();
        chooseCincNumber(dialer);
        startCampaign(dialer);
        View running = dialer.getSupportFragmentManager().findFragmentByTag("DIALERPLUS_CAMPAIGN_TAG").getView();
        TextView status = running.findViewById(R.id.dialing_leads_count);
        // The first lead in the stored campaign, whose callStatus is checked after each button.
        JsonObject first = campaign().getAsJsonArray("leads").get(0).getAsJsonObject();
        waitFor(() -> status.getText().toString().startsWith("Dialing 1 of 3"));

        running.findViewById(R.id.end_call_button).performClick();
        // After the call is ended, the status names the lead the call was with.
        waitFor(() -> status.getText().toString().startsWith("end call with"));
        // Ending the live call records the first lead as spoken to.
        assertEquals("SpokeTo", first.get("callStatus").getAsString());
        running.findViewById(R.id.leave_voicemail_button).performClick();
        waitFor(() -> "Playing Voicemail".equals(status.getText().toString()));
        assertEquals("LeftVoicemail", first.get("callStatus").getAsString());
    }

    /**
     * Recording and storage permissions are granted before the click, and the list is laid out
     * before it is returned so its rows can be clicked.
     */
    private RecyclerView openAudioMessages(DialerPlusActivity dialer) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialer.findViewById(R.id.audio_message_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView messages = dialer.findViewById(R.id.audio_recycler_view);
        waitFor(() -> messages.getAdapter() != null);
        return laidOut(messages);
    }

    @Test
    public void audioMessagesListSelectAndDelete() throws Exception {
        // The player is a device: Robolectric's stands in, told how long each file plays.
        for (String url : new String[]{"http://127.0.0.1/uploads/FD8001/greeting.wav", "http://127.0.0.1/uploads/FD8002/callback.wav"}) {
            // Robolectric's player fails on a source it has no info for, so each URL gets a 4000
            // ms duration and no preparation delay before the screen is built.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(4000, 0));
        }
        DialerPlusActivity dialer = dialerFromLaunchpadLeads();
        RecyclerView messages = openAudioMessages(dialer);
        // The agent's two messages (the other agent's is not listed).
        assertEquals(2, messages.getAdapter().getItemCount());

        messages.getChildAt(0).findViewById(R.id.message_title).performClick();
        // The list is laid out again after the title tap, since that tap can change the rows.
        laidOut(messages).getChildAt(1).findViewById(R.id.play_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deletes the second message and confirms in the alert, which removes it on the server as
        // well.
        laidOut(messages).getChildAt(1).findViewById(R.id.delete_button).performClick();
        shownAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        // FD8002 was the second file's id, so it must be gone from the server's audio list.
        assertTrue(!server.store.getAsJsonArray("dialerAudio").toString().contains("FD8002"));

        dialer.findViewById(R.id.toolbar_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting in the toolbar stores the remaining message's id as preferredDialerMsgDID.
        assertEquals("FD8001", dialer.getSharedPreferences("mainPrefs", Context.MODE_PRIVATE).getString("preferredDialerMsgDID", ""));
        assertEquals("Greeting.wav", ((TextView) dialer.findViewById(R.id.audio_message_view)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = RunApp.Microphone.class) // the microphone is a device: the runner's stands in
    public void aRecordedMessageIsUploaded() throws Exception {
        DialerPlusActivity dialer = dialerFromLaunchpadLeads();
        openAudioMessages(dialer);
        dialer.findViewById(R.id.record_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) dialer.findViewById(R.id.audio_message_name)).setText("Open house");
        dialer.findViewById(R.id.done_button).performClick();   // Start
        dialer.findViewById(R.id.delete_button).performClick(); // Stop
        dialer.findViewById(R.id.toolbar_select).performClick(); // Save
        // The upload is named from the typed name plus ".wav".
        waitFor(() -> server.store.getAsJsonArray("dialerAudio").toString().contains("Open house.wav"));

        assertTrue(server.store.getAsJsonArray("dialerAudio").toString().contains("Open house.wav"));
        RecyclerView messages = dialer.findViewById(R.id.audio_recycler_view);
        // The list must refresh to the agent's two messages plus the new one.
        waitFor(() -> messages != null && messages.getAdapter() != null && messages.getAdapter().getItemCount() == 3);
        assertEquals(3, messages.getAdapter().getItemCount());
        // The list plays a message from its FileURL, which the server answers.
        com.google.gson.JsonArray files = server.store.getAsJsonArray("dialerAudio");
        // Takes the newest entry in the server's audio list, which is the upload.
        String played = files.get(files.size() - 1).getAsJsonObject().get("FileURL").getAsString();
        // The FileURL must be served by the stub server with status 200.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(played).openConnection()).getResponseCode());
    }

    /** Stands for the process being lost in the background: what newInstance kept in statics is back to its start. */
    private static void loseTheProcess() throws Exception {
        // Each of the three dialer fragment classes is searched by reflection.
        for (Class<?> fragment : new Class<?>[]{DialerPlusFragment.class, DialerPlusMsgSelectionFragment.class, DialerPlusMsgRecordFragment.class}) {
            for (java.lang.reflect.Field field : fragment.getDeclaredFields()) {
                // Matches fields by type DialerPlusRepository or by the names queryString and
                // singleLeadMdid.
                if (field.getType() == DialerPlusRepository.class || field.getName().equals("queryString") || field.getName().equals("singleLeadMdid")) {
                    field.setAccessible(true);
                    // Passing null as the target works only for static fields; String fields are
                    // reset to "" and the others to null.
                    field.set(null, field.getType() == String.class ? "" : null);
                }
            }
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = RunApp.Microphone.class)
    public void theScreenRestoredAfterTheProcessWasLostUploadsListsAndStarts() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DialerPlusActivity.class)
                .putExtra("SingleLeadMdid", "L5001").putExtra("USE_CINC_NUMBER_OVERRIDE", false);
        ActivityController<DialerPlusActivity> controller = Robolectric.buildActivity(DialerPlusActivity.class, open).setup();
        Waits.settle(server);
        openAudioMessages(controller.get());
        controller.get().findViewById(R.id.record_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        // Stops the screen and captures its saved state, as the system does before the process is
        // killed.
        controller.pause().stop().saveInstanceState(saved);
        loseTheProcess();

        // The system brings back the record screen, with the list and the dialer behind it.
        DialerPlusActivity restored = Robolectric.buildActivity(DialerPlusActivity.class, open).setup(saved).get();
        ((EditText) restored.findViewById(R.id.audio_message_name)).setText("Open house");
        restored.findViewById(R.id.done_button).performClick();   // Start
        restored.findViewById(R.id.delete_button).performClick(); // Stop
        restored.findViewById(R.id.toolbar_select).performClick(); // Save
        waitFor(() -> server.store.getAsJsonArray("dialerAudio").toString().contains("Open house.wav"));
        waitFor(() -> {
            RecyclerView messages = restored.findViewById(R.id.audio_recycler_view);
            return messages != null && messages.getAdapter() != null && messages.getAdapter().getItemCount() == 3;
        });
        // Back leaves the record screen and returns to the dialer behind it.
        restored.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        startCampaign(restored);
        assertEquals("Active", campaign().get("campaignStatus").getAsString());
        // The lead from the intent must survive the lost statics.
        assertEquals(1, campaign().getAsJsonArray("leads").size()); // still the one lead it was opened for
    }
}
