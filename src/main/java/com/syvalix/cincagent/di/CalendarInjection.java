/*
 * Builds, as lambdas, the injectors of the Calendar area's activities and of the property search
 * filter screens, and registers each one under its activity class. Every map entry is a provider
 * lambda, so nothing is built until an activity is injected. A calendar activity's injector sets
 * the view click handler and builds a new Graph. That Graph wires the services, repositories, view
 * model factory and fragment injectors for that one injection. FiltersActivity instead gets filter
 * fragment injectors that share one repository and one navigator made for that activity.
 */
package com.syvalix.cincagent.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syvalix.cincagent.calendar.AgentCalendarsActivity;
import com.syvalix.cincagent.calendar.AgentCalendarsActivityInjector;
import com.syvalix.cincagent.calendar.AgentSearchActivity;
import com.syvalix.cincagent.calendar.AgentSearchActivityInjector;
import com.syvalix.cincagent.calendar.CalendarActivity;
import com.syvalix.cincagent.calendar.CalendarActivityInjector;
import com.syvalix.cincagent.calendar.CalendarFilterActivity;
import com.syvalix.cincagent.calendar.CalendarFilterActivityInjector;
import com.syvalix.cincagent.calendar.CreateAppointmentActivity;
import com.syvalix.cincagent.calendar.CreateAppointmentActivityInjector;
import com.syvalix.cincagent.calendar.GoogleCalendarsActivity;
import com.syvalix.cincagent.calendar.GoogleCalendarsActivityInjector;
import com.syvalix.cincagent.calendar.LeadSearchActivity;
import com.syvalix.cincagent.calendar.LeadSearchActivityInjector;
import com.syvalix.cincagent.calendar.ViewAppointmentActivity;
import com.syvalix.cincagent.calendar.ViewAppointmentActivityInjector;
import com.syvalix.cincagent.calendar.injection.AppointmentViewModelFactory;
import com.syvalix.cincagent.calendar.injection.CalendarPresenterFactory;
import com.syvalix.cincagent.calendar.injection.CalendarViewModelFactory;
import com.syvalix.cincagent.calendar.injection.CalendarViewModelProvider;
import com.syvalix.cincagent.di.subcomponents.AgentCalendarsActivitySubcomponent;
import com.syvalix.cincagent.di.subcomponents.AgentSearchActivitySubcomponent;
import com.syvalix.cincagent.di.subcomponents.CalendarActivitySubcomponent;
import com.syvalix.cincagent.di.subcomponents.CalendarFilterActivitySubcomponent;
import com.syvalix.cincagent.di.subcomponents.CreateAppointmentActivitySubcomponent;
import com.syvalix.cincagent.di.subcomponents.GoogleCalendarsActivitySubcomponent;
import com.syvalix.cincagent.di.subcomponents.LeadSearchActivitySubcomponent;
import com.syvalix.cincagent.di.subcomponents.ViewAppointmentActivitySubcomponent;
import com.syvalix.cincagent.model.autocomplete.AutocompleteRepository;
import com.syvalix.cincagent.model.autocomplete.AutocompleteService;
import com.syvalix.filters_android.filters.FilterNavigator;
import com.syvalix.filters_android.filters.FiltersActivity;
import com.syvalix.filters_android.filters.FiltersActivityInjector;
import com.syvalix.filters_android.filters.advanced.AdvancedFilterFragment;
import com.syvalix.filters_android.filters.advanced.AdvancedFilterFragmentInjector;
import com.syvalix.filters_android.filters.advanced.AdvancedFilterPresenterImpl;
import com.syvalix.filters_android.filters.autocomplete.AutocompleteFragment;
import com.syvalix.filters_android.filters.autocomplete.AutocompleteFragment_MembersInjector;
import com.syvalix.filters_android.filters.autocomplete.AutocompletePresenterImpl;
import com.syvalix.filters_android.filters.basic.BasicFiltersFragment;
import com.syvalix.filters_android.filters.basic.BasicFiltersFragment_MembersInjector;
import com.syvalix.filters_android.filters.basic.BasicFiltersPresenterImpl;
import com.syvalix.filters_android.filters.di.FilterFactory;
import com.syvalix.filters_android.filters.multi_select.MultiSelectFragment;
import com.syvalix.filters_android.filters.multi_select.MultiSelectFragmentInjector;
import com.syvalix.filters_android.filters.multi_select.MultiSelectPresenter;
import com.syvalix.filters_android.filters.repository.FilterRepository;
import com.syvalix.filters_android.filters.single_select.SingleSelectFragment;
import com.syvalix.filters_android.filters.single_select.SingleSelectFragmentInjector;
import com.syvalix.filters_android.filters.single_select.SingleSelectPresenterImpl;
import com.syvalix.filters_android.filters.tags.TagFragment;
import com.syvalix.filters_android.filters.tags.TagFragmentInjector;
import com.syvalix.filters_android.filters.tags.TagPresenterImpl;
import com.syvalix.cincagent.model.calendar.CalendarService;
import com.syvalix.cincagent.model.calendar.factory.RepositoryModule_ProvideAppointmentRepositoryFactory;
import com.syvalix.cincagent.model.calendar.factory.RepositoryModule_ProvideAgentSearchSourceFactory;
import com.syvalix.cincagent.model.calendar.factory.RepositoryModule_ProvideAppointmentRemoteDataSourceFactory;
import com.syvalix.cincagent.model.calendar.factory.RepositoryModule_ProvideCalendarRemoteDataSourceFactory;
import com.syvalix.cincagent.model.calendar.factory.RepositoryModule_ProvideCalendarFiltersFactory;
import com.syvalix.cincagent.model.calendar.factory.RepositoryModule_ProvideLeadRemoteDataSourceFactory;
import com.syvalix.cincagent.model.calendar.factory.RepositoryModule_ProvideCalendarLocalDataSourceFactory;
import com.syvalix.cincagent.model.calendar.factory.RetrofitServiceFactory;
import com.syvalix.cincagent.model.calendar.factory.ServiceClientFactory;
import com.syvalix.cincagent.model.calendar.factory.ViewModelFactoryFactory;
import com.syvalix.cincagent.model.calendar.factory.ViewModelModule;
import com.syvalix.cinccalendar.appointment.ui.agent_search.AgentSearchFragment;
import com.syvalix.cinccalendar.appointment.ui.agent_search.AgentSearchFragmentInjector;
import com.syvalix.cinccalendar.appointment.ui.agent_search.AgentSearchViewModel;
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentFragment;
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentFragmentInjector;
import com.syvalix.cinccalendar.appointment.ui.edit_appointment.EditAppointmentViewModel;
import com.syvalix.cinccalendar.appointment.ui.lead_search.LeadSearchFragment;
import com.syvalix.cinccalendar.appointment.ui.lead_search.LeadSearchFragmentInjector;
import com.syvalix.cinccalendar.appointment.ui.lead_search.LeadSearchViewModel;
import com.syvalix.cinccalendar.appointment.ui.view_appointment.ViewAppointmentFragment;
import com.syvalix.cinccalendar.appointment.ui.view_appointment.ViewAppointmentFragmentInjector;
import com.syvalix.cinccalendar.appointment.ui.view_appointment.ViewAppointmentViewModel;
import com.syvalix.cinccalendar.data.AppointmentRepository;
import com.syvalix.cinccalendar.di.AgentSearchSubcomponent;
import com.syvalix.cinccalendar.di.AgentSearchViewModelCreator;
import com.syvalix.cinccalendar.di.AgentSearchViewModelFactory;
import com.syvalix.cinccalendar.di.AgentSearchViewModelProvider;
import com.syvalix.cinccalendar.di.AgentSearchViewModelProvider_ObtainViewModelFactory;
import com.syvalix.cinccalendar.di.EditAppointmentSubcomponent;
import com.syvalix.cinccalendar.di.EditAppointmentViewModelCreator;
import com.syvalix.cinccalendar.di.EditAppointmentViewModelFactory;
import com.syvalix.cinccalendar.di.EditAppointmentViewModelProvider;
import com.syvalix.cinccalendar.di.EditAppointmentViewModelProvider_ObtainViewModelFactory;
import com.syvalix.cinccalendar.di.LeadSearchSubcomponent;
import com.syvalix.cinccalendar.di.LeadSearchViewModelCreator;
import com.syvalix.cinccalendar.di.LeadSearchViewModelFactory;
import com.syvalix.cinccalendar.di.LeadSearchViewModelProvider;
import com.syvalix.cinccalendar.di.LeadSearchViewModelProvider_ObtainViewModelFactory;
import com.syvalix.cinccalendar.di.ViewAppointmentSubcomponent;
import com.syvalix.cinccalendar.di.ViewAppointmentViewModelCreator;
import com.syvalix.cinccalendar.di.ViewAppointmentViewModelFactory;
import com.syvalix.cinccalendar.di.ViewAppointmentViewModelProvider;
import com.syvalix.cinccalendar.di.ViewAppointmentViewModelProvider_ObtainViewModelFactory;
import com.syvalix.cinccalendar.filter.data.CalendarRepository;
import com.syvalix.cinccalendar.filter.factory.AgentCalendarsFragmentMembersInjector;
import com.syvalix.cinccalendar.filter.factory.AgentCalendarsViewModelProvider_CreateAgentCalendarsViewModelFactory;
import com.syvalix.cinccalendar.filter.factory.AgentCalendarsViewModelFactory;
import com.syvalix.cinccalendar.filter.factory.AgentCalendarsViewModelFactory_CreateViewModelFactory;
import com.syvalix.cinccalendar.filter.factory.AgentCalendarsViewModelProvider;
import com.syvalix.cinccalendar.filter.factory.CalendarFilterFragmentMembersInjector;
import com.syvalix.cinccalendar.filter.factory.CalendarFilterViewModelProvider_CreateCalendarFilterViewModelFactory;
import com.syvalix.cinccalendar.filter.factory.CalendarFilterViewModelFactory;
import com.syvalix.cinccalendar.filter.factory.CalendarFilterViewModelFactory_CreateViewModelFactory;
import com.syvalix.cinccalendar.filter.factory.CalendarFilterViewModelProvider;
import com.syvalix.cinccalendar.filter.factory.GoogleCalendarsFragmentMembersInjector;
import com.syvalix.cinccalendar.filter.factory.GoogleCalendarsViewModelProvider_CreateGoogleCalendarsViewModelFactory;
import com.syvalix.cinccalendar.filter.factory.GoogleCalendarsViewModelFactory;
import com.syvalix.cinccalendar.filter.factory.GoogleCalendarsViewModelFactory_CreateViewModelFactory;
import com.syvalix.cinccalendar.filter.factory.GoogleCalendarsViewModelProvider;
import com.syvalix.cinccalendar.filter.ui.AgentCalendarsFragment;
import com.syvalix.cinccalendar.filter.ui.AgentCalendarsFragmentInjector;
import com.syvalix.cinccalendar.filter.ui.CalendarFilterCountViewModel;
import com.syvalix.cinccalendar.filter.ui.CalendarFilterFragment;
import com.syvalix.cinccalendar.filter.ui.CalendarFilterFragmentInjector;
import com.syvalix.cinccalendar.filter.ui.CalendarSelectionViewModel;
import com.syvalix.cinccalendar.filter.ui.CalendarViewModel;
import com.syvalix.cinccalendar.filter.ui.GoogleCalendarsFragment;
import com.syvalix.cinccalendar.filter.ui.GoogleCalendarsFragmentInjector;
import com.syvalix.cinccalendar.schedule.ScheduleViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Injector factories of the Calendar area's activities and services, built from the app-wide
 * objects of the component and the injectors beside the screens.
 */
