/*
 * Fetches custom fields from the repository and forwards either the list or an error message to
 * the view, hiding the loading indicator in both cases.
 */
package com.syvalix.cincagent.leads.details.model

import com.syvalix.cincagent.model.customfield.CustomFieldRepository

import io.reactivex.disposables.CompositeDisposable

class CustomFieldsPresenter(val view: CustomFieldsContract.View, val repository: CustomFieldRepository) : CustomFieldsContract.Presenter {

    /**
     * Created in subscribe, so subscribe must run before viewDidLoad or refreshFields. Otherwise,
     * accessing it throws UninitializedPropertyAccessException.
     */
    lateinit var disposable: CompositeDisposable

    override fun viewDidLoad(mdid: String) {
        view.showLoading()
        refreshFields(mdid)
    }

    override fun refreshFields(mdid: String) {
        disposable.add(repository.getCustomFields(mdid).subscribe({

            view.hideLoading()
            view.updateFields(it.toMutableList())
        }, {
            view.hideLoading()
            view.showError(it.message ?: "Failed to fetch custom fields.")
        }))
    }

    override fun subscribe() {
        disposable = CompositeDisposable()
    }

    override fun unsubscribe() {
        disposable.dispose()
    }
}
