/*
 * Supplies LongFormsFragment's presenter by passing the injected fragment as the view to a new
 * LongFormsPresenter. The binding is unscoped, so every request builds a separate presenter.
 */
package com.syvalix.cincagent.leads.details.di

import com.syvalix.cincagent.leads.details.model.LongFormsContract
import com.syvalix.cincagent.leads.details.model.LongFormsPresenter
import com.syvalix.cincagent.leads.details.ui.LongFormsFragment
import dagger.Module
import dagger.Provides

@Module
class LongFormsModule {
    @Provides
    @JvmName("provideLongFormsPresenter\$app_appCenterRelease")
    internal fun provideLongFormsPresenter(view: LongFormsFragment): LongFormsContract.Presenter = LongFormsPresenter(view)
}
