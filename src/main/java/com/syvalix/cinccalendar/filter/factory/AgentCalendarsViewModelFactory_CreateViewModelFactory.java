/*
 * Dagger Factory that supplies a ViewModel by handing a CalendarRepository from its provider to
 * the module's createViewModel method. Each get() resolves the repository anew and defers to the
 * static provideViewModel, so callers can also build the same value directly from a module and a
 * repository.
 */
package com.syvalix.cinccalendar.filter.factory;

import androidx.lifecycle.ViewModel;

import com.syvalix.cinccalendar.filter.data.CalendarRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgentCalendarsViewModelFactory_CreateViewModelFactory implements Factory<ViewModel> {
    private final AgentCalendarsViewModelFactory module;

    private final Provider<CalendarRepository> repositoryProvider;

    public AgentCalendarsViewModelFactory_CreateViewModelFactory(AgentCalendarsViewModelFactory agentCalendarsViewModelFactory, Provider<CalendarRepository> provider) {
        this.module = agentCalendarsViewModelFactory;
        this.repositoryProvider = provider;
    }

    /**
     * Static creation entry point; it only wraps the module and provider, so nothing is resolved
     * until get() runs.
     */
    public static AgentCalendarsViewModelFactory_CreateViewModelFactory create(AgentCalendarsViewModelFactory agentCalendarsViewModelFactory, Provider<CalendarRepository> provider) {
        return new AgentCalendarsViewModelFactory_CreateViewModelFactory(agentCalendarsViewModelFactory,
                provider);
    }

    public static ViewModel provideViewModel(AgentCalendarsViewModelFactory agentCalendarsViewModelFactory,
                                             CalendarRepository calendarRepository) {
        ViewModel viewModel = agentCalendarsViewModelFactory.createViewModel(calendarRepository);
        // A null from createViewModel fails here with a NullPointerException instead of reaching
        // an injection site.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }

    @Override
    public ViewModel get() {
        return provideViewModel(this.module, this.repositoryProvider.get());
    }
}
