/*
 * Registers a dagger-android injector factory for each activity of the More, launchpad, leads and
 * dialer screens, keyed by class, in a map the component supplies. Each factory wraps a lambda
 * through put, and the lambda runs only when an activity is injected. Each of those lambdas then
 * builds a fragment injector of its own from fragments, launchpadFragments, dialerFragments or
 * LeadsInjection.listFragments, so the fragments of one activity share the objects built for it.
 * These helpers build their repositories and services on every call rather than holding them. Only
 * the launchpad Room database, its repository and the Realm storage are kept in static fields, and
 * they are rebuilt whenever a different component asks for them.
 */
package com.syvalix.cincagent.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.api.NoteApi;
import com.syvalix.cincagent.dialer.DialerPlusActivity;
import com.syvalix.cincagent.dialer.DialerPlusActivityMembersInjector;
import com.syvalix.cincagent.dialer.DialerPlusCampaignFragment;
import com.syvalix.cincagent.dialer.DialerPlusCampaignFragment_MembersInjector;
import com.syvalix.cincagent.dialer.DialerPlusFragment;
import com.syvalix.cincagent.dialer.DialerPlusFragment_MembersInjector;
import com.syvalix.cincagent.dialer.DialerPlusMsgRecordFragment;
import com.syvalix.cincagent.dialer.DialerPlusMsgRecordFragment_MembersInjector;
import com.syvalix.cincagent.dialer.DialerPlusMsgSelectionFragment;
import com.syvalix.cincagent.dialer.DialerPlusMsgSelectionFragment_MembersInjector;
import com.syvalix.cincagent.launchpad.LaunchpadActivity;
import com.syvalix.cincagent.launchpad.LaunchpadActivityMembersInjector;
import com.syvalix.cincagent.launchpad.detail.LaunchpadDetailActivity;
import com.syvalix.cincagent.launchpad.detail.LaunchpadDetailActivityMembersInjector;
import com.syvalix.cincagent.launchpad.detail.injection.DetailDataSourceProvider;
import com.syvalix.cincagent.launchpad.detail.injection.DetailPresenterProvider;
import com.syvalix.cincagent.launchpad.detail.ui.FilterFragment;
import com.syvalix.cincagent.launchpad.detail.ui.FilterFragmentMembersInjector;
import com.syvalix.cincagent.launchpad.detail.ui.LaunchpadDetailFragment;
import com.syvalix.cincagent.launchpad.detail.ui.LaunchpadDetailFragmentMembersInjector;
import com.syvalix.cincagent.launchpad.di.LaunchpadModule;
import com.syvalix.cincagent.launchpad.di.LaunchpadModuleProvideModelFactory;
import com.syvalix.cincagent.launchpad.legacy.GlobalHistoryActivity;
import com.syvalix.cincagent.launchpad.legacy.GlobalHistoryActivityInjector;
import com.syvalix.cincagent.launchpad.legacy.LaunchpadLeadsActivity;
import com.syvalix.cincagent.launchpad.legacy.LaunchpadLeadsActivityInjector;
import com.syvalix.cincagent.launchpad.legacy.OnlineUsersActivity;
import com.syvalix.cincagent.launchpad.legacy.OnlineUsersActivityInjector;
import com.syvalix.cincagent.launchpad.legacy.ui.GlobalHistoryFragment;
import com.syvalix.cincagent.launchpad.legacy.ui.GlobalHistoryFragmentMembersInjector;
import com.syvalix.cincagent.launchpad.legacy.ui.OnlineUsersFragment;
import com.syvalix.cincagent.launchpad.legacy.ui.OnlineUsersFragmentMembersInjector;
import com.syvalix.cincagent.launchpad.model.api.LaunchpadApiClient;
import com.syvalix.cincagent.launchpad.ui.LaunchpadFragment;
import com.syvalix.cincagent.launchpad.ui.LaunchpadFragmentMembersInjector;
import com.syvalix.cincagent.leads.LeadsActivityMembersInjector;
import com.syvalix.cincagent.model.di.CacheModule_ProvideVersionRepositoryFactory;
import com.syvalix.cincagent.model.dialerplus.DialerPlusRepository;
import com.syvalix.cincagent.model.realtime.OnlineUserManager;
import com.syvalix.cincagent.model.dialerplus.di.DialerPlusModuleKt;
import com.syvalix.cincagent.di.subcomponents.DatabaseModule;
import com.syvalix.cincagent.di.subcomponents.RealmModule;
import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl;
import com.syvalix.cincagent.launchpad.model.RealmLaunchpadStorage;
import com.syvalix.cincagent.login.forgotpassword.ForgotPasswordServiceFactory_CreateFactory;
import com.syvalix.cincagent.login.model.ForgotPasswordService;
import com.syvalix.cincagent.model.agentrepository.AgentRepository;
import com.syvalix.cincagent.model.agents.di.AgentsModule;
import com.syvalix.cincagent.model.persistence.AppDatabase;
import com.syvalix.cincagent.more.ChangePasswordActivity;
import com.syvalix.cincagent.more.ChangePasswordActivityMembersInjector;
import com.syvalix.cincagent.more.ChangeSubdomainActivity;
import com.syvalix.cincagent.more.ChangeSubdomainActivityMembersInjector;
import com.syvalix.cincagent.more.EditPersonalInfoActivity;
import com.syvalix.cincagent.more.EditPersonalInfoActivityMembersInjector;
import com.syvalix.cincagent.more.HelpActivity;
import com.syvalix.cincagent.more.HelpActivityMembersInjector;
import com.syvalix.cincagent.more.LeadRoutingActivity;
import com.syvalix.cincagent.more.LeadRoutingActivityMembersInjector;
import com.syvalix.cincagent.more.MoreActivity;
import com.syvalix.cincagent.more.MoreActivityMembersInjector;
import com.syvalix.cincagent.more.PhoneOptionsActivity;
import com.syvalix.cincagent.more.PhoneOptionsActivityMembersInjector;
import com.syvalix.cincagent.more.ProfileActivity;
import com.syvalix.cincagent.more.ProfileActivityMembersInjector;
import com.syvalix.cincagent.more.SwitchDomainActivity;
import com.syvalix.cincagent.more.SwitchDomainActivityMembersInjector;
import com.syvalix.cincagent.more.help.HelpFragment;
import com.syvalix.cincagent.more.help.HelpFragmentMembersInjector;
import com.syvalix.cincagent.more.help.module.HelpModule;
import com.syvalix.cincagent.more.leadRouting.LeadRoutingFragment;
import com.syvalix.cincagent.more.leadRouting.LeadRoutingFragmentMembersInjector;
import com.syvalix.cincagent.more.leadRouting.di.LeadRoutingPresenterFactory;
import com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.LeadRoutingAgentsFragment;
import com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.LeadRoutingAgentsFragmentMembersInjector;
import com.syvalix.cincagent.more.leadRouting.leadRoutingAgents.di.LeadRoutingAgentsFactory;
import com.syvalix.cincagent.more.model.MoreRepository;
import com.syvalix.cincagent.more.module.ChangePasswordProvider;
import com.syvalix.cincagent.more.module.ChangePasswordViewModelFactory;
import com.syvalix.cincagent.more.module.ChangeSubdomainProvider;
import com.syvalix.cincagent.more.module.ChangeSubdomainViewModelFactory;
import com.syvalix.cincagent.more.module.EditPersonalInfoProvider;
import com.syvalix.cincagent.more.module.EditPersonalInfoViewModelFactory;
import com.syvalix.cincagent.more.module.MoreModule;
import com.syvalix.cincagent.more.module.MoreProvider;
import com.syvalix.cincagent.more.module.MoreViewModelFactory;
import com.syvalix.cincagent.more.module.ProfileProvider;
import com.syvalix.cincagent.more.module.ProfileViewModelFactory;
import com.syvalix.cincagent.more.module.SwitchDomainProvider;
import com.syvalix.cincagent.more.module.SwitchDomainViewModelFactory;
import com.syvalix.cincagent.more.phone_options.PhoneOptionsFragment;
import com.syvalix.cincagent.more.phone_options.PhoneOptionsFragmentMembersInjector;
import com.syvalix.cincagent.more.phone_options.di.PresenterFactory;
import com.syvalix.cincagent.more.ui.MoreFragment;
import com.syvalix.cincagent.more.ui.MoreFragmentMembersInjector;
import com.syvalix.cincagent.more.ui.MoreViewModel;
import com.syvalix.cincagent.more.ui.change_password.ChangePasswordFragment;
import com.syvalix.cincagent.more.ui.change_password.ChangePasswordFragmentMembersInjector;
import com.syvalix.cincagent.more.ui.change_password.ChangePasswordViewModel;
import com.syvalix.cincagent.more.ui.change_subdomain.ChangeSubdomainFragment;
import com.syvalix.cincagent.more.ui.change_subdomain.ChangeSubdomainFragmentMembersInjector;
import com.syvalix.cincagent.more.ui.change_subdomain.ChangeSubdomainViewModel;
import com.syvalix.cincagent.more.ui.edit_personal_info.EditPersonalInfoFragment;
import com.syvalix.cincagent.more.ui.edit_personal_info.EditPersonalInfoFragmentMembersInjector;
import com.syvalix.cincagent.more.ui.edit_personal_info.EditPersonalInfoViewModel;
import com.syvalix.cincagent.more.ui.profile.ProfileFragment;
import com.syvalix.cincagent.more.ui.profile.ProfileFragmentMembersInjector;
import com.syvalix.cincagent.more.ui.profile.ProfileViewModel;
import com.syvalix.cincagent.more.ui.switch_domain.SwitchDomainFragment;
import com.syvalix.cincagent.more.ui.switch_domain.SwitchDomainFragmentMembersInjector;
import com.syvalix.cincagent.more.ui.switch_domain.SwitchDomainViewModel;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