final class CalendarInjection {
    /**
     * Not instantiable; the class offers only the static register.
     */
    private CalendarInjection() {
    }

    /**
     * Adds one entry per activity class to the caller's map, and put replaces any entry already
     * there for that class. Each entry is a provider of a factory whose create ignores its
     * argument and returns an injector lambda. The casts give each lambda the Builder, Factory or
     * injector interface type declared for that screen.
     */
    static void register(DaggerAppComponent app, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(CalendarActivity.class, () -> (CalendarActivitySubcomponent.Builder) a -> (CalendarActivitySubcomponent) activity -> {
            // injectViewModelFactory receives app.viewClickHandler() here and in every calendar
            // entry below.
            CalendarActivityInjector.injectViewModelFactory(activity, app.viewClickHandler());
            // CalendarActivity gets a presenter instead of a fragment injector. It is built from
            // the view model factory of a Graph made for this one injection, together with the
            // activity itself.
            CalendarActivityInjector.injectPresenter(activity, CalendarPresenterFactory.providePresenter(
                    new CalendarViewModelProvider(), new Graph(app).viewModelFactory(), activity));
        });
        factories.put(CalendarFilterActivity.class, () -> (CalendarFilterActivitySubcomponent.Builder) a -> (CalendarFilterActivitySubcomponent) activity -> {
            CalendarFilterActivityInjector.injectViewModelFactory(activity, app.viewClickHandler());
            // Each injection makes its own Graph, so fragments of one CalendarFilterActivity share
            // that Graph's providers, while another instance of the activity gets separate ones.
            CalendarFilterActivityInjector.injectFragmentInjector(activity, new Graph(app).fragmentInjector());
        });
        factories.put(AgentCalendarsActivity.class, () -> (AgentCalendarsActivitySubcomponent.Builder) a -> (AgentCalendarsActivitySubcomponent) activity -> {
            AgentCalendarsActivityInjector.injectViewModelFactory(activity, app.viewClickHandler());
            AgentCalendarsActivityInjector.injectFragmentInjector(activity, new Graph(app).fragmentInjector());
        });
        // GoogleCalendarsActivity's lambda is cast to a Factory type rather than a Builder;
        // otherwise it matches the entries around it.
        factories.put(GoogleCalendarsActivity.class, () -> (GoogleCalendarsActivitySubcomponent.Factory) a -> (GoogleCalendarsActivitySubcomponent) activity -> {
            GoogleCalendarsActivityInjector.injectViewModelFactory(activity, app.viewClickHandler());
            GoogleCalendarsActivityInjector.injectFragmentInjector(activity, new Graph(app).fragmentInjector());
        });
        factories.put(CreateAppointmentActivity.class, () -> (CreateAppointmentActivitySubcomponent.Builder) a -> (CreateAppointmentActivitySubcomponent) activity -> {
            CreateAppointmentActivityInjector.injectViewModelFactory(activity, app.viewClickHandler());
            CreateAppointmentActivityInjector.injectFragmentInjector(activity, new Graph(app).fragmentInjector());
        });
        factories.put(ViewAppointmentActivity.class, () -> (ViewAppointmentActivitySubcomponent.Builder) a -> (ViewAppointmentActivitySubcomponent) activity -> {
            ViewAppointmentActivityInjector.injectViewModelFactory(activity, app.viewClickHandler());
            ViewAppointmentActivityInjector.injectFragmentInjector(activity, new Graph(app).fragmentInjector());
        });
        factories.put(LeadSearchActivity.class, () -> (LeadSearchActivitySubcomponent.Builder) a -> (LeadSearchActivitySubcomponent) activity -> {
            LeadSearchActivityInjector.injectViewModelFactory(activity, app.viewClickHandler());
            LeadSearchActivityInjector.injectFragmentInjector(activity, new Graph(app).fragmentInjector());
        });
        factories.put(AgentSearchActivity.class, () -> (AgentSearchActivitySubcomponent.Builder) a -> (AgentSearchActivitySubcomponent) activity -> {
            AgentSearchActivityInjector.injectViewModelFactory(activity, app.viewClickHandler());
            AgentSearchActivityInjector.injectFragmentInjector(activity, new Graph(app).fragmentInjector());
        });
        // FiltersActivity has no subcomponent type here, so its factory and injector are cast to
        // plain AndroidInjector types. Its fragments come from filterFragments rather than a
        // Graph.
        factories.put(FiltersActivity.class, () -> (AndroidInjector.Factory<FiltersActivity>) a -> (AndroidInjector<FiltersActivity>) activity -> {
            FiltersActivityInjector.injectHelper(activity, app.viewClickHandler());
            FiltersActivityInjector.injectFiltersRepository(activity, app.filterRepository());
            // The fragment injector is built at injection time because the filter navigator is
            // created from this very activity.
            FiltersActivityInjector.injectFragmentInjector(activity, filterFragments(app, activity));
        });
    }

