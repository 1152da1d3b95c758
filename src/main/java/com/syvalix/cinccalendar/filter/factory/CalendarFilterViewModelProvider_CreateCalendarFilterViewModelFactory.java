/*
 * Dagger Factory for CalendarFilterCountViewModel, built from a ViewModelProvider.Factory and the
 * CalendarFilterFragment it serves. Each get() resolves both providers and hands them, with the
 * module, to the static provideCalendarFilterCountViewModel, which delegates to the module's
 * createCalendarFilterViewModel. No static create method is declared, so instances come from the
 * constructor.
 */
package com.syvalix.cinccalendar.filter.factory;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cinccalendar.filter.ui.CalendarFilterCountViewModel;
import com.syvalix.cinccalendar.filter.ui.CalendarFilterFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalendarFilterViewModelProvider_CreateCalendarFilterViewModelFactory implements Factory<CalendarFilterCountViewModel> {
    private final CalendarFilterViewModelProvider module;

    /**
     * Stored as a provider rather than a value, so the factory and fragment are looked up on each
     * get(), not at construction.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<CalendarFilterFragment> fragmentProvider;

    public CalendarFilterViewModelProvider_CreateCalendarFilterViewModelFactory(CalendarFilterViewModelProvider calendarFilterViewModelProvider,
                                          Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                          Provider<CalendarFilterFragment> fragmentProvider) {
        this.module = calendarFilterViewModelProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static CalendarFilterCountViewModel provideCalendarFilterCountViewModel(CalendarFilterViewModelProvider calendarFilterViewModelProvider,
                                                                                   ViewModelProvider.Factory calendarFilterViewModelFactory, CalendarFilterFragment calendarFilterFragment) {
        CalendarFilterCountViewModel viewModel = calendarFilterViewModelProvider.createCalendarFilterViewModel(calendarFilterViewModelFactory,
                calendarFilterFragment);
        // A null view model from the module throws a NullPointerException with this message
        // instead of being returned to injection.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }

    @Override
    public CalendarFilterCountViewModel get() {
        return provideCalendarFilterCountViewModel(this.module, this.viewModelFactoryProvider.get(), this.fragmentProvider.get());
    }
}
