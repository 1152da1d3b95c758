/*
 * Assigns LeadListFragment's three injected dependencies straight to its package-visible fields,
 * with one static method per field, so an injector can fill them on an existing instance.
 */
package com.syvalix.cincagent.leads.ui;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import com.syvalix.cincagent.api.UserInfoApi;

public final class LeadListFragment_MembersInjector {
  public static void injectLeadsService(LeadListFragment instance, UserInfoApi leadsService) {
    instance.leadsService = leadsService;
  }

  public static void injectAnalytics(LeadListFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectEventReporter(LeadListFragment instance, AnalyticsReporter eventReporter) {
    instance.eventReporter = eventReporter;
  }
}