/**
 * Injector factories of the More area's activities and services, built from the app-wide
 * objects of the component and the injectors beside the screens.
 */
final class MoreInjection {
    private MoreInjection() {
    }

    /** The one Room database of a component (the launchpad cache), made on first use. */
    private static DaggerAppComponent databaseOwner;
    /**
     * Set only inside launchpadRepository, together with the two fields below, so all three come
     * from the component held in databaseOwner.
     */
    private static AppDatabase database;
    private static LaunchpadRepositoryImpl launchpadRepository;
    private static RealmLaunchpadStorage realmLaunchpadStorage;

    /**
     * Builds the database, repository and Realm storage the first time a component asks, and
     * returns the cached repository on later calls with that same component. Only the last
     * component is remembered: calls with A, A, B, A build the set three times, once for the first
     * A, once for B and once more for A. The method is synchronized on the class, so two threads
     * cannot both see a new owner and build two databases. A caller also cannot read one
     * component's repository alongside another component's Realm storage.
     */
    static synchronized LaunchpadRepositoryImpl launchpadRepository(DaggerAppComponent app) {
        // This is a reference comparison, and databaseOwner starts null, so the first call with
        // any component builds.
        if (databaseOwner != app) {
            databaseOwner = app;
            database = DatabaseModule.provideAppDatabase(app.application());
            launchpadRepository = DatabaseModule.provideLaunchpadRoomRepository(database);
            // The Realm storage does not take the component; it is rebuilt here so that it changes
            // owner in step with the Room objects.
            realmLaunchpadStorage = RealmModule.provideLaunchpadRealmRepository(RealmModule.provideRealmConfiguration());
        }
        return launchpadRepository;
    }

