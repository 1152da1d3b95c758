/*
 * Wraps an AppointmentStore in an AppointmentRepository through
 * RepositoryModule.provideAppointmentRepository. It consumes the AppointmentStore type that
 * RepositoryModule_ProvideAppointmentRemoteDataSourceFactory produces, so it sits one step
 * downstream of that factory.
 */
package com.syvalix.cincagent.model.calendar.factory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cinccalendar.data.AppointmentRepository;
import com.syvalix.cinccalendar.data.AppointmentStore;

public final class RepositoryModule_ProvideAppointmentRepositoryFactory implements Factory<AppointmentRepository> {
    private final Provider<AppointmentStore> repository;

    public RepositoryModule_ProvideAppointmentRepositoryFactory(Provider<AppointmentStore> repositoryProvider) {
        this.repository = repositoryProvider;
    }

    @Override
    public AppointmentRepository get() {
        // The store provider is resolved on each get rather than at construction, so the store is
        // fetched only when a repository is requested.
        return provideCalendarDao(repository.get());
    }

    public static RepositoryModule_ProvideAppointmentRepositoryFactory create(
            Provider<AppointmentStore> repositoryProvider) {

        return new RepositoryModule_ProvideAppointmentRepositoryFactory(repositoryProvider);
    }

    public static AppointmentRepository provideCalendarDao(
            AppointmentStore repository) {

        return Preconditions.checkNotNull(
                RepositoryModule.provideAppointmentRepository(repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
