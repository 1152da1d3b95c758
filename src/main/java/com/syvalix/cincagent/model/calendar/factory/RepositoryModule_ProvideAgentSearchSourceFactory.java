/*
 * Supplies the calendar library's AgentRepository with no inputs. Both get and the static
 * provideCalendarData call RepositoryModule.provideAgentSearchSource and reject a null result, and
 * create hands out one shared factory.
 */
package com.syvalix.cincagent.model.calendar.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.syvalix.cinccalendar.agent.data.AgentRepository;

public final class RepositoryModule_ProvideAgentSearchSourceFactory implements Factory<AgentRepository> {
    @Override
    public AgentRepository get() {
        return provideCalendarData();
    }

    public static RepositoryModule_ProvideAgentSearchSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AgentRepository provideCalendarData() {
        return Preconditions.checkNotNull(
                RepositoryModule.provideAgentSearchSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This is a lazy holder: JVM class initialization builds INSTANCE once, when create first
     * touches it, even if the first calls are concurrent.
     */
    private static final class InstanceHolder {
        static final RepositoryModule_ProvideAgentSearchSourceFactory INSTANCE = new RepositoryModule_ProvideAgentSearchSourceFactory();
    }
}
