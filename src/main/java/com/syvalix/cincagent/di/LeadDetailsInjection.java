/*
 * Builds the Dagger Android injector factories for the lead-detail screens and registers them into
 * the caller's class-keyed map. Shared objects such as the analytics tracker, analytics reporter,
 * view click handler, context and Retrofit are read from the DaggerAppComponent passed in.
 * register is the entry point; each entry is a Provider whose factory ignores the instance given
 * to create and returns an injector that sets fields on the instance given to inject. Fragment
 * injectors come from autoTracksFragments, single, detailFragments or a local map, and these run
 * inside the activity's inject call, so every injected activity gets its own fragment injector and
 * the objects built inside it.
 */
package com.syvalix.cincagent.di;

import com.syvalix.cincagent.leads.details.AutoTracksActivity;
import com.syvalix.cincagent.leads.details.AutoTracksActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.AutoTracksApplyActivity;
import com.syvalix.cincagent.leads.details.AutoTracksApplyActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.AutoTracksChecklistActivity;
import com.syvalix.cincagent.leads.details.AutoTracksChecklistActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.AutoTracksStepsActivity;
import com.syvalix.cincagent.leads.details.AutoTracksStepsActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.AutoTracksStepsViewModel;
import com.syvalix.cincagent.leads.details.CustomFieldsActivity;
import com.syvalix.cincagent.leads.details.CustomFieldsActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.LongFormsActivity;
import com.syvalix.cincagent.leads.details.LongFormsActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.di.AutoTracksActionsDialogModule;
import com.syvalix.cincagent.leads.details.di.AutoTracksActionsDialogModule_InjectViewModel_ProvideAutoTracksActionsDialogViewModelFactory;
import com.syvalix.cincagent.leads.details.di.AutoTracksActionsDialogModule_ProvideViewModel_ProvideAutoTracksActionsDialogViewModelFactory;
import com.syvalix.cincagent.leads.details.di.AutoTracksApplyModule;
import com.syvalix.cincagent.leads.details.di.AutoTracksApplyModule_InjectViewModel_ProvideAutoTracksApplyViewModelFactory;
import com.syvalix.cincagent.leads.details.di.AutoTracksApplyModule_ProvideViewModel_ProvideAutoTracksApplyViewModelFactory;
import com.syvalix.cincagent.leads.details.di.AutoTracksChecklistModule;
import com.syvalix.cincagent.leads.details.di.AutoTracksChecklistModule_InjectViewModel_ProvideAutoTracksChecklistViewModelFactory;
import com.syvalix.cincagent.leads.details.di.AutoTracksChecklistModule_ProvideViewModel_ProvideAutoTracksChecklistViewModelFactory;
import com.syvalix.cincagent.leads.details.di.AutoTracksModule;
import com.syvalix.cincagent.leads.details.di.AutoTracksModule_InjectViewModel_ProvideAutoTracksViewModelFactory;
import com.syvalix.cincagent.leads.details.di.AutoTracksModule_ProvideViewModel_ProvideAutoTracksViewModelFactory;
import com.syvalix.cincagent.leads.details.di.AutoTracksRepositoryModule_ProvideAutoTracksRepositoryFactory;
import com.syvalix.cincagent.leads.details.di.AutoTracksRepositoryModule_ProvideAutoTracksServiceFactory;
import com.syvalix.cincagent.leads.details.di.AutoTracksStepsModule;
import com.syvalix.cincagent.leads.details.di.AutoTracksStepsModule_InjectViewModel_ProvideAutoTracksStepsViewModelFactory;
import com.syvalix.cincagent.leads.details.di.AutoTracksStepsModule_ProvideViewModel_ProvideAutoTracksStepsViewModelFactory;
import com.syvalix.cincagent.leads.details.di.LongFormsModule;
import com.syvalix.cincagent.leads.details.di.LongFormsModule_ProvideLongFormsPresenter$app_appCenterReleaseFactory;
import com.syvalix.cincagent.leads.details.model.AutoTracksRepository;
import com.syvalix.cincagent.leads.details.ui.AutoTracksActionsDialogFragment;
import com.syvalix.cincagent.leads.details.ui.AutoTracksActionsDialogFragment_MembersInjector;
import com.syvalix.cincagent.leads.details.ui.AutoTracksActionsDialogViewModel;
import com.syvalix.cincagent.leads.details.ui.AutoTracksApplyFragment;
import com.syvalix.cincagent.leads.details.ui.AutoTracksApplyFragment_MembersInjector;
import com.syvalix.cincagent.leads.details.ui.AutoTracksApplyViewModel;
import com.syvalix.cincagent.leads.details.ui.AutoTracksChecklistFragment;
import com.syvalix.cincagent.leads.details.ui.AutoTracksChecklistFragment_MembersInjector;
import com.syvalix.cincagent.leads.details.ui.AutoTracksChecklistViewModel;
import com.syvalix.cincagent.leads.details.ui.AutoTracksFragment;
import com.syvalix.cincagent.leads.details.ui.AutoTracksFragment_MembersInjector;
import com.syvalix.cincagent.leads.details.ui.AutoTracksStepsFragment;
import com.syvalix.cincagent.leads.details.ui.AutoTracksStepsFragment_MembersInjector;
import com.syvalix.cincagent.leads.details.ui.AutoTracksViewModel;
import com.syvalix.cincagent.leads.details.ui.CustomFieldsFragment;
import com.syvalix.cincagent.leads.details.ui.CustomFieldsFragment_MembersInjector;
import com.syvalix.cincagent.leads.details.ui.LongFormsFragment;
import com.syvalix.cincagent.leads.details.ui.LongFormsFragment_MembersInjector;
import com.syvalix.cincagent.di.subcomponents.CustomFieldsModule;
import com.syvalix.cincagent.di.subcomponents.CustomFieldsModule_ProvideCustomFieldsPresenterFactory;
import com.syvalix.cincagent.model.customfields.di.CustomFieldsModule_ProvideLocalDataSourceFactory;
import com.syvalix.cincagent.model.customfields.di.CustomFieldsModule_ProvideCustomFieldsServiceFactory;
import com.syvalix.cincagent.model.customfields.di.CustomFieldsModule_ProvideSavedSearchRepositoryFactory;
import com.syvalix.cincagent.model.customfields.di.CustomFieldsModule_ProvideRemoteDataSourceFactory;
import com.syvalix.cincagent.leads.details.AddDripCampaignActivity;
import com.syvalix.cincagent.leads.details.EditReminderActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.AddDripCampaignActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.AppointmentCreateActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.AppointmentRequestActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.ui.EditReminderFragment;
import com.syvalix.cincagent.leads.details.ui.EditReminderFragment_MembersInjector;
import com.syvalix.cincagent.leads.details.ui.AddDripCampaignFragment;
import com.syvalix.cincagent.leads.details.ui.AddDripCampaignFragment_MembersInjector;
import com.syvalix.cincagent.leads.details.ui.AppointmentCreateFragment;
import com.syvalix.cincagent.leads.details.ui.AppointmentCreateFragment_MembersInjector;
import com.syvalix.cincagent.leads.details.ui.AppointmentRequestFragment;
import com.syvalix.cincagent.leads.details.ui.AppointmentRequestFragment_MembersInjector;
import com.syvalix.cincagent.leads.details.AppointmentCreateActivity;
import com.syvalix.cincagent.leads.details.AppointmentRequestActivity;
import com.syvalix.cincagent.leads.details.AppointmentResponsesActivity;
import com.syvalix.cincagent.leads.details.AppointmentsActivity;
import com.syvalix.cincagent.leads.details.DripCampaignActivity;
import com.syvalix.cincagent.leads.details.EditReminderActivity;
import com.syvalix.cincagent.leads.details.HistoryActivity;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.leads.details.LeadDetailActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.LeadDetailBaseActivity;
import com.syvalix.cincagent.leads.details.LeadDetailBaseActivity_MembersInjector;
import com.syvalix.cincagent.leads.details.MoreActivity;
import com.syvalix.cincagent.leads.details.NoteDetailActivityActivity;
import com.syvalix.cincagent.leads.details.NoteDetailActivityActivityInjector;
import com.syvalix.cincagent.leads.details.NotesActivity;
import com.syvalix.cincagent.leads.details.PipelineActivity;
import com.syvalix.cincagent.leads.details.PlansActivity;
import com.syvalix.cincagent.leads.details.ReminderActivity;
import com.syvalix.cincagent.leads.details.StatsActivity;
import com.syvalix.cincagent.leads.details.ui.LeadDetailContainerFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailContainerFragment_MembersInjector;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragment;
import com.syvalix.cincagent.leads.details.ui.LeadDetailFragment_MembersInjector;
import com.syvalix.cincagent.leads.details.ui.NoteDetailFragment;
import com.syvalix.cincagent.leads.details.ui.NoteDetailFragment_MembersInjector;
import com.syvalix.cincagent.model.lead.ActiveLeadStore;
import com.syvalix.videomessaging.upload.model.network.VideoMessageService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjector;

