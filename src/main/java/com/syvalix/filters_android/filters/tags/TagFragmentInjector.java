package com.syvalix.filters_android.filters.tags;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import e.a;

/**
 * Assigns the injected tracker, config and presenter fields on a TagFragment.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class TagFragmentInjector implements a<TagFragment> {
	public static void injectTracker(TagFragment instance, AnalyticsTracker tracker) {
		instance.tracker = tracker;
	}

	public static void injectConfig(TagFragment instance, AnalyticsReporter config) {
		instance.config = config;
	}

	public static void injectPresenter(TagFragment instance, TagPresenter presenter) {
		instance.presenter = presenter;
	}
}
