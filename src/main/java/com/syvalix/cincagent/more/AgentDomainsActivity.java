/*
 * Lets the agent switch the account to another domain. loginToDomain ignores the current domain
 * and shows a progress dialog while DomainLoginService does the switch. That service reports back
 * through one callback for a server answer and another for a network failure. An empty error
 * string counts as success, and then resetAndOpenLeads wipes data tied to the old domain, reloads
 * the session and starts the leads screen.
 */
package com.syvalix.cincagent.more;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.syvalix.cincagent.launchpad.model.LaunchpadCache;
import com.syvalix.cincagent.launchpad.model.LaunchpadSettings;
import com.syvalix.cincagent.leads.LeadsActivity;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.model.session.SessionManager;
import com.syvalix.cincagent.utilities.AlertHelper;
import com.syvalix.cincagent.utilities.DomainLoginService;
import com.syvalix.core.DomainsActivity;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.CincMessages;
import com.syvalix.core.communications.Conversation;
import com.syvalix.core.communications.ConversationAttachment;
import com.syvalix.core.communications.ConversationMember;
import com.syvalix.core.communications.ConversationMessage;
import com.syvalix.filters_android.filters.store.FilterStore;

import e.c.a.g_2;

import f.c.a_2;

import io.realm.Realm;

import javax.inject.Inject;

public class AgentDomainsActivity extends DomainsActivity {

    @Inject
    LaunchpadCache launchpadCache;
    @Inject
    LaunchpadSettings launchpadSettings;
    @Inject
    g_2 rootViewHandler;
    @Inject
    FilterStore filters;

    @Override
    protected void loginToDomain(final String domain) {
        // The check ignores case, so picking the current domain with different casing also returns
        // early and shows no dialog.
        if (domain.equalsIgnoreCase(MyAccount.getInstance().getDomain())) { return; }

        final ProgressDialog dialog = ProgressDialog.show(this, "", "Signing in to " + domain + "...");
        DomainLoginService.getInstance().switchDomain(MyAccount.getInstance().getEmail(), MyAccount.getInstance().getDomain(), domain, this,
                error -> {

                    // Filters are reset on any server answer, including an error, but not on a
                    // network failure.
                    filters.reset();
                    dialog.dismiss();

                    // An empty error string means the switch succeeded; any other text becomes the
                    // alert message shown to the user.
                    if (error.isEmpty()) {
                        resetAndOpenLeads();
                    } else {
                        AlertHelper.showAlert(error, this, true);
                    }
                }, failure -> {
                    dialog.dismiss();

                    AlertHelper.showAlert("Networking error", this, true);
                });
    }

    // Clears data cached for the previous domain, then reopens the leads screen.
    public void resetAndOpenLeads() {
        CincLeads.getInstance().main.needsLeadRefresh = true;
        launchpadCache.clear();
        launchpadSettings.clear();

        CincMessages.getInstance().resetCincMessages();

        // The four conversation types are deleted in one transaction, so they are all cleared
        // together or not at all; the finally block closes this instance even if the transaction
        // throws.
        Realm db = Realm.getDefaultInstance();
        try {
            db.executeTransaction(realm -> {
                realm.delete(Conversation.class);
                realm.delete(ConversationMessage.class);
                realm.delete(ConversationMember.class);
                realm.delete(ConversationAttachment.class);
            });
        } finally {
            db.close();
        }

        // The session is reloaded only after every cached store above has been cleared, and before
        // the leads screen starts, so that screen does not see old domain data.
        SessionManager.getInstance().reload(this);

        startActivity(new Intent(this, LeadsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        a_2.a(this);
        super.onCreate(savedInstance);

        // rootViewHandler is an injected field, so this call comes after a_2.a(this) and after
        // super.onCreate has built the view tree.
        rootViewHandler.a(findViewById(android.R.id.content).getRootView());
    }
}
