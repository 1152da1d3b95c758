/*
 * Registers Dagger Android injector factories for the lead list activity and the lead editing,
 * label and filter activities, filling the caller's class-keyed map from the shared objects of the
 * DaggerAppComponent. The put helper turns a Consumer into a factory entry, and register and
 * listFragments use it for every entry. register also hands the component's Retrofit to
 * SyncContactsWorker through a static field, and LeadsActivity's injector builds its fragment
 * injector from listFragments on each injection.
 */
package com.syvalix.cincagent.di;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.syvalix.cincagent.api.UserInfoApi;
import com.syvalix.cincagent.callerid.SyncContactsWorker;
import com.syvalix.cincagent.leads.LeadsActivity;
import com.syvalix.cincagent.leads.LeadsActivityMembersInjector;
import com.syvalix.cincagent.leads.details.EditLabelActivity;
import com.syvalix.cincagent.leads.details.EditLabelActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.EditLeadActivity;
import com.syvalix.cincagent.leads.details.EditLeadActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.FiltersGroupActivity;
import com.syvalix.cincagent.leads.details.FiltersGroupActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.LabelsActivity;
import com.syvalix.cincagent.leads.details.LabelsActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.LeadFiltersActivity;
import com.syvalix.cincagent.leads.details.LeadFiltersActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.NewLeadActivity;
import com.syvalix.cincagent.leads.details.NewLeadActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.di.UpdateModalAssetProviderModule;
import com.syvalix.cincagent.leads.ui.LeadListFragment;
import com.syvalix.cincagent.leads.ui.LeadListFragment_MembersInjector;
import com.syvalix.cincagent.model.di.CacheModule_ProvideVersionRepositoryFactory;
import com.syvalix.cincagent.model.di.CacheModule_ProvideUpdateRepositoryFactory;
import com.syvalix.updatemodal.UpdateModalFragment;
import com.syvalix.updatemodal.UpdatePresenterImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Injector factories of the Leads area's activities and services, built from the app-wide
 * objects of the component and the injectors beside the screens.
 */
final class LeadsInjection {
    private LeadsInjection() {
    }

    /**
     * Wraps a consumer as a factory entry: create ignores its argument and returns
     * injection::accept, so each inject call runs the consumer on the instance. The cast is
     * unchecked, so type must match what the consumer expects; putting the same type twice keeps
     * only the later entry.
     */
    static <T> void put(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories, Class<T> type, Consumer<T> injection) {
        factories.put(type, () -> (AndroidInjector.Factory<T>) instance -> injection::accept);
    }

    static void register(DaggerAppComponent app, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // Stores a method reference on the worker's static field; it captures app and calls
        // app.retrofit() each time it is invoked rather than holding one Retrofit, and it is set
        // before any factory is added.
        SyncContactsWorker.retrofit = app::retrofit;
        put(factories, LeadsActivity.class, a -> {
            // listFragments runs inside inject, so each LeadsActivity instance gets its own
            // fragment injector. Here the analytics field receives viewClickHandler rather than
            // analyticsTracker, and the lead repository comes from the CacheModule provider given
            // the context and a new Gson.
            LeadsActivityMembersInjector.injectFragmentInjector(a, listFragments(app));
            LeadsActivityMembersInjector.injectAnalytics(a, app.viewClickHandler());
            LeadsActivityMembersInjector.injectLeadRepository(a, CacheModule_ProvideVersionRepositoryFactory.provideDatabase(app.context(), new Gson()));
        });
        put(factories, NewLeadActivity.class, a -> {
            NewLeadActivity_MembersInjector.injectAnalytics(a, app.analyticsTracker());
            NewLeadActivity_MembersInjector.injectFirebaseTracker(a, app.analyticsReporter());
            NewLeadActivity_MembersInjector.injectFullstory(a, app.viewClickHandler());
        });
        put(factories, EditLeadActivity.class, a -> {
            EditLeadActivity_MembersInjector.injectAnalytics(a, app.analyticsTracker());
            EditLeadActivity_MembersInjector.injectFirebaseTracker(a, app.analyticsReporter());
            EditLeadActivity_MembersInjector.injectFullstory(a, app.viewClickHandler());
            // The fragment injector is built from an empty map, so no fragment class has a factory
            // in it.
            EditLeadActivity_MembersInjector.injectSupportFragmentInjector(a, DaggerAppComponent.fragmentInjector(new HashMap<>()));
        });
        put(factories, LabelsActivity.class, a -> {
            LabelsActivity_MembersInjector.injectAnalytics(a, app.analyticsTracker());
            LabelsActivity_MembersInjector.injectFirebaseTracker(a, app.analyticsReporter());
            LabelsActivity_MembersInjector.injectFullstory(a, app.viewClickHandler());
        });
        // EditLabelActivity gets only the fullstory field.
        put(factories, EditLabelActivity.class, a -> EditLabelActivity_MembersInjector.injectFullstory(a, app.viewClickHandler()));
        put(factories, FiltersGroupActivity.class, a -> {
            FiltersGroupActivity_MembersInjector.injectAnalytics(a, app.analyticsTracker());
            FiltersGroupActivity_MembersInjector.injectFirebaseTracker(a, app.analyticsReporter());
            FiltersGroupActivity_MembersInjector.injectFullstory(a, app.viewClickHandler());
        });
        put(factories, LeadFiltersActivity.class, a -> {
            LeadFiltersActivity_MembersInjector.injectAnalytics(a, app.analyticsTracker());
            LeadFiltersActivity_MembersInjector.injectFirebaseTracker(a, app.analyticsReporter());
            LeadFiltersActivity_MembersInjector.injectFullstory(a, app.viewClickHandler());
        });
    }

    /** The fragment injector of the lead list screens. */
    static DispatchingAndroidInjector<Fragment> listFragments(DaggerAppComponent app) {
        // A fresh map and injector per call, with two fragment entries.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> f = new HashMap<>();
        put(f, LeadListFragment.class, x -> {
            // A UserInfoApi is created from the component's Retrofit on every injection and set as
            // the leads service.
            LeadListFragment_MembersInjector.injectLeadsService(x, app.retrofit().create(UserInfoApi.class));
            LeadListFragment_MembersInjector.injectAnalytics(x, app.analyticsTracker());
            LeadListFragment_MembersInjector.injectEventReporter(x, app.analyticsReporter());
        });
        put(f, UpdateModalFragment.class, x -> {
            // UpdateModalFragment gets no members injector here; its asset provider and presenter
            // are set through setters, with the presenter built from the fragment itself and an
            // update repository from the context and a new Gson.
            x.setAssetProvider(UpdateModalAssetProviderModule.provideUpdateModalAssetProvider());
            x.setMPresenter(new UpdatePresenterImpl(x, CacheModule_ProvideUpdateRepositoryFactory.provideUpdateModal(app.context(), new Gson())));
        });
        return DaggerAppComponent.fragmentInjector(f);
    }
}
