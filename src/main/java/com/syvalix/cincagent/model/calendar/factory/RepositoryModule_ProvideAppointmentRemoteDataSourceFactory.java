/*
 * Builds an AppointmentStore from a CalendarService and a CalendarRepository by passing both to
 * RepositoryModule.provideAppointmentRemoteDataSource. The two providers are stored at
 * construction but resolved only inside get, so every get call reads them again and invokes the
 * module again. The static method lets a caller that already holds both objects skip the
 * providers.
 */
package com.syvalix.cincagent.model.calendar.factory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.calendar.CalendarService;
import com.syvalix.cinccalendar.data.AppointmentStore;
import com.syvalix.cinccalendar.filter.data.CalendarRepository;

public final class RepositoryModule_ProvideAppointmentRemoteDataSourceFactory implements Factory<AppointmentStore> {
    private final Provider<CalendarService> apiService;
    private final Provider<CalendarRepository> calendarDao;

    public RepositoryModule_ProvideAppointmentRemoteDataSourceFactory
            (Provider<CalendarService> apiInterfaceProvider,
                    Provider<CalendarRepository> daoProvider)
    {
        this.apiService = apiInterfaceProvider;
        this.calendarDao = daoProvider;
    }

    @Override
    public AppointmentStore get() {
        // The providers are read in argument order, service before repository. If the module
        // returns null, the static method throws NullPointerException.
        return provideCalendarRepository(apiService.get(), calendarDao.get());
    }

    public static RepositoryModule_ProvideAppointmentRemoteDataSourceFactory create(
            Provider<CalendarService> calendarServiceProvider,
            Provider<CalendarRepository> daoProvider) {

        return new RepositoryModule_ProvideAppointmentRemoteDataSourceFactory(calendarServiceProvider, daoProvider);
    }

    public static AppointmentStore provideCalendarRepository(
            CalendarService calendarService,
            CalendarRepository calendarDao) {

        return Preconditions.checkNotNull(
                RepositoryModule.provideAppointmentRemoteDataSource(calendarService, calendarDao),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
