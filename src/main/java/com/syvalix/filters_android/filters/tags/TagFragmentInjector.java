/*
 * Static setters that assign tracker, config and presenter directly on a TagFragment; each writes
 * its named field, so those fields must stay package-visible.
 */
package com.syvalix.filters_android.filters.tags;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;


@SuppressWarnings({"unused", "WeakerAccess"})
public final class TagFragmentInjector {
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
