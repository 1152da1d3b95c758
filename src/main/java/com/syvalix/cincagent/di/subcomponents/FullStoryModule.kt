package com.syvalix.cincagent.di.subcomponents

import com.fullstory.FS
import dagger.Module
import dagger.Provides
import analytics.ViewClickHandler

@Module
object FullStoryModule {

    /** Apply this listener to safe elements (i.e. labels, etc.) to designate non-sensitive data. */
    @Provides
    @JvmStatic
    fun createUnmaskListener() = ViewClickHandler { view -> FS.addClass(view, "fs-unmask") }

}
