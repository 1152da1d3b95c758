package com.syvalix.cincagent.di.subcomponents

import android.app.Application
import android.content.Context

/**
 * The application is the Context every app-wide object is given.
 */
object AppContextModule {
    @JvmStatic
    fun provideContext(application: Application): Context = application
}
