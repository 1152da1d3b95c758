/*
 * Pairs the nested subcomponent Factory with an AndroidInjector.Factory through the abstract
 * method. The fragment then gets its dependencies through the subcomponent's inject call.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent for the lead detail container fragment.
 */
public abstract class LeadDetailBindingModule_BindLeadDetailContainerFragment {
  private LeadDetailBindingModule_BindLeadDetailContainerFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LeadDetailContainerFragmentSubcomponent.Factory builder);

  public interface LeadDetailContainerFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * create receives the fragment that is to be injected.
     */
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
