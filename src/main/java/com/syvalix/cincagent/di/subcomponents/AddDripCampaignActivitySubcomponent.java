/*
 * Declares the member injector for AddDripCampaignActivity and a nested Builder, an
 * AndroidInjector.Factory that creates that injector.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.AddDripCampaignActivity;

import dagger.android.AndroidInjector;

public interface AddDripCampaignActivitySubcomponent extends AndroidInjector<AddDripCampaignActivity> {

    interface Builder extends AndroidInjector.Factory<AddDripCampaignActivity> {}

}
