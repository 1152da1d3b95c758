package com.syvalix.cincagent.launchpad.model;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

import io.reactivex.functions.Function;

import java.util.List;

// Hands the list back unchanged so flatMapIterable emits its sections one by one.
public final class ListFlattener implements Function<List<LaunchpadSection>, List<LaunchpadSection>> {

    /**
     * The function holds no state, so one shared instance serves every stream. The private
     * constructor keeps it the only one.
     */
    public static final ListFlattener INSTANCE = new ListFlattener();

    private ListFlattener() {

    }

    @Override
    public List<LaunchpadSection> apply(List<LaunchpadSection> launchpadDataSection) throws Exception {
        return launchpadDataSection;
    }
}
