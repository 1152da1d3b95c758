/*
 * Sets out how a lead detail fragment is injected: the Factory turns the fragment into an
 * AndroidInjector subcomponent, and inject on that subcomponent supplies its dependencies.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent for the lead detail fragment.
 */
public abstract class LeadDetailBindingModule_BindLeadDetailFragment {
  private LeadDetailBindingModule_BindLeadDetailFragment() {}

  /**
   * Exposes the Factory under the generic AndroidInjector.Factory type.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LeadDetailFragmentSubcomponent.Factory builder);

  public interface LeadDetailFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
