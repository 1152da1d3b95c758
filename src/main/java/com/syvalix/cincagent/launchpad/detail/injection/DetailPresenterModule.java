/*
 * Dagger module that binds DetailPresenter to a new DetailPresenterImpl built from the launchpad
 * API client and repository; being static, it needs no module instance.
 */
package com.syvalix.cincagent.launchpad.detail.injection;

import com.syvalix.cincagent.launchpad.detail.filter.DetailPresenter;
import com.syvalix.cincagent.launchpad.detail.filter.DetailPresenterImpl;
import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadApiClient;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailPresenterModule {
    @Provides
    static DetailPresenter createPresenter(LaunchpadApiClient api, LaunchpadRepositoryImpl repo) {
        return new DetailPresenterImpl(api, repo);
    }
}
