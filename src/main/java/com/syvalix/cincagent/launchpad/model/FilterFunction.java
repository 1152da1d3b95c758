package com.syvalix.cincagent.launchpad.model;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Identity cast so flatMapIterable can iterate a DAO list. Any non-list value throws
 * ClassCastException.
 */
public final class FilterFunction implements Function {
    public static final FilterFunction INSTANCE = new FilterFunction();

    private FilterFunction() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        List list = (List) value;
        return list;
    }
}
