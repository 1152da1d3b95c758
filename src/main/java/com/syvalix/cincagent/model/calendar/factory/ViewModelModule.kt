package com.syvalix.cincagent.model.calendar.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syvalix.cincagent.di.ViewModelFactory
import javax.inject.Provider

/**
 * ViewModelFactory is used to instantiate ViewModels. Since we create each ViewModel using Dagger2, the ViewModel has to be injected
 * To instantiate a ViewModel, pass the class with its injector into the Factory
 */
class ViewModelModule {

    fun bindViewModelFactory(providers: Map<Class<out ViewModel>, @JvmSuppressWildcards
    Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(providers)
    }
}
