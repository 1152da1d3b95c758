/*
 * Dagger module that binds the custom-fields presenter contract to CustomFieldsPresenter, built
 * from the fragment view and the CustomFieldRepository in the graph.
 */
package com.syvalix.cincagent.di.subcomponents

import com.syvalix.cincagent.leads.details.model.CustomFieldsContract
import com.syvalix.cincagent.leads.details.model.CustomFieldsPresenter
import com.syvalix.cincagent.leads.details.ui.CustomFieldsFragment
import com.syvalix.cincagent.model.customfield.CustomFieldRepository
import dagger.Module
import dagger.Provides

@Module
class CustomFieldsModule {
    /**
     * Unscoped, so each request creates a new presenter for that fragment.
     */
    @Provides
    fun createCustomFieldsPresenter(
        view: CustomFieldsFragment,
        repository: CustomFieldRepository
    ): CustomFieldsContract.Presenter = CustomFieldsPresenter(view, repository)
}
