/*
 * Pairs a custom-fields screen with its presenter. The presenter loads fields for an mdid and
 * drives the view's loading, error and field-list updates, and its lifecycle comes from
 * Subscribable.
 */
package com.syvalix.cincagent.leads.details.model

import com.syvalix.cincagent.leads.model.CustomField
import com.syvalix.cincagent.utilities.Subscribable

interface CustomFieldsContract {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun showError(message: String)
        fun updateFields(customFields: MutableList<CustomField>)
    }

    interface Presenter : Subscribable {
        fun viewDidLoad(mdid: String)
        fun refreshFields(mdid: String)
    }
}
