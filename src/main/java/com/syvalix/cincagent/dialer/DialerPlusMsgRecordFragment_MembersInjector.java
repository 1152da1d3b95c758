package com.syvalix.cincagent.dialer;

import analytics.h_2;

import dagger.MembersInjector;

/**
 * Both assigners write fields directly, so the fields must remain visible within this package.
 */
public final class DialerPlusMsgRecordFragment_MembersInjector implements MembersInjector<DialerPlusMsgRecordFragment> {
    public static void  injectFirstDependency(DialerPlusMsgRecordFragment fragment, d.c.a.a sessionManager) {
        fragment.sessionManager = sessionManager;
    }

    public static void  injectSecondDependency(DialerPlusMsgRecordFragment fragment, h_2 preferencesStore) {
        fragment.preferencesStore = preferencesStore;
    }
}
