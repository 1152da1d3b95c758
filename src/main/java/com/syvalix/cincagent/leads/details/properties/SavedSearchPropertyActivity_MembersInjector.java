/*
 * Fills the activeLeadRepo and filterRepository fields of a SavedSearchPropertyActivity from two
 * Providers. injectMembers asks each Provider for a value at the moment it runs and writes both
 * fields. The static inject methods set one field from a value the caller already holds. create is
 * a factory equivalent to calling the constructor.
 */
package com.syvalix.cincagent.leads.details.properties;

import com.syvalix.cincagent.model.lead.ActiveLeadStore;
import com.syvalix.filters_android.filters.repository.FilterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedSearchPropertyActivity_MembersInjector
    implements MembersInjector<SavedSearchPropertyActivity> {
  private final Provider<ActiveLeadStore> activeLeadRepoProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  public SavedSearchPropertyActivity_MembersInjector(
      Provider<ActiveLeadStore> activeLeadRepoProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.activeLeadRepoProvider = activeLeadRepoProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  public static MembersInjector<SavedSearchPropertyActivity> create(
      Provider<ActiveLeadStore> activeLeadRepoProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new SavedSearchPropertyActivity_MembersInjector(
        activeLeadRepoProvider, filterRepositoryProvider);
  }

  /**
   * Calling this again pulls values from the Providers anew and overwrites both fields; whether
   * those values are the same objects depends on each Provider's binding.
   */
  @Override
  public void injectMembers(SavedSearchPropertyActivity instance) {
    instance.activeLeadRepo = activeLeadRepoProvider.get();
    instance.filterRepository = filterRepositoryProvider.get();
  }

  public static void injectActiveLeadRepo(
      SavedSearchPropertyActivity instance, ActiveLeadStore activeLeadRepo) {
    instance.activeLeadRepo = activeLeadRepo;
  }

  public static void injectFilterRepository(
      SavedSearchPropertyActivity instance, FilterRepository filterRepository) {
    instance.filterRepository = filterRepository;
  }
}
