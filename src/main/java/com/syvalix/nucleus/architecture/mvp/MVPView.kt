package com.syvalix.nucleus.architecture.mvp

import android.content.Context

import androidx.fragment.app.Fragment

import javax.inject.Inject

import dagger.android.support.AndroidSupportInjection

abstract class MVPView<T: Presenter>: Fragment() {

    @Inject lateinit var mPresenter: T

    /**
     * Called on init fragment
     */
    override fun onAttach(context: Context)  {
        // Injection runs before super.onAttach so mPresenter exists before any later lifecycle
        // call.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * onPause, unsubscribe presenter from all events
     */
    override fun onPause() {
        super.onPause()
        // Disposes work started in onResume; the next resume subscribes again with fresh
        // disposables.
        mPresenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Unlike MVPModalView, subclasses must implement getViewParams, though it may return null.
        mPresenter.subscribe(getViewParams())
    }

    /**
     * Override this method to get any parameters for the View/Presenter on subscribe
     */
    abstract fun getViewParams(): Map<String, Any>?

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
