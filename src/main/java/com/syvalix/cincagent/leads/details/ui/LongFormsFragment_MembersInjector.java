/*
 * Fills the single presenter field of LongFormsFragment from a Dagger Provider of
 * LongFormsContract.Presenter. Each injectMembers call takes a fresh get(), so the provider's
 * scope decides whether fragments share a presenter.
 */
package com.syvalix.cincagent.leads.details.ui;

import com.syvalix.cincagent.leads.details.model.LongFormsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongFormsFragment_MembersInjector implements MembersInjector<LongFormsFragment> {

  private final Provider<LongFormsContract.Presenter> presenterProvider;

  public LongFormsFragment_MembersInjector(Provider<LongFormsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LongFormsFragment> create(
      Provider<LongFormsContract.Presenter> presenterProvider) {
    return new LongFormsFragment_MembersInjector(presenterProvider);
  }

  /**
   * Assigns the field directly, so presenter must stay non-private and in this package.
   */
  public static void injectPresenter(LongFormsFragment instance, LongFormsContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(LongFormsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
