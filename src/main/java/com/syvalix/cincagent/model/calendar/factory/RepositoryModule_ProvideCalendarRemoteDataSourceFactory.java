/*
 * Produces a CalendarRemoteDataSource from a CalendarService through
 * RepositoryModule.provideCalendarRemoteDataSource. It needs the CalendarService type that
 * RetrofitServiceFactory creates, and its output is the remote input consumed by
 * RepositoryModule_ProvideCalendarFiltersFactory.
 */
package com.syvalix.cincagent.model.calendar.factory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.calendar.CalendarService;
import com.syvalix.cinccalendar.filter.data.CalendarRemoteDataSource;

public final class RepositoryModule_ProvideCalendarRemoteDataSourceFactory implements Factory<CalendarRemoteDataSource> {
    private final Provider<CalendarService> calendarService;

    public RepositoryModule_ProvideCalendarRemoteDataSourceFactory(Provider<CalendarService> calendarServiceProvider) {
        this.calendarService = calendarServiceProvider;
    }

    @Override
    public CalendarRemoteDataSource get() {
        // The service is resolved from its provider at call time. Because get delegates to the
        // static method, both paths reject a null from the module with NullPointerException.
        return provideCalendarSettings(calendarService.get());
    }

    public static RepositoryModule_ProvideCalendarRemoteDataSourceFactory create(Provider<CalendarService> calendarServiceProvider) {
        return new RepositoryModule_ProvideCalendarRemoteDataSourceFactory(calendarServiceProvider);
    }

    public static CalendarRemoteDataSource provideCalendarSettings(
            CalendarService calendarService) {

        return Preconditions.checkNotNull(
                RepositoryModule.provideCalendarRemoteDataSource(calendarService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
