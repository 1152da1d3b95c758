/*
 * Gives dagger.android the subcomponent and its Factory for injecting the long forms fragment. The
 * abstract method exposes that Factory as an AndroidInjector.Factory.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent for the long forms fragment.
 */
public abstract class LongFormsBindingModule_BindLongFormsFragment {
  /**
   * The private constructor means nothing can create this class.
   */
  private LongFormsBindingModule_BindLongFormsFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LongFormsFragmentSubcomponent.Factory builder);

  public interface LongFormsFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
