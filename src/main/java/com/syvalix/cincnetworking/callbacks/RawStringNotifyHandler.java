package com.syvalix.cincnetworking.callbacks;

import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;

/**
 * Stateless singleton. The private constructor keeps INSTANCE the only instance.
 */
public final class RawStringNotifyHandler implements SubscriptionHandler1<String> {

    public static final RawStringNotifyHandler INSTANCE = new RawStringNotifyHandler();

    private RawStringNotifyHandler() {

    }

    /** The hub\'s notify payload is handled by SignalRClient.processJsonMessage; nothing to do here. */
    @Override
    public void run(String p1) {
    }

}
