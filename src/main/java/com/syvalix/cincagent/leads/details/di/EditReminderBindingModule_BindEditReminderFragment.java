/*
 * Declares, for dagger.android, a subcomponent whose inject method fills an edit reminder
 * fragment's fields and whose Factory creates that subcomponent from the instance being injected.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent for the edit reminder fragment.
 */
public abstract class EditReminderBindingModule_BindEditReminderFragment {
  /**
   * Private, so no instance can be made.
   */
  private EditReminderBindingModule_BindEditReminderFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditReminderFragmentSubcomponent.Factory builder);

  public interface EditReminderFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
