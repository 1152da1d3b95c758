/*
 * Injects the more package's MoreActivity and declares its nested Builder factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.more.MoreActivity;

import dagger.android.AndroidInjector;

public interface MoreActivitySubcomponent extends AndroidInjector<MoreActivity> {

    interface Builder extends AndroidInjector.Factory<MoreActivity> {}
}
