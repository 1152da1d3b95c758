/*
 * Declares the Dagger Android injector for NoteDetailActivityActivity; its nested Factory builds
 * one from an activity instance, whatever the file's shorter name.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.NoteDetailActivityActivity;

import dagger.android.AndroidInjector;

public interface NoteDetailActivitySubcomponent extends AndroidInjector<NoteDetailActivityActivity> {
  interface Factory extends AndroidInjector.Factory<NoteDetailActivityActivity> {}
}
