/*
 * Declares the Dagger Android injector for GoogleCalendarsActivity; its nested Factory builds one
 * from an activity instance.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.calendar.GoogleCalendarsActivity;

import dagger.android.AndroidInjector;

public interface GoogleCalendarsActivitySubcomponent extends AndroidInjector<GoogleCalendarsActivity> {
  interface Factory extends AndroidInjector.Factory<GoogleCalendarsActivity> {}
}
