/*
 * Sets EditLabelActivity's fullstory field from a single Dagger provider, reading the provider
 * each time injectMembers runs.
 */
package com.syvalix.cincagent.leads.details;

import analytics.ViewClickHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditLabelActivity_MembersInjector implements MembersInjector<EditLabelActivity> {
  private final Provider<ViewClickHandler> fullstoryProvider;

  public EditLabelActivity_MembersInjector(Provider<ViewClickHandler> fullstoryProvider) {
    this.fullstoryProvider = fullstoryProvider;
  }

  public static MembersInjector<EditLabelActivity> create(
      Provider<ViewClickHandler> fullstoryProvider) {
    return new EditLabelActivity_MembersInjector(fullstoryProvider);
  }

  /**
   * Stores the value as given into the activity's package-visible field, with no null check.
   */
  public static void injectFullstory(EditLabelActivity instance, ViewClickHandler fullstory) {
    instance.fullstory = fullstory;
  }

  @Override
  public void injectMembers(EditLabelActivity instance) {
    // The provider is asked once per call.
    injectFullstory(instance, fullstoryProvider.get());
  }
}
