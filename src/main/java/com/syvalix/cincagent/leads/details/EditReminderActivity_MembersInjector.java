/*
 * Fills EditReminderActivity's injected fields. The analytics, firebaseTracker and fullstory
 * fields belong to LeadDetailBaseActivity and are set through that class's static injector
 * methods; only supportFragmentInjector is set here. Providers are stored at construction and read
 * once per field in injectMembers.
 */
package com.syvalix.cincagent.leads.details;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditReminderActivity_MembersInjector implements MembersInjector<EditReminderActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<AnalyticsReporter> firebaseTrackerProvider;

    private final Provider<ViewClickHandler> fullstoryProvider;

    /**
     * The parameter order differs from EditLeadActivity_MembersInjector: the three analytics
     * providers come first and the fragment injector comes last. Callers of create and of this
     * constructor must pass them in that order, because the first three types are distinct from
     * the fourth but a mix-up among the Provider arguments would not always be caught by type.
     */
    public EditReminderActivity_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
                                                Provider<AnalyticsReporter> firebaseTrackerProvider,
                                                Provider<ViewClickHandler> fullstoryProvider,
                                                Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.firebaseTrackerProvider = firebaseTrackerProvider;
        this.fullstoryProvider = fullstoryProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static MembersInjector<EditReminderActivity> create(Provider<AnalyticsTracker> analyticsProvider,
                                                               Provider<AnalyticsReporter> firebaseTrackerProvider,
                                                               Provider<ViewClickHandler> fullstoryProvider,
                                                               Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new EditReminderActivity_MembersInjector(analyticsProvider, firebaseTrackerProvider, fullstoryProvider, supportFragmentInjectorProvider);
    }

    public static void injectSupportFragmentInjector(EditReminderActivity instance,
                                                     DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }

    /**
     * Base-class fields are set first through the base injector, then this class's own fragment
     * injector.
     */
    @Override
    public void injectMembers(EditReminderActivity instance) {
        LeadDetailBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        LeadDetailBaseActivity_MembersInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
        LeadDetailBaseActivity_MembersInjector.injectFullstory(instance, fullstoryProvider.get());
        // Sets the field declared in EditReminderActivity, separate from anything the base class
        // holds.
        injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    }
}
