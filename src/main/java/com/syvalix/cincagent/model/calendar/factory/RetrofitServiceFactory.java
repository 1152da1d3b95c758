/*
 * Turns a Retrofit instance into a CalendarService through
 * RepositoryModule.provideCalendarService. That service is the input of both the calendar remote
 * data source factory and the appointment remote data source factory.
 */
package com.syvalix.cincagent.model.calendar.factory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cincagent.model.calendar.CalendarService;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements Factory<CalendarService> {
    private final Provider<Retrofit> retrofit;

    public RetrofitServiceFactory(
            Provider<Retrofit> retrofitProvider
    ) {
        this.retrofit = retrofitProvider;
    }

    @Override
    public CalendarService get() {
        // Retrofit is pulled from the provider on each get. A null service from the module raises
        // NullPointerException with the Preconditions message.
        return provideRetrofitService(retrofit.get());
    }

    public static RetrofitServiceFactory create(Provider<Retrofit> retrofitClientProvider) {

        return new RetrofitServiceFactory(retrofitClientProvider);
    }

    public static CalendarService provideRetrofitService(Retrofit retrofit) {

        return Preconditions.checkNotNull(
                RepositoryModule.provideCalendarService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
