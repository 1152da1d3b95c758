/*
 * Registers AddDripCampaignFragment for Dagger Android injection, generating a subcomponent that
 * installs no extra modules.
 */
package com.syvalix.cincagent.leads.details.di

import com.syvalix.cincagent.leads.details.ui.AddDripCampaignFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AddDripCampaignBindingModule {
    @ContributesAndroidInjector
    abstract fun bindAddDripCampaignFragment(): AddDripCampaignFragment
}