    /** The property search filter screens of one FiltersActivity; they share its navigator. */
    private static DispatchingAndroidInjector<Fragment> filterFragments(DaggerAppComponent app, FiltersActivity activity) {
        // The repository and the navigator are each fetched once per injected activity and
        // captured by every fragment lambda below. All filter screens of that activity therefore
        // read and navigate through the same pair.
        FilterRepository repository = app.filterRepository();
        FilterNavigator navigator = FilterFactory.createFilterOption(activity);
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
        // Each entry builds a new presenter on every injection, passing the fragment, the shared
        // repository and the shared navigator, so a recreated fragment gets a fresh presenter.
        fragments.put(BasicFiltersFragment.class, () -> (AndroidInjector.Factory<BasicFiltersFragment>) f -> (AndroidInjector<BasicFiltersFragment>) fragment -> {
            // In this entry and those below, the analytics and tracker setters get
            // app.analyticsTracker(), while the settings, filter-tracker and config setters get
            // app.analyticsReporter().
            BasicFiltersFragment_MembersInjector.injectAnalytics(fragment, app.analyticsTracker());
            BasicFiltersFragment_MembersInjector.injectSettings(fragment, app.analyticsReporter());
            BasicFiltersFragment_MembersInjector.injectPresenter(fragment, new BasicFiltersPresenterImpl(fragment, repository, navigator));
        });
        fragments.put(AdvancedFilterFragment.class, () -> (AndroidInjector.Factory<AdvancedFilterFragment>) f -> (AndroidInjector<AdvancedFilterFragment>) fragment -> {
            AdvancedFilterFragmentInjector.injectAnalytics(fragment, app.analyticsTracker());
            AdvancedFilterFragmentInjector.injectFilterTracker(fragment, app.analyticsReporter());
            AdvancedFilterFragmentInjector.injectPresenter(fragment, new AdvancedFilterPresenterImpl(fragment, repository, navigator));
        });
        // The multi- and single-select screens get only a presenter. SingleSelectPresenterImpl
        // takes the repository before the fragment, unlike the other presenters.
        fragments.put(MultiSelectFragment.class, () -> (AndroidInjector.Factory<MultiSelectFragment>) f -> (AndroidInjector<MultiSelectFragment>) fragment ->
                MultiSelectFragmentInjector.injectPresenter(fragment, new MultiSelectPresenter(fragment, repository, navigator)));
        fragments.put(SingleSelectFragment.class, () -> (AndroidInjector.Factory<SingleSelectFragment>) f -> (AndroidInjector<SingleSelectFragment>) fragment ->
                SingleSelectFragmentInjector.injectPresenter(fragment, new SingleSelectPresenterImpl(repository, fragment, navigator)));
        fragments.put(TagFragment.class, () -> (AndroidInjector.Factory<TagFragment>) f -> (AndroidInjector<TagFragment>) fragment -> {
            TagFragmentInjector.injectTracker(fragment, app.analyticsTracker());
            TagFragmentInjector.injectConfig(fragment, app.analyticsReporter());
            TagFragmentInjector.injectPresenter(fragment, new TagPresenterImpl(fragment, repository, navigator));
        });
        fragments.put(AutocompleteFragment.class, () -> (AndroidInjector.Factory<AutocompleteFragment>) f -> (AndroidInjector<AutocompleteFragment>) fragment -> {
            AutocompleteFragment_MembersInjector.injectAnalytics(fragment, app.analyticsTracker());
            AutocompleteFragment_MembersInjector.injectSettings(fragment, app.analyticsReporter());
            // Only the autocomplete presenter also gets a remote source. It is a repository over
            // an AutocompleteService created from the component's Retrofit at injection time.
            AutocompleteFragment_MembersInjector.injectPresenter(fragment, new AutocompletePresenterImpl(fragment, repository,
                    new AutocompleteRepository(app.retrofit().create(AutocompleteService.class)), navigator));
        });
        // The component's helper turns the map into the dispatching injector. A fragment class
        // absent from the map has no entry to dispatch to.
        return DaggerAppComponent.fragmentInjector(fragments);
    }

