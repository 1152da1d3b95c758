/*
 * Dagger Android injector for NotesActivity; the nested Factory creates it from the activity
 * instance given.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.NotesActivity;

import dagger.android.AndroidInjector;

public interface NotesActivitySubcomponent extends AndroidInjector<NotesActivity> {
  interface Factory extends AndroidInjector.Factory<NotesActivity> {}
}