/**
 * Injector factories of the LeadDetails area's activities and services, built from the app-wide
 * objects of the component and the injectors beside the screens.
 */
final class LeadDetailsInjection {
    private LeadDetailsInjection() {
    }

    static void register(DaggerAppComponent app, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // Nine activities whose injection is only the three base fields of injectBase; every
        // listed class must be a LeadDetailBaseActivity, since the injector is typed to it and
        // passes the instance straight to injectBase.
        Class<?>[] hosts = {NotesActivity.class, ReminderActivity.class, AppointmentsActivity.class,
                AppointmentResponsesActivity.class, PlansActivity.class, StatsActivity.class, MoreActivity.class,
                HistoryActivity.class, DripCampaignActivity.class};
        // Each class gets its own Provider, but all build the same kind of factory: the outer
        // lambda is create, whose argument a is ignored, and the inner lambda is inject, which
        // runs injectBase on the instance i. Adding a class to hosts is enough to register it this
        // way.
        for (Class<?> host : hosts) {
            factories.put(host, () -> (AndroidInjector.Factory<LeadDetailBaseActivity>) a -> i -> injectBase(app, i));
        }
        // EditReminderActivity and the three entries after it share one pattern: the base fields
        // first, then a fragment injector from single that knows only the screen's own fragment,
        // whose analytics field gets analyticsTracker and whose firebase tracker field gets
        // analyticsReporter.
        factories.put(EditReminderActivity.class, () -> (AndroidInjector.Factory<EditReminderActivity>) a -> i -> {
            injectBase(app, i);
            // single runs inside inject, so each activity instance gets a fresh fragment injector;
            // any fragment class other than EditReminderFragment has no entry in it.
            EditReminderActivity_MembersInjector.injectSupportFragmentInjector(i, single(EditReminderFragment.class, f -> {
                EditReminderFragment_MembersInjector.injectAnalytics(f, app.analyticsTracker());
                EditReminderFragment_MembersInjector.injectFirebaseTracker(f, app.analyticsReporter());
            }));
        });
        factories.put(AddDripCampaignActivity.class, () -> (AndroidInjector.Factory<AddDripCampaignActivity>) a -> i -> {
            injectBase(app, i);
            AddDripCampaignActivity_MembersInjector.injectSupportFragmentInjector(i, single(AddDripCampaignFragment.class, f -> {
                AddDripCampaignFragment_MembersInjector.injectAnalytics(f, app.analyticsTracker());
                AddDripCampaignFragment_MembersInjector.injectFirebaseTracker(f, app.analyticsReporter());
            }));
        });
        factories.put(AppointmentCreateActivity.class, () -> (AndroidInjector.Factory<AppointmentCreateActivity>) a -> i -> {
            injectBase(app, i);
            AppointmentCreateActivity_MembersInjector.injectSupportFragmentInjector(i, single(AppointmentCreateFragment.class, f -> {
                AppointmentCreateFragment_MembersInjector.injectAnalytics(f, app.analyticsTracker());
                AppointmentCreateFragment_MembersInjector.injectFirebaseTracker(f, app.analyticsReporter());
            }));
        });
        factories.put(AppointmentRequestActivity.class, () -> (AndroidInjector.Factory<AppointmentRequestActivity>) a -> i -> {
            injectBase(app, i);
            AppointmentRequestActivity_MembersInjector.injectSupportFragmentInjector(i, single(AppointmentRequestFragment.class, f -> {
                AppointmentRequestFragment_MembersInjector.injectAnalytics(f, app.analyticsTracker());
                AppointmentRequestFragment_MembersInjector.injectFirebaseTracker(f, app.analyticsReporter());
            }));
        });
        // PipelineActivity has an entry whose injector does nothing, so injecting it finds a
        // factory but sets no fields, not even the base ones.
        factories.put(PipelineActivity.class, () -> (AndroidInjector.Factory<PipelineActivity>) a -> i -> { });
        // LeadDetailActivity skips injectBase and sets only the fragment injector and the
        // fullstory field from viewClickHandler; its analytics and firebase tracker fields are not
        // set by this injector.
        factories.put(LeadDetailActivity.class, () -> (AndroidInjector.Factory<LeadDetailActivity>) a -> i -> {
            LeadDetailActivity_MembersInjector.injectSupportFragmentInjector(i, detailFragments(app));
            LeadDetailActivity_MembersInjector.injectFullstory(i, app.viewClickHandler());
        });
        // Gets the same three fragment factories as LeadDetailActivity, built again for this
        // instance, and also the base fields.
        factories.put(NoteDetailActivityActivity.class, () -> (AndroidInjector.Factory<NoteDetailActivityActivity>) a -> i -> {
            injectBase(app, i);
            NoteDetailActivityActivityInjector.injectSupportFragmentInjector(i, detailFragments(app));
        });
        // The four AutoTracks activities each call autoTracksFragments inside inject, so every
        // activity instance gets its own repository and view-model factory, shared by the
        // fragments it hosts but never with another activity.
        factories.put(AutoTracksActivity.class, () -> (AndroidInjector.Factory<AutoTracksActivity>) a -> i -> {
            injectBase(app, i);
            AutoTracksActivity_MembersInjector.injectSupportFragmentInjector(i, autoTracksFragments(app));
        });
        factories.put(AutoTracksApplyActivity.class, () -> (AndroidInjector.Factory<AutoTracksApplyActivity>) a -> i -> {
            injectBase(app, i);
            AutoTracksApplyActivity_MembersInjector.injectSupportFragmentInjector(i, autoTracksFragments(app));
        });
        factories.put(AutoTracksChecklistActivity.class, () -> (AndroidInjector.Factory<AutoTracksChecklistActivity>) a -> i -> {
            injectBase(app, i);
            AutoTracksChecklistActivity_MembersInjector.injectSupportFragmentInjector(i, autoTracksFragments(app));
        });
        factories.put(AutoTracksStepsActivity.class, () -> (AndroidInjector.Factory<AutoTracksStepsActivity>) a -> i -> {
            injectBase(app, i);
            AutoTracksStepsActivity_MembersInjector.injectSupportFragmentInjector(i, autoTracksFragments(app));
        });
        factories.put(CustomFieldsActivity.class, () -> (AndroidInjector.Factory<CustomFieldsActivity>) a -> i -> {
            injectBase(app, i);
            // A map local to this one activity injection holding a single factory, so this
            // activity's fragment injector knows only CustomFieldsFragment.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> f = new HashMap<>();
            // Every fragment injection builds the whole chain anew: the custom fields service from
            // the component's Retrofit is wrapped in a remote data source, combined with a new
            // local data source into the saved-search repository, and passed with a new
            // CustomFieldsModule and the fragment itself to the presenter provider.
            f.put(CustomFieldsFragment.class, () -> (AndroidInjector.Factory<CustomFieldsFragment>) b -> fragment ->
                    CustomFieldsFragment_MembersInjector.injectPresenter(fragment,
                            CustomFieldsModule_ProvideCustomFieldsPresenterFactory.proxyProvideCustomFieldsPresenter(
                                    new CustomFieldsModule(), fragment, CustomFieldsModule_ProvideSavedSearchRepositoryFactory.provide(CustomFieldsModule_ProvideLocalDataSourceFactory.provide(),
                                            CustomFieldsModule_ProvideRemoteDataSourceFactory.provide(CustomFieldsModule_ProvideCustomFieldsServiceFactory.provide(app.retrofit()))))));
            // fragmentInjector turns the one-entry map into the injector the activity stores as
            // its support fragment injector.
            CustomFieldsActivity_MembersInjector.injectSupportFragmentInjector(i, DaggerAppComponent.fragmentInjector(f));
        });
        factories.put(LongFormsActivity.class, () -> (AndroidInjector.Factory<LongFormsActivity>) a -> i -> {
            injectBase(app, i);
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> f = new HashMap<>();
            // The LongForms presenter needs only a new LongFormsModule and the fragment being
            // injected; no component object is read.
            f.put(LongFormsFragment.class, () -> (AndroidInjector.Factory<LongFormsFragment>) b -> fragment ->
                    LongFormsFragment_MembersInjector.injectPresenter(fragment,
                            LongFormsModule_ProvideLongFormsPresenter$app_appCenterReleaseFactory
                                    .provideLongFormsPresenter$app_appCenterRelease(new LongFormsModule(), fragment)));
            LongFormsActivity_MembersInjector.injectSupportFragmentInjector(i, DaggerAppComponent.fragmentInjector(f));
        });
    }

