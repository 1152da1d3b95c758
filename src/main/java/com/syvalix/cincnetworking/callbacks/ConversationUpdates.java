/*
 * Message, conversation and member pushes are each upserted into the default Realm by primary key
 * inside one transaction; errors are logged under the SIGNALR tag, while plain responses and
 * cancels are ignored.
 */
package com.syvalix.cincnetworking.callbacks;

import com.syvalix.core.communications.Conversation;
import com.syvalix.core.communications.ConversationMember;
import com.syvalix.core.communications.ConversationMessage;
import com.fullstory.instrumentation.InstrumentInjector;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Writes what the conversation hub pushes into Realm, where the open conversation list and
 * conversation read their live results.
 */
class ConversationUpdates implements StringCallback {

    @Override
    public void onResponse(String response) {
    }

    @Override
    public void onError(String message) {
        InstrumentInjector.log_e("SIGNALR", message);
    }

    @Override
    public void onCancel(String reason) {
    }

    @Override
    public void updateMessage(String json) {
        write(realm -> realm.createOrUpdateObjectFromJson(ConversationMessage.class, json));
    }

    @Override
    public void updateConversation(String json) {
        write(realm -> realm.createOrUpdateObjectFromJson(Conversation.class, json));
    }

    @Override
    public void updateConversationMembers(String json) {
        // A member payload that is not a JSON array goes to onError and nothing is written.
        try {
            JSONArray members = new JSONArray(json);
            write(realm -> realm.createOrUpdateAllFromJson(ConversationMember.class, members));
        } catch (JSONException e) {
            onError(e.toString());
        }
    }

    /**
     * Opens a fresh default instance per write and closes it in finally, even when the transaction
     * throws and Realm has cancelled it.
     */
    private void write(Realm.Transaction transaction) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(transaction);
        } finally {
            realm.close();
        }
    }
}
