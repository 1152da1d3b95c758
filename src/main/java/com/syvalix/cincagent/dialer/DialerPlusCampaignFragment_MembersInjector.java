package com.syvalix.cincagent.dialer;

import com.syvalix.cincagent.model.dialerplus.DialerPlusRepository;

import analytics.h_2;

import dagger.MembersInjector;

/**
 * Each static method assigns one field directly, so that field must stay visible to this class
 * within the package.
 */
public final class DialerPlusCampaignFragment_MembersInjector implements MembersInjector<DialerPlusCampaignFragment> {
    public static void  injectFirstDependency(DialerPlusCampaignFragment fragment, d.c.a.a analytics) {
        fragment.analytics = analytics;
    }

    public static void  injectSecondDependency(DialerPlusCampaignFragment fragment, h_2 helper) {
        fragment.helper= helper;
    }

    /**
     * Stores the repository on the fragment; the fragment should not use it before this has run.
     */
    public static void  injectThirdDependency(DialerPlusCampaignFragment fragment, DialerPlusRepository campaignApi) {
        fragment.campaignApi= campaignApi;
    }


    }
