/*
 * Dagger Factory for CalendarSelectionViewModel, built from a ViewModelProvider.Factory and the
 * fragment it is created for. Each get() resolves both providers and passes them, with the module,
 * to the static provideCalendarSelectionViewModel, which delegates to the module's create method.
 * No static create method is declared, so instances come directly from the constructor.
 */
package com.syvalix.cinccalendar.filter.factory;

import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cinccalendar.filter.ui.CalendarSelectionViewModel;
import com.syvalix.cinccalendar.filter.ui.GoogleCalendarsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleCalendarsViewModelProvider_CreateGoogleCalendarsViewModelFactory implements Factory<CalendarSelectionViewModel>{
    private final GoogleCalendarsViewModelProvider module;

    /**
     * Both providers are held unresolved; each get() asks them for fresh values.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<GoogleCalendarsFragment> fragmentProvider;

    public GoogleCalendarsViewModelProvider_CreateGoogleCalendarsViewModelFactory(GoogleCalendarsViewModelProvider googleCalendarsViewModelProvider,
                                           Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                           Provider<GoogleCalendarsFragment> fragmentProvider) {
        this.module = googleCalendarsViewModelProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static CalendarSelectionViewModel provideCalendarSelectionViewModel(GoogleCalendarsViewModelProvider googleCalendarsViewModelProvider,
                                                              ViewModelProvider.Factory googleCalendarsViewModelFactory, GoogleCalendarsFragment googleCalendarsFragment) {
        CalendarSelectionViewModel viewModel = googleCalendarsViewModelProvider.createGoogleCalendarsViewModel(googleCalendarsViewModelFactory,
                googleCalendarsFragment);
        // Rejects a null view model with a NullPointerException carrying this message, so a module
        // method returning null fails at the provide call.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
        return viewModel;
    }

    @Override
    public CalendarSelectionViewModel get() {
        return provideCalendarSelectionViewModel(this.module, this.viewModelFactoryProvider.get(), this.fragmentProvider.get());
    }
}
