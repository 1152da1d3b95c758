package com.syvalix.cincnetworking.callbacks;

import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler;

/**
 * Stateless singleton. The private constructor keeps INSTANCE the only instance.
 */
public final class ClosedNotifyHandler implements SubscriptionHandler {

    public static final ClosedNotifyHandler INSTANCE = new ClosedNotifyHandler();

    private ClosedNotifyHandler() {

    }

    /** The hub\'s notify payload is handled by SignalRClient.processJsonMessage; nothing to do here. */
    @Override
    public void run() {
    }
}
