/*
 * Rx map step that saves a network section under a fixed cache key by calling back into the
 * presenter.
 */
package com.syvalix.cincagent.launchpad.detail.filter;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

import io.reactivex.functions.Function;

public final class StoreSectionFunction implements Function {

    public final DetailPresenterImpl presenter;
    public final String cacheKey;

    public StoreSectionFunction(DetailPresenterImpl presenter, String cacheKey) {
        this.presenter = presenter;
        this.cacheKey = cacheKey;
    }

    /**
     * With the raw Function type the item arrives as an Object and is cast to LaunchpadSection.
     */
    @Override
    public final Object apply(Object o) {
        return this.presenter.updateSection(this.cacheKey, (LaunchpadSection) o);
    }
}