    /**
     * Calls launchpadRepository first so the static fields are filled, or rebuilt, for this
     * component before the Realm storage is read. The nested call re-enters the same class lock,
     * which Java allows.
     */
    static synchronized RealmLaunchpadStorage realmLaunchpadStorage(DaggerAppComponent app) {
        launchpadRepository(app);
        return realmLaunchpadStorage;
    }

    /**
     * Turns a plain per-instance lambda into the Provider of AndroidInjector.Factory that
     * dagger-android looks up by class. The factory ignores the instance given to create and
     * returns an injector whose inject runs the lambda on whatever it is passed. The cast is
     * unchecked, so the class key and the lambda's type must match. Putting the same class twice
     * keeps only the later lambda, because Map.put replaces the earlier entry.
     */
    static <T> void put(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories, Class<T> type, Consumer<T> injection) {
        factories.put(type, () -> (AndroidInjector.Factory<T>) instance -> injection::accept);
    }

    static void register(DaggerAppComponent app, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // Each activity lambda calls fragments(app) at injection time, so each injected More
        // activity gets its own fragment injector, MoreRepository and services. Nothing is built
        // while register runs.
        put(factories, MoreActivity.class, a -> MoreActivityMembersInjector.injectFragmentInjector(a, fragments(app)));
        put(factories, ProfileActivity.class, a -> ProfileActivityMembersInjector.injectFragmentInjector(a, fragments(app)));
        put(factories, EditPersonalInfoActivity.class, a -> EditPersonalInfoActivityMembersInjector.injectFragmentInjector(a, fragments(app)));
        put(factories, ChangePasswordActivity.class, a -> ChangePasswordActivityMembersInjector.injectFragmentInjector(a, fragments(app)));
        put(factories, ChangeSubdomainActivity.class, a -> ChangeSubdomainActivityMembersInjector.injectFragmentInjector(a, fragments(app)));
        put(factories, SwitchDomainActivity.class, a -> SwitchDomainActivityMembersInjector.injectFragmentInjector(a, fragments(app)));
        put(factories, LeadRoutingActivity.class, a -> LeadRoutingActivityMembersInjector.injectFragmentInjector(a, fragments(app)));
        put(factories, PhoneOptionsActivity.class, a -> PhoneOptionsActivityMembersInjector.injectFragmentInjector(a, fragments(app)));
        put(factories, HelpActivity.class, a -> HelpActivityMembersInjector.injectFragmentInjector(a, fragments(app)));
        // Launchpad activities get the launchpad fragment injector instead. Building it also
        // points OnlineUserManager at the cached launchpad repository each time one of these
        // activities is injected.
        put(factories, LaunchpadActivity.class, a -> LaunchpadActivityMembersInjector.injectFragmentInjector(a, launchpadFragments(app)));
        put(factories, LaunchpadDetailActivity.class, a -> LaunchpadDetailActivityMembersInjector.injectFragmentInjector(a, launchpadFragments(app)));
        put(factories, GlobalHistoryActivity.class, a -> GlobalHistoryActivityInjector.injectMembers(a, launchpadFragments(app)));
        put(factories, OnlineUsersActivity.class, a -> OnlineUsersActivityInjector.injectMembers(a, launchpadFragments(app)));
        // The activity goes first through LeadsActivityMembersInjector, for a fragment injector,
        // analytics and a lead repository, and then through LaunchpadLeadsActivityInjector. Each
        // call to LeadsInjection.listFragments builds a separate injector, so the two fragment
        // injectors are distinct objects.
        put(factories, LaunchpadLeadsActivity.class, a -> {
            LeadsActivityMembersInjector.injectFragmentInjector(a, LeadsInjection.listFragments(app));
            LeadsActivityMembersInjector.injectAnalytics(a, app.viewClickHandler());
            // This lead repository is built on each injection with its own new Gson instance.
            LeadsActivityMembersInjector.injectLeadRepository(a, CacheModule_ProvideVersionRepositoryFactory.provideDatabase(app.context(), new Gson()));
            LaunchpadLeadsActivityInjector.injectMembers(a, LeadsInjection.listFragments(app));
        });
        put(factories, DialerPlusActivity.class, a -> {
            // One repository is built per activity injection, over a Retrofit service from the
            // component's client. It is given both to the activity and to dialerFragments, so the
            // activity and its campaign fragment share the same instance.
            DialerPlusRepository repository = DialerPlusModuleKt.createRepository(DialerPlusModuleKt.createService(app.retrofit()));
            DialerPlusActivityMembersInjector.injectAudioService(a, repository);
            DialerPlusActivityMembersInjector.injectFragmentInjector(a, dialerFragments(app, repository));
        });
    }

