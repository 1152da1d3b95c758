/*
 * Builds the presenter implementation for a fragment and passes the fragment as its view so that
 * callbacks reach it. The context is the one the presenter uses for shared preferences.
 */
package com.syvalix.cincagent.more.phone_options.di

import android.content.Context
import com.syvalix.cincagent.more.phone_options.PhoneOptionsFragment
import com.syvalix.cincagent.more.phone_options.PhoneOptionsPresenter
import com.syvalix.cincagent.more.phone_options.PhoneOptionsPresenterImpl

object PresenterFactory {
    @JvmStatic
    fun createPresenter(context: Context, view: PhoneOptionsFragment): PhoneOptionsPresenter {
        return PhoneOptionsPresenterImpl(context, view)
    }
}
