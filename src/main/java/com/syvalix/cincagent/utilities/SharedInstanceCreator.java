/*
 * Hands Gson the same target object for every instance it requests, after
 * FormatUtils.postInitialize runs on it with the requested type, so parsed fields land in that
 * existing object.
 */
package com.syvalix.cincagent.utilities;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

public final class SharedInstanceCreator implements InstanceCreator {
    public final PostInitializable target;

    public SharedInstanceCreator(final PostInitializable target) {
        this.target = target;
    }

    @Override
    public final Object createInstance(final Type type) {
        final PostInitializable target = this.target;
        FormatUtils.postInitialize(target, type);
        return target;
    }
}
