/*
 * Registers injector factories for four property and saved-search activities in the component's
 * map, each built from a generated MembersInjector. The MembersInjector is created inside the
 * Provider lambda, so each lookup makes a new one over suppliers that call back into the
 * component. factory then adapts it to dagger-android's factory type.
 */
package com.syvalix.cincagent.di;

import com.syvalix.cincagent.leads.details.LeadDetailBaseActivity;
import com.syvalix.cincagent.leads.details.LeadDetailBaseActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.PropertyHistoryActivity;
import com.syvalix.cincagent.leads.details.properties.PropertyDetailActivity;
import com.syvalix.cincagent.leads.details.properties.PropertyDetailActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.properties.SavedSearchActivity;
import com.syvalix.cincagent.leads.details.properties.SavedSearchActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.properties.SavedSearchPropertyActivity;
import com.syvalix.cincagent.leads.details.properties.SavedSearchPropertyActivity_MembersInjector;
import com.syvalix.cincagent.model.lead.ActiveLeadStore;

import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;

/**
 * Injector factories of the Properties area's activities and services, built from the app-wide
 * objects of the component and the injectors beside the screens.
 */
final class PropertiesInjection {
    private PropertiesInjection() {
    }

    static void register(DaggerAppComponent app, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // PropertyHistoryActivity is given the members injector of LeadDetailBaseActivity. That
        // compiles because factory accepts a MembersInjector of any supertype.
        factories.put(PropertyHistoryActivity.class, () -> factory(LeadDetailBaseActivity_MembersInjector.create(
                app::analyticsTracker, app::analyticsReporter, app::viewClickHandler)));
        factories.put(PropertyDetailActivity.class, () -> factory(PropertyDetailActivity_MembersInjector.create(
                app::analyticsTracker, app::analyticsReporter)));
        // The ActiveLeadStore supplier constructs a new store from the component's context each
        // time it is called, rather than reusing one.
        factories.put(SavedSearchActivity.class, () -> factory(SavedSearchActivity_MembersInjector.create(
                app::analyticsTracker, app::analyticsReporter, app::viewClickHandler,
                () -> new ActiveLeadStore(app.context()))));
        factories.put(SavedSearchPropertyActivity.class, () -> factory(SavedSearchPropertyActivity_MembersInjector.create(
                () -> new ActiveLeadStore(app.context()), app::filterRepository)));
    }

    /**
     * The returned factory ignores the instance given to create and hands back the members
     * injector's injectMembers, so create(a) followed by inject(b) injects b.
     */
    private static <T> AndroidInjector.Factory<T> factory(MembersInjector<? super T> injector) {
        return instance -> injector::injectMembers;
    }
}
