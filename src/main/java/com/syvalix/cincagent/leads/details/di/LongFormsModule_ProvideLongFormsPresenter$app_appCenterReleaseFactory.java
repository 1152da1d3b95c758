/*
 * Provides the long forms presenter for a LongFormsFragment. get takes the fragment from its
 * provider and asks the stored LongFormsModule to build a LongFormsContract.Presenter with that
 * fragment as its view. The static method can also be called directly with explicit arguments, and
 * it rejects a null presenter.
 */
package com.syvalix.cincagent.leads.details.di;

import com.syvalix.cincagent.leads.details.model.LongFormsContract;
import com.syvalix.cincagent.leads.details.ui.LongFormsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LongFormsModule_ProvideLongFormsPresenter$app_appCenterReleaseFactory implements Factory<LongFormsContract.Presenter> {
  private final LongFormsModule module;

  /**
   * The view passed to the presenter, fetched anew on each get call.
   */
  private final Provider<LongFormsFragment> viewProvider;

  public LongFormsModule_ProvideLongFormsPresenter$app_appCenterReleaseFactory(
      LongFormsModule module, Provider<LongFormsFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public LongFormsContract.Presenter get() {
    return provideLongFormsPresenter$app_appCenterRelease(module, viewProvider.get());
  }

  public static LongFormsModule_ProvideLongFormsPresenter$app_appCenterReleaseFactory create(
      LongFormsModule module, Provider<LongFormsFragment> viewProvider) {
    return new LongFormsModule_ProvideLongFormsPresenter$app_appCenterReleaseFactory(module, viewProvider);
  }

  public static LongFormsContract.Presenter provideLongFormsPresenter$app_appCenterRelease(
      LongFormsModule instance, LongFormsFragment view) {
    // Calls the module's instance method of the same name.
    return Preconditions.checkNotNull(instance.provideLongFormsPresenter$app_appCenterRelease(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
