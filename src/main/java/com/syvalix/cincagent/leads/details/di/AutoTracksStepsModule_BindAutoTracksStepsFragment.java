/*
 * Lets dagger.android build an injector for one fragment. The abstract method pairs the nested
 * subcomponent Factory with a generic AndroidInjector.Factory.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent for the auto tracks steps fragment.
 */
public abstract class AutoTracksStepsModule_BindAutoTracksStepsFragment {
  /**
   * The private constructor means no instance can be made, so the class only carries declarations.
   */
  private AutoTracksStepsModule_BindAutoTracksStepsFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AutoTracksStepsFragmentSubcomponent.Factory builder);

  public interface AutoTracksStepsFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
