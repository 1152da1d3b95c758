/*
 * Declares the Dagger Android injector for LeadRoutingActivity; its nested Factory builds one per
 * activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.more.LeadRoutingActivity;

import dagger.android.AndroidInjector;

public interface LeadRoutingActivitySubcomponent extends AndroidInjector<LeadRoutingActivity> {
  interface Factory extends AndroidInjector.Factory<LeadRoutingActivity> {}
}
