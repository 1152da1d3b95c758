/*
 * Hands Dagger's multibound class-to-provider map to ViewModelFactory; @JvmSuppressWildcards keeps
 * the map's generated type free of wildcards so Dagger can match it.
 */
package com.syvalix.cincagent.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class ViewModelFactoryModule {
    @Provides
    fun provideViewModelFactory(providers: Map<Class<out ViewModel>,
            @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(providers)
    }
}
