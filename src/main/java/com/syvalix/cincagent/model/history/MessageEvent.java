/*
 * History entry for message, sms and reply types that also keeps the individual messages from the
 * event's details array. HistoryEventUtils constructs it and then calls parseMessages. After that,
 * getFirstMessage exposes the first parsed message.
 */
package com.syvalix.cincagent.model.history;

import com.syvalix.cincagent.utilities.GsonProvider;
import com.syvalix.cincagent.utilities.PostInitializable;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 *  This History event type holds response messages for a given lead
 */
public class MessageEvent extends HistoryEvent {

    private List<Message> messages = new ArrayList<>();

    public MessageEvent(String historyType, String title, String description, String date, String id) {
        super(historyType, title, description, date, id);
    }


    /**
     * Returns null when parseMessages was never called or found nothing.
     */
    public Message getFirstMessage() {

        if (this.messages.size() > 0 ) {
            return this.messages.get(0);
        }
        else {
            return null;
        }

    }

    public void parseMessages(JSONArray jsonArray) {
        // Clearing first means a repeated call replaces the list instead of appending to it.
        messages.clear();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                Gson gson = GsonProvider.getGson();
                // Each element's JSON text is mapped by Gson onto Message's public fields. A Gson
                // parse failure is not a JSONException, so it leaves this method and ends parsing
                // of the whole event.
                Message message = gson.fromJson(jsonArray.get(i).toString(), Message.class);

                messages.add(message);
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

    }

    public class Message implements  PostInitializable, Serializable {


        public String from;
        public String message;
        public String to;
        public String id;
        public boolean isDrip;
        public String sentTIme;
        public String type;

        @Override
        public void postInit() {

        }
    }
}
