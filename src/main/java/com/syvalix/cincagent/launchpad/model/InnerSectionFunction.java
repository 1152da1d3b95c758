/*
 * Identity mapper used by LaunchpadRepositoryImpl.loadSectionChildren to turn the DAO's
 * sub-section list into a stream of single sections.
 */
package com.syvalix.cincagent.launchpad.model;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Hands a DAO list back unchanged so flatMapIterable can iterate it.
 */
public final class InnerSectionFunction implements Function<List<LaunchpadSection>, List<LaunchpadSection>> {
    /**
     * One stateless shared instance; the private constructor keeps it the only one.
     */
    public static final InnerSectionFunction INSTANCE = new InnerSectionFunction();

    private InnerSectionFunction() {
    }

    @Override
    public final List<LaunchpadSection> apply(List<LaunchpadSection> value) throws Exception {
        return value;
    }
}
