package com.syvalix.cincagent.dialer;

import analytics.h_2;

import dagger.MembersInjector;

/**
 * Fields set here are written directly and must not become private.
 */
public final class DialerPlusMsgSelectionFragment_MembersInjector implements MembersInjector<DialerPlusMsgSelectionFragment> {
    public static void  injectFirstDependency(DialerPlusMsgSelectionFragment fragment, d.c.a.a analytics) {
        fragment.analytics = analytics;
    }

    public static void  injectSecondDependency(DialerPlusMsgSelectionFragment fragment, h_2 appSettings) {
        fragment.appSettings= appSettings;
    }


    }
