/*
 * Dagger Factory that supplies a ViewModel by passing a CalendarRepository from its provider to
 * the module's createViewModel method. Each get() resolves the repository again and defers to the
 * static provideViewModel, which can also be called directly when a module and a repository are
 * already at hand.
 */
package com.syvalix.cinccalendar.filter.factory;

import androidx.lifecycle.ViewModel;

import com.syvalix.cinccalendar.filter.data.CalendarRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleCalendarsViewModelFactory_CreateViewModelFactory implements Factory<ViewModel> {
    private final GoogleCalendarsViewModelFactory module;

    private final Provider<CalendarRepository> repositoryProvider;

    public GoogleCalendarsViewModelFactory_CreateViewModelFactory(GoogleCalendarsViewModelFactory googleCalendarsViewModelFactory, Provider<CalendarRepository> provider) {
        this.module = googleCalendarsViewModelFactory;
        this.repositoryProvider = provider;
    }

    /**
     * Static creation entry point; it only stores the module and provider, so no repository is
     * resolved until get() runs.
     */
    public static GoogleCalendarsViewModelFactory_CreateViewModelFactory create(GoogleCalendarsViewModelFactory googleCalendarsViewModelFactory, Provider<CalendarRepository> provider) {
        return new GoogleCalendarsViewModelFactory_CreateViewModelFactory(googleCalendarsViewModelFactory,
                provider);
    }

    public static ViewModel provideViewModel(GoogleCalendarsViewModelFactory googleCalendarsViewModelFactory,
                                             CalendarRepository calendarRepository) {
        ViewModel viewModel = googleCalendarsViewModelFactory.createViewModel(calendarRepository);

        // A null from createViewModel throws a NullPointerException here, so a bad module method
        // fails at provision time.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }

    @Override
    public ViewModel get() {
        return provideViewModel(this.module, this.repositoryProvider.get());
    }
}
