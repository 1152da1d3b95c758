/*
 * Sets up the dagger.android subcomponent that injects a note detail fragment under the lead
 * detail binding group. NoteDetailBindingModule declares a separate nested subcomponent of the
 * same shape.
 */
package com.syvalix.cincagent.leads.details.di;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent for the note detail fragment.
 */
public abstract class LeadDetailBindingModule_BindNoteDetailFragment {
  private LeadDetailBindingModule_BindNoteDetailFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NoteDetailFragmentSubcomponent.Factory builder);

  public interface NoteDetailFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
