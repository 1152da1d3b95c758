/*
 * Supplies a CustomFieldsFragment with its CustomFieldsContract.Presenter from a Provider, as a
 * Dagger MembersInjector.
 */
package com.syvalix.cincagent.leads.details.ui;

import com.syvalix.cincagent.leads.details.model.CustomFieldsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFieldsFragment_MembersInjector implements MembersInjector<CustomFieldsFragment> {
  private final Provider<CustomFieldsContract.Presenter> presenterProvider;

  public CustomFieldsFragment_MembersInjector(
      Provider<CustomFieldsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomFieldsFragment> create(
      Provider<CustomFieldsContract.Presenter> presenterProvider) {
    return new CustomFieldsFragment_MembersInjector(presenterProvider);
  }

  /**
   * Unlike the view-model injectors, this one sets a presenter field. It reads the provider once
   * per call and assigns the result through injectPresenter.
   */
  @Override
  public void injectMembers(CustomFieldsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CustomFieldsFragment instance,
      CustomFieldsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
