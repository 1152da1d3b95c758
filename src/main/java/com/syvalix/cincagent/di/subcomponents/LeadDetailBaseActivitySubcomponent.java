/*
 * Injector for LeadDetailBaseActivity itself, kept apart from the LeadDetailActivity injector,
 * plus a nested Builder.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.LeadDetailBaseActivity;

import dagger.android.AndroidInjector;

public interface LeadDetailBaseActivitySubcomponent extends AndroidInjector<LeadDetailBaseActivity> {
    interface Builder extends AndroidInjector.Factory<LeadDetailBaseActivity> {}

}
