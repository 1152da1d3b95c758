/*
 * Robolectric tests that drive the agent app's inbox, messenger, compose, push and caller-ID
 * screens against an in-process API server, then check the outcome in the server's JSON store and
 * in the views. Before each test a fresh server is started, the shared message singleton is reset
 * and an agent signs in; after each test the server is stopped. Tests read and edit the store's
 * live records through stored(), post as other members through raw HTTP, and capture started
 * intents with Robolectric shadows to build the next screen by hand. Several tests touch
 * process-wide state (message filters, the realtime client, Realm, conversation screens with live
 * results) and clear or stop it so later tests start from the same state.
 */
package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvalix.cincagent.inbox.AgentConversationActivity;
import com.syvalix.cincagent.inbox.AgentStartConversationActivity;
import com.syvalix.cincagent.inbox.InboxActivity;
import com.syvalix.core.communications.CincMessages;
import com.syvalix.cincagent.services.push.AgentMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syvalix.inbox.controllers.ComposeActivity;
import com.syvalix.inbox.controllers.InboxDetailActivity;
import com.syvalix.inbox.controllers.TeamMemberCompletionView;
import com.syvalix.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    /**
     * Set by signIn before every test and stopped by stopServer after it; stored(), post() and the
     * store-size checks all read this instance.
     */
    private ApiServer server;

    /**
     * The order matters: the server is up before login so the sign-in has something to reach, and
     * the message singleton is reset in between so counts and lists asserted later start from the
     * reset state rather than what an earlier test loaded.
     */
    @Before
    public void signIn() throws Exception {
        server = Waits.startServer();
        CincMessages.getInstance().resetCincMessages();
        Waits.logInAsAgent();
    }

    /**
     * JUnit runs this after every test, failed ones included, so one test's server never serves
     * the next.
     */
    @After
    public void stopServer() {
        Waits.stopServer(server);
    }

    /**
     * Scans the array stored under key for the first element whose idKey field equals id, and
     * returns that element itself, not a copy, so a test can edit it before the app fetches it or
     * reread it after the app writes. Returns null when nothing matches; a missing array or an
     * element without idKey ends in a NullPointerException.
     */
    private JsonObject stored(String key, String idKey, String id) {
        for (JsonElement e : server.store.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Covers the round trip: inbox list filled from the server, a tap opening the detail screen,
     * and the detail screen marking that message read on the server.
     */
    @Test
    public void inboxTabListsTheServersMessagesAndOpensOne() throws Exception {
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        ListView list = inbox.findViewById(R.id.inbox_list_view);
        // The null check comes first because the list's adapter may not be set yet when the
        // condition is first evaluated.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);

        assertEquals(2, CincMessages.getInstance().inboxCount);
        // A null convertView makes the adapter inflate a fresh row for position 0, whose name
        // field is then read directly.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("James Carter", ((TextView) first.findViewById(R.id.message_name)).getText().toString());
        // The click goes to the list's item-click listener; the started intent is recorded by the
        // shadow instead of launching anything, so it is fetched and built by hand next.
        list.performItemClick(first, 0, 0);
        Intent next = shadowOf(inbox).getNextStartedActivity();
        assertEquals(InboxDetailActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent gives the detail screen exactly the extras the inbox
        // put on it.
        InboxDetailActivity detail = Robolectric.buildActivity(InboxDetailActivity.class, next).setup().get();
        // stored() is called inside the condition so each check rescans the store and sees the
        // unread flag once the app's mark-read call has landed.
        waitFor(() -> !stored("messages", "messageID", "M9002").get("unread").getAsBoolean());
        assertEquals("Subject: Showing request", ((TextView) detail.findViewById(R.id.subject_text)).getText().toString());
        assertFalse(stored("messages", "messageID", "M9002").get("unread").getAsBoolean());
    }

    /**
     * Picks a lead in the start-conversation screen, checks the conversation the server created,
     * then opens it and sends a first message.
     */
    @Test
    public void startAConversationWithALeadAndSendAMessage() throws Exception {
        // A conversation with Maria another test loaded into the (process-wide) Realm would be offered instead.
        io.realm.Realm.getDefaultInstance().executeTransaction(r -> r.delete(com.syvalix.core.communications.Conversation.class));
        AgentStartConversationActivity start = Robolectric.buildActivity(AgentStartConversationActivity.class).setup().get();
        TeamMemberCompletionView to = start.findViewById(R.id.teamMemberCompletionView);
        // Typing into the completion view starts the lead search whose matches fill group 0 of the
        // expandable list below.
        to.append("Maria");
        ExpandableListView list = start.findViewById(R.id.expandable_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        waitFor(() -> adapter.getChildrenCount(0) > 0);
        // getChildView with a null convertView builds the row for the first match; clicking it
        // selects that lead as a recipient.
        adapter.getChildView(0, 0, false, null, list).performClick();
        // Done is what asks the server for the conversation; the screen then finishes with a
        // result, which is why the wait is on isFinishing.
        shadowOf(start).clickMenuItem(R.id.action_done);
        waitFor(start::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(start).getResultCode());
        // The result intent carries the new conversation's id, the only link between the finished
        // screen and the stored record.
        String did = shadowOf(start).getResultIntent().getStringExtra("conversationDID");
        JsonObject conversation = stored("conversations", "conversationDID", did);
        assertNotNull(conversation);
        // The stored conversation must exist and hold exactly two members.
        assertEquals(2, conversation.getAsJsonArray("members").size());

        // The conversation screen is opened with a hand-built intent carrying the same id, since
        // the start screen only returned a result.
        Intent open = new Intent(start, AgentConversationActivity.class).putExtra("conversationDID", did);
        AgentConversationActivity chat = Robolectric.buildActivity(AgentConversationActivity.class, open).setup().get();
        Waits.settle(server); // the first load replaces every local message, so it must land before the send
        ((EditText) chat.findViewById(R.id.message_input)).setText("Hello Maria");
        chat.findViewById(R.id.send_button).performClick();
        // conversation is the live record fetched above, so its messages array grows in place when
        // the send lands; no second lookup is needed.
        waitFor(() -> conversation.getAsJsonArray("messages").size() == 1);

        assertEquals("Hello Maria", conversation.get("lastMessage").getAsString());
        RecyclerView messages = chat.findViewById(R.id.message_list);
        // The freshly created conversation held no messages, so after the send the list should
        // show exactly one row.
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals(1, messages.getAdapter().getItemCount());
    }

    /**
     * Drives the gallery path of the conversation screen: attach, pick an image through the
     * chooser, add a caption, send, then check the upload and the message that refers to it.
     */
    @Test
    public void aPhotoFromTheGalleryIsSentInTheConversation() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Without the storage permission the gallery path would not go on to the chooser.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE); // the user allows it
        Intent open = new Intent(app, AgentConversationActivity.class).putExtra("conversationDID", "C7001");
        // The controller is kept, not just the activity, so the screen can be paused and stopped
        // at the end.
        org.robolectric.android.controller.ActivityController<AgentConversationActivity> controller = Robolectric.buildActivity(AgentConversationActivity.class, open).setup();
        AgentConversationActivity chat = controller.get();
        Waits.settle(server);
        chat.findViewById(R.id.attach_button).performClick();
        // The attach button opens the panel holding the gallery button; the chooser intent it
        // starts is captured instead of shown.
        chat.findViewById(R.id.gallery_button).performClick();
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // The host's gallery answers with a content Uri of a small PNG.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A blank 40 by 30 bitmap encoded as PNG; the quality of 100 has no effect for PNG, which
        // is lossless.
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/42");
        // Any read of the picked content Uri is answered with the PNG bytes; the supplier makes a
        // new stream for each call, so the image can be opened more than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        // Delivers the gallery's answer to the chat screen as if the chooser had returned, with
        // the picked Uri as the intent data.
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        // Runs the work the result handler posted to the main thread before the caption is typed.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) chat.findViewById(R.id.sharePhotoMessage)).setText("The front porch");
        shadowOf(chat).clickMenuItem(R.id.actionSend);
        JsonObject c7001 = stored("conversations", "conversationDID", "C7001");
        // before is the message count when the wait starts; exactly one more message is expected
        // after it.
        int before = c7001.getAsJsonArray("messages").size();
        waitFor(() -> c7001.getAsJsonArray("messages").size() == before + 1);

        // The uploaded image is recorded in the store's dialerAudio array; its last entry is this
        // upload and its FileName is the address the message must carry.
        com.google.gson.JsonArray files = server.store.getAsJsonArray("dialerAudio");
        String uploaded = files.get(files.size() - 1).getAsJsonObject().get("FileName").getAsString();
        // The new message sits at index before, appended after the earlier ones.
        JsonObject sent = c7001.getAsJsonArray("messages").get(before).getAsJsonObject();
        assertEquals("The front porch", sent.get("body").getAsString());
        JsonObject attachment = sent.getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertEquals("Photo", attachment.get("type").getAsString());
        assertEquals(uploaded, attachment.get("value").getAsString());
        // The bubble loads the photo from that value: the server answers it.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(uploaded).openConnection()).getResponseCode());
        controller.pause().stop(); // its live results would otherwise mark C7001 read in later tests
    }

    /**
     * Calls the inbox fetch directly, without a screen, to check that the message-type filter on
     * the singleton narrows what is loaded.
     */
    @Test
    public void theMessageTypeFilterNarrowsTheServersList() throws Exception {
        // The filter lives on the shared singleton, so it is cleared again at the end or later
        // tests would load a narrowed inbox.
        CincMessages.getInstance().filterMessageType = "text";
        // A one-element array lets the lambdas change the flag while the local stays effectively
        // final; both callbacks set it, so the wait ends on success or error and the assertions
        // decide.
        boolean[] done = {false};
        com.syvalix.cincnetworking.CincApiClient.getInstance().fetchInbox(CincMessages.MessageType.Inbox, "1",
                org.robolectric.RuntimeEnvironment.getApplication(), r -> done[0] = true, e -> done[0] = true);
        waitFor(() -> done[0]);
        // With the text filter, one message out of the inbox is loaded, and it is of type text.
        assertEquals(1, CincMessages.getInstance().inboxCount);
        assertTrue(CincMessages.getInstance().inboxMessages.get(0).messageType.equals("text"));
        CincMessages.getInstance().filterMessageType = "";
    }
    /**
     * Sends an email from the compose screen to a lead passed in the intent and checks the record
     * the server stores.
     */
    @Test
    public void composeSendsAnEmailToTheChosenLead() throws Exception {
        java.util.ArrayList<com.syvalix.core.communications.EmailLead> to = new java.util.ArrayList<>();
        // The last argument, the lead's id L5001, is what the server stores as toMDID below.
        to.add(new com.syvalix.core.communications.EmailLead("Maria Lopez", "Maria", "maria.lopez@example.net", "5550101000", "L5001"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposeActivity.class)
                .putExtra("emailtype", "email").putExtra("recipients", to);
        ComposeActivity compose = Robolectric.buildActivity(ComposeActivity.class, intent).setup().get();
        ((EditText) compose.findViewById(R.id.subject)).setText("Tour");
        ((EditText) compose.findViewById(R.id.message)).setText("Saturday at 10?");
        // The new message is expected at index before, since the server appends to the end of the
        // array.
        int before = server.store.getAsJsonArray("messages").size();
        shadowOf(compose).clickMenuItem(R.id.send);
        // The compose screen finishes once the send succeeds, so finishing marks the point to read
        // the store.
        waitFor(compose::isFinishing);

        assertEquals(before + 1, server.store.getAsJsonArray("messages").size());
        JsonObject sent = server.store.getAsJsonArray("messages").get(before).getAsJsonObject();
        assertEquals("L5001", sent.get("toMDID").getAsString());
        assertEquals("Tour", sent.get("subject").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(compose).getResultCode());
    }

    /**
     * Feeds a push message straight to the messaging service and counts the notifications it
     * posts.
     */
    @Test
    public void aPushWithLeadDataPostsANotification() {
        // Only create() is run; onMessageReceived is then called directly, the way the messaging
        // library would deliver a push.
        AgentMessagingService service = Robolectric.buildService(AgentMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("cinc").addData("title", "A new lead signed up")
                .addData("cinc", "{\"title\":\"New lead\",\"did\":\"L5001\",\"category\":\"lead\"}").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow NotificationManager counts posted notifications; exactly one is expected from
        // one push.
        assertEquals(1, shadowOf(manager).size());
    }

    /**
     * Changes a sender's name on the server after the first load, so only a real reload can show
     * the new name.
     */
    @Test
    public void pullToRefreshReloadsTheInbox() throws Exception {
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        ListView list = inbox.findViewById(R.id.inbox_list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        // Renaming in the live store record means the next fetch returns the new name while the
        // list still shows the old one.
        stored("messages", "messageID", "M9002").addProperty("fromName", "Jim Carter");
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = inbox.findViewById(R.id.inboxListRefresh);
        // The refresh listener is kept in the private field mListener of SwipeRefreshLayout;
        // reflection reads it and calls onRefresh as a swipe would, and this breaks if the library
        // renames that field.
        java.lang.reflect.Field pulled = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) pulled.get(swipe)).onRefresh();
        // The condition checks the row count before reading row 0, since the adapter may be short
        // while the reload is in progress.
        waitFor(() -> list.getAdapter().getCount() >= 2 && "Jim Carter".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.message_name)).getText().toString()));
        assertEquals("Jim Carter", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.message_name)).getText().toString());
    }

    /**
     * Collects the messageID of each adapter item that is a Message, in list order; items of any
     * other type are skipped, so sizes and equality checks see messages only.
     */
    private static java.util.List<String> shownIds(ListView list) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.syvalix.core.communications.Message) ids.add(((com.syvalix.core.communications.Message) item).messageID);
        }
        return ids;
    }

    /**
     * Walks the starred, sent and deleted tabs, then checks that a tab with nothing in it shows
     * the empty state.
     */
    @Test
    public void theStarredSentAndDeletedTabsListTheirMessagesAndAnEmptyOneShowsTheEmptyState() throws Exception {
        // Clearing the deleted flag on M9004 moves it into the inbox, which is why three messages
        // are expected there and the deleted tab ends up empty.
        stored("messages", "messageID", "M9004").addProperty("deleted", false);
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        ListView list = inbox.findViewById(R.id.inbox_list_view);
        waitFor(() -> shownIds(list).size() == 3);

        // Each tab button reloads the list; starred should hold only M9002 and sent only M9003.
        inbox.findViewById(R.id.one).performClick();
        waitFor(() -> shownIds(list).equals(java.util.Arrays.asList("M9002")));
        assertEquals(java.util.Arrays.asList("M9002"), shownIds(list));
        inbox.findViewById(R.id.two).performClick();
        waitFor(() -> shownIds(list).equals(java.util.Arrays.asList("M9003")));
        assertEquals(java.util.Arrays.asList("M9003"), shownIds(list));
        inbox.findViewById(R.id.three).performClick();
        // Waiting for an empty list could pass before the reload even ran, so the server is
        // settled first and the empty result checked after.
        Waits.settle(server);
        assertTrue(shownIds(list).isEmpty());
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.inbox_list_empty_state).getVisibility());
    }

    /**
     * Opens the second inbox message, checks the reply intent it builds, then deletes it through
     * the confirmation dialog.
     */
    @Test
    public void anOpenMessageIsRepliedToAndDeleted() throws Exception {
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        ListView list = inbox.findViewById(R.id.inbox_list_view);
        waitFor(() -> shownIds(list).size() >= 2);
        // Row 1 is the message the delete below must flag on the server, M9001.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent next = shadowOf(inbox).getNextStartedActivity();
        InboxDetailActivity detail = Robolectric.buildActivity(InboxDetailActivity.class, next).setup().get();
        Waits.settle(server);

        shadowOf(detail).clickMenuItem(R.id.action_reply);
        Intent reply = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComposeActivity.class.getName(), reply.getComponent().getClassName());
        // The reply is marked as not a text ("0") and carries the original message's subject.
        assertEquals("0", reply.getStringExtra("isText"));
        assertEquals("Question about 100 Oak St", reply.getStringExtra("Subject"));

        shadowOf(detail).clickMenuItem(R.id.action_delete);
        // The delete menu item shows a confirmation; the latest dialog is that one, and its
        // positive button confirms.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        // The record stays in the store with deleted set to true, and the detail screen closes.
        assertTrue(stored("messages", "messageID", "M9001").get("deleted").getAsBoolean());
        assertTrue(detail.isFinishing());
    }

    /**
     * Checks that the preview screen loads the HTML built from the subject and body typed in the
     * compose screen.
     */
    @Test
    public void composePreviewShowsTheServersHtml() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposeActivity.class).putExtra("emailtype", "email");
        ComposeActivity compose = Robolectric.buildActivity(ComposeActivity.class, intent).setup().get();
        ((EditText) compose.findViewById(R.id.subject)).setText("Open house");
        ((EditText) compose.findViewById(R.id.message)).setText("<b>Sunday</b>");
        compose.findViewById(R.id.previewButton).performClick();
        Intent next = shadowOf(compose).getNextStartedActivity();
        com.syvalix.inbox.controllers.MessagePreviewActivity preview =
                Robolectric.buildActivity(com.syvalix.inbox.controllers.MessagePreviewActivity.class, next).setup().get();
        android.webkit.WebView web = preview.findViewById(R.id.preview_web_view);
        // The WebView shadow records the last loadDataWithBaseURL call; it stays null until the
        // preview has loaded.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The subject is expected inside h3 and the body inside a div with its markup left as
        // typed; the HTML itself is the failure message.
        assertTrue(html, html.contains("<h3>Open house</h3><div><b>Sunday</b></div>"));
    }

    /**
     * Finds the row for conversation C7001 in the messenger tab and checks its last-message text
     * and unread mark.
     */
    @Test
    public void theMessengerTabListsTheAgentsConversationsWithUnreadMarks() throws Exception {
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        RecyclerView conversations = inbox.findViewById(R.id.conversation_list);
        RecyclerView.Adapter adapter = conversations.getAdapter();
        // A one-element holder so the lambda can hand out the row it found.
        com.syvalix.inbox.controllers.MemberViewHolder[] row = {null};
        // Each poll binds every position into a fresh view holder, without laying the list out,
        // and keeps the holder whose memberId is C7001.
        waitFor(() -> {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                com.syvalix.inbox.controllers.MemberViewHolder h = (com.syvalix.inbox.controllers.MemberViewHolder) adapter.createViewHolder(conversations, adapter.getItemViewType(i));
                adapter.bindViewHolder(h, i);
                if ("C7001".equals(h.memberId)) row[0] = h;
            }
            return row[0] != null;
        });
        assertNotNull(row[0]);
        // The row shows the conversation's last message and a visible photo view, the unread mark
        // the test name refers to.
        assertEquals("Sounds good, see you there.", row[0].extraTitle.getText().toString());
        assertEquals(View.VISIBLE, row[0].photo.getVisibility());
    }

    /**
     * Sends a JSON POST to the server as whichever member the gkdid header names, bypassing the
     * app's own client, and fails the test unless the server answers 200.
     */
    private static void post(ApiServer server, String gkdid, String path, String json) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("gkdid", gkdid);
        http.setRequestProperty("Content-Type", "application/json");
        http.setDoOutput(true);
        http.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
    }

    @Test
    public void aMessageAnotherMemberPostsShowsInTheOpenConversation() throws Exception {
        // The realtime client is process-wide: one an earlier test left started would not connect again.
        com.syvalix.cincnetworking.callbacks.SignalRClient.getInstance("gk-demo-0001").stop();
        // Adds member 1009 to C7001 before the screen opens, so the post from the second key below
        // comes from a member of the conversation.
        post(server, "gk-demo-0001", "api/conversationmember/add", "{\"ConversationDID\":\"C7001\",\"MDIDs\":[\"1009\"]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AgentConversationActivity.class).putExtra("conversationDID", "C7001");
        org.robolectric.android.controller.ActivityController<AgentConversationActivity> chat = Robolectric.buildActivity(AgentConversationActivity.class, open).setup();
        Waits.settle(server);
        RecyclerView messages = chat.get().findViewById(R.id.message_list);
        // The count after the first load settles; the realtime message must add exactly one row on
        // top of it.
        int before = messages.getAdapter().getItemCount();

        // Sam, now a member too, answers from his own app.
        post(server, "gk-demo-0002", "api/conversationmessage/add", "{\"conversationDID\":\"C7001\",\"message\":\"I can show it at 5\"}");
        // Nothing in the test asks the screen to reload, so the new row can only come from the
        // update the open screen receives.
        waitFor(() -> messages.getAdapter().getItemCount() == before + 1);
        assertEquals(before + 1, messages.getAdapter().getItemCount());
        chat.pause().stop(); // its live results would otherwise mark C7001 read in later tests
    }

    /**
     * Puts a photo attachment on the first message of C7001 and checks that the screen still shows
     * every message of the conversation.
     */
    @Test
    public void aConversationWhoseMessageHasAnAttachmentOpensWithAllItsMessages() throws Exception {
        JsonObject c7001 = stored("conversations", "conversationDID", "C7001");
        // The attachment record is built field by field in the shape the store uses for
        // attachments, with its value pointing at a path on this server.
        JsonObject photo = new JsonObject();
        photo.addProperty("cmadid", "CMA7001");
        photo.addProperty("conversationMessageDID", "CMSG1");
        photo.addProperty("type", "Photo");
        photo.addProperty("value", server.baseUrl() + "uploads/porch.png");
        photo.addProperty("createDT", "2024-12-01T09:00:00");
        photo.addProperty("modifyDT", "2024-12-01T09:00:00");
        photo.addProperty("rowID", 1);
        photo.addProperty("status", "Active");
        // Added to the live store record, so the app's fetch of C7001 returns it.
        c7001.getAsJsonArray("messages").get(0).getAsJsonObject().getAsJsonArray("attachments").add(photo);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AgentConversationActivity.class).putExtra("conversationDID", "C7001");
        org.robolectric.android.controller.ActivityController<AgentConversationActivity> chat = Robolectric.buildActivity(AgentConversationActivity.class, open).setup();
        Waits.settle(server);
        RecyclerView messages = chat.get().findViewById(R.id.message_list);
        // The expected count is read from the store, so it follows however many messages C7001
        // holds.
        waitFor(() -> messages.getAdapter().getItemCount() == c7001.getAsJsonArray("messages").size());
        assertEquals(c7001.getAsJsonArray("messages").size(), messages.getAdapter().getItemCount());
        chat.pause().stop(); // its live results would otherwise mark C7001 read in later tests
    }

    /**
     * Fetches conversations through the API client and returns once either callback fires, using
     * the same one-element flag as the filter test.
     */
    private void loadConversations() throws Exception {
        boolean[] done = {false};
        com.syvalix.cincnetworking.CincApiClient.getInstance().fetchConversations(r -> done[0] = true, e -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** The members query is asynchronous in Realm (results come through the change listener); the
     * Realm stand-in loads it at once and only calls listeners on a commit, so a refresh of the
     * conversations commits before the list is first laid out. */
    private com.syvalix.cincagent.inbox.AgentEditConversationActivity openEdit(Intent intent) throws Exception {
        // setup() would run create, start, postCreate, resume and visible in one go; spelling the
        // steps out lets loadConversations run between resume and visible.
        org.robolectric.android.controller.ActivityController<com.syvalix.cincagent.inbox.AgentEditConversationActivity> c =
                Robolectric.buildActivity(com.syvalix.cincagent.inbox.AgentEditConversationActivity.class, intent).create().start().postCreate(null).resume();
        loadConversations();
        return c.visible().get();
    }

    /**
     * Saves a new topic for C7001 and checks it on the server, then reopens the edit screen and
     * leaves the conversation.
     */
    @Test
    public void editAConversationsTopicThenLeaveIt() throws Exception {
        // The conversations are loaded once before the screen opens so it finds C7001 locally;
        // openEdit loads them again after resume.
        loadConversations();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.syvalix.cincagent.inbox.AgentEditConversationActivity.class)
                .putExtra("conversationDID", "C7001");
        com.syvalix.cincagent.inbox.AgentEditConversationActivity edit = openEdit(intent);
        EditText topic = edit.findViewById(R.id.editJournalTopic);
        // The topic field opens with the stored title.
        assertEquals("Oak St offer", topic.getText().toString());
        topic.setText("Oak St closing");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        waitFor(() -> stored("conversations", "conversationDID", "C7001").get("title").getAsString().equals("Oak St closing"));
        assertEquals("Oak St closing", stored("conversations", "conversationDID", "C7001").get("title").getAsString());

        // A second edit screen from the same intent shows the saved state; its member rows sit in
        // group 1.
        edit = openEdit(intent);
        ExpandableListView members = edit.findViewById(R.id.expandableListView);
        // The first member row's leave button asks the server to drop that member.
        members.getExpandableListAdapter().getChildView(1, 0, true, null, members).findViewById(R.id.leaveConversation).performClick();
        // me is the live member record, so the wait rereads its status as the server changes it.
        JsonObject me = stored("conversations", "conversationDID", "C7001").getAsJsonArray("members").get(0).getAsJsonObject();
        waitFor(() -> "Deleted".equals(me.get("status").getAsString()));
        assertEquals("Deleted", me.get("status").getAsString());
    }

    /**
     * Opening the edit screen with no conversation id must still build the screen and leave the
     * topic empty.
     */
    @Test
    public void theEditScreenOpensWithoutAConversation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.syvalix.cincagent.inbox.AgentEditConversationActivity.class);
        com.syvalix.cincagent.inbox.AgentEditConversationActivity edit =
                Robolectric.buildActivity(com.syvalix.cincagent.inbox.AgentEditConversationActivity.class, intent).setup().get();
        assertEquals("", ((EditText) edit.findViewById(R.id.editJournalTopic)).getText().toString());
    }

    @Test
    public void aComposeMenuChoiceReachesTheAnalyticsReporter() throws Exception {
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        // The log is cleared after the inbox loads, so only lines logged by the click below are
        // searched.
        org.robolectric.shadows.ShadowLog.clear();
        inbox.findViewById(R.id.btnSms).performClick();
        // Some log line under the FirebaseAnalytics tag must describe a select_content event whose
        // content_type is SMS Message.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.startsWith("event select_content") && l.msg.contains("content_type=SMS Message")));
        // The same click also opens the compose screen.
        assertEquals(ComposeActivity.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Stores a lead in the local lead database, then queries the caller-ID provider by phone
     * number for a known and an unknown number.
     */
    @Test
    public void theCallerIdLookupAnswersWithTheCachedLead() throws Exception {
        com.syvalix.cincagent.model.db.LeadRepository cache = new com.syvalix.cincagent.model.db.LeadRepository(
                com.syvalix.cincagent.model.db.LeadDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).leadDao());
        com.syvalix.cincagent.model.db.Lead lead = new com.syvalix.cincagent.model.db.Lead("Nora", "Quinn", "5559870001",
                com.syvalix.cincagent.model.db.PhoneType.CELL_PHONE, com.syvalix.cincagent.model.db.LeadType.SELLER);
        // addLead is a Kotlin suspend function, called from Java through runBlocking with the
        // continuation passed in; the write runs on its own thread and join waits for it, so the
        // lead is stored before the provider is queried.
        Thread write = new Thread(() -> {
            try {
                kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) -> cache.addLead(lead, cont));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        write.start();
        write.join();
        // Registers the provider under the authority the lookup Uris below use.
        Robolectric.setupContentProvider(com.syvalix.cincagent.callerid.CallerIDProvider.class, "com.syvalix.cincagent.callerID");
        String[] columns = {android.provider.ContactsContract.PhoneLookup.DISPLAY_NAME, android.provider.ContactsContract.PhoneLookup.LABEL};

        android.database.Cursor found = RuntimeEnvironment.getApplication().getContentResolver().query(
                android.net.Uri.parse("content://com.syvalix.cincagent.callerID/phone_lookup/555-987-0001"), columns, null, null, null);
        assertTrue(found.moveToFirst());
        // The columns are requested in the order name then label, so index 0 is the display name
        // and index 1 the label, which must equal the lead's call notification title.
        assertEquals(lead.getDisplayName(), found.getString(0));
        assertEquals(lead.getCallNotificationTitle(), found.getString(1));
        android.database.Cursor unknown = RuntimeEnvironment.getApplication().getContentResolver().query(
                android.net.Uri.parse("content://com.syvalix.cincagent.callerID/phone_lookup/5550000000"), columns, null, null, null);
        // An unknown number yields a cursor with no rows rather than null.
        assertEquals(0, unknown.getCount());
    }

    /**
     * Adds a member to C7001 from its edit screen through the start-conversation screen and checks
     * the stored member list.
     */
    @Test
    public void addAMemberFromTheConversationsEditScreen() throws Exception {
        loadConversations();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.syvalix.cincagent.inbox.AgentEditConversationActivity.class)
                .putExtra("conversationDID", "C7001");
        com.syvalix.cincagent.inbox.AgentEditConversationActivity edit = openEdit(intent);
        ExpandableListView rows = edit.findViewById(R.id.expandableListView);
        // The add-member row is the last child of group 0, so its index is the child count minus
        // one.
        int topicRow = rows.getExpandableListAdapter().getChildrenCount(0) - 1;
        rows.getExpandableListAdapter().getChildView(0, topicRow, true, null, rows).findViewById(R.id.editTopic).performClick();
        Intent add = shadowOf(edit).getNextStartedActivity();
        assertEquals(AgentStartConversationActivity.class.getName(), add.getComponent().getClassName());

        AgentStartConversationActivity start = Robolectric.buildActivity(AgentStartConversationActivity.class, add).setup().get();
        ((TeamMemberCompletionView) start.findViewById(R.id.teamMemberCompletionView)).append("Casey");
        ExpandableListView list = start.findViewById(R.id.expandable_list);
        // The typed name's match appears in group 2 of the search list, not group 0 as in the lead
        // search above.
        waitFor(() -> list.getExpandableListAdapter().getChildrenCount(2) > 0);
        list.getExpandableListAdapter().getChildView(2, 0, false, null, list).performClick();
        shadowOf(start).clickMenuItem(R.id.action_done);
        com.google.gson.JsonArray members = stored("conversations", "conversationDID", "C7001").getAsJsonArray("members");
        // C7001 held two members, so the addition makes three, with the new one appended at index
        // 2 under the full name the search matched.
        waitFor(() -> members.size() == 3);
        assertEquals("Casey Lister", members.get(2).getAsJsonObject().get("name").getAsString());
    }
    /**
     * Depth-first search of a view tree returning the first EditText in pre-order, or null if
     * there is none; used for a dialog whose input field is reached without an id.
     */
    private static EditText editTextIn(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText found = editTextIn(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens the compose screen for the given type; a null list leaves out the recipients extra
     * entirely instead of passing an empty one.
     */
    private ComposeActivity compose(String type, java.util.ArrayList<com.syvalix.core.communications.EmailLead> to) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposeActivity.class).putExtra("emailtype", type);
        if (to != null) intent.putExtra("recipients", to);
        return Robolectric.buildActivity(ComposeActivity.class, intent).setup().get();
    }

    /**
     * The same lead as used elsewhere in these tests, with id L5001.
     */
    private static com.syvalix.core.communications.EmailLead maria() {
        return new com.syvalix.core.communications.EmailLead("Maria Lopez", "Maria", "maria.lopez@example.net", "5550101000", "L5001");
    }

    @Test
    public void aTemplateFillsTheEmailAndAnAttachedPropertyGoesWithIt() throws Exception {
        // The templates must be loaded before the compose screen opens, or its spinner would have
        // nothing at position 1.
        waitFor(() -> com.syvalix.core.template.Templates.getTemplates().size() == 2);
        java.util.ArrayList<com.syvalix.core.communications.EmailLead> to = new java.util.ArrayList<>();
        to.add(maria());
        ComposeActivity compose = compose("email", to);
        android.widget.Spinner templates = compose.findViewById(R.id.templates);
        // Position 1 is the second template, whose id the sent message must carry as t2.
        templates.setSelection(1);
        EditText subject = compose.findViewById(R.id.subject), body = compose.findViewById(R.id.message);
        // Picking the template fills both subject and body.
        waitFor(() -> subject.getText().toString().equals("Following up"));
        assertEquals("Checking in on your home search.", body.getText().toString());

        // The attach button opens a search dialog; the text typed into its field selects the
        // property whose summary then appears on the compose screen.
        compose.findViewById(R.id.attachPropertyButton).performClick();
        androidx.appcompat.app.AlertDialog mls = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        editTextIn(mls.getWindow().getDecorView()).setText("Cedar");
        mls.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TextView summary = compose.findViewById(R.id.propertySummaryText);
        // The summary line includes the property's MLS number and price once the search has
        // answered.
        waitFor(() -> summary.getText().toString().startsWith("22 Cedar Lane"));
        assertTrue(summary.getText().toString(), summary.getText().toString().contains("MLS-11002 $389,000"));

        int before = server.store.getAsJsonArray("messages").size();
        shadowOf(compose).clickMenuItem(R.id.send);
        waitFor(compose::isFinishing);
        JsonObject sent = server.store.getAsJsonArray("messages").get(before).getAsJsonObject();
        assertEquals("Following up", sent.get("subject").getAsString());
        assertEquals("t2", sent.get("templateID").getAsString());
        // The attached property goes out with the email as its id P-5002.
        assertEquals("P-5002", sent.get("attachedProps").getAsString());
    }

    /**
     * Tries to send a text with no recipient, checks the refusal and that nothing reached the
     * server, then adds a lead and sends again.
     */
    @Test
    public void aTextIsRefusedWithoutRecipientsAndSentToAPickedLead() throws Exception {
        ComposeActivity compose = compose("text", null);
        ((EditText) compose.findViewById(R.id.message)).setText("Are you free Saturday?");
        int before = server.store.getAsJsonArray("messages").size();
        shadowOf(compose).clickMenuItem(R.id.send);
        android.app.Dialog refused = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The refusal is a dialog with this message; nothing is sent while it shows.
        assertEquals("Tap 'To:' to add recipients", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        refused.dismiss();
        // Settling before counting makes sure no send was still in flight when the store is
        // checked.
        Waits.settle(server);
        assertEquals(before, server.store.getAsJsonArray("messages").size());

        ((com.syvalix.inbox.controllers.LeadsCompletionView) compose.findViewById(R.id.recipients)).addObject(maria());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(compose).clickMenuItem(R.id.send);
        waitFor(compose::isFinishing);
        JsonObject sent = server.store.getAsJsonArray("messages").get(before).getAsJsonObject();
        // A text is stored with messageType text and its content under message, not body as the
        // conversation messages use.
        assertEquals("text", sent.get("messageType").getAsString());
        assertEquals("L5001", sent.get("toMDID").getAsString());
        assertEquals("Are you free Saturday?", sent.get("message").getAsString());
    }

    /**
     * Applies an alert-type filter and then the unread-only filter through the filter screen and
     * checks which inbox messages remain.
     */
    @Test
    public void theAlertTypeAndUnreadOnlyFiltersNarrowTheList() throws Exception {
        // M9001 gets the newlead alert type and M9002 is marked read, so each filter below has
        // exactly one message to drop.
        stored("messages", "messageID", "M9001").addProperty("alertType", "newlead");
        stored("messages", "messageID", "M9002").addProperty("unread", false);
        org.robolectric.android.controller.ActivityController<InboxActivity> c = Robolectric.buildActivity(InboxActivity.class).setup();
        ListView list = c.get().findViewById(R.id.inbox_list_view);
        waitFor(() -> shownIds(list).size() == 2);
        // The filters live on the shared singleton; the finally block clears them even if an
        // assertion fails.
        try {
            c.get().findViewById(R.id.inboxFilterButton).performClick();
            Intent open = shadowOf(c.get()).getNextStartedActivity();
            com.syvalix.inbox.controllers.InboxFilterActivity filter =
                    Robolectric.buildActivity(com.syvalix.inbox.controllers.InboxFilterActivity.class, open).setup().get();
            filter.findViewById(R.id.filter_newlead).performClick();
            // Pausing and resuming the inbox makes it reload with the filter the filter screen
            // just set.
            c.pause().resume();
            waitFor(() -> shownIds(list).equals(java.util.Arrays.asList("M9001")));
            assertEquals(java.util.Arrays.asList("M9001"), shownIds(list));

            // A second filter screen from the same intent; with unread only and all alert types,
            // M9002, marked read above, drops out and M9001 stays.
            filter = Robolectric.buildActivity(com.syvalix.inbox.controllers.InboxFilterActivity.class, open).setup().get();
            filter.findViewById(R.id.unread_only_checkbox).performClick();
            filter.findViewById(R.id.filter_all_alerts).performClick();
            c.pause().resume();
            // The expected list is the same as before, so waiting for it would prove nothing; the
            // server is settled first instead.
            Waits.settle(server);
            assertEquals(java.util.Arrays.asList("M9001"), shownIds(list));
            // The unread-only choice is kept on the singleton, which is why the finally block
            // resets it.
            assertTrue(CincMessages.getInstance().filterUnreadOnly);
        } finally {
            CincMessages.getInstance().filterAlertType = "";
            CincMessages.getInstance().filterUnreadOnly = false;
        }
    }

    /**
     * Searches for a lead from the video button and checks that picking the result opens a video
     * message addressed to that lead.
     */
    @Test
    public void theVideoButtonsLeadSearchOpensAVideoTextToThePickedLead() throws Exception {
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        assertTrue(inbox.findViewById(R.id.btnVideo).getVisibility() != View.GONE); // shown in the closed compose menu
        inbox.findViewById(R.id.btnVideo).performClick();
        Intent open = shadowOf(inbox).getNextStartedActivity();
        com.syvalix.inbox.controllers.InboxLeadSearchActivity search =
                Robolectric.buildActivity(com.syvalix.inbox.controllers.InboxLeadSearchActivity.class, open).setup().get();
        ((androidx.appcompat.widget.SearchView) search.findViewById(R.id.search_view)).setQuery("Maria", false);
        ListView results = search.findViewById(R.id.results_list);
        waitFor(() -> results.getAdapter().getCount() > 0);
        assertEquals(1, results.getAdapter().getCount());

        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        Intent video = shadowOf(search).getNextStartedActivity();
        assertEquals(com.syvalix.videomessaging.VideoMessageActivity.class.getName(), video.getComponent().getClassName());
        // The video screen gets the picked lead's id as the mdid extra, and the search screen
        // finishes after the pick.
        assertEquals("L5001", video.getStringExtra("mdid"));
        com.syvalix.videomessaging.VideoMessageActivity compose =
                Robolectric.buildActivity(com.syvalix.videomessaging.VideoMessageActivity.class, video).setup().get();
        assertEquals("Maria Lopez", ((TextView) compose.findViewById(R.id.recipient)).getText().toString());
        assertTrue(search.isFinishing());
    }

    /**
     * Opens C7001, leaves it for another conversation, comes back, and checks the first screen
     * still shows all of C7001's messages.
     */
    @Test
    public void aConversationKeepsItsMessagesWhenTheAgentComesBackFromAnother() throws Exception {
        // Creates a second conversation on the server; it is the last entry of the conversations
        // array, which is how its id is found.
        post(server, "gk-demo-0001", "api/conversation/add", "{\"MDIDs\":[\"L5002\"],\"message\":\"Saturday works\"}");
        com.google.gson.JsonArray all = server.store.getAsJsonArray("conversations");
        String other = all.get(all.size() - 1).getAsJsonObject().get("conversationDID").getAsString();
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        Waits.settle(server);
        // Called directly, as a tap on the conversation row would, and the started intent is
        // captured for the next screen.
        inbox.onMemberClick("C7001");
        org.robolectric.android.controller.ActivityController<AgentConversationActivity> first =
                Robolectric.buildActivity(AgentConversationActivity.class, shadowOf(inbox).getNextStartedActivity()).setup();
        Waits.settle(server);
        RecyclerView messages = first.get().findViewById(R.id.message_list);
        // This local int named stored hides nothing the method calls need, because Java tells a
        // method call apart from a variable; below, stored means this count.
        int stored = stored("conversations", "conversationDID", "C7001").getAsJsonArray("messages").size();
        assertEquals(stored, messages.getAdapter().getItemCount());

        first.pause().stop(); // the agent opens the other conversation, then comes back
        inbox.onMemberClick(other);
        // The second conversation screen runs its whole lifecycle to destroy before the first one
        // comes back.
        Robolectric.buildActivity(AgentConversationActivity.class, shadowOf(inbox).getNextStartedActivity()).setup().pause().stop().destroy();
        Waits.settle(server);
        // The first screen is restarted and resumed, as returning to it would, and must still show
        // the same number of rows.
        first.restart().resume();
        Waits.settle(server);
        assertEquals(stored, messages.getAdapter().getItemCount());
        first.pause().stop(); // its live results would otherwise mark C7001 read in later tests
    }

    /**
     * Opens the message in the deleted tab and checks that its reply is addressed to the lead who
     * wrote it.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aReplyFromTheDeletedListGoesToTheLeadWhoWroteTheMessage() throws Exception {
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        ListView list = inbox.findViewById(R.id.inbox_list_view);
        waitFor(() -> shownIds(list).size() >= 2);
        // Without any change to the store, the deleted tab holds only M9004.
        inbox.findViewById(R.id.three).performClick();
        waitFor(() -> shownIds(list).equals(java.util.Arrays.asList("M9004")));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        InboxDetailActivity detail = Robolectric.buildActivity(InboxDetailActivity.class, shadowOf(inbox).getNextStartedActivity()).setup().get();
        Waits.settle(server);

        shadowOf(detail).clickMenuItem(R.id.action_reply);
        Intent reply = shadowOf(detail).getNextStartedActivity();
        // The recipients extra is a serialized list of ComposeActivity.Recipient, hence the
        // unchecked cast; the first must be lead L5003.
        java.util.List<ComposeActivity.Recipient> to = (java.util.List<ComposeActivity.Recipient>) reply.getSerializableExtra("recipients");
        assertEquals("L5003", to.get(0).getMDID());
    }

    /**
     * Checks that the recipient search of the compose screen still answers after the screen is
     * stopped and started again.
     */
    @Test
    public void theRecipientSearchStillAnswersAfterTheComposeScreenStopsAndStartsAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposeActivity.class).putExtra("emailtype", "email");
        org.robolectric.android.controller.ActivityController<ComposeActivity> c = Robolectric.buildActivity(ComposeActivity.class, intent).setup();
        // A full stop and restart cycle, then an idle main looper so the work posted on resume
        // runs before typing.
        c.pause().stop().restart().start().resume(); // the user leaves the app and comes back
        shadowOf(Looper.getMainLooper()).idle();
        com.syvalix.inbox.controllers.LeadsCompletionView to = c.get().findViewById(R.id.recipients);
        to.append("Maria");
        waitFor(() -> to.getAdapter().getCount() > 0);
        // Typing a name must bring up exactly one match.
        assertEquals(1, to.getAdapter().getCount());
    }

    /**
     * Attaches a property, recreates the compose screen, then sends and checks the property still
     * goes with the email.
     */
    @Test
    public void anAttachedPropertyStillGoesWithTheEmailAfterTheComposeScreenIsRecreated() throws Exception {
        java.util.ArrayList<com.syvalix.core.communications.EmailLead> to = new java.util.ArrayList<>();
        to.add(maria());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposeActivity.class).putExtra("emailtype", "email").putExtra("recipients", to);
        org.robolectric.android.controller.ActivityController<ComposeActivity> c = Robolectric.buildActivity(ComposeActivity.class, intent).setup();
        c.get().findViewById(R.id.attachPropertyButton).performClick();
        androidx.appcompat.app.AlertDialog mls = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        editTextIn(mls.getWindow().getDecorView()).setText("Cedar");
        mls.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TextView summary = c.get().findViewById(R.id.propertySummaryText);
        waitFor(() -> summary.getText().toString().startsWith("22 Cedar Lane"));

        // recreate() replaces the activity with a new instance, so c.get() below returns the new
        // one and views found before this line belong to the old screen.
        c.recreate(); // e.g. the device is rotated
        ComposeActivity compose = c.get();
        ((EditText) compose.findViewById(R.id.subject)).setText("A home for you");
        ((EditText) compose.findViewById(R.id.message)).setText("Have a look.");
        int before = server.store.getAsJsonArray("messages").size();
        shadowOf(compose).clickMenuItem(R.id.send);
        waitFor(compose::isFinishing);
        JsonObject sent = server.store.getAsJsonArray("messages").get(before).getAsJsonObject();
        // The property attached before recreation must reach the server with the email sent from
        // the new instance.
        assertEquals("P-5002", sent.get("attachedProps").getAsString());
    }
}
