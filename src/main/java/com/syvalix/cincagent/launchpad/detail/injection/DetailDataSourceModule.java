/*
 * Dagger module that binds DetailDataSource to a FilterListPresenter built on the launchpad
 * repository; the method is static, so no module instance is needed.
 */
package com.syvalix.cincagent.launchpad.detail.injection;

import com.syvalix.cincagent.launchpad.detail.filter.DetailDataSource;
import com.syvalix.cincagent.launchpad.detail.filter.FilterListPresenter;
import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailDataSourceModule {
    @Provides
    static DetailDataSource createDataSource(LaunchpadRepositoryImpl repo) {
        return new FilterListPresenter(repo);
    }
}
