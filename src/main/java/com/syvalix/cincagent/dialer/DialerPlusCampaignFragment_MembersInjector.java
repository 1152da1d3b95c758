/*
 * Static helpers that assign a DialerPlusCampaignFragment's three fields from supplied objects: an
 * AnalyticsTracker into analytics, an AnalyticsReporter into helper and a DialerPlusRepository
 * into campaignApi. Each call writes one field, and a null argument is stored as is.
 */
package com.syvalix.cincagent.dialer;

import com.syvalix.cincagent.model.dialerplus.DialerPlusRepository;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;


public final class DialerPlusCampaignFragment_MembersInjector {
    public static void  injectFirstDependency(DialerPlusCampaignFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

    public static void  injectSecondDependency(DialerPlusCampaignFragment fragment, AnalyticsReporter helper) {
        fragment.helper= helper;
    }

    public static void  injectThirdDependency(DialerPlusCampaignFragment fragment, DialerPlusRepository campaignApi) {
        fragment.campaignApi= campaignApi;
    }


    }