    /** The fragment injector of the More screens: view models through the view-model factory. */
    private static dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragments(DaggerAppComponent app) {
        // Built once per call and captured by every view-model provider below, so all More view
        // models created through this injector share one repository and one forgot-password
        // service.
        MoreRepository repository = MoreModule.provideMoreRepository(MoreModule.provideMoreService(app.retrofit()), app.packageInfo());
        ForgotPasswordService forgotPasswordService = ForgotPasswordServiceFactory_CreateFactory.provideForgotPasswordService(app.retrofit());
        // The keys are view-model classes and the values are lambdas, so no view model is built
        // until the view-model factory asks for its class.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> models = new HashMap<>();
        // realmLaunchpadStorage and launchpadRepository are called inside the lambda. The static
        // launchpad cache is therefore looked up, and built if the component changed, only when
        // this provider is called, not when fragments runs.
        models.put(MoreViewModel.class, () -> new MoreViewModelFactory().createMoreViewModel(repository,
                forgotPasswordService, realmLaunchpadStorage(app), launchpadRepository(app)));
        models.put(ProfileViewModel.class, () -> new ProfileViewModelFactory().createProfileViewModel(repository));
        models.put(EditPersonalInfoViewModel.class, () -> new EditPersonalInfoViewModelFactory().createEditPersonalInfoViewModel(repository));
        models.put(ChangePasswordViewModel.class, () -> new ChangePasswordViewModelFactory().createChangePasswordViewModel(repository));
        models.put(ChangeSubdomainViewModel.class, () -> new ChangeSubdomainViewModelFactory().createChangeSubdomainViewModel(repository));
        // Takes the same four objects as MoreViewModel, including the shared launchpad cache.
        models.put(SwitchDomainViewModel.class, () -> new SwitchDomainViewModelFactory().createSwitchDomainViewModel(repository,
                forgotPasswordService, realmLaunchpadStorage(app), launchpadRepository(app)));
        // Wraps the map in the ViewModelProvider.Factory that each screen provider below receives.
        ViewModelProvider.Factory viewModels = new ViewModelFactoryModule().provideViewModelFactory(models);
        // Built eagerly, once per call, from a remote source over the component's Retrofit and a
        // local source. It is shared by both lead-routing fragments.
        AgentRepository agents = AgentsModule.INSTANCE.provideAgentRepository(
                AgentsModule.INSTANCE.provideRemoteAgentDataSource(AgentsModule.INSTANCE.provideAgentsService(app.retrofit())),
                AgentsModule.INSTANCE.provideLocalAgentDataSource());

        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> f = new HashMap<>();
        // Each screen provider receives the shared view-model factory and the fragment being
        // injected.
        put(f, MoreFragment.class, x -> MoreFragmentMembersInjector.injectMoreFragment(x, new MoreProvider().provideMoreViewModel(viewModels, x)));
        put(f, ProfileFragment.class, x -> ProfileFragmentMembersInjector.injectProfileFragment(x, new ProfileProvider().provideProfileViewModel(viewModels, x)));
        put(f, EditPersonalInfoFragment.class, x -> EditPersonalInfoFragmentMembersInjector.injectEditPersonalInfoFragment(x,
                new EditPersonalInfoProvider().provideEditPersonalInfoViewModel(viewModels, x)));
        put(f, ChangePasswordFragment.class, x -> ChangePasswordFragmentMembersInjector.injectChangePasswordFragment(x,
                new ChangePasswordProvider().provideChangePasswordViewModel(viewModels, x)));
        put(f, ChangeSubdomainFragment.class, x -> ChangeSubdomainFragmentMembersInjector.injectChangeSubdomainFragment(x,
                new ChangeSubdomainProvider().provideChangeSubdomainViewModel(viewModels, x)));
        put(f, SwitchDomainFragment.class, x -> SwitchDomainFragmentMembersInjector.injectSwitchDomainFragment(x,
                new SwitchDomainProvider().provideSwitchDomainPersonalInfoViewModel(viewModels, x)));
        // Both lead-routing fragments get presenters built per injection, but over the same agents
        // repository.
        put(f, LeadRoutingFragment.class, x -> LeadRoutingFragmentMembersInjector.injectLeadRoutingFragment(x,
                LeadRoutingPresenterFactory.INSTANCE.create(x, agents)));
        put(f, LeadRoutingAgentsFragment.class, x -> LeadRoutingAgentsFragmentMembersInjector.injectLeadRoutingAgentsFragment(x,
                LeadRoutingAgentsFactory.INSTANCE.create(x, agents)));
        // The PhoneOptionsFragment presenter is built from the component's context and the
        // fragment; the HelpFragment presenter is built from the fragment alone.
        put(f, PhoneOptionsFragment.class, x -> PhoneOptionsFragmentMembersInjector.injectPhoneOptionsFragment(x,
                PresenterFactory.INSTANCE.createPresenter(app.context(), x)));
        put(f, HelpFragment.class, x -> HelpFragmentMembersInjector.injectViewModel(x, HelpModule.INSTANCE.providePresenter(x)));
        // Returns an injector built over the ten fragment factories put into f above.
        return DaggerAppComponent.fragmentInjector(f);
    }

