package com.syvalix.cincnetworking.callbacks;

import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;

/**
 * Stateless singleton. The private constructor keeps INSTANCE the only instance.
 */
public final class JsonArrayNotifyHandler implements SubscriptionHandler1<com.google.gson.JsonArray> {

    public static final JsonArrayNotifyHandler INSTANCE = new JsonArrayNotifyHandler();

    private JsonArrayNotifyHandler() {

    }

    /** The hub\'s notify payload is handled by SignalRClient.processJsonMessage; nothing to do here. */
    @Override
    public void run(com.google.gson.JsonArray p1) {
    }
}
