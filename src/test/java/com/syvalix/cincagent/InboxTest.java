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
import com.syvalix.cincagent.login.LoginActivity;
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
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = ApiServer.start();
        System.setProperty("cinc.api.base", server.baseUrl());
        CincMessages.getInstance().resetCincMessages();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailField)).setText("agent@example.com");
        ((EditText) login.findViewById(R.id.passwordField)).setText("demo-pass-1");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @After
    public void stopServer() {
        System.clearProperty("cinc.api.base");
        server.stop();
    }

    private JsonObject stored(String key, String idKey, String id) {
        for (JsonElement e : server.store.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void inboxTabListsTheServersMessagesAndOpensOne() throws Exception {
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        ListView list = inbox.findViewById(R.id.inbox_list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);

        assertEquals(2, CincMessages.getInstance().inboxCount);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("James Carter", ((TextView) first.findViewById(R.id.message_name)).getText().toString());
        list.performItemClick(first, 0, 0);
        Intent next = shadowOf(inbox).getNextStartedActivity();
        assertEquals(InboxDetailActivity.class.getName(), next.getComponent().getClassName());

        InboxDetailActivity detail = Robolectric.buildActivity(InboxDetailActivity.class, next).setup().get();
        waitFor(() -> !stored("messages", "messageID", "M9002").get("unread").getAsBoolean());
        assertEquals("Subject: Showing request", ((TextView) detail.findViewById(R.id.subject_text)).getText().toString());
        assertFalse(stored("messages", "messageID", "M9002").get("unread").getAsBoolean());
    }

    @Test
    public void startAConversationWithALeadAndSendAMessage() throws Exception {
        AgentStartConversationActivity start = Robolectric.buildActivity(AgentStartConversationActivity.class).setup().get();
        TeamMemberCompletionView to = start.findViewById(R.id.teamMemberCompletionView);
        to.append("Maria");
        ExpandableListView list = start.findViewById(R.id.expandable_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        waitFor(() -> adapter.getChildrenCount(0) > 0);
        adapter.getChildView(0, 0, false, null, list).performClick();
        shadowOf(start).clickMenuItem(R.id.action_done);
        waitFor(start::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(start).getResultCode());
        String did = shadowOf(start).getResultIntent().getStringExtra("conversationDID");
        JsonObject conversation = stored("conversations", "conversationDID", did);
        assertNotNull(conversation);
        assertEquals(2, conversation.getAsJsonArray("members").size());

        Intent open = new Intent(start, AgentConversationActivity.class).putExtra("conversationDID", did);
        AgentConversationActivity chat = Robolectric.buildActivity(AgentConversationActivity.class, open).setup().get();
        ((EditText) chat.findViewById(R.id.message_input)).setText("Hello Maria");
        chat.findViewById(R.id.send_button).performClick();
        waitFor(() -> conversation.getAsJsonArray("messages").size() == 1);

        assertEquals("Hello Maria", conversation.get("lastMessage").getAsString());
        RecyclerView messages = chat.findViewById(R.id.message_list);
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals(1, messages.getAdapter().getItemCount());
    }

    @Test
    public void theMessageTypeFilterNarrowsTheServersList() throws Exception {
        CincMessages.getInstance().filterMessageType = "text";
        boolean[] done = {false};
        com.syvalix.cincnetworking.CincApiClient.getInstance().fetchInbox(CincMessages.MessageType.Inbox, "1",
                org.robolectric.RuntimeEnvironment.getApplication(), r -> done[0] = true, e -> done[0] = true);
        waitFor(() -> done[0]);
        assertEquals(1, CincMessages.getInstance().inboxCount);
        assertTrue(CincMessages.getInstance().inboxMessages.get(0).messageType.equals("text"));
        CincMessages.getInstance().filterMessageType = "";
    }
    @Test
    public void composeSendsAnEmailToTheChosenLead() throws Exception {
        java.util.ArrayList<com.syvalix.core.communications.EmailLead> to = new java.util.ArrayList<>();
        to.add(new com.syvalix.core.communications.EmailLead("Maria Lopez", "Maria", "maria.lopez@example.net", "5550101000", "L5001"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposeActivity.class)
                .putExtra("emailtype", "email").putExtra("recipients", to);
        ComposeActivity compose = Robolectric.buildActivity(ComposeActivity.class, intent).setup().get();
        ((EditText) compose.findViewById(R.id.subject)).setText("Tour");
        ((EditText) compose.findViewById(R.id.message)).setText("Saturday at 10?");
        int before = server.store.getAsJsonArray("messages").size();
        shadowOf(compose).clickMenuItem(R.id.send);
        waitFor(compose::isFinishing);

        assertEquals(before + 1, server.store.getAsJsonArray("messages").size());
        JsonObject sent = server.store.getAsJsonArray("messages").get(before).getAsJsonObject();
        assertEquals("L5001", sent.get("toMDID").getAsString());
        assertEquals("Tour", sent.get("subject").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(compose).getResultCode());
    }

    @Test
    public void aPushWithLeadDataPostsANotification() {
        AgentMessagingService service = Robolectric.buildService(AgentMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("cinc").addData("title", "A new lead signed up")
                .addData("cinc", "{\"title\":\"New lead\",\"did\":\"L5001\",\"category\":\"lead\"}").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
    }
}
