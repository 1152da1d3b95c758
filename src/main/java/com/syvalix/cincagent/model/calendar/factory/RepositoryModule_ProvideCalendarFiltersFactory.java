/*
 * Combines a CalendarLocalDataSource and a CalendarRemoteDataSource into one CalendarRepository
 * through RepositoryModule.provideCalendarFilters. Its inputs are the types built by the local
 * data source factory, which reads SharedPreferences, and the remote one, which wraps
 * CalendarService. The CalendarRepository it returns is in turn an input of the appointment remote
 * data source factory.
 */
package com.syvalix.cincagent.model.calendar.factory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cinccalendar.filter.data.CalendarLocalDataSource;
import com.syvalix.cinccalendar.filter.data.CalendarRemoteDataSource;
import com.syvalix.cinccalendar.filter.data.CalendarRepository;

public final class RepositoryModule_ProvideCalendarFiltersFactory implements Factory<CalendarRepository> {
    private final Provider<CalendarLocalDataSource> calendarLocalDataSource;
    private final Provider<CalendarRemoteDataSource> calendarRemoteDataSource;

    public RepositoryModule_ProvideCalendarFiltersFactory(
            Provider<CalendarLocalDataSource> localDataStoreProvider,
            Provider<CalendarRemoteDataSource>  remoteDataStoreProvider
    ) {
        this.calendarLocalDataSource = localDataStoreProvider;
        this.calendarRemoteDataSource = remoteDataStoreProvider;
    }

    @Override
    public CalendarRepository get() {
        // Local is resolved before remote, and the pair goes to the module in that same order. The
        // two provider types differ, so swapping them in create or in this constructor fails to
        // compile.
        return provideCalendarStore(calendarLocalDataSource.get(), calendarRemoteDataSource.get());
    }

    public static RepositoryModule_ProvideCalendarFiltersFactory create(
            Provider<CalendarLocalDataSource> localDataStoreProvider,
            Provider<CalendarRemoteDataSource> remoteDataStoreProvider
    ) {

        return new RepositoryModule_ProvideCalendarFiltersFactory(localDataStoreProvider, remoteDataStoreProvider);
    }

    public static CalendarRepository provideCalendarStore(CalendarLocalDataSource calendarLocalDataSource, CalendarRemoteDataSource calendarRemoteDataSource) {

        return Preconditions.checkNotNull(
                RepositoryModule.provideCalendarFilters(calendarLocalDataSource, calendarRemoteDataSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
