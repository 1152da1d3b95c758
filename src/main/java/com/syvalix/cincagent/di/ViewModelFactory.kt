/*
 * Creates ViewModels by looking up a Dagger-supplied provider keyed by the requested class and
 * calling it, turning a failed lookup or a null result into an exception.
 */
package com.syvalix.cincagent.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val providers: Map<Class<out ViewModel>,
        Provider<ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = getProvider(modelClass)
        return provider.get() ?: throw IllegalArgumentException("Provider for $modelClass returned null")
    }
    /**
     * The lookup matches the exact class key only, so a subclass of a bound ViewModel finds no
     * provider and throws IllegalArgumentException.
     */
    private fun <T : ViewModel> getProvider(modelClass: Class<T>): Provider<T> {
        return try {
            providers[modelClass] as Provider<T>? ?: throw IllegalArgumentException("No ViewModel provider is bound for class $modelClass")
        } catch (e: ClassCastException) {
            // Provider's types are only checked at runtime, so a provider registered
            // for an incorrect type surfaces here.
            throw IllegalStateException("Wrong provider for type registered for ViewModel type $modelClass")
        }
    }
}
