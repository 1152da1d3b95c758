package com.syvalix.filters_android.filters.tags.listener;

import com.syvalix.filters_android.filters.tags.TagFragment;

import e.b.b;

/**
 * Injector for {@link TagFragment}.
 */
public interface TagFragmentSubcomponent extends b<TagFragment> {
    interface Factory extends b.a<TagFragment> {

    }
}
