package com.syvalix.cincagent.di;

import com.syvalix.cincagent.leads.details.AddDripCampaignActivity;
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

import dagger.android.AndroidInjector;

/**
 * Injector factories of the LeadDetails area's activities and services, built from the app-wide
 * objects of the component and the injectors beside the screens.
 */
final class LeadDetailsInjection {
    private LeadDetailsInjection() {
    }

    static void register(DaggerAppComponent app, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        Class<?>[] hosts = {NotesActivity.class, ReminderActivity.class, AppointmentsActivity.class,
                AppointmentResponsesActivity.class, PlansActivity.class, StatsActivity.class, MoreActivity.class,
                HistoryActivity.class, DripCampaignActivity.class, AddDripCampaignActivity.class,
                EditReminderActivity.class, AppointmentCreateActivity.class, AppointmentRequestActivity.class};
        for (Class<?> host : hosts) {
            factories.put(host, () -> (AndroidInjector.Factory<LeadDetailBaseActivity>) a -> i -> injectBase(app, i));
        }
        factories.put(PipelineActivity.class, () -> (AndroidInjector.Factory<PipelineActivity>) a -> i -> { });
        factories.put(LeadDetailActivity.class, () -> (AndroidInjector.Factory<LeadDetailActivity>) a -> i -> {
            LeadDetailActivity_MembersInjector.injectSupportFragmentInjector(i, detailFragments(app));
            LeadDetailActivity_MembersInjector.injectFullstory(i, app.viewClickHandler());
        });
        factories.put(NoteDetailActivityActivity.class, () -> (AndroidInjector.Factory<NoteDetailActivityActivity>) a -> i -> {
            injectBase(app, i);
            NoteDetailActivityActivityInjector.injectSupportFragmentInjector(i, detailFragments(app));
        });
    }

    private static void injectBase(DaggerAppComponent app, LeadDetailBaseActivity instance) {
        LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, app.analyticsTracker());
        LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, app.analyticsReporter());
        LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, app.viewClickHandler());
    }

    /** The lead detail's fragments: the pager, the detail page and the note editor. */
    private static dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment> detailFragments(DaggerAppComponent app) {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> f = new HashMap<>();
        f.put(LeadDetailContainerFragment.class, () -> (AndroidInjector.Factory<LeadDetailContainerFragment>) a -> i -> {
            LeadDetailContainerFragment_MembersInjector.injectAnalytics(i, app.analyticsTracker());
            LeadDetailContainerFragment_MembersInjector.injectFirebaseTracker(i, app.analyticsReporter());
        });
        f.put(LeadDetailFragment.class, () -> (AndroidInjector.Factory<LeadDetailFragment>) a -> i -> {
            LeadDetailFragment_MembersInjector.injectAnalytics(i, app.analyticsTracker());
            LeadDetailFragment_MembersInjector.injectFirebaseTracker(i, app.analyticsReporter());
            LeadDetailFragment_MembersInjector.injectActiveLeadRepository(i, new ActiveLeadStore(app.context()));
            LeadDetailFragment_MembersInjector.injectVideoMessageService(i, app.retrofit().create(VideoMessageService.class));
        });
        f.put(NoteDetailFragment.class, () -> (AndroidInjector.Factory<NoteDetailFragment>) a -> i -> {
            NoteDetailFragment_MembersInjector.injectAnalytics(i, app.analyticsTracker());
            NoteDetailFragment_MembersInjector.injectFirebaseTracker(i, app.analyticsReporter());
        });
        return DaggerAppComponent.fragmentInjector(f);
    }
}
