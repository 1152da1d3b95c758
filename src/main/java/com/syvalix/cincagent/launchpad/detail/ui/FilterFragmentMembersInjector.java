/*
 * Sets the fragment's package-private presenter field directly, which works because it shares that
 * package.
 */
package com.syvalix.cincagent.launchpad.detail.ui;

import com.syvalix.cincagent.launchpad.detail.filter.DetailDataSource;


public final class FilterFragmentMembersInjector {

  public static void injectPresenter(FilterFragment instance, DetailDataSource presenter) {
    instance.presenter = presenter;
  }
}
