/*
 * Backs a CalendarLocalDataSource with SharedPreferences. The preferences provider is stored at
 * construction, read on each get, and its value is handed to
 * RepositoryModule.provideCalendarLocalDataSource.
 */
package com.syvalix.cincagent.model.calendar.factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cinccalendar.filter.data.CalendarLocalDataSource;

public final class RepositoryModule_ProvideCalendarLocalDataSourceFactory implements Factory<CalendarLocalDataSource> {
    private final Provider<SharedPreferences> preferences;

    public RepositoryModule_ProvideCalendarLocalDataSourceFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferences = preferencesProvider;
    }

    @Override
    public CalendarLocalDataSource get() {
        return providePreferencesStore(preferences.get());
    }

    public static RepositoryModule_ProvideCalendarLocalDataSourceFactory create(Provider<SharedPreferences> preferencesInstanceProvider) {

        return new RepositoryModule_ProvideCalendarLocalDataSourceFactory(preferencesInstanceProvider);
    }

    /**
     * This entry point serves callers that already hold a SharedPreferences. Because get delegates
     * here, both paths share the null check, and a null from the module throws
     * NullPointerException either way.
     */
    public static CalendarLocalDataSource providePreferencesStore(
            SharedPreferences preferencesInstance) {

        return Preconditions.checkNotNull(
                RepositoryModule.provideCalendarLocalDataSource(preferencesInstance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
