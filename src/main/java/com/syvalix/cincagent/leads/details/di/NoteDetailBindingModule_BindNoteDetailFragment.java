/*
 * Defines the subcomponent and Factory through which dagger.android injects a note detail
 * fragment. The abstract method offers that Factory as an AndroidInjector.Factory.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent for the note detail fragment.
 */
public abstract class NoteDetailBindingModule_BindNoteDetailFragment {
  private NoteDetailBindingModule_BindNoteDetailFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NoteDetailFragmentSubcomponent.Factory builder);

  /**
   * inject receives the fragment whose fields are to be filled.
   */
  public interface NoteDetailFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
