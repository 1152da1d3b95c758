/*
 * Declares the DialerPlusActivity injector together with the nested Builder that creates it.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.dialer.DialerPlusActivity;

import dagger.android.AndroidInjector;

public interface DialerPlusActivitySubcomponent extends AndroidInjector<DialerPlusActivity> {

    interface Builder extends AndroidInjector.Factory<DialerPlusActivity> {}

}
