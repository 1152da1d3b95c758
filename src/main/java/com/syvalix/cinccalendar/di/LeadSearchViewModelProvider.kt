/*
 * Gets the LeadSearch view model from the fragment's ViewModelStore through ViewModelProviders;
 * the factory creates it only when the store has none, and it survives configuration changes.
 */
package com.syvalix.cinccalendar.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.syvalix.cinccalendar.appointment.ui.lead_search.LeadSearchFragment
import com.syvalix.cinccalendar.appointment.ui.lead_search.LeadSearchViewModel

/** Module: the LeadSearch view model, scoped to its fragment. */
class LeadSearchViewModelProvider {
    fun obtainViewModel(factory: ViewModelProvider.Factory, fragment: LeadSearchFragment): LeadSearchViewModel =
            ViewModelProviders.of(fragment, factory).get(LeadSearchViewModel::class.java)
}