    /**
     * One activity's calendar objects: the services and repositories of model/calendar, the view
     * model factory keyed by view model class, and the calendar fragments' injectors.
     */
    private static final class Graph {
        /**
         * The component that supplies Retrofit and the context to the providers below.
         */
        private final DaggerAppComponent app;
        private final Provider<CalendarService> calendarService;
        private final Provider<CalendarRepository> calendarRepository;
        private final Provider<AppointmentRepository> appointmentRepository;

        Graph(DaggerAppComponent app) {
            this.app = app;
            // app::retrofit is passed as a method reference, not a value, so the component's
            // Retrofit is read only when the factory calls it.
            calendarService = RetrofitServiceFactory.create(app::retrofit);
            // Each get asks the component's context again for the preferences named
            // cincAgentSharedPrefs, in private mode.
            Provider<SharedPreferences> preferences =
                    () -> app.context().getSharedPreferences("cincAgentSharedPrefs", Context.MODE_PRIVATE);
            // The calendar repository combines a local source over those preferences with a remote
            // source over the calendar service.
            calendarRepository = RepositoryModule_ProvideCalendarFiltersFactory.create(RepositoryModule_ProvideCalendarLocalDataSourceFactory.create(preferences),
                    RepositoryModule_ProvideCalendarRemoteDataSourceFactory.create(calendarService));
            // The appointment remote source needs both the calendar service and the calendar
            // repository, so those two must be assigned first, as the order here does.
            appointmentRepository = RepositoryModule_ProvideAppointmentRepositoryFactory.create(
                    RepositoryModule_ProvideAppointmentRemoteDataSourceFactory.create(calendarService, calendarRepository));
        }

