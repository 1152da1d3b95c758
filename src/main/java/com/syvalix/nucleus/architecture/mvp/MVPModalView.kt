package com.syvalix.nucleus.architecture.mvp

import android.content.Context

import androidx.fragment.app.DialogFragment

import javax.inject.Inject

import dagger.android.support.AndroidSupportInjection

abstract class MVPModalView<T: Presenter>: DialogFragment() {

    @Inject lateinit var mPresenter: T

    /**
     * Called on init fragment
     */
    override fun onAttach(context: Context)  {
        // Inject before super.onAttach so mPresenter is set before any later lifecycle call uses
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * onPause, unsubscribe presenter from all events
     */
    override fun onPause() {
        super.onPause()
        // Pairs with onResume: each pause disposes the work, and each resume subscribes again with
        // fresh disposables.
        mPresenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.subscribe(getViewParams())
    }

    /**
     * Override this method to get any parameters for the View/Presenter on subscribe
     */
    open fun getViewParams(): Map<String, Any>? {
        // Default null reaches subscribe as no parameters.
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
