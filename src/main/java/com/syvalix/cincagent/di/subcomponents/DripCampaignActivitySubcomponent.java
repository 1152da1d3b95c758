/*
 * Dagger Android injector for DripCampaignActivity, with a nested Factory that creates it from the
 * activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.DripCampaignActivity;

import dagger.android.AndroidInjector;

public interface DripCampaignActivitySubcomponent extends AndroidInjector<DripCampaignActivity> {
  interface Factory extends AndroidInjector.Factory<DripCampaignActivity> {}
}
