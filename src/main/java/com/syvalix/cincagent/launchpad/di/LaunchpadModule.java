/*
 * Dagger module that provides the launchpad presenter as a new LaunchpadPresenterImpl; the method
 * is not static, so Dagger needs a LaunchpadModule instance to call it.
 */
package com.syvalix.cincagent.launchpad.di;

import com.syvalix.cincagent.launchpad.model.LaunchpadPresenter;
import com.syvalix.cincagent.launchpad.model.LaunchpadPresenterImpl;
import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadApiClient;

import dagger.Module;
import dagger.Provides;

@Module
public class LaunchpadModule {
    @Provides
    LaunchpadPresenter createModel(LaunchpadApiClient api, LaunchpadRepositoryImpl repo) {
        return new LaunchpadPresenterImpl(api, repo);
    }
}
