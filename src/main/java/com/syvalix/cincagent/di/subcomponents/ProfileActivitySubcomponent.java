/*
 * Declares the ProfileActivity injector and the nested Builder that returns one per activity.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.more.ProfileActivity;

import dagger.android.AndroidInjector;

public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {

    interface Builder extends AndroidInjector.Factory<ProfileActivity> {}
}
