/*
 * Injects the leads details MoreActivity, not the one in the more package, and declares its nested
 * Builder factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.MoreActivity;

import dagger.android.AndroidInjector;

public interface LeadDetailsMoreActivitySubcomponent extends AndroidInjector<MoreActivity> {

    interface Builder extends AndroidInjector.Factory<MoreActivity> {}

}
