/*
 * Creates the LeadService from a Retrofit instance through RepositoryModule.provideLeadService, in
 * the same way RetrofitServiceFactory builds CalendarService but with its own Retrofit provider.
 */
package com.syvalix.cincagent.model.calendar.factory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.calendar.LeadService;

import retrofit2.Retrofit;

public final class ServiceClientFactory implements Factory<LeadService> {
    private final Provider<Retrofit> retrofit;

    public ServiceClientFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofit = retrofitProvider;
    }

    @Override
    public LeadService get() {
        return provideServiceClient(retrofit.get());
    }

    public static ServiceClientFactory create(Provider<Retrofit> retrofitClientProvider) {

        return new ServiceClientFactory(retrofitClientProvider);
    }

    /**
     * This static path is for callers that already hold a Retrofit. get reaches the same code
     * after resolving its provider, and either path throws NullPointerException if the module
     * returns null.
     */
    public static LeadService provideServiceClient(Retrofit retrofitClient) {

        return Preconditions.checkNotNull(
                RepositoryModule.provideLeadService(retrofitClient),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