    /** The fragment injector of the launchpad screens: presenters over the API client and the Room cache. */
    private static dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment> launchpadFragments(DaggerAppComponent app) {
        // One API client is built per call, over a NoteApi from the component's Retrofit. The
        // LaunchpadFragment and LaunchpadDetailFragment presenters built from this injector share
        // it.
        LaunchpadApiClient api = new LaunchpadApiClient(app.retrofit().create(NoteApi.class));
        // Runs eagerly on every launchpad activity injection, before any fragment is injected. It
        // forces the launchpad cache for this component and stores the cached repository in the
        // field of the OnlineUserManager that getInstance returns, replacing any earlier value.
        OnlineUserManager.getInstance(app.context()).launchpadModel = launchpadRepository(app);
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> f = new HashMap<>();
        put(f, LaunchpadFragment.class, x -> {
            // A new presenter is built per LaunchpadFragment injection, over this activity's API
            // client and the component's cached repository.
            LaunchpadFragmentMembersInjector.injectPresenter(x, LaunchpadModuleProvideModelFactory.provideModel(new LaunchpadModule(), api, launchpadRepository(app)));
            LaunchpadFragmentMembersInjector.injectAnalytics(x, app.analyticsTracker());
            LaunchpadFragmentMembersInjector.injectEventTracker(x, app.analyticsReporter());
        });
        put(f, LaunchpadDetailFragment.class, x -> LaunchpadDetailFragmentMembersInjector.injectPresenter(x,
                DetailPresenterProvider.providePresenter(api, launchpadRepository(app))));
        // The FilterFragment presenter slot takes the detail data source, built over the cached
        // repository alone.
        put(f, FilterFragment.class, x -> FilterFragmentMembersInjector.injectPresenter(x,
                DetailDataSourceProvider.provideDataSource(launchpadRepository(app))));
        // The history and online-users fragments receive only the two analytics objects.
        put(f, GlobalHistoryFragment.class, x -> {
            GlobalHistoryFragmentMembersInjector.injectAnalytics(x, app.analyticsTracker());
            GlobalHistoryFragmentMembersInjector.injectSession(x, app.analyticsReporter());
        });
        put(f, OnlineUsersFragment.class, x -> {
            OnlineUsersFragmentMembersInjector.injectAnalytics(x, app.analyticsTracker());
            OnlineUsersFragmentMembersInjector.injectSession(x, app.analyticsReporter());
        });
        return DaggerAppComponent.fragmentInjector(f);
    }

