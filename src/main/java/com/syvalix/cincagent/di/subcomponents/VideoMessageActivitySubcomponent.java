/*
 * Declares the injector for VideoMessageActivity from the video messaging package and its nested
 * Builder factory.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.videomessaging.VideoMessageActivity;

import dagger.android.AndroidInjector;

public interface VideoMessageActivitySubcomponent extends AndroidInjector<VideoMessageActivity> {

    interface Builder extends AndroidInjector.Factory<VideoMessageActivity> {}

}
