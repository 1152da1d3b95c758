package com.syvalix.cincnetworking.callbacks;

import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;

/**
 * Stateless singleton. The private constructor keeps INSTANCE the only instance.
 */
public final class JsonObjectNotifyHandler implements SubscriptionHandler1<com.google.gson.JsonObject> {

    public static final JsonObjectNotifyHandler INSTANCE = new JsonObjectNotifyHandler();

    private JsonObjectNotifyHandler() {

    }

    /** The hub\'s notify payload is handled by SignalRClient.processJsonMessage; nothing to do here. */
    @Override
    public void run(com.google.gson.JsonObject p1) {
    }
}