    /** The fragment injector of the dialer screens. */
    private static dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment> dialerFragments(DaggerAppComponent app, DialerPlusRepository repository) {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> f = new HashMap<>();
        // All four dialer fragments get the tracker and reporter. Only the campaign fragment also
        // receives the repository.
        put(f, DialerPlusFragment.class, x -> {
            DialerPlusFragment_MembersInjector.injectFirstDependency(x, app.analyticsTracker());
            DialerPlusFragment_MembersInjector.injectSecondDependency(x, app.analyticsReporter());
        });
        put(f, DialerPlusCampaignFragment.class, x -> {
            DialerPlusCampaignFragment_MembersInjector.injectFirstDependency(x, app.analyticsTracker());
            DialerPlusCampaignFragment_MembersInjector.injectSecondDependency(x, app.analyticsReporter());
            // This is the same instance the activity received as its audio service, passed in by
            // the caller.
            DialerPlusCampaignFragment_MembersInjector.injectThirdDependency(x, repository);
        });
        put(f, DialerPlusMsgSelectionFragment.class, x -> {
            DialerPlusMsgSelectionFragment_MembersInjector.injectFirstDependency(x, app.analyticsTracker());
            DialerPlusMsgSelectionFragment_MembersInjector.injectSecondDependency(x, app.analyticsReporter());
        });
        put(f, DialerPlusMsgRecordFragment.class, x -> {
            DialerPlusMsgRecordFragment_MembersInjector.injectFirstDependency(x, app.analyticsTracker());
            DialerPlusMsgRecordFragment_MembersInjector.injectSecondDependency(x, app.analyticsReporter());
        });
        return DaggerAppComponent.fragmentInjector(f);
    }
}