    /**
     * The auto tracks fragments of one activity: one repository for the activity, and each
     * fragment's view model kept in the fragment's ViewModelStore through the view-model factory.
     */
    private static dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment> autoTracksFragments(DaggerAppComponent app) {
        // One repository per call, built on a service from the component's Retrofit; all five
        // view-model providers below capture this same instance, so the fragments of one activity
        // work against one repository.
        AutoTracksRepository repository = AutoTracksRepositoryModule_ProvideAutoTracksRepositoryFactory.provideAutoTracksRepository(
                AutoTracksRepositoryModule_ProvideAutoTracksServiceFactory.provideAutoTracksService(app.retrofit()));
        // Keyed by view-model class; each Provider builds a new view model on every get, and
        // nothing in this map caches one.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> models = new HashMap<>();
        models.put(AutoTracksViewModel.class, () -> AutoTracksModule_ProvideViewModel_ProvideAutoTracksViewModelFactory
                .provideAutoTracksViewModel(new AutoTracksModule.ProvideViewModel(), repository));
        models.put(AutoTracksActionsDialogViewModel.class, () -> AutoTracksActionsDialogModule_ProvideViewModel_ProvideAutoTracksActionsDialogViewModelFactory
                .provideAutoTracksActionsDialogViewModel(new AutoTracksActionsDialogModule.ProvideViewModel(), repository));
        models.put(AutoTracksApplyViewModel.class, () -> AutoTracksApplyModule_ProvideViewModel_ProvideAutoTracksApplyViewModelFactory
                .provideAutoTracksApplyViewModel(new AutoTracksApplyModule.ProvideViewModel(), repository));
        models.put(AutoTracksChecklistViewModel.class, () -> AutoTracksChecklistModule_ProvideViewModel_ProvideAutoTracksChecklistViewModelFactory
                .provideAutoTracksChecklistViewModel(new AutoTracksChecklistModule.ProvideViewModel(), repository));
        models.put(AutoTracksStepsViewModel.class, () -> AutoTracksStepsModule_ProvideViewModel_ProvideAutoTracksStepsViewModelFactory
                .provideAutoTracksStepsViewModel(new AutoTracksStepsModule.ProvideViewModel(), repository));
        // One factory wrapping the map above, shared by all five fragment entries below.
        ViewModelProvider.Factory factory = new ViewModelFactory(models);
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> f = new HashMap<>();
        // Each fragment entry hands the shared factory and the fragment i to its module's
        // InjectViewModel provider and stores the result in the fragment's view model field; the
        // five fragment entries mirror the five view-model entries.
        f.put(AutoTracksFragment.class, () -> (AndroidInjector.Factory<AutoTracksFragment>) a -> i ->
                AutoTracksFragment_MembersInjector.injectViewModel(i, AutoTracksModule_InjectViewModel_ProvideAutoTracksViewModelFactory
                        .provideAutoTracksViewModel(new AutoTracksModule.InjectViewModel(), factory, i)));
        f.put(AutoTracksActionsDialogFragment.class, () -> (AndroidInjector.Factory<AutoTracksActionsDialogFragment>) a -> i ->
                AutoTracksActionsDialogFragment_MembersInjector.injectViewModel(i, AutoTracksActionsDialogModule_InjectViewModel_ProvideAutoTracksActionsDialogViewModelFactory
                        .provideAutoTracksActionsDialogViewModel(new AutoTracksActionsDialogModule.InjectViewModel(), factory, i)));
        f.put(AutoTracksApplyFragment.class, () -> (AndroidInjector.Factory<AutoTracksApplyFragment>) a -> i ->
                AutoTracksApplyFragment_MembersInjector.injectViewModel(i, AutoTracksApplyModule_InjectViewModel_ProvideAutoTracksApplyViewModelFactory
                        .provideAutoTracksApplyViewModel(new AutoTracksApplyModule.InjectViewModel(), factory, i)));
        f.put(AutoTracksChecklistFragment.class, () -> (AndroidInjector.Factory<AutoTracksChecklistFragment>) a -> i ->
                AutoTracksChecklistFragment_MembersInjector.injectViewModel(i, AutoTracksChecklistModule_InjectViewModel_ProvideAutoTracksChecklistViewModelFactory
                        .provideAutoTracksChecklistViewModel(new AutoTracksChecklistModule.InjectViewModel(), factory, i)));
        f.put(AutoTracksStepsFragment.class, () -> (AndroidInjector.Factory<AutoTracksStepsFragment>) a -> i ->
                AutoTracksStepsFragment_MembersInjector.injectViewModel(i, AutoTracksStepsModule_InjectViewModel_ProvideAutoTracksStepsViewModelFactory
                        .provideAutoTracksStepsViewModel(new AutoTracksStepsModule.InjectViewModel(), factory, i)));
        // All four callers pass the result to their activity's injectSupportFragmentInjector.
        return DaggerAppComponent.fragmentInjector(f);
    }