        /**
         * Builds a new map and factory on every call. Eight view model classes are registered.
         * ScheduleViewModel, the two search models and the two appointment models all draw on
         * appointmentRepository. The three filter models draw on calendarRepository.
         */
        ViewModelProvider.Factory viewModelFactory() {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(ScheduleViewModel.class,
                    CalendarViewModelFactory.create(new AppointmentViewModelFactory(), appointmentRepository));
            // Keys and factories are not named alike. CalendarViewModel comes from the agent
            // calendars factory, CalendarFilterCountViewModel from the calendar filter one and
            // CalendarSelectionViewModel from the Google calendars one.
            viewModels.put(CalendarViewModel.class,
                    AgentCalendarsViewModelFactory_CreateViewModelFactory.create(new AgentCalendarsViewModelFactory(), calendarRepository));
            viewModels.put(CalendarFilterCountViewModel.class,
                    CalendarFilterViewModelFactory_CreateViewModelFactory.create(new CalendarFilterViewModelFactory(), calendarRepository));
            viewModels.put(CalendarSelectionViewModel.class,
                    GoogleCalendarsViewModelFactory_CreateViewModelFactory.create(new GoogleCalendarsViewModelFactory(), calendarRepository));
            // The agent search source is created with no arguments, unlike the lead search source
            // below.
            viewModels.put(AgentSearchViewModel.class, AgentSearchViewModelFactory.createAgentSearchViewModelFactory(
                    new AgentSearchViewModelCreator(), RepositoryModule_ProvideAgentSearchSourceFactory.create(), appointmentRepository));
            // The lead search source uses its own ServiceClientFactory service over the
            // component's Retrofit, apart from calendarService.
            viewModels.put(LeadSearchViewModel.class, LeadSearchViewModelFactory.createLeadSearchViewModelFactory(
                    new LeadSearchViewModelCreator(),
                    RepositoryModule_ProvideLeadRemoteDataSourceFactory.create(ServiceClientFactory.create(app::retrofit)), appointmentRepository));
            viewModels.put(EditAppointmentViewModel.class, EditAppointmentViewModelFactory.createEditAppointmentViewModelFactory(
                    new EditAppointmentViewModelCreator(), appointmentRepository));
            viewModels.put(ViewAppointmentViewModel.class, ViewAppointmentViewModelFactory.createViewAppointmentViewModelFactory(
                    new ViewAppointmentViewModelCreator(), appointmentRepository));
            return ViewModelFactoryFactory.provideViewModelFactory(new ViewModelModule(), viewModels);
        }

