package com.syvalix.cincnetworking.callbacks;

import i.a.a.a.y.f_2;

/**
 * Stateless singleton. The private constructor keeps INSTANCE the only instance.
 */
public final class JsonArrayNotifyHandler implements f_2 {

    public static final JsonArrayNotifyHandler INSTANCE = new JsonArrayNotifyHandler();

    private JsonArrayNotifyHandler() {

    }
}