    /** A fragment injector for an activity that hosts one injected fragment. */
    private static <F extends androidx.fragment.app.Fragment> dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment> single(
            Class<F> fragment, java.util.function.Consumer<F> inject) {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> f = new HashMap<>();
        // The factory ignores the instance given to create and returns inject::accept as the
        // injector, so injecting a fragment of the given class just runs the consumer on it; the
        // cast to Factory<F> is unchecked, so the map key and F have to agree.
        f.put(fragment, () -> (AndroidInjector.Factory<F>) a -> inject::accept);
        return DaggerAppComponent.fragmentInjector(f);
    }

    /**
     * Sets the three fields the LeadDetailBaseActivity screens share: analytics from
     * analyticsTracker, firebase tracker from analyticsReporter and fullstory from
     * viewClickHandler.
     */
    private static void injectBase(DaggerAppComponent app, LeadDetailBaseActivity instance) {
        LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, app.analyticsTracker());
        LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, app.analyticsReporter());
        LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, app.viewClickHandler());
    }

    /** The lead detail's fragments: the pager, the detail page and the note editor. */
    private static dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment> detailFragments(DaggerAppComponent app) {
        // A fresh map and injector per call; LeadDetailActivity and NoteDetailActivityActivity
        // each call it, so they never share fragment factories or the objects created in them.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> f = new HashMap<>();
        f.put(LeadDetailContainerFragment.class, () -> (AndroidInjector.Factory<LeadDetailContainerFragment>) a -> i -> {
            LeadDetailContainerFragment_MembersInjector.injectAnalytics(i, app.analyticsTracker());
            LeadDetailContainerFragment_MembersInjector.injectFirebaseTracker(i, app.analyticsReporter());
        });
        f.put(LeadDetailFragment.class, () -> (AndroidInjector.Factory<LeadDetailFragment>) a -> i -> {
            LeadDetailFragment_MembersInjector.injectAnalytics(i, app.analyticsTracker());
            LeadDetailFragment_MembersInjector.injectFirebaseTracker(i, app.analyticsReporter());
            // A new ActiveLeadStore over the component's context is created on every injection of
            // LeadDetailFragment, not shared between fragments.
            LeadDetailFragment_MembersInjector.injectActiveLeadRepository(i, new ActiveLeadStore(app.context()));
            // The video message service is created from the component's Retrofit on each
            // injection; Retrofit's create returns a new proxy for the interface on each call.
            LeadDetailFragment_MembersInjector.injectVideoMessageService(i, app.retrofit().create(VideoMessageService.class));
        });
        f.put(NoteDetailFragment.class, () -> (AndroidInjector.Factory<NoteDetailFragment>) a -> i -> {
            NoteDetailFragment_MembersInjector.injectAnalytics(i, app.analyticsTracker());
            NoteDetailFragment_MembersInjector.injectFirebaseTracker(i, app.analyticsReporter());
        });
        return DaggerAppComponent.fragmentInjector(f);
    }
}
