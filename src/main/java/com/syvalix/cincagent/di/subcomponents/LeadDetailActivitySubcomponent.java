/*
 * Declares the LeadDetailActivity injector and the nested Builder factory that builds it for one
 * activity.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.LeadDetailActivity;

import dagger.android.AndroidInjector;

public interface LeadDetailActivitySubcomponent extends AndroidInjector<LeadDetailActivity> {

    interface Builder extends AndroidInjector.Factory<LeadDetailActivity> {}
}
