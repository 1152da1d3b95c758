/*
 * Uses the same injector layout as the other binding classes here: Factory.create takes the
 * fragment instance and returns the subcomponent whose inject method fills it.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent for the lead list fragment.
 */
public abstract class LeadDetailBindingModule_BindLeadListFragment {
  /**
   * No instances are made; the class only carries declarations.
   */
  private LeadDetailBindingModule_BindLeadListFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LeadListFragmentSubcomponent.Factory builder);

  public interface LeadListFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
