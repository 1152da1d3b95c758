/*
 * Dagger Android injector for EditReminderActivity, with a nested Factory that creates it from the
 * activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.EditReminderActivity;

import dagger.android.AndroidInjector;

public interface EditReminderActivitySubcomponent extends AndroidInjector<EditReminderActivity> {
  interface Factory extends AndroidInjector.Factory<EditReminderActivity> {}
}
