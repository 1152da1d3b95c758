package com.syvalix.cincnetworking.callbacks;

import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler;

/**
 * Stateless singleton. The private constructor keeps INSTANCE the only instance.
 */
public final class EmptyNotifyHandler implements SubscriptionHandler {

    public static final EmptyNotifyHandler INSTANCE = new EmptyNotifyHandler();

    private EmptyNotifyHandler() {

    }

    /** The hub\'s notify payload is handled by SignalRClient.processJsonMessage; nothing to do here. */
    @Override
    public void run() {
    }

}
