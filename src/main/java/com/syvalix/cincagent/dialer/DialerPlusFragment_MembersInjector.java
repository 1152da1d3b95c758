package com.syvalix.cincagent.dialer;

import analytics.h_2;

import dagger.MembersInjector;

/**
 * Static assigners write the fragment's fields directly, so those fields must stay non-private.
 */
public final class DialerPlusFragment_MembersInjector implements MembersInjector<DialerPlusFragment> {
    public static void  injectFirstDependency(DialerPlusFragment fragment, d.c.a.a analytics) {
        fragment.analytics = analytics;
    }

    public static void  injectSecondDependency(DialerPlusFragment fragment, h_2 tracker) {
        fragment.tracker= tracker;
    }

    }