        /**
         * Calls viewModelFactory once and shares that one factory among all seven fragment
         * entries. Each call of this method still builds a separate factory.
         */
        DispatchingAndroidInjector<Fragment> fragmentInjector() {
            ViewModelProvider.Factory vm = viewModelFactory();
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
            // Each entry passes vm and the fragment being injected to a provider class, then
            // injects the view model it returns. Nothing is obtained until the fragment is
            // injected.
            fragments.put(CalendarFilterFragment.class, () -> (CalendarFilterFragmentMembersInjector.Builder) f -> (CalendarFilterFragmentMembersInjector) fragment ->
                    CalendarFilterFragmentInjector.injectCalendarFilterFragment(fragment,
                            CalendarFilterViewModelProvider_CreateCalendarFilterViewModelFactory.provideCalendarFilterCountViewModel(new CalendarFilterViewModelProvider(), vm, fragment)));
            fragments.put(AgentCalendarsFragment.class, () -> (AgentCalendarsFragmentMembersInjector.Builder) f -> (AgentCalendarsFragmentMembersInjector) fragment ->
                    AgentCalendarsFragmentInjector.injectAgentCalendarsFragment(fragment,
                            AgentCalendarsViewModelProvider_CreateAgentCalendarsViewModelFactory.provideCalendarViewModel(new AgentCalendarsViewModelProvider(), vm, fragment)));
            fragments.put(GoogleCalendarsFragment.class, () -> (GoogleCalendarsFragmentMembersInjector.Builder) f -> (GoogleCalendarsFragmentMembersInjector) fragment ->
                    GoogleCalendarsFragmentInjector.injectGoogleCalendarsFragment(fragment,
                            GoogleCalendarsViewModelProvider_CreateGoogleCalendarsViewModelFactory.provideCalendarSelectionViewModel(new GoogleCalendarsViewModelProvider(), vm, fragment)));
            // The search and appointment fragments are cast to the cinccalendar subcomponent and
            // builder types, but are wired the same way as the filter fragments above.
            fragments.put(AgentSearchFragment.class, () -> (AgentSearchSubcomponent.AgentSearchSubcomponentBuilder) f -> (AgentSearchSubcomponent) fragment ->
                    AgentSearchFragmentInjector.injectAgentSearchFragment(fragment,
                            AgentSearchViewModelProvider_ObtainViewModelFactory.provideAgentSearchViewModel(new AgentSearchViewModelProvider(), vm, fragment)));
            fragments.put(LeadSearchFragment.class, () -> (LeadSearchSubcomponent.LeadSearchSubcomponentBuilder) f -> (LeadSearchSubcomponent) fragment ->
                    LeadSearchFragmentInjector.injectLeadSearchFragment(fragment,
                            LeadSearchViewModelProvider_ObtainViewModelFactory.provideLeadSearchViewModel(new LeadSearchViewModelProvider(), vm, fragment)));
            fragments.put(EditAppointmentFragment.class, () -> (EditAppointmentSubcomponent.EditAppointmentSubcomponentBuilder) f -> (EditAppointmentSubcomponent) fragment ->
                    EditAppointmentFragmentInjector.injectEditAppointmentFragment(fragment,
                            EditAppointmentViewModelProvider_ObtainViewModelFactory.provideEditAppointmentViewModel(new EditAppointmentViewModelProvider(), vm, fragment)));
            fragments.put(ViewAppointmentFragment.class, () -> (ViewAppointmentSubcomponent.ViewAppointmentSubcomponentBuilder) f -> (ViewAppointmentSubcomponent) fragment ->
                    ViewAppointmentFragmentInjector.injectViewAppointmentFragment(fragment,
                            ViewAppointmentViewModelProvider_ObtainViewModelFactory.provideViewAppointmentViewModel(new ViewAppointmentViewModelProvider(), vm, fragment)));
            // As with the filter screens, the component's helper turns this map into the
            // dispatching injector handed to the activity.
            return DaggerAppComponent.fragmentInjector(fragments);
        }
    }
}
