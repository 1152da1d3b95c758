/*
 * Builds the help presenter with the injected HelpFragment as its view, so the presenter's calls
 * go back to that fragment.
 */
package com.syvalix.cincagent.more.help.module

import com.syvalix.cincagent.more.help.HelpFragment
import com.syvalix.cincagent.more.help.HelpPresenter
import com.syvalix.cincagent.more.help.HelpPresenterImpl
import dagger.Module
import dagger.Provides

@Module
internal object HelpModule {
    @JvmStatic @Provides
    fun providePresenter(view: HelpFragment) : HelpPresenter {
        return HelpPresenterImpl(view)
    }
}
