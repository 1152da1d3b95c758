package com.syvalix.cincagent.launchpad.model;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Identity cast so flatMapIterable can iterate a DAO list. Any non-list value throws
 * ClassCastException.
 */
public final class InnerSectionFunction implements Function {
    public static final InnerSectionFunction INSTANCE = new InnerSectionFunction();

    private InnerSectionFunction() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        List list = (List) value;
        return list;
    }
}
