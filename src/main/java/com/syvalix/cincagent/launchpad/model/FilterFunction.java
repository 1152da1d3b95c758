package com.syvalix.cincagent.launchpad.model;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadFilter;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Hands a DAO list back unchanged so flatMapIterable can iterate it.
 */
public final class FilterFunction implements Function<List<LaunchpadFilter>, List<LaunchpadFilter>> {
    public static final FilterFunction INSTANCE = new FilterFunction();

    private FilterFunction() {
    }

    @Override
    public final List<LaunchpadFilter> apply(List<LaunchpadFilter> value) throws Exception {
        return value;
    }
}
