/*
 * Dagger Factory for CalendarViewModel, built from a ViewModelProvider.Factory and the
 * AgentCalendarsFragment it is meant for. Each get() resolves both providers and passes them, with
 * the module, to the static provideCalendarViewModel, which delegates to the module's
 * createAgentCalendarsViewModel. No static create method is declared here, so instances come
 * straight from the constructor.
 */
package com.syvalix.cinccalendar.filter.factory;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cinccalendar.filter.ui.AgentCalendarsFragment;
import com.syvalix.cinccalendar.filter.ui.CalendarViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgentCalendarsViewModelProvider_CreateAgentCalendarsViewModelFactory implements Factory<CalendarViewModel> {
    private final AgentCalendarsViewModelProvider module;

    /**
     * Neither provider is read when this factory is built; both are resolved on every get() call.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<AgentCalendarsFragment> fragmentProvider;

    public AgentCalendarsViewModelProvider_CreateAgentCalendarsViewModelFactory(AgentCalendarsViewModelProvider agentCalendarsViewModelProvider,
                                          Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                          Provider<AgentCalendarsFragment> fragmentProvider) {
        this.module = agentCalendarsViewModelProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static CalendarViewModel provideCalendarViewModel(AgentCalendarsViewModelProvider agentCalendarsViewModelProvider,
                                                             ViewModelProvider.Factory agentCalendarsViewModelFactory, AgentCalendarsFragment agentCalendarsFragment) {
        CalendarViewModel viewModel = agentCalendarsViewModelProvider.createAgentCalendarsViewModel(agentCalendarsViewModelFactory,
                agentCalendarsFragment);
        // Rejects a null view model with a NullPointerException carrying this message, so a module
        // method that returns null fails at the provide call.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }

    @Override
    public CalendarViewModel get() {
        return provideCalendarViewModel(this.module, this.viewModelFactoryProvider.get(), this.fragmentProvider.get());
    }
}
