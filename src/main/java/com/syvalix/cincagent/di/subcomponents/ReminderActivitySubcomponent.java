/*
 * Dagger Android injector for ReminderActivity; the nested Factory creates it from the activity
 * instance given.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.ReminderActivity;

import dagger.android.AndroidInjector;

public interface ReminderActivitySubcomponent extends AndroidInjector<ReminderActivity> {
  interface Factory extends AndroidInjector.Factory<ReminderActivity> {}
}
