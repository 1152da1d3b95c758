/*
 * Static setters that assign each dependency of FiltersActivity straight into its package-visible
 * fields, one method per field; they only assign and do no null checks.
 */
package com.syvalix.filters_android.filters;

import androidx.fragment.app.Fragment;

import analytics.ViewClickHandler;

import com.syvalix.filters_android.filters.repository.FilterRepository;

import dagger.android.DispatchingAndroidInjector;

@SuppressWarnings("all")
public final class FiltersActivityInjector {
  /**
   * The helper is stored in the windowInsetsHelper field.
   */
  public static void injectHelper(FiltersActivity instance, ViewClickHandler helper) {
    instance.windowInsetsHelper = helper;
  }

  public static void injectFiltersRepository(FiltersActivity instance,
      FilterRepository filtersRepository) {
    instance.filtersRepository = filtersRepository;
  }

  public static void injectFragmentInjector(FiltersActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
