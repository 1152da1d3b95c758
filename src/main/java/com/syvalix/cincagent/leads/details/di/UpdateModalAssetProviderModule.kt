/*
 * Gives the update-modal fragment this app's banner drawable, primary color and title string as
 * resource IDs. It does this through an anonymous AssetProvider, which is built anew for each
 * injection because the binding is unscoped.
 */
package com.syvalix.cincagent.leads.details.di

import com.syvalix.cincagent.R
import com.syvalix.updatemodal.UpdateModalFragment
import dagger.Module
import dagger.Provides

@Module
object UpdateModalAssetProviderModule {
    @JvmStatic
    @Provides
    fun provideUpdateModalAssetProvider(): UpdateModalFragment.AssetProvider = object : UpdateModalFragment.AssetProvider {
        override fun bannerDrawable(): Int = R.drawable.update_modal_banner_whats_new

        override fun primaryColor(): Int = R.color.colorPrimary

        override fun titleResource(): Int = R.string.update_modal_title
    }
}
