package com.syvalix.cincnetworking.callbacks;

import i.a.a.a.y.f_2;

/**
 * Stateless singleton. The private constructor keeps INSTANCE the only instance.
 */
public final class StringNotifyHandler implements f_2 {

    public static final StringNotifyHandler INSTANCE = new StringNotifyHandler();

    private StringNotifyHandler() {

    }

}
