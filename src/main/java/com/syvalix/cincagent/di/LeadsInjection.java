package com.syvalix.cincagent.di;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

/**
 * Injector factories of the Leads area's activities and services, built from the app-wide
 * objects of the component and the injectors beside the screens.
 */
final class LeadsInjection {
    private LeadsInjection() {
    }

    static void register(DaggerAppComponent app, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
    }
}
