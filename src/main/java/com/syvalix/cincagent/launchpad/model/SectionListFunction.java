package com.syvalix.cincagent.launchpad.model;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Identity cast so flatMapIterable can iterate a DAO list. Any non-list value throws
 * ClassCastException.
 */
public final class SectionListFunction implements Function {
    public static final SectionListFunction INSTANCE = new SectionListFunction();

    private SectionListFunction() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        List list = (List) value;
        return list;
    }
}
