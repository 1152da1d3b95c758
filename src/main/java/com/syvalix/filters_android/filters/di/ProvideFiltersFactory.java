/*
 * Supplies a FilterNavigator to a Dagger graph. get() pulls the current FiltersActivity from the
 * injected provider and passes it to the static provideFilters, which delegates to
 * FilterFactory.createFilterOption and rejects a null result.
 */
package com.syvalix.filters_android.filters.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.syvalix.filters_android.filters.FilterNavigator;
import com.syvalix.filters_android.filters.FiltersActivity;


import javax.inject.Provider;

public final class ProvideFiltersFactory implements Factory<FilterNavigator> {
  private final Provider<FiltersActivity> activityProvider;

  public ProvideFiltersFactory(Provider<FiltersActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static ProvideFiltersFactory create(Provider<FiltersActivity> activityProvider) {
    return new ProvideFiltersFactory(activityProvider);
  }

  public static FilterNavigator provideFilters(FiltersActivity activity) {
    FilterNavigator navigator = FilterFactory.createFilterOption(activity);
    // Throws instead of returning null, because the binding is not declared nullable.
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
    return navigator;
  }

  @Override
  public FilterNavigator get() {
    return provideFilters(activityProvider.get());
  }
}
