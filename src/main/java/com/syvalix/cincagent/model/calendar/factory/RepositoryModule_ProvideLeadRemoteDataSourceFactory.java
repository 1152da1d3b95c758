/*
 * Creates the calendar library's LeadRepository from a LeadService by calling
 * RepositoryModule.provideLeadRemoteDataSource. The LeadService it needs is the type that
 * ServiceClientFactory builds from Retrofit.
 */
package com.syvalix.cincagent.model.calendar.factory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.calendar.LeadService;
import com.syvalix.cinccalendar.lead.data.LeadRepository;

public final class RepositoryModule_ProvideLeadRemoteDataSourceFactory implements Factory<LeadRepository> {
    private final Provider<LeadService> leadService;

    public RepositoryModule_ProvideLeadRemoteDataSourceFactory(Provider<LeadService> leadServiceProvider) {
        this.leadService = leadServiceProvider;
    }

    @Override
    public LeadRepository get() {
        // The LeadService provider is read only here, so each get obtains the service at call
        // time. The service then passes through the static method's null check before being
        // returned.
        return provideEventFormatter(leadService.get());
    }

    public static RepositoryModule_ProvideLeadRemoteDataSourceFactory create(Provider<LeadService> leadClientProvider) {

        return new RepositoryModule_ProvideLeadRemoteDataSourceFactory(leadClientProvider);
    }

    public static LeadRepository provideEventFormatter(
            LeadService leadClient) {

        return Preconditions.checkNotNull(
                RepositoryModule.provideLeadRemoteDataSource(leadClient),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
