/*
 * Dagger Android subcomponent contract that injects dependencies into TagFragment, with a nested
 * Factory that Dagger uses to create the injector.
 */
package com.syvalix.filters_android.filters.tags.listener;

import com.syvalix.filters_android.filters.tags.TagFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for {@link TagFragment}.
 */
public interface TagFragmentSubcomponent extends AndroidInjector<TagFragment> {
    interface Factory extends AndroidInjector.Factory<TagFragment> {

    }
}
