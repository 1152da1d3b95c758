package com.syvalix.cincnetworking.callbacks;

import i.a.a.a.y.h_2;

/**
 * Stateless singleton. The private constructor keeps INSTANCE the only instance.
 */
public final class EmptyNotifyHandler implements h_2 {

    public static final EmptyNotifyHandler INSTANCE = new EmptyNotifyHandler();

    private EmptyNotifyHandler() {

    }

}
